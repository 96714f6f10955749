package grid

/**
 * The cells of the comparator grid, row by row, with the number of cells that share one screen
 * width. Rows may hold fewer or more cells than that.
 */
data class GridState(
    val columns: Int,
    val rows: List<List<Any>>,
)
