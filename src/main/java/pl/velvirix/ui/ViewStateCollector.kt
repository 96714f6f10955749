/*
 * Turns each MainViewModel UI event into activity work: showing app content, showing dialogs or
 * starting the chat screen. After handling an event of any type, it calls showAppContent on the
 * view model.
 */
package pl.velvirix.ui

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.R
import pl.velvirix.ui.feature.chat.ChatActivity

class ViewStateCollector(
    private val activity: MainActivity,
) : FlowCollector<MainViewModel.UiEvent> {
    override suspend fun emit(value: MainViewModel.UiEvent) {
        when (value) {
            is MainViewModel.UiEvent.ShowAppContent -> {
                activity.navigationTabManager.setupTabGraphsIfNeeded()
                activity.binding.mainContainer.setBackgroundColor(activity.getColor(R.color.white))
                activity.loadingState.value = true
            }

            is MainViewModel.UiEvent.ShowCountryBlockedDialog ->
                activity.showCountryBlockedDialog()

            is MainViewModel.UiEvent.ShowInitializationErrorDialog ->
                if (!activity.isInitializationErrorShown) activity.showErrorDialog(R.string.initialization_error)

            is MainViewModel.UiEvent.ShowNoInternetConnectionDialog ->
                activity.showErrorDialog(R.string.label_no_connection_error)

            is MainViewModel.UiEvent.StartChatActivity -> {
                // The event's x and y are paired and passed together to build the chat intent.
                val intent = ChatActivity.createIntent(
                    activity,
                    value.x to value.y,
                )
                // The flag is added before startActivity so that it applies to this launch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }

        // This runs after every branch, including the dialog branches, so an error or
        // blocked-country event still leads to showAppContent.
        activity.viewModel.showAppContent()
    }
}
