package com.picsart.chooser

import com.picsart.chooser.media.MediaChooserConfig

/**
 * Everything the chooser screen is opened with.
 */
class ChooserOpenConfig(
    @JvmField val configType: ConfigType,
    @JvmField val showMixedContent: Boolean,
    @JvmField val gridCollage: Boolean,
    @JvmField val maxSelection: Int,
    @JvmField val showCamera: Boolean,
    @JvmField val multiSelect: Boolean,
    @JvmField val showTabs: Boolean,
    @JvmField val selectedTab: ChooserTabType,
    @JvmField val mediaConfig: MediaChooserConfig,
    @JvmField val fullScreen: Boolean,
    @JvmField val showSearch: Boolean,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val searchQuery: String?,
    @JvmField val darkMode: Boolean
)
