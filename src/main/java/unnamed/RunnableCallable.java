package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {

    /**
     * {@link Runnable} to wrap
     */
    public final Runnable runnable;

    /**
     * Call variant; every variant runs the runnable and returns null.
     */
    public final int kind;

    public RunnableCallable(final Runnable runnable, final int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public Object call() {
        // Both branches do the same thing, so kind has no effect on the result.
        switch(this.kind) {
            default:
                this.runnable.run();
                break;
            case 1:
                this.runnable.run();
                break;
        }
        return null;
    }
}
