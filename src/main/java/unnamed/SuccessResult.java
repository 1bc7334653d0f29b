/*
 * Holds a successful image load: the drawable, the request that produced it and its metadata, all
 * required to be non-null at construction. Equality and hashing cover all three fields, and
 * toString lists them, as for a data class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import coil.request.ImageRequest;
import coil.request.ImageResult;

import android.graphics.drawable.Drawable;

public final class SuccessResult extends ImageResult {

    public final Drawable drawable;

    public final ImageResult.Metadata metadata;

    public final ImageRequest request;

    public SuccessResult(Drawable drawable, ImageRequest request, ImageResult.Metadata metadata) {
        super(null);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.drawable = drawable;
        this.request = request;
        this.metadata = metadata;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public ImageRequest getRequest() {
        return this.request;
    }

    public final ImageResult.Metadata getMetadata() {
        return this.metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) other;
        return Intrinsics.areEqual(getDrawable(), successResult.getDrawable()) && Intrinsics.areEqual(getRequest(), successResult.getRequest()) && Intrinsics.areEqual(this.metadata, successResult.metadata);
    }

    @Override
    public int hashCode() {
        // Combines the hashes as (drawable * 31 + request) * 31 + metadata; hashes 1, 2 and 3 give
        // (31 + 2) * 31 + 3 = 1026.
        return (((getDrawable().hashCode() * 31) + getRequest().hashCode()) * 31) + this.metadata.hashCode();
    }

    @Override
    public String toString() {
        return "SuccessResult(drawable=" + getDrawable() + ", request=" + getRequest() + ", metadata=" + this.metadata + ')';
    }
}
