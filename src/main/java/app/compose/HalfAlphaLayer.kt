package app.compose

import androidx.compose.ui.graphics.GraphicsLayerScope

/** graphicsLayer block that draws its content at half opacity. */
internal class HalfAlphaLayer : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // The alpha applies to the whole layer, children included.
        graphicsLayerScope.alpha = 0.5f
    }

    /**
     * Stateless, so one shared instance serves every layer.
     */
    companion object {
        val instance = HalfAlphaLayer()
    }
}
