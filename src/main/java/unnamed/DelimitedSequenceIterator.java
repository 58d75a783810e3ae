/*
 * Splits a CharSequence lazily on the four-character delimiter "#vk " and yields the pieces
 * between delimiters as strings, keeping empty pieces. hasNext searches from offset, caches the
 * piece in nextValue and marks it ready; next hands that piece out and marks the state as not
 * computed, so the following hasNext searches again. For example, "a#vk b#vk c" yields "a", "b"
 * and "c", after which hasNext returns false.
 */
package unnamed;

import java.util.Iterator;

public final class DelimitedSequenceIterator implements Iterator {
   public String nextValue;
   // 1 = value ready, 2 = not computed, 3 = done, 4 = failed
   public int state = 2;
   /**
    * Start of the next search, or -1 once the end of the sequence has been consumed.
    */
   public int offset = 0;
   /**
    * Number of pieces still allowed. When it reaches 1, the last piece takes the rest of the
    * sequence, delimiters included; the default leaves splitting unlimited in practice.
    */
   public int limit = Integer.MAX_VALUE;
   public final CharSequence sequence;

   public DelimitedSequenceIterator(ModeDispatcher splitter, CharSequence sequence) {
      this.sequence = sequence;
   }

   @Override
   public final boolean hasNext() {
      int state = this.state;
      if (state != 4) {
         int stateIndex = state - 1;
         String value = null;
         if (state == 0) {
            throw null;
         }
         if (stateIndex != 0) {
            if (stateIndex != 2) {
               // The state is marked failed while the search runs, so an exception partway through
               // leaves the iterator failed rather than ready.
               this.state = 4;
               int start = this.offset;
               while (true) {
                  int end = this.offset;
                  if (end == -1) {
                     this.state = 3;
                     break;
                  }
                  CharSequence sequence = this.sequence;
                  int lastStart = sequence.length() - 4;
                  search:
                  while (true) {
                     if (end > lastStart) {
                        end = -1;
                        break;
                     }
                     for (int k = 0; k < 4; k++) {
                        if (sequence.charAt(k + end) != "#vk ".charAt(k)) {
                           end++;
                           continue search;
                        }
                     }
                     break;
                  }
                  int next;
                  // With no further delimiter, the piece runs to the end of the sequence and
                  // offset -1 makes the next call finish. For example, "a#vk " gives "a" and then
                  // an empty string.
                  if (end == -1) {
                     end = sequence.length();
                     this.offset = -1;
                     next = -1;
                  } else {
                     next = end + 4;
                     this.offset = next;
                  }
                  // A match that ends exactly where the search began is skipped by moving one
                  // position forward and searching again.
                  if (next == start) {
                     next++;
                     this.offset = next;
                     if (next > sequence.length()) {
                        this.offset = -1;
                     }
                     continue;
                  }
                  if (start < end) {
                     sequence.charAt(start);
                  }
                  if (start < end) {
                     sequence.charAt(end - 1);
                  }
                  int limit = this.limit;
                  if (limit == 1) {
                     end = sequence.length();
                     this.offset = -1;
                     if (end > start) {
                        sequence.charAt(end - 1);
                     }
                  } else {
                     this.limit = limit - 1;
                  }
                  value = sequence.subSequence(start, end).toString();
                  break;
               }
               this.nextValue = value;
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
      PrintResultCallback.failState();
      return false;
   }

   @Override
   public final Object next() {
      // Takes the cached piece and clears it, so the next hasNext call searches for a new one.
      if (this.hasNext()) {
         this.state = 2;
         String value = this.nextValue;
         this.nextValue = null;
         return value;
      } else {
         ErrorUtils.failNoElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
