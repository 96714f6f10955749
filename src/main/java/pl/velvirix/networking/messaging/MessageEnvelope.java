/*
 * Empty abstract class in messaging that declares no state or behaviour.
 */
package pl.velvirix.networking.messaging;

public abstract class MessageEnvelope {
}
