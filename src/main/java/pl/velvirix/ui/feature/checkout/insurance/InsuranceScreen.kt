/*
 * Renders the insurance offer step of checkout: a product summary, a list of offer items, a bottom
 * bar to go back or confirm, a snackbar and a popup menu, all driven by InsuranceUiState and
 * reported back through callbacks. Data flows one way, with the state coming in and user actions
 * leaving as lambdas, except for two pieces of local state. The header button's window position
 * and size are recorded on layout, combined into popup menu coordinates and passed out when that
 * button is clicked. One-shot commands in the state are acted on during composition and then
 * acknowledged through onCommandHandled, and a ShowPopupMenu command is kept locally so the menu
 * stays open after the command is cleared. InsuranceDetailsSkeleton stands in for the offer list
 * until items are available.
 */
package pl.velvirix.ui.feature.checkout.insurance

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import com.google.accompanist.placeholder.placeholder
import pl.velvirix.R
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.PopupMenuNavigation
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.insurance.InsuranceDefaultVariant
import pl.velvirix.lib_composables.insurance.InsuranceDefaultVariantItem
import pl.velvirix.lib_composables.insurance.InsuranceVariantDetails
import pl.velvirix.lib_composables.insurance.InsuranceVariantDetailsItem
import pl.velvirix.lib_composables.insurance.InsuranceVariantsHeader
import pl.velvirix.lib_composables.insurance.InsuranceVariantsHeaderItem
import pl.velvirix.lib_ui_common.insurance.InsuranceData
import pl.velvirix.lib_ui_common.insurance.SelectedInsuranceData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDPopupMenu
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.util.PopupMenuCoordinates
import pl.velvirix.ui.util.dpToPx
import pl.velvirix.ui.util.pxToDp

