/*
 * Adapts formatTaxNumber into the String-to-String function SummaryViewModel takes as
 * taxNumberFormatter.
 */
package pl.velvirix.ui.feature.checkout

import kotlin.jvm.internal.Lambda
import pl.velvirix.ui.TaxNumberVisualTransformation

internal object TaxNumberFormatter : Lambda<String>(1), Function1<String, String> {
    override fun invoke(taxNumber: String) = TaxNumberVisualTransformation.formatTaxNumber(taxNumber)
}
