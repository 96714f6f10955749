/*
 * Builds the transfer payment details view model from the order price and transfer title passed
 * in, plus the bank account number and recipient name read from string resources.
 */
package pl.velvirix.ui.feature.checkout

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.R
import pl.velvirix.ui.feature.transfer_payment_details.TransferPaymentDetailsViewModel
import app.display.PriceFormatter

internal object TransferPaymentDetailsViewModelFactory {

    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): TransferPaymentDetailsViewModel {
        val context = scope.get<Context>()

        // Parameter 0 is read as any Number and converted, so an Int 150 becomes 150.0; parameter
        // 1 is the transfer title.
        return TransferPaymentDetailsViewModel(
            orderPrice = parameters.get<Number>(0).toDouble(),
            orderTransferTitle = parameters.get(1),
            bankAccountNumber = context.getString(
                R.string.transfer_payment_details_bank_account_number_value
            ),
            recipientsName = context.getString(
                R.string.transfer_payment_details_recipients_name
            ),
            priceFormatter = PriceFormatter,
            buildVersionProvider = scope.get(),
        )
    }
}
