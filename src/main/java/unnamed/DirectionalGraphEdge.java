/*
 * Iterator over a chain of LinkedEntry nodes whose walking direction is set by the constructor.
 * Direction 0 makes b step toward previous; any other value makes it step toward next. c always
 * steps the opposite way to b.
 */
package unnamed;

public final class DirectionalGraphEdge extends androidx.arch.core.internal.a {

    public final int direction;

    public DirectionalGraphEdge(LinkedEntry start, LinkedEntry expectedEnd, int i) {
        super();
        this.direction = i;
        // The end entry goes into the superclass field e and the start entry into g.
        this.e = expectedEnd;
        this.g = start;
    }

    @Override
    public final LinkedEntry b(LinkedEntry entry) {
        switch (direction) {
            case 0:
                return entry.previous;
            default:
                return entry.next;
        }
    }

    @Override
    public final LinkedEntry c(LinkedEntry entry) {
        switch (direction) {
            case 0:
                return entry.next;
            default:
                return entry.previous;
        }
    }
}
