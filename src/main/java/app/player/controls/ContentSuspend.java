/*
 * Coroutine body that, once started, sets a shared MutableState to false when the captured enabled
 * flag is off and otherwise leaves it alone. create copies the captured values onto a new
 * continuation, and invoke builds such a copy and runs it at once; the body never suspends.
 */
package app.player.controls;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContentSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final MutableState state;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public ContentSuspend(boolean enabled, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ContentSuspend(this.enabled, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ContentSuspend suspendLambda = (ContentSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        if (!this.enabled) {
            this.state.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
