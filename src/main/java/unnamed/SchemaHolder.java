/*
 * Holds two InstanceSchema singletons created when the class loads: a lite one built directly and
 * a full one loaded by reflection.
 */
package unnamed;

public final class SchemaHolder {
  public static final InstanceSchema FULL_SCHEMA = loadFullSchema();
  public static final InstanceSchema LITE_SCHEMA = new LiteInstanceSchema();

  public static InstanceSchema getFullSchema() {
    return FULL_SCHEMA;
  }

  public static InstanceSchema getLiteSchema() {
    return LITE_SCHEMA;
  }

  /**
   * Any exception during lookup or construction returns null, so FULL_SCHEMA is null when that
   * class cannot be loaded.
   */
  public static InstanceSchema loadFullSchema() {
    try {
      return (InstanceSchema)
          Class.forName("com.google.crypto.tink.shaded.protobuf.NewInstanceSchemaFull")
              .getDeclaredConstructor()
              .newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
