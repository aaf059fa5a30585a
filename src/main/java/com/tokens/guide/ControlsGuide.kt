/*
 * Size tokens for controls; MD is the only size here and maps to 40 dp.
 */
package com.tokens.guide

/** Control size tokens: the height in dp of a button of that size. */
enum class ControlsGuide(val heightDp: Int) {
    MD(40)
}
