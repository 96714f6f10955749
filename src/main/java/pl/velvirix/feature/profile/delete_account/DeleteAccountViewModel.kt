/*
 * Drives the delete-account screen by keeping a confirm-dialog request and a failure snackbar in
 * two state flows and merging them with the loading flag into one UI state. The screen clears each
 * one-shot value after acting on it.
 */
package pl.velvirix.feature.profile.delete_account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class DeleteAccountViewModel(
    private val sessionProvider: AccountService,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Null means no navigation event is pending, and clearNavigationState returns it to null once
     * the screen has handled it.
     */
    private val _navigationState = MutableStateFlow<DeleteAccountState?>(null)

    /**
     * Holds the failure snackbar until clearContentState resets it, so it is not shown twice.
     */
    private val _contentState = MutableStateFlow<UIMessage?>(null)

    /**
     * Recomputes whenever any of the three flows changes. The first lambda argument is the loading
     * flag, so loading is true while deleteAccount runs, and EMPTY is the value before the first
     * combination.
     */
    val uiState = Flows.combineLatest(
        isLoading,
        _contentState,
        _navigationState
    ) { isDeleteEnabled, contentState, navigationState ->
        DeleteAccountUIState(
            loading = isDeleteEnabled,
            uiMessage = contentState,
            command = navigationState,
        )
    }.stateInScope(DeleteAccountUIState.EMPTY)

    fun clearNavigationState() {
        _navigationState.value = null
    }

    fun clearContentState() {
        _contentState.value = null
    }

    fun deleteAccount() {
        // launchWithLoading raises loadingCounter for the duration of the call, which feeds
        // isLoading and so uiState.loading.
        viewModelScope.launchWithLoading(loadingCounter) {
            sessionProvider.deleteAccount()
                .fold(
                    onSuccess = { },
                    onFailure = {
                        errorReporter.handleError(it)
                        _contentState.value = it.snackbarFromThrowable(action = { setNavigationIdle() })
                    },
                )
                .exhaustive
        }
    }

    fun openAccountDeletedScreen() {
        // Sends a back-press command on the command stream inherited from the base view model.
        emitCommand(
            NavigationCommand.BackPressed
        )
    }

    fun setNavigationIdle() {
        // Unlike the direct assignments above, this emits through launchEmit.
        _navigationState.launchEmit(DeleteAccountState.Idle)
    }

    fun dismissCurrentScreen() {
        currentScreenManager.showDeleteAccount()
    }

    /**
     * The delete button only asks the screen to show the confirmation dialog; deleteAccount runs
     * after the user confirms there.
     */
    fun onDeleteAccountClick() {
        _navigationState.value = DeleteAccountState.ShowConfirmDialog
    }

    sealed class DeleteAccountState {
        object Idle : DeleteAccountState()
        object ShowConfirmDialog : DeleteAccountState()
    }
}
