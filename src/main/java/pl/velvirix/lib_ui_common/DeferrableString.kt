/*
 * Parcelable text that is resolved later, either inside composition or from a Context.
 */
package pl.velvirix.lib_ui_common

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.Composable

interface DeferrableString : Parcelable {

  @Composable
  fun resolveComposable(): String

  fun resolve(context: Context): String

}
