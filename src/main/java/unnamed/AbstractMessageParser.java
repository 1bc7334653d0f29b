package unnamed;

public abstract class AbstractMessageParser<MessageType extends ProtoMessage>
		implements MessageParser<MessageType> {

  static {
	ExtensionRegistry.getEmpty();
  }
	
  public final MessageType checkInitialized(MessageType message)
      throws InvalidMessageException {
    // A null message is returned unchecked; only a non-null message that fails isInitialized()
    // throws, and the exception carries that message so callers can still read the partial result.
    if (message != null && !message.isInitialized()) {
      throw newUninitializedException(message)
        .toInvalidProtocolBuffer().withPartialMessage(message);
    }
    return message;
  }

  public final UninitializedMessageException newUninitializedException(
      MessageType message) {
    if (message instanceof PartialMessage) {
      return ((PartialMessage) message).toUninitializedException();
    }
    return new UninitializedMessageException(message);
  }

  @Override
  public MessageType parseFrom(ProtoInputStream input, ExtensionRegistry extensionRegistry)
      throws InvalidMessageException {
    return checkInitialized(parsePartialFrom(input, extensionRegistry));
  }

  public MessageType parsePartialFrom(ProtoInputStream input, ExtensionRegistry extensionRegistry)
      throws InvalidMessageException {
    ReadContext reader = input.newReadContext();
    MessageType message = (MessageType)parsePartialFromReader(reader, extensionRegistry);
    try {
      // The reader must end on tag 0, meaning the input was consumed to its end. If it doesn't,
      // the already parsed message is attached to the error rather than lost.
      reader.checkLastTag(0);
    } catch (InvalidMessageException e) {
      throw e.withPartialMessage(message);
    }
    return message;
  }

}
