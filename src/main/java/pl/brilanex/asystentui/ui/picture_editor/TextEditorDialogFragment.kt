/*
 * A full-screen dialog with a transparent background in which the user types a text and picks its
 * colour from the swatch strip. The colour starts as white, and each swatch click both recolours
 * the typed text and records the code in mColorCode; the done button gets a BackClickListener
 * built from this fragment, and the caller sets mTextEditorListener before showing the dialog.
 */
package pl.brilanex.asystentui.ui.picture_editor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.databinding.FragmentTextEditorBinding
import unnamed.BackClickListener

/** Full-screen entry of a text for the picture, in a colour from the picker; done hands both on. */
class TextEditorDialogFragment : DialogFragment() {

    lateinit var mInputMethodManager: InputMethodManager
    lateinit var mAddTextEditText: EditText
    /**
     * Set by the caller before show; it stays null if the caller never sets it.
     */
    var mTextEditorListener: TextEditorListener? = null
    /**
     * Holds 0 only until onCreateView sets it to white.
     */
    var mColorCode = 0

    fun interface TextEditorListener {
        fun onDone(inputText: String, colorCode: Int)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog's window exists; MATCH_PARENT both ways makes it fill
        // the screen, and the transparent drawable replaces the window's own background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTextEditorBinding.inflate(inflater, container, false)
        mAddTextEditText = binding.addTextEditText
        mInputMethodManager = requireContext().getSystemService(InputMethodManager::class.java)
        mColorCode = ContextCompat.getColor(requireContext(), R.color.white)

        val colorPickerAdapter = ColorPickerAdapter(ColorPickerAdapter.getDefaultColors(requireContext()))
        colorPickerAdapter.onColorPickerClickListener = ColorPickerAdapter.OnColorPickerClickListener { colorCode ->
            mColorCode = colorCode
            mAddTextEditText.setTextColor(colorCode)
        }
        binding.addTextColorPickerRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.addTextColorPickerRecyclerView.adapter = colorPickerAdapter

        binding.addTextDoneTv.setOnClickListener(BackClickListener(this, 10))
        // Focus goes to the text field so that typing can start at once.
        mAddTextEditText.requestFocus()
        return binding.root
    }

    companion object {
        val TAG: String = TextEditorDialogFragment::class.java.simpleName
    }
}
