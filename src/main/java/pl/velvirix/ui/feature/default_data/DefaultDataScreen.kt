/*
 * Renders a screen listing saved default entries in a Scaffold. A single state object supplies the
 * items, the loading flag, footer visibility, a pending message and a one-shot command, and every
 * user action leaves through callback parameters. Items are drawn by their runtime type in a
 * LazyColumn whose scroll position also switches the toolbar divider. Removal takes two steps: a
 * ShowRemoveDataDialog command only stores dialog data locally, and onRemoveDataConfirmed runs
 * only from that dialog's confirm button. A SetDataAddedOrRemoved command becomes a fragment
 * result instead, and each handled command is cleared so it is not handled again on a later
 * recomposition.
 */
package pl.velvirix.ui.feature.default_data

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.default_data.DefaultDataItem
import pl.velvirix.lib_composables.default_data.DefaultData
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.composable.EmptyDefaultSettings
import pl.velvirix.ui.common.composable.EmptyDefaultSettingsItem
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.default_data.composables.DefaultDataAddNewDataButton
import pl.velvirix.ui.feature.default_data.composables.DefaultDataAddNewDataButtonItem
import pl.velvirix.ui.feature.default_data.model.DefaultDataResult

/**
 * Apart from the snackbar host, the list scroll state and the pending remove-dialog data, which
 * are remembered here, everything shown comes from uiState and everything done goes out through
 * the callbacks.
 */
