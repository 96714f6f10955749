package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.velvirix.ui.XDDivider

/**
 * The screens' toolbar: a TitledToolbar of full width, with a divider below it when showDivider is
 * set.
 */
@Composable
fun TitledToolbarDefault(
    title: String,
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    navigationIcon: ToolbarNavigationIcon = ToolbarNavigationIcon.None,
    actions: List<ToolbarActionIcon> = emptyList(),
    showDivider: Boolean = false,
) {
    Column(modifier = modifier) {
        TitledToolbar(
            title = title,
            modifier = Modifier.fillMaxWidth(),
            titleModifier = titleModifier,
            navigationIcon = navigationIcon,
            actions = actions,
        )
        if (showDivider) {
            XDDivider()
        }
    }
}
