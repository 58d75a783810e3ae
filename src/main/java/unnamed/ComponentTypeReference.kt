/*
 * Exposes Class.getComponentType as a Kotlin function reference of arity 1, giving an array
 * class's element type or null for non-array classes, with INSTANCE as the shared object.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [Class.getComponentType]. */
class ComponentTypeReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Class<*>) -> Class<*>? {

    override fun invoke(p1: Class<*>): Class<*>? {
        return p1.componentType
    }

    companion object {
        @JvmField
        val INSTANCE = ComponentTypeReference(1, Class::class.java, "getComponentType", "getComponentType()Ljava/lang/Class;", 0)
    }
}
