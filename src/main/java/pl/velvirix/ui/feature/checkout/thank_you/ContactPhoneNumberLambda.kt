/*
 * Each invocation asks the view model to dial the contact phone number.
 */
package pl.velvirix.ui.feature.checkout.thank_you

class ContactPhoneNumberLambda(private val model: ThankYouViewModel) {
    suspend operator fun invoke() {
        model.dialContactPhoneNumber()
    }
}
