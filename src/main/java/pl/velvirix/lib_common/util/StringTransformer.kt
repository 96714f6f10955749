/*
 * Declares a single-method contract that maps one string to another.
 */
package pl.velvirix.lib_common.util

interface StringTransformer {
    fun transform(string: String): String
}
