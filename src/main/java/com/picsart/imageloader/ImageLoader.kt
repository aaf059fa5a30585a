/*
 * Parses the url into the view's image, passing null for a null url, and reports true only when
 * the url is non-empty.
 */
package com.picsart.imageloader

import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView

/** Loads url into the view; the callback learns whether there was anything to load. */
fun SimpleDraweeView.loadImage(url: String?, callback: (Boolean) -> Unit) {
    setImageURI(url?.let { Uri.parse(it) })
    callback(!url.isNullOrEmpty())
}
