/*
 * An up or down vote; each value string matches its constant's name.
 */
package pl.velvirix.lib_repository.model

enum class Vote(val value: String) {
    Up("Up"),
    Down("Down")
}
