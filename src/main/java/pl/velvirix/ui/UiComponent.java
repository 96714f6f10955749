/*
 * Empty abstract UI class that declares no members and is usable only as a superclass.
 */
package pl.velvirix.ui;

public abstract class UiComponent {
}
