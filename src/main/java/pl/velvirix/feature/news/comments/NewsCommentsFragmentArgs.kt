/*
 * Carries the two navigation arguments for the news comments screen, a news id and a NewsType, and
 * moves them into and out of a Bundle or a SavedStateHandle under the keys "newsId" and
 * "newsType". The to-methods write both keys. The companion's from-methods read them back and
 * reject a missing key or a null value with IllegalArgumentException. NewsType is stored through
 * Parcelable if its class implements it, otherwise through Serializable. A type implementing
 * neither raises UnsupportedOperationException in every method.
 */
package pl.velvirix.feature.news.comments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.news.NewsType

data class NewsCommentsFragmentArgs(
  val newsId: String,
  val newsType: NewsType
) : NavArgs {
  public fun toBundle(): Bundle {
    val __result = Bundle()
    run {
      __result.putString("newsId", this@NewsCommentsFragmentArgs.newsId)
    }
    run {
      // Parcelable is tested before Serializable, so a type implementing both is written with
      // putParcelable. An enum class would reach the Serializable branch, since java.lang.Enum
      // implements Serializable.
      if (Parcelable::class.java.isAssignableFrom(NewsType::class.java)) {
        __result.putParcelable("newsType", this@NewsCommentsFragmentArgs.newsType as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NewsType::class.java)) {
        __result.putSerializable("newsType", this@NewsCommentsFragmentArgs.newsType as
            Serializable)
      } else {
        throw UnsupportedOperationException(NewsType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
    return __result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    run {
      __result.set("newsId", this@NewsCommentsFragmentArgs.newsId)
    }
    run {
      if (Parcelable::class.java.isAssignableFrom(NewsType::class.java)) {
        __result.set("newsType", this@NewsCommentsFragmentArgs.newsType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NewsType::class.java)) {
        __result.set("newsType", this@NewsCommentsFragmentArgs.newsType as Serializable)
      } else {
        throw UnsupportedOperationException(NewsType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewsCommentsFragmentArgs {
      // Pointing the bundle at this class's loader lets it unparcel app classes such as NewsType.
      // Without it, the framework loader can fail with ClassNotFoundException when a Parcelable
      // value is read.
      bundle.classLoader = NewsCommentsFragmentArgs::class.java.classLoader
      val __newsId : String?
      if (bundle.containsKey("newsId")) {
        __newsId = bundle.getString("newsId")
        // The key can be present but hold null. That case is rejected here, because newsId is
        // declared non-null and the constructor could not accept it.
        if (__newsId == null) {
          throw IllegalArgumentException("Argument \"newsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue")
      }
      val __newsType : NewsType?
      if (bundle.containsKey("newsType")) {
        if (Parcelable::class.java.isAssignableFrom(NewsType::class.java) ||
            Serializable::class.java.isAssignableFrom(NewsType::class.java)) {
          // bundle.get returns an untyped value, so the cast to NewsType? throws
          // ClassCastException if some other type was stored under "newsType".
          __newsType = bundle.get("newsType") as NewsType?
        } else {
          throw UnsupportedOperationException(NewsType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__newsType == null) {
          throw IllegalArgumentException("Argument \"newsType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newsType\" is missing and does not have an android:defaultValue")
      }
      return NewsCommentsFragmentArgs(__newsId, __newsType)
    }

    @JvmStatic
    public
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsCommentsFragmentArgs {
      // Applies the same missing-key and null checks as fromBundle, reading through the handle's
      // get instead of a Bundle. No class loader is set on this path.
      val __newsId : String?
      if (savedStateHandle.contains("newsId")) {
        __newsId = savedStateHandle["newsId"]
        if (__newsId == null) {
          throw IllegalArgumentException("Argument \"newsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue")
      }
      val __newsType : NewsType?
      if (savedStateHandle.contains("newsType")) {
        if (Parcelable::class.java.isAssignableFrom(NewsType::class.java) ||
            Serializable::class.java.isAssignableFrom(NewsType::class.java)) {
          __newsType = savedStateHandle["newsType"]
        } else {
          throw UnsupportedOperationException(NewsType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__newsType == null) {
          throw IllegalArgumentException("Argument \"newsType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newsType\" is missing and does not have an android:defaultValue")
      }
      return NewsCommentsFragmentArgs(__newsId, __newsType)
    }
  }
}
