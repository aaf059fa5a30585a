// Stands in for an obfuscated listener class of the Sentry Android SDK; here it is the brush tool's stroke-progress callback.
package io.sentry.android.core;

public interface s {
    /** Called with true while a stroke is being drawn and false when it ends. */
    void h(boolean inProgress);
}
