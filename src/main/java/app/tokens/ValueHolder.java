/*
 * Declares one method, getValue, for any type that supplies a String value.
 */
package app.tokens;

public interface ValueHolder {
    String getValue();
}
