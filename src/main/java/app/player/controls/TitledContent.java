package app.player.controls;

public final class TitledContent implements q4.e_2 {
    public final String title;
    public final String subtitle;
    public final PlayerViewModel controller;
    public final q4.a_2 onClick;
    public final q4.a_2 onLongClick;

    /**
     * The trailing int is not stored.
     */
    public TitledContent(String title, String subtitle, PlayerViewModel playerViewModel, q4.a_2 onClick, q4.a_2 onLongClick, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.controller = playerViewModel;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // A fixed 1 goes through Q; no caller-supplied flags are kept.
        PlayerControls.playerScreen(this.title, this.subtitle, this.controller, this.onClick, this.onLongClick, (g0.m_2) obj, g0.d_2.Q(1));
        return e4.p_2.a;
    }
}
