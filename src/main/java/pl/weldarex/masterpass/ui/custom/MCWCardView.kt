package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import delegates.didSetProperty
import app.masterpass.Drawable2
import app.masterpass.Id
import app.masterpass.Layout2

class MCWCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each assignment swaps the check image between the checked and unchecked drawables.
     */
    var isCreditCardChecked: Boolean by didSetProperty(false) {
        if (isCreditCardChecked) {
            findViewById<ImageView>(Id.itemCreditCardCheck).setImageResource(Drawable2.creditCardChecked)
        }else{
            findViewById<ImageView>(Id.itemCreditCardCheck).setImageResource(Drawable2.creditCardUnchecked)
        }
    }

    var cardName: String by didSetProperty("") {
        findViewById<AppCompatTextView>(Id.itemCreditCardName).text = cardName
    }

    var cardNumber: String by didSetProperty("") {
        findViewById<AppCompatTextView>(Id.itemCreditCardNumber).text = cardNumber
    }

    /**
     * Must be assigned before the first tap on the card, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onCreditCardClickListener : () -> Unit

    init {
        View.inflate(context, Layout2.mcw_card_view, this)
        // The whole card is the click target, and the tap goes to onCreditCardClickListener.
        setOnClickListener {
            onCreditCardClickListener()
        }
    }

    fun setCreditCardLogo(@DrawableRes drawable: Int) {
        findViewById<ImageView>(Id.itemCreditCardLogo).setImageResource(drawable)
    }


}
