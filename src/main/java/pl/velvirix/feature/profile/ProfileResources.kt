package pl.velvirix.feature.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pl.velvirix.R

/**
 * Resource ids of the profile screens, grouped the way the screens read them.
 */
object ProfileResources {
    object ProfileStringIds {
        @StringRes val aboutUs: Int = R.string.profile_about_us
        @StringRes val accountSectionTitle: Int = R.string.profile_account_section_title
        @StringRes val addressDetailsLabel: Int = R.string.profile_address_details_label
        @StringRes val appSettingsItemTitle: Int = R.string.label_profile_details_app_settings
        @StringRes val appVersion: Int = R.string.profile_app_version
        @StringRes val changePasswordItemTitle: Int = R.string.label_profile_details_change_password
        @StringRes val comments_sort_subtitle: Int = R.string.comments_sort_subtitle
        @StringRes val comments_sort_title: Int = R.string.comments_sort_title
        @StringRes val consentsItemTitle: Int = R.string.label_profile_details_consents
        @StringRes val consentsUpdatedEmailConfirmation: Int = R.string.profile_consents_updated_email_confirmation
        @StringRes val contactUs: Int = R.string.profile_contact_us
        @StringRes val deleteAccount: Int = R.string.delete_account_title
        @StringRes val devChromeTabsCookies: Int = R.string.profile_dev_chrome_tabs_cookies
        @StringRes val devChromeTabsCookiesItemTitle: Int = R.string.profile_dev_chrome_tabs_cookies_item_title
        @StringRes val devFps: Int = R.string.profile_dev_fps
        @StringRes val devFpsItemTitle: Int = R.string.profile_dev_fps_item_title
        @StringRes val devGlobalParameters: Int = R.string.dev_settings_global_parameters
        @StringRes val devGlobalParametersItemTitle: Int = R.string.dev_settings_global_parameters
        @StringRes val devLogs: Int = R.string.profile_dev_logs
        @StringRes val devLogsItemTitle: Int = R.string.profile_dev_logs_item_title
        @StringRes val devSection: Int = R.string.profile_dev_section
        @StringRes val devSectionTitle: Int = R.string.profile_dev_section_title
        @StringRes val edit_profile_success: Int = R.string.edit_profile_success
        @StringRes val edit_profile_title: Int = R.string.edit_profile_title
        @StringRes val emailConsentPendingDescription: Int = R.string.profile_email_consent_pending_description
        @StringRes val emailConsentPendingTitle: Int = R.string.profile_email_consent_pending_title
        @StringRes val emptyEmailError: Int = R.string.error_empty_email
        @StringRes val emptyPasswordError: Int = R.string.error_empty_password
        @StringRes val fieldRequired: Int = R.string.field_required_error
        @StringRes val first_name: Int = R.string.first_name
        @StringRes val forceLogout: Int = R.string.force_logout_button
        @StringRes val go_to_order: Int = R.string.go_to_order
        @StringRes val help: Int = R.string.label_menu_section_help
        @StringRes val informationsTitle: Int = R.string.informations_title
        @StringRes val invalidEmailError: Int = R.string.error_invalid_email
        @StringRes val inviteFriendsTitle: Int = R.string.label_invite_friends
        @StringRes val invoiceDataLabel: Int = R.string.invoice_label
        @StringRes val last_name: Int = R.string.last_name
        @StringRes val loadingMessage: Int = R.string.profile_loading_message
        @StringRes val logout_dialog_cancel: Int = R.string.logout_dialog_cancel
        @StringRes val logout_dialog_confirm: Int = R.string.logout_dialog_confirm
        @StringRes val logout_dialog_message: Int = R.string.logout_dialog_message
        @StringRes val missingConsentsToolbarTitle: Int = R.string.profile_missing_consents_toolbar_title
        @StringRes val notificationSettings: Int = R.string.label_notification_settings
        @StringRes val parcelLockerLabel: Int = R.string.profile_parcel_locker_label
        @StringRes val phoneRequired: Int = R.string.profile_phone_required
        @StringRes val phoneTooLong: Int = R.string.error_phone_too_long
        @StringRes val phoneTooShort: Int = R.string.error_phone_too_short
        @StringRes val phone_number: Int = R.string.phone_number
        @StringRes val pickUpPointLabel: Int = R.string.pickup_point_label
        @StringRes val profileDataItemTitle: Int = R.string.profile_data_item_title
        @StringRes val profileEmailItemTitle: Int = R.string.label_profile_details_change_email
        @StringRes val profile_account_section_title: Int = R.string.profile_account_section_title
        @StringRes val profile_app_version: Int = R.string.profile_app_version
        @StringRes val profile_chat: Int = R.string.profile_chat
        @StringRes val profile_contact: Int = R.string.profile_contact
        @StringRes val profile_help_section_title: Int = R.string.profile_help_section_title
        @StringRes val profile_orders: Int = R.string.profile_orders
        @StringRes val profile_personal_data: Int = R.string.profile_personal_data
        @StringRes val profile_questions: Int = R.string.profile_questions
        @StringRes val profile_returns: Int = R.string.profile_returns
        @StringRes val profile_showrooms: Int = R.string.profile_showrooms
        @StringRes val profile_toolbar_title: Int = R.string.profile_toolbar_title
        @StringRes val rateAppTitle: Int = R.string.label_rate_app
        @StringRes val ratingPrompt: Int = R.string.profile_rating_prompt
        @StringRes val restorePasswordSuccessMessage: Int = R.string.label_password_remind_successful
        @StringRes val salonLabel: Int = R.string.profile_salon_label
        @StringRes val save: Int = R.string.save
        @StringRes val see_product_info: Int = R.string.see_product_info
        @StringRes val setPasswordItemTitle: Int = R.string.profile_set_password_item_title
        @StringRes val settingsSection: Int = R.string.label_information_section_settings
        @StringRes val settingsSectionTitle: Int = R.string.label_profile_details_section_settings
        @StringRes val shipmentDataTitle: Int = R.string.shipment_data_title
        @StringRes val sortCreateTimeAsc: Int = R.string.profile_sort_create_time_asc
        @StringRes val sortCreateTimeDesc: Int = R.string.profile_sort_create_time_desc
        @StringRes val sortProductNameAsc: Int = R.string.profile_sort_product_name_asc
        @StringRes val sortProductNameDesc: Int = R.string.profile_sort_product_name_desc
        @StringRes val sortRatingAsc: Int = R.string.sort_rating_asc
        @StringRes val sortRatingDesc: Int = R.string.sort_rating_desc
        @StringRes val supportSection: Int = R.string.profile_support_section
        @StringRes val themeSettings: Int = R.string.theme_settings_title
        @StringRes val whyUsTitle: Int = R.string.label_why_us
        object ProfileContactText {
            @StringRes val appChatListItem: Int = R.string.profile_contact_app_chat_list_item
            @StringRes val appChatListItemDisabled: Int = R.string.profile_contact_app_chat_list_item_disabled
        }
    }

