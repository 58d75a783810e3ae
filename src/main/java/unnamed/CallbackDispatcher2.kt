package unnamed

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.util.Log
import android.util.LongSparseArray
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.Camera2PresenceSource
import androidx.camera.camera2.internal.CameraUnavailableExceptionHelper
import androidx.camera.camera2.internal.b
import androidx.camera.camera2.internal.c
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.d
import androidx.camera.core.CameraExecutor
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraPresenceListener
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraPresenceProvider
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.SessionConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.Preconditions
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.utils.PreferenceUtils
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.UUID
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.common.enums.CodeFormat
import pl.brilanex.asystentui.interfaces.IConnectionCallback
import pl.brilanex.asystentui.label_printer.common.BaseWiFiPrinterConnection
import pl.brilanex.asystentui.ui.barcode.CodeScannerActivity
import pl.brilanex.asystentui.ui.barcode.CodeScannerCallback
import pl.brilanex.asystentui.ui.barcode.analyzer.AllAnalyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.AztecAnalyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.BarcodeAnalyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.Ean13Analyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.ImageAnalyzerBase
import pl.brilanex.asystentui.ui.barcode.analyzer.QrAnalyzer
import pl.brilanex.asystentui.ui.camera.CameraFragment
import pl.brilanex.asystentui.ui.camera_recognition.CameraRecognitionActivity
import pl.brilanex.asystentui.ui.camera_recognition.PlateResultCallback
import pl.brilanex.asystentui.ui.camera_recognition.analyzers.PlateAnalyzer

