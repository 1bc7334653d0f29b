/*
 * Sorts a list of Music in one of twelve orders (title, album, artist, track, date added or year,
 * each ascending or descending) and offers those orders in a dialog. showSortDialog builds the
 * labels and hands them, with a SortOptionListener, to an ItemDialog. The listener maps the picked
 * label to a SongSortType, sorts through sortMusic and sortedMusicFor, and passes the result to
 * onSort. Each sort also stores the chosen type in the app preferences.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import siva.app.music7pro.R;
import siva.app.music7pro.data.model.Music;

public final class SongSorter {
    public final FragmentManager fragmentManager;
    public final List<Music> musicList;
    /**
     * Receives each sorted list; set once in the constructor.
     */
    public final Function1<List<Music>, Unit> onSort;

    public SongSorter(List<Music> list, FragmentManager fragmentManager, Function1<? super List<Music>, Unit> onSort) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(onSort, "onSort");
        this.musicList = list;
        this.fragmentManager = fragmentManager;
        // The cast only narrows the generic wildcard; because of erasure, nothing is checked at
        // runtime.
        this.onSort = (Function1<List<Music>, Unit>) (Function1) onSort;
    }

    /**
     * Static entry used by SortOptionListener; it returns the same result as sortedMusicFor.
     */
    public static final List sortMusic(SongSorter sorter, SongSortType sortType) {
        return sorter.sortedMusicFor(sortType);
    }

    public final Function1<List<Music>, Unit> getOnSort() {
        return onSort;
    }

    public final List<Music> sortedMusicFor(SongSortType sortType) {
        // Written before the switch, so every call saves the requested type, including calls that
        // end in the default branch.
        AppResources.getPreferences().setSongSortType(sortType);
        // Each case pairs one SongSortType with a new comparator and passes the stored list to
        // ListSorter.sortedWith.
        switch (sortType) {
            case TITLE_ASC:
                return ListSorter.sortedWith(this.musicList, new TitleAscComparator<>());
            case TITLE_DES:
                return ListSorter.sortedWith(this.musicList, new TitleDescComparator<>());
            case ALBUM_ASC:
                return ListSorter.sortedWith(this.musicList, new AlbumAscComparator<>());
            case ALBUM_DES:
                return ListSorter.sortedWith(this.musicList, new AlbumDescComparator<>());
            case ARTIST_ASC:
                return ListSorter.sortedWith(this.musicList, new ArtistAscComparator<>());
            case ARTIST_DES:
                return ListSorter.sortedWith(this.musicList, new ArtistDescComparator<>());
            case TRACK_ASC:
                return ListSorter.sortedWith(this.musicList, new TrackAscComparator<>());
            case TRACK_DES:
                return ListSorter.sortedWith(this.musicList, new TrackDescComparator<>());
            case DATE_ASC:
                return ListSorter.sortedWith(this.musicList, new DateAddedAscComparator<>());
            case DATE_DES:
                return ListSorter.sortedWith(this.musicList, new DateAddedDescComparator<>());
            case YEAR_ASC:
                return ListSorter.sortedWith(this.musicList, new YearAscComparator<>());
            case YEAR_DES:
                return ListSorter.sortedWith(this.musicList, new YearDescComparator<>());
            // Reached only for a SongSortType constant not listed above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void showSortDialog() {
        // Labels are listed in the same order as the switch cases, but SortOptionListener matches
        // them by text, not by position.
        ArrayList options = CollectionsKt.arrayListOf(new String[]{AppResources.getString(R.string.title_asc), AppResources.getString(R.string.title_desc), AppResources.getString(R.string.album_asc), AppResources.getString(R.string.album_desc), AppResources.getString(R.string.artist_asc), AppResources.getString(R.string.artist_desc), AppResources.getString(R.string.track_number_asc), AppResources.getString(R.string.track_number_desc), AppResources.getString(R.string.date_added_asc), AppResources.getString(R.string.date_added_desc), AppResources.getString(R.string.year_asc), AppResources.getString(R.string.year_desc)});
        // NoOpAction.INSTANCE fills the final no-argument callback with an action that does
        // nothing.
        ItemDialog itemDialog = new ItemDialog(options, new SortOptionListener(options, this), "Sort By", NoOpAction.INSTANCE);
        itemDialog.show(fragmentManager);
    }
}