@Composable
fun DefaultDataScreen(
    uiState: DefaultDataUIState,
	onBack: () -> Unit,
	onToolbarNavigationIconClick: () -> Unit,
	onFooterButtonClick: () -> Unit,
	onDefaultDataAddNewDataButtonClick: () -> Unit,
	onDefaultDataClick: (DefaultDataItem) -> Unit,
	onDefaultDataAdditionalInfoActionClick: (DefaultDataItem) -> Unit,
	onDefaultDataActionClick: (DefaultDataItem) -> Unit,
	onDefaultDataRemoveClick: (DefaultDataItem) -> Unit,
	onEmptyDefaultSettingsButtonClick: (EmptyDefaultSettingsItem) -> Unit,
	onRemoveDataConfirmed: (String) -> Unit,
	setFragmentResult: (String, Any) -> Unit,
	onDataSelectedFragmentResultSet: () -> Unit,
	clearUIMessage: () -> Unit,
	clearCommand: () -> Unit
) {
	// Remembered so one host survives recomposition; the snackbar, HandleMessage and the onDestroy
	// dismissal all work on this same instance.
	val snackbarHostState = remember {
		SnackbarHostState()
	}
	val lazyListState = rememberLazyListState()
	// derivedStateOf makes the toolbar recompose only when the boolean flips, not on every
	// scrolled pixel.
	val showShadow = remember {
		derivedStateOf {
			// True as soon as the list has moved at all, e.g. index 0 with offset 0 gives false,
			// and index 0 with offset 12 gives true.
			lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0
		}
	}
	// Null means no dialog; it is set from a command and reset to null by either dialog button or
	// by dismissal.
	var removeDataDialogData by remember {
		mutableStateOf<RemoveDataDialogData?>(null)
	}
	// Half-transparent overlay colour, used only by the loading branch below.
	val color = XDThemeValues.color.overlay.copy(alpha = 0.5f)
	val modifier: Modifier
	if (uiState.loading == false) {
		modifier = Modifier
	} else {
		// Dim the whole screen while loading
		modifier = Modifier
			.drawWithContent {
				// Content is drawn first and the rect second, so the tint lies over the content;
				// swapping them would hide the tint underneath.
				drawContent()
				drawRect(color)
			}
	}
	// Routes the system back gesture to onBack instead of the default back handling.
	BackHandler(onBack = { onBack() })

	Scaffold(
		modifier = Modifier
			.fillMaxSize()
			.then(modifier),
		topBar = {
			TitledToolbarDefault(
			title = stringResource(R.string.default_recipients_data_toolbar),
			navigationIcon = ToolbarNavigationIcon.Back(
			onClick = onToolbarNavigationIconClick
			),
				showDivider = showShadow.value
			)
		},
		bottomBar = {
		if (uiState.showFooterButton) {
			// Present only when showFooterButton is true, and it takes the same loading flag that
			// dims the screen.
			FooterButton(
			label = stringResource(R.string.default_data_footer_button_confirm),
			onClick = onFooterButtonClick,
			rootModifier = Modifier.fillMaxWidth(),
			isLoadingState = uiState.loading
			)
		}
		},
		containerColor = XDThemeValues.color.background
	) { paddingValues ->
		Box(
			modifier = Modifier
				.fillMaxSize()
				.padding(paddingValues)
		) {
			// When the list ends with the empty-settings item, top and bottom content padding are
			// dropped. A list [EmptyDefaultSettingsItem] gets 16dp on the sides only, a list
			// ending in a DefaultDataItem gets 16dp all round, and an empty list (lastOrNull is
			// null) also gets 16dp all round.
			val padding = if (uiState.items.lastOrNull() is EmptyDefaultSettingsItem) {
				PaddingValues(horizontal = 16.dp)
			} else {
				PaddingValues(all = 16.dp)
			}
			LazyColumn(
				modifier = Modifier.fillMaxSize(),
				state = lazyListState,
				contentPadding = padding,
				verticalArrangement = Arrangement.spacedBy(16.dp)
			) {
				// This when is a statement with no else branch, so an item of any other type takes
				// a list slot but draws nothing.
				items(uiState.items) { item ->
					when (item) {
						is DefaultDataAddNewDataButtonItem -> DefaultDataAddNewDataButton(item, onDefaultDataAddNewDataButtonClick)
						is DefaultDataItem -> DefaultData(item, onDefaultDataClick, onDefaultDataAdditionalInfoActionClick, onDefaultDataActionClick, onDefaultDataRemoveClick)
						is EmptyDefaultSettingsItem -> EmptyDefaultSettings(item, Modifier.fillMaxWidth(), onEmptyDefaultSettingsButtonClick)
					}
				}
			}
			// Drawn inside the Scaffold, so the dimming rect drawn after the Scaffold's content
			// also covers this spinner.
			if (uiState.loading) {
				CircularProgressIndicator(
					modifier = Modifier
						.align(Alignment.Center)
						.height(48.dp)
						.padding(8.dp),
					color = XDThemeValues.color.progressIndicator,
					strokeWidth = 2.dp
				)
			}
			// On dismiss the message is cleared from state and the current snackbar's action is
			// performed, which ends the pending showSnackbar call.
			XDSnackbar(
			onDismiss = {
			clearUIMessage()
			snackbarHostState.currentSnackbarData?.performAction()
			},
			snackbarHostState = snackbarHostState
			)
		}
		// Gets the pending message and the shared host; its onMessage callback clears the message
		// from state.
		HandleMessage(
		message = uiState.uiMessage,
			snackbarHostState = snackbarHostState,
			onMessage = { clearUIMessage() }
		)
		// Copied to a local val so the null check smart-casts, and the dialog lambdas capture this
		// value rather than the delegated var.
		val removeData = removeDataDialogData
		if (removeData != null) {
			// Used as an expression, this when must cover every DefaultDataType, so adding a type
			// fails compilation until it gets a title here and a message below.
			val message = when (removeData.defaultDataType) {
				is DefaultDataType.RecipientsData -> stringResource(R.string.confirm_removing_default_recipients_data_title)
				DefaultDataType.Department -> stringResource(R.string.confirm_removing_default_department_title)
				DefaultDataType.InPostPackStation -> stringResource(R.string.confirm_removing_default_point_title)
				DefaultDataType.DeliveryPoint -> stringResource(R.string.confirm_removing_default_polish_post_point_title)
				is DefaultDataType.Invoice -> stringResource(R.string.confirm_removing_default_invoice_profile_title)
				DefaultDataType.NeonetPickupPoint -> stringResource(R.string.confirm_removing_default_neonet_point_title)
			}
			val message2 = when (removeData.defaultDataType) {
				is DefaultDataType.RecipientsData -> stringResource(R.string.confirm_removing_default_recipients_data_message)
				DefaultDataType.Department -> stringResource(R.string.confirm_removing_default_department_message)
				DefaultDataType.InPostPackStation -> stringResource(R.string.confirm_removing_default_inpost_packstation_message)
				DefaultDataType.DeliveryPoint -> stringResource(R.string.confirm_removing_default_polish_post_point_message)
				is DefaultDataType.Invoice -> {
					stringResource(R.string.confirm_removing_default_invoice_profile_message)
				}
				DefaultDataType.NeonetPickupPoint -> stringResource(R.string.confirm_removing_default_neonet_pickup_point_message)
			}
			// The accept and cancel labels are the same for every data type.
			val message3 = stringResource(R.string.confirm_removing_default_data_accept)
			val message4 = stringResource(R.string.confirm_removing_default_data_cancel)
			// Only the primary button passes the stored dataId to onRemoveDataConfirmed; the
			// cancel button and dismissal just close the dialog without removing anything.
			Dialog(
				dialogData = DialogData(
					title = message,
					message = message2,
					primaryButtonData = DialogData.ButtonData(
						text = message3,
						onClick = {
							onRemoveDataConfirmed(removeData.dataId)
							removeDataDialogData = null
						}
					),
					secondaryButtonData = DialogData.ButtonData(
						text = message4,
						onClick = {
							removeDataDialogData = null
						}
					),
					onDismiss = {
						removeDataDialogData = null
					}
				)
			)
		}
	}
	// Commands are handled during composition, so each must be cleared or it would be applied
	// again on every recomposition.
	val command = uiState.command
	if (command != null) {
		// This command only opens the confirmation dialog; nothing is removed yet.
		if (command is DefaultDataViewModel.DialogEvent.ShowRemoveDataDialog) {
			removeDataDialogData = RemoveDataDialogData(
				dataId = command.dataId,
				defaultDataType = command.defaultDataType
			)
		} else if (command is DefaultDataViewModel.DialogEvent.SetDataAddedOrRemoved) {
			// The receiving side has to listen on this exact key to get the result.
			setFragmentResult("DataAddedOrRemovedResult", DefaultDataResult(
				dataId = command.dataId,
				defaultDataType = command.defaultDataType,
				removed = command.removed
			))
			// Called only for additions; a removal sets the result without this callback.
			if (!command.removed) {
				onDataSelectedFragmentResultSet()
			}
		}
		// Runs for every non-null command, including types neither branch handles, so those are
		// dropped unhandled.
		clearCommand()
	}
	// On destroy, any visible snackbar is dismissed so it does not outlive the screen.
	ComposableLifecycle(
		onDestroy = { snackbarHostState.currentSnackbarData?.dismiss() }
	)
}

