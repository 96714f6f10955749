package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues

/**
 * A toolbar row: the navigation icon at the start, the title in the middle taking the width left,
 * and the action icons at the end, in list order. titleModifier applies to the title text only.
 */
@Composable
fun TitledToolbar(
    title: String,
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    navigationIcon: ToolbarNavigationIcon = ToolbarNavigationIcon.None,
    actions: List<ToolbarActionIcon> = emptyList(),
) {
    Row(
        modifier = modifier
            .background(XDThemeValues.color.toolbarBackground)
            .applyBarSize(title.isNotEmpty(), navigationIcon, actions)
            .heightIn(min = 56.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        navigationIcon.content()()
        // Without a navigation icon the title lines up with the 16dp screen margin.
        Text(
            text = title,
            modifier = titleModifier
                .weight(1f)
                .padding(horizontal = if (navigationIcon == ToolbarNavigationIcon.None) 12.dp else 4.dp),
            color = XDThemeValues.color.toolbarContent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = XDThemeValues.typography.title,
        )
        actions.forEach { action ->
            action.content()()
        }
    }
}
