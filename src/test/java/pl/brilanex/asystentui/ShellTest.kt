/*
 * Covers the app's shell around the web page: loading, progress and the error page, refresh, the
 * debug console, setViewState, the drawer, back navigation, toasts and device getters. Tests call
 * the WebView client callbacks directly and read the resulting views through home and activity.
 * pageError builds a main-frame request for the app URL and a WebResourceError, so onReceivedError
 * is reached with the same arguments WebView would pass. Dialog and drawer steps run idle() or
 * frames() before asserting, so that queued work and animations have finished.
 */
package pl.brilanex.asystentui

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.core.view.GravityCompat
import com.google.android.gms.location.LocationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pl.brilanex.asystentui.common.enums.CodeFormat
import pl.brilanex.asystentui.geolocation.LocationManager

class ShellTest : AppTest() {
    private fun pageError(code: Int, description: String) {
        // The request targets the app's main frame at UI.getApiURL(); the remaining members return
        // fixed values the interface requires.
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(UI.getApiURL())
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // An anonymous subclass supplies the error code and description.
        home.webViewClient!!.onReceivedError(home.webView, request, object : WebResourceError() {
            override fun getErrorCode() = code
            override fun getDescription(): CharSequence = description
        })
    }

    @Test
    fun startLoadsTheWebAppShowsProgressAndTheErrorPage() {
        // Starting the activity has already loaded the app URL.
        assertEquals(UI.getApiURL(), shadowOf(home.webView).lastLoadedUrl)
        home.webViewClient!!.onPageStarted(home.webView, UI.getApiURL(), null)
        // Progress 40 after onPageStarted leaves the bar visible at 40.
        home.chromeClient!!.onProgressChanged(home.webView, 40)
        assertEquals(View.VISIBLE, home.progressBar!!.visibility)
        assertEquals(40, home.progressBar!!.progress)

        // With connectivity untouched, the message joins the code and description as code:
        // description.
        pageError(-2, "net::ERR_NAME_NOT_RESOLVED")
        assertEquals(View.VISIBLE, home.tryAgainLayout.visibility)
        assertEquals("-2: net::ERR_NAME_NOT_RESOLVED", home.errorMessage.text.toString())
        home.webViewClient!!.onPageFinished(home.webView, UI.getApiURL())
        assertEquals("an error page stays up after the load ends", View.VISIBLE, home.tryAgainLayout.visibility)

        // The retry button reloads once; a clean start and finish afterwards hides the error
        // layout and the progress bar.
        activity.findViewById<View>(R.id.tryAgainButton).performClick()
        assertEquals(1, shadowOf(home.webView).reloadInvocations)
        home.webViewClient!!.onPageStarted(home.webView, UI.getApiURL(), null)
        home.webViewClient!!.onPageFinished(home.webView, UI.getApiURL())
        assertEquals(View.GONE, home.tryAgainLayout.visibility)
        assertEquals(View.GONE, home.progressBar!!.visibility)
    }

