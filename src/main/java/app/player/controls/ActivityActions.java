/*
 * Implements a no-argument Kotlin function whose kind field picks one action on the player
 * activity: 0 enters picture-in-picture, 1 finishes the activity, 2 requests portrait, and any
 * other kind requests sensor landscape. ControlsOverlayContent uses kinds 2 and 3 for the
 * full-screen button.
 */
package app.player.controls;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.pm.ActivityInfo;
import android.util.Rational;
import com.pi.rahul.ui.player.PlayerActivity;
import kotlin.jvm.functions.Function0;

/**
 * One callback type for several player actions; kind picks which one runs.
 */
public final class ActivityActions implements Function0<Object> {
    /**
     * Both fields are final, so an instance always runs the same action on the same activity.
     */
    public final int kind;
    public final PlayerActivity activity;

    public ActivityActions(PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every branch returns kotlin.Unit, the value a Kotlin () -> Unit call yields.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Activity playerActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Requests a fixed 16:9 picture-in-picture window whatever the video's own shape.
                playerActivity.enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(16, 9)).build());
                return unit;
            case 1:
                playerActivity.finish();
                return unit;
            case 2:
                if (playerActivity != null)
                    playerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return unit;
            // Any kind other than 0 to 2 ends here and asks for sensor landscape.
            default:
                if (playerActivity != null)
                    playerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                return unit;
        }
    }
}
