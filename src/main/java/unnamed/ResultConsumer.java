/*
 * Implements one androidx Consumer for nine unrelated CameraX, MediaStore and window-layout
 * callbacks, with kind choosing the behaviour and target holding the object each one acts on. Both
 * fields are fixed at construction, so each instance always performs the same single action on
 * every accept call. The accepted value is cast to the type its branch expects: a Uri, a
 * VideoSpec.Builder, a SurfaceRequest transformation info or result, or a WindowLayoutInfo.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.Surface;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.util.OutConfig;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoSpec;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

public final class ResultConsumer implements Consumer {
    /**
     * 0 to 7 select the explicit cases; any other value forwards to a channel in the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                ((Recorder) this.target).M = uri;
                return;
            case 1:
                ((VideoSpec.Builder) obj).setQualitySelector((QualitySelector) this.target);
                return;
            case 2:
                Uri uri2 = (Uri) obj;
                MediaStoreOutputOptions mediaStoreOutputOptions = (MediaStoreOutputOptions) this.target;
                // Uri.EMPTY leaves the MediaStore untouched; any other Uri has its row updated
                // through the options' content resolver.
                if (uri2.equals(Uri.EMPTY)) {
                    return;
                }
                ContentValues contentValues = new ContentValues();
                // Setting the MediaStore is_pending column to 0 releases the item from its pending
                // state.
                contentValues.put("is_pending", (Integer) 0);
                mediaStoreOutputOptions.getContentResolver().update(uri2, contentValues, null, null);
                return;
            case 3:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
                Uri uri3 = (Uri) obj;
                try {
                    // The accepted Uri is not used; only the descriptor held in target is closed,
                    // and a close failure is just logged.
                    parcelFileDescriptor.close();
                    return;
                } catch (IOException e) {
                    Logger.e("Recorder", "Failed to close dup'd ParcelFileDescriptor", e);
                    return;
                }
            case 4:
                Map map = (Map) this.target;
                SurfaceRequest.TransformationInfo transformationInfo = (SurfaceRequest.TransformationInfo) obj;
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // The edge's rotation is the request's rotation minus the config's, negated
                    // when mirroring, then normalised. For example, 90 minus 0 mirrored gives -90,
                    // which within360 turns into 270.
                    int rotationDegrees = transformationInfo.getRotationDegrees() - ((OutConfig) entry.getKey()).getRotationDegrees();
                    if (((OutConfig) entry.getKey()).isMirroring()) {
                        rotationDegrees = -rotationDegrees;
                    }
                    int within360 = TransformUtils.within360(rotationDegrees);
                    SurfaceEdge surfaceEdge = (SurfaceEdge) entry.getValue();
                    surfaceEdge.updateTransformation(within360, -1);
                }
                return;
            case 5:
                SurfaceReleaseCallback surfaceReleaseCallback = (SurfaceReleaseCallback) this.target;
                SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
                Logger.d("SurfaceViewImpl", "Safe to release surface.");
                // The callback may be null, in which case only the log line is written.
                if (surfaceReleaseCallback != null) {
                    surfaceReleaseCallback.onSafeToRelease();
                    return;
                }
                return;
            case 6:
                ((CallbackToFutureAdapter.Completer) this.target).set((SurfaceRequest.Result) obj);
                return;
            case 7:
                EncoderSurfaceSession encoderSession = (EncoderSurfaceSession) this.target;
                SurfaceRequest.Result result2 = (SurfaceRequest.Result) obj;
                Logger.d("VideoEncoderSession", "Surface can be closed: " + result2.getSurface().hashCode());
                Surface surface = result2.getSurface();
                // Surfaces are compared by identity. The session's active surface clears that
                // field, completes releaseCompleter with releaseResult and calls finishRelease;
                // any other surface is released directly.
                if (surface == encoderSession.activeSurface) {
                    encoderSession.activeSurface = null;
                    encoderSession.releaseCompleter.set(encoderSession.releaseResult);
                    encoderSession.finishRelease();
                    return;
                }
                surface.release();
                return;
            default:
                SendChannel sendChannel = (Channel) this.target;
                // trySend does not suspend; its result is ignored, so a layout update the channel
                // cannot take at that moment is dropped.
                sendChannel.trySend_JP2dKIU((WindowLayoutInfo) obj);
                return;
        }
    }
}
