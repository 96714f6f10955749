/*
 * Declares abstract lookups that return a serializer for a Kotlin class: by registered module, by
 * polymorphic base class and serialized name, contextually with type-argument serializers, or as a
 * polymorphic default for a value.
 */
package serialization

import kotlin.reflect.KClass

/**
 * Looks up serializers registered for classes.
 */
abstract class SerializersModuleBuilder private constructor() {

  abstract fun registerModule(module: rq.e_2)

  abstract fun getPolymorphic(baseClass: KClass<*>, serializedClassName: String): kq.a_2<*>?

  abstract fun getContextual(kClass: KClass<*>, typeArgumentsSerializers: List<kq.b<*>> = emptyList()):
      kq.b<*>?

  abstract fun getPolymorphicDefault(baseClass: KClass<*>, value: Any): kq.i_2<out Any>


}
