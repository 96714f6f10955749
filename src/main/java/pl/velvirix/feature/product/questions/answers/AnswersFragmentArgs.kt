/*
 * Carries the four navigation arguments of the answers screen and converts them to and from a
 * Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each field under its
 * property name, and fromBundle and fromSavedStateHandle read the same four keys back, so the key
 * strings must match across all four methods. The two object fields are stored as Parcelable when
 * their class implements it, else as Serializable, and a class with neither makes these methods
 * throw UnsupportedOperationException. Reading throws IllegalArgumentException when a key is
 * missing or when a non-Boolean value is null, and fromSavedStateHandle also rejects a null
 * forHotShot.
 */
package pl.velvirix.feature.product.questions.answers

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData

/**
 * All four properties are non-null and none has a default, so both readers require every key to be
 * present.
 */
@Suppress("VariableNaming", "ArgumentListWrapping")
data class AnswersFragmentArgs(
  val productBasicData: ProductBasicData,
  val questionData: ProductQuestionData,
  val questionProductId: String,
  val forHotShot: Boolean
) : NavArgs {
  /**
   * Builds a new Bundle on each call with keys equal to the property names, which are exactly the
   * keys fromBundle looks up.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class ProductBasicData, not on the runtime object, so every
    // instance takes the same branch. Parcelable wins when a class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      result.putParcelable("productBasicData", this.productBasicData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      result.putSerializable("productBasicData", this.productBasicData as Serializable)
    } else {
      throw UnsupportedOperationException(ProductBasicData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
      result.putParcelable("questionData", this.questionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
      result.putSerializable("questionData", this.questionData as Serializable)
    } else {
      throw UnsupportedOperationException(ProductQuestionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // String and Boolean go through typed puts, because they need no interface check.
    result.putString("questionProductId", this.questionProductId)
    result.putBoolean("forHotShot", this.forHotShot)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read back its output.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      result.set("productBasicData", this.productBasicData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      result.set("productBasicData", this.productBasicData as Serializable)
    } else {
      throw UnsupportedOperationException(ProductBasicData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
      result.set("questionData", this.questionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
      result.set("questionData", this.questionData as Serializable)
    } else {
      throw UnsupportedOperationException(ProductQuestionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("questionProductId", this.questionProductId)
    result.set("forHotShot", this.forHotShot)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AnswersFragmentArgs {
      // The class loader is set before any get so that the custom Parcelable or Serializable
      // classes can be restored from the bundle.
      bundle.classLoader = AnswersFragmentArgs::class.java.classLoader
      val __productBasicData : ProductBasicData?
      if (bundle.containsKey("productBasicData")) {
        // Either interface is accepted on read, because bundle.get returns whichever form toBundle
        // stored. The cast is to the nullable type, so a stored null reaches the explicit null
        // check instead of failing inside the cast.
        if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
          __productBasicData = bundle.get("productBasicData") as ProductBasicData?
          if (__productBasicData == null) {
            throw IllegalArgumentException("Argument \"productBasicData\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ProductBasicData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productBasicData\" is missing and does not have an android:defaultValue")
      }
      val __questionData : ProductQuestionData?
      if (bundle.containsKey("questionData")) {
        if (Parcelable::class.java.isAssignableFrom(ProductQuestionData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
          __questionData = bundle.get("questionData") as ProductQuestionData?
          if (__questionData == null) {
            throw IllegalArgumentException("Argument \"questionData\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ProductQuestionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionData\" is missing and does not have an android:defaultValue")
      }
      val __questionProductId : String?
      if (bundle.containsKey("questionProductId")) {
        // getString yields null when the key holds null or a non-String value, and that case is
        // rejected like a null object.
        __questionProductId = bundle.getString("questionProductId")
        if (__questionProductId == null) {
          throw IllegalArgumentException("Argument \"questionProductId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionProductId\" is missing and does not have an android:defaultValue")
      }
      val __forHotShot : Boolean?
      if (bundle.containsKey("forHotShot")) {
        // Only presence is checked here. getBoolean returns false when the stored value is null or
        // not a Boolean, so no null check follows, unlike in fromSavedStateHandle.
        __forHotShot = bundle.getBoolean("forHotShot")
      } else {
        throw IllegalArgumentException("Required argument \"forHotShot\" is missing and does not have an android:defaultValue")
      }
      // Each local is assigned and non-null at this point because every other path throws, which
      // lets the smart cast pass them to the non-null constructor parameters.
      return AnswersFragmentArgs(__productBasicData, __questionData, __questionProductId, __forHotShot)
    }

    /**
     * Reads the keys written by toSavedStateHandle. The handle's generic get takes each value's
     * type from the declared type of the local it is assigned to.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AnswersFragmentArgs {
      val __productBasicData : ProductBasicData?
      if (savedStateHandle.contains("productBasicData")) {
        if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
          __productBasicData = savedStateHandle["productBasicData"]
          if (__productBasicData == null) {
            throw IllegalArgumentException("Argument \"productBasicData\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ProductBasicData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productBasicData\" is missing and does not have an android:defaultValue")
      }
      val __questionData : ProductQuestionData?
      if (savedStateHandle.contains("questionData")) {
        if (Parcelable::class.java.isAssignableFrom(ProductQuestionData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
          __questionData = savedStateHandle["questionData"]
          if (__questionData == null) {
            throw IllegalArgumentException("Argument \"questionData\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ProductQuestionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionData\" is missing and does not have an android:defaultValue")
      }
      val __questionProductId : String?
      if (savedStateHandle.contains("questionProductId")) {
        __questionProductId = savedStateHandle["questionProductId"]
        if (__questionProductId == null) {
          throw IllegalArgumentException("Argument \"questionProductId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionProductId\" is missing and does not have an android:defaultValue")
      }
      val __forHotShot : Boolean?
      if (savedStateHandle.contains("forHotShot")) {
        __forHotShot = savedStateHandle["forHotShot"]
        // forHotShot is read as Boolean?, so a stored null is reported here instead of being
        // turned into false as getBoolean does in fromBundle.
        if (__forHotShot == null) {
          throw IllegalArgumentException("Argument \"forHotShot\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"forHotShot\" is missing and does not have an android:defaultValue")
      }
      return AnswersFragmentArgs(__productBasicData, __questionData, __questionProductId, __forHotShot)
    }
  }
}
