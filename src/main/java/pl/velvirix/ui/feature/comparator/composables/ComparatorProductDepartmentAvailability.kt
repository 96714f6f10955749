/*
 * Renders one clickable availability row for a product in the comparator: a primary-colored title
 * line above a secondary-colored subtitle line, on the surface background. Both texts come from
 * the item's Section, and each of its three kinds builds them in its own way. The subtitle ends up
 * as either a plain String or an AnnotatedString with a highlighted span. Tapping anywhere in the
 * padded column hands the whole item back to the caller's click lambda.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import java.time.format.DateTimeFormatter
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductDepartmentAvailabilityItem.Section
import androidx.compose.ui.platform.LocalContext
import app.text.COLON

@Composable
fun ComparatorProductDepartmentAvailability(
    modifier: Modifier,
    item: ComparatorProductDepartmentAvailabilityItem,
    onComparatorProductDepartmentAvailabilityClick: (ComparatorProductDepartmentAvailabilityItem) -> Unit,
) {
    // Both favourite-department kinds use the same department-name title. Only Generic uses its
    // own deferred title, resolved against the current Context.
    val title = when (val section = item.section) {
        is Section.Generic -> section.title.resolve(LocalContext.current)
        is Section.OrderToFavouriteDepartment ->
            stringResource(R.string.label_department_name, section.departmentName)

        is Section.ProductInFavouriteDepartment ->
            stringResource(R.string.label_department_name, section.departmentName)
    }

    // Typed Any because the branches yield different text types, and the render step below picks a
    // Text call by the concrete type. The date pattern "eeee (d MMMM)" prints the full weekday
    // name, then the day of month and full month name in parentheses, using the default locale.
    val subtitle: Any = when (val section = item.section) {
        is Section.Generic -> section.subtitle.resolve(LocalContext.current)
        is Section.OrderToFavouriteDepartment ->
            stringResource(
                R.string.label_order_on,
                DateTimeFormatter.ofPattern("eeee (d MMMM)").format(section.deliveryDate)
            )

        // The part after the separator (the count) is highlighted.
        is Section.ProductInFavouriteDepartment ->
            stringResource(R.string.label_department_availability_count, section.availableCount)
                .split(String.COLON)
                .run {
                    // Rebuilds the split text as the first piece, then the COLON separator put
                    // back because split removed it, then the last piece in the highlight color.
                    // For example, with an availableCount of 10 the label part stays in the line's
                    // secondary color and the part holding 10 takes textHighlight.
                    buildAnnotatedString {
                        append(first())
                        append(String.COLON)
                        withStyle(
                            style = SpanStyle(
                                color = XDThemeValues.color.textHighlight
                            )
                        ) {
                            append(last())
                        }
                    }
                }
    }

    // The ripple click is applied before padding, so the tappable area includes the padding as
    // well as the text.
    Column(
        modifier = modifier
            .background(XDThemeValues.color.surface)
            .clickableWithRipple(onClick = { onComparatorProductDepartmentAvailabilityClick(item) })
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.bodySmall
        )
        // Both branches style the subtitle the same way. They are separate calls because Text
        // takes String and AnnotatedString as different parameter types. A subtitle of any other
        // type draws no second line.
        when (subtitle) {
            is AnnotatedString -> Text(
                modifier = Modifier.fillMaxWidth(),
                text = subtitle,
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodySmall
            )

            is String -> Text(
                modifier = Modifier.fillMaxWidth(),
                text = subtitle,
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodySmall
            )
        }
    }
}


/**
 * Wraps a given Section in an item with no tag and a no-op click, so each Section kind can be
 * rendered alone at full width.
 */
@MethodMarker
@Composable
private fun ComparatorProductDepartmentAvailabilityPreview(section: ComparatorProductDepartmentAvailabilityItem.Section) {
    ComparatorProductDepartmentAvailability(
        modifier = Modifier.fillMaxWidth(),
        item = ComparatorProductDepartmentAvailabilityItem(section),
        onComparatorProductDepartmentAvailabilityClick = {}
    )
}
