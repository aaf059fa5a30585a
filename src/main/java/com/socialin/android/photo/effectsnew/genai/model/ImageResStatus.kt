/*
 * Load state of one generated image, carried by each ImageResItem on the result page.
 */
package com.socialin.android.photo.effectsnew.genai.model

enum class ImageResStatus { IN_PROGRESS, DONE, ERROR }
