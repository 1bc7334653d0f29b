/*
 * Immutable value holding an optional AndroidClientInfo error and an optional Status. AutoValue
 * generates the implementing class, and instances are created through builder().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueResult {

    public enum Status {

        UNKNOWN(0),

        ANDROID_FIREBASE(23);

        Status(int status) {
        }
    }

    @Nullable
    public abstract AndroidClientInfo getError();

    @Nullable
    public abstract Status getStatus();

    @NonNull
    public static Builder builder() {
        // Returns the AutoValue-generated builder; both properties are @Nullable, so build()
        // succeeds even if neither setter is called and leaves them null.
        return new AutoValue_AutoValueResult.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        @NonNull
        public abstract Builder setError(@Nullable final AndroidClientInfo error);

        @NonNull
        public abstract Builder setStatus(@Nullable final Status status);

        @NonNull
        public abstract AutoValueResult build();
    }
}
