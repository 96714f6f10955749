/*
 * Builds a composable lambda that draws a single-line search input filling the width, tied to the
 * caller's focus requester. Its text comes from uiState.queryTextFieldValue and each edit goes to
 * onQueryChange, while the keyboard's Search action calls onSearch.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.R
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput

/**
 * Returns content instead of drawing it, so stringResource runs only when the caller invokes the
 * lambda during composition.
 */
internal fun searchFieldContent(
    focusRequester: FocusRequester,
    uiState: SearchUIState,
    isQueryEmpty: Boolean,
    onClearQuery: () -> Unit,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearch: () -> Unit,
): @Composable () -> Unit = {
    XDTextInput(
        modifier = Modifier.fillMaxWidth(),
        textFieldModifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        data = XDTextInput.Data(
            text = uiState.queryTextFieldValue,
            placeholder = stringResource(R.string.label_search_query),
            onValueChange = onQueryChange,
            leading = XDTextInput.Leading.Icon(XDResources.Icon.Loupe20),
            trailing = if (!isQueryEmpty) {
                // The cross shows only while isQueryEmpty is false and calls onClearQuery when
                // tapped.
                XDTextInput.Trailing.Action(
                    icon = XDResources.Icon.Cross20,
                    onClick = onClearQuery
                )
            } else {
                // An empty query gets no trailing element at all.
                XDTextInput.Trailing.None
            },
            imeAction = ImeAction.Search,
            onImeAction = onSearch,
            maxLines = 1
        )
    )
}
