/*
 * Supplies the view held by MessageListB1Module. get and provideInstance both reach the module's
 * provide method through the proxy, which null-checks the result. A module built with a null view
 * makes get throw NullPointerException.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.nordelia.e3e3.module.b1.contract.MessageListB1Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageListB1Module_ProvideMessageListB1ViewFactory implements Factory<MessageListB1Contract.View> {
  private final MessageListB1Module module;

  public MessageListB1Module_ProvideMessageListB1ViewFactory(MessageListB1Module module) {
    this.module = module;
  }

  @Override
  public MessageListB1Contract.View get() {
    return provideInstance(module);
  }

  public static MessageListB1Contract.View provideInstance(MessageListB1Module module) {
    return proxyProvideMessageListB1View(module);
  }

  public static MessageListB1Module_ProvideMessageListB1ViewFactory create(
      MessageListB1Module module) {
    return new MessageListB1Module_ProvideMessageListB1ViewFactory(module);
  }

  public static MessageListB1Contract.View proxyProvideMessageListB1View(
      MessageListB1Module instance) {
    return Preconditions.checkNotNull(instance.provideMessageListB1View(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
