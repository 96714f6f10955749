/*
 * Builds a scrollable information sheet for one insurance variant: a provider logo, a title, a
 * list of benefits, a coverage-period graph and a description specific to the variant.
 * InsuranceInformationDialog is the only public entry point. It picks the logo, title and
 * description composable by matching on the InsuranceVariant subtype, and it turns month lengths
 * into whole years before passing them down. The description composables share one layout rhythm
 * of 16dp spacers and 2dp dividers around small section composables, and each may add an
 * extra-coverage block and payment sections depending on its inputs. Apart from the scroll
 * position, no state is held, and onDocumentLinkClick is the only event passed back out.
 */
package pl.velvirix.ui.feature.checkout.insurance.information_drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant
import pl.velvirix.ui.LiElement
import pl.velvirix.ui.XDHelper
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.feature.checkout.insurance.common.composable.InsurancePeriodsGraph
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdClickable
import app.text.BULLET
import app.text.SPACE

/**
 * Renders the whole sheet for insuranceVariant. Month lengths are integer-divided by 12, so 24
 * months becomes 2 years, 18 becomes 1 and 11 becomes 0. A nullable extra-coverage length is
 * divided only when present and then goes through intOrZero before it reaches the description.
 * productId is handed unchanged to InsurancePeriodsGraph as its baseMonths argument. Allianz
 * subtypes pass false for the payment-section flag and Warta subtypes pass true.
 */
