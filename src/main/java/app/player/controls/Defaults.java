package app.player.controls;

public abstract class Defaults {
    /**
     * Built once at class load and shared by every user of the default.
     */
    public static final o0.b_2 defaultSpec = new o0.b_2(839580282, RetryButtonContent.INSTANCE, false);
}
