package app.player.controls;

public final class IconContent implements q4.e_2 {
    public final f1.f_2 icon;
    public final int flags;

    /**
     * The trailing int is not stored.
     */
    public IconContent(f1.f_2 icon, int flags, int i) {
        this.icon = icon;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // A fixed 1 goes through Q, so no caller-supplied bits are kept.
        PlayerControls.indicator(this.icon, this.flags, (g0.m_2) obj, g0.d_2.Q(1));
        return e4.p_2.a;
    }
}
