/*
 * A zero-argument callback that creates a playlist with the captured name: invoking it builds a
 * PlaylistName with a fresh id from PlaylistIdGenerator and the current date and time, inserts it
 * through the shared view model when one exists, and then shows a confirmation toast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import siva.app.music7pro.R;
import siva.app.music7pro.mvvm.model.PlaylistName;

public final class CreatePlaylistAction extends Lambda<Unit> implements Function0<Unit> {
        public final String inputText;

        public CreatePlaylistAction(String str) {
            super(0);
            this.inputText = str;
        }

        @Override
        public Unit invoke() {
            createPlaylist();
            return Unit.INSTANCE;
        }

    public final void createPlaylist() {
            String str = this.inputText;
            PlayerManager playerManager = PlayerManager.INSTANCE;

            long id = 0;

            PlaylistNameViewModel playlistNameViewModel = playerManager.getPlaylistNameViewModel();
            // With no view model set, nothing is inserted, but the confirmation toast below still
            // shows.
            if (playlistNameViewModel != null) {
                PlaylistName playlistName = new PlaylistName(id, PlaylistIdGenerator.nextId(), str, false, DateTimeUtil.getLocalDateTime(), DateTimeUtil.getCurrentTimeInMilliseconds());
                playlistNameViewModel.insertPlaylist(playlistName);
            }
            ToastHelper.INSTANCE.show(AppResources.getString(R.string.playlist_created));
        }
    }
