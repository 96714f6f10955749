/*
 * Creates an a_2 with the enabled flag, runs the declaration block on it and returns it.
 */
package app.module

import di.a_2

fun buildModule(enabled: Boolean = false, moduleDeclaration: a_2.() -> Unit): a_2 {
    val module = a_2(enabled)
    module.moduleDeclaration()
    return module
}
