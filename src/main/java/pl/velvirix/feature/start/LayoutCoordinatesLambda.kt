package pl.velvirix.feature.start

import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.functions.Function1
import androidx.compose.ui.layout.positionInRoot
import app.layout.LayoutData

/**
 * Builds a new LayoutData on every call from the root position and the layout's pixel size, then
 * forwards it.
 */
internal class LayoutCoordinatesLambda(private val callback: Function1<LayoutData, Unit>) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val globalCoordinates = layoutCoordinates.positionInRoot()
        val layoutData = LayoutData(globalCoordinates, layoutCoordinates.size)
        callback.invoke(layoutData)
    }
}
