package app.player.controls;

/**
 * Ignores its argument and runs the wrapped action; both kinds behave alike.
 */
public final class ScopeAction implements q4.c_2 {
    public final int kind;
    public final q4.a_2 action;

    public ScopeAction(q4.a_2 action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast still requires a y0.c_2 argument even though it is unused.
        y0.c_2 scope = (y0.c_2) obj;
        switch (i) {
            case 0:
                this.action.invoke();
                return e4.p_2.a;
            default:
                this.action.invoke();
                return e4.p_2.a;
        }
    }
}