@Composable
fun InsuranceInformationDialog(
    insuranceVariant: InsuranceVariant,
    productId: Int,
    onDocumentLinkClick: () -> Unit,
) {
    // The scroll state is remembered, so the position survives recomposition. The background comes
    // after verticalScroll in the chain, so it is drawn with the scrolled content.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(color = XDThemeValues.colors.background),
    ) {
        // One shape instance is shared by border and clip, so the outline and the clipped
        // background have the same rounded corners.
        val logoShape = RoundedCornerShape(XDThemeValues.radius.regular)
        16.dp.spacer()
        // This when is an argument expression with no else, so it must cover every subtype; adding
        // a subtype means adding a branch here. In the modifier chain, the border is drawn outside
        // the clip, the background fills the rounded clip, and the inner 4dp padding insets the
        // picture within the 24dp height. A null contentDescription marks the logo as decorative
        // for accessibility.
        Image(
            painter = painterResource(
                when (insuranceVariant) {
                    is InsuranceVariant.AllianzFull,
                    is InsuranceVariant.AllianzCasco,
                    is InsuranceVariant.AllianzExtendedWarranty,
                    -> R.drawable.allianz_assistance

                    is InsuranceVariant.WartaFull,
                    is InsuranceVariant.WartaCasco,
                    is InsuranceVariant.WartaExtendedWarranty,
                    is InsuranceVariant.WartaTheft,
                    -> R.drawable.warta
                },
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .height(24.dp)
                .border(XDThemeValues.borderWidth.thin, XDThemeValues.colors.border, logoShape)
                .clip(logoShape)
                .background(XDThemeValues.colors.logoBackground)
                .darkModeOverlay()
                .padding(4.dp),
        )
        2.dp.spacer()
        // Pairs each Allianz subtype with the Warta subtype of the same kind and maps both to one
        // title string. Like the logo choice, this when must be exhaustive because it is used as a
        // value.
        Text(
            stringResource(
                when (insuranceVariant) {
                    is InsuranceVariant.AllianzFull,
                    is InsuranceVariant.WartaFull,
                    -> R.string.insurance_variant_warta_full_information_title

                    is InsuranceVariant.AllianzCasco,
                    is InsuranceVariant.WartaCasco,
                    -> R.string.insurance_variant_warta_casco_information_title

                    is InsuranceVariant.AllianzExtendedWarranty,
                    is InsuranceVariant.WartaExtendedWarranty,
                    -> R.string.insurance_variant_warta_extended_warranty_information_title

                    is InsuranceVariant.WartaTheft -> R.string.insurance_variant_warta_theft_information_title
                },
            ),
            Modifier.padding(horizontal = 16.dp),
            color = XDThemeValues.colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = XDThemeValues.typography.headline,
        )
        16.dp.spacer()
        // Dividers separate the header, benefits, graph and description. Each one is the
        // full-width 2dp bar drawn by the private Divider below.
        Divider()
        Benefits(insuranceVariant)
        Divider()
        // The 16dp padding on every side gives the graph its own spacing between the surrounding
        // dividers.
        InsurancePeriodsGraph(
            baseMonths = productId,
            insuranceVariant = insuranceVariant,
            modifier = Modifier
                .padding(16.dp),
        )
        Divider()
        // Used as a statement, so any subtype with no branch falls to else and nothing follows the
        // last divider. Example: WartaCasco with cascoLengthMonths 24 calls CascoDescription with
        // 2 as its first value and true for the payment flag. A cascoExtraCoverageLengthMonths of
        // 12 becomes 1 before intOrZero.
        when (insuranceVariant) {
            is InsuranceVariant.WartaTheft -> WartaTheftDescription(insuranceVariant, onDocumentLinkClick)
            is InsuranceVariant.AllianzExtendedWarranty -> ExtendedWarrantyDescription(
                insuranceVariant.extendedWarrantyLengthMonths / 12,
                insuranceVariant.extendedWarrantyExtraCoverageLengthMonths?.let { it / 12 }.intOrZero(),
                false,
                onDocumentLinkClick,
            )

            is InsuranceVariant.WartaExtendedWarranty -> ExtendedWarrantyDescription(
                insuranceVariant.extendedWarrantyLengthMonths / 12,
                insuranceVariant.extendedWarrantyExtraCoverageLengthMonths?.let { it / 12 }.intOrZero(),
                true,
                onDocumentLinkClick,
            )

            is InsuranceVariant.AllianzCasco -> CascoDescription(
                insuranceVariant.cascoLengthMonths / 12,
                insuranceVariant.cascoExtraCoverageLengthMonths?.let { it / 12 }.intOrZero(),
                false,
                onDocumentLinkClick,
            )

            is InsuranceVariant.WartaCasco -> CascoDescription(
                insuranceVariant.cascoLengthMonths / 12,
                insuranceVariant.cascoExtraCoverageLengthMonths?.let { it / 12 }.intOrZero(),
                true,
                onDocumentLinkClick,
            )

            is InsuranceVariant.AllianzFull -> FullDescription(
                insuranceVariant.cascoLengthMonths / 12,
                insuranceVariant.extendedWarrantyLengthMonths / 12,
                insuranceVariant.cascoExtraCoverageLengthMonths?.let { it / 12 }.intOrZero(),
                insuranceVariant.extendedWarrantyExtraCoverageLengthMonths?.let { it / 12 }.intOrZero(),
                false,
                onDocumentLinkClick,
            )

            is InsuranceVariant.WartaFull -> FullDescription(
                insuranceVariant.cascoLengthMonths / 12,
                insuranceVariant.extendedWarrantyLengthMonths / 12,
                insuranceVariant.cascoExtraCoverageLengthMonths?.let { it / 12 }.intOrZero(),
                insuranceVariant.extendedWarrantyExtraCoverageLengthMonths?.let { it / 12 }.intOrZero(),
                true,
                onDocumentLinkClick,
            )

            else -> Unit
        }
    }
}

/**
 * Lays out extended-warranty variants: the after-warranty repair section, an optional
 * extra-coverage block, the conditions link and, when showDeviceConditionSection is true, the
 * monthly and single payment sections. insuranceDuration is a whole-year count and only picks the
 * plural form of that section's period caption.
 */
