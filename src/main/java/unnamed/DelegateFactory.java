/*
 * Creates a delegate bound to this factory: kind 0 yields a PrimaryDelegate and any other kind a
 * SecondaryDelegate, with a new one on every call.
 */
package unnamed;

public final class DelegateFactory extends BaseWrapper {
    public final int kind;

    public DelegateFactory(int i) {
        this.kind = i;
    }

    public final WrapperDelegate createDelegate() {
        switch (this.kind) {
            case 0:
                return new PrimaryDelegate(this);
            default:
                return new SecondaryDelegate(this);
        }
    }
}
