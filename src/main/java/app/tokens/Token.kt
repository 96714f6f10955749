/*
 * Wraps a string whose equality, hash and text form all come from that value alone.
 */
package app.tokens

class Token(
    override val value: String
) : ValueHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Token) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Returns the raw value, with no class name.
     */
    override fun toString(): String {
        return value
    }
}
