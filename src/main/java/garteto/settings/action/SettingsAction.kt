package garteto.settings.action

import com.picsart.nux.impl.domain.entity.VideoResolution

/** What a settings row asks for. */
sealed interface SettingsAction

/** A resolution option was tapped. */
data class ResolutionAction(val resolution: VideoResolution) : SettingsAction

/** The seek bar was dragged to progress (never below the model's minimum). */
data class SeekProgressAction(val progress: Int) : SettingsAction

/** The seek bar was released. */
object SeekStopAction : SettingsAction
