/*
 * Runs the Dotpay payment SDK from an empty-layout fragment, driven by actions from the view
 * model. When the view is created, the fragment subscribes to the view model's action state. Each
 * non-null action sets up the process-wide PaymentManager and Configuration singletons: callback,
 * channel filter and, in dark theme, colours. It then starts either a payment on one fixed channel
 * or the SDK's own channel-picker flow, and asks the view model to clear the pending action. The
 * fragment is the SDK's callback, so it passes success or failure on to the view model and
 * detaches itself from the singleton, as onDestroy also does.
 */
package pl.velvirix.ui.feature.dotpay

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.syvelia.paymentsmobile.dotpay.Configuration
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs
import pl.syvelia.paymentsmobile.dotpay.events.PaymentManagerCallback
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel
import pl.velvirix.R
import pl.velvirix.feature.base.BaseFragment
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.extensions.setBackgroundColorRes
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.util.isDarkTheme
import ui.binding.EmptyLayoutBinding

class DotpayPaymentFragment : BaseFragment<EmptyLayoutBinding>(EmptyLayoutBinding::inflate),
    PaymentManagerCallback {

    /**
     * The navigation arguments supply options and a request target, which Koin passes to the view
     * model as constructor parameters.
     */
    private val args by navArgs<DotpayPaymentFragmentArgs>()

    private val viewModel by viewModel<DotpayPaymentViewModel> {
        parametersOf(args.options, args.dotpayRequestTarget)
    }

    /**
     * Both PaymentManager and Configuration are singletons, so this runs before every payment to
     * replace the callback and filter left by an earlier one. The SDK hands the filter callback a
     * channel list, and only the channels for which onFilterChannels returns true are kept.
     */
    private fun configurePaymentManager(
        onFilterChannels: (Channel) -> Boolean
    ) {
        PaymentManager.getInstance().apply {
            setApplicationVersion("Release version")
            setPaymentManagerCallback(this@DotpayPaymentFragment)
            setChannelFilterCallback {
                it.filter(onFilterChannels)
            }
        }
        Configuration.setPaymentResultEnabled(false)

        // Dark theme: restyle the Dotpay SDK screens with the app palette
        if (requireContext().isDarkTheme()) {
            val white = requireContext().getColor(XDResources.Color.White.resId)
            val black = requireContext().getColor(XDResources.Color.Black.resId)
            val neutral100 = requireContext().getColor(XDResources.Color.Neutral100.resId)
            val neutral300 = requireContext().getColor(XDResources.Color.Neutral300.resId)
            val neutral500 = requireContext().getColor(XDResources.Color.Neutral500.resId)
            val neutral700 = requireContext().getColor(XDResources.Color.Neutral700.resId)
            Configuration.setFavoriteChannelItemTextStyle(R.style.DotpayFavoriteChannel)
            Configuration.setPaymentFormChannelTextColor(black)
            Configuration.setPaymentFormBackgroundColor(white)
            Configuration.setPaymentCardFormBackgroundColor(white)
            Configuration.setChannelBackgroundItemColor(neutral500)
            Configuration.setHistoryBackgroundItemColor(neutral100)
            Configuration.setChannelBackgroundPressItemColor(neutral700)
            Configuration.setChannelItemTextColor(black)
            Configuration.setFavoriteChannelBackgroundItemColor(neutral100)
            Configuration.setFavoriteChannelBackgroundPressItemColor(neutral300)
            Configuration.setPaymentCardBackgroundItemColor(neutral100)
            Configuration.setPaymentCardManagerBackgroundItemColor(neutral100)
            Configuration.setPaymentCardManagerBackgroundPressItemColor(neutral300)
            Configuration.setChannelBackgroundColor(white)
            Configuration.setHistoryBackgroundColor(white)
            Configuration.setPaymentInfoBackgroundColor(white)
            Configuration.setPaymentCardListBackgroundColor(white)
            Configuration.setPaymentResultBackgroundColor(white)
            Configuration.setPaymentCardManagerBackgroundColor(white)
        }
    }

    private fun observeCommands() {
        // Null actions are skipped. After each non-null action is handled, whichever branch ran,
        // the view model is told to clear the pending payment.
        viewModel.actionState.filterNotNull().bind { command ->
            when (command) {
                is DotpayPaymentViewModel.PaymentAction.StartDirectPayment -> {
                    // The channel is already fixed by command.channelId, so the filter accepts
                    // every channel.
                    configurePaymentManager { true }
                    PaymentManager.getInstance().apply {
                        payment(
                            activity,
                            command.channelId,
                            command.paymentInformation
                        )
                    }
                }

                is DotpayPaymentViewModel.PaymentAction.StartPayment -> {
                    // The channel list the SDK shows is limited by the command's own filter, and
                    // initialize starts the flow with the payment information.
                    configurePaymentManager(command.filter)
                    PaymentManager.getInstance().apply {
                        initialize(activity, command.paymentInformation)
                    }
                }
            }
            viewModel.clearPendingPayment()
        }
    }

    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(false, false))

    override fun onDestroy() {
        // The singleton outlives this fragment, so the callback is removed to keep later SDK
        // events from reaching a destroyed fragment.
        PaymentManager.getInstance().setPaymentManagerCallback(null)
        super.onDestroy()
    }

    override fun onPaymentFailure(args: PaymentEndedEventArgs) {
        // The callback is detached before forwarding, then the message and errorMessage from
        // errorResult are passed to the view model.
        PaymentManager.getInstance().setPaymentManagerCallback(null)
        viewModel.reportPaymentFailure(
            message = args.errorResult.message,
            errorMessage = args.errorResult.errorMessage
        )
    }

    override fun onPaymentSuccess(args: PaymentEndedEventArgs) {
        PaymentManager.getInstance().setPaymentManagerCallback(null)
        // The four fields of paymentResult are copied into DotpayPaymentResultData for the view
        // model.
        viewModel.setPaymentResult(
            data = DotpayPaymentStatus.DotpayPaymentResultData(
                recipientId = args.paymentResult.recipientId,
                token = args.paymentResult.token,
                number = args.paymentResult.number,
                paymentLanguage = args.paymentResult.paymentLanguage
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first.
        viewModel.onScreenVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated layout is empty, so only its root background is styled here.
        binding.root.setBackgroundColorRes(XDResources.Color.White)
        observeCommands()
    }
}
