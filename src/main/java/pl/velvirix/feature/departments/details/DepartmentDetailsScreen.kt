package pl.velvirix.feature.departments.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import pl.velvirix.R
import pl.velvirix.feature.departments.details.composables.DepartmentDetails
import pl.velvirix.feature.departments.details.composables.DepartmentDetailsItem
import pl.velvirix.lib_composables.DeliveryInfo
import pl.velvirix.lib_composables.DeliveryInfoItem
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues

/**
 * Key under which the department id is sent back after the department was added to, or removed
 * from, the user's defaults (the checkout listens for these keys).
 */
private const val DEPARTMENT_ADDED_RESULT_KEY = "DepartmentAdded"
private const val DEPARTMENT_REMOVED_RESULT_KEY = "DepartmentRemoved"

/**
 * Details of one department: photo, address, delivery information, opening hours and contacts,
 * with a footer that saves it as a default department and a toolbar action that removes it again.
 */
@Composable
fun DepartmentDetailsScreen(
    uiState: DepartmentDetailsUIState,
    onBackClick: () -> Unit,
    onNavigationDone: () -> Unit,
    onAddClick: () -> Unit,
    onShowDirectionsClick: () -> Unit,
    onItemClick: (NavigationItem) -> Unit,
    onDismissDialog: () -> Unit,
    setFragmentResult: (String, Any) -> Unit,
    navigateBackTo: (Int) -> Unit,
    onDeleteIntentConsumed: () -> Unit,
    onDeleteDepartmentConfirmed: () -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // The removal asks for confirmation first; the dialog is local UI state.
    var showDeleteConfirmation by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = uiState.toolbarTitle,
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onBackClick),
                actions = if (uiState.showDeleteButton) {
                    listOf(ToolbarActionIcon.Delete(onClick = { showDeleteConfirmation = true }))
                } else {
                    emptyList()
                },
            )
        },
        bottomBar = {
            if (uiState.showFooter) {
                FooterButton(
                    label = stringResource(R.string.add_default_department),
                    onClick = onAddClick,
                    rootModifier = Modifier.fillMaxWidth(),
                    isLoadingState = uiState.loading,
                )
            }
        },
        containerColor = XDThemeValues.color.background,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(uiState.items) { item ->
                    when (item) {
                        is DepartmentDetailsItem -> DepartmentDetails(
                            item = item,
                            onShowOnMapClick = onShowDirectionsClick,
                            modifier = Modifier.fillMaxWidth(),
                        )

                        is DeliveryInfoItem -> DeliveryInfo(
                            item = item,
                            modifier = Modifier.fillMaxWidth(),
                        )

                        is NavigationItem -> {
                            Navigation(
                                item = item,
                                onClick = onItemClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                            XDDivider()
                        }
                    }
                }
            }
            LoadingBar(visible = uiState.loading)
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    onDismissDialog()
                    snackbarHostState.currentSnackbarData?.dismiss()
                },
            )
        }
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { onDismissDialog() },
        )
    }

    if (showDeleteConfirmation) {
        Dialog(
            dialogData = DialogData(
                title = stringResource(R.string.confirm_removing_default_department_title),
                message = stringResource(R.string.confirm_removing_default_department_message),
                primaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.confirm_removing_default_data_accept),
                    onClick = {
                        showDeleteConfirmation = false
                        onDeleteDepartmentConfirmed()
                    }
                ),
                secondaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.cancel),
                    onClick = { showDeleteConfirmation = false }
                ),
                onDismiss = { showDeleteConfirmation = false }
            )
        )
    }

    // Each intent is acted on once; afterwards the view model is told it was handled.
    LaunchedEffect(uiState.command) {
        when (val command = uiState.command) {
            is DepartmentDetailsViewModel.NavigationIntent.FinishAfterAdding -> {
                setFragmentResult(DEPARTMENT_ADDED_RESULT_KEY, command.departmentId)
                navigateBackTo(command.navigationTargetFragmentId)
                onNavigationDone()
            }

            is DepartmentDetailsViewModel.NavigationIntent.FinishAfterRemoval -> {
                setFragmentResult(DEPARTMENT_REMOVED_RESULT_KEY, true)
                navigateBackTo(command.navigationTargetFragmentId)
                onNavigationDone()
            }

            is DepartmentDetailsViewModel.NavigationIntent.EmailIntent -> {
                startActivitySafely(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${command.email}")))
                onNavigationDone()
            }

            is DepartmentDetailsViewModel.NavigationIntent.AddressIntent -> {
                startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(command.mapDirectionsUriString)))
                onNavigationDone()
            }

            DepartmentDetailsViewModel.NavigationIntent.Idle -> onDeleteIntentConsumed()
            null -> Unit
        }
    }

    // onStart and onStop follow the screen's lifecycle, so the screen name is tracked only while
    // it is visible.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> onStart()
                Lifecycle.Event.ON_STOP -> onStop()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * A device without an app for the intent leaves the screen as it is.
 */
private fun startActivitySafely(context: android.content.Context, intent: Intent) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        timber.log.Timber.w(e)
    }
}
