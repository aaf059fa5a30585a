/*
 * Drawer kinds; SQUARE_OVAL_ERASER is the only value.
 */
package com.beautify.studio.impl.common.drawers

enum class DrawerType { SQUARE_OVAL_ERASER }
