/*
 * Callback that reports the captured track to the player view as the new current track. It does
 * nothing when the presenter has no player view.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import siva.app.music7pro.data.model.Music;

public final class SelectMusicAction extends Lambda implements Function0 {
    public SelectMusicAction(MainPresenter presenter, Music music) {
        super(0);
        this.presenter = presenter;
        this.music = music;
    }

    public final Music music;
    public final MainPresenter presenter;

    public final void invoke_2() {
        PlayerView view = MainPresenter.accessPlayerView(this.presenter);
        if (view != null) {
            view.onTrackChanged(this.music);
        }

    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
