package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * The value is read once at class load. It defaults to 16 and must be at least 1.
 */
public abstract class FlowDefaults {
  // Default concurrency limit that is used by the operators which require it.
   public static final int DEFAULT_CONCURRENCY = SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
}
