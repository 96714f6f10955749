/*
 * Abstract UI type with an empty body, so it defines no fields or methods.
 */
package pl.velvirix.ui;

public abstract class UiLayout {
}
