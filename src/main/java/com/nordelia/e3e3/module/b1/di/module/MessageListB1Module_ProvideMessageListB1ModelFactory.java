/*
 * Supplies MessageListB1Contract.Model on request. get takes a MessageListB1Model from the
 * provider and hands it to the module's provide method. The result is null-checked and returned.
 * Nothing is cached here, so each get call goes through the provider and module again.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.nordelia.e3e3.module.b1.contract.MessageListB1Contract;
import com.nordelia.e3e3.module.b1.model.MessageListB1Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageListB1Module_ProvideMessageListB1ModelFactory implements Factory<MessageListB1Contract.Model> {
  private final MessageListB1Module module;

  private final Provider<MessageListB1Model> modelProvider;

  public MessageListB1Module_ProvideMessageListB1ModelFactory(MessageListB1Module module,
      Provider<MessageListB1Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageListB1Contract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MessageListB1Contract.Model provideInstance(MessageListB1Module module,
      Provider<MessageListB1Model> modelProvider) {
    // Each call reads the provider afresh; reuse of one model instance depends on the provider's
    // own scoping.
    return proxyProvideMessageListB1Model(module, modelProvider.get());
  }

  public static MessageListB1Module_ProvideMessageListB1ModelFactory create(
      MessageListB1Module module, Provider<MessageListB1Model> modelProvider) {
    return new MessageListB1Module_ProvideMessageListB1ModelFactory(module, modelProvider);
  }

  public static MessageListB1Contract.Model proxyProvideMessageListB1Model(
      MessageListB1Module instance, MessageListB1Model model) {
    // A null from the module method raises NullPointerException with this message, since the
    // binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideMessageListB1Model(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
