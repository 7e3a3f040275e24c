package app.player.controls;

import androidx.compose.runtime.MutableIntState;

/**
 * Routes a drag amount to one of two handlers by pointer position.
 */
public final class SeekHandler implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 forward;
    public final kotlin.jvm.functions.Function1 backward;
    public final MutableIntState threshold;

    public SeekHandler(kotlin.jvm.functions.Function1 forward, kotlin.jvm.functions.Function1 backward, MutableIntState threshold) {
        this.forward = forward;
        this.backward = backward;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.input.pointer.PointerInputChange pointerInputChange = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
        Float amount = (Float) obj2;
        amount.getClass();
        pointerInputChange.consume();
        float x = PlayerControls.positionX(pointerInputChange);
        // Pick the handler by which half of the area the pointer is in
        if (x < this.threshold.getIntValue() / 2) {
            this.forward.invoke(amount);
        } else {
            this.backward.invoke(amount);
        }
        return kotlin.Unit.INSTANCE;
    }
}
