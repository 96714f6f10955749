/*
 * Turns URL path segments into an Inspiration view type whose id is the segments joined with
 * slashes, keeping the source URI but no filter or sort values.
 */
package pl.velvirix.ui.navigation.intent_handler

import pl.velvirix.lib_ui_common.products.ProductsViewType
import java.net.URI

internal class InspirationPlainSegmentMapper(
    private val uri: URI,
) : (List<String>) -> ProductsViewType.Inspiration {
    override fun invoke(segments: List<String>): ProductsViewType.Inspiration {
        return ProductsViewType.Inspiration(
            urlId = segments.joinToString("/"),
            uri = this.uri
        )
    }
}
