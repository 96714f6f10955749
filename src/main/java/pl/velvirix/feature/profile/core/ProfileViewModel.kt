/*
 * Builds the profile screen's state and turns its clicks into navigation. Account, order counters,
 * a remote config layout value and shopping lists are combined into a list of UI items. That list
 * is then merged with a pending snackbar message, a pending dialog command and the loading flag
 * into a single StateFlow. Click handlers either emit navigation commands through the inherited
 * emitCommand, set the dialog state, or start logout. The view should call clearCommand and
 * clearScreenState once it has handled a dialog or message, so that it is not shown again.
 */
package pl.velvirix.feature.profile.core

import androidx.lifecycle.viewModelScope
import featureconfig.FeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.core.composables.AppVersionItem
import pl.velvirix.feature.profile.core.composables.ProfileHeaderItem
import pl.velvirix.feature.profile.core.composables.ProfileLogoutItem
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.feature.profile.core.composables.ProfileShoppingListItem
import pl.velvirix.feature.profile.core.composables.ProfileShoppingListsItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toDestinationList
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddShoppingListRequestingScreen
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.resourceSource

/**
 * The layout version is read from FeatureConfig only once, when the view model is built, so a
 * config change takes effect only on a new instance. appVersionName is shown as is in the version
 * row.
 */
