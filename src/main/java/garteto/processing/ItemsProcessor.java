/*
 * Processes a list with ProjectInfo; the Continuation parameter and Object return match Kotlin
 * suspend functions.
 */
package garteto.processing;

import java.util.List;

import kotlin.coroutines.Continuation;
import garteto.social.ProjectInfo;

import org.jetbrains.annotations.NotNull;

public interface ItemsProcessor {
    Object process(@NotNull List list, @NotNull ProjectInfo projectInfo, @NotNull Continuation continuation);
}
