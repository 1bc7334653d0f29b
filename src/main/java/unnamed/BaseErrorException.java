package unnamed;

/**
 * A {@link RuntimeException} with an associated error code.
 */
public abstract class BaseErrorException extends RuntimeException {

  /**
   * Creates an exception with a message.
   */
  public BaseErrorException(String message) {
    super(message);
  }

  /**
   * Creates an exception with its cause.
   */
  public BaseErrorException(Throwable cause) {
    super(cause);
  }

  /**
   * Returns an errorCode representing the reason for this exception.
   *
   */
  public abstract int getErrorCode();
}
