package di

import android.app.Activity
import android.content.Context
import api.service.AccountsService
import api.service.AuthenticationService
import api.service.CardsService
import api.service.PaymentService
import api.service.RegistrationService
import api.service.SessionService
import api.service.TokenService
import api.service.TosService
import app.api.AccountsApi
import app.api.AuthenticationApi
import app.api.CardsApi
import app.api.PaymentApi
import app.api.RegistrationApi
import app.api.SessionApi
import app.api.TosApi
import app.masterpass.MasterpassClient
import app.masterpass.MasterpassFacade
import app.network.ServiceFactory
import app.network.DefaultTrustSslConfig
import app.session.EncryptionManager
import app.session.SessionPrefs
import app.validation.MCWValidator
import interceptors.AcceptHeaderInterceptor
import interceptors.TokenHeaderInterceptor
import interceptors.TokenRefreshInterceptor
import java.security.KeyStore
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData
import timber.log.Timber
import validation.AuthCodeValidator
import validation.CardValidator
import validation.PasswordValidator
import validation.PhoneNumberValidator
import validation.ProfileValidator
import viewmodels.AccountsViewModelFactory
import viewmodels.AddCardViewModelFactory
import viewmodels.AuthenticationViewModelFactory
import viewmodels.CardListViewModelFactory
import viewmodels.OtpViewModelFactory
import viewmodels.PaymentStatusViewModelFactory
import viewmodels.PairingViewModelFactory
import viewmodels.RegistrationViewModelFactory
import viewmodels.TermsOfServiceViewModelFactory
import wallet.CardListFetcher
import wallet.PaymentInitializer

/**
 * Builds the Masterpass SDK objects. MasterpassFacade.init must have run (it holds the context),
 * and the screens' factories read the payment data that MasterpassFacade.startPayment stored.
 */
internal object MasterpassFlowFactory {

    val sessionPrefs: SessionPrefs by lazy {
        val context = MasterpassFacade.context
        SessionPrefs(
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE),
            EncryptionManager(androidKeyStore(), context)
        )
    }

    private val paymentData get() = MasterpassFacade.masterpassPaymentData

    private fun androidKeyStore(): KeyStore? = try {
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    } catch (e: Exception) {
        Timber.w(e, "AndroidKeyStore not available")
        null
    }

    /**
     * Built on each call, so a base URL configured later is used.
     */
    private fun serviceFactory() = ServiceFactory(
        sessionPrefs.baseApiUrl,
        DefaultTrustSslConfig.createClientBuilder()
            .addInterceptor(TokenHeaderInterceptor(sessionPrefs))
            .addInterceptor(TokenRefreshInterceptor(MasterpassFacade.context, sessionPrefs))
            .build()
    )

    /**
     * The refresh call goes through a client without the refresh interceptor, so a failing refresh
     * cannot start another one.
     */
    fun tokenApi(): TokenService = ServiceFactory(
        sessionPrefs.baseApiUrl,
        DefaultTrustSslConfig.createClientBuilder()
            .addInterceptor(AcceptHeaderInterceptor())
            .build()
    ).create(TokenService::class.java)

    private fun cardsApi() = CardsApi(serviceFactory().create(CardsService::class.java))

    private fun paymentInitializer() =
        PaymentInitializer(sessionPrefs, PaymentApi(serviceFactory().create(PaymentService::class.java)))

    fun provideMasterpassClient() = MasterpassClient(sessionPrefs)

    fun provideCardListFetcher(context: Context) = CardListFetcher(context, sessionPrefs, cardsApi())

    fun createAddCardViewModelFactory(activity: Activity, addCardData: MCWAddCardData) = AddCardViewModelFactory(
        paymentData,
        addCardData,
        CardValidator(MCWValidator()),
        cardsApi(),
        paymentInitializer()
    )

    fun createCardListViewModelFactory(activity: Activity, cardListData: MCWCardListData) =
        CardListViewModelFactory(paymentData, cardListData, cardsApi(), paymentInitializer())

    fun providePaymentViewModelFactory(activity: Activity) =
        PaymentStatusViewModelFactory(paymentData, paymentInitializer())

    fun provideAuthenticationViewModelFactory() = AuthenticationViewModelFactory(
        paymentData,
        PasswordValidator(MCWValidator()),
        AuthenticationApi(serviceFactory().create(AuthenticationService::class.java))
    )

    fun provideRegistrationViewModelFactory() = RegistrationViewModelFactory(
        paymentData,
        ProfileValidator(MCWValidator()),
        RegistrationApi(serviceFactory().create(RegistrationService::class.java))
    )

    fun createPairingViewModelFactory() = PairingViewModelFactory(paymentData)

    fun createAccountsViewModelFactory() = AccountsViewModelFactory(
        paymentData,
        PhoneNumberValidator(MCWValidator()),
        AccountsApi(serviceFactory().create(AccountsService::class.java))
    )

    fun createOtpViewModelFactory() = OtpViewModelFactory(
        paymentData,
        AuthCodeValidator(MCWValidator()),
        SessionApi(serviceFactory().create(SessionService::class.java))
    )

    fun provideRegulationsChangeInfoViewModelFactory(activity: Activity) =
        TermsOfServiceViewModelFactory(paymentData, TosApi(serviceFactory().create(TosService::class.java)))

    private const val PREFERENCES_NAME = "masterpass_sdk"
}
