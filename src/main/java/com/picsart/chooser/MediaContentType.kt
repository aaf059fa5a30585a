/*
 * Content types the chooser offers; PHOTO is the only one.
 */
package com.picsart.chooser

enum class MediaContentType { PHOTO }
