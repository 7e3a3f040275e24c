/*
 * Fetches the stream list, passing the API key and the token prefixed with "Bearer ".
 */
package app.network

import com.pi.rahul.data.model.LiveStream
import com.pi.rahul.data.remote.SupabaseApi

suspend fun requestStreams(api: SupabaseApi, apiKey: String, bearerToken: String): List<LiveStream> =
    api.getLiveStreams(apiKey, "Bearer $bearerToken")
