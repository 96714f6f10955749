/*
 * Checks that a box has no Login requirement; null requirements count as none.
 */
package app.shipping

import pl.velvirix.lib_repository.common.BoxRequirementId
import pl.velvirix.lib_service.model.Box

internal fun Box.hasNoLoginRequirement() =
    this.requirements.orEmpty().none { it.boxRequirementId == BoxRequirementId.Login.value }
