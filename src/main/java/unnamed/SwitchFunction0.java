/*
 * Zero-argument function whose kind, fixed at construction, picks one of six actions on target.
 * Kind 0 works inside a SnapshotStateObserver's lock: for each entry in its f vector, it passes
 * every element of that entry's g set to the entry's a function, then clears the set. Kind 1
 * returns a character iterator over a CharSequence. Kinds 2 and 3 return a foreground style value.
 * Kind 4 enqueues a WorkManager continuation. Any other kind returns the last cancel-all time from
 * PreferenceUtils.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.impl.utils.PreferenceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt__StringsKt;

public final class SwitchFunction0 implements Function0 {
    public final Object target;
    public final int kind;

    public SwitchFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SnapshotStateObserver snapshotStateObserver = (SnapshotStateObserver) this.target;
                // The whole pass repeats while snapshotStateObserver.a() returns true; that check
                // runs after the lock is released.
                do {
                    synchronized (snapshotStateObserver.g) {
                        // The lock is reentrant, so c can only be true here when a callback on
                        // this same thread calls back in. That nested call skips the pass, and the
                        // finally block resets c even if a callback throws.
                        if (!snapshotStateObserver.c) {
                            snapshotStateObserver.c = true;
                            try {
                                MutableVector mutableVector = snapshotStateObserver.f;
                                Object[] content = mutableVector.content;
                                int size = mutableVector.getSize();
                                for (int scopeIndex = 0; scopeIndex < size; scopeIndex++) {
                                    androidx.compose.runtime.snapshots.d scopeMap = (androidx.compose.runtime.snapshots.d) content[scopeIndex];
                                    MutableScatterSet mutableScatterSet = scopeMap.g;
                                    Function1 function1 = scopeMap.a;
                                    Object[] elements = mutableScatterSet.elements;
                                    long[] metadata = mutableScatterSet.metadata;
                                    // Groups are scanned from 0 to metadata.length - 2. A metadata
                                    // array shorter than 2 gives no groups, and the set is just
                                    // cleared.
                                    int lastIndex = metadata.length - 2;
                                    if (lastIndex >= 0) {
                                        int group = 0;
                                        // walk the metadata words and invoke the callback for every full slot
                                        while (true) {
                                            long word = metadata[group];
                                            // When the masked word equals the constant, none of
                                            // the group's slots are visited.
                                            if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                                // The result is 8 for every group before lastIndex
                                                // and 7 for the last one. For example, with
                                                // lastIndex 2, group 0 gives ~(-2) = 1, then 1 >>>
                                                // 31 = 0, so 8 slots.
                                                int slotCount = 8 - ((~(group - lastIndex)) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    // A slot counts as full when the top bit of its low
                                                    // byte is clear (below 128). Shifting word right by
                                                    // 8 then brings the next slot's byte down.
                                                    if ((255 & word) < 128) {
                                                        // The element index is group * 8 + slot; for
                                                        // example, group 2, slot 3 reads elements[19].
                                                        function1.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    word >>= 8;
                                                }
                                                // Only the last group scans fewer than 8 slots, so
                                                // the walk stops after it.
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // The set is cleared only after every callback for this entry
                                    // has run.
                                    mutableScatterSet.clear();
                                }
                            } finally {
                                snapshotStateObserver.c = false;
                            }
                        }
                    }
                } while (snapshotStateObserver.a());
                return Unit.INSTANCE;
            case 1:
                return StringsKt__StringsKt.iterator((CharSequence) this.target);
            case 2:
                StyleValueHolder styleValueHolder = (StyleValueHolder) this.target;
                TextForegroundStyle.Companion companion = TextForegroundStyle.Companion_2;
                // Companion_2 is read before the holder's value is returned.
                return styleValueHolder.value;
            case 3:
                TextForegroundStyle textForegroundStyle = (TextForegroundStyle) this.target;
                TextForegroundStyle.Companion companion2 = TextForegroundStyle.Companion_2;
                return textForegroundStyle;
            case 4:
                WorkContinuationImpl workContinuationImpl = (WorkContinuationImpl) this.target;
                String tag = WorkContinuationImpl.j;
                // The static tag is read first, then the continuation is enqueued, and Unit is
                // returned.
                EnqueueRunnable.enqueue(workContinuationImpl);
                return Unit.INSTANCE;
            default:
                // The long result is boxed to a Long to fit the Object return type.
                return ((PreferenceUtils) this.target).getLastCancelAllTimeMillis();
        }
    }
}
