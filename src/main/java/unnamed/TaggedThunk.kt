/*
 * Lets one function-object class stand in for many small deferred actions: each TaggedThunk pairs
 * an object with an integer tag, and invoke() casts the object to the type that tag expects and
 * runs one step on it. The result is whatever that step yields, or Unit for steps run only for
 * their effect, or null when a guarded step cannot proceed. Nothing is computed at construction
 * and no state is kept between calls, so the same thunk can be invoked repeatedly. The tag and the
 * target's type must match, or the cast inside invoke() throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package unnamed

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.activity.result.`ActivityResultCallerLauncher$resultContract$2$1`
import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.core.os.bundleOf
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateReader
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.driver.AndroidSQLiteConnection
import androidx.work.impl.WorkDatabase

import java.io.File

import kotlin.jvm.internal.KTypeParameterBase
import kotlin.jvm.internal.KotlinGenericDeclaration
import kotlin.reflect.KType
import kotlin.time.AbstractLongTimeSource

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl

// Deferred computation over [target]; [tag] selects which one is run.
class TaggedThunk(@JvmField val target: Any?, @JvmField val tag: Int) : () -> Any? {
    /**
     * Chooses one branch per call from tag; any tag not listed from 0 to 28 falls through to the
     * SharedSQLiteStatement branch at the end, not to an error.
     */
    override operator fun invoke(): Any? {
        var target: Any? = target
        return when (tag) {
            // Returns the result of a() on the time source.
            0 -> (target as AbstractLongTimeSource).a()
            1 -> (target as ActivityResultCallerLauncher).let {
                // Wraps the launcher in the generated contract-holder class; a new instance is
                // built on every call.
                activityResultCallerLauncher -> `ActivityResultCallerLauncher$resultContract$2$1`(
                activityResultCallerLauncher)
            }
            // Opens a connection using the pool's e and g fields, then passes it to b.
            2 -> (target as AndroidSQLiteDriverConnectionPool).let {
                androidSQLiteDriverConnectionPool ->
                val connection: SQLiteConnection = androidSQLiteDriverConnectionPool.e.open(
                    androidSQLiteDriverConnectionPool.g)
                // The cast throws ClassCastException if the opened connection is any
                // SQLiteConnection other than AndroidSQLiteConnection.
                androidx.room.coroutines.b(connection as AndroidSQLiteConnection)
            }
            // Tags 3 to 8 each produce an iterator over the given container; only the target's
            // runtime type has to match the tag.
            3 ->  (target as DoubleArray).iterator()
            4 ->  (target as CharArray).iterator()
            5 ->  (target as FloatArray).iterator()
            6 ->  (target as BooleanArray).iterator()
            7 -> (target as Array<*>).iterator()
            8 ->  (target as Iterable<*>).iterator()
            // Clears field m and returns Unit, so the caller gets no value from this tag.
            9 -> {
                (target as CoroutineLiveData<*>).m = null
                Unit
            }
            // Asks the provider's a for the supported resolutions, passing 34 as given.
            10 ->  (target as DefaultEncoderProfilesProvider).a.let {
                videoProfileProxy -> videoProfileProxy.getSupportedResolutions(34)
            }

            // Builds a new open helper on every call; none is cached here.
            11 ->  (target as FrameworkSQLiteOpenHelper).let {
                // When the name g is non-null and i is true, the database file is placed in the
                // no-backup files directory. For example, g = "app.db" opens
                // "<noBackupFilesDir>/app.db". Otherwise g is passed as is, and a null name gives
                // an in-memory SQLite database.
                frameworkSQLiteOpenHelper -> (if (frameworkSQLiteOpenHelper.g != null
                        && frameworkSQLiteOpenHelper.i
                    ) SupportOpenHelper(
                    frameworkSQLiteOpenHelper.e,
                    File(
                        SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(frameworkSQLiteOpenHelper.e),
                        frameworkSQLiteOpenHelper.g
                    ).absolutePath, DbRefHolder(),
                    frameworkSQLiteOpenHelper.h, frameworkSQLiteOpenHelper.j
                ) else SupportOpenHelper(
                    frameworkSQLiteOpenHelper.e,
                    frameworkSQLiteOpenHelper.g, DbRefHolder(),
                    frameworkSQLiteOpenHelper.h, frameworkSQLiteOpenHelper.j
                )).let { supportOpenHelper: SQLiteOpenHelper ->
                    supportOpenHelper.setWriteAheadLoggingEnabled(frameworkSQLiteOpenHelper.l)
                    // Write-ahead logging follows l and is set before the helper is returned, so
                    // it applies before any database is opened through this helper.
                    supportOpenHelper
                }
            }

            12 -> (target as GroupableFeature).let {
                groupableFeature ->
                val featureTypeInternal: FeatureTypeInternal? =
                    groupableFeature.featureTypeInternal
                // Maps each feature type to a fixed number: DYNAMIC_RANGE to 0, FPS_RANGE to 1,
                // VIDEO_STABILIZATION to 2 and IMAGE_FORMAT to 3.
                when (featureTypeInternal) {
                    FeatureTypeInternal.DYNAMIC_RANGE -> 0
                    FeatureTypeInternal.IMAGE_FORMAT -> 3
                    FeatureTypeInternal.FPS_RANGE -> 1
                    FeatureTypeInternal.VIDEO_STABILIZATION -> 2
                    else -> {
                        // A null or unlisted feature type is reported through Branches.noMatch(),
                        // and the branch then yields null.
                        Branches.noMatch()
                        null
                    }
                }
            }

            // Yields null when e is not a KotlinGenericDeclaration, because the safe cast fails.
            13 -> ((target as KTypeParameterBase).e as? KotlinGenericDeclaration)?.findJavaDeclaration()

            // Returns the SavedStateHandle reached through the entry's m.
            14 -> (target as NavBackStackEntry).m.savedStateHandle
            15 -> (target as String).let {
                // Uses the string as the URI pattern of a newly built deep link.
                it1 -> NavDeepLink.Builder().setUriPattern(it1).build()
            }

            // Creates and wires a NavHostController for the fragment, or reports an error and
            // yields null if the fragment has no context yet.
            16 -> (target as NavHostFragment).let {
                val context: Context? = it.getContext()
                if (context != null) {
                    val navHostController = NavHostController(context)
                    // The lifecycle owner and view model store are set before any graph is set, so
                    // destinations can be scoped to this fragment.
                    navHostController.setLifecycleOwner(it)
                    navHostController.setViewModelStore(it.getViewModelStore())
                    navHostController.navigatorProvider.addNavigator(
                        DialogFragmentNavigator(
                            it.requireContext(), it.getChildFragmentManager()
                        )
                    )
                    navHostController.navigatorProvider.addNavigator(
                        FragmentNavigator(
                            it.requireContext(),
                            it.getChildFragmentManager(),
                            it.getId().let {
                                // no usable view id: fall back to the default container
                                if (it == 0 || it == -1) R.id.nav_host_fragment_container
                                else it
                            }
                        )
                    )
                    // Controller state is restored before setGraph runs, so setting the graph can
                    // rebuild the restored back stack instead of starting fresh.
                    it.getSavedStateRegistry()
                        .consumeRestoredStateForKey(
                            "android-support-nav:fragment:navControllerState"
                        )?.let { restoredState ->
                            navHostController.restoreState(restoredState)
                        }
                    // Registers the provider under the same key it was just restored from, so
                    // state saved later can be restored by this same path when the fragment is
                    // recreated.
                    it.getSavedStateRegistry().registerSavedStateProvider(
                        "android-support-nav:fragment:navControllerState",
                        TaggedStateProvider(navHostController, 4)
                    )
                    // A restored graph id is written into j0 and takes precedence over the id in
                    // the fragment's arguments.
                    it.getSavedStateRegistry().consumeRestoredStateForKey(
                        "android-support-nav:fragment:graphId"
                    )?.let { instance ->
                        it.j0 = instance.getInt(
                            "android-support-nav:fragment:graphId"
                        )
                    }
                    it.getSavedStateRegistry().registerSavedStateProvider(
                        "android-support-nav:fragment:graphId",
                        TaggedStateProvider(it, 5)
                    )
                    val graphId = it.j0
                    // Zero means no graph id is known. With no graph id in the arguments either,
                    // no graph is set and the controller is returned without one.
                    if (graphId != 0x0) {
                        navHostController.setGraph(graphId)
                    } else {
                        val arguments: Bundle? = it.getArguments()
                        val argumentGraphId =
                            arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                        val startDestinationArgs =
                            arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                        if (argumentGraphId != 0) {
                            navHostController.setGraph(
                                argumentGraphId,
                                startDestinationArgs
                            )
                        }
                    }
                    navHostController
                } else run {
                    // Reached when getContext() is null; after reporting, the branch yields null
                    // instead of a controller.
                    StateErrors.reportError("NavController cannot be created before the fragment is attached")
                    null
                }
            }

            17 ->  (target as OnBackPressedDispatcher).let {
                // Wraps the dispatcher in a new BackPressedAdapter.
                onBackPressedDispatcher -> BackPressedAdapter(onBackPressedDispatcher)
            }
            // Builds an OPEN polymorphic descriptor whose elements come from a CallbackDispatcher
            // using tag 26 on the serializer. withContext then ties the descriptor to the
            // serializer's base class.
            18 -> (target as PolymorphicSerializer<*>).let { polymorphicSerializer ->
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = CallbackDispatcher(polymorphicSerializer, 26)
                ).withContext(polymorphicSerializer.baseClass)
            }
            // Prunes finished work that has no dependents and ignores any keep-for-at-least
            // period, then returns Unit.
            19 -> {
                (target as WorkDatabase).workSpecDao()
                    .pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast()
                Unit
            }
            // Takes the value of c() under the recomposer's lock and refuses to hand it out once
            // the state is ShuttingDown or lower.
            20 -> (target as Recomposer).let { recomposer ->
                val frameClockAwaiter = synchronized(recomposer.c) {
                    val awaiter = recomposer.c()
                    // compareTo(...) <= 0 holds for ShuttingDown and any state ordered before it.
                    // In those states it throws CancellationException with e as the cause.
                    if (recomposer.w.value.compareTo(Recomposer.State.ShuttingDown) <= 0) {
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.e
                        )
                    }
                    awaiter
                }
                // The awaiter is resumed after the lock is released, so the resumed code does not
                // run while the lock is held. A null awaiter is skipped.
                frameClockAwaiter?.resumeWith(Result.success(Unit))
                Unit
            }

            // Saves the current value i within the scope of e. Returns the saved result, or null
            // after reporting when i has not been set.
            21 -> (target as androidx.compose.runtime.saveable.a).let {
                saveableStateHolderImpl ->
                val value = saveableStateHolderImpl.i
                if (value != null) {
                    with(saveableStateHolderImpl.e) { saveableStateHolderImpl.save(value) }
                } else {
                    ValueChecks.reportUninitialized("Value should be initialized")
                    null
                }
            }

            // Fills a new Bundle from the map's entries, lets the registry g write its state into
            // it, and returns the bundle only if it ended up non-empty.
            22 -> (target as SaveableStateRegistryWrapper).let {
                saveableStateRegistryWrapper ->
                val map: Map<*, *> = CollectionHelpers.emptyMap()
                // Skips building a list when the map has no entries.
                val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                    emptyArray()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(map.size)
                    for (entry in map.entries) {
                        // Each key is cast to String, so a non-String key throws
                        // ClassCastException.
                        PairHelpers.addEntryPair(entry, entry.key as String, list)
                    }
                    list.toTypedArray()
                }
                bundleOf(*pairs).let {
                    bundle: Bundle ->
                    saveableStateRegistryWrapper.g.performSave(bundle)
                    // Yields null instead of an empty bundle when nothing was saved.
                    bundle.takeUnless { it2: Bundle ->
                        SavedStateReader(it2).isEmpty()
                    }
                }
            }
            // Returns the SavedStateHandles view model for this owner.
            23 -> (target as ViewModelStoreOwner).savedStateHandlesVM
            // Attaches a Recreator observer to the owner's lifecycle. The result is Unit.
            24 -> (target as SavedStateRegistryOwner).let {
                savedStateRegistryOwner ->
                savedStateRegistryOwner.lifecycle.addObserver(Recreator(savedStateRegistryOwner))
            }
            // the target itself is the value
            25 -> target
            // Returns the descriptor's hash, computed from its k field.
            26 -> (target as SerialDescriptorImpl).let { serialDescriptorImpl ->
                serialDescriptorImpl.hashCodeImpl(serialDescriptorImpl.k)
            }
            // Returns the classifier of the first KType in the list; an empty list throws
            // IndexOutOfBoundsException.
            27 -> ((target as ArrayList<*>)[0] as KType).classifier
            // Creates a shader only when the span's size is specified and not empty. Size.isEmpty
            // is true when width or height is zero or less, so a 0x100 size yields null.
            28 ->  (target as ShaderBrushSpan).let {
                shaderBrushSpan -> if (shaderBrushSpan.size != Size.Unspecified
                        && !shaderBrushSpan.size.isEmpty()
            ) shaderBrushSpan.e.createShader(shaderBrushSpan.size) else null
            }
            else -> (target as SharedSQLiteStatement).a().let {
                 // Compiles the SQL string from a() with the statement's a; target is smart-cast
                 // here by the cast just above.
                 it1 -> target.a.compileStatement(it1)
            }
        }
    }
}
