/*
 * No-argument callback that does nothing; the preview passes it as onResume.
 */
package pl.velvirix.feature.profile.informations

internal object ResumeNoOp : () -> Unit {
    override fun invoke() {}
}
