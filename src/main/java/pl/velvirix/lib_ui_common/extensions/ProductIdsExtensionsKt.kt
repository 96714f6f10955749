package pl.velvirix.lib_ui_common.extensions

private val productIdSeparators = Regex("[,;\\s]+")

/**
 * Splits a typed list of product ids on commas, semicolons and whitespace, dropping empty pieces,
 * so "1, 2;3" gives [1, 2, 3].
 */
fun String.toProductIds(): List<String> = split(productIdSeparators).filter { it.isNotBlank() }
