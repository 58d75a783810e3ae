/*
 * Holds an int capacity and three untyped slots whose meaning depends on the constructor. The
 * slots can hold table layout data built from an id-ordered entry list, nine SparseIntArray slots
 * with a list and an owner reference, flow buffering settings, or an in-memory data stream paired
 * with an outer stream.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class ChannelBuffer {
    public static HandlerThread handlerThread;
    public static Handler handler;
    public final int capacity;
    public Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ChannelBuffer(final List list) {
        // The last entry's id sets the size, e.g. ids 0, 3, 5 give capacity 6; an empty list makes
        // get(-1) throw.
        this.capacity = ((IndexedEntry)list.get(list.size() - 1)).id + 1;
        final HashSet hashSet = new HashSet();
        for (final IndexedEntry indexedEntry : (List<IndexedEntry>) list) {
            hashSet.add(indexedEntry.id);
        }
        this.secondary = new int[this.capacity];
        for (short n = 0; n < this.capacity; ++n) {
            if (hashSet.contains(n)) {
                // 0x40000000 flags every id that has an entry
                ((int[])this.secondary)[n] = 1073741824;
            }
        }
        // The size is 16 plus 4 per slot, e.g. capacity 6 gives 40.
        this.primary = new BlockHeader((short) 514, (short)16, 16 + this.capacity * 4);
        final TableData tertiary = new TableData();
        final byte[] config = new byte[64];
        tertiary.config = config;
        tertiary.entryCount = this.capacity;
        config[0] = 64;
        tertiary.entries = new SlotEntry[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            final IndexedEntry indexedEntry2 = (IndexedEntry)list.get(i);
            ((SlotEntry[])tertiary.entries)[i] = new SlotEntry(i, indexedEntry2.value);
        }
        tertiary.offsets = new int[this.capacity];
        int n2 = 0;
        // Each id in the set gets the next multiple of 16 and the rest get -1, e.g. ids 0, 3, 5
        // give 0, -1, -1, 16, -1, 32.
        for (short n3 = 0; n3 < this.capacity; ++n3) {
            if (hashSet.contains(n3)) {
                ((int[])tertiary.offsets)[n3] = n2;
                n2 += 16;
            }
            else {
                ((int[])tertiary.offsets)[n3] = -1;
            }
        }
        // The size is 84 plus 4 per offset plus 16 per entry, e.g. capacity 6 with 3 entries gives
        // 84 + 24 + 48 = 156.
        tertiary.header = new BlockHeader((short)513, (short)84, 84 + ((int[])tertiary.offsets).length * 4 + ((SlotEntry[])tertiary.entries).length * 16);
        this.tertiary = tertiary;
    }

    /**
     * Counts the value, rounded to the nearest million, into its bucket; negative values are skipped.
     */
    public static void incrementBucket(final SparseIntArray array, final long n) {
        if (array == null) {
            return;
        }
        // Adding 500000 before the integer division rounds half up, e.g. 1499999 goes to bucket 1
        // and 1500000 to bucket 2.
        final int n2 = (int)((500000L + n) / 1000000L);
        if (n >= 0L) {
            array.put(n2, 1 + array.get(n2));
        }
    }

    public ChannelBuffer(final int capacity) {
        // All nine slots start null.
        this.primary = new SparseIntArray[9];
        this.secondary = new ArrayList();
        this.tertiary = new OwnerRef(this);
        this.capacity = capacity;
    }

    public ChannelBuffer(final Flow flow, final CoroutineContext coroutineContext, final int capacity, final BufferOverflow bufferOverflow) {
        this.primary = flow;
        this.capacity = capacity;
        this.secondary = bufferOverflow;
        this.tertiary = coroutineContext;
    }

    public ChannelBuffer(final int capacity, final DataOutputStream tertiary) {
        // The DataOutputStream writes into the in-memory buffer kept in primary; tertiary is the
        // caller's separate stream.
        final ByteArrayOutputStream primary = new ByteArrayOutputStream();
        this.primary = primary;
        this.secondary = new DataOutputStream(primary);
        this.capacity = capacity;
        this.tertiary = tertiary;
    }
}
