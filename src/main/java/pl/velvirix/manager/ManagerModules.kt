package pl.velvirix.manager

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.work.WorkManager
import app.display.PriceFormatter
import com.genesys.cloud.messenger.transport.core.Configuration
import com.genesys.cloud.messenger.transport.util.Vault
import org.koin.dsl.module
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_manager.UuidGenerator
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.manager.util.GenesysMessagesInterpreter

private const val SHOP_BASE_URL = "https://www.shop.example"

/**
 * Chat with the Genesys messenger, remote configuration and the HMS analytics managers.
 */
val managerModule = module {
    includes(analyticsModule)

    single { WorkManager.getInstance(get<Context>()) }

    // DefaultVault reads its context from the companion, so it is set before the vault is built.
    single {
        DefaultVault.context = get<Context>()
        DefaultVault(Vault.Keys(vaultKey = "genesys_messenger_vault", tokenKey = "genesys_messenger_token"))
    }

    // The tree holds no messenger deployment id or domain.
    single { GenesysClient(Configuration(deploymentId = "", domain = ""), get(), get()) }

    single {
        GenesysMessagesInterpreter(
            productsRepository = get(),
            ordersRepository = get(),
            sessionManager = get(),
            config = GenesysMessagesInterpreter.Config(SHOP_BASE_URL),
            errorReporter = get(),
            productStringProvider = ProducerNameFormatter,
            priceFormatter = PriceFormatter
        )
    }

    single {
        ChatManager(
            genesysClient = get(),
            // Written in the form GenesysMessagesInterpreter recognises as an order message.
            config = ChatManager.Config(SHOP_BASE_URL) { orderId, orderNumber ->
                "ZAMÓWIENIE #$orderNumber (ID=$orderId)"
            },
            genesysMessagesInterpreter = get(),
            errorReporter = get(),
            chatNotificationServiceManager = get(),
            applicationVisibilityAwareComponent = get(),
            remoteConfigManager = get(),
            analyticsEvents = get(),
            workManager = get()
        )
    }
}

/**
 * The signed-in user: the account kept in AccountManager and the session built on it.
 */
val userManagerModule = module {
    single<AccountManagerWrapper> { AccountManagerWrapperImpl(get(), get(), get()) }

    single {
        SessionManager(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            salesforceUserTrackingIdProvider = UuidGenerator,
            credentialManager = CredentialManager.create(get<Context>())
        )
    }

    // Screens that only need the account operations get the same SessionManager.
    single<AccountService> { get<SessionManager>() }
}

/**
 * The basket's BasketManager is declared in libManagerModule and CheckoutManager in
 * checkoutModule, so this layer adds nothing here.
 */
val cartManagerModule = module {
}
