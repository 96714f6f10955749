/*
 * Empty abstract messaging class that declares nothing and cannot be instantiated.
 */
package pl.velvirix.networking.messaging;

public abstract class MessageBase {
}
