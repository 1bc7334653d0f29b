/*
 * Prepares playback from the player queue, or leaves the screen when the queue is empty. The
 * current track comes from settings when one is saved, otherwise from the queue. That track is
 * then handed to the player engine, if one exists.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import siva.app.music7pro.app.activities.NoMediaFound;
import siva.app.music7pro.data.model.Music;

public final class PlayMusicAction extends Lambda implements Function0 {
    public PlayMusicAction(MainPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    public final MainPresenter presenter;

    public final void invoke_2() {
        if (PlayerManager.INSTANCE.getQueue().isEmpty()) {
            // With an empty queue, the no-media screen is launched and the current activity is
            // closed. Nothing in the else branch runs.
            NoMediaFound.Launcher.launch(MainPresenter.accessActivityView(this.presenter).getActivity());
            MainPresenter.accessActivityView(this.presenter).closeActivity();
        } else {
            Music music = AppResources.getSettings().getCurrentMusic();
            if (music == null)
                music = ListSorter.getLast(PlayerManager.INSTANCE.getQueue());

            PlayerManager.INSTANCE.setCurrentMusic(music);
            // This runs after setCurrentMusic, so the index is resolved against the newly chosen
            // track.
            PlayerManager.INSTANCE.resolveCurrentIndex();
            PlayerEngine engine = MainPresenter.accessMusicHelper(this.presenter).getEngine();
            // Without an engine, the track is still set as current, but nothing is queued.
            if (engine != null) {
                engine.queueNext(music);
            }
        }
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
