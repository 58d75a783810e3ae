/*
 * Runnable that applies one of two updates, chosen by kind, using its two stored ints. Kind 0 sets
 * the camera controller's b field back to previous and logs a warning with both values in binary.
 * Any other kind writes previous into the surface edge's i field and requested into its h field,
 * and calls b() only if either value changed.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.view.CameraController;

public final class UseCaseStateUpdater implements Runnable {
    public final int kind;
    public final Object target;
    public final int previous;
    public final int requested;

    public UseCaseStateUpdater(int previous, int requested, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.previous = previous;
        this.requested = requested;
    }

    @Override
    public final void run() {
        int newVal = this.requested;
        int old = this.previous;
        switch (this.kind) {
            case 0:
                CameraController cameraController = (CameraController) this.target;
                cameraController.b = old;
                // Values are printed in binary; for example, requested 5 and previous 1 log as 101
                // and 1.
                Logger.w("CameraController", "setEnabledUseCases: failed to enable use cases properly for enabledUseCases = " + Integer.toBinaryString(newVal) + ", restoring back previous values " + Integer.toBinaryString(old));
                break;
            default:
                SurfaceEdge surfaceEdge = (SurfaceEdge) this.target;
                int newValue = newVal;
                int oldValue = old;
                boolean changed;
                if (surfaceEdge.i != oldValue) {
                    surfaceEdge.i = oldValue;
                    changed = true;
                } else changed = false;
                if (surfaceEdge.h != newValue) {
                    surfaceEdge.h = newValue;
                    changed = true;
                }
                // Example: if i already equals previous but h differs, only h is written and b()
                // runs once; if neither differs, b() is not called.
                if (changed) {
                    surfaceEdge.b();
                }
                break;
        }
    }
}
