/*
 * Converts the news list screen's one required argument, newsType, between a typed NavArgs object
 * and either a Bundle or a SavedStateHandle. All four methods use the key "newsType", so the key
 * must match in every one of them. Writing picks the Parcelable form before the Serializable one.
 * Reading fails fast: a missing key or a stored null throws IllegalArgumentException, and a
 * NewsType that is neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package pl.velvirix.feature.news.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs
import pl.velvirix.lib_ui_common.news.NewsType

data class NewsListFragmentArgs(
  val newsType: NewsType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a NewsType that implements both interfaces is stored as
    // Parcelable. An enum implements Serializable, so it takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(NewsType::class.java)) {
      result.putParcelable("newsType", this.newsType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewsType::class.java)) {
      result.putSerializable("newsType", this.newsType as Serializable)
    } else {
      throw UnsupportedOperationException(NewsType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NewsType::class.java)) {
      result["newsType"] = this.newsType as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(NewsType::class.java)) {
      result["newsType"] = this.newsType as Serializable
    } else {
      throw UnsupportedOperationException(NewsType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsListFragmentArgs {
      // The bundle gets this class's loader so that a Parcelable NewsType can be recreated when
      // the bundle was restored from a parcel.
      bundle.setClassLoader(NewsListFragmentArgs::class.java.classLoader)
      val __newsType : NewsType?
      if (bundle.containsKey("newsType")) {
        if (Parcelable::class.java.isAssignableFrom(NewsType::class.java) ||
            Serializable::class.java.isAssignableFrom(NewsType::class.java)) {
          // Bundle.get is untyped. The nullable cast lets a stored null reach the explicit check
          // below, while a value of another type would throw ClassCastException here.
          __newsType = bundle.get("newsType") as NewsType?
          if (__newsType == null) {
            throw IllegalArgumentException(
                "Argument \"newsType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(NewsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"newsType\" is missing and does not have an android:defaultValue")
      }
      return NewsListFragmentArgs(__newsType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsListFragmentArgs {
      val __newsType : NewsType?
      if (savedStateHandle.contains("newsType")) {
        if (Parcelable::class.java.isAssignableFrom(NewsType::class.java) ||
            Serializable::class.java.isAssignableFrom(NewsType::class.java)) {
          __newsType = savedStateHandle.get<NewsType?>("newsType")
          if (__newsType == null) {
            throw IllegalArgumentException(
                "Argument \"newsType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(NewsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"newsType\" is missing and does not have an android:defaultValue")
      }
      return NewsListFragmentArgs(__newsType)
    }
  }
}
