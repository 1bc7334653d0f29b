package unnamed;

public abstract class ReflectiveFunctionReference extends PropertyReferenceBase {
    public ReflectiveFunctionReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
