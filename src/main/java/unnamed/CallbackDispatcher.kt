package unnamed

import android.app.AlertDialog
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.unit.Density
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.room.RoomConnectionManager
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.canhub.cropper.CropImageActivity
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import pl.brilanex.asystentui.MainActivity
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.ui.BaseActivity
import pl.brilanex.asystentui.ui.camera.CameraFragment
import pl.brilanex.asystentui.ui.picture_editor.PictureEditorFragment
import pl.brilanex.asystentui.ui.picture_grid.PhotoModel
import pl.brilanex.asystentui.ui.picture_grid.PictureGridFragment

/** Shared one-argument callback; [kind] selects which behaviour runs against [target]. */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Editor-log variant: the command is the target, so case 10 marks this command with " > " when
     * it meets itself in the list.
     */
    constructor(command: EditCommand, processor: EditProcessor) : this(command, 10)

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                // A collection that holds itself prints a marker here instead of recursing into
                // its own toString.
                if(p1 === target) "(this Collection)"
                else p1.toString()
            }
            1 -> {
                val it = p1 as Map.Entry<*,*>
                val sb = StringBuilder()
                // A self-referencing key or value prints a marker, which avoids unbounded
                // recursion in the map's toString.
                if(it.key === target) {
                    sb.append("(this Map)")
                }
                else {
                    sb.append("${it.key}")
                }
                sb.append('=')
                if(it.value === target) {
                    sb.append("(this Map)")
                }
                else {
                    sb.append("${it.value}")
                }
                sb.toString()
            }
            2 -> {
                ((p1 as SupportSQLiteDatabase)).setLocale(target as Locale)
            }
            3 -> {
                val activity = target as BaseActivity
                // Back goes to the previous fragment while one is on the stack; only with an empty
                // stack does the activity finish.
                if(activity.supportFragmentManager.backStackEntryCount > 0) {
                    activity.supportFragmentManager.popBackStack()
                }
                else {
                    activity.finish()
                }
            }
            4 -> {
                val fragment = target as CameraFragment
                // Rounds to two decimals half-even, e.g. 1.005f is stored as about 1.00499999523,
                // so the label shows "1.00".
                val zoomRatio = BigDecimal((p1 as Float).toDouble()).setScale(2, RoundingMode.HALF_EVEN)
                fragment.binding.zoomRatioLabel.text = zoomRatio.toString()
                Unit
            }
            5 -> {
                val holder = p1 as ListenerHolder2
                if(holder.listener == target) {
                    true
                }
                else {
                    false
                }
            }
            // Every channel is cancelled even if an earlier one throws; the first failure is
            // rethrown and later ones are added to it as suppressed.
            6 -> {
                val e = p1 as Throwable?
                var cause: Throwable? = null
                for(channel in target as Array<*>) {
                    try {
                        (channel as ReceiveChannel<*>).cancelConsumed(e)
                    }
                    catch(p1: Throwable) {
                        if(cause == null) {
                            cause = p1
                        }
                        else {
                            cause.addSuppressed(p1)
                        }
                    }
                }
                if(cause != null) {
                    throw cause
                }
                Unit
            }
            7 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = target as ContextualSerializer<*>
                val originalAnnotations = serializer.fallbackSerializer?.descriptor?.annotations
                // The fallback serializer's annotations are copied when one exists; otherwise the
                // list is empty.
                builder.annotations = originalAnnotations ?: emptyList()
                Unit
            }
            8 -> {
                (p1 as SQLiteConnection)
                (target as Callable<*>).call()
            }
            9 -> {
                (target as CropImageActivity).setResultCancel()
            }
            10 -> {
                val message = p1 as EditCommand
                // The entry equal to the target command gets " > " and the rest get three spaces,
                // so columns stay aligned.
                val builder = StringBuilder(if (target === p1) " > " else "   ")
                builder.append(when(message) {
                    is SetSelectionCommand -> message.toString()
                    is BackspaceCommand -> message.toString()
                    is MoveCursorCommand -> message.toString()
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${message.text.length}, newCursorPosition=${message.newCursorPosition})"
                    is DeleteSurroundingTextCommand -> message.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> message.toString()
                    is DeleteAllCommand -> message.toString()
                    is CommitTextCommand -> "CommitTextCommand(text.length=${message.text.length}, newCursorPosition=${message.newCursorPosition})"
                    is SetComposingRegionCommand -> message.toString()
                    is FinishComposingTextCommand -> message.toString()
                    else -> "Unknown EditCommand: ${message::class.simpleName ?: "{anonymous EditCommand}"}"
                })
                builder.toString()
            }
            11 -> {
                NavigatorEntryLambda(1, target as FragmentNavigator, p1 as NavBackStackEntry)
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val out = target as CompletableFuture<Unit>
                val throwable = p1 as Throwable?
                if(throwable == null) {
                    out.complete(Unit)
                }
                else {
                    out.completeExceptionally(throwable)
                }
                Unit
            }
            13 -> {
                val cleaner = target as PreferenceCleaner
                val prefs = p1 as MutablePreferences
                val cleaned = PreferenceCleaner.cleanedKey
                var numCleaned = 0L;
                // Each set-valued entry is trimmed to the current hour's tag or dropped when that
                // tag is absent; other values are skipped.
                for(next in prefs.asMap().entries) {
                    if(next.value !is Set<*>)
                        continue;
                    @Suppress("UNCHECKED_CAST")
                    val tagsKey = next.key as Preferences.Key<Set<String>>
                    val tags = next.value as Set<*>
                    // The hour is formatted inside the loop, so entries checked across an hour
                    // boundary can compare against different values.
                    val nowHour = cleaner.formatTime(System.currentTimeMillis());
                    if(!tags.contains(nowHour)) {
                        prefs.remove(tagsKey)
                        continue;
                    }
                    // Keep only the current entry in the stored set.
                    prefs[tagsKey] = java.util.Set.of(nowHour)
                    numCleaned++
                }
                // The counter key is removed when no set kept the current hour, so a count of 0 is
                // never stored.
                if(numCleaned == 0L) {
                    prefs.remove(cleaned)
                }
                else {
                    prefs[cleaned] = numCleaned
                }
                null
            }
            14 -> {
                (target as LifecycleCameraProviderImpl)
            }
            15 -> {
                (target as CameraX).initializeFuture
            }
            16 -> {
                val drawer = target as MainActivity
                // Back first closes an open end drawer, then steps back in web history, and asks
                // before leaving the app only when neither applies.
                if(drawer.drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.drawer.closeDrawer(GravityCompat.END)
                    return Unit
                }
                val webViewObject = drawer.findWebViewFragment()?.webView
                if(webViewObject != null && webViewObject.canGoBack()) {
                    webViewObject.goBack()
                    return Unit
                }
                AlertDialog.Builder(drawer.context())
                    .setMessage(drawer.getString(R.string.close_app))
                    .setPositiveButton(drawer.getString(R.string.yes), DialogPositiveListener(drawer, 0))
                    .setNegativeButton(drawer.getString(R.string.no), DialogNegativeListener(0))
                    .show()
                Unit
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = target as MappingRedirectableLiveData<Any?, Any?>
                // Each new source value is mapped through the stored function before it is
                // published.
                liveData.value = liveData.n.apply(p1)
                Unit
            }
            18 -> {
                val info = target as MatchGroupCollection
                val index = p1 as Int
                info.get(index)
            }
            19 -> {
                (target as MovableContentState).slotTable.anchorIndex((p1 as MovableContentStateReference).anchor)
            }
            20 -> {
                val holder = p1 as ReferenceHolder
                if(holder.reference == target) {
                    true
                }
                else {
                    false
                }
            }
            21 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.annotations = (target as ObjectSerializer<*>)._annotations
                Unit
            }
            22 -> {
                val fragment = target as PictureEditorFragment
                // Back dismisses the innermost open panel first; unsaved edits bring up a discard
                // prompt before leaving.
                if(fragment.isToolOptionsShown) {
                    fragment.showToolOptions(false)
                }
                else if(fragment.isToolPanelShown) {
                    fragment.showToolPanel(false)
                }
                else if(!fragment.mPhotoEditor.isCacheEmpty) {
                    AlertDialog.Builder(fragment.requireContext())
                        .setMessage(fragment.getString(R.string.do_you_want_to_discard_changes_and_exit))
                        .setPositiveButton(fragment.getString(R.string.yes), FragmentDialogListener(fragment, 1))
                        .setNegativeButton(fragment.getString(R.string.no), DialogNegativeListener(3))
                        .show()
                }
                else {
                    fragment.requireActivity().supportFragmentManager.popBackStack()
                }
                Unit
            }
            23 -> {
                val fragment = target as PictureGridFragment
                val model = p1 as PhotoModel
                fragment.findNavController().navigate(
                    R.id.action_PictureGridFragment_to_PictureEditorFragment,
                    bundleOf(
                        "pictureUri" to model.uri,
                        "description" to model.description,
                        "guid" to model.guid,
                        "allowNext" to false
                    )
                )
                Unit
            }
            24 -> {
                val setting = p1 as FontVariation.Setting
                val density = target as Density
                "'${setting.axisName}' ${setting.toVariationValue(density)}"
            }
            25 -> {
                val descriptor = target as PluginGeneratedSerialDescriptor
                val index = p1 as Int
                "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
            26 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = target as PolymorphicSerializer<*>
                // The polymorphic form has two elements: a "type" string and a contextual "value"
                // named after the base class.
                builder.element("type", String.serializer().descriptor)
                val simpleName = serializer.baseClass.simpleName
                builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<$simpleName>", SerialKind.CONTEXTUAL));
                builder.annotations = serializer._annotations
                Unit
            }
            27 -> {
                (target as ControlledComposition).recordReadOf(p1 as Any)
            }
            28 -> {
                val failCause = p1 as Throwable?
                val cancel = CancellationException("Recomposer effect job completed", failCause)
                val recomposer = target as Recomposer
                // The state is read and changed under the state lock; the continuation is only
                // taken out here and resumed after the lock is released.
                val continuation = synchronized (recomposer.stateLock) {
                    val effectJob = recomposer.runnerJob
                    var deferred: CancellableContinuation<Unit>? = null;
                    if(effectJob != null) {
                        recomposer._state.value = Recomposer.State.ShuttingDown
                        // An open recomposer has its effect job cancelled; a closed one has its
                        // pending work continuation handed back so it can be resumed below.
                        if(!recomposer.isClosed) {
                            effectJob.cancel(cancel)
                        }
                        else {
                            deferred = recomposer.workContinuation
                        }
                        recomposer.workContinuation = null
                        // Final shutdown is left to the completion handler, which runs once the
                        // effect job finishes.
                        effectJob.invokeOnCompletion(RecomposerCompletionHandler(14, recomposer, failCause))
                    }
                    else {
                        recomposer.closeCause = cancel
                        recomposer._state.value = Recomposer.State.ShutDown
                    }
                    deferred
                }
                // Resuming with success wakes a waiting work loop so it can see the new state and
                // exit.
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }
            else -> { 
                val roomConnectionManager = target as RoomConnectionManager
                val it = p1 as SupportSQLiteDatabase
                roomConnectionManager.g = it
                Unit
            }
        }
    }
}
