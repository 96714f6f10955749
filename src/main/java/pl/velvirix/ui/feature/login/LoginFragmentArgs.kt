/*
 * Carries the arguments for the login screen and converts them to and from a Bundle or a
 * SavedStateHandle. The writers store the values under the keys "redirectTo", "loginTrigger" and
 * "showBiometricPrompt", and the readers look up those same keys, so renaming a key on one side
 * breaks round trips. For each object value, the code checks at runtime whether its class is
 * Parcelable or Serializable, and that check picks how the value is stored; otherwise it throws
 * UnsupportedOperationException. The readers require redirectTo and loginTrigger to be present and
 * non-null, and use true for a missing showBiometricPrompt.
 */
package pl.velvirix.ui.feature.login

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.login.LoginTrigger

/**
 * Holds two required object arguments and one flag; equality and copy come from the data class.
 */
data class LoginFragmentArgs(
  val redirectTo: RedirectTo,
  val loginTrigger: LoginTrigger,
  val showBiometricPrompt: Boolean = true
) : NavArgs {
  /**
   * The casts are guarded by the isAssignableFrom checks below, so the warning that they can never
   * succeed is suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is written with
    // putParcelable; enums are Serializable and take the second branch unless they are Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RedirectTo::class.java)) {
      result.putParcelable("redirectTo", this.redirectTo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RedirectTo::class.java)) {
      result.putSerializable("redirectTo", this.redirectTo as Serializable)
    } else {
      // This branch depends only on the declared class, so it fails the same way for every
      // instance.
      throw UnsupportedOperationException(RedirectTo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
      result.putParcelable("loginTrigger", this.loginTrigger as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
      result.putSerializable("loginTrigger", this.loginTrigger as Serializable)
    } else {
      throw UnsupportedOperationException(LoginTrigger::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("showBiometricPrompt", this.showBiometricPrompt)
    return result
  }

  /**
   * Mirrors toBundle, but SavedStateHandle.set accepts either kind under the same call, so the
   * branches differ only in the cast.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RedirectTo::class.java)) {
      result.set("redirectTo", this.redirectTo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RedirectTo::class.java)) {
      result.set("redirectTo", this.redirectTo as Serializable)
    } else {
      throw UnsupportedOperationException(RedirectTo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
      result.set("loginTrigger", this.loginTrigger as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
      result.set("loginTrigger", this.loginTrigger as Serializable)
    } else {
      throw UnsupportedOperationException(LoginTrigger::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("showBiometricPrompt", this.showBiometricPrompt)
    return result
  }

  @Suppress("DEPRECATION")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // Sets the class loader before any read so that Parcelable values of app classes can be
      // unmarshalled when the bundle was restored from a parcel.
      bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
      val __redirectTo : RedirectTo?
      if (bundle.containsKey("redirectTo")) {
        if (Parcelable::class.java.isAssignableFrom(RedirectTo::class.java) ||
            Serializable::class.java.isAssignableFrom(RedirectTo::class.java)) {
          // Bundle.get is deprecated, which is why the companion suppresses DEPRECATION; the value
          // is cast straight to the argument type.
          __redirectTo = bundle.get("redirectTo") as RedirectTo?
        } else {
          throw UnsupportedOperationException(RedirectTo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected, the same as a missing key.
        if (__redirectTo == null) {
          throw IllegalArgumentException("Argument \"redirectTo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"redirectTo\" is missing and does not have an android:defaultValue")
      }
      val __loginTrigger : LoginTrigger?
      if (bundle.containsKey("loginTrigger")) {
        if (Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
          __loginTrigger = bundle.get("loginTrigger") as LoginTrigger?
        } else {
          throw UnsupportedOperationException(LoginTrigger::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__loginTrigger == null) {
          throw IllegalArgumentException("Argument \"loginTrigger\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loginTrigger\" is missing and does not have an android:defaultValue")
      }
      val __showBiometricPrompt : Boolean
      if (bundle.containsKey("showBiometricPrompt")) {
        // Bundle.getBoolean returns false when the stored value is null or not a Boolean, so in
        // that case this reader yields false rather than throwing.
        __showBiometricPrompt = bundle.getBoolean("showBiometricPrompt")
      } else {
        // Example: a bundle holding only redirectTo and loginTrigger yields showBiometricPrompt =
        // true.
        __showBiometricPrompt = true
      }
      return LoginFragmentArgs(__redirectTo, __loginTrigger, __showBiometricPrompt)
    }

    /**
     * Uses the same checks and keys as fromBundle, but needs no class loader because the handle
     * holds objects, not a parcel.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
      val __redirectTo : RedirectTo?
      if (savedStateHandle.contains("redirectTo")) {
        if (Parcelable::class.java.isAssignableFrom(RedirectTo::class.java) ||
            Serializable::class.java.isAssignableFrom(RedirectTo::class.java)) {
          __redirectTo = savedStateHandle.get<RedirectTo?>("redirectTo")
        } else {
          throw UnsupportedOperationException(RedirectTo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__redirectTo == null) {
          throw IllegalArgumentException("Argument \"redirectTo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"redirectTo\" is missing and does not have an android:defaultValue")
      }
      val __loginTrigger : LoginTrigger?
      if (savedStateHandle.contains("loginTrigger")) {
        if (Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
          __loginTrigger = savedStateHandle.get<LoginTrigger?>("loginTrigger")
        } else {
          throw UnsupportedOperationException(LoginTrigger::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__loginTrigger == null) {
          throw IllegalArgumentException("Argument \"loginTrigger\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loginTrigger\" is missing and does not have an android:defaultValue")
      }
      val __showBiometricPrompt : Boolean?
      if (savedStateHandle.contains("showBiometricPrompt")) {
        __showBiometricPrompt = savedStateHandle["showBiometricPrompt"]
        // Unlike fromBundle, an explicit null under this key throws instead of falling back to
        // false or true.
        if (__showBiometricPrompt == null) {
          throw IllegalArgumentException("Argument \"showBiometricPrompt\" of type boolean does not support null values")
        }
      } else {
        __showBiometricPrompt = true
      }
      // Both object values have passed the null checks, so smart casts let them go in as non-null
      // arguments.
      return LoginFragmentArgs(__redirectTo, __loginTrigger, __showBiometricPrompt)
    }
  }
}
