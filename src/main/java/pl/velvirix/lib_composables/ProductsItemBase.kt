package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString

/**
 * The properties are open so data-class subclasses can override them from their constructors. A
 * null title means the section has no header.
 */
abstract class ProductsItemBase(
    open val title: DeferrableString?,
    open val withShowAllButton: Boolean,
    open val showSkeleton: Boolean,
)
