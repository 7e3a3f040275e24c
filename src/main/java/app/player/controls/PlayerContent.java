/*
 * Composable bodies for the player screen, picked by kind. Kind 0 reads the activity's view model,
 * remembers two activity callbacks and hands them with the title and subtitle to showPlayerScreen.
 * Any other kind wraps a new kind-0 instance with the same title, subtitle and activity in
 * AppTheme, so the themed entry point nests the screen body.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ThemeKt;
import com.pi.rahul.ui.player.PlayerActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerContent implements Function2<Object, Object, Object> {
    /**
     * 0 draws the screen itself; every other value draws the themed wrapper.
     */
    public final int kind;
    public final String title;
    public final String subtitle;
    public final PlayerActivity activity;

    public PlayerContent(String title, String subtitle, PlayerActivity activity, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // Read again on each run that is not skipped.
                PlayerViewModel viewModel = activity.getViewModel();
                // startReplaceGroup opens a keyed group and endReplaceGroup closes it, so the two calls must stay paired
                // around each remembered callback.
                composer.startReplaceGroup(1471013840);
                boolean changed = composer.changed(activity);
                Object value = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // A new ActivityActions is built only when activity differs from the last
                // composition or the slot is empty, as on first composition; otherwise the
                // remembered instance is reused, so showPlayerScreen sees the same callback
                // object.
                if (changed || value == empty) {
                    value = new ActivityActions(activity, 0);
                    composer.updateRememberedValue(value);
                }
                Function0 onPip = (Function0) value;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1471015402);
                boolean changed2 = composer.changed(activity);
                Object value2 = composer.rememberedValue();
                // Same rule for the second slot, so a changed activity rebuilds both callbacks.
                if (changed2 || value2 == empty) {
                    value2 = new ActivityActions(activity, 1);
                    composer.updateRememberedValue(value2);
                }
                Function0 onFinish = (Function0) value2;
                composer.endReplaceGroup();
                // Changed flags 0 tell showPlayerScreen nothing about which arguments are
                // unchanged.
                PlayerControls.showPlayerScreen(this.title, this.subtitle, viewModel, onPip, onFinish, composer, 0);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return unit;
                    }
                }
                // rememberComposableLambda stores the lambda in the composition under its key, so
                // recompositions reuse the stored instance rather than allocating a fresh wrapper.
                ThemeKt.AppTheme(ComposableLambdaKt.rememberComposableLambda(-1630833134, true, new PlayerContent(this.title, this.subtitle, activity, 0), composer2, 54), composer2, 6);
                return unit;
        }
    }
}
