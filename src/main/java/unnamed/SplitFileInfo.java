/*
 * Value pair of a split file and its id, both required to be non-null by the two-argument
 * constructor. Equality, hashing and the string form use both fields.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Objects;

public final class SplitFileInfo{
    public File splitFile;
    public String splitId;

    public SplitFileInfo() {
        super();
    }

    public SplitFileInfo(File splitFile, String splitId) {
        this();
        // Null arguments fail here with a NullPointerException, before any field is set.
        Objects.requireNonNull(splitFile, "Null splitFile");
        this.splitFile = splitFile;
        Objects.requireNonNull(splitId, "Null splitId");
        this.splitId = splitId;
    }

    @NonNull
    public File getSplitFile() {
        return this.splitFile;
    }

    @NonNull
    public String getSplitId() {
        return this.splitId;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        }

        if(!(o instanceof SplitFileInfo)) {
            return false;
        }

        // Both the file and the id must match, each compared with its own equals.
        if(this.splitFile.equals(((SplitFileInfo)o).getSplitFile()) && (this.splitId.equals(((SplitFileInfo)o).getSplitId()))) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the file hash XOR 1000003, multiplied by 1000003, with the id hash by XOR.
        return ((this.splitFile.hashCode() ^ 1000003) * 1000003) ^ this.splitId.hashCode();
    }
	
	@Override
	public String toString() {
        String file = String.valueOf(this.splitFile);
        String id = this.splitId;
        // The capacity 35 is the length of the fixed text: 24 for the prefix, 10 for the separator
        // and 1 for the closing brace.
        return new StringBuilder(file.length() + 35 + id.length()).append("SplitFileInfo{splitFile=").append(file).append(", splitId=").append(id).append("}").toString();
    }
}
