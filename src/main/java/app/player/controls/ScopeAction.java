/*
 * Adapts a no-argument action to a one-argument callback fed an Offset, such as a tap position,
 * and ignores that position.
 */
package app.player.controls;

import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopeAction implements Function1<Object, Object> {
    public final int kind;
    public final Function0 action;

    public ScopeAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast still requires an Offset argument even though it is unused.
        Offset offset = (Offset) obj;
        // Both branches run the action exactly once and return Unit, so the kind value does not
        // change behavior.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
