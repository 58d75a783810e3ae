/*
 * Bundles four unrelated one-argument callbacks in one class: kind picks the branch, and the four
 * captured values are cast to whatever that branch needs. Kind 0 edits preferences, moving or
 * recording an entry in string-set keys while keeping a running count and the last entry seen.
 * Kind 1 appends a transformed slice of text and records where it ended, and kind 2 flags and
 * performs a navigation. Every other kind runs one recomposer frame. A captured value or argument
 * of the wrong type fails with ClassCastException at the branch's casts.
 */
package unnamed

import android.os.Bundle
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.b
import androidx.compose.runtime.internal.Trace
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

class SwitchLambda(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
) : Function1<Any?, Any?> {
    /**
     * Any kind other than 0, 1 or 2 falls to the frame branch, including negative values.
     */
    override operator fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST") val cleaner = captured1 as PreferenceCleaner
            @Suppress("UNCHECKED_CAST") val entry = captured2 as String
            @Suppress("UNCHECKED_CAST") val keyName = captured3 as String
            @Suppress("UNCHECKED_CAST") val entryKey = captured4 as Preferences.Key<Set<String>>
            @Suppress("UNCHECKED_CAST") val prefs = arg as MutablePreferences
            // When the entry matches the last one recorded, it can only be moved and is never
            // counted again.
            if (prefs[PreferenceCleaner.LAST_ENTRY_KEY].orEmpty() == entry) {
                val existingLabel = cleaner.findKeyFor(prefs, entry)
                    // The entry is moved only when findKeyFor finds it under a key whose name
                    // differs from keyName; a null result leaves prefs unchanged.
                    if (existingLabel != null && existingLabel.name != keyName) {
                        synchronized(cleaner) {
                            cleaner.removeEntry(prefs, entry)
                            // The stored set is copied before the entry is added, so the value
                            // read from prefs is not changed in place.
                            prefs[entryKey] = (prefs[entryKey] ?: HashSet()).toMutableSet().apply { add(entry) }
                        }
                    }
                } else {
                    // A missing count is treated as 0.
                    var count = prefs[PreferenceCleaner.COUNT_KEY] ?: 0L
                    // At the limit, the lexicographically smallest stored value is dropped first
                    if (count + 1L == 30L) {
                        synchronized(cleaner) {
                            // Reread inside the lock so the decrement starts from the current
                            // stored count.
                            count = prefs[PreferenceCleaner.COUNT_KEY] ?: 0L
                        
                            var oldestLabel = ""
                            var oldestHash: String? = null
                            var oldestUsers: Set<String> = HashSet<String>()
                        
                        for ((key, value) in prefs.asMap()) {
                            // Only set-valued preferences take part; the count and last-entry
                            // values are skipped because they are not sets.
                            if (value !is Set<*>) continue
                            val labelKey = key as Preferences.Key<*>
                            @Suppress("UNCHECKED_CAST") 
                            val users = value as Set<String>
                            for (hash in users) {
                                // The strict comparison keeps the first of equal values; for
                                // example {"b","c"} under one key and {"a"} under another leave
                                // oldestHash "a" and the second key's name.
                                if (oldestHash != null && oldestHash <= hash) continue
                                oldestLabel = labelKey.name
                                oldestHash = hash
                                oldestUsers = users
                            }
                        }
                        // A new set without the chosen value is written back under a string-set
                        // key rebuilt from the key name, and the count drops by one.
                        HashSet(oldestUsers).apply { oldestHash?.let { remove(it) } }.let {
                            prefs[PreferencesKeys.stringSetKey(oldestLabel)] = it
                            count--
                            prefs[PreferenceCleaner.COUNT_KEY] = count
                        }}
                    }
                    // The count goes up only when the entry was not already in the set, because a Set
                    // stores it only once.
                    val users = prefs[entryKey].orEmpty().toMutableSet()
                    val added = users.add(entry)
                    prefs[entryKey] = users
                    prefs[PreferenceCleaner.COUNT_KEY] = if (added) count + 1L else count
                    // Recording the entry lets a repeated call with the same entry take the
                    // move-only branch above.
                    prefs[PreferenceCleaner.LAST_ENTRY_KEY] = entry
            }
            // Kind 0 always yields null.
            null
        }
        1 -> {
            @Suppress("UNCHECKED_CAST") val textRef = captured1 as Ref.ObjectRef<String>
            @Suppress("UNCHECKED_CAST") val transform = captured2 as Function3<String, Int, Int, String>
            @Suppress("UNCHECKED_CAST") val source = captured3 as AnnotatedString
            @Suppress("UNCHECKED_CAST") val offsets = captured4 as MutableMap<Int, Int>
            @Suppress("UNCHECKED_CAST") val range = arg as List<Number>
            // The argument list holds start and end as its first two numbers; further elements are
            // ignored.
            val start = range[0].toInt()
            val end = range[1].toInt()
            // Example: text "ab" and a transform that returns "XYZ" for 2 to 5 give "abXYZ", and 5
            // is then mapped to 5.
            textRef.element += transform(source.text, start, end)
            // The offset previously stored for end, or null, becomes the branch's result through
            // put.
            offsets.put(end, textRef.element.length)
        }
        2 -> {
            @Suppress("UNCHECKED_CAST") val navigated = captured1 as Ref.BooleanRef
            @Suppress("UNCHECKED_CAST") val controller = captured2 as NavControllerImpl
            @Suppress("UNCHECKED_CAST") val destination = captured3 as NavDestination
            @Suppress("UNCHECKED_CAST") val args = captured4 as Bundle
            @Suppress("UNCHECKED_CAST") val current = arg as NavBackStackEntry
            // Set before the controller call, so the flag stays true even if that call throws.
            navigated.element = true
            controller.a(destination, args, current, emptyList())
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST") val recomposer = captured1 as Recomposer
            @Suppress("UNCHECKED_CAST") val toRecompose = captured2 as MutableList<ControlledComposition>
            @Suppress("UNCHECKED_CAST") val toApply = captured3 as MutableList<ControlledComposition>
            @Suppress("UNCHECKED_CAST") val frameAwaiter = captured4 as FrameAwaiter
            @Suppress("UNCHECKED_CAST") val frameTime = arg as Long
            // The lock is held only for this check; the frame send below runs outside it.
            val pending = synchronized(recomposer.c) {
                recomposer.d()
            }
            if (pending) {
                // Both trace sections are ended in finally blocks, so a throwing step does not
                // leave a section open.
                val animationToken = Trace.beginSection("Recomposer:animation")
                try {
                    recomposer.b.sendFrame(frameTime)
                    Snapshot.sendApplyNotifications()
                } finally {
                    Trace.endSection(animationToken)
                }
            }
            val recomposeToken = Trace.beginSection("Recomposer:recompose")
            val delta: CancellableContinuation<Unit>?
            try {
                recomposer.n()
                synchronized(recomposer.c) {
                    val awaitingApply = recomposer.j
                    val awaitingApplyCount = awaitingApply.size
                    var awaitingIndex = 0
                    // Compositions queued on the recomposer are moved into toApply and their
                    // source is cleared within the same locked block.
                    while (awaitingIndex < awaitingApplyCount) {
                        toApply.add(awaitingApply[awaitingIndex] as ControlledComposition)
                        awaitingIndex++
                    }
                    recomposer.j.clear()
                    val uninitializedCompositions = recomposer.i
                    val compositionsIterationValues = uninitializedCompositions.content
                    val uninitializedCompositionCount = uninitializedCompositions.size
                    var compositionIndex = 0
                    // Only the first size slots of content are read.
                    while (compositionIndex < uninitializedCompositionCount) {
                        @Suppress("UNCHECKED_CAST") val control = compositionsIterationValues[compositionIndex] as ControlledComposition
                        toRecompose.add(control)
                        compositionIndex++
                    }
                    recomposer.i.clear()
                    // Throws IllegalStateException with "frame not pending" unless
                    // frameAwaiter.state is the object imported as b, then resets the state to
                    // null.
                    check(frameAwaiter.state === b) { "frame not pending" }
                    frameAwaiter.state = null
                }
                // One set of changed values is shared by every composition recomposed in this
                // frame.
                val changedValues = MutableScatterSet<Any>()
                try {
                    // Sizes are read once before each loop, so only entries present at that point
                    // are visited.
                    val completelyProcessedCompositionCount = toRecompose.size
                    var completeProcessedIndex = 0
                    while (completeProcessedIndex < completelyProcessedCompositionCount) {
                        val composition = toRecompose.get(completeProcessedIndex)
                        val drained = recomposer.j(composition, changedValues)
                        // Only non-null results are queued for applying.
                        if (drained != null) {
                            toApply.add(drained)
                        }
                        completeProcessedIndex++
                    }
                } finally {
                    // Cleared in finally so the caller's lists start empty on the next frame even
                    // after a failure.
                    toRecompose.clear()
                }
                if (toApply.isNotEmpty()) {
                    // Incremented only on frames that have something to apply.
                    recomposer.a++
                }
                try {
                    val toApplyCount = toApply.size
                    var toApplyIndex = 0
                    while (toApplyIndex < toApplyCount) {
                        toApply.get(toApplyIndex).applyChanges()
                        toApplyIndex++
                    }
                } finally {
                    toApply.clear()
                }
                // The value taken under the lock is returned as the branch's result and may be
                // null.
                delta = synchronized(recomposer.c) {
                    recomposer.c()
                }
            } finally {
                Trace.endSection(recomposeToken)
            }
            delta
        }
    }
}
