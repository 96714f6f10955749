/*
 * Holds nullable slots for a bitmap, canvas, draw scope and path; only the path is created here,
 * on first request.
 */
package border

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

internal data class BorderCache(
		private var imageBitmap: ImageBitmap? = null,
		private var canvas: Canvas? = null,
		private var canvasDrawScope: CanvasDrawScope? = null,
		private var borderPath: Path? = null
) {
	// Creates the border path on first use and reuses it afterwards.
	fun obtainBorderPath(): Path {
		var borderPath = this.borderPath
		if (borderPath == null) {
			borderPath = Path()
			// Storing it back makes every later call return this same Path instance.
			this.borderPath = borderPath
		}
		return borderPath
	}
}
