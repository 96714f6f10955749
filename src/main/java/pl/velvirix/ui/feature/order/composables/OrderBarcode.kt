/*
 * Draws an order's code as a QR image beneath a label. OrderBarcode picks the painter: in
 * inspection mode it uses a drawable placeholder, and otherwise it calls rememberQRBitmapPainter.
 * That function keeps the bitmap in state keyed on the data and encodes it with ZXing on a
 * background dispatcher. It writes the result back into that state, which triggers recomposition
 * and a new painter; until then a transparent bitmap of the same size is shown.
 */
package pl.velvirix.ui.feature.order.composables

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.orDefault
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.roundToPx

/**
 * Used both as the displayed image size and as the default pixel size requested from the encoder,
 * so the bitmap is normally drawn at its native size.
 */
private val qrCodeSize = 128.dp

@Composable
fun OrderBarcode(item: OrderBarcodeItem, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.label_show_code_below),
            color = XDThemeValues.colors.labelText,
            style = XDThemeValues.typography.label
        )
        16.dp.spacer()
        // Inspection mode is true in previews and tooling, where the background encoding is
        // skipped and a static drawable is shown instead.
        val imagePainter = if (LocalInspectionMode.current) {
            painterResource(R.drawable.ic_placeholder)
        } else {
            rememberQRBitmapPainter(item.code)
        }
        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = Modifier.size(qrCodeSize),
            contentScale = ContentScale.Fit
        )
    }
}

@MethodMarker
@Composable
private fun OrderBarcodePreview() {
    OrderBarcode(
        item = OrderBarcodeItem(
            code = "123456789"
        )
    )
}

@Composable
private fun rememberQRBitmapPainter(
    data: String,
    size: Dp = qrCodeSize
): BitmapPainter {
    val sizePx = with(LocalDensity.current) { size.roundToPx() }
    // Keyed on data, so a new code resets the state to null and forces a fresh encode.
    val qrBitmapState = remember(data) { mutableStateOf<Bitmap?>(null) }
    val qrBitmap = qrBitmapState.getQrBitmap()
    // The effect restarts when data, the stored bitmap or the pixel size changes; a restart caused
    // by the bitmap being stored ends at the early return below.
    LaunchedEffect(data, qrBitmap, sizePx) {
        // A bitmap already in state is kept even if sizePx changed, so a density change alone does
        // not re-encode.
        if (qrBitmapState.getQrBitmap() != null) return@LaunchedEffect
        // The child coroutine belongs to the effect's scope, so a key change cancels an encode
        // still in progress.
        launch(Dispatchers.Default) {
            val bitMatrix = try {
                MultiFormatWriter().encode(
                    data,
                    BarcodeFormat.QR_CODE,
                    sizePx,
                    sizePx
                )
            } catch (e: WriterException) {
                // On failure the matrix is null, and the code below still builds a sizePx-square
                // bitmap that is entirely white.
                null
            }

            // Takes the matrix's own dimensions rather than sizePx, so the bitmap matches what the
            // writer produced.
            val bitmapWidth = bitMatrix?.width.orDefault(sizePx)
            val bitmapHeight = bitMatrix?.height.orDefault(sizePx)
            val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888
            )

            val pixels = IntArray(bitmapWidth * bitmapHeight)
            for (x in 0 until bitmapWidth) {
                for (y in 0 until bitmapHeight) {
                    // Row-major indexing: with width 128, pixel (x=3, y=2) lands at 2*128+3 = 259.
                    pixels[y * bitmapWidth + x] = if (bitMatrix?.get(x, y).booleanOrFalse()) {
                        Color.BLACK
                    } else {
                        Color.WHITE
                    }
                }
            }
            // A stride equal to the width copies the whole array in one call.
            bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
            qrBitmapState.setQrBitmap(bitmap)
        }
    }
    // The painter, and the fallback bitmap allocated inside it, are rebuilt only when qrBitmap
    // changes.
    return remember(qrBitmap) {
        // Transparent placeholder shown until the QR bitmap is generated
        val fallbackBitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.TRANSPARENT)
        }
        BitmapPainter(qrBitmap.orDefault(fallbackBitmap).asImageBitmap())
    }
}

private fun MutableState<Bitmap?>.getQrBitmap(): Bitmap? = value

private fun MutableState<Bitmap?>.setQrBitmap(value: Bitmap?) {
    this.value = value
}
