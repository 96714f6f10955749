/*
 * Holds the two required arguments of the box content screen and converts them to and from a
 * Bundle or a SavedStateHandle. Writers and readers use the same "boxId" and "promotionId" keys,
 * so a round trip keeps both values. Each reader throws IllegalArgumentException when a key is
 * missing or promotionId is null, so any instance it returns has both values set.
 */
package pl.velvirix.ui.feature.box.content

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BoxContentFragmentArgs(
  val boxId: Int,
  val promotionId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("boxId", this.boxId)
    result.putString("promotionId", this.promotionId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["boxId"] = this.boxId
    result["promotionId"] = this.promotionId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BoxContentFragmentArgs {
      // Sets the class loader before any read, so the bundle's contents can be unparcelled with
      // this app's classes.
      bundle.setClassLoader(BoxContentFragmentArgs::class.java.classLoader)
      val __boxId : Int
      if (bundle.containsKey("boxId")) {
        // getInt would give 0 for an absent key, so the containsKey check is what tells a missing
        // argument apart from a real 0.
        __boxId = bundle.getInt("boxId")
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      val __promotionId : String?
      if (bundle.containsKey("promotionId")) {
        // getString returns null when the key is present with a null value, which the check below
        // rejects.
        __promotionId = bundle.getString("promotionId")
        if (__promotionId == null) {
          throw IllegalArgumentException("Argument \"promotionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promotionId\" is missing and does not have an android:defaultValue")
      }
      return BoxContentFragmentArgs(__boxId, __promotionId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BoxContentFragmentArgs {
      val __boxId : Int?
      if (savedStateHandle.contains("boxId")) {
        // SavedStateHandle values are untyped, so boxId is read as Int? and a null stored under
        // the key is caught here.
        __boxId = savedStateHandle["boxId"]
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      val __promotionId : String?
      if (savedStateHandle.contains("promotionId")) {
        __promotionId = savedStateHandle["promotionId"]
        if (__promotionId == null) {
          throw IllegalArgumentException("Argument \"promotionId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promotionId\" is missing and does not have an android:defaultValue")
      }
      // Both values are proven non-null at this point, so the nullable locals are accepted by the
      // non-null constructor.
      return BoxContentFragmentArgs(__boxId, __promotionId)
    }
  }
}
