/*
 * One-argument mapper whose kind picks one of four conversions.
 */
package app.player.controls;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ValueMapper implements Function1<Object, Object> {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 returns the Integer unchanged, kind 1 returns Unit after the Float cast, kind 2
        // returns true only for null, and any other kind keeps a dispatcher element; a null or
        // mistyped value in kinds 0 and 1 throws.
        switch (this.kind) {
            case 0:
                Integer num = (Integer) value;
                num.intValue();
                return num;
            case 1:
                Float f = (Float) value;
                f.getClass();
                return kotlin.Unit.INSTANCE;
            case 2:
                return value == null;
            default:
                CoroutineContext.Element element = (CoroutineContext.Element) value;
                // Gives null for elements that are not a CoroutineDispatcher, so callers must handle null.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
        }
    }
}
