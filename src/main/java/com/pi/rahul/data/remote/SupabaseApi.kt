/*
 * A Retrofit interface with one GET that returns every row of live_streams; each call passes the
 * key and the whole Authorization value.
 */
package com.pi.rahul.data.remote

import com.pi.rahul.data.model.LiveStream
import retrofit2.http.GET
import retrofit2.http.Header

/** The backend's REST API: the rows of the live-streams table. */
interface SupabaseApi {
    @GET("rest/v1/live_streams?select=*")
    suspend fun getLiveStreams(
        @Header("apikey") apiKey: String,
        @Header("Authorization") authorization: String,
    ): List<LiveStream>
}
