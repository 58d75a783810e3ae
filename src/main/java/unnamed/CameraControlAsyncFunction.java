/*
 * Async step for a capture pipeline task, with behaviour chosen by the kind number given to the
 * constructor; the Void input is ignored. Kind 0 returns a future driven by a focus-metering
 * resolver when the task asks to trigger focus, and an already-completed null future otherwise.
 * Any other kind registers a new result listener on the task's camera control and returns that
 * listener's future, bounded by a timeout scheduled on the task's scheduler.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CameraControlAsyncFunction implements AsyncFunction {

    public final int kind;
    public final CapturePipelineTask task;

    public CameraControlAsyncFunction(CapturePipelineTask task, int i) {
        this.kind = i;
        this.task = task;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        ListenableFuture immediateFuture;
        int i = this.kind;
        CapturePipelineTask task = this.task;
        Void ignored = (Void) input;
        switch (i) {
            case 0:
                if (task.triggerFocus) {
                    androidx.camera.camera2.internal.k focusMeteringControl = task.cameraControl.getFocusMeteringControl();
                    // A null focus-metering control fails here with NullPointerException, before
                    // the resolver is built around it.
                    Objects.requireNonNull(focusMeteringControl);
                    immediateFuture = CallbackToFutureAdapter.getFuture(new FocusMeteringResolver(focusMeteringControl, 0));
                } else {
                    immediateFuture = Futures.immediateFuture(null);
                }
                return immediateFuture;
            default:
                ScheduledExecutorService scheduledExecutorService = task.scheduler;
                Camera2CameraControlImpl camera2CameraControlImpl = task.cameraControl;
                ErrorReporter errorReporter = new ErrorReporter(27);
                androidx.camera.camera2.internal.d resultListener = new androidx.camera.camera2.internal.d(errorReporter);
                camera2CameraControlImpl.a(resultListener);
                // Built from the control and the listener, and run on the control's executor b
                // once the listener's future completes, whatever its outcome.
                DispatchRunnable removeListener = new DispatchRunnable(13, camera2CameraControlImpl, resultListener);
                Executor executor = camera2CameraControlImpl.b;
                ListenableFuture listenableFuture = resultListener.b;
                listenableFuture.addListener(removeListener, executor);

                // The returned future can settle no later than about 2000 ms after the call, even
                // if the listener's future never completes.
                long delayMillis = 2000L;
                immediateFuture = Futures.makeTimeoutFuture(delayMillis, scheduledExecutorService, null, true, listenableFuture);
                return immediateFuture;
        }
    }
}
