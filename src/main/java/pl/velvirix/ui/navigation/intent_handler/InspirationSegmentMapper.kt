package pl.velvirix.ui.navigation.intent_handler

import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.ui.navigation.hiddenparams.InspirationFilterParser
import pl.velvirix.ui.navigation.hiddenparams.SortParser
import um.o0
import java.net.URI

/**
 * Unlike InspirationPlainSegmentMapper, this also parses filters and sort from the full URI
 * string, not from the segments.
 */
internal class InspirationSegmentMapper(
    private val uri: URI,
) : (List<String>) -> ProductsViewType.Inspiration {
    override fun invoke(segments: List<String>): ProductsViewType.Inspiration {
        return ProductsViewType.Inspiration(
            segments = segments.o0(),
            uri = this.uri,
            filters = InspirationFilterParser.parse(this.uri.toString()),
            sort = SortParser.parse(this.uri.toString())
        )
    }
}
