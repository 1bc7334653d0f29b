/*
 * Abstract base that passes receiver, owner class, name, signature and flags straight to Kotlin's
 * PropertyReference.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class ReflectiveFunctionReference extends PropertyReference {
    public ReflectiveFunctionReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
