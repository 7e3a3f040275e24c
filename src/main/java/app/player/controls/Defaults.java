/*
 * Holds one composable lambda around RetryButtonContent.INSTANCE, created once when the class is
 * first initialized.
 */
package app.player.controls;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class Defaults {
    public static final ComposableLambda defaultSpec = ComposableLambdaKt.composableLambdaInstance(839580282, false, RetryButtonContent.INSTANCE);
}
