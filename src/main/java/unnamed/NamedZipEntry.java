/*
 * Immutable pair of a ZipEntry and a name string kept alongside it.
 */
package unnamed;

import java.util.zip.ZipEntry;

public final class NamedZipEntry
{
    public final ZipEntry entry;
    public final String name;

    public NamedZipEntry(ZipEntry entry, String name)
	{
        this.entry = entry;
        this.name = name;
    }
}
