/*
 * Draws one payment option card for checkout, and a toggle row for the group of options that can't
 * be used, with previews of each case. Payment first lays out a header: a title, an optional
 * free-installments badge, a price or a reason line, and a picture. Below it come extra sections
 * picked by subtype and by the selected and disabled flags: the installment plan, an HTML
 * description box, an add-gift-card button, and bank selection. Nothing here holds state; every
 * click goes out through a callback, and the caller must pass back an updated item before the card
 * changes.
 */
package pl.velvirix.ui.feature.checkout.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.BankChannelCode
import pl.velvirix.lib_ui_common.HtmlText
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.util.PhotoUrlTemplateSize
import pl.velvirix.lib_ui_common.util.obtainPictureUrl
import pl.velvirix.lib_ui_common.util.obtainUrl
import pl.velvirix.lib_ui_common.util.pictureUrlForSize
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.XDPreviews
import pl.velvirix.ui.imageFrame

/**
 * Card for a single option. onClick fires only when item.clickable is true and receives the same
 * item. The other three callbacks are handed straight to buttons that appear only for the matching
 * subtype and state. keepPictureColors turns off the greyscale that unselected pictures otherwise
 * get, and contentPadding insets all content from the card edge.
 */
@Composable
fun Payment(
    item: PaymentOption,
    onClick: (PaymentOption) -> Unit,
    onInstallmentOptionChangeClick: () -> Unit,
    onAddGiftCardClick: () -> Unit,
    onSelectBankClick: () -> Unit,
    keepPictureColors: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: Dp = 12.dp,
) {
    // One shape is shared by the card background, the selection border, the clip and the framed
    // inner rows, so all their corners match.
    val shape = RoundedCornerShape(XDTheme.radius.medium)
    // Reading testTag into a local once lets the null check smart-cast it; with no tag the
    // modifier chain gets an empty Modifier.
    val testTag = item.testTag
    // Modifier order matters here: clip comes before clickableWithRipple so the ripple stays
    // inside the rounded corners, and padding comes last so the whole card, padding included, is
    // the touch target.
    Column(
        modifier = modifier
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
            .background(XDTheme.colors.surface, shape)
            .then(
                if (item.selected) {
                    // Only a selected card gets a border; an unselected card is outlined by its
                    // surface color alone.
                    Modifier.border(XDThemeValues.borderWidth.medium, XDTheme.colors.textPrimary, shape)
                } else {
                    Modifier
                },
            )
            .clip(shape)
            .then(
                if (item.clickable) {
                    // A card that isn't clickable gets no click handler at all, not a handler that
                    // does nothing.
                    Modifier.clickableWithRipple(onClick = { onClick(item) })
                } else {
                    Modifier
                },
            )
            .padding(contentPadding),
    ) {
        // The context resolves deferred strings such as cost and builds the Coil image requests
        // below.
        val context = LocalContext.current
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the text column all the width left over, so the picture on the
            // right keeps its own size.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Simple and BankTransfer show the name they carry, while Installment and
                    // GiftCard use fixed string resources. The when has no else, so a new
                    // PaymentOption subtype will not compile until it gets a branch here.
                    val title = when (item) {
                        is PaymentOption.Simple -> item.name
                        is PaymentOption.Installment -> stringResource(R.string.label_payment_installments)
                        is PaymentOption.GiftCard -> stringResource(R.string.label_payment_gift_card)
                        is PaymentOption.BankTransfer -> item.name
                    }
                    // A disabled option greys its title but keeps its layout.
                    Text(
                        text = title,
                        color = if (item.disabled) XDTheme.colors.textDisabled else XDTheme.colors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The 8dp gap is placed whether or not a badge follows it.
                    Spacer(8.dp)
                    // The safe cast gives null for every subtype but Installment, so only
                    // installment options can show the free-installments badge.
                    if ((item as? PaymentOption.Installment)?.showFreeInstallmentBadge.booleanOrFalse()) {
                        InfoBadge(
                            text = stringResource(R.string.label_payment_installments_free),
                            size = XDInfoBadge.Size.S,
                            variant = XDInfoBadge.Variant.Filled,
                            palette = XDInfoBadge.Palette.Success,
                        )
                    }
                }
                // A gift card has no price line, so its header is the title alone.
                if (item !is PaymentOption.GiftCard) {
                    Spacer(2.dp)
                    // A disabled option shows why it is unavailable instead of its price
                    Text(
                        text = (if (item.disabled) item.disabledDescription else item.cost).resolve(context),
                        modifier = Modifier.fillMaxWidth(),
                        color = if (!item.disabled && item.selected) {
                            // Accent color is used only when the option is enabled and selected; a
                            // disabled option that is also selected falls back to secondary, like
                            // an unselected one.
                            XDTheme.colors.textAccent
                        } else {
                            XDTheme.colors.textSecondary
                        },
                        style = XDTheme.typography.bodySmall,
                    )
                }
            }
            // A disabled option never shows a picture. A GiftCard gets the 12dp gap even with no
            // icon, while any other subtype needs an icon to reach this slot.
            if (!item.disabled && (item.icon != null || item is PaymentOption.GiftCard)) {
                Spacer(12.dp)
                val picture = item.icon
                if (picture != null) {
                    // Pictures of options that are not selected are greyed out unless colors are kept
                    val photoUrl = picture.pictureUrlForSize(
                        PhotoUrlTemplateSize.Small,
                        grayScale = !keepPictureColors && !item.selected,
                    )
                    // The same placeholder drawable is used while loading and on failure, so a
                    // broken picture looks like one still loading.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(photoUrl)
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(32.dp)
                            .imageFrame(shape = RoundedCornerShape(XDTheme.radius.small), showBorder = false)
                            .align(Alignment.CenterVertically),
                    )
                }
            }
        }

        // Installment extras take one of three forms: a framed row when a plan is chosen, a
        // full-width chooser button when the option is selected but has no plan, and nothing when
        // it is unselected with no plan.
        if (!item.disabled && item is PaymentOption.Installment) {
            val installmentChoice = item.selectedOption
            if (installmentChoice != null) {
                Spacer(12.dp)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(XDThemeValues.borderWidth.medium, XDTheme.colors.border, shape)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The plan logo URL is asked for at 32dp, the size the image is drawn at
                        // below.
                        val logoUrl = installmentChoice.icon?.obtainPictureUrl(32.dp)
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(logoUrl)
                                .placeholder(R.drawable.ic_placeholder)
                                .error(R.drawable.ic_placeholder)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .imageFrame(showBorder = false),
                        )
                        Spacer(16.dp)
                        Text(
                            text = installmentChoice.name,
                            modifier = Modifier.weight(1f),
                            color = XDTheme.colors.textPrimary,
                            style = XDTheme.typography.bodyMedium,
                        )
                    }
                    // The change link shows only for a plan marked changeable. It and the chooser
                    // button both call onInstallmentOptionChangeClick, so the caller opens the
                    // same picker either way.
                    if (installmentChoice.changeable) {
                        XDButton(
                            text = stringResource(R.string.installment_option_change),
                            onClick = onInstallmentOptionChangeClick,
                            variant = XDButton.Variant.Invisible,
                            size = XDButton.Size.XS,
                        )
                    }
                }
            } else if (item.selected) {
                Spacer(12.dp)
                // The trailing right arrow marks this button as one that leads to a picker and not
                // one that acts at once.
                XDButton(
                    text = stringResource(R.string.label_basket_installment_choose_option),
                    onClick = onInstallmentOptionChangeClick,
                    modifier = Modifier.fillMaxWidth(),
                    variant = XDButton.Variant.Secondary,
                    palette = XDTheme.palettes.neutral,
                    iconPosition = XDButton.IconPosition.Right,
                    icon = XDResources.Icon.ArrowRight24,
                )
            }
        }

        // The info box is shown whether or not the option is disabled. It is the only extra
        // section that does not check disabled.
        val info = item.description
        // An HTML description sits in a tinted, rounded box under everything above it, so it is
        // the last block before the gift card and bank sections.
        if (info != null) {
            Spacer(4.dp)
            // The two empty lambdas make the text ignore those callbacks; only the styling block
            // does anything, setting the color and small font size.
            HtmlText(
                info,
                { },
                Modifier
                    .fillMaxWidth()
                    .background(XDTheme.colors.surfaceVariant, RoundedCornerShape(XDTheme.radius.medium))
                    .padding(16.dp),
                {
                    setTextColorRes(XDResources.Color.Neutral900)
                    applyTypography(XDResources.Typography.FontSizeS)
                },
                { _, _ -> },
            )
        }

        // The add-gift-card button appears only on an enabled, selected GiftCard, and it leads to
        // onAddGiftCardClick, not to onClick.
        if (!item.disabled && item is PaymentOption.GiftCard && item.selected) {
            Spacer(12.dp)
            XDButton(
                text = stringResource(R.string.label_payment_gift_card_add),
                onClick = onAddGiftCardClick,
                modifier = Modifier.fillMaxWidth(),
                palette = XDTheme.palettes.neutral,
                iconPosition = XDButton.IconPosition.Left,
                icon = XDResources.Icon.Plus24,
            )
        }

        // Bank transfer works like installments: with no bank channel chosen a full-width select
        // button shows, and once one is chosen a framed row with the bank logo and a change link
        // replaces it. Both buttons call onSelectBankClick.
        if (!item.disabled && item is PaymentOption.BankTransfer && item.selected) {
            Spacer(8.dp)
            val bankChannel = item.selectedBankChannel
            if (bankChannel == null) {
                XDButton(
                    text = stringResource(R.string.label_payment_bank_transfer_select_bank),
                    onClick = onSelectBankClick,
                    modifier = Modifier.fillMaxWidth(),
                    palette = XDTheme.palettes.neutral,
                    iconPosition = XDButton.IconPosition.Right,
                    icon = XDResources.Icon.ArrowRight24,
                )
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(XDThemeValues.borderWidth.medium, XDTheme.colors.border, shape)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The logo box is a fixed 77 by 32 dp. The padding comes after imageFrame, so
                    // it insets the logo inside the frame rather than growing the box.
                    val imageModifier = Modifier
                        .size(77.dp, 32.dp)
                        .imageFrame(shape = RoundedCornerShape(XDTheme.radius.small), showBorder = false)
                        .padding(4.dp)
                    // This builder sets only an error drawable, so unlike the other images the
                    // bank logo shows no placeholder while it loads.
                    val requestBuilder = ImageRequest.Builder(LocalContext.current)
                    // The logo URL is requested at 199 by 64, larger than the 77 by 32 dp box, and
                    // the image is scaled down into it.
                    val logoUrl = bankChannel.picture?.obtainUrl(199f, 64f)
                    AsyncImage(
                        model = requestBuilder
                            .data(logoUrl)
                            .error(R.drawable.ic_placeholder)
                            .build(),
                        contentDescription = null,
                        modifier = imageModifier,
                    )
                    // The change link uses the primary palette, while the installment change link
                    // keeps its default.
                    XDButton(
                        text = stringResource(R.string.label_payment_bank_transfer_change_bank),
                        onClick = onSelectBankClick,
                        variant = XDButton.Variant.Invisible,
                        palette = XDTheme.palettes.primary,
                        size = XDButton.Size.XS,
                    )
                }
            }
        }
    }
}

