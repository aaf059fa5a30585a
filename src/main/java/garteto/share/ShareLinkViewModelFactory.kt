/*
 * Turns a share request into a LiveData of its link; the link is posted, so observers get it on a
 * later main-thread pass.
 */
package garteto.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Makes share links. Each request gets its own LiveData that receives the link once it is ready,
 * never in the creating call.
 */
open class ShareLinkViewModelFactory {
    open fun create(request: ShareLinkRequest): LiveData<String> {
        val link = MutableLiveData<String>()
        link.postValue(request.deepLink)
        return link
    }
}
