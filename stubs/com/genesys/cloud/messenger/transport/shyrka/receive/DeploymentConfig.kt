/*
 * Stand-in for com.genesys.cloud.messenger.transport.shyrka.receive.DeploymentConfig (Genesys Cloud
 * Messenger Transport SDK, not served by Maven Central): the messenger deployment's settings, of
 * which the app reads the file upload limits.
 */
package com.genesys.cloud.messenger.transport.shyrka.receive

data class DeploymentConfig(
    val id: String,
    val messenger: Messenger,
) {
    data class Messenger(
        val enabled: Boolean,
        val fileUpload: FileUpload,
    )

    data class FileUpload(
        val modes: List<Mode>,
    )

    data class Mode(
        val fileTypes: List<String>,
        val maxFileSizeKB: Long,
    )
}
