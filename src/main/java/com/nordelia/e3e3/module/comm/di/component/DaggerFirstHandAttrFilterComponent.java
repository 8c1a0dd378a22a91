/*
 * Wires the first-hand attribute filter screen. It builds a graph of providers once, at
 * construction, and later fills a FirstHandAttrFilterFragment with a presenter and a
 * ProductAttrAdapter. Shared services (repository manager, Gson, Application, error handler, image
 * loader, app manager) come from an AppComponent through small bridge providers. The model, the
 * contract model and view, the adapter and the presenter are each wrapped in Dagger's DoubleCheck,
 * so one component hands out one instance of each. A component is reached only through builder(),
 * which needs both a FirstHandAttrFilterModule and an AppComponent before build(); inject() comes
 * after that.
 */
package com.nordelia.e3e3.module.comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.comm.contract.FirstHandAttrFilterContract;
import com.nordelia.e3e3.module.comm.di.module.FirstHandAttrFilterModule;
import com.nordelia.e3e3.module.comm.di.module.FirstHandAttrFilterModule_ProvideProductAttrFilterModelFactory;
import com.nordelia.e3e3.module.comm.di.module.FirstHandAttrFilterModule_ProvideProductAttrFilterViewFactory;
import com.nordelia.e3e3.module.comm.model.FirstHandAttrFilterModel;
import com.nordelia.e3e3.module.comm.model.FirstHandAttrFilterModel_Factory;
import com.nordelia.e3e3.module.comm.presenter.FirstHandAttrFilterPresenter;
import com.nordelia.e3e3.module.comm.presenter.FirstHandAttrFilterPresenter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductAttrAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductAttrAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.fragment.FirstHandAttrFilterFragment;
import com.nordelia.e3e3.module.comm.ui.fragment.FirstHandAttrFilterFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerFirstHandAttrFilterComponent implements FirstHandAttrFilterComponent {
  /**
   * The bridge fields are not wrapped in DoubleCheck, so each get() calls the AppComponent again.
   * Whether the same Gson, Application and so on come back every time is decided by the
   * AppComponent, not here.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized: the first get() builds the model from the repository manager, Gson and Application,
   * and every later get() on this component returns that same object.
   */
  private Provider<FirstHandAttrFilterModel> firstHandAttrFilterModelProvider;

  /**
   * Exposes the concrete model as FirstHandAttrFilterContract.Model through the module. This
   * provider is memoized too, so the module's provide method runs at most once per component.
   */
  private Provider<FirstHandAttrFilterContract.Model> provideProductAttrFilterModelFactoryProvider;

  /**
   * Built from the module alone, with no other dependency, and memoized, so the presenter sees one
   * view per component.
   */
  private Provider<FirstHandAttrFilterContract.View> provideProductAttrFilterViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * One memoized provider feeds both the presenter factory and the fragment's mAdapter field, so
   * an adapter the presenter takes from it is the very object the fragment holds.
   */
  private Provider<ProductAttrAdapter> productAttrAdapterProvider;

  private Provider<FirstHandAttrFilterPresenter> firstHandAttrFilterPresenterProvider;

  /**
   * Private so the only way in is Builder.build(), which has already checked that the module and
   * the AppComponent are non-null.
   */
  private DaggerFirstHandAttrFilterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters. Java passes each provider field's current value into the factories,
   * so a provider must be assigned before the line that uses it; otherwise the factory would
   * capture null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.firstHandAttrFilterModelProvider = DoubleCheck.provider(FirstHandAttrFilterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Takes the memoized model provider, not a model, so nothing is created here; creation waits
    // for the first get().
    this.provideProductAttrFilterModelFactoryProvider = DoubleCheck.provider(FirstHandAttrFilterModule_ProvideProductAttrFilterModelFactory.create(builder.firstHandAttrFilterModule, firstHandAttrFilterModelProvider));
    this.provideProductAttrFilterViewFactoryProvider = DoubleCheck.provider(FirstHandAttrFilterModule_ProvideProductAttrFilterViewFactory.create(builder.firstHandAttrFilterModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The adapter has no dependencies, hence the empty create().
    this.productAttrAdapterProvider = DoubleCheck.provider(ProductAttrAdapter_Factory.create());
    // Seven providers go in, in this order: contract model, view, error handler, Application,
    // image loader, app manager and adapter. The presenter is built on the first get(), which in
    // turn pulls the contract model and, through it, the model and its AppComponent services.
    this.firstHandAttrFilterPresenterProvider = DoubleCheck.provider(FirstHandAttrFilterPresenter_Factory.create(provideProductAttrFilterModelFactoryProvider, provideProductAttrFilterViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, productAttrAdapterProvider));
  }

  @Override
  public void inject(FirstHandAttrFilterFragment fragment) {
    injectFirstHandAttrFilterFragment(fragment);
  }

  /**
   * The presenter is fetched first. Both providers are memoized, so a second inject() with this
   * component gives the next fragment the same presenter and adapter rather than new ones.
   */
  private FirstHandAttrFilterFragment injectFirstHandAttrFilterFragment(FirstHandAttrFilterFragment instance) {
    // Sets the mPresenter field declared on the base fragment type.
    BaseFragment_MembersInjector.injectMPresenter(instance, firstHandAttrFilterPresenterProvider.get());
    FirstHandAttrFilterFragment_MembersInjector.injectMAdapter(instance, productAttrAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FirstHandAttrFilterModule firstHandAttrFilterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks run before construction. For example, a builder given only an AppComponent
     * throws IllegalStateException reading
     * "com.nordelia.e3e3.module.comm.di.module.FirstHandAttrFilterModule must be set".
     */
    public FirstHandAttrFilterComponent build() {
      if (firstHandAttrFilterModule == null) {
        throw new IllegalStateException(FirstHandAttrFilterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder's fields are read once, in initialize(), so changing them afterwards does not
      // affect a component already built. Each build() makes fresh memoized providers and
      // therefore separate instances.
      return new DaggerFirstHandAttrFilterComponent(this);
    }

    /**
     * A null argument fails here at once through Preconditions.checkNotNull instead of later in
     * build(). Calling this again replaces the earlier module; the method returns this for
     * chaining.
     */
    public Builder firstHandAttrFilterModule(FirstHandAttrFilterModule firstHandAttrFilterModule) {
      this.firstHandAttrFilterModule = Preconditions.checkNotNull(firstHandAttrFilterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider. Every get() calls appComponent.appManager()
   * anew and throws NullPointerException with the given message if it returns null; the other
   * bridge classes in this file work the same way for their own accessor.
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
