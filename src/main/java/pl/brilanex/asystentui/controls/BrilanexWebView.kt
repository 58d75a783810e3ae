/*
 * WebView subclass with code and XML-inflation constructors and no added behavior.
 */
package pl.brilanex.asystentui.controls

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class BrilanexWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
