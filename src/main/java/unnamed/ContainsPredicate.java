/*
 * A Function1 that tests or filters with a fixed collection, with mode choosing the operation.
 * Mode 0 returns whether the argument is absent from the collection, and modes 1 to 3 return
 * whether it is present. Mode 4 keeps in a List argument only the collection's elements, and any
 * other mode does the same to a Set argument after copying the collection into a set.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function1;

/** @noinspection ALL */
public final class ContainsPredicate implements Function1 {
  public final int mode;
  public final Collection collection;

  public ContainsPredicate(Collection collection, int mode) {
    this.mode = mode;
    this.collection = collection;
  }

  /**
   * The $stable reads and Companion getClass calls do not change the result.
   */
  public final Object invoke(Object obj) {
    Collection collection = this.collection;
    switch (this.mode) {
      case 0:
        {
          int stable = AbstractPersistentList.$stable;
          return Boolean.valueOf(!collection.contains(obj));
        }
      case 1:
        {
          int stable = AbstractPersistentList.$stable;
          return Boolean.valueOf(collection.contains(obj));
        }
      case 2:
        {
          int stable = PersistentVectorBuilder.$stable;
          return Boolean.valueOf(collection.contains(obj));
        }

      case 3:
          return Boolean.valueOf(collection.contains(obj));
      case 4:
        // From mode 4 on, the argument is changed in place and retainAll's answer is returned:
        // list [a, c] with collection [a, b] becomes [a] and yields true, while no change yields
        // false.
        List in = (List) obj;
        SnapshotStateList.Companion.getClass();
        return Boolean.valueOf(in.retainAll(collection));
    }

    Set in = (Set) obj;
    SnapshotStateSet.Companion.getClass();
    return Boolean.valueOf(in.retainAll(CollectionsKt___CollectionsKt.toSet(collection)));
  }
}
