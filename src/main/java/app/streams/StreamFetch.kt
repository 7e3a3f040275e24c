/*
 * Connects the repository to the home screen's state. fetchStreams calls requestStreams on the IO
 * dispatcher and turns the response, or any exception it throws, into a StreamResult. loadStreams,
 * called by HomeViewModel.fetchStreams, launches in viewModelScope, sets Loading, waits for that
 * result and writes Content or Error into _uiState, where HomeScreen collects it.
 */
package app.streams

import androidx.lifecycle.viewModelScope
import app.compose.HomeUiState
import app.compose.HomeViewModel
import app.network.requestStreams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Loads the stream list on the IO dispatcher.
 *
 * Every failure becomes an [ErrorResult] with a user-facing message.
 * Only a 404 is reported as not recoverable.
 */
suspend fun StreamsRepository.fetchStreams(): StreamResult = withContext(Dispatchers.IO) {
    // The try is the last expression of the withContext block, so whichever branch completes, the
    // success or a catch, becomes the returned value.
    try {
        val streams = requestStreams(api, apiKey, bearerToken)
        StreamsLoaded(streams)
    } catch (e: HttpException) {
        when (e.code()) {
            // Authorisation and permission failures are still treated as passing, so the screen
            // keeps offering Retry.
            401 -> ErrorResult("Unable to connect to service. Please try again.", isRecoverable = true)
            403 -> ErrorResult("Service temporarily unavailable. Please try again later.", isRecoverable = true)
            // Only this code marks the error as not recoverable.
            404 -> ErrorResult("No content available at this time.", isRecoverable = false)
            429 -> ErrorResult("Too many requests. Please wait a moment and try again.", isRecoverable = true)
            // Other 5xx codes, such as 504, fall to the generic connection message below.
            500, 502, 503 -> ErrorResult("Service is temporarily unavailable. Please try again.", isRecoverable = true)
            else -> ErrorResult("Connection error. Please check your internet and try again.", isRecoverable = true)
        }
    } catch (e: UnknownHostException) {
        // This catch must stay above the IOException one, because UnknownHostException is a
        // subclass of it and would otherwise never be reached.
        ErrorResult("No internet connection. Please check your network settings.", isRecoverable = true)
    } catch (e: SocketTimeoutException) {
        // SocketTimeoutException also extends IOException, so it too has to come first.
        ErrorResult("Connection timed out. Please check your internet and try again.", isRecoverable = true)
    } catch (e: IOException) {
        // Any other IOException gets the general network message.
        ErrorResult("Network connection issue. Please try again.", isRecoverable = true)
    } catch (e: Exception) {
        ErrorResult("Something went wrong. Please try again.", isRecoverable = true)
    }
}

/**
 * Shows the loading state, then either the fetched streams or an error.
 * An empty list is shown as a recoverable error.
 */
fun HomeViewModel.loadStreams() {
    // The work runs in viewModelScope, so the caller returns at once, and the load is cancelled
    // only when the ViewModel is cleared, not when the screen pauses.
    viewModelScope.launch {
        // Set before the suspending fetch so loading shows while the request runs on IO.
        _uiState.value = HomeUiState.Loading
        when (val result = repository.fetchStreams()) {
            is StreamsLoaded -> {
                val streams = result.data
                // An empty list is a successful response but is still shown as a retryable error.
                val state: HomeUiState = if (streams.isEmpty()) {
                    HomeUiState.Error("No live streams available right now.", true)
                } else {
                    HomeUiState.Content(streams)
                }
                _uiState.value = state
            }
            is ErrorResult -> _uiState.value = HomeUiState.Error(result.message, result.isRecoverable)
        }
    }
}
