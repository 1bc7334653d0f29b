/*
 * Unchecked exception for invalid data, with or without a message.
 */
package unnamed;

public final class InvalidDataException extends RuntimeException {
    public InvalidDataException() {
    }

    public InvalidDataException(String message) {
        super(message);
    }
}
