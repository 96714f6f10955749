/*
 * Names the two environments the code can choose between: test and release.
 */
package pl.weldarex.masterpass.model.sdk

enum class MCWEnvironment {
    TEST,
    RELEASE
}
