/*
 * Stores points in a quad tree where each node keeps up to bucketSize points itself. On its first
 * overflow a node splits into four quadrants, which take every later point. Points already held
 * stay in the parent, so queries must visit every overlapping node, not just leaves.
 * collectInRange skips subtrees whose box does not overlap the query.
 */
package geo.cluster

internal class QuadTreeNode<T : GeoPoint>(north: Double, west: Double, south: Double, east: Double, private val bucketSize: Int, private val points: MutableList<T> = ArrayList(bucketSize), private val bounds: GeoBounds = GeoBounds(north, west, south, east)) {

    private var northWest: QuadTreeNode<T>? = null
    private var northEast: QuadTreeNode<T>? = null
    private var southWest: QuadTreeNode<T>? = null
    private var southEast: QuadTreeNode<T>? = null

    // Splits this node into four equal quadrants
    private fun subdivide() {
        // These are the midpoints of the box; for the root, north 90 and south -90 give 0, and
        // west -180 and east 180 give 0.
        val half = (bounds.north - (bounds.north - bounds.south) / 2)
        val center = (bounds.east - (bounds.east - bounds.west) / 2)

        // Quadrants share edges, so a point on a dividing line fits several of them. insert tries
        // them in order and stores the point once.
        northWest = QuadTreeNode(bounds.north, bounds.west, half, center, bucketSize)
        northEast = QuadTreeNode(bounds.north, center, half, bounds.east, bucketSize)
        southWest = QuadTreeNode(half, bounds.west, bounds.south, center, bucketSize)
        southEast = QuadTreeNode(half, center, bounds.south, bounds.east, bucketSize)
    }

    fun insert(point: T): Boolean {
        if (!bounds.contains(point.latitude, point.longitude)) {
            return false
        }

        if (points.size < bucketSize) {
            points.add(point)
            return true
        }

        if (northWest == null) {
            subdivide()
        }

        if (northWest!!.insert(point)) return true
        if (northEast!!.insert(point)) return true
        if (southWest!!.insert(point)) return true
        if (southEast!!.insert(point)) return true

        return false
    }

    fun collectInRange(range: GeoBounds, pointsInRange: MutableList<T>) {
        if (!this.bounds.contains(range)) {
            return
        }

        for (i in points.indices) {
            val point = points[i]
            if (range.contains(point.latitude, point.longitude)) {
                pointsInRange.add(point)
            }
        }

        // All four children are created together, so checking one is enough.
        if (northWest == null) {
            return
        }

        northWest!!.collectInRange(range, pointsInRange)
        northEast!!.collectInRange(range, pointsInRange)
        southWest!!.collectInRange(range, pointsInRange)
        southEast!!.collectInRange(range, pointsInRange)
    }
}