class ProfileViewModel(
    private val sessionProvider: AccountService,
    countersRepository: CountersRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
    private val appVersionName: String,
    shoppingListsRepository: ShoppingListsRepository,
    remoteConfigManager: FeatureConfig,
    private val analyticsEvents: AnalyticsEvents
) : NavigationViewModel() {

    /**
     * Holds the one-shot dialog request, such as the logout confirmation. It stays set until
     * clearCommand resets it to null.
     */
    private val dialogState: MutableStateFlow<DialogState?> = MutableStateFlow(null)
    /**
     * Holds a snackbar message for a failed logout. It stays set until clearScreenState resets it
     * to null.
     */
    private val screenState: MutableStateFlow<UIMessage?> = MutableStateFlow(null)

    /**
     * Each time it runs, the lambda rebuilds the whole item list from the latest account, counters
     * response, layout value and shopping lists. A lists state with no value becomes an empty
     * list, so the sum and map below never see null.
     */
    private val itemsFlow: Flow<List<Any>> = Flows.combineLatest(
        sessionProvider.observeAccount(),
        countersRepository.counters,
        flowOf(remoteConfigManager.getConfigValue(PROFILE_VERSION_KEY)),
        shoppingListsRepository.uiStateFlow.map { it.toNullable().orEmpty() }
    ) { accountResponse, countersResponse, shoppingListsType, shoppingLists ->
        val account = accountResponse

        // When there is no account, the screen gets no items at all (see the else branch), not
        // even the logout or version rows.
        if (account != null) {
            // Counters are null when the response has no value. In that case every badge below is
            // left out, but the rows stay.
            val counters = countersResponse.toNullable()?.counters
            // "v2" adds the shopping lists item, "v1" shows the section titles
            listOfNotNull(
                ProfileHeaderItem(account.identity.firstName + " " + account.identity.lastName),
                if (shoppingListsType == "v2") {
                    // The lists row appears only for "v2". productCount adds up items across all
                    // lists: lists holding 3 and 2 items give 5. A product with no main photo
                    // contributes an empty URL, so the URL count still matches the item count.
                    ProfileShoppingListsItem(
                        productCount = shoppingLists.sumOf { it.items.size },
                        shoppingLists = shoppingLists.map { shoppingList ->
                            ProfileShoppingListItem(
                                id = shoppingList.id,
                                title = shoppingList.name,
                                productPhotoUrls = shoppingList.items.map { it.mainPhoto?.url.orEmpty() },
                                isEmpty = shoppingList.items.isEmpty()
                            )
                        }
                    )
                } else {
                    // listOfNotNull drops this null, so "v1" and other values simply skip the
                    // lists row.
                    null
                },
                ProfileSectionItem(
                    title = resource(R.string.profile_shopping_section_title).takeIf { shoppingListsType == "v1" },
                    items = listOf(
                        NavigationItem(
                            imageResource = XDResources.Icon.Orders24.resId.resourceSource(),
                            text = resource(R.string.profile_orders),
                            tag = NavigationItemTag.Orders,
                            badgeText = counters
                                ?.ordersPossibleToRepaymentViaDotpay
                                ?.toString()
                                ?.takeIf { counters?.ordersPossibleToRepaymentViaDotpay.intOrZero() > 0 }
                        ),
                        NavigationItem(
                            imageResource = XDResources.Icon.Sign24.resId.resourceSource(),
                            text = resource(R.string.profile_shipment_data),
                            tag = NavigationItemTag.ShipmentData
                        ),
                        NavigationItem(
                            imageResource = XDResources.Icon.BubbleQuestionMark24.resId.resourceSource(),
                            text = resource(R.string.profile_comments),
                            tag = NavigationItemTag.Comments,
                            badgeText = counters
                                ?.productsToEvaluate
                                ?.toString()
                                ?.takeIf { counters?.productsToEvaluate.intOrZero() > 0 }
                        ),
                        NavigationItem(
                            imageResource = XDResources.Icon.Return24.resId.resourceSource(),
                            text = resource(R.string.profile_complaints),
                            tag = NavigationItemTag.Complaints
                        )
                    )
                ),
                ProfileSectionItem(
                    title = resource(R.string.profile_help_section_title).takeIf { shoppingListsType == "v1" },
                    items = listOf(
                        NavigationItem(
                            imageResource = XDResources.Icon.Headphones24.resId.resourceSource(),
                            text = resource(R.string.profile_contact_us),
                            tag = NavigationItemTag.ContactUs
                        ),
                        NavigationItem(
                            imageResource = XDResources.Icon.Bubble24.resId.resourceSource(),
                            text = resource(R.string.profile_help_center),
                            tag = NavigationItemTag.HelpCenter
                        ),
                        NavigationItem(
                            imageResource = XDResources.Icon.Salon24.resId.resourceSource(),
                            text = resource(R.string.profile_about_us),
                            tag = NavigationItemTag.AboutUs
                        )
                    )
                ),
                ProfileLogoutItem(),
                AppVersionItem(
                    version = resource(R.string.profile_app_version, appVersionName.stringArg())
                )
            )
        } else {
            listOf()
        }
    }

    /**
     * Merges the message, dialog, items and loading flag into one ProfileUiState. It starts as
     * ProfileUiState.EMPTY until the combined flow produces a value.
     */
    internal val uiState: StateFlow<ProfileUiState> = Flows.combineLatest(
        screenState,
        dialogState,
        itemsFlow,
        isLoading
    ) { uiMessage, command, items, isLoading ->
        ProfileUiState(
            items = items,
            uiMessage = uiMessage,
            command = command,
            loading = isLoading
        )
    }.stateInScope(ProfileUiState.EMPTY)

    /**
     * Resets the dialog command after the view has shown it.
     */
    fun clearCommand() {
        dialogState.update { null }
    }

    /**
     * Resets the snackbar message after the view has shown it.
     */
    fun clearScreenState() {
        screenState.update { null }
    }

    /**
     * Runs under loadingCounter, so the loading flag in uiState covers the call. Success needs no
     * handling here. Failure is reported and turned into a snackbar.
     */
    fun logout() {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = sessionProvider.logout(revokeRefreshToken = true)) {
                is ResponseResult.Success -> Unit
                is ResponseResult.Failure -> {
                    // The same exception goes both to the error handler and into the snackbar
                    // text.
                    val exception = result.exception
                    errorReporter.handleError(exception)
                    screenState.update {
                        // The snackbar action calls logout again, so each retry runs under the
                        // loading counter and can produce a new snackbar if it fails.
                        exception.snackbarFromThrowable(action = {
                            logout()
                        })
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Emits a two-step destination list: the shopping lists screen first, then the add-list dialog
     * on top of it. The dialog is tagged with ShoppingLists as the screen that requested it.
     */
    fun onAddShoppingListClick() {
        emitCommand(
            listOf(
                NavigationRoute.ShoppingLists,
                NavigationRoute.ShoppingListsDialog(
                    ShoppingListsDialogRoutes.AddList(AddShoppingListRequestingScreen.ShoppingLists)
                )
            ).toDestinationList()
        )
    }

    /**
     * Only requests the confirmation dialog. Nothing is logged out until logout() is called.
     */
    fun onLogOutClick() {
        dialogState.update { DialogState.ShowLogOutDialog }
    }

    fun onProfileHeaderClick() {
        emitCommand(NavigationRoute.ProfileDetails.toDestinationArgs())
    }

    /**
     * Any item that is not a NavigationItem is ignored.
     */
    fun onProfileSectionItemClick(item: Any) {
        // The when has no else branch, so unknown item types fall through silently.
        when (item) {
            is NavigationItem -> handleNavigationItem(item)
        }
    }

    /**
     * Tells the screen tracker that the profile screen is showing. This is called on every resume,
     * not only on the first display.
     */
    fun onResume() {
        currentScreenManager.showMyProfile()
    }

    /**
     * Items whose tag is not a NavigationItemTag throw instead of being ignored. Only items built
     * in itemsFlow carry these tags.
     */
    private fun handleNavigationItem(item: NavigationItem) {
        when (val tag = item.tag) {
            is NavigationItemTag -> {
                when (tag) {
                    NavigationItemTag.Orders -> emitCommand(NavigationRoute.OrdersList.toDestinationArgs())
                    NavigationItemTag.ShipmentData -> emitCommand(NavigationRoute.ShipmentData.toDestinationArgs())
                    NavigationItemTag.Comments -> emitCommand(NavigationRoute.MyComments.toDestinationArgs())
                    NavigationItemTag.Complaints -> emitCommand(NavigationRoute.ComplaintsAndReturns.toDestinationArgs())
                    NavigationItemTag.ContactUs -> emitCommand(NavigationRoute.Contact.toDestinationArgs())
                    // Help center has no native screen and opens the named FAQ page in the web
                    // route.
                    NavigationItemTag.HelpCenter -> emitCommand(NavigationRoute.Web(WebModelInitParams.Named(WebModelInitParams.Named.Id.Faq)).toDestinationArgs())
                    NavigationItemTag.AboutUs -> emitCommand(NavigationRoute.AboutUs.toDestinationArgs())
                }
            }

            else -> {
                throw IllegalArgumentException("Unknown NavigationItem's tag in ${ProfileViewModel::class.java.simpleName}: ${item.tag}")
            }
        }
    }

    /**
     * Tags linking each row built in itemsFlow to its destination in handleNavigationItem. A new
     * value must be handled in both places.
     */
    enum class NavigationItemTag {
        Orders, ShipmentData, Comments, Complaints, ContactUs, HelpCenter, AboutUs
    }

    /**
     * Dialog requests carried in uiState as the command. Logout confirmation is the only one.
     */
    sealed interface DialogState {
        data object ShowLogOutDialog : DialogState
    }

    /**
     * Key for the remote config value. "v2" adds the shopping lists row, and "v1" adds section
     * titles.
     */
    private companion object {
        // Remote config value choosing the profile layout: "v1" or "v2".
        const val PROFILE_VERSION_KEY = "profile_version"
    }

    /**
     * Logs an analytics event with the list id before opening that list's screen.
     */
    fun onShoppingListClick(shoppingListId: String) {
        analyticsEvents.logAddToWishlist(shoppingListId)
        emitCommand(NavigationRoute.ShoppingList(shoppingListId).toDestinationArgs())
    }

    /**
     * Logs an analytics event, then opens the shopping lists overview.
     */
    fun onShoppingListsClick() {
        analyticsEvents.logFilterOpen()
        emitCommand(NavigationRoute.ShoppingLists.toDestinationArgs())
    }
}
