/*
 * Empty abstract base with no members, which can only be subclassed.
 */
package pl.velvirix.lib_ui_common.box;

public abstract class BoxBase {
}
