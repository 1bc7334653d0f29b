/*
 * IOException whose message is the one kotlin.io.FileSystemException builds from both files and
 * the reason.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileOperationException extends IOException {
    public FileOperationException(File file, File file2, String str) {
        super(new kotlin.io.FileSystemException(file, file2, str).getMessage());
    }
}
