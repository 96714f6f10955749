/*
 * Registers shared objects in a Koin module, where each single block runs once, on first request,
 * and that one instance is then reused. The biometric checker is built from the BiometricManager
 * binding, which in turn needs a Context already known to the container.
 */
package pl.velvirix.ui

import android.content.Context
import androidx.biometric.BiometricManager
import app.delivery.PostCodeFormatter
import org.koin.dsl.module
import pl.velvirix.lib_ui_common.util.biometric.BiometricAvailability
import pl.velvirix.lib_ui_common.util.biometric.BiometricAvailabilityChecker
import pl.velvirix.lib_ui_common.util.encryption.AndroidTokenCipher
import pl.velvirix.lib_ui_common.util.encryption.TokenCipher
import app.dalvozo.DataStoreD
import app.dalvozo.ProductQueryParser
import app.dalvozo.PromotionListingsQueryParser
import app.dalvozo.PromotionSortParser

val uiModule = module {
    // Resolution fails at runtime if no Context has been registered with Koin.
    single<BiometricManager> { BiometricManager.from(get<Context>()) }
    single<BiometricAvailability> { BiometricAvailabilityChecker(get<BiometricManager>()) }
    single<TokenCipher> { AndroidTokenCipher() }
    single<ProductQueryParser> { ProductQueryParser() }
    single<PromotionListingsQueryParser> { PromotionListingsQueryParser() }
    single<DataStoreD> { DataStoreD() }
    single<PromotionSortParser> { PromotionSortParser() }
    single<PostCodeFormatter> { PostCodeFormatter() }
}
