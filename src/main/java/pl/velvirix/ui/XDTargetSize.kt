/*
 * Holds width and height, each either fill, the default, or a fixed integer.
 */
package pl.velvirix.ui

public data class XDTargetSize(
  val width: Size = Size.Fill,
  val height: Size = Size.Fill
) {
  public sealed class Size {
    public object Fill : Size()
    public data class Fixed(val value: Int) : Size()
  }
}
