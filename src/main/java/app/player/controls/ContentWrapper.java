/*
 * Replays one gesture-area call by passing the six captured values back to showGestureArea with
 * whatever composer invoke receives; the incoming changed argument is ignored.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures showGestureArea's arguments so that it can run again later with a composer.
 */
public final class ContentWrapper implements Function2<Object, Object, Object> {
    public final Function0 onTap;
    public final Function0 onDoubleTap;
    public final Function1 onLeftDrag;
    public final Function1 onRightDrag;
    public final Modifier modifier;
    /**
     * Changed-flag bits from the first call; invoke sets bit 0 on them before updateChangedFlags,
     * so flags 4 is sent in as 5.
     */
    public final int flags;

    public ContentWrapper(Function0 onTap, Function0 onDoubleTap, Function1 onLeftDrag, Function1 onRightDrag, Modifier modifier, int flags) {
        this.onTap = onTap;
        this.onDoubleTap = onDoubleTap;
        this.onLeftDrag = onLeftDrag;
        this.onRightDrag = onRightDrag;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Can run any number of times, and each run rebuilds the area from the same captured values.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        PlayerControls.showGestureArea(this.onTap, this.onDoubleTap, this.onLeftDrag, this.onRightDrag, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
