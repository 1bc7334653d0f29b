/*
 * A ZipFileConsumer whose collect passes the stored loader and filter, the given entry records and
 * the zip file to EntryLoader.loadEntries. It adds what that returns to a caller-supplied set, so
 * results build up across calls. An IOException from loading propagates to the caller.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

public final class ZipEntryCollector implements ZipFileConsumer {

    @NonNull
    public final EntryLoader loader;

    @NonNull
    public final Set results;

    @NonNull
    public final EntryFilter filter;

    public ZipEntryCollector(
            @NonNull final EntryLoader loader,
            @NonNull final Set results,
            @NonNull final EntryFilter filter
    ) {
        this.loader = loader;
        this.results = results;
        this.filter = filter;
    }

    @Override
    public final void collect(
            @NonNull final ZipFile zipFile,
            @NonNull final Set<ZipEntryRecord> entries
    ) throws IOException {
        this.results.addAll(EntryLoader.loadEntries(
                this.loader,
                entries,
                this.filter,
                zipFile
        ));
    }

}
