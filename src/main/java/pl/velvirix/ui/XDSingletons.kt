/*
 * Holds composable lambdas as single shared instances: two that emit nothing, and one that draws
 * the ic_country_blocked drawable.
 */
package pl.velvirix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import pl.velvirix.R

internal object XDSingletons {
  val lambdaOne: @Composable () -> Unit = { }

  val lambdaTwo: @Composable () -> Unit = { }

  /**
   * The null content description marks the image as decorative, so accessibility services skip it.
   */
  val countryBlockedIcon: @Composable () -> Unit =
    {
      Image(
        painter = painterResource(R.drawable.ic_country_blocked),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
      )
    }
}
