package pl.velvirix.lib_composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDThemeValues

private val urlPattern = Regex("""https?://[^\s"'<>)]+""")

/**
 * One consent row: a checkbox with the consent title, its description below and, for a required
 * consent that is not checked, the error state on the checkbox. Clicking the row toggles the
 * consent through onClick. The shop regulations consent (test tag "consent_shop_regulations") opens
 * the regulations from its title; a description holding a web address opens that address through
 * onLinkClick.
 */
@Composable
fun Consent(
    item: ConsentItem,
    onClick: (ConsentItem) -> Unit,
    onLinkClick: (String) -> Unit,
    onRegulationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val state = when {
        item.checked -> XDCheckboxIcon.State.Selected
        item.showRequiredError -> XDCheckboxIcon.State.Error
        else -> XDCheckboxIcon.State.Unselected
    }
    val rowModifier = if (item.testTag != null) modifier.testTag(item.testTag) else modifier
    Row(
        modifier = rowModifier
            .clickable { onClick(item) }
            .padding(vertical = 8.dp)
    ) {
        XDCheckboxIcon(
            modifier = Modifier.padding(8.dp),
            state = state,
            contentDescription = item.title
        )
        Column(modifier = Modifier.weight(1f).padding(start = 4.dp, top = 8.dp)) {
            val isRegulations = item.testTag == "consent_shop_regulations"
            Text(
                text = if (item.required) "${item.title} *" else item.title,
                color = XDThemeValues.colors.textPrimary,
                style = XDThemeValues.typography.body,
                textDecoration = if (isRegulations) TextDecoration.Underline else null,
                modifier = if (isRegulations) Modifier.clickable { onRegulationClick() } else Modifier
            )
            val description = item.description
            if (!description.isNullOrBlank()) {
                val link = urlPattern.find(description)?.value
                Text(
                    text = description,
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.caption,
                    modifier = if (link != null) Modifier.clickable { onLinkClick(link) } else Modifier
                )
            }
            item.helperMessage?.let { helper ->
                Text(
                    text = helper.resolveComposable(),
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.caption
                )
            }
        }
    }
}
