package app.player.controls;

import androidx.compose.runtime.MutableIntState;

/**
 * Routes a drag amount to one of two handlers by pointer position.
 */
public final class SeekHandler implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 onLeftDrag;
    public final kotlin.jvm.functions.Function1 onRightDrag;
    public final MutableIntState areaWidth;

    public SeekHandler(kotlin.jvm.functions.Function1 onLeftDrag, kotlin.jvm.functions.Function1 onRightDrag, MutableIntState areaWidth) {
        this.onLeftDrag = onLeftDrag;
        this.onRightDrag = onRightDrag;
        this.areaWidth = areaWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.input.pointer.PointerInputChange pointerInputChange = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
        Float amount = (Float) obj2;
        amount.getClass();
        pointerInputChange.consume();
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
