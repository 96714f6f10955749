/*
 * Pairs the previous flow step with the payment data for the card list and makes both parcelable
 * together.
 */
package pl.weldarex.masterpass.model.cardlist

import android.os.Parcel
import android.os.Parcelable
import pl.weldarex.masterpass.model.sdk.MCWPaymentData

data class MCWCardListData(
    val flowPreviousStep: MCWFlowPreviousStep,
    val paymentData: MCWPaymentData): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The step goes out as its enum name ahead of the payment data, and the creator below reads
     * the two in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flowPreviousStep.name)
        paymentData.writeToParcel(parcel, 0)
    }

    class CardListDataCreator : Parcelable.Creator<MCWCardListData> {
        /**
         * The stored name has to match a MCWFlowPreviousStep constant, or valueOf throws. Reading
         * then goes on inside the same parcel with MCWPaymentData's creator.
         */
        override fun createFromParcel(parcel: Parcel) =
                MCWCardListData(
                        flowPreviousStep = MCWFlowPreviousStep.valueOf(parcel.readString()),
                        paymentData = MCWPaymentData.CREATOR.createFromParcel(parcel)
                )

        override fun newArray(size: Int) = arrayOfNulls<MCWCardListData?>(size)
    }

    companion object {
        /**
         * JvmField makes this a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField val CREATOR: Parcelable.Creator<MCWCardListData> = CardListDataCreator()
    }
}
