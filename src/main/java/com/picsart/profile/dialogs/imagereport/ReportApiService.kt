/*
 * Declares the Retrofit call that posts one report as a form-encoded body. The reason key goes
 * into the URL path, each map entry becomes one form field, and the reply is parsed into
 * ReportResponse.
 */
package com.picsart.profile.dialogs.imagereport

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/** The back end's report endpoint: one report per call, its reason key in the path. */
interface ReportApiService {
    @FormUrlEncoded
    @POST("reports/{key}")
    suspend fun report(@Path("key") key: String, @FieldMap fields: Map<String, String>): ReportResponse
}

/** The back end's answer: its status and the report's id. */
data class ReportResponse(val status: String?, val id: String?)
