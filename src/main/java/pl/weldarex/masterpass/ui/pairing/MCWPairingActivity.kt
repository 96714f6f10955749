/*
 * Shows a screen that offers to add a card for a merchant, passing button taps to a
 * PairingViewModel and reacting to its streams. onCreate must build the factory before anything
 * reads the lazy view model, then subscribe, then start the flow only while isStarted is false, so
 * a recreated activity reuses the flow already held by the retained view model. Each merchant name
 * emitted fills both the description and the main button's text. A NavigateBack event sets result
 * code 1002 and closes the screen for the caller that started it with request code 1001.
 */
package pl.weldarex.masterpass.ui.pairing

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.extensions.toSpannablePairingDescription
import app.masterpass.R
import app.payment.PairingNavigation
import app.payment.PairingViewModel
import di.MasterpassFlowFactory
import io.reactivex.rxkotlin.addTo
import pl.weldarex.masterpass.ui.common.activity.MCWMvvmActivity
import pl.weldarex.masterpass.ui.custom.MCWButton
import pl.weldarex.masterpass.ui.custom.MCWButtonTransparent
import viewmodels.PairingViewModelFactory

class MCWPairingActivity : MCWMvvmActivity(R.layout.mcw_activity_pairing) {

  companion object {

    fun start(activity: Activity) {
      activity.startActivityForResult(Intent(activity, MCWPairingActivity::class.java), 1001)
    }
  }

  private lateinit var viewModelFactory: PairingViewModelFactory
  /**
   * Lazy, so it reads viewModelFactory on first use; touching it before initViewModelFactory runs
   * would throw because the lateinit factory is unset.
   */
  private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(PairingViewModel::class.java) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only devices below Android O are locked to portrait; O and later keep whatever orientation
    // is otherwise set.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    // Must come before setupButtons and observeViewModel, since both read viewModel and so need
    // the factory.
    initViewModelFactory()
    setupButtons()
    observeViewModel()
    if (!viewModel.isStarted) {
      viewModel.startFlow()
    }
  }

  private fun setupButtons() {
    findViewById<MCWButton>(R.id.MCWButtonAddNewCard).setOnClickListener { viewModel.firePairButtonClick() }
    findViewById<MCWButtonTransparent>(R.id.MCWButtonSkip).setOnClickListener { viewModel.fireSkipButtonClick() }
  }

  private fun finishWithPairingResult() {
    // Returns the custom code 1002 rather than RESULT_OK, so the caller has to check for that
    // value.
    setResult(1002)
    finish()
  }

  private fun initViewModelFactory() {
    this.viewModelFactory = MasterpassFlowFactory.createPairingViewModelFactory()
  }

  private fun observeViewModel() {
    viewModel.navigationEvents.subscribe(::navigateTo).addTo(disposables)
    viewModel.merchantNameObservable.subscribe {
      setDescription(it)
      setupButton(it)
    }.addTo(disposables)
  }

  private fun setupButton(merchantName: String) {
    findViewById<MCWButton>(R.id.MCWButtonAddNewCard).text = getString(R.string.proceed_with_adding_card_button_text, merchantName)
  }

  private fun setDescription(merchantName: String) {
    // The period is added only to the string formatted into the description, while the span helper
    // gets the bare name, e.g. "Shop" is formatted as "Shop." but "Shop" is passed to mark.
    val fullDesc = getString(R.string.proceed_with_adding_card_desc, merchantName.plus('.'))
    findViewById<AppCompatTextView>(R.id.pairingDescription).text = fullDesc.toSpannablePairingDescription(this, merchantName)
  }

  private fun navigateTo(nextAction: PairingNavigation) {
    when (nextAction) {
      PairingNavigation.NavigateBack -> finishWithPairingResult()
    }
  }

}
