package unnamed;

import siva.app.music7pro.R;
import siva.app.music7pro.mvvm.model.PlaylistName;

public final class CreatePlaylistAction extends LambdaBase implements NoArgFunction<UnitValue> {
        public final String inputText;

        public CreatePlaylistAction(String str) {
            super(0);
            this.inputText = str;
        }

        @Override
        public UnitValue invoke() {
            createPlaylist();
            return UnitValue.INSTANCE;
        }

    public final void createPlaylist() {
            String str = this.inputText;
            PlayerManager playerManager = PlayerManager.INSTANCE;

            long id = 0;
            // bit mask of the constructor arguments left at their defaults
            int defaultsMask = 57;

            PlaylistNameViewModel playlistNameViewModel = playerManager.getPlaylistNameViewModel();
            if (playlistNameViewModel != null) {
                PlaylistName playlistName = new PlaylistName(id, PlaylistKeys.INSTANCE.newKey(), str, false, null, 0L, defaultsMask, null);
                playlistNameViewModel.insertPlaylist(playlistName);
            }
            ToastHelper.INSTANCE.show(AppResources.getString(R.string.playlist_created));
        }
    }
