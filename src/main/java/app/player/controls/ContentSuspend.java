package app.player.controls;

import g0.d1_2;

/**
 * Coroutine body that sets state to false when disabled and does nothing when enabled.
 */
public final class ContentSuspend extends k4.j_2 implements q4.e_2 {
    public final boolean enabled;
    public final d1_2 state;

    public ContentSuspend(boolean enabled, d1_2 state, i4.c_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final i4.c_2 create(Object obj, i4.c_2 continuation) {
        return new ContentSuspend(this.enabled, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and runs it directly, returning unit.
        ContentSuspend suspendLambda = (ContentSuspend) create((x4.t_2) obj, (i4.c_2) obj2);
        e4.p_2 unit = e4.p_2.a;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j4.a_2 coroutineSuspended = j4.a_2.COROUTINE_SUSPENDED;
        a.a_2.R(obj);
        // Never sets true, so enabling leaves whatever value the state already holds.
        if (!this.enabled) {
            int marker = PlayerControls.marker;
            Boolean bool = Boolean.FALSE;
            this.state.setValue(bool);
        }
        return e4.p_2.a;
    }
}
