/*
 * Tags a string id as belonging to either a group node or a category node.
 */
package app.data

sealed class NodeId(open val id: String) {
    data class Group(override val id: String) : NodeId(id)
    data class Category(override val id: String) : NodeId(id)
}