@Composable
private fun ExtendedWarrantyDescription(
    insuranceDuration: Int,
    insuranceDurationAfterGuarantee: Int,
    showDeviceConditionSection: Boolean,
    onDocumentLinkClick: () -> Unit,
) {
    16.dp.spacer()
    FreeRepairAfterManufacturerWarrantySection(insuranceDuration)
    16.dp.spacer()
    Divider()

    // The block appears only for a positive year count. For example, 12 extra months gives 1 and
    // the block shows, while 6 months gives 0 and it is hidden, because integer division drops
    // partial years. The block brings its own leading spacer and trailing divider, so the spacer,
    // section, spacer, divider rhythm holds whether or not it shows.
    if (insuranceDurationAfterGuarantee > 0) {
        16.dp.spacer()
        ExtraCoverageSection {
            // The count is both the plural quantity and the format argument, so the number appears
            // in the sentence and the grammatical form matches it.
            Text(
                pluralStringResource(
                    R.plurals.insurance_variant_information_extended_warranty_extra_coverage_description1,
                    insuranceDurationAfterGuarantee,
                    insuranceDurationAfterGuarantee,
                ), Modifier
                    .padding(horizontal = 16.dp),
                color = XDThemeValues.colors.textSecondary,
                style = XDThemeValues.typography.body2,
            )
        }
        16.dp.spacer()
        Divider()
    }
    16.dp.spacer()
    InsuranceConditionsSection(onDocumentLinkClick)
    16.dp.spacer()
    // The divider opens this block instead of following the conditions section. When the flag is
    // false, the sheet ends on a spacer with no trailing bar.
    if (showDeviceConditionSection) {
        Divider()
        16.dp.spacer()
        MonthlyPaymentSection()
        16.dp.spacer()
        Divider()
        16.dp.spacer()
        SinglePaymentSection()
        16.dp.spacer()
    }
}

/**
 * Lays out full variants. The caller passes cascoLengthMonths, extendedWarrantyLengthMonths,
 * cascoExtraCoverageLengthMonths and extendedWarrantyExtraCoverageLengthMonths, each divided by
 * 12, in that order. The first value drives the repair and new-device captions, the second drives
 * the after-warranty section, and the last two drive the extra-coverage text.
 */
@Composable
private fun FullDescription(
    insuranceDuration: Int,
    insuranceDurationAfterGuarantee: Int,
    afterGuaranteeInsuranceDuration: Int,
    afterGuaranteeInsuranceDurationAfterGuarantee: Int,
    showDeviceConditionSection: Boolean,
    onDocumentLinkClick: () -> Unit,
) {
    16.dp.spacer()
    FreeRepairSection(insuranceDuration)
    16.dp.spacer()
    Divider()
    16.dp.spacer()
    NewDeviceSection(insuranceDuration)
    16.dp.spacer()
    Divider()
    16.dp.spacer()
    FreeRepairAfterManufacturerWarrantySection(insuranceDurationAfterGuarantee)
    16.dp.spacer()
    Divider()
    // Whether the block shows depends only on afterGuaranteeInsuranceDuration. When that is
    // positive, the second sentence is appended even if
    // afterGuaranteeInsuranceDurationAfterGuarantee is 0; in that case the value only selects the
    // plural form.
    if (afterGuaranteeInsuranceDuration > 0) {
        16.dp.spacer()
        ExtraCoverageSection {
            Text(
                buildAnnotatedString {
                    append(
                        pluralStringResource(
                            R.plurals.insurance_variant_information_full_extra_coverage_description1,
                            afterGuaranteeInsuranceDuration,
                            afterGuaranteeInsuranceDuration,
                        ),
                    )
                    // The space joins the two plural sentences into one annotated string, so they
                    // wrap as a single paragraph.
                    append(String.SPACE)
                    // Formatting overload, called without format arguments
                    append(
                        pluralStringResource(
                            R.plurals.insurance_variant_information_full_extra_coverage_description2,
                            afterGuaranteeInsuranceDurationAfterGuarantee,
                            *emptyArray<Any>(),
                        ),
                    )
                }, Modifier
                    .padding(horizontal = 16.dp),
                color = XDThemeValues.colors.textSecondary,
                style = XDThemeValues.typography.body2,
            )
        }
        16.dp.spacer()
        Divider()
    }
    16.dp.spacer()
    InsuranceConditionsSection(onDocumentLinkClick)
    16.dp.spacer()
    if (showDeviceConditionSection) {
        Divider()
        16.dp.spacer()
        MonthlyPaymentSection()
        16.dp.spacer()
        Divider()
        16.dp.spacer()
        SinglePaymentSection()
        16.dp.spacer()
    }
}

