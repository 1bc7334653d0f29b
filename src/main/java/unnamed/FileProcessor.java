package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Processes the given files for a container, collecting failures in the error list.
 */
public interface FileProcessor {
  Object[] process(Object fileContainer,
      List<File> files, List<IOException> errors);
}
