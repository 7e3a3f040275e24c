/*
 * Holds the home screen state in a StateFlow that starts at Loading. fetchStreams hands the work
 * to loadStreams, which writes _uiState from viewModelScope.
 */
package app.compose

import androidx.lifecycle.ViewModel
import app.streams.StreamsRepository
import app.streams.loadStreams
import com.pi.rahul.data.model.LiveStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

sealed interface HomeUiState {
    data object Loading : HomeUiState
    /**
     * canRetry decides whether ErrorMessage shows a Retry button.
     */
    data class Error(val message: String, val canRetry: Boolean) : HomeUiState
    data class Content(val data: List<LiveStream>) : HomeUiState
}

class HomeViewModel(val repository: StreamsRepository = StreamsRepository()) : ViewModel() {
    val _uiState = MutableStateFlow<HomeUiState>(HomeUiState.Loading)
    val uiState = _uiState.asStateFlow()

    fun fetchStreams() = loadStreams()
}
