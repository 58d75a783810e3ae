/*
 * Presents a ConcurrentWeakMap as a mutable Set view. Size comes straight from the map, and each
 * iteration builds a WeakMapIterator from the WeakEntry obtained through ConcurrentWeakMap.h,
 * together with the Function2 given at construction.
 */
package unnamed;

import java.util.Iterator;

import kotlin.KotlinNothingValueException;
import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMapKt;

public final class WeakMapValueSet extends AbstractMutableSet {
    public final ConcurrentWeakMap map;
    public final Function2 iteratorFactory;

    public WeakMapValueSet(ConcurrentWeakMap concurrentWeakMap, Function2 function2) {
        super();
        this.map = concurrentWeakMap;
        this.iteratorFactory = function2;
    }

    @Override
    public final boolean add(Object obj) {
        // Adding is not supported: the call ends either in the helper or in the
        // KotlinNothingValueException thrown after it.
        ConcurrentWeakMapKt._access$noImpl();
        throw new KotlinNothingValueException();
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final Iterator iterator() {
        WeakEntry refs = (WeakEntry) ConcurrentWeakMap.h.get(this.map);
        return new WeakMapIterator(refs, this.iteratorFactory);
    }
}
