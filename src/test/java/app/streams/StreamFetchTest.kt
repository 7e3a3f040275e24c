/*
 * Tests StreamsRepository.fetchStreams through a fake SupabaseApi whose answer lambda sees the two
 * headers and then either returns rows or throws. Each result is compared whole with StreamsLoaded
 * or ErrorResult; in these cases the ErrorResult boolean is false only for the 404.
 */
package app.streams

import com.pi.rahul.data.model.LiveStream
import com.pi.rahul.data.remote.SupabaseApi
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class StreamFetchTest {
    /**
     * runBlocking makes each fetch finish before its result is compared.
     */
    private fun fetch(answer: (String, String) -> List<LiveStream>): StreamResult = runBlocking {
        StreamsRepository(
            api = object : SupabaseApi {
                override suspend fun getLiveStreams(apiKey: String, authorization: String) = answer(apiKey, authorization)
            },
            apiKey = "key",
            bearerToken = "token",
        ).fetchStreams()
    }

    /**
     * A Retrofit HttpException with the given status code and an empty body.
     */
    private fun status(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun sendsTheKeysAndReturnsTheRows() {
        val row = LiveStream(1, "Blue Channel", "blue.png", "blue.m3u8")
        // The key goes out as given and the token gets a Bearer prefix. A wrong header makes check
        // throw IllegalStateException, which would come back as the generic error and fail the
        // equality.
        assertEquals(StreamsLoaded(listOf(row)), fetch { key, auth -> check(key == "key" && auth == "Bearer token"); listOf(row) })
    }

    @Test
    fun mapsEachFailureToItsMessage() {
        val cases = listOf(
            status(401) to ErrorResult("Unable to connect to service. Please try again.", true),
            status(403) to ErrorResult("Service temporarily unavailable. Please try again later.", true),
            status(404) to ErrorResult("No content available at this time.", false),
            status(429) to ErrorResult("Too many requests. Please wait a moment and try again.", true),
            status(502) to ErrorResult("Service is temporarily unavailable. Please try again.", true),
            status(504) to ErrorResult("Connection error. Please check your internet and try again.", true),
            UnknownHostException() to ErrorResult("No internet connection. Please check your network settings.", true),
            SocketTimeoutException() to ErrorResult("Connection timed out. Please check your internet and try again.", true),
            IOException() to ErrorResult("Network connection issue. Please try again.", true),
            IllegalStateException() to ErrorResult("Something went wrong. Please try again.", true),
        )
        for ((failure, expected) in cases) {
            // The failure's toString becomes the assertion message, which names the case that
            // failed.
            assertEquals(failure.toString(), expected, fetch { _, _ -> throw failure })
        }
    }
}
