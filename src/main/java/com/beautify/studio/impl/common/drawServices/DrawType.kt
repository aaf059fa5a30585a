/*
 * Shapes passed to onDrawTypeChanged: freehand, square or oval.
 */
package com.beautify.studio.impl.common.drawServices

enum class DrawType { FREE, SQUARE, OVAL }
