/*
 * Holds the three navigation arguments for the insurance drawer host and converts them to and from
 * a Bundle or a SavedStateHandle under fixed key strings. Writing requires InsuranceVariant to be
 * Parcelable or Serializable. Reading rejects any missing or null argument with
 * IllegalArgumentException, so a round trip either restores all three values or throws.
 */
package pl.velvirix.ui.feature.checkout.insurance.information_drawer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant

data class InsuranceInformationDrawerRouterHostFragmentArgs(
  val insuranceVariant: InsuranceVariant,
  val documentLink: String,
  val producerWarrantyLengthMonths: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The type test runs on the class at runtime. Parcelable wins when both interfaces apply, and
    // a Kotlin enum falls into the Serializable branch because Java enums implement Serializable.
    if (Parcelable::class.java.isAssignableFrom(InsuranceVariant::class.java)) {
      result.putParcelable("insuranceVariant", this.insuranceVariant as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InsuranceVariant::class.java)) {
      result.putSerializable("insuranceVariant", this.insuranceVariant as Serializable)
    } else {
      // Reached only when InsuranceVariant is neither type; the conversion then fails before any
      // key is written.
      throw UnsupportedOperationException(InsuranceVariant::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("documentLink", this.documentLink)
    // An Int cannot be null, so it is stored without checks; for example, 24 months is written as
    // 24 and read back as 24.
    result.putInt("producerWarrantyLengthMonths", this.producerWarrantyLengthMonths)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(InsuranceVariant::class.java)) {
      // Uses the same branching as toBundle, so both stores hold the variant under the same key
      // and in the same form.
      result.set("insuranceVariant", this.insuranceVariant as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InsuranceVariant::class.java)) {
      result.set("insuranceVariant", this.insuranceVariant as Serializable)
    } else {
      throw UnsupportedOperationException(InsuranceVariant::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("documentLink", this.documentLink)
    result.set("producerWarrantyLengthMonths", this.producerWarrantyLengthMonths)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InsuranceInformationDrawerRouterHostFragmentArgs {
      val __insuranceVariant : InsuranceVariant?
      bundle.setClassLoader(InsuranceInformationDrawerRouterHostFragmentArgs::class.java.classLoader)
      if (bundle.containsKey("insuranceVariant")) {
        if (Parcelable::class.java.isAssignableFrom(InsuranceVariant::class.java) ||
            Serializable::class.java.isAssignableFrom(InsuranceVariant::class.java)) {
          // The raw value is cast, so a value of another type under this key throws
          // ClassCastException instead of the argument errors below.
          __insuranceVariant = bundle.get("insuranceVariant") as InsuranceVariant?
          if (__insuranceVariant == null) {
            throw IllegalArgumentException("Argument \"insuranceVariant\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(InsuranceVariant::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key and a null value both raise IllegalArgumentException, with different
        // messages that tell them apart.
        throw IllegalArgumentException("Required argument \"insuranceVariant\" is missing and does not have an android:defaultValue")
      }
      val __documentLink : String?
      if (bundle.containsKey("documentLink")) {
        __documentLink = bundle.getString("documentLink")
        if (__documentLink == null) {
          throw IllegalArgumentException("Argument \"documentLink\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentLink\" is missing and does not have an android:defaultValue")
      }
      val __producerWarrantyLengthMonths : Int
      if (bundle.containsKey("producerWarrantyLengthMonths")) {
        // Bundle.getInt returns 0 when the stored value is not an int, so a wrongly typed value
        // here becomes 0 months rather than an error.
        __producerWarrantyLengthMonths = bundle.getInt("producerWarrantyLengthMonths")
      } else {
        throw IllegalArgumentException("Required argument \"producerWarrantyLengthMonths\" is missing and does not have an android:defaultValue")
      }
      // Each local is assigned on every path that does not throw, so the constructor always
      // receives non-null values.
      return InsuranceInformationDrawerRouterHostFragmentArgs(__insuranceVariant, __documentLink,
          __producerWarrantyLengthMonths)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InsuranceInformationDrawerRouterHostFragmentArgs {
      // Mirrors fromBundle, but a SavedStateHandle needs no class loader setup, and the warranty
      // months also get a null check.
      val __insuranceVariant : InsuranceVariant?
      if (savedStateHandle.contains("insuranceVariant")) {
        if (Parcelable::class.java.isAssignableFrom(InsuranceVariant::class.java) ||
            Serializable::class.java.isAssignableFrom(InsuranceVariant::class.java)) {
          __insuranceVariant = savedStateHandle.get<InsuranceVariant?>("insuranceVariant")
          if (__insuranceVariant == null) {
            throw IllegalArgumentException("Argument \"insuranceVariant\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(InsuranceVariant::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"insuranceVariant\" is missing and does not have an android:defaultValue")
      }
      val __documentLink : String?
      if (savedStateHandle.contains("documentLink")) {
        __documentLink = savedStateHandle.get<String?>("documentLink")
        if (__documentLink == null) {
          throw IllegalArgumentException("Argument \"documentLink\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentLink\" is missing and does not have an android:defaultValue")
      }
      val __producerWarrantyLengthMonths : Int?
      if (savedStateHandle.contains("producerWarrantyLengthMonths")) {
        // Read as Int? so that a stored null can be detected; unlike getInt, there is no 0 default
        // here.
        __producerWarrantyLengthMonths = savedStateHandle.get<Int?>("producerWarrantyLengthMonths")
        if (__producerWarrantyLengthMonths == null) {
          throw IllegalArgumentException("Argument \"producerWarrantyLengthMonths\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"producerWarrantyLengthMonths\" is missing and does not have an android:defaultValue")
      }
      return InsuranceInformationDrawerRouterHostFragmentArgs(__insuranceVariant, __documentLink,
          __producerWarrantyLengthMonths)
    }
  }
}
