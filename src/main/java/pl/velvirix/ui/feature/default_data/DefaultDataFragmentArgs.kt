/*
 * Holds the two navigation arguments for a default-data screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "defaultDataType" and "requestingFragment". When
 * writing, each value goes in as Parcelable if its declared class is Parcelable, otherwise as
 * Serializable. When reading, either form is accepted and cast back. Both readers require each key
 * to be present and non-null and throw IllegalArgumentException otherwise. As a result, output
 * from toBundle is read back by fromBundle, and output from toSavedStateHandle by
 * fromSavedStateHandle.
 */
package pl.velvirix.ui.feature.default_data

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType

/**
 * Both properties are non-null, and the companion readers check this on incoming data before
 * calling this constructor.
 */
data class DefaultDataFragmentArgs(
  val defaultDataType: DefaultDataType,
  val requestingFragment: DefaultDataRequestingFragment
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test uses the declared class, not the runtime object, so it gives the same answer on
    // every call. An enum type fails the Parcelable test but passes the Serializable one, because
    // every Java enum is Serializable, so it is stored with putSerializable.
    if (Parcelable::class.java.isAssignableFrom(DefaultDataType::class.java)) {
      result.putParcelable("defaultDataType", this.defaultDataType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DefaultDataType::class.java)) {
      result.putSerializable("defaultDataType", this.defaultDataType as Serializable)
    } else {
      // Reached only when the declared type is neither Parcelable nor Serializable, in which case
      // no bundle can be built at all.
      throw UnsupportedOperationException(DefaultDataType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The same selection runs separately for the second argument. A throw here discards the bundle
    // that already holds the first value.
    if (Parcelable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java)) {
      result.putParcelable("requestingFragment", this.requestingFragment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java)) {
      result.putSerializable("requestingFragment", this.requestingFragment as Serializable)
    } else {
      throw UnsupportedOperationException(DefaultDataRequestingFragment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and branch order as toBundle, so fromSavedStateHandle can read back what
   * this returns.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DefaultDataType::class.java)) {
      result.set("defaultDataType", this.defaultDataType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DefaultDataType::class.java)) {
      result.set("defaultDataType", this.defaultDataType as Serializable)
    } else {
      throw UnsupportedOperationException(DefaultDataType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java)) {
      result.set("requestingFragment", this.requestingFragment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java)) {
      result.set("requestingFragment", this.requestingFragment as Serializable)
    } else {
      throw UnsupportedOperationException(DefaultDataRequestingFragment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DefaultDataFragmentArgs {
      // Pointing the bundle at this class's loader lets get unmarshal Parcelable classes defined
      // in the app. Without it, the default loader may fail to find them.
      bundle.classLoader = DefaultDataFragmentArgs::class.java.classLoader
      val __defaultDataType : DefaultDataType?
      if (bundle.containsKey("defaultDataType")) {
        if (Parcelable::class.java.isAssignableFrom(DefaultDataType::class.java) ||
            Serializable::class.java.isAssignableFrom(DefaultDataType::class.java)) {
          // get returns whatever object was stored under the key, and a value of an unrelated type
          // fails this cast with ClassCastException.
          __defaultDataType = bundle.get("defaultDataType") as DefaultDataType?
        } else {
          throw UnsupportedOperationException(DefaultDataType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with its own message, separate from the
        // missing-key case below.
        if (__defaultDataType == null) {
          throw IllegalArgumentException("Argument \"defaultDataType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"defaultDataType\" is missing and does not have an android:defaultValue")
      }
      // The second argument is read with the same three outcomes: value, null rejected, or key
      // missing.
      val __requestingFragment : DefaultDataRequestingFragment?
      if (bundle.containsKey("requestingFragment")) {
        if (Parcelable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java) ||
            Serializable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java)) {
          __requestingFragment = bundle.get("requestingFragment") as DefaultDataRequestingFragment?
        } else {
          throw UnsupportedOperationException(DefaultDataRequestingFragment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__requestingFragment == null) {
          throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because every other path above has thrown.
      return DefaultDataFragmentArgs(__defaultDataType, __requestingFragment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DefaultDataFragmentArgs {
      val __defaultDataType : DefaultDataType?
      if (savedStateHandle.contains("defaultDataType")) {
        if (Parcelable::class.java.isAssignableFrom(DefaultDataType::class.java) ||
            Serializable::class.java.isAssignableFrom(DefaultDataType::class.java)) {
          __defaultDataType = savedStateHandle.get<DefaultDataType?>("defaultDataType")
        } else {
          throw UnsupportedOperationException(DefaultDataType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, a key that is present with a null value is an error. For example, a
        // handle built with set("defaultDataType", null) throws here.
        if (__defaultDataType == null) {
          throw IllegalArgumentException("Argument \"defaultDataType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"defaultDataType\" is missing and does not have an android:defaultValue")
      }
      val __requestingFragment : DefaultDataRequestingFragment?
      if (savedStateHandle.contains("requestingFragment")) {
        if (Parcelable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java) ||
            Serializable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java)) {
          __requestingFragment =
              savedStateHandle.get<DefaultDataRequestingFragment?>("requestingFragment")
        } else {
          throw UnsupportedOperationException(DefaultDataRequestingFragment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__requestingFragment == null) {
          throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and does not have an android:defaultValue")
      }
      // This point is reached only when both keys were present and both values non-null.
      return DefaultDataFragmentArgs(__defaultDataType, __requestingFragment)
    }
  }
}
