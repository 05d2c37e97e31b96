/*
 * Self-typed abstract builder pairing each message type with its builder; subclasses supply both
 * unknown-field accessors.
 */
package app.ads.nativeformat;

public abstract class MessageBuilder<MessageType extends BaseMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
  implements Buildable, Cloneable
{
  public abstract MessageValue getUnknownFields();

  public abstract MessageValue getUnknownFieldSet();
}
