/*
 * Holds the three arguments of the register screen (an OnLoginBackTo, a LoginTrigger and a Boolean
 * flag) and moves them in and out of the two Android argument containers, Bundle and
 * SavedStateHandle. The two static readers look up fixed string keys and throw
 * IllegalArgumentException when any key is absent or holds null, so every instance they return has
 * all three fields set. The two writers store under the same keys, so a write followed by the
 * matching read finds every key it needs. For the two object types, the storage path depends on
 * whether the declared class implements Parcelable or Serializable.
 */
package pl.velvirix.feature.register

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.register.OnLoginBackTo

/**
 * All three properties are non-null, so every reader below must reject a missing key or a stored
 * null rather than build a partial object.
 */
public data class RegisterFragmentArgs(
  public val onLoginBackTo: OnLoginBackTo,
  public val loginTrigger: LoginTrigger,
  public val allowRedirectionResult: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
      // Bundle uses this class loader to rebuild custom Parcelable values when it unparcels;
      // setting it before the first get lets the value classes be found.
      bundle.classLoader = RegisterFragmentArgs::class.java.classLoader
      val __onLoginBackTo : OnLoginBackTo?
      if (bundle.containsKey("onLoginBackTo")) {
        // The test is on the declared class, not on the stored value, so it gives the same answer
        // on every call; if neither interface is implemented, a present key still ends in
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OnLoginBackTo::class.java) ||
            Serializable::class.java.isAssignableFrom(OnLoginBackTo::class.java)) {
          // The nullable cast lets a stored null through to the check below, while a value of any
          // other type fails here with ClassCastException.
          __onLoginBackTo = bundle.get("onLoginBackTo") as OnLoginBackTo?
        } else {
          throw UnsupportedOperationException(OnLoginBackTo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__onLoginBackTo == null) {
          throw IllegalArgumentException("Argument \"onLoginBackTo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onLoginBackTo\" is missing and does not have an android:defaultValue")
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
      val __allowRedirectionResult : Boolean
      if (bundle.containsKey("allowRedirectionResult")) {
        // getBoolean is reached only after containsKey, because it returns false for an absent key
        // and would hide a missing argument.
        __allowRedirectionResult = bundle.getBoolean("allowRedirectionResult")
      } else {
        throw IllegalArgumentException("Required argument \"allowRedirectionResult\" is missing and does not have an android:defaultValue")
      }
      return RegisterFragmentArgs(__onLoginBackTo, __loginTrigger, __allowRedirectionResult)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterFragmentArgs {
      val __onLoginBackTo : OnLoginBackTo?
      if (savedStateHandle.contains("onLoginBackTo")) {
        if (Parcelable::class.java.isAssignableFrom(OnLoginBackTo::class.java) ||
            Serializable::class.java.isAssignableFrom(OnLoginBackTo::class.java)) {
          // The get is generic and takes its type from the declared variable, so a wrong stored
          // type is not caught on this line but may fail later when the value is used.
          __onLoginBackTo = savedStateHandle["onLoginBackTo"]
        } else {
          throw UnsupportedOperationException(OnLoginBackTo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__onLoginBackTo == null) {
          throw IllegalArgumentException("Argument \"onLoginBackTo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onLoginBackTo\" is missing and does not have an android:defaultValue")
      }
      val __loginTrigger : LoginTrigger?
      if (savedStateHandle.contains("loginTrigger")) {
        if (Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
          __loginTrigger = savedStateHandle["loginTrigger"]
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
      // Unlike the Bundle path, this is a nullable boxed Boolean, because the handle can hold an
      // explicit null for the key, which must be rejected below.
      val __allowRedirectionResult : Boolean?
      if (savedStateHandle.contains("allowRedirectionResult")) {
        __allowRedirectionResult = savedStateHandle["allowRedirectionResult"]
        if (__allowRedirectionResult == null) {
          throw IllegalArgumentException("Argument \"allowRedirectionResult\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"allowRedirectionResult\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three keys were present and non-null; every other path has already
      // thrown.
      return RegisterFragmentArgs(__onLoginBackTo, __loginTrigger, __allowRedirectionResult)
    }
  }

  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is always written
    // with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(OnLoginBackTo::class.java)) {
      result.putParcelable("onLoginBackTo", this.onLoginBackTo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnLoginBackTo::class.java)) {
      result.putSerializable("onLoginBackTo", this.onLoginBackTo as Serializable)
    } else {
      throw UnsupportedOperationException(OnLoginBackTo::class.java.name +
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
    // Written unconditionally, so fromBundle on this result always finds the key and never hits
    // its missing-argument branch.
    result.putBoolean("allowRedirectionResult", this.allowRedirectionResult)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    // A fresh handle seeded only by the three set calls below; it starts empty and is tied to no
    // ViewModel.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OnLoginBackTo::class.java)) {
      result.set("onLoginBackTo", this.onLoginBackTo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnLoginBackTo::class.java)) {
      result.set("onLoginBackTo", this.onLoginBackTo as Serializable)
    } else {
      throw UnsupportedOperationException(OnLoginBackTo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The order is the same as for onLoginBackTo, so a type implementing both interfaces is stored
    // as Parcelable in this method too.
    if (Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
      result.set("loginTrigger", this.loginTrigger as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
      result.set("loginTrigger", this.loginTrigger as Serializable)
    } else {
      throw UnsupportedOperationException(LoginTrigger::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The Boolean is stored boxed under the key that fromSavedStateHandle checks for null, so a
    // round trip through this method passes that check.
    result.set("allowRedirectionResult", this.allowRedirectionResult)
    return result
  }
}
