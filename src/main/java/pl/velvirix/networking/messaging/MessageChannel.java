/*
 * Empty abstract messaging type with no fields or methods, usable only as a superclass.
 */
package pl.velvirix.networking.messaging;

public abstract class MessageChannel {
}
