/*
 * Renders a list of promotion cards under a toolbar that shows the screen title and an optional
 * promotion count, with a loading bar and a snackbar layered on top. All data, including the flags
 * for expanded cards, expanded regulations and a copied promo code, comes from
 * ProductPromotionsUIState, and every tap is passed out through a callback, so the UI changes only
 * when the caller updates that state. The one local action is copying a promo code to the
 * clipboard. Each card also keeps one local flag that records whether its collapsed regulations
 * text overflows, and that flag decides whether the regulations block can be tapped. UI messages
 * go to a shared snackbar host and are cleared through clearUIMessage.
 */
package pl.velvirix.feature.product_promotions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.util.dpToComposePx
import coil3.compose.AsyncImage
import resources.R
import app.text.space

/**
 * Stateless screen: it reads only uiState and forwards the per-promotion callbacks unchanged to
 * each card.
 */
@Composable
fun ProductPromotionsScreen(
    uiState: ProductPromotionsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onPromotionHeaderClick: (ProductPromotionsUIState.Promotion) -> Unit,
    onPromotionButtonClick: (ProductPromotionsUIState.Promotion) -> Unit,
    onPromotionRegulationsClick: (ProductPromotionsUIState.Promotion) -> Unit,
    onPromoCodeClick: (promoCode: String) -> Unit,
    clearUIMessage: () -> Unit
) {
    // Remembered so the same host survives recomposition; XDSnackbar and HandleMessage both use
    // this one instance.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        topBar = {
            BaseToolbar(
                content = {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = buildAnnotatedString {
                                // The trailing space sits inside the bold span, so the title and
                                // the count are separated even though only the title is bold.
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(stringResource(R.string.product_promotions_title))
                                    append(String.space())
                                }
                                // When the count is null, the secondary-coloured segment is left
                                // out and the toolbar shows only the bold title and its trailing
                                // space.
                                uiState.toolbarPromotionsCount?.let {
                                    withStyle(SpanStyle(color = XDThemeValues.colors.textSecondary)) {
                                        append(stringResource(R.string.product_promotions_count, uiState.toolbarPromotionsCount))
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            color = XDThemeValues.colors.toolbarContent,
                            style = XDThemeValues.typography.title
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(
                    onClick = onToolbarNavigationIconClick
                )
            )
        },
        containerColor = XDThemeValues.colors.background,
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Each promotion becomes one card in list order, and the list's 4.dp spacing
                // separates the cards.
                items(
                    items = uiState.promotions
                ) { promotion ->
                    Promotion(
                        promotion = promotion,
                        onPromotionHeaderClick = onPromotionHeaderClick,
                        onPromotionButtonClick = onPromotionButtonClick,
                        onPromotionRegulationsClick = onPromotionRegulationsClick,
                        onPromoCodeClick = onPromoCodeClick
                    )
                }
            }

            LoadingBar(visible = uiState.loading, modifier = Modifier.padding(paddingValues))
        }
    )

    // On dismiss, the message is first cleared from the UI state, and then the snackbar currently
    // shown, if any, is dismissed.
    XDSnackbar(
        snackbarHostState = snackbarHostState,
        onDismiss = {
            clearUIMessage()
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    )

    // The current uiMessage is handed over together with the shared host, and clearUIMessage runs
    // from the onMessage callback.
    HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarHostState,
        onMessage = { clearUIMessage() }
    )
}

/**
 * One card has a header row that is always visible and a body that is shown only while
 * promotion.isExpanded is true. The card keeps no expansion state of its own.
 */
