package unnamed;

/**
 * A message that builds its own {@link UninitializedMessageException} (protobuf keeps the member
 * that AbstractMessageLite offers for this package-private).
 */
public interface PartialMessage {
    UninitializedMessageException toUninitializedException();
}
