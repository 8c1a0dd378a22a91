/*
 * Assembles the dependencies for MessageListB2Activity and sets its presenter and adapter.
 * Builder.build() requires a MessageListB2Module and an AppComponent, then initialize links the
 * providers in dependency order. AppComponent bridges supply the model, the module turns it into
 * the contract Model and View, the ImageLoader bridge feeds the adapter, and the presenter factory
 * takes all of these. Apart from the bridges, each provider is wrapped in DoubleCheck, so one
 * component yields one model, one adapter and one presenter, each created on first get(). Within
 * this class, only inject calls get().
 */
package com.nordelia.e3e3.module.b2.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.b2.contract.MessageListB2Contract;
import com.nordelia.e3e3.module.b2.di.module.MessageListB2Module;
import com.nordelia.e3e3.module.b2.di.module.MessageListB2Module_ProvideMessageDetailModelFactory;
import com.nordelia.e3e3.module.b2.di.module.MessageListB2Module_ProvideMessageDetailViewFactory;
import com.nordelia.e3e3.module.b2.model.MessageListB2Model;
import com.nordelia.e3e3.module.b2.model.MessageListB2Model_Factory;
import com.nordelia.e3e3.module.b2.presenter.MessageListB2Presenter;
import com.nordelia.e3e3.module.b2.presenter.MessageListB2Presenter_Factory;
import com.nordelia.e3e3.module.b2.ui.activity.MessageListB2Activity;
import com.nordelia.e3e3.module.b2.ui.activity.MessageListB2Activity_MembersInjector;
import com.nordelia.e3e3.module.b2.ui.adapter.MessageListB2Adapter;
import com.nordelia.e3e3.module.b2.ui.adapter.MessageListB2Adapter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerMessageListB2Component implements MessageListB2Component {
  /**
   * These three bridges are the model factory's inputs. Each bridge keeps only the AppComponent
   * and asks it again on every get().
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized concrete model, used as the source provider for the module's contract-Model provider.
   */
  private Provider<MessageListB2Model> messageListB2ModelProvider;

  private Provider<MessageListB2Contract.Model> provideMessageDetailModelFactoryProvider;

  /**
   * Depends only on the module instance.
   */
  private Provider<MessageListB2Contract.View> provideMessageDetailViewFactoryProvider;

  /**
   * The error handler and app manager bridges are used only by the presenter factory. The image
   * loader bridge also feeds the adapter.
   */
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * One memoized provider serves both the presenter factory and the activity's adapter field, so
   * every get() returns one adapter object.
   */
  private Provider<MessageListB2Adapter> messageListB2AdapterProvider;

  private Provider<MessageListB2Presenter> messageListB2PresenterProvider;

  /**
   * Private. The only way in is Builder.build(), which has already rejected missing inputs.
   */
  private DaggerMessageListB2Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set on earlier lines. Moving a line above a provider it uses
   * would hand null to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Uses the repository manager, Gson and Application bridges created on the three lines above.
    this.messageListB2ModelProvider = DoubleCheck.provider(MessageListB2Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMessageDetailModelFactoryProvider = DoubleCheck.provider(MessageListB2Module_ProvideMessageDetailModelFactory.create(builder.messageListB2Module, messageListB2ModelProvider));
    this.provideMessageDetailViewFactoryProvider = DoubleCheck.provider(MessageListB2Module_ProvideMessageDetailViewFactory.create(builder.messageListB2Module));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The adapter factory needs the ImageLoader bridge, so this line has to follow that bridge's
    // assignment.
    this.messageListB2AdapterProvider = DoubleCheck.provider(MessageListB2Adapter_Factory.create(imageLoaderProvider));
    // Assigned last because its seven inputs, including the adapter provider, must already be
    // assigned.
    this.messageListB2PresenterProvider = DoubleCheck.provider(MessageListB2Presenter_Factory.create(provideMessageDetailModelFactoryProvider, provideMessageDetailViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, messageListB2AdapterProvider));
  }

  @Override
  public void inject(MessageListB2Activity activity) {
    injectMessageListB2Activity(activity);
  }

  /**
   * Injects the presenter before the adapter and returns the instance it was given. Because both
   * providers are memoized, injecting a second activity through the same component gives it the
   * same presenter and adapter objects.
   */
  private MessageListB2Activity injectMessageListB2Activity(MessageListB2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, messageListB2PresenterProvider.get());
    MessageListB2Activity_MembersInjector.injectMAdapter(instance, messageListB2AdapterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(). A setter can be called again to replace its
   * value.
   */
  public static final class Builder {
    private MessageListB2Module messageListB2Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the AppComponent. When both are absent, the
     * IllegalStateException names MessageListB2Module.
     */
    public MessageListB2Component build() {
      if (messageListB2Module == null) {
        throw new IllegalStateException(MessageListB2Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageListB2Component(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so build() only has to detect a setter
     * that was never called.
     */
    public Builder messageListB2Module(MessageListB2Module messageListB2Module) {
      this.messageListB2Module = Preconditions.checkNotNull(messageListB2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to the AppComponent on every call without caching. If the accessor returns
   * null, it throws NullPointerException with the given message.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Application is passed to the model factory and to the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson is consumed only by the model factory.
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The ImageLoader is passed to both the adapter factory and the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The repository manager is an input only to the model factory.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The error handler is passed only to the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
