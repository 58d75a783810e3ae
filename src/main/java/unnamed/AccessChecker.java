/*
 * Picks once, when the class initializes, how reflective access is tested. On Java 9 or later it
 * looks up AccessibleObject.canAccess(Object) and wraps it in Java9AccessChecker; if that lookup
 * fails or the runtime is older, LegacyAccessChecker is used.
 */
package unnamed;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

/**
 * Provide a way to check if AccessibleObjects can be accessed.
 */
public abstract class AccessChecker {
    public static final AccessChecker checker = createAccessChecker();

    /**
     * Callers go through the shared checker instance rather than choosing an implementation
     * themselves.
     */
    public abstract boolean canAccess(AccessibleObject accessibleObject, Object object);

    private static AccessChecker createAccessChecker() {
        AccessChecker checker = null;
        if (JavaVersion.isJava9OrLater()) {
            try {
                Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                checker = new Java9AccessChecker(canAccessMethod);
            } catch (NoSuchMethodException e) {
                // falls back to the legacy checker
                checker = null;
            }
        }
        return checker == null ? new LegacyAccessChecker() : checker;
    }
}
