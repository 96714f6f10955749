/*
 * Shows which departments carry a product as a full-screen list under a top bar whose link text
 * reports navigation through a callback. The composable keeps no state of its own: rows come from
 * the given ui state, and each row's clicks, the top-bar click and the resume hook are all passed
 * to the caller. The preview feeds it fixed sample data.
 */
package pl.velvirix.ui.feature.product.availability.departments

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.R
import pl.velvirix.lib_composables.ScreenScaffold
import pl.velvirix.lib_composables.TextLink
import pl.velvirix.lib_composables.TextLinkStyle
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.Divider
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.feature.product.availability.departments.composables.DepartmentAvailability
import pl.velvirix.ui.feature.product.availability.departments.composables.DepartmentAvailabilityRow

/**
 * Renders only what uiState holds, so a changed DepartmentsUiState from the caller causes
 * recomposition with the new list.
 */
@Composable
fun ProductAvailabilityInDepartmentsScreen(
    uiState: DepartmentsUiState,
    onToolbarNavigationIconClick: () -> Unit,
    onDepartmentAvailabilityItemClick: (DepartmentAvailability) -> Unit,
    onResume: () -> Unit
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            TextLink(
                text = stringResource(R.string.label_departments_available),
                modifier = Modifier.fillMaxWidth(),
                style = TextLinkStyle(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = AppTheme.colors.BackgroundPrimary
    ) {
        // Applying the Scaffold's content padding keeps the first rows from sitting under the top
        // bar; dropping it would overlap them.
        LazyColumn(modifier = Modifier
            .padding(it)
            .fillMaxSize()) {
            // No key is given, so rows are tracked by position. An empty departments list leaves
            // the column blank, with no placeholder.
            items(uiState.departments) { availability ->
                DepartmentAvailabilityRow(
                    departmentAvailability = availability,
                    onDepartmentAvailabilityItemClick = onDepartmentAvailabilityItemClick,
                    modifier = Modifier.fillMaxWidth()
                )
                // The divider follows every row, the last one included, so the list ends with a
                // divider.
                Divider()
            }
        }
    }
    // Called as a sibling after the Scaffold, not inside it, and it receives only the onResume
    // callback.
    ScreenScaffold(
        onResume = onResume
    )
}

@Composable
@ScreenPreview()
private fun ProductAvailabilityInDepartmentsScreenPreview() {
    // The three sample rows mix true and false values of available, hasStock and nextDay. All
    // callbacks are no-ops.
    ProductAvailabilityInDepartmentsScreen(
        uiState = DepartmentsUiState(
            listOf(
                DepartmentAvailability(
                    title = "Dostępny w magazynie centralnym",
                    available = true,
                    availability = "Kup teraz - zamówienie otrzymasz już jutro",
                    departmentName = "Salon Centrum",
                    hasStock = true,
                    nextDay = true
                ),
                DepartmentAvailability(
                    title = "Dostępny w magazynie centralnym",
                    available = true,
                    availability = "Kup teraz - zamówienie otrzymasz pojutrze",
                    departmentName = "Salon Zachód",
                    hasStock = false,
                    nextDay = false
                ),
                DepartmentAvailability(
                    title = "Niedostępny",
                    available = false,
                    availability = "Brak towaru w magazynie centralnym",
                    departmentName = "Salon Wschód",
                    hasStock = true,
                    nextDay = false
                )
            ),
            null,
            false
        ),
        onToolbarNavigationIconClick = {},
        onDepartmentAvailabilityItemClick = {},
        onResume = {}
    )
}
