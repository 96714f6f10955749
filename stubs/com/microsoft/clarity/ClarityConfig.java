/*
 * Stand-in for com.microsoft.clarity.ClarityConfig (Microsoft Clarity session-replay SDK, not
 * served by Maven Central): the Clarity project a session would be reported to.
 */
package com.microsoft.clarity;

public final class ClarityConfig {

    private final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
