package app.player.controls;

/**
 * Captures showGestureArea's arguments so that it can run again later with a composer.
 */
public final class ContentWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;
    public final kotlin.jvm.functions.Function1 third;
    public final kotlin.jvm.functions.Function1 fourth;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ContentWrapper(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function1 third, kotlin.jvm.functions.Function1 fourth, androidx.compose.ui.Modifier modifier, int i) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // flags | 1 turns bit 0 on and leaves the other bits as they are, e.g. 4 becomes 5.
        PlayerControls.showGestureArea(this.first, this.second, this.third, this.fourth, this.modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
