package unnamed;

/**
 * Produces the transition used when a resource of type R is shown.
 */
public interface ResourceBuilder<R> {
    ResourceTransition<R> build(com.bumptech.glide.load.a dataSource, boolean flag);
}
