/*
 * Describes a rounded text row: a deferrable title, an optional left picture and an optional right
 * image. The right image is either a tinted icon or an image given by an Int.
 */
package pl.velvirix.ui.feature.order.composables

import pl.velvirix.lib_service.model.Picture
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources

data class RoundedTextItem(
    val title: DeferrableString,
    val leftImage: Picture?,
    val rightImage: RightImage?
) {
    sealed class RightImage {
        data class Icon(
            val icon: XDResources.Icon,
            val color: XDResources.Color
        ) : RightImage()

        data class Image(
            val data: Int
        ) : RightImage()
    }

}
