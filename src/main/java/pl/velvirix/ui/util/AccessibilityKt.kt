package pl.velvirix.ui.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * Sets the content description and role that are given; with neither, the modifier is unchanged.
 */
fun Modifier.accessibility(label: String?, role: Role?): Modifier =
    if (label == null && role == null) {
        this
    } else {
        semantics {
            if (label != null) contentDescription = label
            if (role != null) this.role = role
        }
    }
