/*
 * Hosts the payment flow screen, with the work done by a PaymentPresenter view model obtained
 * through a factory. On create it builds the factory, subscribes to the presenter's finish and
 * loading events, and starts the flow unless the presenter has already started it. Back presses go
 * to the presenter as a cancel.
 */
package pl.weldarex.masterpass.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.masterpass.R
import di.MasterpassFlowFactory
import io.reactivex.rxkotlin.addTo
import mw.PaymentPresenter
import pl.weldarex.masterpass.ui.common.activity.MCWMvvmActivity
import viewmodels.PaymentStatusViewModelFactory

internal class MCWPaymentActivity : MCWMvvmActivity(R.layout.mcw_activity_payment) {

    companion object Launcher {

        fun start(activity: Activity) {
            val intent = Intent(activity, MCWPaymentActivity::class.java)
            // request code under which the caller receives the payment result
            activity.startActivityForResult(intent, 7100)
        }
    }

    //region injection
    private lateinit var viewModelFactory: PaymentStatusViewModelFactory

    /**
     * Lazy, so viewModelFactory must be assigned before the first access.
     */
    private val viewModel: PaymentPresenter by lazy {
        ViewModelProvider(this, viewModelFactory).get(PaymentPresenter::class.java)
    }

    private fun initViewModelFactory() {
        viewModelFactory = MasterpassFlowFactory.providePaymentViewModelFactory(this)
    }
    //endregion injection

    //region events
    private fun bindViewModel() {
        viewModel.finishSdkEvents.subscribe { finishWithResult() }.addTo(disposables)
        viewModel.showLoadingDialogEvents.subscribe { showLoadingDialog(it) }.addTo(disposables)
    }
    //endregion events

    override fun onBackPressed() {
        // super is not called, so back does not close the activity directly.
        viewModel.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede bindViewModel, whose first viewModel access needs the lateinit factory.
        initViewModelFactory()
        bindViewModel()
        // A ViewModelProvider view model outlives configuration changes, so this guard keeps a
        // recreated activity from starting the flow twice.
        if (!viewModel.isStarted) {
            viewModel.startFlow()
        }
    }
}
