/*
 * Empty abstract messaging class that has no members and serves only as a supertype.
 */
package pl.velvirix.networking.messaging;

public abstract class MessageSender {
}
