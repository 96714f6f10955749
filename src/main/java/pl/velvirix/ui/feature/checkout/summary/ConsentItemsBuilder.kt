/*
 * Builds the consent checkbox rows for the summary: an optional "check all" row, then one row per
 * consent in input order, each marked from the given code lists.
 */
package pl.velvirix.ui.feature.checkout.summary

import pl.velvirix.R
import pl.velvirix.lib_composables.CheckboxItem
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString

internal class ConsentItemsBuilder {
    suspend operator fun invoke(
        initialConsents: List<Consent>,
        markedConsents: List<String>,
        erroredConsents: List<String>
    ): List<CheckboxItem> {
        // The "check all" entry is only shown when there is more than one consent.
        val selectAllItem = if (initialConsents.size > 1) {
            CheckboxItem(
                text = resource(R.string.label_check_all_below),
                isChecked = initialConsents.all { it.code in markedConsents },
                isTextBolded = true,
                tag = SummaryViewModel.ConsentTag.SelectAll,
            ).let(::listOf)
        } else {
            listOf()
        }

        return selectAllItem + initialConsents.map { consent ->
            CheckboxItem(
                text = consent.text.toDeferrableString(),
                isChecked = consent.code in markedConsents,
                showRequiredError = consent.code in erroredConsents,
                tag = SummaryViewModel.ConsentTag.Basket(consent.code)
            )
        }
    }
}