@Composable
private fun Promotion(
    promotion: ProductPromotionsUIState.Promotion,
    onPromotionHeaderClick: (ProductPromotionsUIState.Promotion) -> Unit,
    onPromotionButtonClick: (ProductPromotionsUIState.Promotion) -> Unit,
    onPromotionRegulationsClick: (ProductPromotionsUIState.Promotion) -> Unit,
    onPromoCodeClick: (promoCode: String) -> Unit
) {
    // The same shape is used for both the background and the clip, so the white fill and the
    // header ripple share the rounded corners.
    val shape = RoundedCornerShape(XDThemeValues.radius.large)
    // One painter serves as both placeholder and error image for the header icon and the
    // description image.
    val placeholder = painterResource(R.drawable.product_promotion_placeholder)
    // Read during composition because the click lambdas below cannot read composition locals
    // themselves.
    val clipboard = LocalClipboardManager.current
    // Set once the collapsed regulations text does not fit in its line limit
    var hasRegulationsOverflow by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDThemeValues.colors.white, shape)
            .clip(shape)
    ) {
        // Tapping the header only reports the promotion; the arrow and the body react once the
        // caller flips isExpanded.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithRipple(onClick = {
                    onPromotionHeaderClick(promotion)
                })
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 20.dp,
                    bottom = 16.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = promotion.imageUrl,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                placeholder = placeholder,
                error = placeholder
            )

            XDSpacer(12.dp)

            // weight(1f) gives the text column all remaining width, which keeps the arrow icon
            // pinned to the end of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = promotion.title,
                    color = XDThemeValues.colors.textPrimary,
                    style = XDThemeValues.typography.title,
                )

                Text(
                    text = promotion.subtitle,
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.subtitle,
                )
            }

            XDSpacer(8.dp)

            // The arrow points up while expanded and down while collapsed.
            XDIcon(
                icon = if (promotion.isExpanded) XDResources.Icon.ArrowUp20 else XDResources.Icon.ArrowDown20,
                tint = XDThemeValues.colorPalette.black.color900
            )
        }

        // Expanding from the top and shrinking toward it makes the body unfold downward beneath
        // the header.
        AnimatedVisibility(
            visible = promotion.isExpanded,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp,
                        end = 24.dp,
                        bottom = 24.dp
                    )
            ) {
                // The description is parsed as HTML, and links in it are drawn underlined.
                promotion.description?.let {
                    Text(
                        text = AnnotatedString.fromHtml(
                            it,
                            linkStyles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline))
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        color = XDThemeValues.colorPalette.black.color900,
                        style = XDThemeValues.typography.title,
                    )
                }

                // The gap appears only when a description and at least one step are both present;
                // a description with an empty or null steps list gets no extra space.
                if (promotion.description != null && !promotion.steps.isNullOrEmpty()) {
                    XDSpacer(16.dp)
                }

                // Steps are numbered from 1 through the format string. TextIndent uses 8.sp for
                // the first line and 22.sp for wrapped lines, so continuation lines start further
                // in than the first line.
                promotion.steps?.let { steps ->
                    steps.forEachIndexed { index, step ->
                        Text(
                            text = stringResource(R.string.product_promotion_step, index + 1, step),
                            modifier = Modifier.fillMaxWidth(),
                            color = XDThemeValues.colorPalette.black.color900,
                            style = XDThemeValues.typography.title.copy(
                                textIndent = TextIndent(8.sp, 22.sp)
                            ),
                        )

                        // The pair holds the code first and a 1-based step number second. With
                        // second = 2, the code box appears under the second step; a number outside
                        // 1..steps.size never matches, so the code is not shown.
                        if (promotion.promoCodeWithStepIndex != null && promotion.promoCodeWithStepIndex.second == index + 1) {
                            val promoCode = promotion.promoCodeWithStepIndex.first
                            val cornerRadius = XDThemeValues.radius.small
                            // drawBehind works in pixels, so the radius, stroke width and dash
                            // length are converted from dp in advance.
                            val cornerRadiusPx = cornerRadius.dpToComposePx()
                            val strokeWidthPx = 1.dp.dpToComposePx()
                            // The border turns to the accent colour once the caller marks the code
                            // as copied.
                            val borderColor = if (promotion.isPromoCodeCopied) {
                                XDThemeValues.colors.accent
                            } else {
                                XDThemeValues.colors.border
                            }
                            // Used for both dash and gap, so the border alternates 4.dp of line
                            // with 4.dp of space.
                            val dashLengthPx = 4.dp.dpToComposePx()

                            XDSpacer(4.dp)

                            // The modifier order matters. drawBehind comes before the padding, so
                            // the border covers the padded area; clip comes before the clickable,
                            // so the ripple stays inside the rounded corners. A tap copies the
                            // code to the clipboard and then reports it.
                            Row(
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    // Dashed rounded border around the promo code
                                    .drawBehind {
                                        // A stroke is centred on its path, so the rectangle is
                                        // inset by half the stroke on every side. For example, a
                                        // 2px stroke gets a 1px offset and a size 2px smaller in
                                        // each dimension, which keeps the whole line inside the
                                        // row.
                                        drawRoundRect(
                                            color = borderColor,
                                            topLeft = Offset(strokeWidthPx / 2, strokeWidthPx / 2),
                                            size = Size(size.width - strokeWidthPx, size.height - strokeWidthPx),
                                            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                                            style = Stroke(
                                                width = strokeWidthPx,
                                                pathEffect = PathEffect.dashPathEffect(
                                                    floatArrayOf(dashLengthPx, dashLengthPx)
                                                )
                                            )
                                        )
                                    }
                                    .clip(RoundedCornerShape(cornerRadius))
                                    .clickableWithRipple(onClick = {
                                        clipboard.setText(AnnotatedString(promoCode))
                                        onPromoCodeClick(promoCode)
                                    })
                                    .padding(horizontal = 6.dp, vertical = 2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The copy icon switches to a check mark while isPromoCodeCopied
                                // is true.
                                XDIcon(
                                    icon = if (promotion.isPromoCodeCopied) XDResources.Icon.CheckTiny20 else XDResources.Icon.Copy20,
                                    tint = XDThemeValues.colors.accent
                                )

                                XDSpacer(4.dp)

                                Text(
                                    text = promoCode,
                                    color = XDThemeValues.colorPalette.black.color900,
                                    style = XDThemeValues.typography.title,
                                )
                            }
                        }

                        // The 8.dp gap goes only between steps, never after the last one.
                        if (index < steps.lastIndex) {
                            XDSpacer(8.dp)
                        }
                    }
                }

                // Only the label is used here; the button passes the whole promotion back, so the
                // caller handles the link.
                promotion.buttonLabelAndLink?.let { (buttonText, _) ->
                    XDSpacer(16.dp)
                    Box(modifier = Modifier.fillMaxWidth()) {
                        XDButton(
                            text = buttonText,
                            onClick = { onPromotionButtonClick(promotion) },
                            modifier = Modifier.fillMaxWidth(),
                            variant = XDButton.Variant.Secondary,
                            iconPosition = XDButton.IconPosition.Right,
                            icon = XDResources.Icon.ArrowRight24
                        )
                    }
                }

                // A fixed gap separates the regulations from whatever came before them.
                XDSpacer(12.dp)

                // The block can be tapped only when the collapsed text has been found to overflow.
                // Otherwise it is a plain column with no click or ripple. animateContentSize
                // animates the height change when maxLines switches.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (hasRegulationsOverflow) {
                                Modifier.clickableWithRipple(onClick = { onPromotionRegulationsClick(promotion) })
                            } else {
                                Modifier
                            }
                        )
                        .animateContentSize()
                ) {
                    // The regulations are parsed as HTML and limited to two ellipsized lines
                    // unless the caller has expanded them.
                    Text(
                        text = AnnotatedString.fromHtml(
                            promotion.regulations,
                            linkStyles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline))
                        ),
                        color = XDThemeValues.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (promotion.areRegulationsExpanded) Int.MAX_VALUE else 2,
                        onTextLayout = { textLayoutResult ->
                            if (!promotion.areRegulationsExpanded) {
                                // The flag is updated only while collapsed. An expanded layout has
                                // no visual overflow, and measuring it would reset the flag to
                                // false and hide the collapse label and the click target.
                                hasRegulationsOverflow = textLayoutResult.hasVisualOverflow
                            }
                        },
                        style = XDThemeValues.typography.caption,
                    )

                    // The label reads as collapse or expand depending on the caller's
                    // areRegulationsExpanded flag, and it shows only while the overflow flag is
                    // set.
                    if (hasRegulationsOverflow) {
                        Text(
                            text = stringResource(
                                if (promotion.areRegulationsExpanded) {
                                    R.string.product_promotion_regulations_collapse
                                } else {
                                    R.string.product_promotion_regulations_expand
                                }
                            ),
                            color = XDThemeValues.colors.textSecondary,
                            textDecoration = TextDecoration.Underline,
                            style = XDThemeValues.typography.caption,
                        )
                    }
                }

                // The optional description image fills the card's width at a 16:9 ratio and uses
                // the shared placeholder while loading or on error.
                promotion.descriptionImageUrl?.let {
                    XDSpacer(16.dp)
                    AsyncImage(
                        model = promotion.descriptionImageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f),
                        placeholder = placeholder,
                        error = placeholder
                    )
                }
            }
        }
    }
}
