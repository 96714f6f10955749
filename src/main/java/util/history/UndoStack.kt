package util.history

/**
 * A stack that supports undo operations
 * */
interface UndoStack<T> {
    fun undo(): Boolean
    fun push(element: T)
    /**
     * Swaps the top element in place rather than adding a history entry.
     */
    fun replace(element: T)
    fun snapshot(): List<T>
}
