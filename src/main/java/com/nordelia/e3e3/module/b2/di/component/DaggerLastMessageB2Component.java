/*
 * Builds the dependency graph for LastMessageB2Fragment and fills its presenter and adapter
 * fields. A caller gets a Builder from builder(), sets a LastMessageB2Module and an AppComponent,
 * and build() runs initialize. initialize chains providers: AppComponent bridges feed the model
 * factory, the module wraps the model as the contract Model and supplies the contract View, and
 * these plus the adapter feed the presenter factory. The model, contract, adapter and presenter
 * providers are wrapped in DoubleCheck, so each creates its object on the first get() and then
 * returns it for the life of this component. Within this class, only inject triggers any get()
 * call.
 */
package com.nordelia.e3e3.module.b2.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.b2.contract.LastMessageB2Contract;
import com.nordelia.e3e3.module.b2.di.module.LastMessageB2Module;
import com.nordelia.e3e3.module.b2.di.module.LastMessageB2Module_ProvideLastMessageB2ModelFactory;
import com.nordelia.e3e3.module.b2.di.module.LastMessageB2Module_ProvideLastMessageB2ViewFactory;
import com.nordelia.e3e3.module.b2.model.LastMessageB2Model;
import com.nordelia.e3e3.module.b2.model.LastMessageB2Model_Factory;
import com.nordelia.e3e3.module.b2.presenter.LastMessageB2Presenter;
import com.nordelia.e3e3.module.b2.presenter.LastMessageB2Presenter_Factory;
import com.nordelia.e3e3.module.b2.ui.adapter.LastMessageB2Adapter;
import com.nordelia.e3e3.module.b2.ui.adapter.LastMessageB2Adapter_Factory;
import com.nordelia.e3e3.module.b2.ui.fragment.LastMessageB2Fragment;
import com.nordelia.e3e3.module.b2.ui.fragment.LastMessageB2Fragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerLastMessageB2Component implements LastMessageB2Component {
  /**
   * The repository manager, Gson and Application bridges are the model factory's inputs; they hold
   * only the AppComponent and forward to it on each request.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized source for the concrete model; the module's model provider below is handed this
   * provider as its input.
   */
  private Provider<LastMessageB2Model> lastMessageB2ModelProvider;

  private Provider<LastMessageB2Contract.Model> provideLastMessageB2ModelFactoryProvider;

  /**
   * Created from the module alone, with no other provider as input.
   */
  private Provider<LastMessageB2Contract.View> provideLastMessageB2ViewFactoryProvider;

  /**
   * The error handler, image loader and app manager bridges are passed only to the presenter
   * factory here.
   */
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The same memoized provider goes to the presenter factory and to the fragment's adapter field,
   * so every get() on it returns one adapter object.
   */
  private Provider<LastMessageB2Adapter> lastMessageB2AdapterProvider;

  private Provider<LastMessageB2Presenter> lastMessageB2PresenterProvider;

  /**
   * Private, so instances come only through Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerLastMessageB2Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed to later factories as a value, so a field read before
   * its own assignment would pass null. For example, the model factory needs the three bridges
   * assigned just before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.lastMessageB2ModelProvider = DoubleCheck.provider(LastMessageB2Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLastMessageB2ModelFactoryProvider = DoubleCheck.provider(LastMessageB2Module_ProvideLastMessageB2ModelFactory.create(builder.lastMessageB2Module, lastMessageB2ModelProvider));
    // Takes only the module, so it could sit anywhere after the builder's fields are read.
    this.provideLastMessageB2ViewFactoryProvider = DoubleCheck.provider(LastMessageB2Module_ProvideLastMessageB2ViewFactory.create(builder.lastMessageB2Module));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // This adapter's factory is created with no inputs.
    this.lastMessageB2AdapterProvider = DoubleCheck.provider(LastMessageB2Adapter_Factory.create());
    // Assigned last because it needs seven providers that are all assigned above. The argument
    // order must match the factory's create parameters.
    this.lastMessageB2PresenterProvider = DoubleCheck.provider(LastMessageB2Presenter_Factory.create(provideLastMessageB2ModelFactoryProvider, provideLastMessageB2ViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, lastMessageB2AdapterProvider));
  }

  @Override
  public void inject(LastMessageB2Fragment fragment) {
    injectLastMessageB2Fragment(fragment);
  }

  /**
   * Sets the presenter first, then the adapter, and returns the same instance it was given. Both
   * providers are memoized, so a second inject on this component hands out the same presenter and
   * adapter objects. A new component is needed to get new ones.
   */
  private LastMessageB2Fragment injectLastMessageB2Fragment(LastMessageB2Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, lastMessageB2PresenterProvider.get());
    LastMessageB2Fragment_MembersInjector.injectMAdapter(instance, lastMessageB2AdapterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters can be called in any order, and calling one
   * again replaces the earlier value.
   */
  public static final class Builder {
    private LastMessageB2Module lastMessageB2Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so if neither was set the exception names
     * LastMessageB2Module.
     */
    public LastMessageB2Component build() {
      if (lastMessageB2Module == null) {
        throw new IllegalStateException(LastMessageB2Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLastMessageB2Component(this);
    }

    /**
     * A null argument fails here with NullPointerException, so build() only has to catch a setter
     * that was never called.
     */
    public Builder lastMessageB2Module(LastMessageB2Module lastMessageB2Module) {
      this.lastMessageB2Module = Preconditions.checkNotNull(lastMessageB2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to the AppComponent accessor without caching. A null result throws
   * NullPointerException with this message instead of passing null into a factory.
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
   * The Application goes to both the model factory and the presenter factory.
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
   * Gson goes only to the model factory.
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
   * The ImageLoader reaches only the presenter factory in this graph.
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
   * The repository manager feeds only the model factory.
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
   * The error handler is consumed only by the presenter factory.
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
