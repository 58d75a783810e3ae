// Stand-in for the key container view of the pl.kamsoft number keyboard library, which no
// registry serves: only what the app's layouts and view bindings use (a view that inflates from XML).
package pl.kamsoft.ks_aow.ui.keyboards.numberkeyboard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NumberKeyboardKeyLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
