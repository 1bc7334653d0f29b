/*
 * Runtime exception with a fixed missing-required-fields message; toInvalidProtocolBuffer returns
 * the checked protobuf exception carrying the same text.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public class UninitializedMessageException extends RuntimeException {

    public UninitializedMessageException(MessageLite message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public InvalidProtocolBufferException toInvalidProtocolBuffer() {
        return new InvalidProtocolBufferException(getMessage());
    }
}
