/*
 * Holds the API client and credentials that fetchStreams hands to requestStreams. The api default
 * is ServiceFactory(3)'s result cast to SupabaseApi, and when the token property is unset the API
 * key doubles as the bearer token.
 */
package app.streams

import app.player.controls.ServiceFactory
import com.pi.rahul.data.model.LiveStream
import com.pi.rahul.data.remote.SupabaseApi

/** Where the streams come from: the backend's API and its keys, from the settings `supabase.apiKey` and `supabase.bearerToken`. */
class StreamsRepository(
    val api: SupabaseApi = ServiceFactory(3)() as SupabaseApi,
    val apiKey: String = System.getProperty("supabase.apiKey", ""),
    val bearerToken: String = System.getProperty("supabase.bearerToken", apiKey),
)

sealed interface StreamResult

/**
 * The list may be empty, and loadStreams turns that case into a retryable error.
 */
data class StreamsLoaded(val data: List<LiveStream>) : StreamResult

data class ErrorResult(val message: String, val isRecoverable: Boolean) : StreamResult
