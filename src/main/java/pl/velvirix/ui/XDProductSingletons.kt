/*
 * Defines a fixed, reusable composable lambda that shows the product-variants info label in themed
 * primary colour.
 */
package pl.velvirix.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object XDProductSingletons {
  /**
   * Kept as a stored lambda value rather than a function, so callers can pass this one instance
   * wherever composable content is expected; padding is 8dp horizontal and 12dp vertical.
   */
  val productLabelContent: @Composable () -> Unit = {
    val style = XDThemeValues.typography.label

    Text(
        text = stringResource(R.string.product_variants_info),
        color = XDThemeValues.color.primary,
        style = style,
        modifier = Modifier.padding(8.dp,12.dp),
    )
  }
}
