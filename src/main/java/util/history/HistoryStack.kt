/*
 * Keeps states in a list with the current one last, and never lets it become empty.
 */
package util.history

/**
 * An undo stack that maintains a history of states.
 */
class HistoryStack<T>(initialElement: T) : UndoStack<T> {
    private val items = mutableListOf(initialElement)

    /**
     * E.g. with [a, b], undo leaves [a] and returns true; a second undo returns false.
     */
    override fun undo(): Boolean = when {
        items.size == 1 -> false
        else -> {
            items.removeAt(items.lastIndex)
            true
        }
    }

    override fun replace(element: T) {
        items.removeAt(items.lastIndex)
        items.add(element)
    }

    override fun push(element: T) {
        items.add(element)
    }

    override fun snapshot(): List<T> = items.toList()
}
