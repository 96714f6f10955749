/*
 * Empty abstract messaging base that defines no members and is never instantiable itself.
 */
package pl.velvirix.networking.messaging;

public abstract class MessageReceiver {
}
