/*
 * Fragment form of the full-screen menu: reads a FullscreenMenuJson from the "menu" argument, adds
 * one white animated FullscreenMenuButton per item to a container, then wires the back button.
 * Without arguments only the back button is shown.
 */
package pl.brilanex.asystentui.ui.menu

import android.app.ActionBar
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.common.json.FullscreenMenuJson
import pl.brilanex.asystentui.controls.FullscreenMenuButton
import pl.brilanex.asystentui.databinding.FragmentFullscreenMenuBinding
import unnamed.BackClickListener
import unnamed.MenuButtonClickListener

class FullscreenMenuFragment : Fragment() {
    private lateinit var binding: FragmentFullscreenMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val viewModel = ViewModelProvider(this)[FullscreenMenuViewModel::class.java]

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentFullscreenMenuBinding.inflate(inflater, container, false)

        arguments?.let {
            // The cast is non-null here, so arguments present but missing "menu" throw instead of
            // showing an empty menu; the activity form skips building in that case.
            val menu = it.getSerializable("menu") as FullscreenMenuJson
            // requireContext is safe during onCreateView because the fragment is attached by then;
            // one Animation is shared by all buttons.
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.menu_button)
            menu.items.forEach { menuItem ->
                FullscreenMenuButton(requireContext()).apply {
                    text = menuItem.caption
                    // Long captions are cut with an ellipsis at the end.
                    ellipsize = TextUtils.TruncateAt.END
                    item = menuItem
                    setBackgroundColor(Color.WHITE)
                    // Padding and margins are in pixels, not density-independent units.
                    setPadding(5, 5, 5, 5)
                    layoutParams = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(20,20,20,20)
                    }
                    setOnClickListener(MenuButtonClickListener(1))
                    // Buttons are appended in the items' order, each before its animation starts.
                    binding.menuItemsContainer.addView(this)
                    startAnimation(anim)
                }
            }
        }
        binding.back.setOnClickListener(BackClickListener(this, 4))

        return binding.root
    }
}
