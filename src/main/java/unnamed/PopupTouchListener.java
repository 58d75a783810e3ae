/*
 * Touch listener with two modes chosen by kind. For kind 0 it schedules a ListPopupWindow's
 * runnable when a press lands inside the showing popup and cancels it on release. For any other
 * kind it passes touches on checked views to a GestureDetector.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * For a list popup (kind 0), schedules its resize runnable on a press inside the popup and
 * cancels it on release; otherwise passes touches on checked views to a gesture detector.
 */
public final class PopupTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public PopupTouchListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (this.kind) {
            case 0: {
                final ListPopupWindow listPopup = (ListPopupWindow) this.target;
                final PopupResizeRunnable resizeRunnable = listPopup.B;
                final Handler handler = listPopup.G;
                final PopupWindow popup = listPopup.K;
                final int action = event.getAction();
                final int x = (int) event.getX();
                final int y = (int) event.getY();

                // A press counts only inside the showing popup, with x in [0, width) and y in [0,
                // height).
                if (action == MotionEvent.ACTION_DOWN && popup != null
                        && popup.isShowing() && x >= 0 && x < popup.getWidth() && y >= 0
                        && y < popup.getHeight()) {
                    // Runs 250 ms after the press unless a release cancels it first.
                    handler.postDelayed(resizeRunnable, 250L);
                }
                else if (action == MotionEvent.ACTION_UP) {
                    // Releasing within 250 ms removes the pending runnable, so a quick tap never
                    // runs it.
                    handler.removeCallbacks(resizeRunnable);
                }
                // Never consumes the event, so the popup still handles the touch.
                return false;
            }
            default:
                // v must be Checkable; unchecked views are not fed to the detector and the event
                // is not consumed.
                return ((Checkable) v).isChecked() ? ((GestureDetector) this.target).onTouchEvent(event) : false;
        }
    }
}
