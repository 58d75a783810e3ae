/*
 * Resolves a CallbackToFutureAdapter future with a null value when a capture completes, then
 * removes itself from the camera's session capture callbacks.
 */
package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultCallback extends CameraCaptureCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final CameraInfo cameraInfo;

    public CaptureResultCallback(CallbackToFutureAdapter.Completer completer, CameraInfo cameraInfo) {
        this.completer = completer;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onCaptureCompleted(int cameraCaptureSessionId, CameraCaptureResult cameraCaptureResult) {
        // The result is set before the cast below, so a CameraInfo that is not a
        // CameraInfoInternal throws ClassCastException only after the future is already complete.
        completer.set(null);
        ((CameraInfoInternal) cameraInfo).removeSessionCaptureCallback(this);
    }
}
