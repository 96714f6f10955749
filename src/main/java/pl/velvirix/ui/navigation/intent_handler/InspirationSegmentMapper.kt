/*
 * Builds an Inspiration view type from path segments, with an id made by joining them with
 * slashes, and also fills filter and sort values by parsing the source URI.
 */
package pl.velvirix.ui.navigation.intent_handler

import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.ui.navigation.hiddenparams.InspirationFilterParser
import pl.velvirix.ui.navigation.hiddenparams.SortParser
import java.net.URI

internal class InspirationSegmentMapper(
    private val uri: URI,
) : (List<String>) -> ProductsViewType.Inspiration {
    override fun invoke(segments: List<String>): ProductsViewType.Inspiration {
        return ProductsViewType.Inspiration(
            urlId = segments.joinToString("/"),
            uri = this.uri,
            filterValues = InspirationFilterParser.parse(this.uri.toString()),
            sortValue = SortParser.parse(this.uri.toString())
        )
    }
}
