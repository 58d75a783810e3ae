/*
 * Wraps a KType and delegates all of its members to it, but narrows equality to wrappers whose
 * delegates are equal and whose classifiers are both KClass objects with the same Java class.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

class KTypeWrapper(private val delegate: KType) : KType by delegate {
    override fun equals(other: Any?): Boolean =
        other != null &&
                other is KTypeWrapper &&
                delegate == other.delegate &&
                delegate.classifier is KClass<*> &&
                other.classifier is KClass<*> &&
                (delegate.classifier as KClass<*>).java == (other.classifier as KClass<*>).java

    /**
     * This stays consistent with equals, because equal wrappers always have equal delegates.
     */
    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = "KTypeWrapper: $delegate"
}
