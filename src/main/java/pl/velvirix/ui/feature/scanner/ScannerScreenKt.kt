/*
 * Shows a full-screen camera barcode scanner, with a hint text and a torch button along its bottom
 * edge. One DecoratedBarcodeView is created once and kept across recompositions. It decodes a
 * single barcode, pauses itself and passes the zxing Result to processScannerResult. A
 * DisposableEffect makes the view follow the host lifecycle's resume and pause, and removes its
 * observer when disposed. Each composition sets the torch from uiState and sends camera
 * RuntimeExceptions to reportError.
 */
package pl.velvirix.ui.feature.scanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.zxing.Result
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.BarcodeResult
import pl.velvirix.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.clickableWithRipple

@Composable
fun ScannerScreen(
    uiState: ScannerUIState,
    processScannerResult: (Result) -> Unit,
    onFlashlightClick: () -> Unit,
    reportError: (RuntimeException) -> Unit,
    onResume: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val clipShape = RoundedCornerShape(XDThemeValues.radius.regular)

    // remember has no keys, so the view and its decode callback are built on first composition
    // only. The callback keeps the processScannerResult passed at that time.
    val view = remember {
        DecoratedBarcodeView(context).apply {
            // decodeSingle asks the view for one decode, which is handled by onBarcodeResult
            // below.
            decodeSingle { result ->
                onBarcodeResult(
                    view = this,
                    processScannerResult = processScannerResult,
                    result = result
                )
            }
        }
    }

    // The Unit key means the observer is registered once per entry into composition, against the
    // lifecycle read at that time. The returned disposable removes it again.
    DisposableEffect(Unit) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // The camera preview and decoding run only while the host is resumed, and are
                // released on pause.
                Lifecycle.Event.ON_RESUME -> view.resume()
                Lifecycle.Event.ON_PAUSE -> view.pause()
                else -> Unit
            }
        }

        lifecycle.addObserver(lifecycleEventObserver)

        LifecycleObserverDisposable(
            lifecycle = lifecycle,
            observer = lifecycleEventObserver,
        )
    }

    Scaffold(modifier = Modifier.fillMaxSize()) { contentPadding ->
        Box(
            modifier = Modifier
                .background(XDThemeValues.color.background)
                .padding(contentPadding)
        ) {

            // The factory returns the remembered instance, so the view shown is the same one the
            // lifecycle observer and torch code control.
            AndroidView(
                factory = { view },
                modifier = Modifier.fillMaxSize(),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.label_scanner_desc),
                    color = XDThemeValues.color
                        .textPrimary
                        .copy(alpha = XDThemeValues.opacity.medium.float),
                    style = XDThemeValues.typography.body
                )

                XDIcon(
                    modifier = Modifier
                        .clip(clipShape)
                        .clickableWithRipple(onClick = onFlashlightClick)
                        .padding(8.dp)
                        .size(40.dp),
                    icon = XDResources.Icon.FlashSolid24,
                    tint = XDThemeValues.color
                        .textPrimary
                        .copy(alpha = XDThemeValues.opacity.medium.float),
                )
            }
        }
    }

    ComposableLifecycle(
        onResume = onResume
    )

    // Keeps the torch in line with the UI state; camera failures are reported instead of crashing
    try {
        // This runs on every composition, not inside an effect. For example, with
        // flashlightTurnedOn true, each recomposition calls setTorchOn again.
        if (uiState.flashlightTurnedOn) view.setTorchOn()
        else view.setTorchOff()
    } catch (e: RuntimeException) {
        reportError(e)
    }
}

private fun onBarcodeResult(
    view: DecoratedBarcodeView,
    processScannerResult: (Result) -> Unit,
    result: BarcodeResult,
) {
    // Stops scanning once a result arrives and hands it on
    if (result.text != null) {
        // Pausing stops further frames from being decoded until the lifecycle observer calls
        // resume again.
        view.pause()
        // result.result is the underlying zxing Result that the callback's type expects.
        processScannerResult(result.result)
    }
}

/**
 * Preview with the torch off and callbacks that do nothing.
 */
@MethodMarker
@Composable
private fun ScannerScreenPreview() {
    ScannerScreen(
        uiState = ScannerUIState(flashlightTurnedOn = false),
        processScannerResult = {},
        onFlashlightClick = {},
        reportError = {},
        onResume = {},
    )
}
