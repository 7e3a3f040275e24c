package app.player.controls;

/**
 * Captures showStatus's arguments for a later call with a composer.
 */
public final class TextContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String text;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;

    public TextContent(String text, boolean enabled, kotlin.jvm.functions.Function0 onClick, int i) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of flags is set before they are passed on, e.g. 2 becomes 3.
        PlayerControls.showStatus(this.text, this.enabled, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
