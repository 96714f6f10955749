package pl.velvirix.ui.feature.notifications.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import b1.f2_2
import b3.r_2
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues

@Composable
fun DateHeader(
    item: DateHeaderItem,
    modifier: Modifier = Modifier,
) {
    // Text is resolved with the current composition's Context, so it follows that Context's
    // resources.
    f2_2.b(
        text = item.dateText.resolve(LocalContext.current),
        style = XDThemeValues.typography.dateHeader,
        color = XDThemeValues.colors.dateHeaderText,
        fontWeight = r_2.b.b(),
        modifier = modifier,
    )
}

/**
 * Sample data uses a literal string, so no string resource is needed.
 */
@Composable
private fun DateHeaderPreview() {
    DateHeader(
        DateHeaderItem(
            "DateHeader".toDeferrableString()
        )
    )
}
