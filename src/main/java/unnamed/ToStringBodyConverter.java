package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/** Converts a value to a plain-text UTF-8 body using String.valueOf. */
public final class ToStringBodyConverter<T> implements Converter<T, RequestBody> {

  public static final ToStringBodyConverter<Object> INSTANCE = new ToStringBodyConverter<>();

  public static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

  /** {@inheritDoc} */
  @Override
  public RequestBody convert(T value) {
    return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
  }
}
