/*
 * Resolves the Kotlin class behind a descriptor and uses it to look up contextual or polymorphic
 * descriptors in a SerializersModule. Both lookups start from findKClass, and a null result from
 * it yields null or an empty list.
 */
package serialization.descriptor

import kotlin.reflect.KClass
import kotlinx.serialization.modules.SerialModuleImpl
import kotlinx.serialization.modules.SerializersModule
import serialization.ExperimentalSerialization
import serialization.internal.WrappedDescriptor

@ExperimentalSerialization
val SerialDescriptor.findKClass: KClass<*>?
    get() = when (this) {
        is ContextualDescriptor -> this.kClass
        is WrappedDescriptor -> this.original().findKClass
        else -> null
    }

public fun SerialDescriptor.withContext(context: KClass<*>): SerialDescriptor = ContextualDescriptor(this, context)

@ExperimentalSerialization
public fun SerializersModule.getContextualDescriptor(
    descriptor: SerialDescriptor
): SerialDescriptor? =
    descriptor.findKClass?.let { getContextual(it)?.descriptor }

@ExperimentalSerialization
public fun SerializersModule.getPolymorphicDescriptors(
    descriptor: SerialDescriptor
): List<SerialDescriptor> {
    val descriptorKClass = descriptor.findKClass ?: return emptyList()

    // Returns the descriptor of each subclass serializer registered under this base class, or an
    // empty list when none is registered.
    return ((this as SerialModuleImpl)
        .polyBase2Serializers[descriptorKClass]
        ?.values
        ?: emptyList())
        .map { it.descriptor }
}