// 按 opcode 分派的 Runnable，各自持有一个目标对象与一个载荷。
class CallbackDispatcher2(
    private val opcode: Int,
    private val target: Any?,
    private val payload: Any?,
) : Runnable {

    /**
     * Each opcode expects one fixed pair of target and payload types, and a mismatched pair throws
     * ClassCastException at the cast. Any opcode not listed, including negative ones or those
     * above 28, falls to the else branch and is treated as the code scanner setup.
     */
    override fun run() {
        when (opcode) {
            0 -> ContentCaptureSender.send(target as AndroidContentCaptureManager, payload as LongSparseArray<*>)
            1 -> {
                val image = target as ImageProxyWrapper
                val listener = payload as ImageReaderProxy.OnImageAvailableListener
                listener.onImageAvailable(image)
            }
            2 -> {
                val guard = target as TaskGuard
                val work = payload as Runnable
                try {
                    work.run()
                } finally {
                    // The guard is released in finally, so it is freed even when the work throws.
                    // The exception still propagates to the caller of run.
                    guard.release()
                }
            }
            3 -> {
                val callback = target as AudioSource.AudioSourceCallback
                callback.onError(payload as Throwable)
            }
            4 -> {
                val source = target as AudioSource
                val provider = payload as BufferProvider<*>
                when (EnumOrdinals.ordinal(source.g)) {
                    // Ordinals 0 and 1 rebind only when the provider differs by identity, so
                    // passing the current provider again does nothing. Ordinal 2 fails, and any
                    // later ordinal is ignored.
                    0, 1 -> if (source.l !== provider) {
                        source.b(provider)
                    }
                    2 -> Checks.fail("AudioSource is released")
                    else -> {}
                }
            }
            5 -> {
                val source = target as AudioSource
                val completer = payload as CallbackToFutureAdapter.Completer<Void?>
                try {
                    when (EnumOrdinals.ordinal(source.g)) {
                        0, 1 -> {
                            source.b(null)
                            source.e.release()
                            source.d.release()
                            source.d()
                            source.c(3)
                        }
                        else -> {}
                    }
                    // The completer gets null both after the release steps and when the state is
                    // outside 0 and 1. Any throw from those steps becomes setException, so the
                    // future is always completed.
                    completer.set(null)
                } catch (ex: Throwable) {
                    completer.setException(ex)
                }
            }
            6 -> {
                val source = target as AudioSource
                val callback = payload as AudioSource.AudioSourceCallback
                callback.onAmplitudeValue(source.t)
            }
            7 -> {
                val connection = target as BaseWiFiPrinterConnection
                val cb = payload as IConnectionCallback
                if (connection.init()) {
                    cb.onSuccess()
                } else {
                    cb.onFailure("Błąd połączenia z drukarką", null)
                }
            }
            8 -> {
                val control = target as Camera2CameraControlImpl
                val cb = payload as CameraCaptureCallback
                val callbackSet = control.B
                callbackSet.callbacks.remove(cb)
                // The callback is removed from both collections together, so they stay in step.
                callbackSet.callbackExecutors.remove(cb)
            }
            9 -> {
                val host = target as b
                val result = payload as TotalCaptureResult
                val done = HashSet<Camera2CameraControlImpl.CaptureResultListener>()
                // Matched listeners are gathered first and removed after the loop, so the
                // collection being iterated is never modified mid-loop. A listener returning false
                // stays registered for the next result.
                for (listener in host.a) {
                    if (listener.onCaptureResult(result)) done.add(listener)
                }
                if (!done.isEmpty()) host.a.removeAll(done)
            }
            10 -> {
                val surface = target as Surface
                val texture = payload as SurfaceTexture
                // The surface is released before the texture it was built on.
                surface.release()
                texture.release()
            }
            11 -> {
                val control = target as c
                val id = payload as String
                // The log line is written before the use case is marked inactive and w() runs.
                control.f("Use case $id INACTIVE", null)
                control.e.setUseCaseInactive(id)
                control.w()
            }
            12 -> {
                val listener = target as SessionConfig.ErrorListener
                // The error is always reported as SURFACE_NEEDS_RESET for the given config.
                listener.onError(payload as SessionConfig, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
            }
            13 -> {
                val control = target as Camera2CameraControlImpl
                control.j(payload as d?)
            }
            14 -> {
                val source = target as Camera2PresenceSource
                val completer = payload as CallbackToFutureAdapter.Completer<List<CameraIdentifier>?>
                try {
                    val ids = source.f.cameraIdList
                    val list: Iterable<String> = ids.asIterable()
                    val converted = ArrayList<CameraIdentifier>(ids.size)
                    for (id in list) converted.add(CameraIdentifier.create(id))
                    Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: ${converted.joinToString()}")
                    // The source is told first and the completer second. On success the list is
                    // passed with a null error, and on failure a null list with the converted
                    // error.
                    source.a(converted, null)
                    completer.set(converted)
                } catch (ex: CameraAccessExceptionCompat) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", ex)
                    val error = CameraUnavailableExceptionHelper.createFrom(ex)
                    source.a(null, error)
                    completer.setException(error)
                }
            }
            15 -> {
                val controller = target as CameraController
                controller.a = payload as CameraSelector
            }
            16 -> {
                val fragment = target as CameraFragment
                val uri = payload as Uri
                fragment.findNavController().navigate(
                    R.id.action_CameraFragment_to_PictureEditorFragment,
                    bundleOf("pictureUri" to uri, "allowNext" to true),
                )
            }
            17 -> {
                val fragment = target as CameraFragment
                val preview = payload as androidx.camera.core.Preview
                // get() blocks this thread until the provider future completes.
                val cameraProvider = fragment.cameraProviderFuture.get()
                // The new ImageCapture is assigned before the try, so the fragment keeps it even
                // if binding fails.
                fragment.imageCapture = ImageCapture.Builder().build()
                try {
                    // Unbinding first means use cases from an earlier bind do not stay attached
                    // alongside the new ones.
                    cameraProvider.unbindAll()
                    fragment.camera = cameraProvider.bindToLifecycle(
                        fragment, fragment.cameraSelector, preview, fragment.imageCapture,
                    )
                    // When no camera came back, this returns early and the flash button's
                    // visibility is left as it was.
                    val cameraInfo = fragment.camera?.cameraInfo ?: return
                    if (cameraInfo.hasFlashUnit()) {
                        fragment.binding.flashBtn.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flashBtn.visibility = View.GONE
                    }
                } catch (ex: Exception) {
                    Log.d(CameraFragment.TAG, "Use case binding failed")
                }
            }
            18 -> {
                val fragment = target as CameraFragment
                val file = payload as File
                fragment.findNavController().navigate(
                    R.id.action_CameraFragment_to_PictureEditorFragment,
                    bundleOf("pictureUri" to Uri.fromFile(file), "allowNext" to true),
                )
            }
            19 -> {
                val fragment = target as CameraFragment
                val exception = payload as ImageCaptureException
                Toast.makeText(fragment.binding.root.context, fragment.getString(R.string.error_taking_photo), Toast.LENGTH_LONG).show()
                Log.d(CameraFragment.TAG, fragment.getString(R.string.error_taking_photo) + exception)
            }
            20 -> {
                val internal = target as CameraInternal
                internal.cameraInfoInternal.cameraState.removeObserver(payload as Observer<CameraState>)
            }
            21 -> {
                val provider = target as CameraPresenceProvider
                val listener = payload as CameraPresenceListener
                // This is a snapshot copy, so later changes to provider.g do not reach the
                // listener. An empty snapshot sends no callback.
                val currentCameras = provider.g.toSet()
                if (currentCameras.isNotEmpty()) {
                    listener.onCamerasAdded(currentCameras)
                }
            }
            22 -> {
                val info = target as CameraInfoInternal
                info.cameraState.observeForever(payload as CameraStateObserver)
            }
            23 -> {
                val providerFuture = target as ListenableFuture<ProcessCameraProvider>
                val activity = payload as CameraRecognitionActivity
                val cameraProvider = providerFuture.get()
                activity.cameraProvider = cameraProvider
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(activity.previewView.surfaceProvider)
                val imageAnalyzer = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                // The plate analyzer runs on the main thread's executor.
                val executor = ContextCompat.getMainExecutor(activity)
                val resultCallback = PlateResultCallback(activity)
                val detector = activity.tensorflowDetector
                val plateAnalyzer = PlateAnalyzer(activity, activity.previewView, resultCallback, detector, activity.lifecycleScope)
                imageAnalyzer.setAnalyzer(executor, plateAnalyzer)
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageAnalyzer)
                } catch (ex: Exception) {
                    // A binding failure is only logged, so the preview and analyzer stay built but
                    // unbound.
                    Log.e(activity.TAG, "Użycie kamery nie powiodło się", ex)
                }
            }
            24 -> {
                val activity = target as CameraRecognitionActivity
                activity.licensePlateTextView.text = "Rozpoznano: ${payload as String}"
            }
            25 -> {
                val repository = target as CameraRepository
                val internal = payload as CameraInternal
                // All changes to the camera set happen under repository.a. Removing the last
                // camera completes e with null and clears both e and d. checkNotNull throws if e
                // is already null at that point.
                synchronized(repository.a) {
                    repository.c.remove(internal)
                    if (repository.c.isEmpty()) {
                        Preconditions.checkNotNull(repository.e)
                        repository.e.set(null)
                        repository.e = null
                        repository.d = null
                    }
                }
            }
            26 -> {
                val cameraX = target as CameraX
                val completer = payload as CallbackToFutureAdapter.Completer<Void?>
                // g is shut down before anything else. The thread and executor are only touched
                // when f is non-null.
                cameraX.g.shutdown()
                val thread = cameraX.f
                if (thread != null) {
                    val exec = cameraX.d
                    if (exec is CameraExecutor) {
                        // The isShutdown check under exec.e makes a repeated shutdown a no-op.
                        synchronized(exec.e) {
                            if (!exec.g.isShutdown) {
                                exec.g.shutdown()
                            }
                        }
                    }
                    thread.quit()
                }
                completer.set(null)
            }
            27 -> {
                val manager = target as WorkManagerImpl
                val id = (payload as UUID).toString()
                CancelWorkRunnable.a(manager, id)
            }
            28 -> {
                val db = target as WorkDatabase
                val manager = payload as WorkManagerImpl
                val allIds = db.workSpecDao().getAllUnfinishedWork()
                for (id in allIds) {
                    CancelWorkRunnable.a(manager, id)
                }
                // The cancel-all time is recorded once, after every unfinished item has been
                // cancelled, using the manager's configured clock.
                PreferenceUtils(db).setLastCancelAllTimeMillis(manager.configuration.clock.currentTimeMillis())
            }
            else -> {
                val activity = target as CodeScannerActivity
                val providerFuture = payload as ListenableFuture<ProcessCameraProvider>
                activity.cameraProvider = providerFuture.get()
                val preview = Preview.Builder().build()
                activity.preview = preview
                activity.binding.previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
                preview.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
                // The target size is 1080 wide by 1920 tall, which is portrait.
                val analysisBuilder = ImageAnalysis.Builder().setTargetResolution(Size(1080, 1920))
                val callback = CodeScannerCallback(activity)
                var analyzer: ImageAnalyzerBase? = null
                when (activity.codeFormat) {
                    CodeFormat.QR -> analyzer = QrAnalyzer(callback)
                    CodeFormat.AZTEC -> analyzer = AztecAnalyzer(callback)
                    CodeFormat.BARCODE -> analyzer = BarcodeAnalyzer(callback)
                    CodeFormat.EAN13 -> analyzer = Ean13Analyzer(callback)
                    CodeFormat.ALL -> analyzer = AllAnalyzer(callback)
                    else -> { }
                }
                // An unmatched format reports an error and returns before anything is bound.
                // cameraProvider and preview are already set on the activity at that point.
                if (analyzer == null) {
                    ErrorUtils.reportError()
                    return
                }
                val imageAnalysis = analysisBuilder.build()
                imageAnalysis.setAnalyzer(activity.cameraExecutor, analyzer)
                activity.imageAnalysis = imageAnalysis
                try {
                    // Unbinding first drops the use cases from any earlier bind.
                    activity.cameraProvider.unbindAll()
                    val camera = activity.cameraProvider.bindToLifecycle(activity, activity.cameraSelector, activity.preview, activity.imageAnalysis)
                    if (camera.cameraInfo.hasFlashUnit()) {
                        // The torch follows activity.flashEnabled. The button is only ever shown
                        // here and is never hidden, so it keeps its prior state on cameras without
                        // flash.
                        camera.cameraControl.enableTorch(activity.flashEnabled)
                        activity.binding.btnFlash.visibility = View.VISIBLE
                    }
                } catch (ex: Exception) {
                    Log.e("PreviewUseCase", "Binding failed! :(", ex)
                }
            }
        }
    }
}
