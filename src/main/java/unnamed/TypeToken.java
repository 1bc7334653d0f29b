/*
 * Holds a Java Type with its raw class and a cached hash, so generic types can be compared by
 * value; a token is made from an explicit Type or from the type argument of an anonymous subclass.
 */
package unnamed;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
  public final Class<? super T> rawType;
  public final Type type;
  public final int hash;

  public TypeToken() {
    // For new TypeToken<List<String>>() {}, the generic superclass is TypeToken<List<String>>, so
    // type is List<String> and rawType is List.
    type = getSuperclassTypeParameter(getClass());
    rawType = (Class<? super T>) $Gson$Types.getRawType(type);
    hash = type.hashCode();
  }

  public TypeToken(Type type) {
    this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
    rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    hash = this.type.hashCode();
  }

  public static <T> TypeToken<T> ofClass(Class<T> type) {
    return new TypeToken<>(type);
  }

  public static TypeToken<?> ofType(Type type) {
    return new TypeToken<>(type);
  }

  public static Type getSuperclassTypeParameter(Class<?> subclass) {
    Type superclass = subclass.getGenericSuperclass();
    // A bare Class means no type argument, as when TypeToken is created directly, since its
    // superclass is Object.
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    ParameterizedType parameterized = (ParameterizedType) superclass;
    return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
  }

  public final Class<? super T> getRawType() {
    return rawType;
  }

  public final Type getType() {
    return type;
  }

  @Override
  public final boolean equals(Object o) {
    // Equality uses only the canonical type, so tokens from either constructor match when they
    // describe the same type.
    return o instanceof TypeToken
        && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }
}
