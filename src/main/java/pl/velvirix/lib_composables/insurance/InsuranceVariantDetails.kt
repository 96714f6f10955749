package pl.velvirix.lib_composables.insurance

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_composables.ValuesWithCheckmarks
import pl.velvirix.lib_ui_common.insurance.InsuranceData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDRadioIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

/**
 * Card of one insurance variant: its selection control and name, what it covers, its price, a
 * "more info" link and, below a divider, its extra coverage options. A tap on the card reports the
 * variant, a tap on an option reports that option.
 */
@Composable
fun InsuranceVariantDetails(
    item: InsuranceVariantDetailsItem,
    onClick: (InsuranceVariantDetailsItem) -> Unit,
    onAdditionalInfoClick: (InsuranceVariantDetailsItem) -> Unit,
    onExtraCoverageClick: (InsuranceVariantDetailsItem.ExtraCoverage) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // As in InsuranceDefaultVariant, one shape serves the fill, the outline and the ripple.
    val shape = RoundedCornerShape(XDThemeValues.radius.card)
    val selectedBorderModifier = if (item.isSelected) {
        Modifier.border(
            width = XDThemeValues.borderWidth.selected,
            color = XDThemeValues.color.selected,
            shape = shape,
        )
    } else {
        Modifier
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = XDThemeValues.color.surface, shape = shape)
            .then(selectedBorderModifier)
            .clip(shape)
            .clickableWithRipple(onClick = { onClick(item) })
            .padding(start = 14.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SelectionIcon(item.selectionType, item.isSelected)
            spacer(10.dp)
            Text(
                text = item.name,
                modifier = Modifier.weight(1f),
                style = XDThemeValues.typography.label,
                fontWeight = FontWeight.Bold,
                color = XDThemeValues.color.text,
            )
        }
        if (item.descriptions.isNotEmpty()) {
            ValuesWithCheckmarks(values = item.descriptions.map { it.resolve(context) })
        }
        Price(price = item.price.resolve(context), description = item.priceDescription.resolve(context))
        if (item.showOnlyForPrivateConsumerNotice) {
            Text(
                text = stringResource(R.string.insurance_only_for_private_consumer_notice),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.caption,
            )
        }
        Text(
            text = stringResource(R.string.more_info_title),
            modifier = Modifier.clickableWithRipple(onClick = { onAdditionalInfoClick(item) }),
            color = XDThemeValues.color.textAction,
            style = XDThemeValues.typography.body,
        )
        // Each option is its own tap target, so choosing an option does not also select the card.
        item.extraCoverageOptions.forEach { extraCoverage ->
            XDDivider()
            ExtraCoverage(extraCoverage = extraCoverage, selectionType = item.selectionType, onClick = onExtraCoverageClick)
        }
    }
}

@Composable
private fun ExtraCoverage(
    extraCoverage: InsuranceVariantDetailsItem.ExtraCoverage,
    selectionType: InsuranceVariantDetailsItem.SelectionType,
    onClick: (InsuranceVariantDetailsItem.ExtraCoverage) -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = { onClick(extraCoverage) }),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SelectionIcon(selectionType, extraCoverage.isSelected)
            spacer(10.dp)
            Text(
                text = extraCoverage.price.resolve(context),
                modifier = Modifier.weight(1f),
                style = XDThemeValues.typography.label,
                color = XDThemeValues.color.text,
            )
        }
        if (extraCoverage.descriptions.isNotEmpty()) {
            ValuesWithCheckmarks(values = extraCoverage.descriptions.map { it.resolve(context) })
        }
        extraCoverage.priceDescription?.let {
            Text(
                text = it.resolve(context),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.caption,
            )
        }
    }
}

@Composable
private fun Price(price: String, description: String) {
    Column(horizontalAlignment = Alignment.Start) {
        Text(
            text = price,
            style = XDThemeValues.typography.body,
            fontWeight = FontWeight.Bold,
            color = XDThemeValues.color.text,
        )
        Text(
            text = description,
            style = XDThemeValues.typography.caption,
            color = XDThemeValues.color.textSecondary,
        )
    }
}

/**
 * A checkbox for variants chosen together and a radio button for variants chosen one at a time.
 */
@Composable
private fun SelectionIcon(selectionType: InsuranceVariantDetailsItem.SelectionType, isSelected: Boolean) {
    when (selectionType) {
        InsuranceVariantDetailsItem.SelectionType.Checkbox -> XDCheckboxIcon(
            state = if (isSelected) XDCheckboxIcon.State.Selected else XDCheckboxIcon.State.Unselected,
            size = XDCheckboxIcon.IconSize.S,
        )
        InsuranceVariantDetailsItem.SelectionType.Radio -> XDRadioIcon(
            state = if (isSelected) XDRadioIcon.State.Selected else XDRadioIcon.State.Unselected,
            size = XDRadioIcon.IconSize.S,
        )
    }
}

@MethodMarkerSecondary
@Composable
private fun InsuranceVariantDetailsPreview(
    @PreviewParameter(InsuranceVariantDetailsProvider::class) selection: Pair<Boolean, InsuranceVariantDetailsItem.SelectionType>,
) {
    InsuranceVariantDetails(
        item = InsuranceVariantDetailsItem(
            name = "Ochrona rozszerzona",
            insuranceCompany = InsuranceVariantDetailsItem.InsuranceCompany.Warta,
            isSelected = selection.first,
            descriptions = listOf("Naprawa po upadku".toDeferrableString(), "Kradzież".toDeferrableString()),
            price = "199,00 zł".toDeferrableString(),
            priceDescription = "0,27 zł dziennie".toDeferrableString(),
            priceDescriptionVariant = InsuranceVariantDetailsItem.PriceDescriptionVariant.DailyPrice,
            selectionType = selection.second,
            extraCoverageOptions = emptyList(),
            variantData = InsuranceData.CompanyData.VariantData.empty,
            documentLink = "",
            producerWarrantyLengthMonths = 24,
            isBasicVariant = true,
            showOnlyForPrivateConsumerNotice = false,
        ),
        onClick = {},
        onAdditionalInfoClick = {},
        onExtraCoverageClick = {},
    )
}
