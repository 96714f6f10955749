/*
 * Holds the required non-null newsId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the "newsId" key. Both factory methods throw
 * IllegalArgumentException if the key is absent or maps to null, so every instance they return has
 * a non-null id.
 */
package pl.velvirix.feature.news.comments.comment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewsCommentFragmentArgs(
  val newsId: String
) : NavArgs {
  /**
   * Round-trips with fromBundle; for example, an id of "42" is stored under "newsId" and read back
   * as "42".
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("newsId", this.newsId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("newsId", this.newsId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsCommentFragmentArgs {
      // Points the bundle at this class's class loader before it is read, so any parcelled values
      // it holds can be loaded.
      bundle.classLoader = NewsCommentFragmentArgs::class.java.classLoader
      val __arg_newsId : String?
      if (bundle.containsKey("newsId")) {
        __arg_newsId = bundle.getString("newsId")
        if (__arg_newsId == null) {
          throw IllegalArgumentException("Argument \"newsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue")
      }
      return NewsCommentFragmentArgs(__arg_newsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsCommentFragmentArgs {
      val __arg_newsId : String?
      if (savedStateHandle.contains("newsId")) {
        // The indexed get returns the stored value typed as String?, and a stored null is rejected
        // just below.
        __arg_newsId = savedStateHandle["newsId"]
        if (__arg_newsId == null) {
          throw IllegalArgumentException("Argument \"newsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue")
      }
      return NewsCommentFragmentArgs(__arg_newsId)
    }
  }
}
