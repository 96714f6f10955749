/*
 * Abstract class in messaging with an empty body and nothing inherited from it.
 */
package pl.velvirix.networking.messaging;

public abstract class MessageRouter {
}
