/*
 * Drag callback that consumes each pointer change and sends the drag amount to the left or right
 * handler, depending on where across the tracked area width the pointer sits.
 */
package app.player.controls;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeekHandler implements Function2<Object, Object, Object> {
    public final Function1 onLeftDrag;
    public final Function1 onRightDrag;
    public final MutableIntState areaWidth;

    public SeekHandler(Function1 onLeftDrag, Function1 onRightDrag, MutableIntState areaWidth) {
        this.onLeftDrag = onLeftDrag;
        this.onRightDrag = onRightDrag;
        this.areaWidth = areaWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange pointerInputChange = (PointerInputChange) obj;
        Float amount = (Float) obj2;
        // Consuming marks the change as handled for other pointer input handlers.
        pointerInputChange.consume();
        // The width is halved with integer division, so for width 1001 the midpoint is 500 and an
        // x of exactly 500.0 goes right.
        float x = PlayerControls.positionX(pointerInputChange);
        // Pick the handler by which half of the area the pointer is in
        if (x < this.areaWidth.getIntValue() / 2) {
            this.onLeftDrag.invoke(amount);
        } else {
            this.onRightDrag.invoke(amount);
        }
        return kotlin.Unit.INSTANCE;
    }
}
