/*
 * Holds two fixed composable lambdas: one draws nothing, the other shows a fixed text.
 */
package pl.velvirix.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object XDAccordionSingletons {
  val accordionLambdaOne: @Composable () -> Unit = { }
  val accordionLambdaTwo: @Composable () -> Unit = {
    Text(text = "XDAccordion content")
  }
}
