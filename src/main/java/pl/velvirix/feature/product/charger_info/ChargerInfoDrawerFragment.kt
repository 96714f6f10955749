/*
 * Hosts ChargerInfoDialog in a drawer fragment: newInstance stores the ChargerInfo route object in
 * the arguments bundle, and the composable content reads it back lazily, forwards its fields to
 * the dialog, and wires close to the base class's drawerRouter.
 */
package pl.velvirix.feature.product.charger_info

import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.product.charger_info.ChargerInfoRoute.ChargerInfo

class ChargerInfoDrawerFragment : BaseDrawerFragment<ChargerInfoRoute>() {

    companion object {
        private const val ARG_KEY = "charger_info_key"

        fun newInstance(
            chargerInfo: ChargerInfoRoute.ChargerInfo
        ): ChargerInfoDrawerFragment {
            val fragment = ChargerInfoDrawerFragment()
            fragment.arguments = bundleOf(ARG_KEY to chargerInfo)
            return fragment
        }
    }

    private val chargerInfo by lazy {
        // Throws if the fragment was not created through newInstance: requireArguments fails when
        // arguments are missing, and the !! fails when the key is absent.
        BundleCompat.getParcelable(requireArguments(), ARG_KEY, ChargerInfo::class.java)!!
    }

    @Composable
    override fun FragmentContent() {
        ChargerInfoDialog(
            minWattage = chargerInfo.minWattage,
            maxWattage = chargerInfo.maxWattage,
            isChargerIncluded = chargerInfo.isChargerIncluded,
            isPowerDelivery = chargerInfo.isPowerDelivery,
            onCloseClick = drawerRouter::close,
        )
    }
}
