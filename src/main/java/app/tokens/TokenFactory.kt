/*
 * Both functions wrap the given name in a new Token unchanged.
 */
package app.tokens

fun of(name: String): Token {
    return Token(name)
}

fun ofName(name: String): Token {
    return Token(name)
}
