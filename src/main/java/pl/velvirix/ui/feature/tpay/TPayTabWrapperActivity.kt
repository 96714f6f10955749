/*
 * Hosts a pay-by-link payment in a custom tab and reports back to its caller through an activity
 * result. Intent extras feed TPayViewModel, and onResume notifies it. A collector runs while the
 * activity is started and turns each emitted command into either opening the tab or setting the
 * result and finishing. After handling a command the collector clears it, so the same command is
 * not handled again when collection restarts.
 */
package pl.velvirix.ui.feature.tpay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.checkout2.TPayUrlParser
import kotlinx.coroutines.flow.filterNotNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.lib_ui_common.addRepeatingJob
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget
import pl.velvirix.ui.common.util.custom_tabs.CustomTabsLauncher

class TPayTabWrapperActivity : AppCompatActivity() {
  /**
   * The three values must stay in this order, since tpayModule reads them by index 0, 1 and 2.
   * Missing extras fall back to an empty string and OrderDetails.
   */
  private val viewModel by viewModel<TPayViewModel> {
    parametersOf(
      intent.getStringExtra(EXTRA_PAY_BY_LINK_KEY) ?: "",
      intent.getParcelableExtra<TPayRequestTarget>(EXTRA_REQUEST_TARGET_KEY)
        ?: TPayRequestTarget.OrderDetails,
      intent.getStringExtra(EXTRA_ORDER_ID_KEY) ?: ""
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupCommandUpdates()
  }

  override fun onResume() {
    super.onResume()
    // The first resume starts the tab; returning from the tab brings another resume, which makes
    // the view model post the result.
    viewModel.onResumed()
  }

  private fun setupCommandUpdates() {
    addRepeatingJob(Lifecycle.State.STARTED) {
      viewModel.stateFlow.filterNotNull().collect { command ->
        when (command) {
          is TPayViewModel.Command.OpenCustomTab -> CustomTabsLauncher.openUri(
            context = this@TPayTabWrapperActivity,
            intent = CustomTabsLauncher.buildCustomTabsIntent(this@TPayTabWrapperActivity),
            uri = Uri.parse(
              TPayUrlParser.buildPayByLinkCallback(
                payByLink = command.payByLink,
                packageName = "pl.velvirix",
                requestTarget = command.requestTarget,
                scheme = getString(R.string.t_pay_redirection_scheme)
              )
            )
          )
          is TPayViewModel.Command.SetActivityResult -> {
            // The result code here is always RESULT_CANCELED; the caller reads the request target
            // and order id from the extras.
            setResult(
              RESULT_CANCELED,
              Intent().apply {
                putExtra(EXTRA_REQUEST_TARGET_KEY, command.requestTarget)
                putExtra(EXTRA_ORDER_ID_KEY, command.orderId)
              }
            )
            finish()
          }
        }
        // Resets the state flow to null, which filterNotNull drops, so a restarted collector does
        // not replay the last command.
        viewModel.clearCommand()
      }
    }
  }

  companion object {
    const val EXTRA_PAY_BY_LINK_KEY = "EXTRA_PAY_BY_LINK"
    const val EXTRA_REQUEST_TARGET_KEY = "EXTRA_REQUEST_TARGET"
    const val EXTRA_ORDER_ID_KEY = "EXTRA_ORDER_ID"
  }
}
