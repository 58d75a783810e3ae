/*
 * Configure-availability callback that forwards to the camera object it was built with, and acts
 * only in one state of that object.
 */
package unnamed;

import androidx.camera.core.impl.CameraStateRegistry;

public final class CameraConfigureListener implements CameraStateRegistry.OnConfigureAvailableListener {

    public final androidx.camera.camera2.internal.c owner;

    public CameraConfigureListener(androidx.camera.camera2.internal.c owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigureAvailable() {
        // Any R value other than 10 makes the callback do nothing.
        if (owner.R == 10) {
            owner.n();
        }
    }
}
