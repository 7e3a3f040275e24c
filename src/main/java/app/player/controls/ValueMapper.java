package app.player.controls;

/**
 * Small mapping callbacks chosen by kind.
 */
public final class ValueMapper implements q4.c_2 {
    public final int kind;

    public ValueMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                // Unboxing throws on null input.
                num.intValue();
                return num;
            case 1:
                Float f = (Float) obj;
                f.getClass();
                int marker = PlayerControls.marker;
                return e4.p_2.a;
            case 2:
                // Returns true only for null input.
                return obj == null;
            default:
                i4.f_2 element = (i4.f_2) obj;
                // Gives null for elements that are not x4.p_2, so callers must handle null.
                return element instanceof x4.p_2 ? (x4.p_2) element : null;
        }
    }
}
