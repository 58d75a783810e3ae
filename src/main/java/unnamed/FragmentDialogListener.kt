package unnamed

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Confirms a fragment's dialog: kind 1 (discard the picture's edits) leaves [fragment]. */
class FragmentDialogListener(private val fragment: Fragment, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Whichever button was pressed, the fragment is left by popping its navigation back stack.
        fragment.findNavController().popBackStack()
    }
}
