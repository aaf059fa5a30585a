package com.picsart.studio.editor.tool.text2image.entryPage

/** Whether the screen's controls take input. */
enum class ScreenLock { ENABLE_ALL_LOCK, DISABLE_ALL_LOCK }
