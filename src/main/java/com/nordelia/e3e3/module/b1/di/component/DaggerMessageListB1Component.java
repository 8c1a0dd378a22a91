/*
 * Builds the object graph for MessageListB1Activity from a MessageListB1Module and the app-wide
 * AppComponent. The Builder requires both before build(), then initialize creates one provider per
 * dependency, each made after the providers it takes. The model, the module's model and view, the
 * adapter and the presenter are wrapped in DoubleCheck, so each is created once per component on
 * first use and then reused. inject gives the activity its presenter and adapter; because both
 * draw on the same cached adapter provider, the presenter and the activity share one adapter
 * object. Values from AppComponent go through small wrapper providers that reject null.
 */
package com.nordelia.e3e3.module.b1.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.b1.contract.MessageListB1Contract;
import com.nordelia.e3e3.module.b1.di.module.MessageListB1Module;
import com.nordelia.e3e3.module.b1.di.module.MessageListB1Module_ProvideMessageListB1ModelFactory;
import com.nordelia.e3e3.module.b1.di.module.MessageListB1Module_ProvideMessageListB1ViewFactory;
import com.nordelia.e3e3.module.b1.model.MessageListB1Model;
import com.nordelia.e3e3.module.b1.model.MessageListB1Model_Factory;
import com.nordelia.e3e3.module.b1.presenter.MessageListB1Presenter;
import com.nordelia.e3e3.module.b1.presenter.MessageListB1Presenter_Factory;
import com.nordelia.e3e3.module.b1.ui.activity.MessageListB1Activity;
import com.nordelia.e3e3.module.b1.ui.activity.MessageListB1Activity_MembersInjector;
import com.nordelia.e3e3.module.b1.ui.adapter.MessageListB1Adapter;
import com.nordelia.e3e3.module.b1.ui.adapter.MessageListB1Adapter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerMessageListB1Component implements MessageListB1Component {
  /**
   * The wrapper providers do no caching of their own; each get() asks AppComponent again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached by DoubleCheck, so the concrete model is built once and shared with the contract-typed
   * model provider below.
   */
  private Provider<MessageListB1Model> messageListB1ModelProvider;

  /**
   * Contract-typed model that the module derives from the concrete model provider; also cached.
   */
  private Provider<MessageListB1Contract.Model> provideMessageListB1ModelFactoryProvider;

  /**
   * View supplied by the module itself; cached, so every get() returns the same view.
   */
  private Provider<MessageListB1Contract.View> provideMessageListB1ViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached, so the presenter and the activity get the same adapter instance.
   */
  private Provider<MessageListB1Adapter> messageListB1AdapterProvider;

  /**
   * Cached, so repeated inject calls hand out the same presenter.
   */
  private Provider<MessageListB1Presenter> messageListB1PresenterProvider;

  /**
   * Private so instances come only from Builder.build(), which has already checked both inputs.
   */
  private DaggerMessageListB1Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only providers are wired here; no model, presenter or adapter is built until the first get().
   * Each provider must be assigned before the factories that take it are created, or they would
   * store null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model needs the repository manager, Gson and Application, all read from AppComponent
    // when the model is first built.
    this.messageListB1ModelProvider = DoubleCheck.provider(MessageListB1Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMessageListB1ModelFactoryProvider = DoubleCheck.provider(MessageListB1Module_ProvideMessageListB1ModelFactory.create(builder.messageListB1Module, messageListB1ModelProvider));
    // Needs no other provider; the view comes straight from the module passed to the Builder.
    this.provideMessageListB1ViewFactoryProvider = DoubleCheck.provider(MessageListB1Module_ProvideMessageListB1ViewFactory.create(builder.messageListB1Module));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The adapter factory takes no inputs.
    this.messageListB1AdapterProvider = DoubleCheck.provider(MessageListB1Adapter_Factory.create());
    // Seven providers passed in this fixed order: model, view, error handler, application, image
    // loader, app manager, adapter; the order must match the factory's create signature.
    this.messageListB1PresenterProvider = DoubleCheck.provider(MessageListB1Presenter_Factory.create(provideMessageListB1ModelFactoryProvider, provideMessageListB1ViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, messageListB1AdapterProvider));
  }

  @Override
  public void inject(MessageListB1Activity activity) {
    // Every call injects again, but the cached providers mean a second call gives the same
    // presenter and adapter.
    injectMessageListB1Activity(activity);
  }

  private MessageListB1Activity injectMessageListB1Activity(MessageListB1Activity instance) {
    // The presenter is set through the base activity's injector and the adapter through the
    // activity's own; a get() here triggers the whole lazy chain the first time.
    BaseActivity_MembersInjector.injectMPresenter(instance, messageListB1PresenterProvider.get());
    MessageListB1Activity_MembersInjector.injectMAdapter(instance, messageListB1AdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MessageListB1Module messageListB1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing input, so a component never exists without
     * both its module and AppComponent.
     */
    public MessageListB1Component build() {
      if (messageListB1Module == null) {
        throw new IllegalStateException(MessageListB1Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageListB1Component(this);
    }

    public Builder messageListB1Module(MessageListB1Module messageListB1Module) {
      // checkNotNull throws at once on a null argument, so a null never reaches build().
      this.messageListB1Module = Preconditions.checkNotNull(messageListB1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null check as the module setter; the order of the two setter calls does not matter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent.appManager() on each get().
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Preconditions.checkNotNull throws NullPointerException with this message if AppComponent
      // returns null.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Same null rule for the Application.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Same null rule for Gson, which the model receives.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Same null rule for the image loader, which only the presenter receives.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Same null rule for the repository manager, which the model receives.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same null rule for the error handler, which only the presenter receives.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
