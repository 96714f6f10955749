/*
 * A Compose-based drawer fragment that shows a notification-permission dialog for one drawer type.
 * The type arrives through the arguments set in newInstance and is read lazily. It is then passed
 * both to the view model and to the dialog. The dialog's callbacks send user actions to the view
 * model, open system settings pages, or request POST_NOTIFICATIONS, and results leave through
 * drawerRouter.closeWithResult. The header views come from a binding that exists only between
 * onCreateView and onDestroyView.
 */
package pl.velvirix.ui.feature.box.box_notifications_drawer

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import databinding.PromotionCodeDrawerBinding
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.box.box_notifications_drawer.BoxNotificationsDrawerType
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.util.openExactAlarmSettings
import pl.velvirix.ui.util.openNotificationSettings

class BoxNotificationsDrawerFragment : BaseDrawerFragment<BoxNotificationsDrawerRoute>(), DrawerContentProvider {

    /**
     * Non-null only between onCreateView and onDestroyView, so the destroyed view hierarchy is not
     * kept alive.
     */
    private var _binding: PromotionCodeDrawerBinding? = null

    /**
     * Reading it outside that window calls failViewAccess rather than returning null.
     */
    private val drawerBinding: PromotionCodeDrawerBinding
        get() = _binding ?: failViewAccess()

    /**
     * Resolved from Koin on first use; the settings callbacks use it to gate by Android version.
     */
    private val permissionsViewModel: BuildVersionChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<BuildVersionChecker>()
    }

    private val drawerType: BoxNotificationsDrawerType by lazy {
        // Non-null assertion: a fragment created without newInstance, or without this argument,
        // throws on first access.
        requireArguments().getParcelable<BoxNotificationsDrawerType>(ARG_DRAWER_TYPE)!!
    }

    /**
     * The view model receives drawerType as its Koin parameter, so the arguments must already be
     * set when presenter is first touched.
     */
    private val presenter: BoxNotificationsViewModel by viewModel(
        parameters = { parametersOf(drawerType) },
    )

    override fun getContentView(): View = drawerBinding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated before delegating to super, because getContentView reads drawerBinding and
        // would otherwise call failViewAccess.
        _binding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared before the base teardown so no later access reaches a stale view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindHeader()
    }

    private fun bindHeader() {
        // Back and close buttons are hidden, leaving only the title in the header.
        drawerBinding.back.isGone = true
        drawerBinding.title.run {
            applyTypography(XDResources.Typography.FontSizeL)
            setTextColorRes(XDResources.Color.Neutral900)
            text = getString(R.string.box_notifications_drawer_header)
        }
        drawerBinding.close.isGone = true
    }

    @Composable
    @SuppressLint("NewApi")
    override fun FragmentContent() {
        // collectAsState recomposes the dialog each time the view model emits a new uiState.
        val state by presenter.uiState.collectAsState()
        // Notification settings open only from API O and exact-alarm settings only from API S, as
        // checked through BuildVersionChecker. onResume is wired to presenter.requestPermission.
        BoxNotificationsDialog(
            uiState = state,
            boxNotificationsDrawerType = drawerType,
            onCancelButtonClick = presenter::onCancelClicked,
            onButtonClick = presenter::onPrimaryActionClicked,
            clearUIMessage = presenter::clearMessage,
            closeWithResult = { key, result ->
                drawerRouter.closeWithResult(key, result)
            },
            requestPostNotificationsPermission = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // After an earlier denial the user is sent to the system settings instead of being asked again
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        requireContext().openNotificationSettings()
                    } else {
                        // The grant and denial callbacks forward the outcome to the view model.
                        // Below TIRAMISU this callback does nothing.
                        requestPermissions(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            { presenter.onNotificationsPermissionGranted() },
                            { presenter.onNotificationsPermissionDenied() },
                        )
                    }
                }
            },
            openApplicationNotificationPage = {
                if (permissionsViewModel.isAtLeastO())
                    requireContext().openNotificationSettings()
            },
            openApplicationAlarmPage = {
                if (permissionsViewModel.isAtLeastS())
                    requireContext().openExactAlarmSettings()
            },
            clearCommand = presenter::clearCommand,
            onResume = presenter::requestPermission,
        )
    }

    /**
     * Parcelable so it can be passed as a drawer result; it pairs the enabled flag with the drawer
     * type it refers to.
     */
    @Parcelize
    data class FragmentResult(
        val enabled: Boolean,
        val boxNotificationsDrawerType: BoxNotificationsDrawerType,
    ) : Parcelable

    companion object {

        private const val ARG_DRAWER_TYPE = "boxNotificationsDrawerType"
        const val FRAGMENT_RESULT_KEY = "boxNotificationsDrawerFragmentResult"

        /**
         * Stores the type under ARG_DRAWER_TYPE, the same key drawerType reads back.
         */
        fun newInstance(boxNotificationsDrawerType: BoxNotificationsDrawerType): BoxNotificationsDrawerFragment {
            return BoxNotificationsDrawerFragment().apply {
                arguments = bundleOf(
                    ARG_DRAWER_TYPE to boxNotificationsDrawerType,
                )
            }
        }
    }
}
