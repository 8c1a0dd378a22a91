/*
 * Builds the object graph for LastMessageB1Fragment from a LastMessageB1Module and the app-wide
 * AppComponent. The Builder requires both before build(), then initialize creates one provider per
 * dependency, each made after the providers it takes. The model, the module's model and view, the
 * adapter and the presenter are wrapped in DoubleCheck, so each is created once per component on
 * first use and then reused. inject gives the fragment its presenter and adapter; because both
 * draw on the same cached adapter provider, the presenter and the fragment share one adapter
 * object. Values from AppComponent go through small wrapper providers that reject null.
 */
package com.nordelia.e3e3.module.b1.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.b1.contract.LastMessageB1Contract;
import com.nordelia.e3e3.module.b1.di.module.LastMessageB1Module;
import com.nordelia.e3e3.module.b1.di.module.LastMessageB1Module_ProvideLastMessageB1ModelFactory;
import com.nordelia.e3e3.module.b1.di.module.LastMessageB1Module_ProvideLastMessageB1ViewFactory;
import com.nordelia.e3e3.module.b1.model.LastMessageB1Model;
import com.nordelia.e3e3.module.b1.model.LastMessageB1Model_Factory;
import com.nordelia.e3e3.module.b1.presenter.LastMessageB1Presenter;
import com.nordelia.e3e3.module.b1.presenter.LastMessageB1Presenter_Factory;
import com.nordelia.e3e3.module.b1.ui.adapter.LastMessageB1Adapter;
import com.nordelia.e3e3.module.b1.ui.adapter.LastMessageB1Adapter_Factory;
import com.nordelia.e3e3.module.b1.ui.fragment.LastMessageB1Fragment;
import com.nordelia.e3e3.module.b1.ui.fragment.LastMessageB1Fragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerLastMessageB1Component implements LastMessageB1Component {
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
  private Provider<LastMessageB1Model> lastMessageB1ModelProvider;

  /**
   * Contract-typed model that the module derives from the concrete model provider; also cached.
   */
  private Provider<LastMessageB1Contract.Model> provideLastMessageB1ModelFactoryProvider;

  /**
   * View supplied by the module itself; cached, so every get() returns the same view.
   */
  private Provider<LastMessageB1Contract.View> provideLastMessageB1ViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached, so the presenter and the fragment get the same adapter instance.
   */
  private Provider<LastMessageB1Adapter> lastMessageB1AdapterProvider;

  /**
   * Cached, so repeated inject calls hand out the same presenter.
   */
  private Provider<LastMessageB1Presenter> lastMessageB1PresenterProvider;

  /**
   * Private so instances come only from Builder.build(), which has already checked both inputs.
   */
  private DaggerLastMessageB1Component(Builder builder) {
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
    this.lastMessageB1ModelProvider = DoubleCheck.provider(LastMessageB1Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLastMessageB1ModelFactoryProvider = DoubleCheck.provider(LastMessageB1Module_ProvideLastMessageB1ModelFactory.create(builder.lastMessageB1Module, lastMessageB1ModelProvider));
    // Needs no other provider; the view comes straight from the module passed to the Builder.
    this.provideLastMessageB1ViewFactoryProvider = DoubleCheck.provider(LastMessageB1Module_ProvideLastMessageB1ViewFactory.create(builder.lastMessageB1Module));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The adapter factory takes no inputs.
    this.lastMessageB1AdapterProvider = DoubleCheck.provider(LastMessageB1Adapter_Factory.create());
    // Seven providers passed in this fixed order: model, view, error handler, application, image
    // loader, app manager, adapter; the order must match the factory's create signature.
    this.lastMessageB1PresenterProvider = DoubleCheck.provider(LastMessageB1Presenter_Factory.create(provideLastMessageB1ModelFactoryProvider, provideLastMessageB1ViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, lastMessageB1AdapterProvider));
  }

  @Override
  public void inject(LastMessageB1Fragment fragment) {
    // Every call injects again, but the cached providers mean a second call gives the same
    // presenter and adapter.
    injectLastMessageB1Fragment(fragment);
  }

  private LastMessageB1Fragment injectLastMessageB1Fragment(LastMessageB1Fragment instance) {
    // The presenter is set through the base fragment's injector and the adapter through the
    // fragment's own; a get() here triggers the whole lazy chain the first time.
    BaseFragment_MembersInjector.injectMPresenter(instance, lastMessageB1PresenterProvider.get());
    LastMessageB1Fragment_MembersInjector.injectMAdapter(instance, lastMessageB1AdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LastMessageB1Module lastMessageB1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing input, so a component never exists without
     * both its module and AppComponent.
     */
    public LastMessageB1Component build() {
      if (lastMessageB1Module == null) {
        throw new IllegalStateException(LastMessageB1Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLastMessageB1Component(this);
    }

    public Builder lastMessageB1Module(LastMessageB1Module lastMessageB1Module) {
      // checkNotNull throws at once on a null argument, so a null never reaches build().
      this.lastMessageB1Module = Preconditions.checkNotNull(lastMessageB1Module);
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
