/*
 * Describes a saved card for display, including its brand logo as a Drawable, and makes it
 * parcelable. A Drawable cannot be written to a Parcel, so writeToParcel turns the logo into a
 * Bitmap through drawableToBitmap, and the creator rebuilds a Drawable from that Bitmap. Each
 * boolean travels as an int, 1 or 0.
 */
package pl.weldarex.masterpass.model.sdk

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

data class MCWCardDetails(
    val id: Long,
    val number: String,
    val isDefault: Boolean,
    val brand: Drawable,
    val isLastUsed: Boolean,
    val strongVerifiedCard: Boolean): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(number)
        parcel.writeInt(if (isDefault) 1 else 0)
        // The logo is written as a Bitmap parcelable in the middle of the fields, so the reader
        // has to take it between isDefault and isLastUsed.
        parcel.writeParcelable(drawableToBitmap(brand), flags)
        parcel.writeInt(if (isLastUsed) 1 else 0)
        parcel.writeInt(if (strongVerifiedCard) 1 else 0)
    }

    /**
     * Reuses the bitmap a BitmapDrawable already has. Any other drawable is drawn onto a new
     * ARGB_8888 bitmap at its intrinsic size.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Each side is at least 1 pixel, because a drawable with no intrinsic size reports -1 and
        // createBitmap rejects sizes below 1. For example, -1 by 24 becomes 1 by 24.
        val bitmap = Bitmap.createBitmap(maxOf(drawable.intrinsicWidth, 1),
                maxOf(drawable.intrinsicHeight, 1), Bitmap.Config.ARGB_8888)
        // The bounds are saved and restored so that drawing into the bitmap does not change how
        // the drawable is sized where it is shown.
        val oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        drawable.setBounds(oldBounds)
        return bitmap
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, and any nonzero int counts as true.
     */
    class CardDetailsCreator : Parcelable.Creator<MCWCardDetails> {
        /**
         * The brand is read back as a Bitmap and wrapped in a BitmapDrawable.
         */
        override fun createFromParcel(parcel: Parcel) =
                MCWCardDetails(
                        id = parcel.readLong(),
                        number = parcel.readString(),
                        isDefault = parcel.readInt() != 0,
                        brand = BitmapDrawable(Resources.getSystem(),
                                parcel.readParcelable<Bitmap>(Bitmap::class.java.classLoader)),
                        isLastUsed = parcel.readInt() != 0,
                        strongVerifiedCard = parcel.readInt() != 0
                )

        override fun newArray(size: Int) = arrayOfNulls<MCWCardDetails?>(size)
    }

    companion object {
        /**
         * MCWPaymentData calls this creator directly to read a nested saved card.
         */
        @JvmField val CREATOR: Parcelable.Creator<MCWCardDetails> = CardDetailsCreator()
    }
}
