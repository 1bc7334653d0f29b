/*
 * IOException subtype that carries only an optional message and no cause.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public final class ReadFailureException extends IOException {
    public ReadFailureException(@Nullable String message) {
        super(message);
    }
}
