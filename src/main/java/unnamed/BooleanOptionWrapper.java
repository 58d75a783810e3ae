/*
 * Wraps a WrapperOwner with a boolean fixed at construction, which isEnabled returns unchanged on
 * every call.
 */
package unnamed;

public final class BooleanOptionWrapper extends BaseWrapper {
    public final boolean enabled;

    public BooleanOptionWrapper(WrapperOwner owner, boolean enabled) {
        super(owner);
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
