/*
 * Mutable value holder describing one archive entry: name, size, compression method, two status
 * flags and the raw header bytes. All fields are public and can be set directly or through either
 * constructor. equals, hashCode and toString cover every field, and the header bytes are compared
 * by content rather than by array identity, so two entries with equal header arrays are equal.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ArchiveEntry {
    @Nullable
    public String name;
    public long size;
    public int compressionMethod;
    public boolean isPartial;
    public boolean isEndOfArchive;
    @Nullable
    public byte[] headerBytes;

    public ArchiveEntry() {
        super();
    }

    public ArchiveEntry(@Nullable String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, @Nullable byte[] headerBytes) {
        this();
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    /**
     * Takes headerBytes before isEndOfArchive, the reverse of the constructor's order, so
     * arguments must follow this method's order.
     */
    public static ArchiveEntry create(@Nullable String name, long size, int compressionMethod, boolean isPartial, byte[] headerBytes, boolean isEndOfArchive) {
        return new ArchiveEntry(name, size, compressionMethod, isPartial, isEndOfArchive, headerBytes);
    }

    /**
     * A null name gives false. Otherwise a trailing slash, as in "docs/", marks a directory,
     * following the ZIP naming convention.
     */
    public final boolean isDirectory() {
        if(this.getName() == null) {
            return false;
        }

        return this.getName().endsWith("/");
    }

    public final boolean isStored() {
        // ZIP method 0 means the data is stored without compression.
        return this.getCompressionMethod() == 0;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    public long getSize() {
        return this.size;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if(object == this) {
            return true;
        }
        else if(object instanceof ArchiveEntry) {
            String name = this.name;
            // Names are compared null-safely: two null names match, while a null and a non-null
            // name do not.
            if(name == null ? ((ArchiveEntry)object).getName() == null : name.equals(((ArchiveEntry)object).getName())) {
                return this.size == ((ArchiveEntry)object).getSize() && this.compressionMethod == ((ArchiveEntry)object).getCompressionMethod() && (this.isPartial == ((ArchiveEntry)object).isPartial()) && (this.isEndOfArchive == ((ArchiveEntry)object).isEndOfArchive()) && Arrays.equals(this.headerBytes, ((ArchiveEntry)object).headerBytes) ? true : false;
            }
        }

        return false;
    }

    public int getCompressionMethod() {
        return this.compressionMethod;
    }

    public boolean isPartial() {
        return this.isPartial;
    }

    public boolean isEndOfArchive() {
        return this.isEndOfArchive;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int nameHash = name == null ? 0 : name.hashCode();
        int prime = 1000003;
        long size = this.size;
        // Folds the long size into an int the way Long.hashCode does, and uses 1231 and 1237, the
        // values Boolean.hashCode returns, for the flags. Fields are mixed with XOR and the
        // multiplier 1000003 in the same order equals compares them.
        return (((((nameHash ^ prime) * prime ^ (int) (size ^ size >>> 32)) * prime ^ this.compressionMethod) * prime ^ (this.isPartial ? 1231 : 1237)) * prime ^ (this.isEndOfArchive ? 1231 : 1237)) * prime ^ Arrays.hashCode(this.headerBytes);
    }

    @Nullable
    public byte[] getHeaderBytes() {
        return this.headerBytes;
    }

    @Override public String toString() {
        // The capacity 126 is the 85 characters of fixed text plus the widest possible size (20),
        // compression method (11) and two booleans (5 each), so only the name and header text add
        // to it.
        return new StringBuilder(String.valueOf(this.name).length() + 126 + String.valueOf(Arrays.toString(this.headerBytes)).length()).append("ZipEntry{name=").append(this.name).append(", size=").append(this.size).append(", compressionMethod=").append(this.compressionMethod).append(", isPartial=").append(this.isPartial).append(", isEndOfArchive=").append(this.isEndOfArchive).append(", headerBytes=").append(Arrays.toString(this.headerBytes)).append("}").toString();
    }
}
