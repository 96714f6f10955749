/*
 * Holds one required SendEmailRecommendationsData argument and writes it to, or reads it from, a
 * Bundle or SavedStateHandle under the key data. The writers decide at run time whether the
 * declared type is Parcelable or Serializable, preferring Parcelable when both apply, and throw
 * UnsupportedOperationException when neither does. The readers accept either form and throw
 * IllegalArgumentException when the key is missing or holds null. A value written by toBundle is
 * meant to be read back by fromBundle, and likewise for the SavedStateHandle pair.
 */
package pl.velvirix.feature.virtual_assistant.send_email_recommendations

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData

data class SendEmailRecommendationsRouterHostFragmentArgs(
  val data: SendEmailRecommendationsData
) : NavArgs {
  /**
   * The suppression covers the casts below. Each cast runs only on the branch whose class check
   * has just confirmed the interface.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on this.data, so every call takes the same
    // branch. Parcelable is tested first, so a type that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java)) {
        result.putSerializable("data", this.data as Serializable)
    } else {
        throw UnsupportedOperationException(SendEmailRecommendationsData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java)) {
        result.set("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java)) {
        result.set("data", this.data as Serializable)
    } else {
        throw UnsupportedOperationException(SendEmailRecommendationsData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SendEmailRecommendationsRouterHostFragmentArgs {
      // The class loader is set before reading so that the Bundle can unmarshal a Parcelable class
      // defined in this app's code.
      bundle.classLoader = SendEmailRecommendationsRouterHostFragmentArgs::class.java.classLoader
      val __data : SendEmailRecommendationsData?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java) ||
                Serializable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java)) {
          __data = bundle.get("data") as SendEmailRecommendationsData?
        } else {
          throw UnsupportedOperationException(SendEmailRecommendationsData::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected separately from a missing key. Both
        // cases throw IllegalArgumentException, with different messages.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SendEmailRecommendationsRouterHostFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SendEmailRecommendationsRouterHostFragmentArgs {
      val __data : SendEmailRecommendationsData?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java) ||
                Serializable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java)) {
          // Unlike fromBundle, this reader sets no class loader. It reads the typed value, and the
          // same null and missing-key checks as fromBundle follow.
          __data = savedStateHandle.get<SendEmailRecommendationsData>("data")
        } else {
          throw UnsupportedOperationException(SendEmailRecommendationsData::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SendEmailRecommendationsRouterHostFragmentArgs(__data)
    }
  }
}
