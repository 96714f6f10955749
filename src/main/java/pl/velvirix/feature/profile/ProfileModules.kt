/*
 * Builds a Koin module that registers the profile feature's view models, almost all as factories
 * so every injection gets a new instance, plus one singleton chat availability provider. The four
 * function arguments are captured by the module lambda and passed into specific view models: the
 * version name, the base URL and path suffix used to build web links, and the chat-opening
 * callback. Most dependencies are resolved by type with get() from other modules, so get() calls
 * fill constructor parameters in order. Some view models instead read positional definition
 * parameters, which the caller must supply in the expected order and count.
 */
package pl.velvirix.feature.profile

import android.content.Context
import android.os.Build
import chat.ChatAvailabilityProvider
import org.koin.dsl.module
import pl.velvirix.feature.profile.about_us.AboutUsViewModel
import pl.velvirix.feature.profile.change_email.ChangeEmailViewModel
import pl.velvirix.feature.profile.change_password.ChangePasswordViewModel
import pl.velvirix.feature.profile.complaints_and_returns.ComplaintsAndReturnsViewModel
import pl.velvirix.feature.profile.consents.core.ConsentsViewModel
import pl.velvirix.feature.profile.consents.missing.MissingConsentsViewModel
import pl.velvirix.feature.profile.contact.ContactViewModel
import pl.velvirix.feature.profile.contact.chat.ContactChatViewModel
import pl.velvirix.feature.profile.core.ProfileViewModel
import pl.velvirix.feature.profile.delete_account.DeleteAccountViewModel
import pl.velvirix.feature.profile.delete_account.account_deleted.AccountDeletedViewModel
import pl.velvirix.feature.profile.edit_profile.EditProfileViewModel
import pl.velvirix.feature.profile.force_logout.ForceLogoutViewModel
import pl.velvirix.feature.profile.global_parameters_settings.GlobalParametersSettingsViewModel
import pl.velvirix.feature.profile.informations.InformationsViewModel
import pl.velvirix.feature.profile.my_comments.EvaluatedProductsSource
import pl.velvirix.feature.profile.my_comments.MyCommentsViewModel
import pl.velvirix.feature.profile.my_comments.comments_to_evaluate.CommentsToEvaluateSource
import pl.velvirix.feature.profile.my_comments.comments_to_evaluate.CommentsToEvaluateViewModel
import pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu.CommentToEvaluateMenuViewModel
import pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu.EvaluatedProductMenuViewModel
import pl.velvirix.feature.profile.my_comments.drawer.sort.CommentsSortViewModel
import pl.velvirix.feature.profile.notifications.NotificationsSettingsViewModel
import pl.velvirix.feature.profile.profile_details.ProfileDetailsViewModel
import pl.velvirix.feature.profile.settings.BiometricPromptErrorCodes
import pl.velvirix.feature.profile.settings.SettingsViewModel
import pl.velvirix.feature.profile.shipment_data.ShipmentDataViewModel
import pl.velvirix.feature.profile.theme_settings.ThemeSettingsViewModel
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.util.Clock

fun profileModule(
    appVersionName: String,
    websiteBaseUrl: String,
    chromeTabsWebsiteUrlSuffix: String,
    openChatCallback: () -> Unit,
) = module {
    // The source is built inline and not registered in the module, so each view model instance
    // owns its own CommentsToEvaluateSource.
    factory { CommentsToEvaluateViewModel(CommentsToEvaluateSource(get(), get()), get(), get(), get(), get(), get()) }
    // Menu and sort view models take their data from the definition parameters
    factory { parameters ->
        CommentToEvaluateMenuViewModel(parameters[0], parameters[1], parameters[2], parameters[3], get())
    }
    factory {
        // ProducerNameFormatter is passed directly as an object reference, not resolved from the
        // container.
        MyCommentsViewModel(get(), get(), EvaluatedProductsSource(get(), get()), get(), ProducerNameFormatter, get(), get())
    }
    factory { parameters ->
        EvaluatedProductMenuViewModel(parameters[0], parameters[1], parameters[2], parameters[3], get())
    }
    // Only one definition parameter is read here, so the caller must pass at least one.
    factory { parameters -> CommentsSortViewModel(parameters[0]) }
    factory {
        // The captured appVersionName is the fifth argument; the other seven come from the
        // container by type.
        ProfileViewModel(
            get(),
            get(),
            get(),
            get(),
            appVersionName,
            get(),
            get(),
            get()
        )
    }
    factory {
        // The link joins base URL and suffix with one slash, so a base "B" and suffix "S" give
        // "B/S"; the boolean argument is fixed to false here.
        ProfileDetailsViewModel(
            get(),
            get(),
            get(),
            get(),
            false,
            "$websiteBaseUrl/$chromeTabsWebsiteUrlSuffix"
        )
    }
    factory {
        // Receives the same joined link and the same fixed false flag as the profile details view
        // model, with the version name third.
        InformationsViewModel(
            get(),
            get(),
            appVersionName,
            false,
            get(),
            "$websiteBaseUrl/$chromeTabsWebsiteUrlSuffix"
        )
    }

    factory { AboutUsViewModel(get(), get()) }
    factory { ChangeEmailViewModel(get(), get(), get()) }
    factory { EditProfileViewModel(get(), get(), get()) }
    factory { ForceLogoutViewModel(get(), get(), get(), get()) }
    factory { AccountDeletedViewModel(get()) }
    factory { DeleteAccountViewModel(get(), get(), get()) }
    // The flag is read from a boolean resource through the registered Context each time this
    // factory runs, so a Context must be available in the container.
    factory { ShipmentDataViewModel(get<Context>().resources.getBoolean(R.bool.is_xkom), get()) }
    factory {
        // A new BiometricPromptErrorCodes is created for each view model instead of being
        // injected.
        SettingsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            BiometricPromptErrorCodes(),
            get(),
            get()
        )
    }
    factory {
        NotificationsSettingsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { GlobalParametersSettingsViewModel(get()) }
    factory {
        // The same resource flag fills two separate constructor parameters.
        val isXkom = get<Context>().resources.getBoolean(R.bool.is_xkom)
        ContactViewModel(get(), get(), get(), get(), isXkom, isXkom)
    }
    // Shared by the contact chat here and the product screen.
    single { ChatAvailabilityProvider(get()) }
    // The callback given to profileModule is handed to every new instance unchanged.
    factory { ContactChatViewModel(get(), get(), get(), openChatCallback) }
    // The flag is true on Android 10 (API level Q, 29) and later, false on older devices.
    factory { ThemeSettingsViewModel(get(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q, get()) }
    // The view model reads the current time from the system clock whenever it needs it.
    factory { ChangePasswordViewModel(get(), Clock.DEFAULT, get(), get(), get()) }
    factory { ConsentsViewModel(get(), get(), get(), get(), get(), get()) }
    // The first three constructor arguments come from the caller's definition parameters, the
    // remaining four from the container.
    factory { parameters ->
        MissingConsentsViewModel(parameters[0], parameters[1], parameters[2], get(), get(), get(), get())
    }
    factory {
        // Each URL appends a fixed path to the base URL and adds the withoutHeaderAndFooter=true
        // query.
        ComplaintsAndReturnsViewModel(
            "$websiteBaseUrl/reklamacje?withoutHeaderAndFooter=true",
            "$websiteBaseUrl/zwroty?withoutHeaderAndFooter=true",
            "$websiteBaseUrl/status-zgloszenia?withoutHeaderAndFooter=true"
        )
    }
}
