package app.player.controls;

import com.pi.rahul.ui.player.PlayerActivity;

import app.theme.ThemeKt;

/**
 * Composable body: kind 0 draws the player screen, and any other kind wraps a kind-0 instance in
 * the app theme.
 */
public final class PlayerContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PlayerActivity playerActivity = this.activity;
        switch (i) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer impl = composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                PlayerViewModel viewModel = playerActivity.getViewModel();
                androidx.compose.runtime.Composer impl2 = composer;
                // startReplaceGroup opens a keyed group and endReplaceGroup closes it, so the two calls must stay paired
                // around each remembered callback.
                impl2.startReplaceGroup(1471013840);
                boolean changed = impl2.changed(playerActivity);
                Object value = impl2.rememberedValue();
                Object remember = androidx.compose.runtime.Composer.Companion.getEmpty();
                // The callback is rebuilt only when the activity changed or nothing was stored
                // yet, so recompositions reuse one instance.
                if (changed || value == remember) {
                    value = new PipActions(playerActivity, 0);
                    impl2.updateRememberedValue(value);
                }
                kotlin.jvm.functions.Function0 onPip = (kotlin.jvm.functions.Function0) value;
                impl2.endReplaceGroup();
                impl2.startReplaceGroup(1471015402);
                boolean changed2 = impl2.changed(playerActivity);
                Object value2 = impl2.rememberedValue();
                // The same rule applies to the finish callback, which uses its own group key.
                if (changed2 || value2 == remember) {
                    value2 = new PipActions(playerActivity, 1);
                    impl2.updateRememberedValue(value2);
                }
                kotlin.jvm.functions.Function0 onFinish = (kotlin.jvm.functions.Function0) value2;
                impl2.endReplaceGroup();
                PlayerControls.showPlayerScreen(this.title, this.subtitle, viewModel, onPip, onFinish, impl2, 0);
                return unit;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // The same skip rule as in the kind-0 branch.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer impl3 = composer2;
                    if (impl3.getSkipping()) {
                        impl3.skipToGroupEnd();
                        return unit;
                    }
                }
                // A fresh kind-0 instance is wrapped so that the theme surrounds the player
                // screen.
                ThemeKt.AppTheme(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1630833134, true, new PlayerContent(this.title, this.subtitle, playerActivity, 0), composer2, 54), composer2, 6);
                return unit;
        }
    }
}
