/*
 * Abstract messaging class with no members, which subclasses must extend to be used.
 */
package pl.velvirix.networking.messaging;

public abstract class MessageListener {
}
