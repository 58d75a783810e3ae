/*
 * Dialog key listener tied to a CropImageActivity; on back-key release it records a cancelled
 * result before finishing the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.canhub.cropper.CropImageActivity;

/** Cancels the crop when the back key is released. */
public final class CropKeyListener implements DialogInterface.OnKeyListener {
    public final CropImageActivity activity;
    public CropKeyListener(CropImageActivity cropImageActivity) { activity = cropImageActivity; }
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returning true for every other key and for the back-key press consumes them all, so the
        // dialog ignores them.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return true;
        CropImageActivity activity = this.activity;
        activity.setResultCancel();
        activity.finish();
        return true;
    }
}
