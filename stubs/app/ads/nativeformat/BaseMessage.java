// Stand-in for the ads SDK's message type, paired with its builder type.
package app.ads.nativeformat;

public abstract class BaseMessage<MessageType extends BaseMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> {
}