/**
 * Preview of a filled list: the add button, one selected entry, and one entry with missing-details
 * info, an action button and an edit action, with all callbacks as no-ops.
 */
@MethodMarker
@Composable
private fun DefaultDataScreenWithDataPreview() {
	val uiState = DefaultDataUIState(
		items = listOf(
			DefaultDataAddNewDataButtonItem(
				label = resource(R.string.add_default_recipients_data_address),
				isDisabled = false
			),
			DefaultDataItem(
				name = "Jan Paweł",
				descriptionLines = listOf("Kalwaryjska 69", "21-370 Wadowice"),
				selected = true,
				clickable = true,
				additionalInfo = null,
				actionButton = null,
				showRemoveButton = true,
				errorMessage = null
			),
			DefaultDataItem(
				name = "Paweł Jan",
				descriptionLines = listOf("Wadowicka 21/37"),
				selected = false,
				clickable = true,
				additionalInfo = DefaultDataItem.AdditionalInfo(
					type = DefaultDataItem.AdditionalInfo.Type.MissingDetails,
					showActionButton = true
				),
				actionButton = DefaultDataItem.ActionButton.Edit,
				showRemoveButton = true,
				errorMessage = null
			)
		),
		showFooterButton = true,
		loading = false,
		uiMessage = null,
		command = null
	)
	DefaultDataScreen(
		uiState = uiState,
		onBack = {},
		onToolbarNavigationIconClick = {},
		onFooterButtonClick = {},
		onDefaultDataAddNewDataButtonClick = {},
		onDefaultDataClick = {},
		onDefaultDataAdditionalInfoActionClick = {},
		onDefaultDataActionClick = {},
		onDefaultDataRemoveClick = {},
		onEmptyDefaultSettingsButtonClick = {},
		onRemoveDataConfirmed = {},
		setFragmentResult = { _, _ -> },
		onDataSelectedFragmentResultSet = {},
		clearUIMessage = {},
		clearCommand = {}
	)
}

@MethodMarker
@Composable
private fun DefaultDataScreenWithoutDataPreview() {
	// A list whose only item is the empty-settings item, so the preview uses the horizontal-only
	// padding branch.
	val uiState = DefaultDataUIState(
		items = listOf(
			EmptyDefaultSettingsItem(
				title = resource(R.string.no_default_recipients_data_title),
				subtitle = resource(R.string.no_default_recipients_data_subtitle),
				buttonText = resource(R.string.add_default_recipients_data_address),
				isButtonDisabled = false
			)
		),
		showFooterButton = true,
		loading = false,
		uiMessage = null,
		command = null
	)
	DefaultDataScreen(
		uiState = uiState,
		onBack = {},
		onToolbarNavigationIconClick = {},
		onFooterButtonClick = {},
		onDefaultDataAddNewDataButtonClick = {},
		onDefaultDataClick = {},
		onDefaultDataAdditionalInfoActionClick = {},
		onDefaultDataActionClick = {},
		onDefaultDataRemoveClick = {},
		onEmptyDefaultSettingsButtonClick = {},
		onRemoveDataConfirmed = {},
		setFragmentResult = { _, _ -> },
		onDataSelectedFragmentResultSet = {},
		clearUIMessage = {},
		clearCommand = {}
	)
}
