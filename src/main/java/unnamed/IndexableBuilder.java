/*
 * Fluent holder of an enabled flag that is true by default; build passes it to a new zzb whose
 * other arguments are null or false.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.appindexing.internal.zzb;

public class IndexableBuilder {

    public boolean enabled = true;

    public final zzb build() {
        return new zzb(enabled, null, null, null, false);
    }

    @NonNull
    public IndexableBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
