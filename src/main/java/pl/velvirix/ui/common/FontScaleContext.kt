/*
 * Motion duration scale fixed at 1, so animation durations stay unscaled.
 */
package pl.velvirix.ui.common

import androidx.compose.ui.MotionDurationScale

object FontScaleContext : MotionDurationScale {
  override val scaleFactor: Float get() = 1f
}
