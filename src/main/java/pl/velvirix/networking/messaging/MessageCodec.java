/*
 * Abstract messaging class with an empty body and no constructors, so it declares nothing.
 */
package pl.velvirix.networking.messaging;

public abstract class MessageCodec {
}
