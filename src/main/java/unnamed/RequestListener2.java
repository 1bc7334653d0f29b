/*
 * Listener for load results, mirroring Glide's RequestListener with Target2 as the target type.
 * One callback reports a failed load with its possibly null GlideException, and the other a ready
 * resource with its DataSource.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface RequestListener2<R> {
    boolean onLoadFailed(@Nullable GlideException e, Object obj, Target2<R> target2, boolean isFirstResource);

    boolean onResourceReady(R resource, Object obj, Target2<R> target2, DataSource dataSource, boolean isFirstResource);
}
