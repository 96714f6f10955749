package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
 * A toolbar row like TitledToolbar whose middle slot is either the title or, when content is given,
 * that content (for example a search field). The middle slot takes the width left between the
 * navigation icon and the actions.
 */
@Composable
fun BaseToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleModifier: Modifier = Modifier,
    navigationIcon: ToolbarNavigationIcon = ToolbarNavigationIcon.None,
    actions: List<ToolbarActionIcon> = emptyList(),
    content: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .background(XDThemeValues.color.toolbarBackground)
            .heightIn(min = 56.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        navigationIcon.content()()
        Box(modifier = Modifier.weight(1f)) {
            if (content != null) {
                content()
            } else {
                Text(
                    text = title.orEmpty(),
                    modifier = titleModifier
                        .padding(horizontal = if (navigationIcon == ToolbarNavigationIcon.None) 12.dp else 4.dp),
                    color = XDThemeValues.color.toolbarContent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = XDThemeValues.typography.title,
                )
            }
        }
        actions.forEach { action ->
            action.content()()
        }
    }
}