/**
 * Header for the collapsible group of options that can't be used. It holds no expanded state of
 * its own; it draws whatever item.expanded says.
 */
@Composable
internal fun PaymentDisabledSection(
    item: PaymentDisabledSectionItem,
    onClick: (PaymentDisabledSectionItem) -> Unit,
) {
    // The whole row is the click target. The arrow only reflects item.expanded, and toggling it
    // is up to the caller through onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = { onClick(item) })
            .padding(12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label and arrow use the disabled text color to match the disabled options they
        // reveal.
        Text(
            text = stringResource(R.string.basket_payment_disabled_section),
            color = XDTheme.colors.textDisabled,
        )
        Spacer(8.dp)
        // The arrow points up while the group is open and down while it is closed.
        XDIcon(
            icon = if (item.expanded) XDResources.Icon.ArrowUp24 else XDResources.Icon.ArrowDown24,
            tint = XDTheme.colors.textDisabled,
        )
    }
}

/**
 * Previews cover each branch of Payment: simple options with and without a description,
 * installment with and without a chosen plan, a disabled option with its reason, gift card
 * unselected and selected, and bank transfer before and after a bank is chosen.
 */
@XDPreviews
@Composable
private fun PaymentPreview() {
    // The 8dp spacing mimics the gap between cards in a real list.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Payment(
            PaymentOption.Simple("Google Pay", null, deferrableStringOf("0,01 zł"), null, false),
            {},
            {},
            {},
            {},
            false,
        )
        Payment(
            PaymentOption.Simple(
                "Blik",
                null,
                deferrableStringOf("0 zł"),
                "Zapłać Blikiem szybko i bezproblemowo.",
                true,
            ),
            {},
            {},
            {},
            {},
            false,
        )
        // Selected with no plan, so the installment chooser button renders.
        Payment(
            PaymentOption.Installment(
                null,
                deferrableStringOf("99,99 zł"),
                null,
                showFreeInstallmentBadge = false,
                selectedOption = null,
                selected = true,
            ),
            {},
            {},
            {},
            {},
            false,
        )
        // A plan is set, so the framed plan row replaces the chooser button.
        Payment(
            PaymentOption.Installment(
                null,
                deferrableStringOf("6,66 zł"),
                null,
                showFreeInstallmentBadge = false,
                selectedOption = PaymentOption.Installment.Option("Darmowe raty Alior", null),
                selected = true,
            ),
            {},
            {},
            {},
            {},
            false,
        )
        // A disabled option shows disabledDescription in place of its cost, and its picture and
        // extra sections are hidden.
        Payment(
            PaymentOption.Simple(
                "Przekaz pocztowy",
                null,
                deferrableStringOf("66,66 zł"),
                null,
                false,
                disabled = true,
                disabledDescription = deferrableStringOf("Tą metodą możesz zapłacić tylko za zamówienia o wartości poniżej 1000 zł."),
            ),
            {},
            {},
            {},
            {},
            false,
        )
        // An unselected gift card shows only its title.
        Payment(
            PaymentOption.GiftCard(null, description = null, selected = false),
            {},
            {},
            {},
            {},
            false,
        )
        // The same gift card, selected, adds the add-gift-card button.
        Payment(
            PaymentOption.GiftCard(null, description = null, selected = true),
            {},
            {},
            {},
            {},
            false,
        )
        // A selected bank transfer with no bank channel shows the select-bank button.
        Payment(
            PaymentOption.BankTransfer(
                "Szybki przelew",
                null,
                description = null,
                selected = true,
                selectedBankChannel = null,
            ),
            {},
            {},
            {},
            {},
            false,
        )
        // With a bank channel set, the framed row with the logo and change link replaces the
        // select button; the null picture exercises the error drawable path.
        Payment(
            PaymentOption.BankTransfer(
                "Szybki przelew",
                null,
                description = null,
                selected = true,
                selectedBankChannel = BankChannel(BankChannelCode.Pekao, "Bank Pekao", null, null),
            ),
            {},
            {},
            {},
            {},
            false,
        )
    }
}
