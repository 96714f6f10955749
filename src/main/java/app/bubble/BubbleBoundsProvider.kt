package app.bubble

interface BubbleBoundsProvider {
    /**
     * Read-only here; an implementation may return a different value on each read.
     */
    val bounds: cq.b
}
