/*
 * Supplies an RXSession to whoever holds this contract.
 */
package garteto.imagesession

import com.picsart.picore.x.RXSession

interface ImageSessionApi {
    fun rxSession(): RXSession
}
