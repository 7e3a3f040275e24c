package app.player.controls;

public final class TitledContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String title;
    public final String subtitle;
    public final PlayerViewModel controller;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;

    /**
     * The trailing int is not stored.
     */
    public TitledContent(String title, String subtitle, PlayerViewModel playerViewModel, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, int i) {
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
        PlayerControls.showPlayerScreen(this.title, this.subtitle, this.controller, this.onClick, this.onLongClick, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
