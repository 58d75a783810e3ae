/*
 * Used as a one-argument callback that ignores its Throwable argument and clears a value reached
 * through the shared ObjectRef.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

// Clears the reference held by the delegating callback.
class CallbackClearer(
    private val delegatingCallback: Ref.ObjectRef<Any?>
) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        val element = delegatingCallback.element
        // An unset element throws the uninitialized-property error instead of failing the cast.
        if (element == null) {
            Intrinsics.throwUninitializedPropertyAccessException("delegatingCallback")
        }
        (element as androidx.camera.core.i).a.set(null)
    }
}
