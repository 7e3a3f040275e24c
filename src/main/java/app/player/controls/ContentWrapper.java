package app.player.controls;

/**
 * Captures showGestureArea's arguments so that it can run again later with a composer.
 */
public final class ContentWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 onTap;
    public final kotlin.jvm.functions.Function0 onDoubleTap;
    public final kotlin.jvm.functions.Function1 onLeftDrag;
    public final kotlin.jvm.functions.Function1 onRightDrag;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ContentWrapper(kotlin.jvm.functions.Function0 onTap, kotlin.jvm.functions.Function0 onDoubleTap, kotlin.jvm.functions.Function1 onLeftDrag, kotlin.jvm.functions.Function1 onRightDrag, androidx.compose.ui.Modifier modifier, int flags) {
        this.onTap = onTap;
        this.onDoubleTap = onDoubleTap;
        this.onLeftDrag = onLeftDrag;
        this.onRightDrag = onRightDrag;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // flags | 1 turns bit 0 on and leaves the other bits as they are, e.g. 4 becomes 5.
        PlayerControls.showGestureArea(this.onTap, this.onDoubleTap, this.onLeftDrag, this.onRightDrag, this.modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
