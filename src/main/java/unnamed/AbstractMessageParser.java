/*
 * Parses protobuf lite messages from a ByteString in two stages. parsePartialFrom wraps the bytes
 * in a CodedInputStream and leaves field decoding to the stream overload of Parser, which
 * subclasses implement. parseFrom then runs checkInitialized on the result, so a message with
 * unset required fields is rejected. Every failure raised here carries the partly built message
 * through setUnfinishedMessage.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public abstract class AbstractMessageParser<MessageType extends MessageLite>
		implements Parser<MessageType> {

  static {
	ExtensionRegistryLite.getEmptyRegistry();
  }
	
  public final MessageType checkInitialized(MessageType message)
      throws InvalidProtocolBufferException {
    // A null message passes through unchanged; only a non-null message whose required fields are
    // not all set throws.
    if (message != null && !message.isInitialized()) {
      throw newUninitializedException(message)
        .toInvalidProtocolBuffer().setUnfinishedMessage(message);
    }
    return message;
  }

  public final UninitializedMessageException newUninitializedException(
      MessageType message) {
    // A PartialMessage builds its own exception; any other message type gets a generic one built
    // from the message.
    if (message instanceof PartialMessage) {
      return ((PartialMessage) message).toUninitializedException();
    }
    return new UninitializedMessageException(message);
  }

  @Override
  public MessageType parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return checkInitialized(parsePartialFrom(input, extensionRegistry));
  }

  public MessageType parsePartialFrom(ByteString input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    CodedInputStream reader = input.newCodedInput();
    MessageType message = parsePartialFrom(reader, extensionRegistry);
    try {
      // Tag 0 means the stream was read to its end rather than stopping early at another tag. On
      // mismatch the message parsed so far is attached to the thrown exception.
      reader.checkLastTagWas(0);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(message);
    }
    return message;
  }

}
