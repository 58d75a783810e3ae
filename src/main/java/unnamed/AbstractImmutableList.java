/*
 * Base for random-access lists that passes false to the BaseCollection constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends BaseCollection implements RandomAccess {
    protected AbstractImmutableList() {
        super(false);
    }
}
