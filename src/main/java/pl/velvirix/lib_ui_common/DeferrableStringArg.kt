/*
 * Parcelable values of three kinds: a plain string, an integer, or a nested DeferrableString.
 */
package pl.velvirix.lib_ui_common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class DeferrableStringArg : Parcelable {

  @Parcelize
  data class String(val value: kotlin.String) : DeferrableStringArg()

  @Parcelize
  data class Int(val value: kotlin.Int) : DeferrableStringArg()

  /**
   * Lets one deferred string be used inside another.
   */
  @Parcelize
  data class DeferrableString(val deferrableString: pl.velvirix.lib_ui_common.DeferrableString) : DeferrableStringArg()

}
