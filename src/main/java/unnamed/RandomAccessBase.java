package unnamed;

import java.util.RandomAccess;

/**
 * Base class for RandomAccess list implementations.
 *
 * @param <E> The type of elements in this list.
 */
public abstract class RandomAccessBase<E> extends BaseList<E> implements RandomAccess {

  /**
   * Every random-access list passes false to the base constructor.
   */
  protected RandomAccessBase() {
    super(false);
  }
}
