/*
 * Draws a free-shipment information screen for one product from a ProductFreeShipmentUIState and
 * reports user actions back through the three callbacks. Inside a Scaffold with a back toolbar,
 * the item row and the information texts appear only while loading is false, but the loading bar,
 * the snackbar and the message handler are composed in every state. One SnackbarHostState is
 * shared: HandleMessage receives uiState.uiMessage with it, and both message paths call
 * clearUiMessage. onResume is wired through ComposableLifecycle after the Scaffold.
 */
package pl.velvirix.feature.product.availability.free_shipment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.text.font.FontWeight
import coil3.compose.AsyncImage
import pl.velvirix.feature.product.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.hSpacer
import pl.velvirix.ui.paddingWithPaddingValues
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.text.empty

@Composable
fun ProductFreeShipmentScreen(
  uiState: ProductFreeShipmentUIState,
  clearUiMessage: () -> Unit,
  onToolbarNavigationIconClick: () -> Unit,
  onResume: () -> Unit,
) {

  // Remembered so the same host survives recomposition; XDSnackbar and HandleMessage must get this
  // one instance to act on the same snackbar.
  val releasableSource = remember { SnackbarHostState() }

  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
      TitledToolbarDefault(
        title = stringResource(R.string.freeShipmentTitle),
        navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
      )
    },
    containerColor = XDThemeValues.colors.background,
    content = { paddingValues ->
      if (uiState.loading.not()) {

        // Used as both placeholder and error, so the default drawable shows while the photo loads,
        // when loading fails and, through Coil's default fallback, when the model is null.
        val placeholder = painterResource(R.drawable.DRW_DEFAULT_XS)

        Column(
          modifier =
            Modifier
              .fillMaxWidth()
              .paddingWithPaddingValues(
                paddingValues = paddingValues,
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
              ),
        ) {
          Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // The model is null when item is None or the item has no photo or url.
            AsyncImage(
              model = uiState.item.toNullable()?.photo?.url,
              contentDescription = null,
              modifier =
                Modifier
                  .width(72.dp)
                  .height(60.dp),
              placeholder = placeholder,
              error = placeholder,
            )

            hSpacer(4.dp)

            // Falls back to an empty string when item is None, so the row still lays out with only
            // the image.
            Text(
              text = uiState.item.toNullable()?.name ?: String.empty(),
              color = XDThemeValues.colors.textSecondary,
              style = XDThemeValues.typography.body,
            )
          }

          hSpacer(24.dp)

          Text(
            text = stringResource(R.string.hInfo),
            color = XDThemeValues.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.header,
          )

          hSpacer(12.dp)

          Text(
            text = stringResource(R.string.paretoStandardInfo),
            color = XDThemeValues.colors.textSecondary,
            style = XDThemeValues.typography.body,
          )
        }
      }

      LoadingBar(visible = uiState.loading)

      XDSnackbar(snackbarHostState = releasableSource) {
        // Runs before the dismiss below, so the message is cleared from state as well as from the
        // screen.
        clearUiMessage()
        // dismiss the snackbar that is currently shown, if any
        releasableSource.currentSnackbarData?.dismiss()
      }

      HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = releasableSource,
        onMessage = { clearUiMessage() },
      )
    },
  )

  // Sits outside the Scaffold content, so onResume is hooked up whether or not loading is true.
  ComposableLifecycle(onResume = onResume)
}
