/*
 * Collects one module's instance factories, keyed by a mapping string, along with its scopes and
 * included modules. register derives the key from the factory's bean definition and stores it
 * through putFactory.
 */
package di

import app.util.PlatformTools
import app.util.randomUuid
import instance.InstanceFactory
import instance.SingleInstanceFactory
import reflect.nameOf

class ModuleDefinition(val enabled: Boolean) {

    /**
     * Random for each instance, so two modules are equal only when they are the same object,
     * whatever factories they hold.
     */
    private val identifier = PlatformTools.randomUuid()

    val factories = LinkedHashSet<SingleInstanceFactory>()
    val factoriesByMapping = LinkedHashMap<String, InstanceFactory>()
    val scopes = LinkedHashSet<Any>()
    val includes: MutableList<ModuleDefinition> = mutableListOf()

    override fun hashCode(): Int = identifier.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModuleDefinition) return false
        return identifier == other.identifier
    }

    fun register(instanceFactory: InstanceFactory) {
        val definition = instanceFactory.beanDefinition
        val protocolKey = definition.protocolKey
        val qualifier = definition.qualifier
        val scopeQualifier = definition.scope
        // Key is "type:qualifier:scope"
        val mapping = "${protocolKey.nameOf}:${qualifier?.value ?: ""}:$scopeQualifier"
        putFactory(mapping, instanceFactory)
    }

    fun addFactory(instanceFactory: SingleInstanceFactory) {
        factories += instanceFactory
    }

    /**
     * Plain map assignment, so a second factory under an existing mapping replaces the first
     * without error.
     */
    fun putFactory(mapping: String, factory: InstanceFactory) {
        factoriesByMapping[mapping] = factory
    }
}
