/*
 * Glide cache signature that combines the application version signature with the night-mode bits
 * of the UI configuration. Cached images are therefore kept apart between light and dark mode as
 * well as between app versions.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.signature.ApplicationVersionSignature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeKey implements Key {
    public final int uiMode;
    public final Key wrapped;

    public UiModeKey(int uiMode, Key wrapped) {
        this.uiMode = uiMode;
        this.wrapped = wrapped;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        Key glideKey = ApplicationVersionSignature.obtain(context);
        // Only the night bits are kept. For example, this gives UI_MODE_NIGHT_YES (0x20) rather
        // than the full uiMode, which also carries the UI type bits.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeKey(nightMode, glideKey);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
        // The wrapped key's bytes are written first, then uiMode as four big-endian bytes. equals
        // and hashCode compare the same two parts, so in-memory matching agrees with the disk
        // digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UiModeKey)) return false;
        UiModeKey other = (UiModeKey) obj;
        return uiMode == other.uiMode && wrapped.equals(other.wrapped);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(wrapped, uiMode);
    }
}
