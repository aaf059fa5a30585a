/*
 * Tool modes a beautify screen switches between: brush or eraser.
 */
package com.beautify.studio.impl.common.component.drawerBar

enum class ToolMode { BRUSH, ERASER }