    @Test
    fun offlineErrorPageSaysSoAndRetries() {
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)
        // Null capabilities on the active network make the device appear offline, so the same -2
        // error shows internet_disconnected and the offline indicator.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        pageError(-2, "net::ERR_INTERNET_DISCONNECTED")
        assertEquals(activity.getString(R.string.internet_disconnected), home.errorMessage.text.toString())
        assertEquals(View.VISIBLE, home.offlineIndicator.visibility)
    }

    @Test
    fun refreshFromTheMenuActionViewAndFromThePage() {
        home.webView.loadUrl("https://api.v2.examplehost.example/orders")
        // The refresh item is clicked through its action view; it reloads the page now loaded, so
        // lastLoadedUrl stays at the URL navigated to last, not the app URL.
        home.menu!!.findItem(R.id.action_refresh).actionView!!.performClick()
        idle()
        assertEquals("https://api.v2.examplehost.example/orders", shadowOf(home.webView).lastLoadedUrl)
        home.webView.loadUrl("https://api.v2.examplehost.example/other")
        // ui.reload from the page behaves the same way.
        ui.reload()
        idle()
        assertEquals("https://api.v2.examplehost.example/other", shadowOf(home.webView).lastLoadedUrl)
    }

    @Test
    fun consoleListsPageMessagesAndRunsTypedCommands() {
        ui.showConsole()
        assertEquals(View.VISIBLE, home.consoleContainer.visibility)
        home.chromeClient!!.onConsoleMessage(ConsoleMessage("hello", "page.js", 7, ConsoleMessage.MessageLevel.LOG))
        assertEquals("7: hello", home.consoleMessages[0].message)
        home.urlInput.setText("ui.getVersion();")
        // The action button runs the typed text in the WebView as JavaScript.
        home.actionButton.performClick()
        assertEquals("ui.getVersion();", shadowOf(home.webView).lastEvaluatedJavascript)
        // Selecting the item through onMenuItemSelected with the options panel feature routes it
        // as a menu click would.
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, home.menu!!.findItem(R.id.action_show_console))
        assertEquals("the console item toggles it off", View.GONE, home.consoleContainer.visibility)
    }

    @Test
    fun setViewStateAppliesEveryEffect() {
        // One call sets every field checked below, and each assertion checks one effect.
        ui.setViewState("{'takePhotoButton': true, 'scanBarcodeButton': false, 'userName': 'tester', 'userEmail': 'tester@mail.example', " +
            "'cloudId': '5901', 'showTitlebar': false, 'showConsoleButton': true, 'downloadsUrl': 'https://downloads.example/d', " +
            "'scanBarcodeInfo': {'format': 'EAN13'}, 'signInfo': {'id': 's', 'description': 'Podpis'}, " +
            "'locationInfo': {'updateInterval': 3000, 'minimalDistance': 1.5, 'accurateLocation': true}}")
        idle()
        assertEquals(View.VISIBLE, activity.binding.appBarMain.takePhoto.visibility)
        assertEquals(View.GONE, activity.binding.appBarMain.scanBarcode.visibility)
        assertEquals("tester", activity.headerBinding.userName.text.toString())
        assertEquals("tester@mail.example", activity.headerBinding.userEmail.text.toString())
        assertEquals("5901", activity.headerBinding.cloudId.text.toString())
        // showTitlebar false hides the action bar.
        assertFalse(activity.supportActionBar!!.isShowing)
        // showConsoleButton and downloadsUrl each make both a drawer item and a toolbar menu item
        // visible.
        assertTrue(activity.binding.navView.menu.findItem(R.id.nav_console).isVisible)
        assertTrue(activity.binding.navView.menu.findItem(R.id.nav_downloads_brilanex).isVisible)
        assertTrue(home.menu!!.findItem(R.id.action_show_console).isVisible)
        assertTrue(home.menu!!.findItem(R.id.action_downloads_brilanex).isVisible)
        assertEquals(CodeFormat.EAN13, activity.codeInfo.format)
        assertEquals("Podpis", activity.signInfo.description)
        // locationRequest is private in LocationManager, so reflection reads the request built
        // from locationInfo: 3000 ms interval and 1.5 m minimum distance.
        val request = LocationManager::class.java.getDeclaredField("locationRequest")
            .apply { isAccessible = true }.get(UI.locationManager) as LocationRequest
        assertEquals(3000L, request.intervalMillis)
        assertEquals(1.5f, request.minUpdateDistanceMeters)
    }

    @Test
    fun drawerItemsAndShowMenu() {
        ui.setViewState("{'downloadsUrl': 'https://downloads.example/d'}")
        ui.showMenu()
        // frames() lets the drawer settle before its open state is read.
        frames()
        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.END))
        assertEquals("only items the app handles", 3, activity.binding.navView.menu.size())
        // Choosing downloads loads downloadsUrl in the WebView and closes the drawer.
        activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(R.id.nav_downloads_brilanex))
        assertEquals("https://downloads.example/d", shadowOf(home.webView).lastLoadedUrl)
        frames()
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.END))
        activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(R.id.nav_console))
        assertEquals(View.VISIBLE, home.consoleContainer.visibility)
    }

    @Test
    fun backClosesTheDrawerThenGoesBackThenAsksToExit() {
        activity.drawer.openDrawer(GravityCompat.END)
        frames()
        // The first back press closes the open drawer.
        activity.onBackPressedDispatcher.onBackPressed()
        frames()
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.END))
        shadowOf(home.webView).setCanGoBack(true)
        // With history available, back navigates the WebView back once.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(home.webView).goBackInvocations)
        shadowOf(home.webView).setCanGoBack(false)
        // With no history, back asks whether to close the app.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.close_app), shadowOf(dialog).message.toString())
        // The negative button dismisses the dialog and keeps the activity; a second back followed
        // by the positive button finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun makeToastUsesColourAndPosition() {
        // 'red' and 'top' give a Color.RED background and top-centre gravity.
        ui.makeToast("Zapisano", "red", "top")
        val toast = ShadowToast.getLatestToast()
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, toast.gravity)
        assertEquals(android.graphics.Color.RED, (toast.view!!.background as android.graphics.drawable.ColorDrawable).color)
        // Null colour and position fall back to bottom-centre.
        ui.makeToast("Domyślny", null, null)
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, ShadowToast.getLatestToast().gravity)
    }

    @Test
    fun gettersAnswerFromTheDevice() {
        assertEquals("a1b2c3d4e5f60789", ui.getHardwareKey())
        assertEquals(UI.deviceName, ui.getDeviceName())
        assertEquals("1.28.11", ui.getVersion())
        // Camera is granted just before the call, so getGivenPermissions reports it true, and
        // SEND_SMS, never granted here, false.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        val permissions = com.google.gson.JsonParser.parseString(ui.getGivenPermissions()).asJsonObject
        assertTrue(permissions["android.permission.CAMERA"].asBoolean)
        assertFalse(permissions["android.permission.SEND_SMS"].asBoolean)
    }
}
