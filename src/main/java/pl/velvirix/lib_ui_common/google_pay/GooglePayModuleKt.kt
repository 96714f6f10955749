/*
 * Registers Koin singletons for a production-environment PaymentsClient and one GooglePayHandler,
 * so every consumer shares the same handler and its result flow.
 */
package pl.velvirix.lib_ui_common.google_pay

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.koin.dsl.module

val googlePayModule = module {
    single<PaymentsClient> {
        Wallet.getPaymentsClient(
            get<Context>(),
            Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()
        )
    }
    single {
        // GooglePayUtil is passed by name rather than resolved with get().
        GooglePayHandler(
            paymentsClient = get(),
            globalParametersRepository = get(),
            ordersRepository = get(),
            googlePayUtil = GooglePayUtil
        )
    }
}
