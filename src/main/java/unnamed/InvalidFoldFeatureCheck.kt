package unnamed

import androidx.window.sidecar.SidecarDisplayFeature
import kotlin.jvm.internal.Lambda

/**
 * A stateless predicate. The shared INSTANCE can be used anywhere, and each call returns a boxed
 * Boolean.
 */
class InvalidFoldFeatureCheck(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    // True when the feature is not a fold or has empty bounds
    fun isInvalid(feature: SidecarDisplayFeature): Boolean =
        feature.type != 1 || feature.rect.width() == 0 || feature.rect.height() == 0

    override fun invoke(p1: Any?): Any? = isInvalid(p1 as SidecarDisplayFeature)

    companion object {
        @JvmField
        val INSTANCE = InvalidFoldFeatureCheck(1)
    }
}
