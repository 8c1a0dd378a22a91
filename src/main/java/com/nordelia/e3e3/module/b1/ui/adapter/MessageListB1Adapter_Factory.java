/*
 * Supplies MessageListB1Adapter for injection through one shared, stateless factory object; each
 * get, provideInstance or newMessageListB1Adapter call builds a new adapter.
 */
package com.nordelia.e3e3.module.b1.ui.adapter;

import dagger.internal.Factory;

public final class MessageListB1Adapter_Factory implements Factory<MessageListB1Adapter> {
  private static final MessageListB1Adapter_Factory INSTANCE = new MessageListB1Adapter_Factory();

  @Override
  public MessageListB1Adapter get() {
    return provideInstance();
  }

  public static MessageListB1Adapter provideInstance() {
    return new MessageListB1Adapter();
  }

  public static MessageListB1Adapter_Factory create() {
    // Returns the same factory object on every call.
    return INSTANCE;
  }

  public static MessageListB1Adapter newMessageListB1Adapter() {
    return new MessageListB1Adapter();
  }
}
