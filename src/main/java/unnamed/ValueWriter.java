package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Writes values and returns itself so calls can be chained.
 */
public interface ValueWriter {
    @NonNull ValueWriter writeString(@Nullable String str) throws IOException;

    @NonNull ValueWriter writeBoolean(boolean b) throws IOException;
}
