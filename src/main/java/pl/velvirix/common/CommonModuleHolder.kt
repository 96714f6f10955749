/*
 * Registers app-wide singletons in a Koin module, each created lazily on first request, with
 * constructor dependencies resolved by type through get(). Several definitions read resources from
 * the Android Context, so a Context must be registered in the container before they are first
 * resolved.
 */
package pl.velvirix.common

import android.content.Context
import org.koin.dsl.module
import pl.velvirix.FirebaseInitializer
import pl.velvirix.HmsFirebaseInitializer
import pl.velvirix.HmsSalesforceInitializer
import pl.velvirix.R
import pl.velvirix.SalesforceInitializer
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.FileTypeChecker
import pl.velvirix.lib_common.util.StringTransformer
import pl.velvirix.lib_common.util.formatter.TaxNumberFormatter
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.BuildVersionCheckerImpl
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.util.PasswordStrengthCalculator
import update.DefaultUpdateListener
import update.UpdateListener
import app.delivery.AddressFormatter

/**
 * Moduł z definicjami bean'ów.
 */
val commonModule = module {
    single { UiEventBus() }
    // Anyone requesting SalesforceInitializer receives HmsSalesforceInitializer, and its two
    // arguments are resolved by type.
    single<SalesforceInitializer> { HmsSalesforceInitializer(get(), get()) }
    single<FirebaseInitializer> { HmsFirebaseInitializer(get()) }
    single<BuildVersionChecker> { BuildVersionCheckerImpl() }
    // Requests for StringTransformer receive Base64Encoder.
    single<StringTransformer> { Base64Encoder() }
    // Clock.DEFAULT is passed directly rather than resolved with get(), so this module cannot
    // override it.
    single<UpdateListener> { DefaultUpdateListener(get(), get(), get(), Clock.DEFAULT) }
    single { FileTypeChecker() }

    single {
        // The integer is read once, when the singleton is built, so later resource changes never
        // reach the calculator.
        val strongBarCharacterCount = get<Context>().resources
            .getInteger(R.integer.password_strength_first_bar_character_count)
        PasswordStrengthCalculator(strongBarCharacterCount)
    }
    single {
        val context = get<Context>()
        // Both labels are fixed at creation, so a locale change afterwards is not reflected in the
        // formatter.
        AddressFormatter(context.getString(R.string.label_tax), context.getString(R.string.label_not_entered))
    }
    single { TaxNumberFormatter(get()) }
}
