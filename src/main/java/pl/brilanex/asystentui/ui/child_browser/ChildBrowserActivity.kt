/*
 * Hosts a full-screen WebView that is handed to whoever posted the Message stored in
 * WebViewMessageHandler, with print and cancel buttons below it. onCreate must run in order:
 * inflate the layout, configure the WebView, then hand the view over through the stored message.
 */
package pl.brilanex.asystentui.ui.child_browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.controls.BrilanexWebView
import pl.brilanex.asystentui.databinding.ActivityChildBrowserBinding
import pl.brilanex.asystentui.ui.BaseActivity
import unnamed.ChildBrowserClickListener

class ChildBrowserActivity : BaseActivity() {
    companion object{
        const val DEFAULT_CODE = 0
    }

    private lateinit var binding: ActivityChildBrowserBinding
    lateinit var webView: BrilanexWebView
    lateinit var message: Message

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChildBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.printBtn.setOnClickListener(ChildBrowserClickListener(this, DEFAULT_CODE))
        binding.cancelBtn.setOnClickListener(ChildBrowserClickListener(this, 1))

        // Both WebView settings and the client are applied before the view is handed over, so the
        // receiver gets an already configured view.
        webView = findViewById<BrilanexWebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this view instead of passing URLs to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.settings.useWideViewPort = true
        // LOAD_NO_CACHE makes every load go to the network rather than the HTTP cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.loadWithOverviewMode = true

        val resultMsg =  WebViewMessageHandler.resultMsg
        // The shared slot is cleared right after it is read, so a recreated activity finds null
        // and the safe calls below skip the hand-off instead of resending a consumed message.
        WebViewMessageHandler.resultMsg = null
        val transport = resultMsg?.obj as? WebView.WebViewTransport
        // The transport must carry this WebView before sendToTarget, because the message's
        // receiver reads it from there.
        transport?.webView = webView
        resultMsg?.sendToTarget()
    }
}
