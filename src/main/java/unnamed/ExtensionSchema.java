/*
 * Declares the operations a message schema uses for extension fields: checking whether a message
 * has extensions, reaching its ExtensionFieldSet, parsing extension values from a FieldReader or
 * ProtoInputStream into that set, handing unknown fields to an UnknownFieldStore, and writing an
 * extension entry through a FieldWriter. T is the extension descriptor type, bound to
 * ExtensionFieldSet.Descriptor.
 */
package unnamed;

import java.util.Map;

public abstract class ExtensionSchema<T extends ExtensionFieldSet.Descriptor<T>> {

  public abstract boolean hasExtensions(ProtoMessage messageLite);

  public abstract ExtensionFieldSet<T> findExtensionByNumber(Object message);

  public abstract ExtensionFieldSet<T> findExtensionByName(Object message);

  public abstract int getExtensionNumber(Map.Entry<?, ?> extension);

  public abstract Object parseExtension(ExtensionRegistry registry, ProtoMessage defaultInstance, int number);

  public abstract void parseRepeatedField(FieldReader reader, Object extension, ExtensionRegistry registry, ExtensionFieldSet<T> extensions) throws InvalidMessageException;

  public abstract void parseExtensionField(ProtoInputStream data, Object extension, ExtensionRegistry registry, ExtensionFieldSet<T> extensions) throws InvalidMessageException;

  public abstract void unlockExtensions(Object message);

  public abstract <UT, UB> UB parseUnknownField(FieldReader reader, Object extension, ExtensionRegistry registry, ExtensionFieldSet<T> extensions, UB unknownFields, UnknownFieldStore<UT, UB> unknownFieldStore) throws InvalidMessageException;

  public abstract void serializeExtension(FieldWriter writer, Map.Entry<?, ?> extension) throws OutputWriter.WriteException;
}
