package app.player.controls;

/**
 * Captures gestureArea's arguments so that it can run again later with a composer.
 */
public final class ContentWrapper implements q4.e_2 {
    public final q4.a_2 first;
    public final q4.a_2 second;
    public final q4.c_2 third;
    public final q4.c_2 fourth;
    public final s0.m_2 modifier;
    public final int flags;

    public ContentWrapper(q4.a_2 first, q4.a_2 second, q4.c_2 third, q4.c_2 fourth, s0.m_2 modifier, int i) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // flags | 1 turns bit 0 on and leaves the other bits as they are, e.g. 4 becomes 5.
        PlayerControls.gestureArea(this.first, this.second, this.third, this.fourth, this.modifier, (g0.m_2) obj, g0.d_2.Q(this.flags | 1));
        return e4.p_2.a;
    }
}
