package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int DEFAULT_VALUE;

    static {
        // Assigned in the static block, so it is not a compile-time constant and callers read it
        // at run time.
        DEFAULT_VALUE = 0;
        // Resolves libcore's Memory class when this class is loaded.
        Class<Memory> memoryClass = Memory.class;
    }
}
