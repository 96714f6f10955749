/*
 * Renders a scrollable screen that describes instant email delivery for a product: a product card,
 * a bulleted list of eligible payment methods and a delivery explanation, all filled from a UI
 * state supplied by the caller. The public screen composable stacks these sections inside a
 * Scaffold with a back toolbar, draws a loading bar over them while the state is loading, and
 * routes state messages to a snackbar host. Clearing a message is delegated to the caller's
 * clearUIMessage callback, both when a message is handled and when the snackbar is dismissed, so
 * the message itself lives in the caller's state. Preview composables feed the sections fixed
 * sample data from DescriptionFragmentDefaults.
 */
package pl.velvirix.feature.product.instant_email_delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import pl.velvirix.feature.product.R
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.AppSnackbarHost
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.Gap
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.darkModeOverlay
import androidx.compose.ui.platform.LocalDensity

import app.text.BULLET
import app.text.SPACE

/**
 * Lays out one product row: a fixed 72x60 dp thumbnail, then the name above the bold price in a
 * column weighted 1f, so that column takes the remaining width and long names wrap beside the
 * image.
 */
@Composable
private fun ProductSection(
    photoUrl: String?,
    name: String,
    price: DeferrableString
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same painter serves as both placeholder and error, so a load in progress and a
        // failed load show the same drawable.
        val placeholder = painterResource(id = R.drawable.product_placeholder)
        AsyncImage(
            model = photoUrl,
            contentDescription = null,
            modifier = Modifier
                .darkModeOverlay(
                    shape = RoundedCornerShape(XDThemeValues.radius.regular),
                    bordered = false
                )
                .size(width = 72.dp, height = 60.dp),
            placeholder = placeholder,
            error = placeholder
        )
        Gap(8.dp)
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = name,
                style = AppTheme.typography.h6Medium,
                color = AppTheme.colors.contentPrimary
            )
            Gap(4.dp)
            // The price is resolved against the current Context during composition, which is why
            // it arrives as a DeferrableString rather than plain text.
            Text(
                text = price.resolve(LocalContext.current),
                style = AppTheme.typography.h6Medium,
                color = AppTheme.colors.contentPrimary,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Previews the product row with no photo URL and sample name and price.
 */
@Composable
@MethodMarkerSecondary
private fun ProductSectionPreview() {
    ProductSection(photoUrl = null, name = "Szamszung S69", price = DescriptionFragmentDefaults.getDefaultPrice())
}

/**
 * Shows a bold title, then each payment string as its own paragraph prefixed by space, bullet,
 * space, followed by description and note texts; an empty list yields no bullet lines but the
 * surrounding texts still show.
 */
@Composable
private fun PaymentsSection(payments: List<String>) {
    val textMeasurer = rememberTextMeasurer()
    val bulletPoint = String.SPACE + String.BULLET + String.SPACE
    val textStyle = AppTheme.typography.h6Medium
    // Width of the bullet prefix, used as a hanging indent so wrapped lines align with the item text.
    val bulletPointWidth = remember(textMeasurer) {
        // The width is in pixels and is measured with the same textStyle the list is drawn with,
        // so the indent matches the rendered prefix.
        textMeasurer.measure(bulletPoint, textStyle).size.width
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.payments_title),
            style = AppTheme.typography.heading,
            color = AppTheme.colors.contentPrimary,
            fontWeight = FontWeight.Bold
        )
        Gap(8.dp)
        val paymentsText = buildAnnotatedString {
            for (payment in payments) {
                // Each payment is wrapped in its own ParagraphStyle, which starts a new paragraph
                // without an explicit newline; restLine indents only wrapped lines, so they line
                // up after the bullet. The pixel width becomes sp through the current density, for
                // example 24 px at density 2.0 and font scale 1.0 gives 12 sp.
                withStyle(ParagraphStyle(textIndent = TextIndent(restLine = with(LocalDensity.current) { bulletPointWidth.toSp() }))) {
                    append(bulletPoint)
                    append(payment)
                }
            }
        }
        Text(
            text = paymentsText,
            style = textStyle,
            color = AppTheme.colors.contentPrimary,
        )
        Gap(8.dp)
        Text(
            text = stringResource(id = R.string.payments_description),
            style = AppTheme.typography.h6Medium,
            color = AppTheme.colors.contentPrimary,
        )
        Gap(8.dp)
        Text(
            text = stringResource(id = R.string.payments_note),
            style = AppTheme.typography.h6Medium,
            color = AppTheme.colors.contentPrimary,
        )
    }
}

