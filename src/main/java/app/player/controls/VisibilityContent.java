package app.player.controls;

/**
 * Holds controlsOverlay's arguments so that it can run again with a new composer.
 */
public final class VisibilityContent implements q4.e_2 {
    public final s0.m_2 modifier;
    public final PlayerViewModel controller;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;

    public VisibilityContent(s0.m_2 modifier, PlayerViewModel playerViewModel, boolean enabled, boolean visible, int i) {
        this.modifier = modifier;
        this.controller = playerViewModel;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // flags | 1 turns bit 0 on and leaves the other bits as they are, e.g. 6 becomes 7.
        PlayerControls.controlsOverlay(this.modifier, this.controller, this.enabled, this.visible, (g0.m_2) obj, g0.d_2.Q(this.flags | 1));
        return e4.p_2.a;
    }
}
