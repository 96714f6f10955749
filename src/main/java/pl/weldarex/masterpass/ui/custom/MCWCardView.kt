/*
 * A card list row that inflates its layout and mirrors its checked state, name, number and logo
 * into child views, passing clicks on the whole row to a callback. Each of the three properties
 * pushes its new value to its view through a didSetProperty block.
 */
package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.masterpass.R
import app.session.didSetProperty

class MCWCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var isCreditCardChecked: Boolean by didSetProperty(false) {
        // True shows the checked drawable, and false shows the unchecked one.
        if (isCreditCardChecked) {
            findViewById<ImageView>(R.id.itemCreditCardCheck).setImageResource(R.drawable.mcw_credit_card_checked)
        }else{
            findViewById<ImageView>(R.id.itemCreditCardCheck).setImageResource(R.drawable.mcw_credit_card_unchecked)
        }
    }

    var cardName: String by didSetProperty("") {
        findViewById<AppCompatTextView>(R.id.itemCreditCardName).text = cardName
    }

    var cardNumber: String by didSetProperty("") {
        findViewById<AppCompatTextView>(R.id.itemCreditCardNumber).text = cardNumber
    }

    /**
     * This must be assigned before the first tap, because the click handler set in init calls it,
     * and reading an unset lateinit property throws.
     */
    lateinit var onCreditCardClickListener : () -> Unit

    init {
        View.inflate(context, R.layout.mcw_card_view, this)
        setOnClickListener {
            onCreditCardClickListener()
        }
    }

    fun setCreditCardLogo(@DrawableRes drawable: Int) {
        findViewById<ImageView>(R.id.itemCreditCardLogo).setImageResource(drawable)
    }


}
