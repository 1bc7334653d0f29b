package unnamed;

/** Base of helpers such as ExtendedLogger (their library is not served). */
public class BaseHelper {
}
