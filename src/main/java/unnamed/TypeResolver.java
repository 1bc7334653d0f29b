/*
 * Class-keyed lookup: hasAdapter tells whether an entry exists, and findAdapter returns its
 * TypeInfo.
 */
package unnamed;

public interface TypeResolver {
    TypeInfo findAdapter(Class<?> cls);

    boolean hasAdapter(Class<?> cls);
}
