package pl.velvirix.feature.product.availability.departments

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.availability.departments.composables.DepartmentAvailability
import pl.velvirix.feature.product.availability.departments.composables.DepartmentAvailabilityItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.XDThemeValues

/**
 * Stateless screen: one row per department availability, every event goes to the callbacks.
 */
@Composable
fun ProductAvailabilityInDepartmentsScreen(
    uiState: ProductAvailabilityInDepartmentsUIState,
    onBackClick: () -> Unit,
    onDepartmentCardClick: (DepartmentAvailabilityItem) -> Unit,
    onResume: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.label_departments_available),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onBackClick),
            )
        },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            items(uiState.departmentsAvailabilities) { item ->
                DepartmentAvailability(
                    item = item,
                    onClick = onDepartmentCardClick,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        LoadingBar(visible = uiState.loading)
    }

    ComposableLifecycle(onResume = onResume)
}
