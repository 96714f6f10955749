package pl.velvirix.feature.product.charger_info

import androidx.compose.runtime.Composable
import b1.Text
import pl.velvirix.feature.product.ProductStrings
import pl.velvirix.ui.XDThemeValues
import s2.stringResource

/**
 * Kept in an object so one lambda instance is created and shared by all callers.
 */
public object ChargerInfoComposableSingletons {
  public val chargerInfoText: @Composable () -> Unit = {
    Text(
      text = stringResource(ProductStrings.string.charger_info_text),
      color = XDThemeValues.colors.textPrimary,
      style = XDThemeValues.typography.body,
    )
  }
}
