package pl.velvirix.feature.product.common.composables

import androidx.compose.ui.graphics.Color
import pl.velvirix.ui.common.ImageSource
import androidx.compose.ui.text.AnnotatedString

/**
 * Built by Buybox for each section. The arrow shows and the section is clickable unless the caller passes
 * false; the shipment text is null by default.
 */
internal data class BuyboxSectionUiData(
    val backgroundColor: Color,
    val title: AnnotatedString,
    val titleColor: Color,
    val subtitle: AnnotatedString,
    val subtitleColor: Color,
    val contentDescription: String,
    val iconColor: Color,
    val icon: ImageSource?,
    val arrowColor: Color,
    val badgeText: String? = null,
    val showArrow: Boolean = true,
    val isClickable: Boolean = true
)
