/*
 * Supplies the content of the playlist picker dialog and handles its clicks. createView inflates
 * the layout; bindView binds the view it is given, wires the close button and the create-playlist
 * text, and calls populateViews to fill the list with playlist names and set the row and
 * add-button handlers. Tapping a row dismisses the dialog and hands AsyncLoader a lookup that
 * checks whether the song is already in that playlist plus a handler that inserts it or reports
 * it. The add button opens a name-entry sheet whose text is checked against existing names before
 * a playlist is created.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import siva.app.music7pro.R;
import siva.app.music7pro.data.model.Music;
import siva.app.music7pro.mvvm.model.PlaylistName;
import siva.app.music7pro.mvvm.model.PlaylistSong;
import siva.app.music7pro.ui.views.Img;

public final class PlaylistDialogListener implements FullScreenDialog.DialogContentCallback {
    public final Context context;
    public final Music music;
    /**
     * Kept so the row and add-button handlers can dismiss its dialog and reach its fragment
     * manager.
     */
    public final PlaylistDialog playlistDialog;
    /**
     * Null until bindView runs, which is why every handler checks it before touching a view.
     */
    public PlaylistDialogBinding binding;

    public PlaylistDialogListener(Context context, PlaylistDialog playlistDialog,
                                  Music music) {
        this.context = context;
        this.playlistDialog = playlistDialog;
        this.music = music;
    }

    @Override
    public ConstraintLayout createView() {
        // Inflated with no parent and without attaching, so the root comes back unattached.
        ConstraintLayout constraintLayout = PlaylistDialogBinding.inflate(LayoutInflater.from(context), null, false).getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "inflate(LayoutInflater.f\u2026ntext), null, false).root");
        return constraintLayout;
    }

    @Override
    public void bindView(View view, FullScreenDialog dialogFragFullScreen) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(dialogFragFullScreen, "dialogFragFullScreen");
        // The binding is stored so the later click handlers can reach the list and the add button.
        binding = PlaylistDialogBinding.bind(view);
        if (binding != null) {
            Img closeButton = binding.closeButton;
            if (closeButton != null) {
                closeButton.setOnClickListener(v -> onCloseClicked(dialogFragFullScreen, v));
            }
        }
        // Must run after binding is set, because populateViews reads the list view and the add
        // button from it.
        populateViews();
        if (binding != null) {
            TextView textView = binding.createPlaylistText;
            if (textView != null) {
                // Tapping the create-playlist text simulates a tap on the add button, so both open
                // the same name-entry sheet.
                textView.setOnClickListener(v -> onAddClicked(this, v));
            }
        }
    }

    public final PlaylistDialogBinding getBinding() {
        return binding;
    }

    public static final void onCloseClicked(FullScreenDialog dialogFragFullScreen, View v) {
        Intrinsics.checkNotNullParameter(dialogFragFullScreen, "$dialogFragFullScreen");
        // Allowing state loss keeps the dismiss from throwing if the host has already saved its
        // state.
        dialogFragFullScreen.dismissAllowingStateLoss();
    }

    public static final void onAddClicked(PlaylistDialogListener this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PlaylistDialogBinding playlistDialogBinding = this$0.getBinding();
        if (playlistDialogBinding != null) {
            Img img = playlistDialogBinding.addButton;
            if (img != null) {
                // callOnClick runs whatever listener populateViews set on the add button; with no
                // listener nothing happens.
                img.callOnClick();
            }
        }
    }

    /**
     * Two lists are built from the player manager: names feeds the adapter and the duplicate check
     * in the create sheet, while playlistNames is indexed by the tapped row position, so both must
     * keep the same order for a tap to pick the playlist whose name was shown.
     */
    public final void populateViews() {
        Iterable<PlaylistName> playlists = PlayerManager.INSTANCE.getPlaylistNames();
        List<String> names = new ArrayList<>();
        // Copies just the display names, e.g. playlists Rock and Chill give names [Rock, Chill].
        for (PlaylistName name : playlists) {
            names.add(name.getName());
        }
        List<PlaylistName> playlistNames = PlayerManager.INSTANCE.getPlaylistNames();
        ListView listView;
        PlaylistDialogBinding playlistDialogBinding = binding;
        if (playlistDialogBinding == null) {
            listView = null;
        } else {
            listView = playlistDialogBinding.playlistList;
        }
        if (listView != null) {
            listView.setAdapter(new PlaylistNameAdapter(context, names));
        }
        PlaylistDialogBinding playlistDialogBinding2 = binding;
        if (playlistDialogBinding2 != null) {
            ListView listView2 = playlistDialogBinding2.playlistList;
            if (listView2 != null) {
                listView2.setOnItemClickListener((parent, view, position, id) -> onPlaylistSelected(
                        this.playlistDialog,
                        this.music,
                        playlistNames,
                        this.context,
                        parent,
                        view,
                        position,
                        id));
            }
        }
        PlaylistDialogBinding playlistDialogBinding3 = binding;
        if (playlistDialogBinding3 != null) {
            Img img = playlistDialogBinding3.addButton;
            if (img != null) {
                // The names list captured here is what new names are checked against, so it
                // reflects the playlists as of this populate call.
                img.setOnClickListener(v -> onCreatePlaylistClicked(
                        this.playlistDialog,
                        names,
                        v));
            }
        }
    }

    /**
     * Dismisses the dialog first; then, if a song was given, takes the playlist at the tapped
     * position and starts the check-then-insert pair. A null song only closes the dialog, and any
     * exception, such as an out-of-range position from get, is logged.
     */
    public static final void onPlaylistSelected(PlaylistDialog this$0, Music music, List playlists,
                                           Context context, AdapterView<?> adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(playlists, "$playlists");
        Intrinsics.checkNotNullParameter(context, "$context");
        try {
            DialogFragment dialog = PlaylistDialog.getDialog(this$0);
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
            if (music != null) {
                PlaylistName playlistName = (PlaylistName) playlists.get(position);
                final PlaylistName playlistName2 = playlistName;
                // Asks the playlist view model whether this song id is already in the chosen
                // playlist; with no view model it answers false, which sends the handler down the
                // insert path.
                final class SongLookup extends Lambda<Boolean> implements Function1<CoroutineScope, Boolean> {
                    @Override
                    public final Boolean invoke(CoroutineScope it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        PlaylistSongsVM playlist = PlayerManager.INSTANCE.getPlaylistViewModel();
                        return playlist == null ? false : playlist.containsSong(playlistName2.getPlaylistId(), music.getId());
                    }

                    public SongLookup() {
                        super(1);
                    }
                }
                final class SongLookupResult extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        // Unboxes the Boolean from the lookup and forwards it to the typed
                        // overload.
                        invoke(((Boolean) o).booleanValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(boolean alreadyInPlaylist) {
                        if (!alreadyInPlaylist) {
                            // The new entry carries the playlist id, the song id and the current
                            // timestamps, with zero or empty values in its other fields; if no
                            // view model exists it is not inserted, yet the success toast still
                            // shows.
                            PlaylistSong playlistSong = new PlaylistSong(0L, playlistName2.getPlaylistId(), music.getId(), 0, "", 0L, DateTimeUtil.getLocalDateTime(), DateTimeUtil.getCurrentTimeInMilliseconds());
                            PlaylistSongsVM playlist = PlayerManager.INSTANCE.getPlaylistViewModel();
                            if (playlist != null) {
                                playlist.insert(playlistSong);
                            }
                            ToastHelper.INSTANCE.show(AppResources.getString(R.string.addedToPlaylist));
                            return;
                        }
                        // A song already in the playlist is left untouched and the user only sees
                        // a notice.
                        ToastHelper toast = ToastHelper.INSTANCE;
                        String string = context.getString(R.string.already_available_in_playlist);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026dy_available_in_playlist)");
                        toast.show(string);
                    }

                    public SongLookupResult() {
                        super(1);
                    }
                }
                // SongLookup produces the Boolean that SongLookupResult takes; the loader instance
                // itself is not kept.
                new AsyncLoader<>(new SongLookup(), new SongLookupResult());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Opens an input sheet for playlist creation, with the captured names wired into
     * PlaylistNamesListener for the entered text and NoOpAction as the other callback; the sheet
     * is shown on the wrapper's fragment manager.
     */
    public static final void onCreatePlaylistClicked(PlaylistDialog this$0, List playlistNames, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(playlistNames, "$playlistNames");
        new SheetInput(AppResources.getString(R.string.create_playlist),
                        AppResources.getString(R.string.create),
                        null,
                        AppResources.getString(R.string.enter_playlist_name),
                        null,
                        1,
                        1000,
                        true,
                        null,
                        new PlaylistNamesListener(playlistNames), NoOpAction.INSTANCE)
                        .showSheet(this$0.getFragmentManager());
    }

    /**
     * Receives the text typed in the sheet and creates a playlist only when the trimmed name is
     * non-blank and matches, ignoring case, neither the reserved favorites name nor any name in
     * the captured list.
     */
    static final class PlaylistNamesListener extends Lambda<Unit> implements Function1<String, Unit> {
        private final List<String> playlistNames;

        public PlaylistNamesListener(List<String> playlistNames) {
            super(1);
            this.playlistNames = playlistNames;
        }

        @Override
        public Unit invoke(String s) {
            onNameEntered(s);
            return Unit.INSTANCE;
        }

        public final void onNameEntered(String inputText) {
            Intrinsics.checkNotNullParameter(inputText, "inputText");
            // Trimming first means input such as "  Rock " is compared and later stored as "Rock".
            inputText = StringsKt.trim((CharSequence) inputText).toString();
            // the built-in favorites playlist name is reserved
            boolean alreadyExists = StringsKt.equals(inputText, "Music 7 Favorites", true);
            Iterator<String> playlistNamesIterator = playlistNames.iterator();

            // Walks the whole list; one case-insensitive hit is enough, e.g. input rock against
            // [Rock, Chill] sets the flag.
            while (true) {
                if (!playlistNamesIterator.hasNext()) {
                    break;
                }
                if (StringsKt.equals(playlistNamesIterator.next(), inputText, true)) {
                    alreadyExists = true;
                }
            }

            // A duplicate stops here with a notice, before the blank check, so nothing is created.
            if (alreadyExists) {
                ToastHelper.INSTANCE.show(AppResources.getString(R.string.playlist_already_exists));
                return;
            }

            // A name made only of spaces was trimmed to empty above, so a length of 0 marks it
            // blank.
            boolean isBlank = StringsKt.trim((CharSequence) inputText).toString().length() <= 0;

            // The action is built with the trimmed name and handed over with the non-blank flag,
            // so input of three spaces arrives with false.
            DialogUtils.runIfTrue(!isBlank, new CreatePlaylistAction(inputText));
        }
    }
}
