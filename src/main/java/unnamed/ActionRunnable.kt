package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import android.view.View
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageCapture
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.common.util.concurrent.ListenableFuture
import java.util.Collections
import java.util.concurrent.Executor
import java.util.logging.Logger
import pl.brilanex.asystentui.ui.camera_recognition.CameraRecognitionActivity

// Runnable that performs one of several actions, chosen by mode, on up to four captured objects
class ActionRunnable(
    val mode: Int,
    val receiver1: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Runnable {

    // Mode 0: forwards onCaptureCompleted(session, request, result) to the wrapped capture callback
    // Mode 1: forwards onCaptureProgressed(session, request, partialResult) to the wrapped capture callback
    // Mode 2: forwards onCaptureFailed(session, request, failure) to the wrapped capture callback
    // Mode 3: CameraRecognitionActivity recognition result (update OverlayView, show the plate image and text)
    // Mode 4: DefaultScheduler event scheduling (look up backend, decorate event, run it in a critical section)
    // Mode 5: DefaultSurfaceProcessor init(DynamicRange, emptyMap()), completing the completer with null or the exception
    // Mode 6: the same for DualSurfaceProcessor
    // Mode 7: imageCapture.takePicture(outputFileOptions, executor, imageSavedCallback)
    // Mode 8: cancels the work on each scheduler, then Schedulers.schedule(configuration, db, schedulers)
    // Other modes: releases the surface once it is no longer in use

    // Mode 5: receiver = DefaultSurfaceProcessor, arg1 = DynamicRange, arg2 = empty map, arg3 = Completer
    constructor(receiver: DefaultSurfaceProcessor, dynamicRange: DynamicRange, completer: CallbackToFutureAdapter.Completer<*>) : this(
        5,
        receiver,
        dynamicRange,
        Collections.emptyMap<Any?, Any?>(),
        completer
    )

    // Mode 6: receiver = DualSurfaceProcessor, arg1 = DynamicRange, arg2 = empty map, arg3 = Completer
    constructor(receiver: DualSurfaceProcessor, dynamicRange: DynamicRange, completer: CallbackToFutureAdapter.Completer<*>) : this(
        6,
        receiver,
        dynamicRange,
        Collections.emptyMap<Any?, Any?>(),
        completer
    )

    override fun run() {
        when (mode) {
            0 -> invokeOnCaptureCompleted()
            1 -> invokeOnCaptureProgressed()
            2 -> invokeOnCaptureFailed()
            3 -> handleCameraRecognitionResult()
            4 -> scheduleEvent()
            5 -> initSurfaceProcessor()
            6 -> initDualSurfaceProcessor()
            7 -> takePicture()
            8 -> scheduleWork()
            else -> releaseSurface()
        }
    }

    private fun invokeOnCaptureCompleted() {
        val obj = receiver1 as androidx.camera.camera2.internal.compat.a
        val session = arg1 as CameraCaptureSession
        val request = arg2 as CaptureRequest
        val result = arg3 as TotalCaptureResult
        obj.a.onCaptureCompleted(session, request, result)
    }

    private fun invokeOnCaptureProgressed() {
        val obj = receiver1 as androidx.camera.camera2.internal.compat.a
        val session = arg1 as CameraCaptureSession
        val request = arg2 as CaptureRequest
        val partialResult = arg3 as CaptureResult
        obj.a.onCaptureProgressed(session, request, partialResult)
    }

    private fun invokeOnCaptureFailed() {
        val obj = receiver1 as androidx.camera.camera2.internal.compat.a
        val session = arg1 as CameraCaptureSession
        val request = arg2 as CaptureRequest
        val failure = arg3 as CaptureFailure
        obj.a.onCaptureFailed(session, request, failure)
    }

    private fun handleCameraRecognitionResult() {
        val activity = receiver1 as CameraRecognitionActivity
        val rect = arg1 as Rect
        val croppedBitmap = arg2 as Bitmap
        val recognized = arg3 as String

        activity.overlayView.setBox(rect)

        // The check reads the activity's recognizedPlate, not the recognized argument; a blank
        // plate only updates the status text.
        if (activity.recognizedPlate.isNotBlank()) {
            val provider = activity.cameraProvider
            // Unbinding stops the camera so no further frames overwrite the shown result; a null
            // provider is skipped.
            provider?.unbindAll()

            activity.resultPlateImageView.setImageBitmap(croppedBitmap)
            activity.resultPlateTextView.text = activity.recognizedPlate
            activity.licensePlateTextView.text = "Tablica: ${activity.recognizedPlate}"
            activity.licensePlateTextView.setTextColor(Color.GREEN)
            activity.resultContainer.visibility = View.VISIBLE
        } else {
            // White text marks an interim reading, green a confirmed plate.
            activity.licensePlateTextView.setTextColor(Color.WHITE)
            activity.licensePlateTextView.text = "Rozpoznano: $recognized"
        }
    }

    private fun scheduleEvent() {
        val scheduler = receiver1 as DefaultScheduler
        val transportContext = arg1 as TransportContext
        val callback = arg2 as TransportScheduleCallback
        val event = arg3 as EventInternal

        val logger: Logger = DefaultScheduler.f

        try {
            // An unregistered backend name yields null and is reported to the callback rather than
            // thrown.
            val backend = scheduler.c[transportContext.backendName]
            if (backend == null) {
                val message = "Transport backend '${transportContext.backendName}' is not registered"
                logger.warning(message)
                callback.onSchedule(IllegalArgumentException(message))
            } else {
                val decorated = backend.decorate(event)
                // The decorated event is handed off inside the critical section; success is
                // reported only after it returns.
                scheduler.e.runCriticalSection(SurfaceReleaseCallback(scheduler, transportContext, decorated, 1))
                callback.onSchedule(null)
            }
        } catch (ex: Exception) {
            logger.warning("Error scheduling event ${ex.message}")
            callback.onSchedule(ex)
        }
    }

    private fun initSurfaceProcessor() {
        val processor = receiver1 as DefaultSurfaceProcessor
        val dynamicRange = arg1 as DynamicRange
        // A fresh empty map is used; arg2 is ignored, which matches since the constructors always
        // pass an empty map.
        val map = Collections.emptyMap<Any?, Any?>()
        val completer = arg3 as CallbackToFutureAdapter.Completer<Any?>

        try {
            processor.a.init(dynamicRange, map)
            // The completer finishes with null on success or the exception on failure, never both;
            // only RuntimeException is caught, so other throwables escape run.
            completer.set(null)
        } catch (re: RuntimeException) {
            completer.setException(re)
        }
    }

    private fun initDualSurfaceProcessor() {
        val processor = receiver1 as DualSurfaceProcessor
        val dynamicRange = arg1 as DynamicRange
        // Same as mode 5: arg2 is ignored in favour of an empty map.
        val map = Collections.emptyMap<Any?, Any?>()
        val completer = arg3 as CallbackToFutureAdapter.Completer<Any?>

        try {
            processor.a.init(dynamicRange, map)
            completer.set(null)
        } catch (re: RuntimeException) {
            completer.setException(re)
        }
    }

    private fun takePicture() {
        val imageCapture = receiver1 as ImageCapture
        val outputFileOptions = arg1 as ImageCapture.OutputFileOptions
        val executor = arg2 as Executor
        val imageSavedCallback = arg3 as ImageCapture.OnImageSavedCallback
        // errorUnknown is read but not used by this call.
        val errorUnknown = ImageCapture.ERROR_UNKNOWN

        imageCapture.takePicture(outputFileOptions, executor, imageSavedCallback)
    }

    private fun scheduleWork() {
        val foregroundSchedulers = receiver1 as List<Scheduler>
        val workGenerationalId = arg1 as WorkGenerationalId
        val configuration = arg2 as Configuration
        val workDatabase = arg3 as WorkDatabase

        val tag = Schedulers.a
        val schedulerList = foregroundSchedulers as List<Scheduler>
        // Every scheduler cancels the work id before rescheduling, so the work does not run twice
        // under one id.
        for (schedulerItem in schedulerList) {
            schedulerItem.cancel(workGenerationalId.workSpecId)
        }
        // Scheduling runs after all cancels complete; an empty list cancels nothing and still
        // schedules.
        Schedulers.schedule(configuration, workDatabase, foregroundSchedulers)
    }

    private fun releaseSurface() {
        val viewImpl = receiver1 as androidx.camera.view.i
        val surface = arg1 as Surface
        val surfaceReleaseFuture = arg2 as ListenableFuture<*>
        val surfaceRequest = arg3 as SurfaceRequest

        androidx.camera.core.Logger.d("TextureViewImpl", "Safe to release surface.")
        // The listener is notified at most once, then cleared so a later release does not repeat
        // it.
        val listener = viewImpl.l
        if (listener != null) {
            listener.onSurfaceNotInUse()
            viewImpl.l = null
        }
        // The surface is released after the listener is told, not before.
        surface.release()
        // Fields are cleared only if they still refer to this surface's future and request; newer
        // ones set meanwhile are kept.
        if (viewImpl.g === surfaceReleaseFuture) {
            viewImpl.g = null
        }
        if (viewImpl.h === surfaceRequest) {
            viewImpl.h = null
        }
    }
}
