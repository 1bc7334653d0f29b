/*
 * A Closeable byte source that reads into an okio Buffer and exposes a Timeout.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