/**
 * Lays out casco variants. The repair and new-device sections share insuranceDuration for their
 * period captions. After them come the optional extra-coverage block, the conditions link and the
 * optional payment sections, in the same spacing pattern as the other descriptions.
 */
@Composable
private fun CascoDescription(
    insuranceDuration: Int,
    insuranceDurationAfterGuarantee: Int,
    showDeviceConditionSection: Boolean,
    onDocumentLinkClick: () -> Unit,
) {
    16.dp.spacer()
    FreeRepairSection(insuranceDuration)
    16.dp.spacer()
    Divider()
    16.dp.spacer()
    NewDeviceSection(insuranceDuration)
    16.dp.spacer()
    Divider()
    if (insuranceDurationAfterGuarantee > 0) {
        16.dp.spacer()
        ExtraCoverageSection {
            Text(
                pluralStringResource(
                    R.plurals.insurance_variant_information_casco_extra_coverage_description1,
                    insuranceDurationAfterGuarantee,
                    insuranceDurationAfterGuarantee,
                ), Modifier
                    .padding(horizontal = 16.dp),
                color = XDThemeValues.colors.textSecondary,
                style = XDThemeValues.typography.body2,
            )
        }
        16.dp.spacer()
        Divider()
    }
    16.dp.spacer()
    InsuranceConditionsSection(onDocumentLinkClick)
    16.dp.spacer()
    if (showDeviceConditionSection) {
        Divider()
        16.dp.spacer()
        MonthlyPaymentSection()
        16.dp.spacer()
        Divider()
        16.dp.spacer()
        SinglePaymentSection()
        16.dp.spacer()
    }
}

/**
 * Unlike the other descriptions, this one receives the variant itself and converts months to years
 * here. It shows both payment sections unconditionally because no flag is passed in.
 */
@Composable
private fun WartaTheftDescription(
    theft: InsuranceVariant.WartaTheft,
    onDocumentLinkClick: () -> Unit,
) {
    // Integer division means theftLengthMonths values of 12 and 23 both give 1 year.
    val insuranceDuration = theft.theftLengthMonths / 12
    val afterGuaranteeDuration = theft.theftExtraCoverageLengthMonths?.let { it / 12 }.intOrZero()
    16.dp.spacer()
    GiftCardTheftSection(insuranceDuration)
    16.dp.spacer()
    Divider()
    // Follows the same rule as the other variants: the block shows only when the extra length
    // converts to at least one whole year.
    if (afterGuaranteeDuration > 0) {
        16.dp.spacer()
        ExtraCoverageSection {
            Text(
                pluralStringResource(
                    R.plurals.insurance_variant_information_theft_extra_coverage_description1,
                    afterGuaranteeDuration,
                    afterGuaranteeDuration,
                ), Modifier
                    .padding(horizontal = 16.dp),
                color = XDThemeValues.colors.textSecondary,
                style = XDThemeValues.typography.body2,
            )
        }
        16.dp.spacer()
        Divider()
    }
    16.dp.spacer()
    InsuranceConditionsSection(onDocumentLinkClick)
    16.dp.spacer()
    Divider()
    16.dp.spacer()
    MonthlyPaymentSection()
    16.dp.spacer()
    Divider()
    16.dp.spacer()
    SinglePaymentSection()
    16.dp.spacer()
}

/**
 * Stacks three texts: a caption whose plural form is picked by insuranceDuration, a bold title,
 * and body text. There is an 8dp gap between title and body, and no spacer between caption and
 * title.
 */
