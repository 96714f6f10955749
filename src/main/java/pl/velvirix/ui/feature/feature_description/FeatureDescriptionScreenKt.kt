/*
 * Shows a full-screen page with a titled toolbar whose exit icon calls the supplied callback, over
 * a vertically scrolling body that renders the description as HTML. The body fades at its edges as
 * it scrolls. Link taps and touch events in the HTML are ignored, and the text view is styled by
 * TextViewStyler.
 */
package pl.velvirix.ui.feature.feature_description

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.HtmlText
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.fadingEdge

/**
 * Preview with fixed sample strings and an exit action that does nothing.
 */
@Composable
@MethodMarker
private fun FeatureDescriptionScreenPreview() {
    val name = "Cecha produktu"
    val description = "Testowy opis testowej cechy produktu."

    FeatureDescriptionScreen(
        name,
        description,
        NoOpAction
    )
}

@Composable
fun FeatureDescriptionScreen(
    toolbarTitle: String,
    descriptionText: String,
    onToolbarNavigationIconClick: () -> Unit
) {
    // One remembered scroll state drives both verticalScroll and fadingEdge, so the fade follows
    // the actual scroll position across recompositions.
    val scrollState = rememberScrollState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                toolbarTitle,
                navigationIcon = ToolbarNavigationIcon.Exit(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = AppTheme.colors.background,
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .fadingEdge(scrollState)
                    .padding(16.dp)
            ) {
                // The scaffold insets are applied before scrolling so content stays below the
                // toolbar, and the 16dp padding comes after verticalScroll so it scrolls with the
                // text.
                HtmlText(
                    html = descriptionText,
                    onLinkClick = IgnoreStringAction,
                    configure = TextViewStyler,
                    onTouchEvent = IgnoreTouchAction
                )
            }
        }
    )
}
