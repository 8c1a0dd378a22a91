/*
 * Builds the dependency graph for MyB1Fragment and sets its presenter. The Builder takes a
 * MyB1Module and an AppComponent, and build() rejects either one if it is missing. initialize()
 * then wires the providers. Six small wrapper classes read shared objects from the AppComponent.
 * The model factory consumes the repository manager, Gson and Application. The module turns that
 * model and its view into contract types. The presenter factory combines them with the error
 * handler, Application, image loader and app manager. The first inject() pulls the chain through
 * the DoubleCheck wrappers, which then hold the model, view, contract model and presenter for the
 * component's lifetime.
 */
package com.nordelia.e3e3.module.b1.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.b1.contract.MyB1Contract;
import com.nordelia.e3e3.module.b1.di.module.MyB1Module;
import com.nordelia.e3e3.module.b1.di.module.MyB1Module_ProvideMyB1ModelFactory;
import com.nordelia.e3e3.module.b1.di.module.MyB1Module_ProvideMyB1ViewFactory;
import com.nordelia.e3e3.module.b1.model.MyB1Model;
import com.nordelia.e3e3.module.b1.model.MyB1Model_Factory;
import com.nordelia.e3e3.module.b1.presenter.MyB1Presenter;
import com.nordelia.e3e3.module.b1.presenter.MyB1Presenter_Factory;
import com.nordelia.e3e3.module.b1.ui.fragment.MyB1Fragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerMyB1Component implements MyB1Component {
  /**
   * These wrapper fields, like the three further down, hold no values themselves, and each get()
   * asks the AppComponent again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * DoubleCheck keeps the first model built, so every later get() on this provider returns that
   * same object.
   */
  private Provider<MyB1Model> myB1ModelProvider;

  /**
   * The module's provider method receives myB1ModelProvider, not a model. Its result is cached
   * once and becomes the model handed to the presenter.
   */
  private Provider<MyB1Contract.Model> provideMyB1ModelFactoryProvider;

  /**
   * Depends only on the module, so the view object the module supplies is fetched once and reused
   * for the presenter.
   */
  private Provider<MyB1Contract.View> provideMyB1ViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Top of the chain, and because it is cached it yields one presenter per component no matter how
   * many fragments are injected.
   */
  private Provider<MyB1Presenter> myB1PresenterProvider;

  /**
   * Private, so instances come only from Builder.build() after both inputs are checked.
   */
  private DaggerMyB1Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters, because each provider field is read when a later factory is created.
   * Creating the model provider before the three AppComponent wrappers it uses would hand it null
   * references, and the presenter provider must stay last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The application wrapper is shared here and with the presenter factory, so both read
    // Application through the same object.
    this.myB1ModelProvider = DoubleCheck.provider(MyB1Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMyB1ModelFactoryProvider = DoubleCheck.provider(MyB1Module_ProvideMyB1ModelFactory.create(builder.myB1Module, myB1ModelProvider));
    this.provideMyB1ViewFactoryProvider = DoubleCheck.provider(MyB1Module_ProvideMyB1ViewFactory.create(builder.myB1Module));
    // These three wrappers feed only the presenter factory, so they may be created anywhere before
    // it, but not after.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.myB1PresenterProvider = DoubleCheck.provider(MyB1Presenter_Factory.create(provideMyB1ModelFactoryProvider, provideMyB1ViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Example: calling inject on two MyB1Fragment objects with this component gives both the same
   * presenter, because myB1PresenterProvider caches it.
   */
  @Override
  public void inject(MyB1Fragment fragment) {
    injectMyB1Fragment(fragment);
  }

  /**
   * The first call builds the model, the view, the presenter and every AppComponent lookup it
   * needs, and later calls only read the cache. The instance passed in is returned unchanged.
   */
  private MyB1Fragment injectMyB1Fragment(MyB1Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myB1PresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called with non-null values before build(). A null argument throws from
   * Preconditions.checkNotNull in the setter, and a skipped setter makes build() throw
   * IllegalStateException.
   */
  public static final class Builder {
    private MyB1Module myB1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both inputs are missing the message names MyB1Module.
     */
    public MyB1Component build() {
      if (myB1Module == null) {
        throw new IllegalStateException(MyB1Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyB1Component(this);
    }

    public Builder myB1Module(MyB1Module myB1Module) {
      this.myB1Module = Preconditions.checkNotNull(myB1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper keeps the AppComponent and calls its accessor on every get() without caching. A
   * null from the accessor throws NullPointerException carrying the given message.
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
   * Used by both the model factory and the presenter factory.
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
   * Needed only by the model factory.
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
   * Needed only by the presenter factory.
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
   * Needed only by the model factory, alongside Gson and Application.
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
   * Needed only by the presenter factory, whose value ends up in the presenter's error handler
   * field.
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
