/*
 * Holds the three navigation arguments of the ask-or-answer screen and converts them to and from a
 * Bundle or a SavedStateHandle under the fixed keys "viewType", "productBasicData" and
 * "questionProductId". The two writers store each object argument as Parcelable if its declared
 * type allows it, otherwise as Serializable, and throw if the type is neither. The two readers
 * look up the same keys and throw IllegalArgumentException when a key is absent or holds null. The
 * key strings therefore have to match exactly between every writer and reader.
 */
package pl.velvirix.feature.product.questions.ask_or_answer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType

/**
 * As a data class, equality and hashCode cover all three values, so arguments read back from a
 * Bundle written by toBundle compare equal to the originals.
 */
data class AskOrAnswerFragmentArgs(
  val viewType: AskOrAnswerViewType,
  val productBasicData: ProductBasicData,
  val questionProductId: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The check inspects the declared class, not the runtime value, so every call takes the same
    // branch. Parcelable is tested first and wins if a type implements both interfaces. If
    // AskOrAnswerViewType is a plain enum, it lands in the Serializable branch, because every Java
    // enum is Serializable.
    if (Parcelable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java)) {
      __result.putParcelable("viewType", this.viewType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java)) {
      __result.putSerializable("viewType", this.viewType as Serializable)
    } else {
      throw UnsupportedOperationException(AskOrAnswerViewType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      __result.putParcelable("productBasicData", this.productBasicData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      __result.putSerializable("productBasicData", this.productBasicData as Serializable)
    } else {
      throw UnsupportedOperationException(ProductBasicData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // No emptiness check is made here, so an empty id is written and later read back without
    // error; only null is rejected on reading.
    __result.putString("questionProductId", this.questionProductId)
    return __result
  }

  /**
   * Mirrors toBundle key for key, but places the values straight into a new SavedStateHandle
   * instead of a Bundle. Its output is what fromSavedStateHandle expects.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java)) {
      __result.set("viewType", this.viewType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java)) {
      __result.set("viewType", this.viewType as Serializable)
    } else {
      throw UnsupportedOperationException(AskOrAnswerViewType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      __result.set("productBasicData", this.productBasicData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      __result.set("productBasicData", this.productBasicData as Serializable)
    } else {
      throw UnsupportedOperationException(ProductBasicData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    __result.set("questionProductId", this.questionProductId)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AskOrAnswerFragmentArgs {
      // The class loader is set before any read so that Parcelable values of this module's classes
      // can be resolved when the Bundle is unparcelled. Without it, those lookups can fail to find
      // the classes.
      bundle.classLoader = AskOrAnswerFragmentArgs::class.java.classLoader
      val __viewType : AskOrAnswerViewType?
      if (bundle.containsKey("viewType")) {
        if (Parcelable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java) ||
            Serializable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java)) {
          // Bundle.get returns an untyped value, and the cast to a nullable type lets a stored
          // null reach the explicit check below. A value of some other type throws
          // ClassCastException here instead.
          __viewType = bundle.get("viewType") as AskOrAnswerViewType?
        } else {
          throw UnsupportedOperationException(AskOrAnswerViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Separating this from the containsKey test gives distinct errors: a key stored with a
        // null value versus a key that is absent altogether.
        if (__viewType == null) {
          throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewType\" is missing and does not have an android:defaultValue")
      }
      val __productBasicData : ProductBasicData?
      if (bundle.containsKey("productBasicData")) {
        if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
          __productBasicData = bundle.get("productBasicData") as ProductBasicData?
        } else {
          throw UnsupportedOperationException(ProductBasicData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__productBasicData == null) {
          throw IllegalArgumentException("Argument \"productBasicData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productBasicData\" is missing and does not have an android:defaultValue")
      }
      val __questionProductId : String?
      if (bundle.containsKey("questionProductId")) {
        // getString yields null both for a stored null and for a value that is not a String, so
        // either case is reported as a null value.
        __questionProductId = bundle.getString("questionProductId")
        if (__questionProductId == null) {
          throw IllegalArgumentException("Argument \"questionProductId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionProductId\" is missing and does not have an android:defaultValue")
      }
      // Every failure path above throws, so at this point all three locals are smart-cast to
      // non-null types.
      return AskOrAnswerFragmentArgs(__viewType, __productBasicData, __questionProductId)
    }

    /**
     * Follows the same order and rules as fromBundle, but sets no class loader because a
     * SavedStateHandle holds objects directly. Its error messages differ from fromBundle's only by
     * the missing trailing period.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AskOrAnswerFragmentArgs {
      val __viewType : AskOrAnswerViewType?
      if (savedStateHandle.contains("viewType")) {
        if (Parcelable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java) ||
            Serializable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java)) {
          __viewType = savedStateHandle.get<AskOrAnswerViewType?>("viewType")
        } else {
          throw UnsupportedOperationException(AskOrAnswerViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__viewType == null) {
          throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewType\" is missing and does not have an android:defaultValue")
      }
      val __productBasicData : ProductBasicData?
      if (savedStateHandle.contains("productBasicData")) {
        if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
          __productBasicData = savedStateHandle.get<ProductBasicData?>("productBasicData")
        } else {
          throw UnsupportedOperationException(ProductBasicData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__productBasicData == null) {
          throw IllegalArgumentException("Argument \"productBasicData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productBasicData\" is missing and does not have an android:defaultValue")
      }
      val __questionProductId : String?
      if (savedStateHandle.contains("questionProductId")) {
        __questionProductId = savedStateHandle.get<String?>("questionProductId")
        if (__questionProductId == null) {
          throw IllegalArgumentException("Argument \"questionProductId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionProductId\" is missing and does not have an android:defaultValue")
      }
      // Builds the same immutable instance that fromBundle would build from equivalent stored
      // values.
      return AskOrAnswerFragmentArgs(__viewType, __productBasicData, __questionProductId)
    }
  }
}
