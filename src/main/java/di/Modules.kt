/*
 * Flattens modules and their nested includes into one ordered set, and raises the error for a
 * clashing definition.
 */
package di

import instance.InstanceFactory
import org.koin.core.error.DefinitionOverrideException

fun flatten(modules: List<ModuleDefinition>): Set<ModuleDefinition> {
    val result = LinkedHashSet<ModuleDefinition>()
    // Reversed so that the first module is taken from the end first
    val deque = ArrayDeque(modules.asReversed())
    while (deque.isNotEmpty()) {
        // For [A, B] where A includes [C, D], the visiting order is A, D, C, B. A module already
        // added is skipped, so repeats and include cycles still end.
        val module = deque.removeLast()
        if (!result.add(module)) continue
        module.includes.forEach {
            if (it !in result) deque.add(it)
        }
    }
    return result
}

fun throwDuplicate(factory: InstanceFactory, mapping: String) {
    throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
}
