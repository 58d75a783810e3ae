/*
 * Button holding an optional menu item in item, null until a caller sets it.
 */
package pl.brilanex.asystentui.controls

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import pl.brilanex.asystentui.common.json.FullscreenMenuItemJson

class FullscreenMenuButton : AppCompatButton {
    var item: FullscreenMenuItemJson? = null

    constructor(context: Context) : super(context)
}
