/*
 * Draws a Material 3 top app bar inside a Surface and fades its title, navigation icon and action
 * icons by one shared alpha value. It also provides composables that create and remember a
 * collapsing-toolbar state for a given height range. Each remember function pairs one
 * CollapsingToolbarStates variant with that variant's own Saver. Through rememberSaveable, the
 * state is kept across recomposition and restored from saved instance state.
 */
package pl.velvirix.ui.common.composable

import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import b3.r_2
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun CollapsingToolbar(
    title: String,
    alpha: Float,
    modifier: Modifier = Modifier,
    navigationIcon: ToolbarNavigationIcon = ToolbarNavigationIcon.None,
    actions: List<ToolbarActionIcon> = emptyList(),
    backgroundColor: Color = XDThemeValues.color.toolbarBackground,
    titleColor: Color = XDThemeValues.color.toolbarContent,
    elevation: Dp = XDThemeValues.shadow.toolbar,
) {
    // The Surface supplies the shadow elevation; the TopAppBar itself is given no elevation here.
    Surface(shadowElevation = elevation) {
        // Only the title, the navigation icon and each action get Modifier.alpha(alpha), so the
        // container colour and shadow stay fully drawn. For example, alpha 0.5 draws the contents
        // at half opacity and alpha 0 hides them while the bar stays visible. Actions are invoked
        // in list order, and an empty list leaves the actions row empty.
        TopAppBar(
            title = {
                Text(
                    modifier = Modifier.alpha(alpha),
                    text = title,
                    color = titleColor,
                    fontWeight = r_2.b.b(),
                    style = XDThemeValues.typography.toolbarTitle,
                )
            },
            modifier = modifier,
            navigationIcon = navigationIcon.content(Modifier.alpha(alpha)),
            actions = {
                actions.forEach { action ->
                    action.content(Modifier.alpha(alpha)).invoke()
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor,
                titleContentColor = titleColor,
            ),
        )
    }
}

/**
 * Preview at full opacity with a back navigation icon and one menu action.
 */
@MethodMarkerSecondary
@Composable
private fun CollapsingToolbarPreview() {
    CollapsingToolbar(
        title = "CollapsingToolbar",
        actions = listOf(
            ToolbarActionIcon.MenuAction(
                onClick = {},
            )
        ),
        navigationIcon = ToolbarNavigationIcon.Back(
            onClick = {},
        ),
        alpha = 1f,
    )
}

@Composable
fun rememberEnterAlwaysCollapsedCollapsingToolbarState(toolbarHeightRange: IntRange): CollapsingToolbarState {
    // The initial range is used only when no saved value exists. After restore, the Saver's state
    // wins, and a different toolbarHeightRange passed on a later call is not applied.
    return rememberSaveable(saver = CollapsingToolbarStates.EnterAlwaysCollapsed.Saver) { CollapsingToolbarStates.EnterAlwaysCollapsed(toolbarHeightRange) }
}

@Composable
fun rememberEnterAlwaysCollapsingToolbarState(toolbarHeightRange: IntRange): CollapsingToolbarState {
    // Same pattern as above, using the EnterAlways variant and its Saver.
    return rememberSaveable(saver = CollapsingToolbarStates.EnterAlways.Saver) { CollapsingToolbarStates.EnterAlways(toolbarHeightRange) }
}

@Composable
fun rememberExitUntilCollapsedCollapsingToolbarState(toolbarHeightRange: IntRange): CollapsingToolbarState {
    // Same pattern, using the ExitUntilCollapsed variant and its Saver.
    return rememberSaveable(saver = CollapsingToolbarStates.ExitUntilCollapsed.Saver) { CollapsingToolbarStates.ExitUntilCollapsed(toolbarHeightRange) }
}

@Composable
fun rememberScrollCollapsingToolbarState(toolbarHeightRange: IntRange): CollapsingToolbarState {
    // Same pattern, using the Scroll variant and its Saver.
    return rememberSaveable(saver = CollapsingToolbarStates.Scroll.Saver) { CollapsingToolbarStates.Scroll(toolbarHeightRange) }
}
