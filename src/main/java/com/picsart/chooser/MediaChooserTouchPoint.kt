/*
 * Places the chooser can be opened from; only CHALLENGE_ADD_PHOTO is defined.
 */
package com.picsart.chooser

enum class MediaChooserTouchPoint { CHALLENGE_ADD_PHOTO }
