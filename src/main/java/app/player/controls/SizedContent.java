package app.player.controls;

/**
 * Captures iconButton's arguments, sizes included, for a later call with a composer.
 */
public final class SizedContent implements q4.e_2 {
    public final f1.f_2 icon;
    public final String label;
    public final q4.a_2 onClick;
    public final float width;
    public final float height;
    public final int flags;
    public final int extraFlags;

    public SizedContent(f1.f_2 icon, String label, q4.a_2 onClick, float width, float height, int i, int extraFlags) {
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.flags = i;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only flags gets bit 0 set; extraFlags passes through unchanged, e.g. flags 2 becomes 3.
        PlayerControls.iconButton(this.icon, this.label, this.onClick, this.width, this.height, (g0.m_2) obj, g0.d_2.Q(this.flags | 1), this.extraFlags);
        return e4.p_2.a;
    }
}
