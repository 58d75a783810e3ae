/*
 * Lazily splits a character sequence at every character the matcher accepts and yields each piece
 * as a String. hasNext computes the next piece ahead of time into nextValue, recording progress in
 * state and offset. next hands that piece out and resets state, so the following hasNext computes
 * again. omitEmptyStrings, taken from the zzw object, drops empty pieces, and limit caps the piece
 * count.
 */
package unnamed;

import com.google.android.gms.internal.common.zzp;
import com.google.android.gms.internal.common.zzr;
import com.google.android.gms.internal.common.zzw;

import java.util.Iterator;

public final class SplittingIterator implements Iterator {

    public String nextValue;
    public final zzp matcher;
    /**
     * State 1 means a piece is waiting in nextValue, 2 that none is computed yet, 3 that the input
     * is used up, and 4 that a computation is under way.
     */
    public int state;
    /**
     * Index where the next separator search starts; -1 means the last piece has been produced.
     */
    public int offset;
    public final boolean omitEmptyStrings;
    public int limit;
    public final CharSequence toSplit;

    public SplittingIterator(zzw zzwVar, CharSequence charSequence, zzp zzpVar) {
        this.matcher = zzpVar;
        this.state = 2;
        this.offset = 0;
        zzwVar.getClass();
        this.omitEmptyStrings = zzwVar.a;
        this.limit = Integer.MAX_VALUE;
        this.toSplit = charSequence;
    }

    @Override
    public final boolean hasNext() {
        // This check sees false only if hasNext is entered while a computation is still under way.
        zzr.zza(this.state != 4);
        int state = this.state;
        int stateIndex = state - 1;
        String result = null;
        if (state == 0) {
            throw null;
        }
        // State 1 returns true without recomputing, so repeated hasNext calls do not advance the
        // iterator.
        if (stateIndex != 0) {
            if (stateIndex != 2) {
                this.state = 4;
                int start = this.offset;
                while (true) {
                    int separatorPosition = this.offset;
                    // An offset of -1 means the last piece was already handed out, so iteration
                    // ends with state 3 and a null nextValue.
                    if (separatorPosition == -1) {
                        this.state = 3;
                        break;
                    }
                    CharSequence toSplit = this.toSplit;
                    int length = toSplit.length();
                    zzr.zzc(separatorPosition, length, "index");
                    // find the next separator at or after the current offset
                    while (true) {
                        if (separatorPosition >= length) {
                            separatorPosition = -1;
                            break;
                        }
                        if (matcher.zza(toSplit.charAt(separatorPosition))) {
                            break;
                        }
                        separatorPosition++;
                    }

                    int nextSearchStart;
                    // With no separator left, the piece runs to the end of the input and offset
                    // becomes -1. For example, "a," yields "a", then a final empty piece from
                    // index 2 to 2.
                    if (separatorPosition == -1) {
                        separatorPosition = toSplit.length();
                        this.offset = -1;
                        nextSearchStart = -1;
                    } else {
                        nextSearchStart = separatorPosition + 1;
                        this.offset = nextSearchStart;
                    }

                    // If the search would restart at the piece start, offset moves one step ahead
                    // (or to -1 past the end) and the scan retries.
                    if (nextSearchStart == start) {
                        nextSearchStart++;
                        this.offset = nextSearchStart;
                        if (nextSearchStart > toSplit.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }

                    if (start < separatorPosition) {
                        toSplit.charAt(start);
                    }
                    if (start < separatorPosition) {
                        toSplit.charAt(separatorPosition - 1);
                    }

                    // Example: "a,,b" split on ',' with omitEmptyStrings set skips the empty piece
                    // at 2..2 and continues from index 3, yielding "a" then "b".
                    if (this.omitEmptyStrings && start == separatorPosition) {
                        start = this.offset;
                        continue;
                    }

                    int limit = this.limit;
                    // On the last allowed piece it takes the rest of the input. For example, limit
                    // 2 on "a,b,c" yields "a" and then "b,c". With the default of
                    // Integer.MAX_VALUE there is no cap in practice.
                    if (limit == 1) {
                        separatorPosition = toSplit.length();
                        this.offset = -1;
                        if (separatorPosition > start) {
                            toSplit.charAt(separatorPosition - 1);
                        }
                    } else {
                        this.limit = limit - 1;
                    }

                    result = toSplit.subSequence(start, separatorPosition).toString();
                    break;
                }

                this.nextValue = result;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Setting state to 2 makes the next hasNext compute a new piece. Clearing nextValue
            // drops the iterator's reference to the returned string.
            this.state = 2;
            String result = this.nextValue;
            this.nextValue = null;
            return result;
        } else {
            ErrorUtils.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
