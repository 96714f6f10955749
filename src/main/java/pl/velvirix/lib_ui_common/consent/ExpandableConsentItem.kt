package pl.velvirix.lib_ui_common.consent

import pl.velvirix.lib_ui_common.DeferrableString

/**
 * Data class representing an expandable consent item.
 *
 * @property consentText the main text of the consent.
 * @property descriptionText the description text shown for the consent.
 * @property isChecked whether the consent is accepted.
 * @property expanded whether the consent is expanded to show the description.
 * @property showError whether to show an error for the consent.
 * @property showInfoButton whether to show an additional info button.
 * @property testTag testing hook.
 */
data class ExpandableConsentItem(
    val consentText: DeferrableString,
    val isChecked: Boolean,
    val descriptionText: DeferrableString? = null,
    val expanded: Boolean = false,
    val showError: Boolean = false,
    val showInfoButton: Boolean = false,

    val testTag: String? = null,
    val tag: Any? = null,
)