@Composable
fun InsuranceScreen(
    uiState: InsuranceUiState,
    onToolbarNavigationIconClick: () -> Unit,
    onInsuranceGoBackClick: () -> Unit,
    onInsuranceConfirmClick: () -> Unit,
    clearUiMessage: () -> Unit,
    onSetFragmentResult: (SelectedInsuranceData) -> Unit,
    onCommandHandled: () -> Unit,
    onDefaultVariantClick: () -> Unit,
    onInsuranceVariantsHeaderButtonClick: (PopupMenuCoordinates?) -> Unit,
    onVariantDetailsClick: (InsuranceVariantDetailsItem) -> Unit,
    onAdditionalInfoClick: (InsuranceVariantDetailsItem) -> Unit,
    onExtraCoverageOptionClick: (InsuranceVariantDetailsItem.ExtraCoverage) -> Unit,
    onPopupMenuNavigationItemClick: (PopupMenuNavigationItem) -> Unit,
) {
    // Shared by HandleMessage, which shows uiMessage in it, and XDSnackbarHost, which draws it
    // over the content.
    val snackbarHostState = remember { SnackbarHostState() }
    // Both values stay null until the variants header has been laid out and reported its layout
    // coordinates.
    var headerButtonPosition by remember { mutableStateOf<Offset?>(null) }
    var headerButtonSize by remember { mutableStateOf<IntSize?>(null) }
    val context = LocalContext.current
    // A gap of 4dp converted to pixels, added to the button's y so the anchor sits slightly lower
    // than the button's top edge.
    val offsetY = context.dpToPx(4f)
    // Anchor of the popup menu, placed a little below the header button
    val popupMenuCoordinates by remember {
        // Recomputed only when the position or size state changes, not on every recomposition.
        // Example: a button at window position (300.7, 120.2) with size 80x40 and an offsetY of 12
        // px gives coordinates (300, 132, 80, 40), because toInt truncates the fractions.
        derivedStateOf {
            val position = headerButtonPosition
            val size = headerButtonSize
            if (position != null && size != null) {
                PopupMenuCoordinates(
                    position.x.toInt(),
                    position.y.toInt() + offsetY,
                    size.width,
                    size.height,
                )
            } else {
                // Either value can still be missing before the first layout pass, so a click at
                // that moment sends null coordinates to onInsuranceVariantsHeaderButtonClick.
                null
            }
        }
    }
    // Holds the last ShowPopupMenu event locally, because the command itself is cleared from
    // uiState right after it is handled.
    var popupMenu by remember { mutableStateOf<InsuranceViewModel.UiEvent.ShowPopupMenu?>(null) }

    Scaffold(
        topBar = {
            TitledToolbarDefault(
                stringResource(R.string.insurance_toolbar_title),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
            )
        },
        bottomBar = {
            if (!uiState.items.isNullOrEmpty()) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    XDDivider()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(XDThemeValues.colors.surface)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This button keeps its content width, and the confirm button's
                        // fillMaxWidth then takes whatever width the Row has left.
                        XDButton(
                            text = stringResource(R.string.insurance_go_back),
                            onClick = onInsuranceGoBackClick,
                            variant = XDButton.Variant.Invisible,
                            size = XDButton.Size.L,
                            iconPosition = XDButton.IconPosition.Left,
                            icon = XDResources.Icon.ArrowLeft24,
                        )
                        XDSpacer(8.dp)
                        XDButton(
                            text = stringResource(R.string.insurance_confirm),
                            onClick = onInsuranceConfirmClick,
                            modifier = Modifier.fillMaxWidth(),
                            size = XDButton.Size.L,
                        )
                    }
                }
            }
        },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Placeholders also stay visible after loading ends if productData is still null.
                val isLoading = uiState.loading || uiState.productData == null
                val placeholderColor = XDThemeValues.colors.placeholder
                val placeholderShape = RoundedCornerShape(XDThemeValues.radius.small)
                // The empty strings and null price are only shown under the placeholder while
                // isLoading is true.
                BasicProductInfo(
                    BasicProductInfoItem(
                        productName = uiState.productData?.productName ?: "",
                        productPhotoUrl = uiState.productData?.productPhotoUrl ?: "",
                        productPrice = uiState.productData?.productPrice,
                        showPlaceholder = isLoading,
                    ),
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    placeholderColor,
                    placeholderShape,
                )
                XDSpacer(14.dp)
                // While loading, the title gets a fixed 200dp width so the placeholder block has a
                // predictable size.
                Text(
                    text = stringResource(R.string.insurance_choose_an_offer),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .then(if (isLoading) Modifier.width(200.dp) else Modifier)
                        .placeholder(visible = isLoading, color = placeholderColor, shape = placeholderShape),
                    style = XDThemeValues.typography.subtitle.copy(
                        color = XDThemeValues.colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                    ),
                )
                XDSpacer(16.dp)
                // The skeleton is shown while loading, and also after loading if items is null or
                // empty.
                if (!uiState.loading && !uiState.items.isNullOrEmpty()) {
                    // A 12dp spacer goes between consecutive items but not after the last one, so
                    // five items get four gaps.
                    uiState.items.forEachIndexed { index, item ->
                        when (item) {
                            is InsuranceDefaultVariantItem -> InsuranceDefaultVariant(
                                item,
                                onDefaultVariantClick,
                                Modifier.padding(horizontal = 16.dp),
                            )

                            is InsuranceVariantDetailsItem -> InsuranceVariantDetails(
                                item,
                                onVariantDetailsClick,
                                onAdditionalInfoClick,
                                onExtraCoverageOptionClick,
                                Modifier.padding(horizontal = 16.dp),
                            )

                            is InsuranceVariantsHeaderItem -> InsuranceVariantsHeader(
                                item,
                                { onInsuranceVariantsHeaderButtonClick(popupMenuCoordinates) },
                                {
                                    // Runs on each layout pass of the header, so
                                    // popupMenuCoordinates follows the button as the column
                                    // scrolls or resizes.
                                    headerButtonPosition = it.positionInWindow()
                                    headerButtonSize = it.size
                                },
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                            )

                            else -> Unit
                        }
                        // Skipping the gap after the last item leaves the final 16dp spacer as the
                        // only bottom margin.
                        if (index < uiState.items.lastIndex) {
                            XDSpacer(12.dp)
                        }
                    }
                } else {
                    InsuranceDetailsSkeleton()
                }
                XDSpacer(16.dp)
            }
            // Dismissing clears the message in state before closing the visible snackbar, so
            // HandleMessage does not show the same message again.
            XDSnackbarHost(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    clearUiMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                },
            )
        }
        // Drawn on top of the content whenever uiState.loading is true, independent of the
        // skeleton and placeholders.
        LoadingBar(uiState.loading)
        // clearUiMessage is passed on so that the message is removed from state once it has been
        // handled.
        HandleMessage(uiState.uiMessage, snackbarHostState) { clearUiMessage() }
        // The command is acted on during composition and then acknowledged, so the state can drop
        // it. Until it is cleared, every recomposition would act on it again.
        if (uiState.command != null) {
            when (val command = uiState.command) {
                is InsuranceViewModel.UiEvent.SetFragmentResult -> onSetFragmentResult(command.selectedInsuranceData)
                is InsuranceViewModel.UiEvent.ShowPopupMenu -> popupMenu = command
                // This is the only route by which the view model closes the menu; the popup's own
                // onDismiss resets the local state without going through a command.
                InsuranceViewModel.UiEvent.DismissPopupMenu -> popupMenu = null
                else -> Unit
            }
            // Called for every non-null command, including types the when block ignores, so an
            // unknown command is still cleared.
            onCommandHandled()
        }
    }

    // A local val is needed because popupMenu is a delegated var and cannot be smart-cast after
    // the null check.
    val menu = popupMenu
    if (menu != null) {
        // Places the popup right-aligned with the anchor and just below it
        val positionProvider = object : PopupPositionProvider {
            // anchorBounds is ignored; the position comes only from the menu coordinates carried
            // by the event. The right edge of the popup lines up with the right edge of the
            // anchor, and its top sits at the anchor's bottom. Example: menuX 300, menuWidth 80
            // and a popup 350 wide give x = 300 - 350 + 80 = 30; menuY 132 and menuHeight 40 give
            // y = 172.
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                val coordinates = menu.menuCoordinates
                // Without coordinates the popup is placed at the window origin.
                return coordinates?.let {
                    IntOffset(it.menuX - popupContentSize.width + it.menuWidth, it.menuY + it.menuHeight)
                }.orDefault(IntOffset.Zero)
            }
        }
        // The anchor width is stored in pixels and converted to dp so that it can size the menu
        // column.
        val anchorWidth = menu.menuCoordinates?.menuWidth?.let { context.pxToDp(it).dp }
        // Closing from outside only resets the local state, and the view model is not notified.
        XDPopupMenu(
            positionProvider = positionProvider,
            onDismiss = { popupMenu = null },
            cornerRadius = 12.dp,
        ) {
            // The menu is 32dp wider than the anchor, so a 60dp button gives a 92dp column. When
            // there are no coordinates, it falls back to 170dp.
            Column(Modifier.width(anchorWidth?.let { it + 32.dp }.orDefault(170.dp))) {
                // Each row reports its own item. This screen closes the menu only through
                // onDismiss or a DismissPopupMenu command, never directly on a row click.
                menu.items.forEach { item ->
                    PopupMenuNavigation(item, { onPopupMenuNavigationItemClick(item) }, 6.dp)
                }
            }
        }
    }
}

