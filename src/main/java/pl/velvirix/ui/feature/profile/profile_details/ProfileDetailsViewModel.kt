/*
 * Builds the profile details screen state and turns user actions into navigation. The session's
 * account stream is mapped into a list of sections, then paired with the current message in
 * messageState to form uiState. Clicks on list rows are routed by the row's tag to a destination
 * in ProfileDetailsDirections. Messages set by showUpdateSuccess or showMessage stay in the state
 * until clearMessage resets them to null.
 */
package pl.velvirix.ui.feature.profile.profile_details

import com.microsoft.clarity.image.Images
import com.microsoft.clarity.listitem.ListRowItem
import com.microsoft.clarity.message.UiMessage
import com.microsoft.clarity.navigation.NavigationCommand
import com.microsoft.clarity.navigation.NavigationCommands
import com.microsoft.clarity.profile.AccountHeaderItem
import com.microsoft.clarity.profile.FooterItem
import com.microsoft.clarity.screen.CurrentScreenManager
import com.microsoft.clarity.section.SectionItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.ErrorStateFactory
import pl.velvirix.manager.SessionManager

class ProfileDetailsViewModel(
    private val currentScreenManager: CurrentScreenManager,
    private val sessionManager: SessionManager,
) : NavigationViewModel() {
    /**
     * Null means no message is shown. Each update replaces whatever message was pending, so only
     * the latest one is kept.
     */
    private val messageState = MutableStateFlow<UiMessage?>(null)

    // The account section is only added while an account is present; the settings section is always shown.
    private val accountFlow = sessionManager.observeAccount().map { optionalUser ->
        buildList {
            // When this call yields null, the list holds only the settings section and the footer.
            optionalUser.a()?.let { account ->
                add(SectionItem(DeferrableStrings.fromResource(R.string.label_profile_details_section_account_details), listOf(
                    AccountHeaderItem(account.details.firstName, account.details.lastName, account.details.email, account.details.phone),
                    ListRowItem(DeferrableStrings.fromResource(R.string.label_profile_details_change_data), tag = NavigationItem.ChangeDataItem),
                    ListRowItem(DeferrableStrings.fromResource(R.string.label_profile_details_change_email), tag = NavigationItem.ChangeEmailItem)
                )))
            }

            add(SectionItem(DeferrableStrings.fromResource(R.string.label_profile_details_section_settings), listOf(
                ListRowItem(DeferrableStrings.fromResource(R.string.label_profile_details_change_password), icon = Images.fromDrawable(R.drawable.ic_lock_24), tag = NavigationItem.ChangePasswordItem),
                ListRowItem(DeferrableStrings.fromResource(R.string.label_profile_details_app_settings), icon = Images.fromDrawable(R.drawable.ic_settings_24), tag = NavigationItem.AppSettingsItem),
                ListRowItem(DeferrableStrings.fromResource(R.string.label_profile_details_consents), icon = Images.fromDrawable(R.drawable.ic_discount_24), tag = NavigationItem.ConsentsItem)
            )))
            // Added after both sections, so the footer is always the last element of the list.
            add(FooterItem())
        }
    }

    /**
     * Pairs the newest section list with the current message. ProfileDetailsUiState.initial() is
     * the seed handed to toStateFlow.
     */
    private val uiState: StateFlow<ProfileDetailsUiState> = Flows.combineLatest(accountFlow, messageState) { items, msg ->
        ProfileDetailsUiState(items, msg)
    }.toStateFlow(ProfileDetailsUiState.initial())

    /**
     * Dispatches on the row's tag, not its label. A tag outside the five NavigationItem objects
     * throws, so any new row added in accountFlow needs a matching branch here.
     */
    private fun handleNavigationItem(navigationItem: ListRowItem) = when (navigationItem.tag) {
        is NavigationItem.ChangeDataItem -> navigate(NavigationCommands.navigateTo(ProfileDetailsDirections.actionToChangeData()))
        is NavigationItem.ChangeEmailItem -> navigate(NavigationCommands.navigateTo(ProfileDetailsDirections.actionToChangeEmail()))
        is NavigationItem.ChangePasswordItem -> navigate(NavigationCommands.navigateTo(ProfileDetailsDirections.actionToChangePassword()))
        is NavigationItem.AppSettingsItem -> navigate(NavigationCommands.navigateTo(ProfileDetailsDirections.actionToAppSettings()))
        is NavigationItem.ConsentsItem -> navigate(NavigationCommands.navigateTo(ProfileDetailsDirections.actionToConsents()))
        else -> throw IllegalStateException("Unsupported navigation item tag: ${navigationItem.tag}")
    }

    /**
     * Takes Any because the list mixes section, header and footer items. Only ListRowItem clicks
     * lead anywhere; all others are ignored.
     */
    fun onItemClick(item: Any) {
        if (item is ListRowItem) handleNavigationItem(item)
    }

    /**
     * Goes through currentScreenManager, while onNavigateUp emits NavigationCommand.Back through
     * the view model's own command channel.
     */
    fun onBackPressed() {
        currentScreenManager.navigateBack()
    }

    fun onNavigateUp() {
        emitCommand(NavigationCommand.Back)
    }

    fun clearMessage() {
        messageState.update { null }
    }

    // Tags identifying which row of the list was clicked.
    sealed class NavigationItem {
        object ChangeDataItem : NavigationItem()
        object ChangeEmailItem : NavigationItem()
        object ChangePasswordItem : NavigationItem()
        object AppSettingsItem : NavigationItem()
        object ConsentsItem : NavigationItem()
    }

    fun getUiState(): StateFlow<ProfileDetailsUiState> = uiState

    fun showUpdateSuccess() {
        // The success text is built by ErrorStateFactory as well, so it travels in the same
        // message slot as errors and replaces any error still pending.
        messageState.update { ErrorStateFactory.fromResource(R.string.label_updated_success) }
    }

    fun showMessage(message: String) {
        messageState.update { ErrorStateFactory.fromText(message) }
    }

    /**
     * Emits the command directly instead of going through a row tag, so it works even when no list
     * row is clicked.
     */
    fun onAccountDetailsClick() {
        emitCommand(NavigationCommands.navigateTo(ProfileDetailsDirections.actionToAccountDetails()))
    }

    fun onChangePasswordClick() {
        emitCommand(NavigationCommands.navigateTo(ProfileDetailsDirections.actionToPasswordChange()))
    }
}