@Composable
private fun NewDeviceSection(insuranceDuration: Int) {
    // With no format arguments, the count only picks the plural form. Any number shown must
    // already be part of the selected resource text.
    Text(
        pluralStringResource(
            R.plurals.insurance_variant_information_description_period,
            insuranceDuration,
            *emptyArray<Any>(),
        ),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textSecondary,
        style = XDThemeValues.typography.caption,
    )
    Text(
        stringResource(R.string.insurance_variant_information_description_title_new_device),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.body1,
    )
    8.dp.spacer()
    Text(
        stringResource(R.string.insurance_variant_information_new_device_description),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textSecondary,
        style = XDThemeValues.typography.body2,
    )
}

/**
 * Shows an Info-type XDHelper built from a title and a message string, then a paragraph whose
 * final phrase is bold and underlined to mark it as the document link.
 */
@Composable
private fun InsuranceConditionsSection(onDocumentLinkClick: () -> Unit) {
    XDHelper(
        stringResource(R.string.insurance_variant_information_insurance_conditions_helper_message),
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        stringResource(R.string.insurance_variant_information_insurance_conditions_helper_title),
        XDHelper.Type.Info,
    )
    8.dp.spacer()
    // xdClickable is applied to the whole Text, so a tap anywhere in the paragraph calls
    // onDocumentLinkClick, not only a tap on the styled phrase.
    Text(
        buildAnnotatedString {
            append(stringResource(R.string.insurance_variant_information_insurance_conditions_description1))
            append(String.SPACE)
            withStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)) {
                append(stringResource(R.string.insurance_variant_information_insurance_conditions_description2))
            }
        },
        Modifier
            .padding(horizontal = 16.dp)
            .xdClickable(onDocumentLinkClick),
        color = XDThemeValues.colors.textSecondary,
        style = XDThemeValues.typography.body2,
    )
}

/**
 * Same structure as NewDeviceSection, with gift-card texts. Sharing the period plural resource
 * keeps the captions consistent across variants.
 */
@Composable
private fun GiftCardTheftSection(insuranceDuration: Int) {
    Text(
        pluralStringResource(
            R.plurals.insurance_variant_information_description_period,
            insuranceDuration,
            *emptyArray<Any>(),
        ),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textSecondary,
        style = XDThemeValues.typography.caption,
    )
    Text(
        stringResource(R.string.insurance_variant_information_description_gift_card_theft_title),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.body1,
    )
    8.dp.spacer()
    Text(
        stringResource(R.string.insurance_variant_information_gift_card_theft_description),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textSecondary,
        style = XDThemeValues.typography.body2,
    )
}

/**
 * A bold title followed by two bullet items. List items get 24dp start padding, so the bullets sit
 * indented from the 16dp text column.
 */
@Composable
private fun SinglePaymentSection() {
    Text(
        stringResource(R.string.insurance_variant_information_description_single_payment_title),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.body1,
    )
    8.dp.spacer()
    // Each LiElement receives the bullet marker and the list-item style, and the item text is
    // supplied as its content slot.
    LiElement(
        Modifier.padding(start = 24.dp, end = 16.dp),
        String.BULLET,
        XDThemeValues.typography.listItem,
    ) {
        Text(stringResource(R.string.insurance_variant_information_description_single_payment_1))
    }
    LiElement(
        Modifier.padding(start = 24.dp, end = 16.dp),
        String.BULLET,
        XDThemeValues.typography.listItem,
    ) {
        Text(stringResource(R.string.insurance_variant_information_description_single_payment_2))
    }
}

/**
 * Same pattern with five bullet items. It is shown only from WartaTheftDescription or when
 * showDeviceConditionSection is true, and it always comes before SinglePaymentSection, separated
 * by a divider.
 */
