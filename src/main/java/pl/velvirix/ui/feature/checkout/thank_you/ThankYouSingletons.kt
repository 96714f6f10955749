/*
 * Holds one composable lambda for the thank-you toolbar in an object, so every caller gets the
 * same lambda instance; it renders a full-width titled toolbar with the localized page title and a
 * test tag that UI tests can look up.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import pl.velvirix.R
import pl.velvirix.lib_composables.TitledToolbarDefault

internal object ThankYouSingletons {
  // Header toolbar shown on the order confirmation screen.
  internal val titleToolbar: @Composable () -> Unit = {
    TitledToolbarDefault(
      stringResource(R.string.thank_you_page_title),
      Modifier.fillMaxWidth(),
      Modifier.testTag("header_order_confirmation_view"),
    )
  }
}
