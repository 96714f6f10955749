/*
 * Hosts the open-source licenses activity behind an empty layout. The first resume launches that
 * activity. The resume that follows its return leaves this screen through back dispatch, and the
 * tab bar stays hidden throughout.
 */
package pl.velvirix.ui.feature.licenses

import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.tabbar.TabBarVisibilityChange
import pl.velvirix.feature.base.BaseFragment
import ui.binding.EmptyLayoutBinding

class LicensesFragment : BaseFragment<EmptyLayoutBinding>(EmptyLayoutBinding::inflate) {

    /**
     * Set during the first resume, so any later resume takes the back path.
     */
    private var launchedLicenses = false

    override fun onResume() {
        super.onResume()
        // Once the licenses screen has been shown, coming back here leaves this screen.
        if (launchedLicenses) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            startActivity(Intent(requireActivity(), OssLicensesMenuActivity::class.java))
            launchedLicenses = true
        }
    }

    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))
}
