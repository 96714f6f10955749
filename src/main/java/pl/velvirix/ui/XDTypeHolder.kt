package pl.velvirix.ui

import k3.PreviewParameterProvider

private class XDTypeHolder : PreviewParameterProvider<XDHelper.Type> {
    override val values: Sequence<XDHelper.Type> = XDHelper.Type.entries.asSequence()
}