/**
 * Draws a bordered card outline filled with placeholder blocks: a 212dp heading bar, three pairs
 * of body lines, a 64dp block and a bar of small-button height, with the last two inset by 74dp on
 * each side.
 */
@MethodMarker
@Composable
private fun InsuranceDetailsSkeleton() {
    val placeholderColor = XDThemeValues.colors.placeholder
    val placeholderShape = RoundedCornerShape(XDThemeValues.radius.small)
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .border(
                XDThemeValues.borderWidth.regular,
                XDThemeValues.colors.border,
                RoundedCornerShape(XDThemeValues.radius.medium),
            )
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // The empty text still measures one line at the heading style's height, which gives the
        // placeholder its height.
        Text(
            text = "",
            modifier = Modifier
                .width(212.dp)
                .placeholder(visible = true, color = placeholderColor, shape = placeholderShape),
            style = XDThemeValues.typography.heading,
        )
        XDSpacer(24.dp)
        repeat(3) { index ->
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = true, color = placeholderColor, shape = placeholderShape),
                style = XDThemeValues.typography.body,
            )
            XDSpacer(8.dp)
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = true, color = placeholderColor, shape = placeholderShape),
                style = XDThemeValues.typography.body,
            )
            if (index < 2) {
                XDSpacer(16.dp)
            }
        }
        XDSpacer(28.dp)
        // Padding is applied before height here, while the next Box sets height first. Both leave
        // the block inset by 74dp on each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 74.dp)
                .height(64.dp)
                .placeholder(
                    visible = true,
                    color = placeholderColor,
                    shape = RoundedCornerShape(XDThemeValues.radius.medium),
                )
        )
        XDSpacer(12.dp)
        // The bar's height comes from XDButton.Size.S, so the placeholder matches the footprint of
        // a small button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(XDButton.Size.S.height)
                .padding(horizontal = 74.dp)
                .placeholder(visible = true, color = placeholderColor, shape = placeholderShape)
        )
    }
}

/**
 * Builds the same layout as InsuranceDetailsSkeleton, with the same sizes, spacings and
 * placeholder styling.
 */
@MethodMarker
@Composable
private fun InsuranceDetailsSkeletonPreview() {
    val placeholderColor = XDThemeValues.colors.placeholder
    val placeholderShape = RoundedCornerShape(XDThemeValues.radius.small)
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .border(
                XDThemeValues.borderWidth.regular,
                XDThemeValues.colors.border,
                RoundedCornerShape(XDThemeValues.radius.medium),
            )
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Text(
            text = "",
            modifier = Modifier
                .width(212.dp)
                .placeholder(visible = true, color = placeholderColor, shape = placeholderShape),
            style = XDThemeValues.typography.heading,
        )
        XDSpacer(24.dp)
        repeat(3) { index ->
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = true, color = placeholderColor, shape = placeholderShape),
                style = XDThemeValues.typography.body,
            )
            XDSpacer(8.dp)
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = true, color = placeholderColor, shape = placeholderShape),
                style = XDThemeValues.typography.body,
            )
            if (index < 2) {
                XDSpacer(16.dp)
            }
        }
        XDSpacer(28.dp)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 74.dp)
                .height(64.dp)
                .placeholder(
                    visible = true,
                    color = placeholderColor,
                    shape = RoundedCornerShape(XDThemeValues.radius.medium),
                )
        )
        XDSpacer(12.dp)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(XDButton.Size.S.height)
                .padding(horizontal = 74.dp)
                .placeholder(visible = true, color = placeholderColor, shape = placeholderShape)
        )
    }
}

