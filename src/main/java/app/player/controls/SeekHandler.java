package app.player.controls;

import g0.b1_2;
import g0.h1_2;

/**
 * Routes a drag amount to one of two handlers by pointer position.
 */
public final class SeekHandler implements q4.e_2 {
    public final q4.c_2 forward;
    public final q4.c_2 backward;
    public final b1_2 threshold;

    public SeekHandler(q4.c_2 forward, q4.c_2 backward, b1_2 threshold) {
        this.forward = forward;
        this.backward = backward;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l1.p_2 pointerInputChange = (l1.p_2) obj;
        Float amount = (Float) obj2;
        amount.getClass();
        pointerInputChange.a();
        float x = y0.c_2.d(pointerInputChange.c);
        int marker = PlayerControls.marker;
        // Pick the handler by which half of the area the pointer is in
        if (x < ((h1_2) this.threshold).g() / 2) {
            this.forward.invoke(amount);
        } else {
            this.backward.invoke(amount);
        }
        return e4.p_2.a;
    }
}
