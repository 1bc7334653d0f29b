/*
 * Takes an exclusive file lock on a named file in the app's files directory so that separate
 * processes can serialize their work. The returned object holds the channel and the lock until
 * release is called. acquire returns null instead of throwing when the file cannot be opened or
 * locked, so callers must handle a null result and carry on without the lock.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class CrossProcessLock {
    public final FileChannel channel;
    public final FileLock lock;

    public CrossProcessLock(FileChannel fileChannel, FileLock fileLock) {
        this.channel = fileChannel;
        this.lock = fileLock;
    }

    public static CrossProcessLock acquire(Context context, String fileName) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), fileName);
            channel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock blocks the calling thread until no other process holds a lock on
            // this file.
            lock = channel.lock();
            return new CrossProcessLock(channel, lock);
        } catch (Error | IOException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public void release() {
        try {
            this.lock.release();
            this.channel.close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
}
