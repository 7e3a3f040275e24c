package app.player.controls;

import theme.Colors;

public final class LayoutContent implements q4.e_2 {
    public final float width;
    public final f1.f_2 icon;
    public final String label;

    public LayoutContent(float width, f1.f_2 icon, String label) {
        this.width = width;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g0.m_2 composer = (g0.m_2) obj;
        // Draws unless the low two bits equal 2 and the composer allows skipping, in which case it
        // skips.
        if ((((Number) obj2).intValue() & 3) != 2 || !((g0.q_2) composer).y()) {
            // The tint is always the shared icon tint, whatever the caller's state.
            long tint = Colors.iconTint;
            d0.t_2.b(this.icon, this.label, androidx.compose.foundation.layout.a_2.k(s0.j_2.a, this.width), tint, composer, 0);
        } else {
            ((g0.q_2) composer).M();
        }
        return e4.p_2.a;
    }
}
