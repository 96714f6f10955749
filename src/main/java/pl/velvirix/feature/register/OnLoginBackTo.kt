/*
 * Models where navigation returns after login: a default target or a specific integer destination
 * id. Each case can be stored through kotlinx serialization under fixed serial names, or as an
 * Android Parcelable whose CREATOR reads back the single int its writeToParcel wrote.
 */
package pl.velvirix.feature.register

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pl.velvirix.feature.register.OnLoginBackTo")
public sealed class OnLoginBackTo : Parcelable {

  @Serializable
  @SerialName("pl.velvirix.feature.register.OnLoginBackTo.Default")
  public object Default : OnLoginBackTo() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The object carries no state; only a marker value is written.
      out.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
      override fun createFromParcel(parcel: Parcel): Default {
        // The marker is read only to keep the parcel position matching what writeToParcel wrote;
        // its value is ignored and the singleton is returned.
        parcel.readInt()
        return Default
      }

      override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
    }
  }

  @Serializable
  @SerialName("pl.velvirix.feature.register.OnLoginBackTo.DestinationId")
  public data class DestinationId(
    public val destinationId: Int,
  ) : OnLoginBackTo() {

    override fun describeContents(): Int {
      return 0
    }

    /**
     * This one int is exactly what createFromParcel reads back, so any added field must be written
     * and read in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(destinationId)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<DestinationId> = object : Parcelable.Creator<DestinationId> {
        override fun createFromParcel(parcel: Parcel): DestinationId {
          return DestinationId(
            destinationId = parcel.readInt()
          )
        }

        override fun newArray(size: Int): Array<DestinationId?> = arrayOfNulls(size)
      }
    }
  }
}
