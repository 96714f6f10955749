/*
 * Bundles the step a flow came from with its payment data so both pass through an Android Parcel
 * as one value.
 */
package pl.weldarex.masterpass.model.addcard

import android.os.Parcel
import android.os.Parcelable
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWPaymentData

data class MCWAddCardData(
    val flowPreviousStep: MCWFlowPreviousStep,
    val paymentData: MCWPaymentData): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the step by its enum name and then the payment data, and createFromParcel has to read
     * them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flowPreviousStep.name)
        paymentData.writeToParcel(parcel, 0)
    }

    class AddCardDataCreator : Parcelable.Creator<MCWAddCardData> {
        /**
         * Rebuilds the step with valueOf, which throws if the stored name matches no constant, and
         * then lets MCWPaymentData's creator read the rest of the parcel.
         */
        override fun createFromParcel(parcel: Parcel) =
                MCWAddCardData(
                        flowPreviousStep = MCWFlowPreviousStep.valueOf(parcel.readString()),
                        paymentData = MCWPaymentData.CREATOR.createFromParcel(parcel)
                )

        override fun newArray(size: Int) = arrayOfNulls<MCWAddCardData?>(size)
    }

    companion object {
        /**
         * Declared with JvmField so that Android finds a static CREATOR field on the class.
         */
        @JvmField val CREATOR: Parcelable.Creator<MCWAddCardData> = AddCardDataCreator()
    }
}