/**
 * Composes the whole screen with a fixed sample state and no-op callbacks. The sample holds
 * product data, two variants headers of different types, a default variant and three variant
 * detail items; one of these uses checkbox selection and one carries an extra coverage option.
 */
@MethodMarkerSecondary
@Composable
private fun InsuranceScreenPreview() {
    // One company value is reused by every sample variant.
    val company = InsuranceVariantDetailsItem.InsuranceCompany.Warta
    InsuranceScreen(
        uiState = InsuranceUiState(
            InsuranceUiState.ProductData("Product", null, "123zł".toDeferrableString()),
            listOf(
                InsuranceVariantsHeaderItem(
                    InsuranceVariantsHeaderItem.VariantsType.Basic,
                    "Płatność jednorazowa".toDeferrableString(),
                ),
                InsuranceDefaultVariantItem(false),
                InsuranceVariantDetailsItem(
                    "Basic variant 1",
                    company,
                    false,
                    listOf(
                        "description1".toDeferrableString(),
                        "description2".toDeferrableString(),
                        "description3".toDeferrableString(),
                    ),
                    "12,34 zł".toDeferrableString(),
                    "1,23 zł".toDeferrableString(),
                    InsuranceVariantDetailsItem.PriceDescriptionVariant.DailyPrice,
                    InsuranceVariantDetailsItem.SelectionType.Radio,
                    emptyList(),
                    InsuranceData.CompanyData.VariantData.empty,
                    "documentLink",
                    24,
                    true,
                    false,
                ),
                InsuranceVariantDetailsItem(
                    "Basic variant 2",
                    company,
                    true,
                    listOf(
                        "description1".toDeferrableString(),
                        "description2".toDeferrableString(),
                        "description3".toDeferrableString(),
                    ),
                    "23,45 zł".toDeferrableString(),
                    "2,34 zł".toDeferrableString(),
                    InsuranceVariantDetailsItem.PriceDescriptionVariant.DailyPrice,
                    InsuranceVariantDetailsItem.SelectionType.Radio,
                    listOf(
                        InsuranceVariantDetailsItem.ExtraCoverage(
                            false,
                            "+ 2 zł".toDeferrableString(),
                            null,
                            InsuranceVariantDetailsItem.PriceDescriptionVariant.NumberOfTranches,
                            listOf(
                                "description1".toDeferrableString(),
                                "description2".toDeferrableString(),
                                "description3".toDeferrableString(),
                            ),
                            InsuranceData.CompanyData.VariantData.empty,
                            InsuranceData.CompanyData.ExtraCoverageData.empty,
                            true,
                        )
                    ),
                    InsuranceData.CompanyData.VariantData.empty,
                    "documentLink",
                    24,
                    true,
                    false,
                ),
                InsuranceVariantsHeaderItem(
                    InsuranceVariantsHeaderItem.VariantsType.Other,
                    "Płatność jednorazowa".toDeferrableString(),
                ),
                InsuranceVariantDetailsItem(
                    "Basic variant 1",
                    company,
                    false,
                    listOf(
                        "description1".toDeferrableString(),
                        "description2".toDeferrableString(),
                        "description3".toDeferrableString(),
                    ),
                    "34,56 zł".toDeferrableString(),
                    "3,45 zł".toDeferrableString(),
                    InsuranceVariantDetailsItem.PriceDescriptionVariant.DailyPrice,
                    InsuranceVariantDetailsItem.SelectionType.Checkbox,
                    emptyList(),
                    InsuranceData.CompanyData.VariantData.empty,
                    "documentLink",
                    24,
                    false,
                    false,
                ),
            ),
            false,
            null,
            null,
        ),
        onToolbarNavigationIconClick = {},
        onInsuranceGoBackClick = {},
        onInsuranceConfirmClick = {},
        clearUiMessage = {},
        onSetFragmentResult = {},
        onCommandHandled = {},
        onDefaultVariantClick = {},
        onInsuranceVariantsHeaderButtonClick = {},
        onVariantDetailsClick = {},
        onAdditionalInfoClick = {},
        onExtraCoverageOptionClick = {},
        onPopupMenuNavigationItemClick = {},
    )
}
