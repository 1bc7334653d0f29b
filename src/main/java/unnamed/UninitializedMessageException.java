package unnamed;

public class UninitializedMessageException extends RuntimeException {

    public UninitializedMessageException(ProtoMessage message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public InvalidProtoException toInvalidProtocolBuffer() {
        return new InvalidProtoException(getMessage());
    }
}
