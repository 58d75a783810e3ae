package unnamed

import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.media.ImageWriter
import android.util.Log
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SessionConfig
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.camera.core.impl.utils.Threads
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.LiveData
import androidx.window.embedding.ExtensionEmbeddingBackend
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.ImageDownload
import java.util.HashSet
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.selects.SelectInstance
import pl.brilanex.asystentui.MainActivity
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.UI
import pl.brilanex.asystentui.common.enums.CodeFormat
import pl.brilanex.asystentui.common.helpers.MenuItemHelper
import pl.brilanex.asystentui.common.json.CodeInfoJson
import pl.brilanex.asystentui.common.json.LocationInfoJson
import pl.brilanex.asystentui.common.json.PhotoInfoJson
import pl.brilanex.asystentui.common.json.SignInfoJson
import pl.brilanex.asystentui.common.json.ViewStateJson
import pl.brilanex.asystentui.ui.picture_grid.PhotoAdapter
import pl.brilanex.asystentui.ui.picture_grid.PhotoModel

/** Runs one of several deferred callbacks, chosen by [caseId], on [target] with [argument]. */
public class DispatchRunnable(val caseId: Int, val target: Any?, val argument: Any?) : Runnable {
  /**
   * Each branch casts target and argument to the types that caseId implies; a mismatched pairing
   * fails here with ClassCastException, not at construction.
   */
  @Override
  public override fun run() {
    when (caseId) {
      0 -> {
        val target = target as ExtensionEmbeddingBackend.SplitListenerWrapper
        val argument = argument as ArrayList<*>
        target.c.accept(argument)
      }
      1 -> {
        val target = target as com.google.firebase.messaging.b
        val argument = argument as Intent
        target.a(argument)
      }
      2 -> {
        val target = target as FragmentStrictMode.Policy
        val argument = argument as Violation
        target.listener.onViolation(argument)
      }
      3 -> {
        val target = target as String
        val argument = argument as Violation
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${target}", argument)
        // Rethrowing the violation is what makes PENALTY_DEATH fatal; the log line comes first so
        // the offending fragment class is recorded before the throw unwinds.
        throw(argument)
      }
      4 -> {
        val target = target as CancellableContinuation<Unit>
        val argument = argument as HandlerContext
        // Resumes in the receiving continuation's context without redispatching, because this
        // runnable is already running on the handler's thread.
        with(target) { argument.resumeUndispatched(kotlin.Unit) }
      }
      5 -> {
        val target = target as SafeCloseImageReaderProxy
        val argument = argument as SafeCloseImageReaderProxy?
        val strategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
        // The target reader is always closed; the second reader may be null and is closed only
        // when present.
        target.safeClose()
        argument?.safeClose()
      }
      6 -> {
        val target = target as ImageDownload
        val argument = argument as TaskCompletionSource<Any?>
        // Any exception from the blocking download is routed into the task instead of escaping the
        // runnable, so waiters always see a result or a failure.
        try {
          argument.setResult(target.blockingDownload())
        } catch (exception: Exception) {
          argument.setException(exception)
        }
      }
      7 -> {
        val target = target as ImageWriter.OnImageReleasedListener
        val argument = argument as ImageWriter
        target.onImageReleased(argument)
      }
      8 -> {
        val target = target as JobInfoSchedulerService
        val argument = argument as JobParameters
        // Passing false tells the job scheduler the work is done and must not be rescheduled.
        target.jobFinished(argument, false)
      }
      9 -> {
        val target = target as ResolvedFeatureGroup?
        val argument = argument as SessionConfig
        // A null feature group still notifies the listener, with an empty set rather than null.
        val set = HashSet<GroupableFeature>()
        if (target != null) {
          set.addAll(target.features)
        }
        argument.featureSelectionListener.accept(set)
      }
      10 -> {
        val target = target as ConcurrencyGate
        val argument = argument as Runnable
        val semaphore: Semaphore = target.semaphore
        // The permit is released in finally so a throwing task cannot leak it and starve later
        // submissions; afterRun follows the release so it sees the permit back.
        try {
          argument.run()
        } finally {
          semaphore.release()
          target.afterRun()
        }
      }
      11 -> {
        val target = target as LiveDataObservable<*>
        val argument = argument as Observable.Observer<Any?>
        // A null value means the observable has never been set, so observers are not notified at
        // all.
        val value = target.a.getValue() as LiveDataObservable.Result<Any?>?
        if (value != null) {
          if (value.completedSuccessfully()) {
            argument.onNewData(value.getValue())
          } else {
            // A failed result must carry an error; this check fails fast before the error is
            // handed to the observer.
            Preconditions.checkNotNull(value.getError())
            argument.onError(value.getError()!!)
          }
        }
      }
      12 -> {
        val target = target as LiveDataObservable<*>
        val argument = argument as CallbackToFutureAdapter.Completer<Any?>
        val value = target.a.getValue() as LiveDataObservable.Result<Any?>?
        if (value == null) {
          // Unlike the observer path, a future cannot stay pending, so an unset observable
          // completes it exceptionally.
          argument.setException(IllegalStateException("Observable has not yet been initialized with a value."))
        } else if (value.completedSuccessfully()) {
          argument.set(value.getValue())
        } else {
          Preconditions.checkNotNull(value.getError())
          argument.setException(value.getError()!!)
        }
      }
      13 -> {
        val target = target as Map.Entry<*, *>
        val argument = argument as LiveDataObservable.Result<Any?>
        val key = target.key as Observable.Observer<Any?>
        if (argument.completedSuccessfully()) {
          key.onNewData(argument.getValue())
        } else {
          Preconditions.checkNotNull(argument.getError())
          key.onError(argument.getError()!!)
        }
      }
      14 -> {
        val target = target as LocationCallbackHolder
        val argument = argument as List<Location>
        val listenerHolder = target.listenerHolder
        // The holder may have been cleared after this was posted; a null holder means updates are
        // dropped.
        if (listenerHolder != null) {
          listenerHolder.listener.onLocationChanged(argument)
        }
      }
      15 -> {
        val target = target as LocationCallbackHolder
        val argument = argument as Location
        val listenerHolder = target.listenerHolder
        if (listenerHolder != null) {
          listenerHolder.listener.onLocationChanged(argument)
        }
      }
      16 -> {
        val target = target as MainActivity
        val argument = argument as Intent
        // Only notification intents carrying a click action reach the page; others are ignored.
        val stringExtra = argument.getStringExtra("notificationClickAction")
        if (stringExtra != null) {
          target.js(stringExtra)
        }
      }
      17 -> {
        val target = target as ViewStateJson
        val argument = argument as MainActivity
        // Defaults used when no location settings are supplied: 10000 ms between updates and at
        // least 5 metres of movement.
        val minimalDistance = 5.0F
        val updateInterval = 10000L
        val takePhotoButton = target.takePhotoButton
        // A null flag leaves the button as it is; only an explicit true or false changes
        // visibility.
        if (takePhotoButton != null) {
          val binding = argument.binding
          val applicationBar = binding.appBarMain
          val takePhoto = applicationBar.takePhoto
          takePhoto.setVisibility(if(takePhotoButton) View.VISIBLE else View.GONE)
        }
        val scanBarcodeButton = target.scanBarcodeButton
        if (scanBarcodeButton != null) {
          val binding = argument.binding
          val applicationBar = binding.appBarMain
          val scanBarcode = applicationBar.scanBarcode
          scanBarcode.setVisibility(if(scanBarcodeButton) android.view.View.VISIBLE else android.view.View.GONE)
        }
        // In debug mode the console entry keeps its current visibility whatever the state says.
        if (UI.isDebugMode() == false && target.showConsoleButton != null) {
          val binding = argument.binding
          val menu = binding.navView.getMenu()
          val menuTitle = argument.getString(R.string.menu_console)
          val item = MenuItemHelper.findItemByName(menu, menuTitle)
          if (item != null) {
            // Visibility reads the shared UI.viewStateJson, not target, so it reflects whatever
            // state is current there.
            item.setVisible(UI.viewStateJson.showConsoleButton == true)
          }
        }
        val binding = argument.binding
        val menu = binding.navView.getMenu()
        val menuTitle = argument.getString(R.string.menu_downloads_brilanex)
        val item = MenuItemHelper.findItemByName(menu, menuTitle)
        if (item != null) {
          item.setVisible(UI.viewStateJson.downloadsUrl != null)
        }
        try {
          // Missing scan settings fall back to an empty code info accepting all formats.
          argument.codeInfo = target.scanBarcodeInfoJson ?: CodeInfoJson("", CodeFormat.ALL, "", "")
        } catch (exception: Exception) {
          argument.codeInfo = CodeInfoJson("", CodeFormat.ALL, "", "")
        }
        try {
          argument.photoInfo = target.photoInfoJson ?: PhotoInfoJson("")
        } catch (exception: Exception) {
          argument.photoInfo = PhotoInfoJson("")
        }
        try {
          argument.signInfo = target.signInfoJson ?: SignInfoJson("")
        } catch (exception: Exception) {
          argument.signInfo = SignInfoJson("")
        }
        try {
          // The resolved location settings are computed but not stored anywhere.
          target.locationInfoJson ?: LocationInfoJson(updateInterval, minimalDistance, false)
        } catch (exception: Exception) {
          LocationInfoJson(updateInterval, minimalDistance, false)
        }
        val cloudId = target.cloudId
        if (cloudId != null) {
          argument.headerBinding.cloudId.setText(cloudId)
        }
        val userEmail = target.userEmail
        if (userEmail != null) {
          argument.headerBinding.userEmail.setText(userEmail)
        }
        val userName = target.userName
        if (userName != null) {
          argument.headerBinding.userName.setText(userName)
        }
        val caption = target.headerCaption
        val showTitlebar: Boolean? = target.showTitlebar
        if (showTitlebar != null) {
          // Hiding the title bar is skipped in debug mode, while showing it always applies.
          if (showTitlebar == false) {
            if (!UI.isDebugMode()) {
              val platformActionBar = argument.getSupportActionBar()
              if (platformActionBar != null) {
                platformActionBar.hide()
              }
            }
          } else {
            val platformActionBar = argument.getSupportActionBar()
            if (platformActionBar != null) {
              platformActionBar.show()
            }
          }
        }
      }
      18 -> {
        val target = target as MappingRedirectableLiveData<*>
        val argument = argument as LiveData<*>
        MappingRedirectableLiveData.f(target, argument)
      }
      19 -> {
        val target = target as MetadataImageReader
        val argument = argument as ImageReaderProxy.OnImageAvailableListener
        argument.onImageAvailable(target)
      }
      20 -> {
        val target = target as SelectInstance<*>
        val argument = argument as SelectClauseFunction
        target.trySelect(argument, Unit)
      }
      21 -> {
        val target = target as PhotoAdapter.PhotoViewHolder
        val argument = argument as PhotoModel
        val progressBar = target.progressBar
        // Progress is set to full before the click handler runs, and the bar is hidden only after
        // the handler returns.
        progressBar.progress = 100.0F
        target.onPhotoClick.invoke(argument)
        progressBar.setVisibility(android.view.View.GONE)
      }
      22 -> {
        val target = target as Preview
        val argument = argument as CameraInternal
        val surfaceEdge = target.w
        // Must run on the main thread; the edge is invalidated only if the preview is still bound
        // to the camera that posted this.
        Threads.checkMainThread()
        if (argument === target.getCamera()) {
          surfaceEdge.invalidate()
        }
      }
      23 -> {
        val target = target as Preview.SurfaceProvider
        val argument = argument as SurfaceRequest
        val defaults = Preview.DEFAULT_CONFIG
        target.onSurfaceRequested(argument)
      }
      24 -> {
        val target = target as androidx.camera.view.d
        val argument = argument as SurfaceRequest
        target.a.v.onSurfaceRequested(argument)
      }
      25 -> {
        val target = target as androidx.camera.camera2.internal.n
        val argument = argument as DeferrableSurface?
        DeferrableSurfaces.decrementAll(target.f)
        argument?.decrementUseCount()
      }
      26 -> {
        val target = target as CaptureCallbackChecker
        val argument = argument as ImageProxy
        target.callback.onFinalResult(argument)
      }
      27 -> {
        val target = target as CaptureCallbackChecker
        val argument = argument as ImageCapture.OutputFileResults
        target.callback.onFinalResult(argument)
      }
      28 -> {
        val target = target as CaptureCallbackChecker
        val argument = argument as Bitmap
        target.callback.onPostviewBitmapAvailable(argument)
      }
      else -> {
        val target = target as CaptureCallbackChecker
        val argument = argument as ImageCaptureException
        target.callback.onProcessFailure(argument)
      }
    }
  }
}
