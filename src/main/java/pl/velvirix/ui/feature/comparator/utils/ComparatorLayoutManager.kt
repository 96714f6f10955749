/*
 * Lays out adapter items as a grid that scrolls both ways. Items fill rows of columnCount cells in
 * order, every column is the view width divided by columnsVisible, and each row is as tall as its
 * tallest measured cell. onLayoutChildren measures every item to build rowHeights, picks an anchor
 * cell and offset, and fillGrid places the visible block. The two scroll methods then add whole
 * columns or rows through fillColumns and fillRows, shift children, recycle far ones and take the
 * anchor from child 0. Each child's LayoutParams carries its row and column, which scrolling
 * reads, and results go to the ScrollListener.
 */
package pl.velvirix.ui.feature.comparator.utils

import android.content.Context
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max

/**
 * The listener is called after every vertical scroll step and at the end of every layout pass that
 * has items.
 */
class ComparatorLayoutManager(
    private val scrollListener: ScrollListener,
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Offsets are vertical pixels from the top of the first row, with the summed row heights as
     * range; onLayoutUpdated also gives the anchor column and the left edge the grid was laid out
     * from.
     */
    interface ScrollListener {
        fun onScrolled(scrollOffset: Int, totalRange: Int)
        fun onLayoutUpdated(scrollOffset: Int, totalRange: Int, anchorColumn: Int, anchorX: Int)
    }

    /**
     * Size of the block that fillGrid and indexToPosition walk; updateVisibleColumns recomputes
     * both counts.
     */
    private var visibleRows = 0
    private var visibleColumns = 0
    /**
     * Read only by the first layout, when no children are attached.
     */
    private var initialPosition = InitialPositionData(0, 0, 0, 0)
    /**
     * columnCount, columnsVisible and columnWidth read this on every access, so replacing it
     * changes them at once.
     */
    private var columnData = ColumnData(2, 2)

    /**
     * Pixels above and below the viewport within which rows are still added and not yet recycled.
     */
    private val overscan = 250

    /**
     * Adapter position of the top-left child; anchorX and anchorY hold its decorated left and top.
     */
    private var anchorPosition = 0
    private var anchorX = 0
    private var anchorY = 0

    /**
     * One entry per complete row, holding the tallest cell height in it; its size is the row
     * count.
     */
    private var rowHeights = intArrayOf()

    /**
     * Column count of the previous layout pass, compared with columnCount to move the anchor when
     * the grid shape changes.
     */
    private var previousColumnCount = 0
    /**
     * Vertical pixels scrolled: reset on adapter change, rebuilt on layout and summed by each
     * vertical step.
     */
    private var scrollOffset: Int = 0

    private val visibleItemCount: Int
        get() = visibleColumns * visibleRows

    /**
     * Fetches the cell's view in row-major order, inserts it at child index offset (-1 appends),
     * tags its row and column and places it in the given bounds. Used width leaves about one
     * column for the child; only the top-right cell gets height minus all rows as used height, so
     * its available height is the sum of the rows. The index matters because scrolling treats
     * child 0 as top-left and the last child as bottom-right.
     */
    private fun layoutItem(bottom: Int, left: Int, right: Int, top: Int, offset: Int, recycler: RecyclerView.Recycler, column: Int, row: Int) {
        val child = recycler.getViewForPosition(row * columnCount + column)
        addView(child, offset)
        val lp = toLayoutParams(child)
        lp.row = row
        lp.column = column
        measureChildWithMargins(
            child, width - columnWidth,
            if (lp.row == 0 && lp.column == columnCount - 1) height - rowHeights.sum() else 0,
        )
        layoutDecoratedWithMargins(child, left, top, right, bottom)
    }

    /**
     * The cast holds because checkLayoutParams makes RecyclerView replace any other type with this
     * class.
     */
    private fun toLayoutParams(child: View): LayoutParams {
        return child.layoutParams as LayoutParams
    }

    /**
     * Converts index of visible cell (column, row) to actual item position
     */
    private fun indexToPosition(childIndex: Int): Int {
        // Quotient is the block row and remainder the block column; each block row skips a full
        // columnCount. Example: anchor 7, columnCount 5, visibleColumns 3, index 4 gives 7 + 5 + 1
        // = 13.
        val c = childIndex / visibleColumns
        val r = childIndex % visibleColumns
        return anchorPosition + c * columnCount + r
    }

    /**
     * Walks from the last index down so removals don't shift children still to be visited;
     * recycles every child whose top lies more than overscan below the view and reports whether
     * any went.
     */
    private fun recycleViewsBelow(recycler: RecyclerView.Recycler): Boolean {
        var didRecycle = false
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)!!
            if (getDecoratedTop(child) > height + overscan) {
                removeAndRecycleView(child, recycler)
                didRecycle = true
            }
        }

        return didRecycle
    }

    /**
     * Same walk, for children whose left edge lies past the width plus one third of a column.
     */
    private fun recycleViewsRight(
        recycler: RecyclerView.Recycler,
    ): Boolean {
        var didRecycle = false
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)!!
            if (getDecoratedLeft(child) > width + edgeMargin) {
                removeAndRecycleView(child, recycler)
                didRecycle = true
            }
        }

        return didRecycle
    }

    /**
     * Same walk, for children whose right edge lies more than edgeMargin left of zero.
     */
    private fun recycleViewsLeft(recycler: RecyclerView.Recycler): Boolean {
        var didRecycle = false
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)!!
            if (getDecoratedRight(child) < -edgeMargin) {
                removeAndRecycleView(child, recycler)
                didRecycle = true
            }
        }

        return didRecycle
    }

    /**
     * Same walk, for children whose bottom lies more than overscan above zero.
     */
    private fun recycleViewsAbove(recycler: RecyclerView.Recycler): Boolean {
        var didRecycle = false
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)!!
            if (getDecoratedBottom(child) < -overscan) {
                removeAndRecycleView(child, recycler)
                didRecycle = true
            }
        }

        return didRecycle
    }

    /**
     * Counts columns from the first child's column, shifted left by columnChange, adding column
     * widths until the total passes width plus edgeMargin, the crossing column included; then caps
     * at columnCount and raises to columnsVisible. Example: width 1000, columnWidth 500, margin
     * 166, first left -200: 300, 800, 1300 > 1166 gives 3.
     */
    private fun updateVisibleColumns(columnChange: Int) {
        var totalWidth: Int
        var column: Int

        // Before the view has a width there is nothing to count with, so both counts stay as they
        // were.
        if (columnWidth <= 0) {
            return
        }

        if (childCount > 0) {
            val child = getChildAt(0)
            totalWidth = getDecoratedLeft(child!!)
            column = toLayoutParams(child).column

            // The shift only applies when it keeps the column non-negative.
            if (column >= columnChange) {
                column -= columnChange
            }
        } else {
            totalWidth = 0
            column = 0
        }

        // When the start column is past the grid the loop doesn't run and the old count is kept
        // before clamping.
        if (column < columnCount) { visibleColumns = 0 }

        for (i in column until columnCount) {
            totalWidth += columnWidth
            visibleColumns += 1

            if (totalWidth > width + edgeMargin) {
                break
            }
        }

        if (visibleColumns > columnCount) { visibleColumns = columnCount }

        // never fewer than the configured number of visible columns
        if (visibleColumns < columnsVisible) { visibleColumns = columnsVisible }

        // Rows are counted from the same first child, so they are refreshed together.
        updateVisibleRows()
    }

    /**
     * Starts at the first child's top and adds heights from anchorRow until the total passes
     * height plus overscan, the crossing row included. Example: top -30, rows of 100, height 400:
     * 70, 170 … 670 > 650 gives 7 rows.
     */
    private fun updateVisibleRows() {
        var totalHeight: Int = if (childCount > 0) getDecoratedTop(getChildAt(0)!!) else 0

        if (anchorRow < rowCount) { visibleRows = 0 }

        for (i in anchorRow until rowCount)
        {
            val rowHeight = rowHeights[i]
            totalHeight += rowHeight
            visibleRows += 1

            if (totalHeight > height + overscan) {
                break
            }
        }

        if (visibleRows > rowCount) { visibleRows = rowCount }

    }

    /**
     * Adds columnsToAdd columns right of initialX or, with fillAtLeft, left of it, each filled
     * down from initialRow at initialY until the bottom plus overscan or the last row; returns the
     * added width. The child index keeps children row-major: with 3 columns per row, adding right
     * puts row 0's cell at 3 and row 1's at 3 + 3 + 1 = 7, while adding left puts them at 0 and 4.
     */
    private fun fillColumns(
        columnsToAdd: Int,
        fillAtLeft: Boolean,
        initialColumn: Int,
        initialColumnCount: Int,
        initialRow: Int,
        initialX: Int,
        initialY: Int,
        recycler: RecyclerView.Recycler,
    ): Int {
        var columnOffset = initialColumn
        var totalWidth = 0
        var _startX = initialX
        var _initialColumnCount = initialColumnCount

        for (i in 0 until columnsToAdd)
        {
            var row = initialRow
            var j = 0
            var _startY = initialY
            // Rows further down are left for vertical scrolling to add.
            while (_startY < height + overscan && row < rowCount) {
                // This local shadows the view height only inside the loop body; the loop condition
                // still reads the view height.
                val height = rowHeights[row]
                layoutItem(
                    _startY + height,
                    if (fillAtLeft) _startX - columnWidth else _startX,
                    if (fillAtLeft) _startX else _startX + columnWidth,
                    _startY,
                    (if (fillAtLeft) j * _initialColumnCount else j * _initialColumnCount + _initialColumnCount) + j,
                    recycler,
                    columnOffset,
                    row,
                )
                _startY += height
                ++row
                ++j
            }

            totalWidth += columnWidth
            if (fillAtLeft) _startX -= columnWidth else _startX += columnWidth
            if (fillAtLeft) --columnOffset else ++columnOffset
            // Each added column widens every block row, which the next column's indices account
            // for.
            ++_initialColumnCount
        }

        return totalWidth
    }

    /**
     * Maps child indices through indexToPosition and not through LayoutParams, so it relies on
     * children sitting in row-major block order from anchorPosition.
     */
    override fun findViewByPosition(position: Int): View? {
        for (i in 0 until childCount) {
            if (indexToPosition(i) == position)
            {
                return getChildAt(i)
            }
        }

        return null
    }

    /**
     * Lays out the visibleRows by visibleColumns block from anchorPosition. When children exist,
     * child 0's corner replaces emptyLeft and emptyTop and each child is detached into a cache
     * keyed by indexToPosition; cached cells are reattached, others fetched, measured and placed.
     * onLayoutChildren scraps all views first, so from there the passed corner is used.
     */
    private fun fillGrid(
        emptyLeft: Int,
        emptyTop: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ) {
        var _emptyLeft = emptyLeft
        var _emptyTop = emptyTop
        // Clamps the anchor into the item range; onLayoutChildren returns before this when there
        // are no items.
        if (anchorPosition < 0) { anchorPosition = 0 }

        if (anchorPosition >= itemCount) {
            anchorPosition = itemCount - 1
        }

        val viewCache = SparseArray<View>(childCount)

        if (childCount != 0) {
            val topChild = getChildAt(0)
            _emptyLeft = getDecoratedLeft(topChild!!)
            _emptyTop = getDecoratedTop(topChild)

            for (i in 0 until childCount) {
                viewCache.put(indexToPosition(i), getChildAt(i))
            }

            for (i in 0 until viewCache.size()) {
                detachView(viewCache.valueAt(i))
            }
        }

        var rowOffset = _emptyLeft
        for (i in 0 until visibleItemCount) {
            val newPosition = indexToPosition(i)

            // Block cells outside the item range get no view.
            if (newPosition < 0 || newPosition >= state.itemCount)
            {
                continue
            }

            val view = viewCache[newPosition]
            if (view == null) {
                val child = recycler.getViewForPosition(newPosition)
                addView(child)
                val lp = toLayoutParams(child)
                lp.row = getRowOf(newPosition)
                lp.column = getColumnOf(newPosition)
                measureChildWithMargins(
                    child, width - columnWidth,
                    if (lp.row == 0 && lp.column == columnCount - 1) height - rowHeights.sum() else 0,
                )
                // Placed at the running left and top, one column wide and as tall as its row.
                layoutDecorated(child, rowOffset, _emptyTop, rowOffset + columnWidth, _emptyTop + rowHeights[lp.row])
            } else {
                // A reattached view keeps its earlier bounds; dropping it from the cache keeps it
                // from the recycle loop below.
                attachView(view)
                viewCache.remove(newPosition)
            }

            // After the last column of a block row, the top moves down by that row's height and
            // the left returns to the block's edge.
            if (i % visibleColumns == visibleColumns - 1)
            {
                _emptyTop += rowHeights[getRowOf(newPosition)]
                rowOffset = _emptyLeft
            } else {
                rowOffset += columnWidth
            }
        }

        // Cached views outside the new block were only detached, so they are handed to the
        // recycler here.
        for (i in 0 until viewCache.size()) {
            recycler.recycleView(viewCache.valueAt(i))
        }
    }

    /**
     * Adds rowsToAdd rows below (fillAtBottom) or above the block, one row per pass from
     * initialRow, each filled right from initialColumn at initialX until width plus edgeMargin or
     * the last column; returns the added height. Rows below are appended; rows above go in at
     * indices 0, 1, 2 …, so each new upper row lands before the rest and child 0 stays top-left.
     */
    private fun fillRows(
        fillAtBottom: Boolean,
        initialColumn: Int,
        rowsToAdd: Int,
        initialRow: Int,
        initialX: Int,
        initialY: Int,
        recycler: RecyclerView.Recycler
    ): Int {
        var totalHeight = 0
        var _rowStart = initialRow
        var _startY = initialY
        for (i in 0 until rowsToAdd) {
            var columnOffset = initialColumn
            var _startX = initialX
            while (_startX < width + edgeMargin && columnOffset < columnCount) {
                layoutItem(
                    if (fillAtBottom) _startY + rowHeights[_rowStart] else _startY,
                    _startX,
                    _startX + columnWidth,
                    if (fillAtBottom) _startY else _startY - rowHeights[_rowStart],
                    if (fillAtBottom) -1 else columnOffset - initialColumn,
                    recycler,
                    columnOffset,
                    _rowStart,
                )

                ++columnOffset
                _startX += columnWidth
            }

            // For a row index outside rowHeights, getOrNull gives null and the height total and y
            // position stay unchanged.
            val rowHeight = rowHeights.getOrNull(_rowStart)
            if (rowHeight != null) {
                totalHeight += rowHeight
                if (fillAtBottom) _startY += rowHeight else _startY -= rowHeight
            }

            if (fillAtBottom) ++_rowStart else --_rowStart
        }

        return totalHeight
    }

    private val columnCount: Int
        get() {
            return columnData.columnCount
        }

    private val columnsVisible: Int
        get() {
            return columnData.columnsVisible
        }

    /**
     * Row-major split of the anchor: with columnCount 5, anchor 13 is column 3 of row 2.
     */
    private val anchorColumn: Int
        get() {
            return anchorPosition % columnCount
        }

    private val anchorRow: Int
        get() {
            return anchorPosition / columnCount
        }

    private fun getColumnOf(position: Int): Int {
        return position % columnCount
    }

    private fun getRowOf(position: Int): Int {
        return position / columnCount
    }

    /**
     * Horizontal counterpart of overscan: a third of a column, 166 when columnWidth is 500.
     */
    private val edgeMargin: Int
        get() {
            return columnWidth / 3
        }

    /**
     * Integer division, so up to columnsVisible - 1 pixels stay unused; zero before the view is
     * measured, and columnsVisible must be positive.
     */
    private val columnWidth: Int
        get() {
            return width / columnsVisible
        }

    /**
     * Empty until the first layout pass measures the rows.
     */
    private val rowCount: Int
        get() {
            return rowHeights.size
        }

    fun getColumnData(): ColumnData
    {
        return columnData
    }

    /**
     * Doesn't request a layout; the next onLayoutChildren compares the new count with
     * previousColumnCount to move the anchor.
     */
    fun setColumnData(columnData: ColumnData)
    {
        this.columnData = columnData
    }

    /**
     * Same shape as InitialPositionData, so it can be passed to setInitialPosition to restore this
     * place in a later first layout.
     */
    val currentPositionData: InitialPositionData
        get() {
            return InitialPositionData(anchorPosition, anchorColumn, anchorX, anchorY)
        }

    fun getInitialPosition(): InitialPositionData
    {
        return initialPosition
    }

    fun setInitialPosition(data: InitialPositionData)
    {
        initialPosition = data
    }

    /**
     * -2 is WRAP_CONTENT for both dimensions.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return LayoutParams(-2, -2)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return LayoutParams(c, attrs)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return LayoutParams(lp)
    }

    /**
     * Takes child 0 and the last child as the leftmost and rightmost cells, works out how far the
     * block can still move, adds enough columns to cover the scroll plus edgeMargin, clamps the
     * distance, shifts, recycles and re-anchors. Returns the distance actually moved, signed like
     * dx; no listener call is made.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dx == 0) return 0

        var _dx = dx

        val direction = if (_dx > 0) 1 else -1

        var absDx = abs(_dx)
        val leftView = getChildAt(0)!!
        val rightView = getChildAt(childCount - 1)!!
        var leftOffset: Int
        var offRight: Int
        // A block narrower than the view consumes no scroll.
        if (getDecoratedRight(rightView) - getDecoratedLeft(leftView) < width) {
            return 0
        } else {
            // leftOffset is how far the block overhangs the view edge in the scroll direction:
            // past the width when moving right, before 0 when moving left.
            if (_dx > 0) {
                leftOffset = getDecoratedRight(rightView) - width
                offRight = 0
            } else {
                leftOffset = -getDecoratedLeft(leftView)
                offRight = 0
            }

            // offLeft is the gap new columns must fill. Example moving right: width 1000, margin
            // 166, right edge 1100, dx 200: 900 <= 1166, so offLeft = 1166 - 1100 + 200 = 266.
            var offLeft = max(absDx - leftOffset, 0)
            if (_dx > 0) {
                if (getDecoratedRight(rightView) - absDx <= width + edgeMargin) {
                    offLeft = (width + edgeMargin - getDecoratedRight(rightView)) + absDx
                }
            } else if (getDecoratedLeft(leftView) + absDx >= -edgeMargin) {
                offLeft = getDecoratedLeft(leftView) + absDx + edgeMargin
            }

            // Candidate columns: after the rightmost child's column up to the last, or down from
            // before the leftmost to 0.
            val range = if (_dx > 0)
                (toLayoutParams(rightView).column + 1)..<columnCount
            else
                (toLayoutParams(leftView).column - 1).downTo(0)

            var numColumns = 0

            // Counts one column per pass while the remaining gap is at least a column; offLeft 266
            // with columnWidth 500 adds one.
            if (offLeft > 0) {
                for (i in range) {
                    numColumns += 1

                    if (offLeft - offRight < columnWidth) {
                        break
                    }

                    offRight += columnWidth

                    if (i == range.last) {
                        break
                    }
                }
            }

            // Keeps the new columns within the grid's 0 to columnCount - 1.
            if (numColumns > 0)
            {
                if (_dx > 0) {
                    if (toLayoutParams(rightView).column + numColumns >= columnCount)
                    {
                        numColumns = columnCount - toLayoutParams(rightView).column - 1
                    }
                } else if (toLayoutParams(leftView).column - numColumns < 0) {
                    numColumns = toLayoutParams(leftView).column
                }
            }

            // New columns start one beyond the edge child, at the leftmost child's row and top;
            // the columns per row come from the edge children's column numbers.
            val insertedWidth = if (numColumns < 1)
                0
            else
                fillColumns(
                    numColumns,
                    _dx < 0,
                    if (_dx < 0) toLayoutParams(leftView).column - 1 else toLayoutParams(rightView).column + 1,
                    toLayoutParams(rightView).column - toLayoutParams(leftView).column + 1,
                    toLayoutParams(leftView).row,
                    if (_dx < 0) getDecoratedLeft(leftView) else getDecoratedRight(rightView),
                    getDecoratedTop(leftView),
                    recycler
                )

            // Added width lengthens the allowed travel; if dx is larger it is cut to that with
            // dx's sign. Example: 100 + 500 = 600, so dx 200 passes unchanged.
            leftOffset += insertedWidth

            if (absDx > leftOffset) {
                absDx = leftOffset * direction
                _dx = absDx
            }

            offsetChildrenHorizontal(-_dx)
            var didRecycle = false
            // Uses the edge views captured before filling, and sweeps only one side per step.
            if (getDecoratedRight(leftView) < -edgeMargin) {
                didRecycle = recycleViewsLeft(recycler)
            } else if (getDecoratedLeft(rightView) > width + edgeMargin) {
                didRecycle = recycleViewsRight(recycler)
            }

            // The anchor comes from the current child 0, which includes newly added left columns;
            // with no children it falls back to 0.
            val _leftView = getChildAt(0)
            if (_leftView != null) {
                anchorPosition = toLayoutParams(_leftView).row * columnCount + toLayoutParams(_leftView).column
                anchorX = getDecoratedLeft(_leftView)
                anchorY = getDecoratedTop(_leftView)
            } else {
                anchorPosition = 0
                anchorX = 0
                anchorY = 0
            }

            // Visible counts are refreshed only when the set of children changed.
            if (didRecycle || insertedWidth > 0) { updateVisibleColumns(0) }

            return _dx
        }
    }

    /**
     * Stores the anchor and requests layout; onLayoutChildren keeps the current top-left offsets
     * when children exist, and fillGrid clamps negatives to 0. Positions at or beyond itemCount
     * are logged through Timber and ignored.
     */
    override fun scrollToPosition(position: Int) {
        if (position >= itemCount) {
            timber.log.Timber.i("position $position must be <= itemCount ${itemCount}")
            return
        }

        anchorPosition = position
        requestLayout()
    }

    /**
     * Vertical counterpart of scrollHorizontallyBy, with per-row heights and overscan in place of
     * edgeMargin; it also adds the consumed dy to scrollOffset and reports it with the total row
     * height.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dy == 0) return 0

        var _dy = dy

        val direction = if (_dy > 0) 1 else -1

        var absDy = abs(_dy)
        val topView = getChildAt(0)!!
        val bottomView = getChildAt(childCount - 1)!!
        var topOffset: Int
        var offBottom: Int

        if (getDecoratedBottom(bottomView) - getDecoratedTop(topView) < height) {
            return 0
        } else {
            if (_dy > 0) {
                topOffset = getDecoratedBottom(bottomView) - height
                offBottom = 0
            } else {
                topOffset = -getDecoratedTop(topView)
                offBottom = 0
            }

            // Example moving down: height 1000, overscan 250, bottom 1100, dy 200: 900 <= 1250, so
            // offTop = 1250 - 1100 + 200 = 350.
            var offTop = max(absDy - topOffset, 0)
            if (_dy > 0) {
                if (getDecoratedBottom(bottomView) - absDy <= height + overscan) {
                    offTop = (height + overscan - getDecoratedBottom(bottomView)) + absDy
                }
            } else if (getDecoratedTop(topView) + absDy >= -overscan) {
                offTop = getDecoratedTop(topView) + absDy + overscan
            }

            val range = if (_dy > 0)
                (toLayoutParams(bottomView).row + 1)..<rowCount
            else
                (toLayoutParams(topView).row - 1).downTo(0)

            var numRows = 0

            // Rows are counted by their own heights: offTop 350 with next rows 120 and 300 counts
            // both (350 >= 120, then 230 < 300 stops).
            if (offTop > 0) {
                for (i in range) {
                    numRows += 1

                    if (offTop - offBottom < rowHeights[i]) {
                        break
                    }

                    offBottom += rowHeights[i]

                    if (i == range.last) {
                        break
                    }
                }
            }

            if (numRows > 0) {
                if (_dy > 0) {
                    if (toLayoutParams(bottomView).row + numRows >= rowCount) {
                        numRows = rowCount - toLayoutParams(bottomView).row - 1
                    }
                } else {
                    if (toLayoutParams(topView).row - numRows < 0) {
                        numRows = toLayoutParams(topView).row
                    }
                }
            }

            val insertedHeight = if (numRows < 1) {
                0
            } else {
                // New rows start at the top-left child's column and left edge so they line up with
                // existing columns.
                fillRows(
                    _dy > 0,
                    toLayoutParams(topView).column,
                    numRows,
                    if (_dy > 0) toLayoutParams(bottomView).row + 1 else toLayoutParams(topView).row - 1,
                    getDecoratedLeft(topView),
                    if (_dy > 0) getDecoratedBottom(bottomView) else getDecoratedTop(topView),
                    recycler,
                )
            }

            topOffset += insertedHeight

            if (absDy > topOffset) {
                absDy = topOffset * direction
                _dy = absDy
            }

            offsetChildrenVertical(-_dy)
            var didRecycle = false
            // Sweeps one side per step, judged from the edge views captured before filling.
            if (getDecoratedTop(bottomView) > height + overscan) {
                didRecycle = recycleViewsBelow(recycler)
            } else if (getDecoratedBottom(topView) < -overscan) {
                didRecycle = recycleViewsAbove(recycler)
            }

            val leftView = getChildAt(0)
            if (leftView != null) {
                anchorPosition = toLayoutParams(leftView).row * columnCount + toLayoutParams(leftView).column
                anchorX = getDecoratedLeft(leftView)
                anchorY = getDecoratedTop(leftView)
            } else {
                anchorPosition = 0
                anchorX = 0
                anchorY = 0
            }

            if (didRecycle || insertedHeight > 0) { updateVisibleColumns(0) }

            // A running total, kept in step with the content only while every vertical move comes
            // through here; onLayoutChildren rebuilds it from the anchor.
            scrollOffset += _dy
            scrollListener.onScrolled(scrollOffset, rowHeights.sum())
            return _dy
        }
    }

    /**
     * A new adapter starts at the top with no views; the next layout measures every row again.
     */
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        scrollOffset = 0
        removeAllViews()
    }

    /**
     * Gives only a direction per axis: -1 when the target's column or row is before the anchor's,
     * else 1. Example: anchor 7 with 5 columns (row 1, column 2) and target 3 (row 0, column 3)
     * give (1, -1).
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        if (childCount == 0) {
            return null
        }
        val firstChildRow = getRowOf(anchorPosition)
        val firstChildColumn = getColumnOf(anchorPosition)

        return PointF(
            (if (getColumnOf(targetPosition) < firstChildColumn) -1 else 1).toFloat(),
            (if (getRowOf(targetPosition) < firstChildRow) -1 else 1).toFloat(),
        )
    }

    /**
     * Out-of-range positions are logged and ignored as in scrollToPosition; the scroller then
     * steers by computeScrollVectorForPosition.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        if (position >= itemCount) {
            timber.log.Timber.i("position $position must be <= itemCount ${itemCount}")
            return
        }

        val scroller = LinearSmoothScroller(recyclerView!!.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /**
     * With false, RecyclerView runs no pre-layout pass for this manager.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    /**
     * Rebuilds the grid: measures every item into rowHeights, refreshes the counts, chooses the
     * anchor and top-left offset, then scraps all views, fills the block and reports. The offset
     * comes from initialPosition on first layout, from the origin when the block has more cells
     * than items, or else from the top-left child, adjusted for a column-count change.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            // The column count is still recorded so a later change is measured against it.
            previousColumnCount = columnCount
            detachAndScrapAttachedViews(recycler)
            return
        }

        // measure every item once to collect the height of each row
        val width = this.width - columnWidth
        var topOffset = 0
        var left = 0
        var height = 0
        rowHeights = intArrayOf()
        // Walks items row-major: left is the column, topOffset the row, height the tallest cell so
        // far. Each measured view is recycled at once.
        for (i in 0 until state.itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(
                child, width,
                if (topOffset == 0 && left == columnCount - 1) this.height - height else 0,
            )
            height = maxOf(height, getDecoratedMeasuredHeight(child))

            removeAndRecycleView(child, recycler)

            // Closing a row appends its tallest cell: heights 80, 120, 100 with columnCount 3
            // append 120. A final row with fewer cells isn't appended.
            if (left == columnCount - 1) {
                rowHeights = rowHeights.plus(height)
                height = 0
                left = 0
                topOffset++
            } else {
                left++
            }
        }

        val firstPos: Int
        var offset: Int

        // Counted from children still attached, before they are scrapped below.
        updateVisibleColumns(0)

        if (childCount == 0) {
            // find default position
            firstPos = initialPosition.position
            left = initialPosition.x
            offset = initialPosition.y
            anchorPosition = firstPos
        } else if (visibleItemCount > state.itemCount)
        {
            // With more block cells than items, the grid restarts at position 0 at the origin.
            anchorPosition = 0
            anchorX = 0
            anchorY = 0
            offset = 0
            left = 0
        } else {
            val topChild = getChildAt(0)
            offset = getDecoratedTop(topChild!!)
            left = getDecoratedLeft(topChild)

            if (previousColumnCount != columnCount)
            {
                // With fewer columns, the anchor keeps its column shifted left by the number
                // removed, on row 0. Example: 6 to 4 columns, anchor 9: 9 % 6 = 3, minus 2 gives
                // 1.
                if (previousColumnCount > columnCount) {
                    if (columnCount > columnsVisible)
                    {
                        anchorPosition = max(
                            anchorPosition % previousColumnCount - (previousColumnCount - columnCount),
                            0,
                        )

                        // slack is where the last column's right edge would land; if short of the
                        // width, left moves right by the gap.
                        var slack = left
                        for (i in anchorPosition until columnCount) {
                            slack += columnWidth
                        }

                        if (slack < this.width)
                        {
                            left += this.width - slack
                        }
                    } else {
                        // When every column fits in view, the grid starts at column 0, flush left.
                        left = 0
                        anchorPosition = 0
                        anchorX = left
                    }
                } else {
                    // With more columns, the anchor's column moves left by the number added, at
                    // least 0: 4 to 6 with anchor 7 gives 3 - 2 = 1.
                    anchorPosition = max(
                        anchorPosition % previousColumnCount - (columnCount - previousColumnCount),
                        0,
                    )
                }

                // Any column-count change also returns to the top at offset 0.
                offset = 0
                anchorY = offset

                // Only a drop in column count passes a shift, moving the first child's old column
                // into the new grid.
                var columns: Int? = previousColumnCount - columnCount

                if (previousColumnCount <= columnCount) {
                    columns = null
                }

                updateVisibleColumns(columns ?: 0)
            }
        }

        // With every view scrapped, fillGrid starts with no children and uses left and offset as
        // the block's corner.
        detachAndScrapAttachedViews(recycler)
        fillGrid(left, offset, recycler, state)
        // Recorded after filling so the next pass can detect a column change.
        previousColumnCount = columnCount

        // Rows above the anchor row minus the top offset: anchor row 2 with rows of 100 and offset
        // -30 gives 230.
        scrollOffset = -offset + rowHeights.take(anchorRow).sum()
        scrollListener.onLayoutUpdated(
            scrollOffset,
            rowHeights.sum(),
            anchorColumn,
            left,
        )
    }

    /**
     * Returning false makes RecyclerView convert other types through generateLayoutParams.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        return lp is LayoutParams
    }

    /**
     * Grid shape: columns per row and how many fit across the view, which sets column width.
     * Written and read in that order.
     */
    data class ColumnData(val columnCount: Int, val columnsVisible: Int) : Parcelable
    {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeInt(columnCount)
            out.writeInt(columnsVisible)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Named CREATOR so the Android Parcelable machinery finds it as the static creator field.
        companion object CREATOR : Parcelable.Creator<ColumnData> {
            override fun createFromParcel(parcel: Parcel): ColumnData {
                return ColumnData(parcel)
            }

            override fun newArray(size: Int): Array<ColumnData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Anchor snapshot: adapter position, its column, and left and top in pixels; onLayoutChildren
     * uses position, x and y but not column. Parcel order is position, column, x, y.
     */
    data class InitialPositionData(val position: Int, val column: Int, val x: Int, val y: Int) : Parcelable
    {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeInt(position)
            out.writeInt(column)
            out.writeInt(x)
            out.writeInt(y)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InitialPositionData> {
            override fun createFromParcel(parcel: Parcel): InitialPositionData {
                return InitialPositionData(parcel)
            }

            override fun newArray(size: Int): Array<InitialPositionData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Row and column of the cell a child shows; set when the child is laid out, read by scrolling
     * to choose the next columns or rows and to rebuild the anchor.
     */
    private class LayoutParams : RecyclerView.LayoutParams {
        var row: Int = 0
        var column: Int = 0

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.MarginLayoutParams) : super(source)

        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
