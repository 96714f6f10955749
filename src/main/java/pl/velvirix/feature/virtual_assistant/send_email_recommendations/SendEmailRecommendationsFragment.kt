/*
 * Drawer screen for sending recommendations by email. It reads the SendEmailRecommendationsData
 * passed in its arguments and hands it to a Koin-created SendEmailRecommendationsViewModel. It
 * then renders SendEmailRecommendationsDialog from that view model's state. User input goes to
 * view model methods, while closing, returning a result and pushing another route go through the
 * inherited drawerRouter. Instances should come from newInstance, which stores the data that the
 * lazy reader expects.
 */
package pl.velvirix.feature.virtual_assistant.send_email_recommendations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData

class SendEmailRecommendationsFragment : BaseDrawerFragment<SendEmailRecommendationsRoutes>() {

    /**
     * Read on first use rather than at construction, because newInstance attaches arguments only
     * after the constructor has run. It throws if there are no arguments or if nothing is stored
     * under ARGS_KEY.
     */
    private val dataLazy = lazy { requireArguments().getParcelable<SendEmailRecommendationsData>(ARGS_KEY)!! }
    private fun requireData() = dataLazy.value

    /**
     * Koin passes the fragment's data to the view model as a construction parameter, so resolving
     * the view model forces dataLazy.
     */
    private val viewModelLazy = viewModel<SendEmailRecommendationsViewModel> { parametersOf(requireData()) }
    private fun getViewModel() = viewModelLazy.value

    @Composable
    override fun FragmentContent() {
        // Collecting the state flow recomposes the dialog for each new uiState the view model
        // emits.
        val uiState by getViewModel().uiState.collectAsState()
        // View model handlers take user input and clear state, while router lambdas leave the
        // drawer, return a key and data to the caller, or push a route such as PrivacyPolicy.
        SendEmailRecommendationsDialog(
            uiState = uiState,
            onClose = getViewModel()::clearEvent,
            onEmailChange = getViewModel()::onEmailChange,
            onSendRecommendations = getViewModel()::onSendRecommendations,
            onPersonalDataNoticeClick = getViewModel()::showConfirmation,
            clearUIMessage = getViewModel()::clearResultState,
            onPrivacyPolicyClick = getViewModel()::openPrivacyPolicy,
            onDismissRequest = {
                drawerRouter.close()
            },
            sendResult = { key: String, data: Any? ->
                drawerRouter.closeWithResult(key, data)
            },
            pushRoute = { route: SendEmailRecommendationsRoutes ->
                drawerRouter.push(route)
            },
            clearCommand = getViewModel()::clearViewState,
        )
    }

    companion object {
        const val FRAGMENT_RESULT = "SendEmailRecommendationsFragmentResult"

        private const val ARGS_KEY = "argsKey"

        /**
         * Stores data under ARGS_KEY, the same key that dataLazy reads back.
         */
        fun newInstance(data: SendEmailRecommendationsData) = SendEmailRecommendationsFragment().apply {
            arguments = bundleOf(ARGS_KEY to data)
        }
    }
}
