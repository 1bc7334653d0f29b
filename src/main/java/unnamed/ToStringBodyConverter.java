package unnamed;

/** Converts a value to a plain-text UTF-8 body using String.valueOf. */
public final class ToStringBodyConverter<T> implements ValueConverter<T, HttpBody> {

  public static final ToStringBodyConverter<Object> INSTANCE = new ToStringBodyConverter<>();

  public static final ContentType MEDIA_TYPE = ContentType.parse("text/plain; charset=UTF-8");

  /** {@inheritDoc} */
  @Override
  public HttpBody convert(T value) {
    return HttpBody.create(MEDIA_TYPE, String.valueOf(value));
  }
}
