/*
 * Builds a Glide Transition for a resource from its DataSource and a flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface ResourceBuilder<R> {
    Transition<R> build(DataSource dataSource, boolean flag);
}