@Composable
private fun MonthlyPaymentSection() {
    Text(
        stringResource(R.string.insurance_variant_information_description_monthly_payment_title),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.body1,
    )
    8.dp.spacer()
    LiElement(
        Modifier.padding(start = 24.dp, end = 16.dp),
        String.BULLET,
        XDThemeValues.typography.listItem,
    ) {
        Text(stringResource(R.string.insurance_variant_information_description_monthly_payment_1))
    }
    LiElement(
        Modifier.padding(start = 24.dp, end = 16.dp),
        String.BULLET,
        XDThemeValues.typography.listItem,
    ) {
        Text(stringResource(R.string.insurance_variant_information_description_monthly_payment_2))
    }
    LiElement(
        Modifier.padding(start = 24.dp, end = 16.dp),
        String.BULLET,
        XDThemeValues.typography.listItem,
    ) {
        Text(stringResource(R.string.insurance_variant_information_description_monthly_payment_3))
    }
    LiElement(
        Modifier.padding(start = 24.dp, end = 16.dp),
        String.BULLET,
        XDThemeValues.typography.listItem,
    ) {
        Text(stringResource(R.string.insurance_variant_information_description_monthly_payment_4))
    }
    LiElement(
        Modifier.padding(start = 24.dp, end = 16.dp),
        String.BULLET,
        XDThemeValues.typography.listItem,
    ) {
        Text(stringResource(R.string.insurance_variant_information_description_monthly_payment_5))
    }
}

/**
 * Like FreeRepairSection, but with its own plural caption for the period after the manufacturer
 * warranty and no bullet list. FullDescription gives it the extended-warranty year count;
 * ExtendedWarrantyDescription gives it its only duration.
 */
@Composable
private fun FreeRepairAfterManufacturerWarrantySection(insuranceDuration: Int) {
    Text(
        pluralStringResource(
            R.plurals.insurance_variant_information_description_period_after_manufacturer_warranty,
            insuranceDuration,
            *emptyArray<Any>(),
        ),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textSecondary,
        style = XDThemeValues.typography.caption,
    )
    Text(
        stringResource(R.string.insurance_variant_information_description_title_free_repair_after_manufacturer_warranty),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.body1,
    )
    8.dp.spacer()
    Text(
        stringResource(R.string.insurance_variant_information_free_repair_after_warranty_description),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textSecondary,
        style = XDThemeValues.typography.body2,
    )
}

/**
 * Shows a caption, title and description, then a 4dp gap and three bullet points. Used by the
 * casco and full descriptions.
 */
@Composable
private fun FreeRepairSection(insuranceDuration: Int) {
    Text(
        pluralStringResource(
            R.plurals.insurance_variant_information_description_period,
            insuranceDuration,
            *emptyArray<Any>(),
        ),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textSecondary,
        style = XDThemeValues.typography.caption,
    )
    Text(
        stringResource(R.string.insurance_variant_information_description_title_free_repair),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.body1,
    )
    8.dp.spacer()
    Text(
        stringResource(R.string.insurance_variant_information_free_repair_description),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textSecondary,
        style = XDThemeValues.typography.body2,
    )
    4.dp.spacer()
    LiElement(
        Modifier.padding(start = 24.dp, end = 16.dp),
        String.BULLET,
        XDThemeValues.typography.listItem,
    ) {
        Text(stringResource(R.string.insurance_variant_information_description_free_repair_1))
    }
    LiElement(
        Modifier.padding(start = 24.dp, end = 16.dp),
        String.BULLET,
        XDThemeValues.typography.listItem,
    ) {
        Text(stringResource(R.string.insurance_variant_information_description_free_repair_2))
    }
    LiElement(
        Modifier.padding(start = 24.dp, end = 16.dp),
        String.BULLET,
        XDThemeValues.typography.listItem,
    ) {
        Text(stringResource(R.string.insurance_variant_information_description_free_repair_3))
    }
}

/**
 * Shared frame for every extra-coverage block. The caller fills the nextPeriodText slot, so each
 * variant inserts its own plural sentence between the fixed title and the fixed closing paragraph.
 */
@Composable
private fun ExtraCoverageSection(nextPeriodText: @Composable () -> Unit) {
    Text(
        stringResource(R.string.insurance_variant_information_description_extra_coverage_title),
        Modifier.padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.body1,
    )
    8.dp.spacer()
    nextPeriodText()
    4.dp.spacer()
    // Joins three resources with spaces and renders the middle one in bold, so the emphasis falls
    // inside a single paragraph.
    Text(
        buildAnnotatedString {
            append(stringResource(R.string.insurance_variant_information_extra_coverage_description3))
            append(String.SPACE)
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.insurance_variant_information_extra_coverage_description4))
            }
            append(String.SPACE)
            append(stringResource(R.string.insurance_variant_information_extra_coverage_description5))
        }, Modifier
            .padding(horizontal = 16.dp),
        color = XDThemeValues.colors.textSecondary,
        style = XDThemeValues.typography.body2,
    )
}

