package app.player.controls;

public abstract class Defaults {
    /**
     * Built once at class load and shared by every user of the default.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda defaultSpec = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(839580282, false, RetryButtonContent.INSTANCE);
}
