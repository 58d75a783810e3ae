/*
 * Builds a full-screen menu from the FullscreenMenuJson passed in the "menu" intent extra, adding
 * one white FullscreenMenuButton per item to a container and animating each in. A back button is
 * wired after the menu is built. Without the extra the screen shows only the back button.
 */
package pl.brilanex.asystentui.ui.menu

import android.app.ActionBar
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.common.json.FullscreenMenuJson
import pl.brilanex.asystentui.controls.FullscreenMenuButton
import pl.brilanex.asystentui.databinding.ActivityFullscreenMenuBinding
import pl.brilanex.asystentui.ui.BaseActivity
import unnamed.BackClickListener
import unnamed.MenuButtonClickListener

class FullscreenMenuActivity : BaseActivity() {
    companion object{
        const val DEFAULT_CODE = 0
    }

    private lateinit var binding: ActivityFullscreenMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = ViewModelProvider(this).get(FullscreenMenuViewModel::class.java)
        binding = ActivityFullscreenMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The nullable cast yields null for a missing extra or intent, and the let block is then
        // skipped; an extra of another type throws ClassCastException.
        val menu = intent?.getSerializableExtra("menu") as FullscreenMenuJson?
        menu?.let {
            // One Animation instance is loaded once and started on every button, so all buttons
            // share its timing.
            val anim = AnimationUtils.loadAnimation(this, R.anim.menu_button)
            // Buttons are added in the items' order, so the menu lists them top to bottom as they
            // appear in the JSON.
            it.items.forEach { menuItem ->
                FullscreenMenuButton(this).apply {
                    text = menuItem.caption
                    // Long captions are cut with an ellipsis at the end instead of wrapping.
                    ellipsize = TextUtils.TruncateAt.END
                    item = menuItem
                    setBackgroundColor(Color.WHITE)
                    // Padding and the margins below are in pixels, so their visual size changes
                    // with screen density.
                    setPadding(5, 5, 5, 5)
                    layoutParams = ActionBar.LayoutParams(
                        ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(20, 20, 20, 20)
                    }
                    setOnClickListener(MenuButtonClickListener(DEFAULT_CODE))
                    // The view must be in the container before startAnimation so the animation
                    // plays on a laid-out view.
                    binding.menuItemsContainer.addView(this)
                    startAnimation(anim)
                }
            }
        }

        binding.back.setOnClickListener(BackClickListener(this, 3))
    }
}
