/*
 * Carries the two navigation arguments of the news details screen, a news id and a news type, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys newsId and newsType.
 * Writing picks Parcelable or Serializable storage for the type by checking its class at runtime,
 * and reading checks the same condition before fetching. Reading requires both keys and rejects a
 * key that is present but holds null, each case with its own IllegalArgumentException. A round
 * trip through toBundle then fromBundle therefore returns an equal instance.
 */
package pl.velvirix.feature.news.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.news.NewsType

public data class NewsDetailsFragmentArgs(
  public val newsId: String,
  public val newsType: NewsType,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("newsId", this.newsId)
    // Parcelable is tried first; an enum type fails this check and falls through to the
    // Serializable branch, as every Java enum implements Serializable.
    if (Parcelable::class.java.isAssignableFrom(NewsType::class.java)) {
      result.putParcelable("newsType", this.newsType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewsType::class.java)) {
      result.putSerializable("newsType", this.newsType as Serializable)
    } else {
      // Reached only if the type is neither Parcelable nor Serializable, so no bundle is returned
      // at all.
      throw UnsupportedOperationException(NewsType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("newsId", this.newsId)
    if (Parcelable::class.java.isAssignableFrom(NewsType::class.java)) {
      result.set("newsType", this.newsType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewsType::class.java)) {
      result.set("newsType", this.newsType as Serializable)
    } else {
      throw UnsupportedOperationException(NewsType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @SuppressWarnings("deprecation")
    public fun fromBundle(bundle: Bundle): NewsDetailsFragmentArgs {
      // Set before reading so that stored Parcelable or Serializable values are unmarshalled with
      // this class's loader.
      bundle.classLoader = NewsDetailsFragmentArgs::class.java.classLoader
      val __newsId : String?
      if (bundle.containsKey("newsId")) {
        __newsId = bundle.getString("newsId")
        // A key explicitly set to null still counts as present, so it needs this check separate
        // from the missing-key case.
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
          // Bundle.get is untyped and deprecated, hence the suppression above; the cast to the
          // nullable type lets a stored null through to the null check below.
          __newsType = bundle.get("newsType") as NewsType?
        } else {
          throw UnsupportedOperationException(NewsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__newsType == null) {
          throw IllegalArgumentException("Argument \"newsType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newsType\" is missing and does not have an android:defaultValue")
      }
      return NewsDetailsFragmentArgs(__newsId, __newsType)
    }

    @JvmStatic
    @SuppressWarnings("deprecation")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsDetailsFragmentArgs {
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
          // Same keys and rejection rules as fromBundle, so either source yields an equal instance
          // for the same stored values.
          __newsType = savedStateHandle["newsType"]
        } else {
          throw UnsupportedOperationException(NewsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__newsType == null) {
          throw IllegalArgumentException("Argument \"newsType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newsType\" is missing and does not have an android:defaultValue")
      }
      return NewsDetailsFragmentArgs(__newsId, __newsType)
    }
  }
}
