/*
 * Two badge variants, Hero and Standard, carrying no extra data.
 */
package pl.velvirix.lib_repository.model

enum class BadgeVariant { Hero, Standard }
