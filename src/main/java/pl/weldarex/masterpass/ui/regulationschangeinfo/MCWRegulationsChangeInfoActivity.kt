/*
 * Shows a regulations-change notice and closes with a result once the terms view model emits an
 * event. onCreate builds the factory first, because the lazily created view model needs it. It
 * then wires the buttons, subscribes to navigation events, binds the text and starts the flow.
 * navigationEvents reach navigateTo, which chooses accept or decline and finishes with the
 * matching result code. Callers open the screen through start, which asks for a result.
 */
package pl.weldarex.masterpass.ui.regulationschangeinfo

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import app.masterpass.terms.MasterpassTermsViewModel
import app.masterpass.terms.TermsEvent
import di.MasterpassFlowFactory
import pl.weldarex.masterpass.ui.common.activity.MCWMvvmActivity
import pl.weldarex.masterpass.ui.custom.MCWButton
import pl.weldarex.masterpass.ui.custom.MCWButtonTransparent
import resources.R
import viewmodels.TermsOfServiceViewModelFactory

class MCWRegulationsChangeInfoActivity : MCWMvvmActivity(R.layout.activity_regulations_change_info) {

    /**
     * This is created on first access using the factory, so viewModelFactory must be set first or
     * the lateinit read throws.
     */
    private val viewModel: MasterpassTermsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MasterpassTermsViewModel::class.java)
    }

    private lateinit var viewModelFactory: TermsOfServiceViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below API 26 the screen is locked to portrait; from 26 on, the requested orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT < 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        injectDependencies()
        setupClickListeners()
        observeViewModel()
        bindDescription()
        // ViewModelProvider keeps the same ViewModel across recreation, so this guard makes
        // startFlow run once per ViewModel, not on every rotation.
        if (!viewModel.isStarted) {
            viewModel.startFlow()
        }
    }

    private fun setupClickListeners() {
        findViewById<MCWButton>(R.id.regulationsChangeInfoAcceptButton).setOnClickListener { v -> viewModel.clearAcceptClicks() }
        findViewById<MCWButtonTransparent>(R.id.regulationsChangeInfoCancelButton).setOnClickListener { v -> viewModel.clearCancelClicks() }
    }

    private fun observeViewModel() {
        disposables.add(viewModel.navigationEvents.subscribe(::navigateTo))
    }

    private fun injectDependencies() {
        viewModelFactory = MasterpassFlowFactory.provideRegulationsChangeInfoViewModelFactory(this)
    }

    /**
     * Parses the string resource as HTML, and LinkMovementMethod makes the links in it respond to
     * taps.
     */
    private fun bindDescription() = findViewById<AppCompatTextView>(R.id.regulationsChangeInfoDescription).apply {
        text = HtmlCompat.fromHtml(getString(R.string.regulations_change_info_first_description), HtmlCompat.FROM_HTML_MODE_COMPACT)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun navigateTo(navigation: TermsEvent) {
        when (navigation) {
            TermsEvent.TermsCanceled -> finishDeclined()
            TermsEvent.TermsAccepted -> finishAccepted()
        }
    }

    // The result codes tell the calling activity how the screen was closed.
    private fun finishAccepted() {
        setResult(1012)
        finish()
    }

    private fun finishDeclined() {
        setResult(1013)
        finish()
    }

    companion object {

        fun start(activity: Activity, newTask: Boolean = false) {
            val intent = Intent(activity, MCWRegulationsChangeInfoActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is added only when newTask is true. Request code 1010 is
            // returned with the result to the caller's onActivityResult.
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivityForResult(intent, 1010)
        }
    }
}
