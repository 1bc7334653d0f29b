/*
 * Handles a choice from the sort dialog. The chosen index is looked up in the label list, and that
 * label is compared with each sort label resource in turn. The matching SongSortType is sorted
 * through SongSorter.sortMusic, and the result goes to the sorter's onSort callback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import siva.app.music7pro.R;

public final class SortOptionListener extends Lambda implements Function1 {
    public final ArrayList<String> optionList;
    public final SongSorter songSorter;

    public SortOptionListener(ArrayList<String> arrayList, SongSorter songSorter) {
        super(1);
        this.optionList = arrayList;
        this.songSorter = songSorter;
    }

    /**
     * Boxed entry point from Function1: unboxes the Number to an int index and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        // An index outside optionList throws IndexOutOfBoundsException from ArrayList.get.
        String option = this.optionList.get(i);
        // Matching is by string, so the order of optionList does not affect the result. With
        // showSortDialog's list, index 2 is the album-ascending label and yields ALBUM_ASC. If two
        // resources resolve to the same text, the earlier branch wins. A label that matches none
        // of the twelve falls through without calling onSort.
        if (Intrinsics.areEqual(option, AppResources.getString(R.string.title_asc))) {
            // sortMusic saves TITLE_ASC to preferences before onSort receives the sorted list.
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.TITLE_ASC));
        } else if (Intrinsics.areEqual(option, AppResources.getString(R.string.title_desc))) {
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.TITLE_DES));
        } else if (Intrinsics.areEqual(option, AppResources.getString(R.string.album_asc))) {
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.ALBUM_ASC));
        } else if (Intrinsics.areEqual(option, AppResources.getString(R.string.album_desc))) {
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.ALBUM_DES));
        } else if (Intrinsics.areEqual(option, AppResources.getString(R.string.artist_asc))) {
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.ARTIST_ASC));
        } else if (Intrinsics.areEqual(option, AppResources.getString(R.string.artist_desc))) {
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.ARTIST_DES));
        } else if (Intrinsics.areEqual(option, AppResources.getString(R.string.track_number_asc))) {
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.TRACK_ASC));
        } else if (Intrinsics.areEqual(option, AppResources.getString(R.string.track_number_desc))) {
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.TRACK_DES));
        } else if (Intrinsics.areEqual(option, AppResources.getString(R.string.date_added_asc))) {
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.DATE_ASC));
        } else if (Intrinsics.areEqual(option, AppResources.getString(R.string.date_added_desc))) {
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.DATE_DES));
        } else if (Intrinsics.areEqual(option, AppResources.getString(R.string.year_asc))) {
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.YEAR_ASC));
        } else if (Intrinsics.areEqual(option, AppResources.getString(R.string.year_desc))) {
            this.songSorter.getOnSort().invoke(SongSorter.sortMusic(this.songSorter, SongSortType.YEAR_DES));
        }
    }
}
