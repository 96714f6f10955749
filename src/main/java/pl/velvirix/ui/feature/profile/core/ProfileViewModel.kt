/*
 * Builds the state for a profile screen and turns its user actions into navigation commands. The
 * account stream and the counters from the injected repository are combined into a menu list, and
 * that list is merged with the overlay, the status and the logged-in flag into uiState. The two
 * mutable flows are the only state here that the public methods write: logout fills the overlay on
 * error, and the set and clear methods write the status and overlay. Menu clicks are routed back
 * through the tag stored on each entry.
 */
package pl.velvirix.ui.feature.profile.core

import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.e50.t
import com.microsoft.clarity.f30.e
import com.microsoft.clarity.o20.c
import com.microsoft.clarity.o30.h
import com.microsoft.clarity.p50.w
import com.microsoft.clarity.yz.i

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.NavigationDestination
import pl.velvirix.lib_service.model.Counters
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.manager.SessionManager

/**
 * The version name goes into the last menu entry, and the complaints URL is only used when the
 * Complaints tag is clicked.
 */
class ProfileViewModel(
    private val sessionManager: SessionManager,
    countersRepository: h,
    private val errorReporter: c,
    private val currentScreenManager: com.microsoft.clarity.e30.c,
    private val appVersionName: String,
    private val complaintsWebsiteUrl: String
) : NavigationViewModel() {

    /**
     * Holds null until setIdle sets Idle, and clearUiStatus puts it back to null.
     */
    private val uiStatus: MutableStateFlow<UiStatus?> = MutableStateFlow(null)
    /**
     * Holds null, or the error state set by a failed logout, until clearOverlay resets it.
     */
    private val overlayState: MutableStateFlow<t?> = MutableStateFlow(null)
    /**
     * Emits an empty list while the account stream carries no account, so a logged-out user gets
     * no menu; the counters only change the badge text and never whether an entry is shown.
     */
    private val countersFlow = Flows.combineLatest(
        sessionManager.accountFlow(),
        countersRepository.c()
    ).map { (accountOption, countersOption) ->

        accountOption.a()?.let { account ->
            val countersInfo: Counters? = countersOption.a()?.counters

            // The badge text is the count only when it is above zero: an ordersCount of 3 gives
            // "3", a count of 0 fails takeIf and gives null, and missing counters give null
            // through the safe calls.
            listOf(
                com.microsoft.clarity.te0.c("${account.user.firstName} ${account.user.lastName}"),
                com.microsoft.clarity.te0.g(
                    title = DeferrableStrings.fromResource(R.string.label_menu_section_purchases),
                    items = listOf(
                        w(
                            title = DeferrableStrings.fromResource(R.string.label_menu_orders),
                            tag = NavigationItemTag.Orders,
                            icon = com.microsoft.clarity.a70.i.a(R.drawable.ic_orders_24),
                            auxiliaryText = countersInfo?.ordersCount?.toString()
                                .takeIf { countersInfo?.ordersCount.orZero() > 0 }
                        ),
                        w(
                            title = DeferrableStrings.fromResource(R.string.label_menu_purchase_data),
                            tag = NavigationItemTag.ShipmentData,
                            icon = com.microsoft.clarity.a70.i.a(R.drawable.ic_sign_24)
                        ),
                        w(
                            title = DeferrableStrings.fromResource(R.string.label_menu_comments),
                            tag = NavigationItemTag.Comments,
                            icon = com.microsoft.clarity.a70.i.a(R.drawable.ic_bubble_question_mark_24),
                            auxiliaryText = countersInfo?.commentsCount?.toString()
                                .takeIf { countersInfo?.commentsCount.orZero() > 0 }
                        ),
                        w(
                            title = DeferrableStrings.fromResource(R.string.label_menu_complaints),
                            tag = NavigationItemTag.Complaints,
                            icon = com.microsoft.clarity.a70.i.a(R.drawable.ic_return_24)
                        )
                    )
                ),
                com.microsoft.clarity.te0.g(
                    title = DeferrableStrings.fromResource(R.string.label_menu_section_help),
                    items = listOf(
                        w(
                            title = DeferrableStrings.fromResource(R.string.label_contact_us),
                            tag = NavigationItemTag.ContactUs,
                            icon = com.microsoft.clarity.a70.i.a(R.drawable.ic_headphones_24)
                        ),
                        w(
                            title = DeferrableStrings.fromResource(R.string.label_help),
                            tag = NavigationItemTag.HelpCenter,
                            icon = com.microsoft.clarity.a70.i.a(R.drawable.ic_bubble_24)
                        ),
                        w(
                            title = DeferrableStrings.fromResource(R.string.label_menu_about),
                            tag = NavigationItemTag.AboutUs,
                            icon = com.microsoft.clarity.a70.i.a(R.drawable.ic_department_24)
                        )
                    )
                ),
                com.microsoft.clarity.te0.e(),
                com.microsoft.clarity.te0.a(
                    title = DeferrableStrings.fromResource(
                        R.string.app_version_template,
                        DeferrableStrings.fromString(appVersionName)
                    ),
                )
            )
        } ?: emptyList()
    }

    /**
     * A new ProfileUiState is built from the latest value of all four sources whenever any of them
     * emits, starting from ProfileUiState.initial().
     */
    val uiState: StateFlow<ProfileUiState> =
        Flows.combineLatest(overlayState, uiStatus, countersFlow, loggedInFlow()) { overlay, status, menuItems, userLoggedIn ->
            ProfileUiState(
                menuItems = menuItems,
                overlay = overlay,
                uiStatus = status,
                userLoggedIn = userLoggedIn
            )
        }.toStateFlow(ProfileUiState.initial())

    /**
     * Marks the status as Idle; the value stays until clearUiStatus clears it.
     */
    fun setIdle() {
        uiStatus.update { UiStatus.Idle }
    }

    /**
     * Runs the logout on viewModelScope with the base class launch context, so it is cancelled
     * together with this view model.
     */
    fun logout() {
        viewModelScope.launch(launchContext()) {
            // Reports the error and shows an error overlay that retries the logout.
            fun handleError(error: Throwable) {
                errorReporter.a(error)

                // The retry calls logout again, which starts a new coroutine rather than resuming
                // this one.
                overlayState.update { error.toErrorState(onRetry = { logout() }) }
            }

            // A failure is routed to handleError, and the try blocks also catch exceptions thrown
            // while handling it or while reading the success value.
            when (val result = sessionManager.logout(userInitiated = true)) {
                is ResponseResult.Failure -> try {
                    handleError(result.error)
                } catch (e: Exception) {
                    handleError(e)
                }

                is ResponseResult.Success -> try {
                    // A success needs no extra work here; reading value only lets a throwing
                    // access reach handleError.
                    result.value
                } catch (e: Exception) {
                    handleError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Sends the settings route as a command through the base class instead of calling navigate.
     */
    fun openSettings() {
        emitCommand(
            e.b(
                ProfileDirections.actionToSettings()
            )
        )
    }

    /**
     * Only menu entries of type w are acted on; clicks on any other item type do nothing.
     */
    fun onItemClick(item: Any) {
        when (item) {
            is w<*> -> handleNavigationItem(item)
        }
    }

    fun closeCurrentScreen() = currentScreenManager.o0()

    /**
     * Resets the status to null, the value it starts with.
     */
    fun clearUiStatus() = uiStatus.update { null }

    fun clearOverlay() = overlayState.update { null }

    /**
     * Reads the tag the entry was built with in countersFlow and sends the matching navigation;
     * any tag value not listed here throws IllegalArgumentException naming this class and the tag.
     */
    private fun handleNavigationItem(w: w<*>) {
        when (w.t()) {
            NavigationItemTag.Orders -> navigate(
                e.b(i.a.X())
            )

            NavigationItemTag.ShipmentData -> navigate(
                e.b(
                    ProfileDirections.actionToShipmentData()
                )
            )

            NavigationItemTag.Comments -> navigate(
                e.c(NavigationDestination.Comments)
            )

            // Complaints uses the injected URL instead of a route from ProfileDirections.
            NavigationItemTag.Complaints -> navigate(
                com.microsoft.clarity.f30.c.n(complaintsWebsiteUrl)
            )

            NavigationItemTag.ContactUs -> navigate(
                e.b(i.a.n())
            )

            // The help center opens a web model with the named Faq id.
            NavigationItemTag.HelpCenter -> navigate(
                e.b(i.a.D0(WebModelInitParams.Named(WebModelInitParams.Named.Id.Faq)))
            )

            NavigationItemTag.AboutUs -> navigate(
                e.b(
                    ProfileDirections.actionToAboutUs()
                )
            )

            else -> throw IllegalArgumentException("Unknown NavigationItem's tag in ${ProfileViewModel::class.java.simpleName}: ${w.t()}")
        }
    }

    /**
     * Idle is the only subclass, so the status is either null or Idle.
     */
    sealed class UiStatus {
        object Idle : UiStatus()
    }

    /**
     * These seven tags are attached to the menu entries and matched in handleNavigationItem, so a
     * new tag needs a branch there or its click will throw.
     */
    enum class NavigationItemTag {
        Orders,
        ShipmentData,
        Comments,
        Complaints,
        ContactUs,
        HelpCenter,
        AboutUs,
    }
}
