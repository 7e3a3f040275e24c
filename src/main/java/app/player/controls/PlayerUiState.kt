package app.player.controls

/**
 * Updated only through copy(). StateFlow drops a copy that is equal to the current value.
 */
data class PlayerUiState(
    val playerState: PlayerState,
    val errorMessage: String?,
    val isLocked: Boolean,
    val isInPip: Boolean,
    val showControls: Boolean,
    val statusMessage: String?,
    val isValidStream: Boolean,
)

/** Where playback stands; LOADING is the "Connecting..." state before the first buffering. */
enum class PlayerState { LOADING, BUFFERING, READY, ERROR, IDLE }
