/*
 * Hosts the account-number info dialog as a drawer fragment, reading the insurance-data type from
 * its argument bundle and closing the drawer when the dialog's button is tapped. Instances should
 * come from getInstance, since the lazy read fails when that argument is absent.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.account_number_created_info

import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

internal class AccountNumberCreatedInfoDrawerFragment :
    BaseDrawerFragment<AccountNumberCreatedInfoRoute>() {

    /**
     * Read once, on first use in FragmentContent; requireArguments throws when there is no bundle,
     * and !! throws when BundleCompat returns null because the key is missing or holds another
     * type.
     */
    private val fillInsuranceDataType: FillInsuranceDataType by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            ARG_FILL_INSURANCE_DATA_TYPE,
            FillInsuranceDataType::class.java,
        )!!
    }

    @Composable
    override fun FragmentContent() {
        AccountNumberCreatedInfoDialog(
            fillInsuranceDataType = fillInsuranceDataType,
            onButtonClick = drawerRouter::close,
        )
    }

    companion object {
        private const val ARG_FILL_INSURANCE_DATA_TYPE = "FILL_INSURANCE_DATA_TYPE"

        fun getInstance(
            fillInsuranceDataType: FillInsuranceDataType,
        ): AccountNumberCreatedInfoDrawerFragment {
            return AccountNumberCreatedInfoDrawerFragment().apply {
                arguments = bundleOf(
                    ARG_FILL_INSURANCE_DATA_TYPE to fillInsuranceDataType,
                )
            }
        }
    }
}
