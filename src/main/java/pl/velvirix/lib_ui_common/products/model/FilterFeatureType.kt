/*
 * Names four filter feature kinds: List, Range, RangeList and Unknown.
 */
package pl.velvirix.lib_ui_common.products.model

enum class FilterFeatureType {
    List, Range, RangeList, Unknown
}
