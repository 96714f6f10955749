/*
 * A shared callback that does nothing and returns Unit when invoked.
 */
package pl.velvirix.ui.feature.box

internal object EmptyActionLambda : () -> Unit {
  override fun invoke() = noOp()

  private fun noOp() = Unit
}
