/*
 * Immutable holder for a single enabled flag, with equality, hash and string form all derived from
 * that flag alone.
 */
package garteto.copilot;

import org.jetbrains.annotations.NotNull;

public final class CopilotSettings {
    public final boolean enabled;

    public CopilotSettings(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CopilotSettings)) {
            return false;
        }
        return this.enabled == ((CopilotSettings) other).enabled;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal
        // settings hash alike.
        return this.enabled ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        return "EditorCopilotSettings(enabled=" + this.enabled + ")";
    }
}
