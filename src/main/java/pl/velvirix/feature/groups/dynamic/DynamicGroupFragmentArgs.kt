/*
 * Holds the one required argument of the dynamic group destination and converts it to and from a
 * Bundle or SavedStateHandle, always under the key "dynamicGroupViewType". Each conversion checks
 * at runtime whether DynamicGroupViewType is Parcelable or Serializable and stores it in the
 * matching form. If the type is neither, the conversion throws UnsupportedOperationException. Both
 * readers throw IllegalArgumentException when the key is absent or holds null, so every built
 * instance carries a non-null view type.
 */
package pl.velvirix.feature.groups.dynamic

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType

public data class DynamicGroupFragmentArgs(
  public val dynamicGroupViewType: DynamicGroupViewType,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is written as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DynamicGroupViewType::class.java)) {
      result.putParcelable("dynamicGroupViewType", this.dynamicGroupViewType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DynamicGroupViewType::class.java)) {
      result.putSerializable("dynamicGroupViewType", this.dynamicGroupViewType as
          Serializable)
    } else {
      throw UnsupportedOperationException(DynamicGroupViewType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DynamicGroupViewType::class.java)) {
      result.set("dynamicGroupViewType", this.dynamicGroupViewType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DynamicGroupViewType::class.java)) {
      result.set("dynamicGroupViewType", this.dynamicGroupViewType as Serializable)
    } else {
      throw UnsupportedOperationException(DynamicGroupViewType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DynamicGroupFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's own Parcelable or
      // Serializable class rather than failing to find it.
      bundle.setClassLoader(DynamicGroupFragmentArgs::class.java.classLoader)
      val __dynamicGroupViewType : DynamicGroupViewType?
      if (bundle.containsKey("dynamicGroupViewType")) {
        if (Parcelable::class.java.isAssignableFrom(DynamicGroupViewType::class.java) ||
            Serializable::class.java.isAssignableFrom(DynamicGroupViewType::class.java)) {
          // bundle.get returns an untyped value, so a stored value of another type fails this cast
          // with ClassCastException.
          __dynamicGroupViewType = bundle.get("dynamicGroupViewType") as DynamicGroupViewType?
        } else {
          throw UnsupportedOperationException(DynamicGroupViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, for example when null was put under it, so
        // presence alone does not guarantee a value.
        if (__dynamicGroupViewType == null) {
          throw IllegalArgumentException("Argument \"dynamicGroupViewType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dynamicGroupViewType\" is missing and does not have an android:defaultValue")
      }
      // The null check above lets this nullable local be passed where a non-null type is required.
      return DynamicGroupFragmentArgs(__dynamicGroupViewType)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DynamicGroupFragmentArgs {
      val __dynamicGroupViewType : DynamicGroupViewType?
      if (savedStateHandle.contains("dynamicGroupViewType")) {
        if (Parcelable::class.java.isAssignableFrom(DynamicGroupViewType::class.java) ||
            Serializable::class.java.isAssignableFrom(DynamicGroupViewType::class.java)) {
          // SavedStateHandle keeps live objects, so no class loader step is needed before this
          // typed get.
          __dynamicGroupViewType = savedStateHandle.get<DynamicGroupViewType?>("dynamicGroupViewType")
        } else {
          throw UnsupportedOperationException(DynamicGroupViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dynamicGroupViewType == null) {
          throw IllegalArgumentException("Argument \"dynamicGroupViewType\" is marked as non-null but was passed a null value")
        }
      } else {
        // No default value exists for this argument, so a missing key cannot be filled in and the
        // read fails instead.
        throw IllegalArgumentException("Required argument \"dynamicGroupViewType\" is missing and does not have an android:defaultValue")
      }
      return DynamicGroupFragmentArgs(__dynamicGroupViewType)
    }
  }
}
