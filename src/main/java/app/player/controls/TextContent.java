package app.player.controls;

/**
 * Captures textButton's arguments for a later call with a composer.
 */
public final class TextContent implements q4.e_2 {
    public final String text;
    public final boolean enabled;
    public final q4.a_2 onClick;
    public final int flags;

    public TextContent(String text, boolean enabled, q4.a_2 onClick, int i) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g0.m_2 composer = (g0.m_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of flags is set before they are passed on, e.g. 2 becomes 3.
        PlayerControls.textButton(this.text, this.enabled, this.onClick, composer, g0.d_2.Q(this.flags | 1));
        return e4.p_2.a;
    }
}
