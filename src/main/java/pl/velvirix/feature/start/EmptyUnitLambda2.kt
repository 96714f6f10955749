/*
 * Takes no arguments and returns Unit without any side effect.
 */
package pl.velvirix.feature.start

object EmptyUnitLambda2 {
    fun doNothing() = Unit
}
