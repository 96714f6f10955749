package pl.velvirix.lib_ui_common.model

// Swaps the bounds when the lower one exceeds the upper one.
fun FilterRange.normalizeRange(): FilterRange? = if (from != null && to != null && from!! > to!!) reversed() else this
