package pl.velvirix.ui.feature.search

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import c3.r0_2
import c3.r_2
import pl.velvirix.R
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput

/**
 * The returned composable calls stringResource inside it, so it must run within a composition.
 * Text is read from uiState.queryTextFieldValue, and edits go to onQueryChange.
 */
private fun searchFieldContent(
    focusRequester: FocusRequester,
    uiState: SearchUiState,
    isQueryEmpty: Boolean,
    onClearQuery: () -> Unit,
    onQueryChange: (r0_2) -> Unit,
    onSearch: () -> Unit,
): @Composable () -> Unit = {
    XDTextInput(
        modifier = Modifier.h(),
        focusRequester = Modifier
            .h()
            .focusRequester(focusRequester),
        data = XDTextInput.Data(
            textFieldValue = uiState.queryTextFieldValue,
            label = stringResource(R.string.label_search_query),
            enabled = true,
            onChange = onQueryChange,
            leadingIcon = XDTextInput.LeadingIcon.Icon(XDResources.Icon.Loupe20),
            trailingIcon = if (!isQueryEmpty) {
                // A clear button appears only when the query is not empty.
                XDTextInput.TrailingIcon.Clickable(
                    icon = XDResources.Icon.Cross20,
                    iconDescription = stringResource(R.string.content_description_clear_query),
                    onClick = onClearQuery
                )
            } else {
                XDTextInput.TrailingIcon.None
            },
            imeAction = r_2.b.g(),
            onSearch = onSearch,
            maxLines = 1
        )
    )
}