@Composable
@MethodMarkerSecondary
private fun PaymentsSectionPreview() {
    // Previews the payment list with the default eligible payments.
    PaymentsSection(payments = DescriptionFragmentDefaults.getEligiblePayments())
}

/**
 * Shows fixed delivery title, description and note from string resources; it takes no input.
 */
@Composable
@MethodMarkerSecondary
private fun DeliverySection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.delivery_title),
            style = AppTheme.typography.heading,
            color = AppTheme.colors.contentPrimary,
            fontWeight = FontWeight.Bold
        )
        Gap(8.dp)
        Text(
            text = stringResource(id = R.string.delivery_description),
            style = AppTheme.typography.h6Medium,
            color = AppTheme.colors.contentPrimary,
        )
        Gap(8.dp)
        Text(
            text = stringResource(id = R.string.delivery_note),
            style = AppTheme.typography.h6Medium,
            color = AppTheme.colors.contentPrimary,
        )
    }
}

/**
 * The caller owns the state and the callbacks; this composable only reads uiState and reports
 * back-navigation and message clearing.
 */
@Composable
fun ProductInstantEmailDeliveryDescriptionScreen(
    uiState: ProductInstantEmailDeliveryDescriptionUIState,
    onToolbarNavigationIconClick: () -> Unit,
    clearUIMessage: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions, so a snackbar that is showing
    // survives state updates.
    val snackbarState = remember { SnackbarHostState() }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbar(
                title = stringResource(id = R.string.instant_email_delivery_title),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(
                    onClick = onToolbarNavigationIconClick
                )
            )
        },
        containerColor = AppTheme.colors.screenBackground
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            ProductSection(
                photoUrl = uiState.productPhotoUrl,
                name = uiState.productName,
                price = uiState.productPrice
            )
            // The section backgrounds differ from the Scaffold's screenBackground, so these 16 dp
            // and 2 dp gaps show as visible separators between sections.
            Gap(16.dp)
            PaymentsSection(payments = uiState.eligiblePayments)
            Gap(2.dp)
            DeliverySection()
        }
        // The loading bar is emitted after the column in the same content slot, so it draws over
        // the sections, and the padding keeps it below the toolbar.
        LoadingBar(
            visible = uiState.loading,
            modifier = Modifier.padding(paddingValues)
        )
    }
    // Clears the message in state first, then dismisses the current snackbar; currentSnackbarData
    // is null when nothing is shown, and the ?. call then does nothing.
    val dismiss: () -> Unit = {
        clearUIMessage.invoke()
        snackbarState.currentSnackbarData?.dismiss()
    }
    AppSnackbarHost(
        snackbarHostState = snackbarState,
        onDismiss = dismiss,
    )
    // Passes the state message to the shared snackbar host, and clears it through the caller's
    // callback once HandleMessage reports it.
    HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarState,
        onMessage = { clearUIMessage.invoke() }
    )
}

/**
 * Previews the full screen with sample product data, no photo, no message and the loading bar
 * hidden.
 */
@Composable
@MethodMarkerSecondary
private fun ProductInstantEmailDeliveryDescriptionScreenPreview() {
    ProductInstantEmailDeliveryDescriptionScreen(
        uiState = ProductInstantEmailDeliveryDescriptionUIState(
            productName = "Szamszung S69",
            productPrice = DescriptionFragmentDefaults.getDefaultPrice(),
            eligiblePayments = DescriptionFragmentDefaults.getEligiblePayments(),
            uiMessage = null,
            loading = false,
            productPhotoUrl = null
        ),
        onToolbarNavigationIconClick = {},
        clearUIMessage = {}
    )
}
