/*
 * Empty abstract UI base with no members that cannot be instantiated directly.
 */
package pl.velvirix.ui;

public abstract class UiWidget {
}
