/*
 * Startup, session cleanup, required-consent checks and some navigation for the main screen. The
 * UI calls initializeAppIfNeeded, which sets up the session, dictionaries and remote config once,
 * then publishes ShowAppContent or a dialog event through eventFlow. Events are held as the
 * current value of a StateFlow of Optional, so the UI calls showAppContent after handling one to
 * put None back. A collector started in init clears the session when the login status from
 * SessionManager turns false after collection starts. Navigation goes through emitCommand from
 * NavigationViewModel.
 */
package pl.velvirix.ui

import androidx.lifecycle.viewModelScope
import featureconfig.FeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.CountryBlockedException
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_common.util.unitIfFailure
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.ConsentsRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_ui_common.DeferrableMessageProvider
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget
import pl.velvirix.lib_ui_common.consent.missing.model.ConsentData
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.manager.SessionManager
import timber.log.Timber

class MainViewModel(
    private val remoteConfigManager: FeatureConfig,
    private val sessionManager: SessionManager,
    private val consentsRepository: ConsentsRepository,
    private val dictionariesRepository: DictionariesRepository,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    /**
     * Set to true only when initialization succeeds, after which initializeAppIfNeeded reports
     * success at once without fetching again.
     */
    private val loggedInState = MutableStateFlow(value = false)

    /**
     * None means no pending event. A StateFlow does not notify collectors when it is set to a
     * value equal to its current one, so the same event is delivered again only after a different
     * value, such as None, has been set between the two.
     */
    private val eventFlow: MutableStateFlow<Optional<UiEvent>> = MutableStateFlow(None)
    internal val events: Flow<Optional<UiEvent>> = eventFlow

    /**
     * Events read from eventFlow. StartChatActivity is a data class, so two instances with the
     * same coordinates are equal.
     */
    internal sealed class UiEvent {
        data object ShowAppContent : UiEvent()
        data object ShowInitializationErrorDialog : UiEvent()
        data object ShowNoInternetConnectionDialog : UiEvent()
        data object ShowCountryBlockedDialog : UiEvent()
        data class StartChatActivity(
            val openAnimationX: Int,
            val openAnimationY: Int,
        ) : UiEvent()
    }

    init {
        viewModelScope.launch {
            // drop(1) discards the first emitted value, and distinctUntilChanged ignores repeats.
            // For emissions true, true, false, the first true is dropped, true then false pass,
            // and only the false clears the session.
            sessionManager.isLoggedIn()
                .drop(1)
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        false -> {
                            Timber.e("clearing session, isLoggedIn=$it")
                            sessionManager.clearSession()
                        }
                        else -> successUnit()
                    }
                }
        }
    }

    internal fun checkMissingRequiredConsents() {
        viewModelScope.launch {
            // Reads only the first login value. If logged in, it reads the first account status,
            // and if that is Some it fetches the consents not yet selected for it. unitIfFailure
            // turns any failure along the way into Unit, so errors here produce no event or
            // navigation.
            sessionManager.isLoggedIn().firstAsResult()
                .map { isLoggedIn ->
                    when (isLoggedIn) {
                        false -> successUnit()
                        true -> sessionManager.accountStatusFlow.firstAsResult()
                            .map { dpmOrder ->
                                when (dpmOrder) {
                                    // An empty account status means there is nothing to check
                                    // consents against.
                                    !is Some -> successUnit()
                                    else -> consentsRepository.getNonSelectedConsentsFor(dpmOrder.value)
                                        .onSuccess { consents ->
                                            if (consents.any { it.required }) {
                                                // Only required consents are passed on. For three
                                                // unselected consents with one required, the route
                                                // carries one ConsentData and logs out if it is not
                                                // accepted.
                                                consents.filter { it.required }
                                                    .map { consent -> ConsentData.toConsentData(consent) }
                                                    .let { MissingConsentsData(it) }
                                                    .let { consentsData ->
                                                        NavigationRoute.MissingConsents(
                                                            consentsData = consentsData,
                                                            logoutOnUnacceptedConsents = true,
                                                            accountConnected = false
                                                        )
                                                    }
                                                    .let { missingConsents ->
                                                        missingConsents.toActionCommand()
                                                    }
                                                    .let { destinationArgs ->
                                                        emitCommand(destinationArgs)
                                                    }
                                            }
                                        }
                                        .toUnit()
                                }
                            }

                    }
                }
                .unitIfFailure()
        }
    }

    internal fun showAppContent() {
        // eventFlow is a StateFlow, so a new collector receives its current value. Resetting it to
        // None keeps a handled event from being delivered again.
        eventFlow.launchEmit(None)
    }

    internal fun handleTPayRequest(orderId: String, requestTarget: TPayRequestTarget) {
        // Checkout results open ThankYou. OrderDetails opens Order for the same orderId, with two
        // nulls and true as its other arguments.
        when (requestTarget) {
            TPayRequestTarget.Checkout -> emitCommand(
                NavigationRoute.ThankYou(orderId).toActionCommand(),
            )
            TPayRequestTarget.OrderDetails -> emitCommand(
                NavigationRoute.Order(orderId, null, null, true).toActionCommand(),
            )
        }
    }

    internal fun initializeAppIfNeeded(
        allowOffline: Boolean,
    ) {
        viewModelScope.launch {
            // The branches are checked in order, so an already initialized model succeeds even
            // when allowOffline is false.
            loggedInState.firstAsResult()
                .map { isLoggedIn ->
                    when {
                        isLoggedIn -> successUnit()

                        // No fetch is attempted. The failure is mapped to
                        // ShowNoInternetConnectionDialog below.
                        !allowOffline -> ResponseResult.Failure(NoInternetConnectionException)

                        else -> {
                            // The three calls are made in argument order, and their results are
                            // then combined with zip3With into Unit.
                            ResponseResults.zip3With(
                                sessionManager.initializeOrUpdateSession(),
                                dictionariesRepository.fetchDictionaries(),
                                remoteConfigManager.fetchRemoteConfig()
                            ) { _, _, _ -> }
                        }
                    }
                }
                .fold(
                    onSuccess = {
                        loggedInState.value = true
                        eventFlow.launchEmit(Some(UiEvent.ShowAppContent))
                    },
                    onFailure = { failure ->
                        errorReporter.handleError(failure)

                        if (failure is ApiErrorsException &&
                            failure.errors.any { error ->
                                error.code == "UnsupportedVersion"
                            }
                        ) return@fold

                        eventFlow.launchEmit(
                            Some(
                                when (failure) {
                                    is NoInternetConnectionException -> UiEvent.ShowNoInternetConnectionDialog
                                    is CountryBlockedException -> UiEvent.ShowCountryBlockedDialog
                                    else -> UiEvent.ShowInitializationErrorDialog
                                }
                            ),
                        )
                    }
                )
        }
    }

    internal fun startChatActivity(
        openAnimationX: Int,
        openAnimationY: Int,
    ) {
        // Uses the same event channel as the startup dialogs, so it replaces whatever event is
        // currently held.
        eventFlow.launchEmit(
            Some(
                UiEvent.StartChatActivity(
                    openAnimationX = openAnimationX,
                    openAnimationY = openAnimationY,
                )
            ),
        )
    }

    /**
     * A single stateless instance used as the failure value when going offline is not allowed. The
     * UI can read a localized message from it.
     */
    object NoInternetConnectionException :
        Exception(),
        DeferrableMessageProvider {
        /**
         * The resource is resolved again on each read, not stored in the object.
         */
        override val deferrableMessage: DeferrableString
            get() = resource(R.string.label_no_connection_error)

        // Keeps the singleton on deserialization.
        private fun readResolve(): Any = NoInternetConnectionException
    }
}
