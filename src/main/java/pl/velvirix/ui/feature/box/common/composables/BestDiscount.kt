/*
 * Renders a titled card that shows one drawn promotion, plus a preview of it. BestDiscount puts a
 * bold heading above a rounded card whose fill depends on the theme. It passes the promotion and
 * its click callback unchanged to RecentlyDrawnPromotion, which draws the card's content.
 * BestDiscountPreview calls BestDiscount with fixed sample values and a click handler that does
 * nothing.
 */
package pl.velvirix.ui.feature.box.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.isSystemInDarkTheme
import pl.velvirix.R
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

/**
 * Holds no state of its own: each recomposition reads the promotion, the title resource and the
 * system theme again, so what is shown changes only through the arguments.
 */
@Composable
fun BestDiscount(
    promotion: DrawnPromotion,
    onPromotionClick: (DrawnPromotion) -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(id = R.string.box_best_discount_title),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.title,
        )
        spacer(12.dp)
        // Clip comes before background so the fill is cut to the rounded corners; in the other
        // order the background would draw as a plain rectangle.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(XDThemeValues.radius.card))
                .background(if (isSystemInDarkTheme()) XDThemeValues.colors.surfaceVariant else XDThemeValues.colors.surface),
            contentAlignment = Alignment.Center
        ) {
            // The card surface reads the system dark theme setting.
            RecentlyDrawnPromotion(
                promotion = promotion,
                onPromotionClick = onPromotionClick
            )
        }
    }
}

@MethodMarker
@Composable
private fun BestDiscountPreview() {
    // The sample arguments are positional, so they must follow the order of DrawnPromotion's
    // constructor parameters.
    BestDiscount(
        promotion = DrawnPromotion(
            null,
            "iPhone Redmi Note 10 Pro 2/12GB",
            "333 dni temu".toDeferrableString(),
            "Zbigniew",
            BoxPromotionGain("333,0", BoxPromotionGain.Type.Currency),
            "543,00 zł".toDeferrableString(),
            "- najniższa cena".toDeferrableString(),
            111.0,
            BoxPromotionVariant.Legendary,
            24,
            "123",
        ),
        onPromotionClick = {}
    )
}
