/*
 * Loads a challenge list with one GET to the caller's URL; the response's items defaults to null,
 * so callers must check it.
 */
package garteto.presenter

import com.picsart.studio.apiv3.model.Challenge
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** The back end's challenge lists; the URL may be relative to the base URL or absolute. */
interface ChallengesApi {
    @GET
    fun challenges(@Url url: String): Call<ChallengesResponse>
}

class ChallengesResponse {
    @JvmField
    var items: List<Challenge>? = null
}
