/*
 * Shows the user's payment cards in an activity driven by CardListViewModel. onCreate reads the
 * parcelled MCWCardListData from the launching intent, builds the view model factory from it,
 * wires clicks to the view model and subscribes to its streams. From then on the view model pushes
 * card items, toast text, pay button state, dialogs and navigation, and the activity only renders
 * or routes them. The order matters: cardListData must be set before the factory is built, and the
 * factory must exist before the lazy viewModel is first read.
 */
package pl.weldarex.masterpass.ui.cardlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.creditcard.logoIconResId
import app.extensions.emitElement
import app.extensions.showErrorDialog
import cardlist.CardListNavigation
import cardlist.CardListViewModel
import di.MasterpassFlowFactory
import io.reactivex.rxkotlin.addTo
import pl.weldarex.masterpass.R
import pl.weldarex.masterpass.model.cardlist.MCWCardListData
import pl.weldarex.masterpass.ui.addcard.MCWAddCardActivity
import pl.weldarex.masterpass.ui.common.activity.MCWMvvmActivity
import pl.weldarex.masterpass.ui.custom.MCWButton
import pl.weldarex.masterpass.ui.custom.MCWButtonAddCard
import pl.weldarex.masterpass.ui.custom.MCWCardListToastView
import pl.weldarex.masterpass.ui.custom.MCWCardView
import pl.weldarex.masterpass.ui.custom.MCWToolbar
import pl.weldarex.masterpass.ui.phonenumber.MCWPhoneNumberActivity
import viewmodels.CardListViewModelFactory
import app.wallet.CreditCardItem

internal class MCWCardListActivity : MCWMvvmActivity(R.layout.mcw_activity_card_list) {

    companion object {
        private const val EXTRA_CARD_LIST_DATA = "EXTRA_CARD_LIST_DATA"

        /**
         * The launch path shown that supplies the parcel readCardListData requires; an intent
         * without it makes onCreate throw.
         */
        fun createIntent(context: Context, cardListData: MCWCardListData): Intent {
            return Intent(context, MCWCardListActivity::class.java).apply {
                putExtra(EXTRA_CARD_LIST_DATA, cardListData)
            }
        }
    }

    private lateinit var cardListData: MCWCardListData
    private lateinit var viewModelFactory: CardListViewModelFactory

    /**
     * Lazy, so the provider runs only after createViewModelFactory has assigned viewModelFactory;
     * touching viewModel earlier fails because the lateinit is unset.
     */
    private val viewModel: CardListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CardListViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the exact pair of request code 199 and result code 1012 notifies the view model;
        // every other result is ignored here.
        if (requestCode == 199 && resultCode == 1012) {
            viewModel.onAddCardResult()
        }
    }

    override fun onBackPressed() {
        // super is not called, so Back never closes the screen directly; it closes only when the
        // view model emits on navigateBackEvents.
        viewModel.handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readCardListData()
        createViewModelFactory()
        setupListeners()
        observeViewModel()
        hideToolbarBackButton()

        // The guard skips a second load when the view model instance kept by ViewModelProvider
        // already holds the list, for example after a rotation.
        if (!viewModel.isCardListLoaded()) {
            viewModel.loadCardList()
        }
    }

    private fun readCardListData() {
        val intent = intent.extras

        // The return skips the error call; a null extras bundle and a missing extra both fall
        // through to error, which throws IllegalStateException.
        intent?.getParcelable<MCWCardListData>(EXTRA_CARD_LIST_DATA)?.let {
            cardListData = it
            return
        }
        error("Card list data not provided")
    }

    private fun createViewModelFactory() {
        viewModelFactory = MasterpassFlowFactory.createCardListViewModelFactory(this, cardListData)
    }

    private fun setupListeners() {
        // The relay is read once, outside the lambda, so the toolbar callback emits on that same
        // instance.
        val cancelRelay = viewModel.cancelButtonClicked
        findViewById<MCWToolbar>(R.id.mcw_card_list_toolbar).onCancelButtonClickListener = {
            cancelRelay.emitElement()
        }
        findViewById<MCWButtonAddCard>(R.id.mcw_card_list_btn_add_card).setOnClickListener {
            viewModel.onAddCardClicked()
        }
        findViewById<MCWButton>(R.id.mcw_card_list_btn_pay).setOnClickListener {
            viewModel.onPaymentButtonClicked()
        }
    }

    private fun fillCardList(items: List<Any>) {
        // Clearing first makes each emission a full rebuild, so repeated emissions replace the
        // cards instead of appending duplicates.
        findViewById<LinearLayout>(R.id.mcw_card_list_card_list).removeAllViews()
        items.forEachIndexed { _, it ->
            val item = it as CreditCardItem
            val creditCardView = MCWCardView(this)
            creditCardView.cardNumber = item.cardNumber
            creditCardView.cardName = item.cardName
            // The last used card is drawn checked, and tapping a card passes its id and this same
            // flag to selectCard.
            creditCardView.isCreditCardChecked = item.isLastUsed
            creditCardView.onCreditCardClickListener = {
                viewModel.selectCard(item.cardId, item.isLastUsed)
            }

            val resIdLogo = item.type.logoIconResId()
            creditCardView.setCreditCardLogo(resIdLogo)
            findViewById<LinearLayout>(R.id.mcw_card_list_card_list).addView(creditCardView)
        }
    }

    private fun navigateTo(navigation: CardListNavigation) {
        when (navigation) {
            is CardListNavigation.AddCard ->
                startActivityWithParent(MCWAddCardActivity.createIntent(this, navigation.addCardData))
            CardListNavigation.PhoneNumber ->
                startActivityWithParent(MCWPhoneNumberActivity.createIntent(this))
        }
    }

    private fun observeViewModel() {
        // Each subscription is added to disposables from MCWMvvmActivity, so its lifetime follows
        // that container.
        viewModel.navigateBackEvents
            .subscribe { finish() }
            .addTo(disposables)

        viewModel.finishSdkEvents
            .subscribe { finishWithResult() }
            .addTo(disposables)

        viewModel.showLoadingDialogEvents
            .subscribe { showLoadingDialog(it) }
            .addTo(disposables)

        viewModel.showErrorDialogEvents
            .subscribe { showErrorDialog(it) }
            .addTo(disposables)

        viewModel.navigationObs
            .subscribe(::navigateTo)
            .addTo(disposables)

        viewModel.initialCardListToastMessageObs
            .subscribe(::setupCardListToastMessage)
            .addTo(disposables)

        viewModel.cardListItemObs
            .subscribe(::fillCardList)
            .addTo(disposables)

        viewModel.isPaymentButtonEnabledObs
            .subscribe {
                // The pay button's enabled state is set only from this stream, never from clicks
                // here.
                findViewById<MCWButton>(R.id.mcw_card_list_btn_pay)
                    .isButtonEnabled = it
            }
            .addTo(disposables)
    }

    private fun setupCardListToastMessage(messageResId: Int) {
        // messageResId must be a string resource; getString throws Resources.NotFoundException for
        // an unknown id.
        val toastMessage = getString(messageResId)
        findViewById<MCWCardListToastView>(R.id.mcw_card_list_toast_view).setToastMessage(toastMessage)
    }

    private fun hideToolbarBackButton() {
        findViewById<MCWToolbar>(R.id.mcw_card_list_toolbar).hideBackButton()
    }
}
