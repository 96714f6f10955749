/*
 * Holds one shared composable that shows the charger info string in the theme's primary colour and
 * body style.
 */
package pl.velvirix.feature.product.charger_info

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDThemeValues
import androidx.compose.ui.res.stringResource

public object ChargerInfoComposableSingletons {
  /**
   * Stored as an object property, so every caller reuses the same lambda instance.
   */
  public val chargerInfoText: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.charger_info_text),
      color = XDThemeValues.colors.textPrimary,
      style = XDThemeValues.typography.body,
    )
  }
}
