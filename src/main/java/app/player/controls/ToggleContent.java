package app.player.controls;

public final class ToggleContent implements q4.e_2 {
    public final boolean enabled;
    public final boolean checked;
    public final q4.a_2 onClick;
    public final q4.a_2 onLongClick;
    public final q4.a_2 icon;

    /**
     * The trailing int is not stored.
     */
    public ToggleContent(boolean enabled, boolean checked, q4.a_2 onClick, q4.a_2 onLongClick, q4.a_2 icon, int i) {
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The constant 49 always goes through Q, whatever flags the caller had.
        PlayerControls.controlBar(this.enabled, this.checked, this.onClick, this.onLongClick, this.icon, (g0.m_2) obj, g0.d_2.Q(49));
        return e4.p_2.a;
    }
}
