/*
 * Shows insurance details in a drawer. The companion factory packs the variant, the document link
 * and the warranty months into fragment arguments, and lazy properties read them back on first
 * use. The composable content renders the dialog, and a link tap pushes a document route carrying
 * the stored link.
 */
package pl.velvirix.ui.feature.checkout.insurance.information_drawer

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant

internal class InsuranceInformationDrawerFragment : BaseDrawerFragment<InformationDrawerRoute>() {

    /**
     * Read lazily so the arguments are already set at first access; requireArguments throws if
     * there are none, and !! throws if the key is absent or null.
     */
    private val insuranceVariant: InsuranceVariant by lazy {
        requireArguments().getParcelable(KEY_INSURANCE_VARIANT)!!
    }

    private val documentLink: String by lazy {
        requireArguments().getString(KEY_DOCUMENT_LINK)!!
    }

    /**
     * getInt yields 0 when the key is missing, so unlike the two properties above this one never
     * fails.
     */
    private val producerWarrantyLengthMonths: Int by lazy {
        requireArguments().getInt(KEY_PRODUCER_WARRANTY_LENGTH_MONTHS)
    }

    @Composable
    override fun FragmentContent() {
        DrawerContent {
            // Every value shown comes from the lazy properties, so the first composition is what
            // triggers reading the arguments.
            InsuranceInformationDialog(
                insuranceVariant = insuranceVariant,
                productId = producerWarrantyLengthMonths,
                onDocumentLinkClick = {
                    drawerRouter.push(InformationDrawerRoute.InsuranceDocument(documentLink))
                },
            )
        }
    }

    companion object {

        private const val KEY_INSURANCE_VARIANT = "insuranceVariant"
        private const val KEY_DOCUMENT_LINK = "documentLink"
        private const val KEY_PRODUCER_WARRANTY_LENGTH_MONTHS = "producerWarrantyLengthMonths"

        fun newInstance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): InsuranceInformationDrawerFragment =
            InsuranceInformationDrawerFragment().apply {
                // These keys match the strings that the host args class writes, so a bundle from
                // its toBundle can be read back here.
                arguments = bundleOf(
                    KEY_INSURANCE_VARIANT to insuranceVariant,
                    KEY_DOCUMENT_LINK to documentLink,
                    KEY_PRODUCER_WARRANTY_LENGTH_MONTHS to producerWarrantyLengthMonths,
                )
            }

    }

}
