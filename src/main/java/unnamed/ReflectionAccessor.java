/*
 * Chooses one reflection accessor when the class initializes. Runtimes whose major version is
 * below 9 get the legacy accessor, and later ones get the module-aware one. getInstance always
 * returns that one shared instance.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * A class responsible for performing privileged reflection operations.
 */
public abstract class ReflectionAccessor {

  public static final ReflectionAccessor instance =
      RuntimeVersion.major() < 9 ? new LegacyReflectionAccessor() : new ModuleReflectionAccessor();

  public abstract void makeAccessible(AccessibleObject ao);

  public static ReflectionAccessor getInstance() {
    return instance;
  }
}