/**
 * A plain 2dp full-width Box in the theme divider colour, used at every section boundary in this
 * file.
 */
@Composable
private fun Divider() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(XDThemeValues.colors.divider),
    )
}

/**
 * The Column's 4dp spacedBy plus the 6dp vertical padding inside each Benefit puts 16dp between
 * the contents of adjacent rows (6 + 4 + 6).
 */
@Composable
private fun Benefits(insuranceVariant: InsuranceVariant) {
    Column(
        Modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The six repair-based subtypes share the same four benefits, while WartaTheft shows a
        // single gift-card benefit. The else branch leaves the Column with only its padding.
        when (insuranceVariant) {
            is InsuranceVariant.AllianzCasco,
            is InsuranceVariant.WartaCasco,
            is InsuranceVariant.AllianzExtendedWarranty,
            is InsuranceVariant.WartaExtendedWarranty,
            is InsuranceVariant.WartaFull,
            is InsuranceVariant.AllianzFull,
            -> {
                Benefit(
                    XDResources.Icon.Tools24,
                    stringResource(R.string.insurance_benefit_free_repairs),
                )
                Benefit(
                    XDResources.Icon.Package24,
                    stringResource(R.string.insurance_benefit_free_pickup_and_return),
                )
                Benefit(
                    XDResources.Icon.Wallet24,
                    stringResource(R.string.insurance_benefit_costs_coverage),
                )
                Benefit(
                    XDResources.Icon.Reset24,
                    stringResource(R.string.insurance_benefit_unlimited_number_of_repairs),
                )
            }

            is InsuranceVariant.WartaTheft -> Benefit(
                XDResources.Icon.GiftCard24,
                stringResource(R.string.insurance_benefit_gift_card),
            )

            else -> Unit
        }
    }
}

/**
 * One row with the icon tinted iconPrimary, an 8dp gap and the text. CenterVertically aligns the
 * text line with the icon.
 */
@Composable
private fun Benefit(icon: XDResources.Icon, text: String) {
    Row(
        modifier = Modifier.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        XDIcon(
            icon = icon,
            tint = XDThemeValues.colors.iconPrimary,
        )
        8.dp.spacer()
        Text(text, color = XDThemeValues.colors.textPrimary, style = XDThemeValues.typography.body1)
    }
}


/**
 * The previews cover four Warta variants, each with productId 12 and a no-op link callback. No
 * Allianz variant is previewed.
 */
@Composable
@Preview
private fun InsuranceInformationDialogWartaCascoPreview() {
    InsuranceInformationDialog(
        insuranceVariant = InsuranceVariant.WartaCasco(24, 12),
        productId = 12,
        onDocumentLinkClick = {},
    )
}

@Composable
@Preview
private fun InsuranceInformationDialogWartaExtendedWarrantyPreview() {
    InsuranceInformationDialog(
        insuranceVariant = InsuranceVariant.WartaExtendedWarranty(12, 12),
        productId = 12,
        onDocumentLinkClick = {},
    )
}

@Composable
@Preview
private fun InsuranceInformationDialogWartaFullPreview() {
    // The only preview with four constructor arguments, so it exercises both extra-coverage inputs
    // that FullDescription reads.
    InsuranceInformationDialog(
        insuranceVariant = InsuranceVariant.WartaFull(24, 12, 12, 12),
        productId = 12,
        onDocumentLinkClick = {},
    )
}

@Composable
@Preview
private fun InsuranceInformationDialogWartaTheftPreview() {
    InsuranceInformationDialog(
        insuranceVariant = InsuranceVariant.WartaTheft(12, 12),
        productId = 12,
        onDocumentLinkClick = {},
    )
}