    object ProfilePl {
        @StringRes val aboutUsTitle: Int = R.string.label_about_us_title
        @StringRes val appRatingLabel: Int = R.string.label_rate_app
        @StringRes val inviteFriendsLabel: Int = R.string.label_invite_friends
        @StringRes val inviteFriendsShareText: Int = R.string.profile_invite_friends_share_text
        @StringRes val salonsLabel: Int = R.string.profile_contact_salons
        @StringRes val shareChooserTitle: Int = R.string.profile_share_chooser_title
    }

    object Strings {
        @StringRes val deleteProductToEvaluate: Int = R.string.profile_delete_product_to_evaluate
        @StringRes val goToOrder: Int = R.string.go_to_order
        @StringRes val seeProductInfo: Int = R.string.see_product_info
    }

    object string {
        @StringRes val comment_about_this_opinion: Int = R.string.comment_about_this_opinion
        @StringRes val delete_product_to_evaluate_dialog_message: Int = R.string.profile_delete_product_to_evaluate_dialog_message
        @StringRes val delete_product_to_evaluate_dialog_negative_button: Int = R.string.profile_delete_product_to_evaluate_dialog_negative_button
        @StringRes val delete_product_to_evaluate_dialog_positive_button: Int = R.string.profile_delete_product_to_evaluate_dialog_positive_button
        @StringRes val delete_product_to_evaluate_dialog_title: Int = R.string.profile_delete_product_to_evaluate_dialog_title
    }

    object ProfileDrawables {
        @DrawableRes val ic_contact_chat: Int = R.drawable.ic_contact_chat
    }

    object ProfileImageIds {
        @DrawableRes val productImagePlaceholder: Int = R.drawable.placeholder_product
    }

    object drawable {
        @DrawableRes val reply_author_avatar: Int = R.drawable.ic_response_avatar
    }
}
