package app.player.controls;

import com.pi.rahul.ui.player.PlayerActivity;

import g0.w0_2;
import theme.Theme;

/**
 * Composable body: kind 0 draws the player screen, and any other kind wraps a kind-0 instance in
 * the app theme.
 */
public final class PlayerContent implements q4.e_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final PlayerActivity activity;

    public PlayerContent(String title, String subtitle, PlayerActivity playerActivity, int i) {
        this.kind = i;
        this.title = title;
        this.subtitle = subtitle;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        e4.p_2 unit = e4.p_2.a;
        PlayerActivity playerActivity = this.activity;
        switch (i) {
            case 0:
                g0.m_2 composer = (g0.m_2) obj;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 3) == 2) {
                    g0.q_2 impl = (g0.q_2) composer;
                    if (impl.y()) {
                        impl.M();
                        return unit;
                    }
                }
                int flags = PlayerActivity.INITIAL_FLAGS;
                PlayerViewModel viewModel = playerActivity.getViewModel();
                g0.q_2 impl2 = (g0.q_2) composer;
                // R opens a keyed group and p(false) closes it, so the two calls must stay paired
                // around each remembered callback.
                impl2.R(1471013840);
                boolean changed = impl2.h(playerActivity);
                Object value = impl2.H();
                w0_2 remember = g0.l_2.a;
                // The callback is rebuilt only when the activity changed or nothing was stored
                // yet, so recompositions reuse one instance.
                if (changed || value == remember) {
                    value = new PipActions(playerActivity, 0);
                    impl2.b0(value);
                }
                q4.a_2 onPip = (q4.a_2) value;
                impl2.p(false);
                impl2.R(1471015402);
                boolean changed2 = impl2.h(playerActivity);
                Object value2 = impl2.H();
                // The same rule applies to the finish callback, which uses its own group key.
                if (changed2 || value2 == remember) {
                    value2 = new PipActions(playerActivity, 1);
                    impl2.b0(value2);
                }
                q4.a_2 onFinish = (q4.a_2) value2;
                impl2.p(false);
                PlayerControls.playerScreen(this.title, this.subtitle, viewModel, onPip, onFinish, impl2, 0);
                return unit;
            default:
                g0.m_2 composer2 = (g0.m_2) obj;
                // The same skip rule as in the kind-0 branch.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    g0.q_2 impl3 = (g0.q_2) composer2;
                    if (impl3.y()) {
                        impl3.M();
                        return unit;
                    }
                }
                // A fresh kind-0 instance is wrapped so that the theme surrounds the player
                // screen.
                Theme.appTheme(o0.c_2.b(-1630833134, new PlayerContent(this.title, this.subtitle, playerActivity, 0), composer2), composer2, 6);
                return unit;
        }
    }
}
