/*
 * Supplies a StoreHomeActivity with a presenter and four adapters (header, filter, grid and list),
 * drawn from a StoreHomeModule and the services of a parent AppComponent. After the Builder checks
 * both inputs, initialize chains providers so the model feeds the module's contract Model binding.
 * The four adapters come from their own factories rather than the module. The contract bindings,
 * four app services and all four adapters then feed the presenter. inject builds the presenter
 * first and then sets each adapter field. Every adapter provider is cached, so the activity and
 * the presenter work with the same adapter objects.
 */
package com.nordelia.e3e3.module.comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.comm.contract.StoreHomeContract;
import com.nordelia.e3e3.module.comm.di.module.StoreHomeModule;
import com.nordelia.e3e3.module.comm.di.module.StoreHomeModule_ProvideStoreHomeModelFactory;
import com.nordelia.e3e3.module.comm.di.module.StoreHomeModule_ProvideStoreHomeViewFactory;
import com.nordelia.e3e3.module.comm.model.StoreHomeModel;
import com.nordelia.e3e3.module.comm.model.StoreHomeModel_Factory;
import com.nordelia.e3e3.module.comm.presenter.StoreHomePresenter;
import com.nordelia.e3e3.module.comm.presenter.StoreHomePresenter_Factory;
import com.nordelia.e3e3.module.comm.ui.activity.StoreHomeActivity;
import com.nordelia.e3e3.module.comm.ui.activity.StoreHomeActivity_MembersInjector;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierFilterAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierFilterAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierHeaderAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierHeaderAdapter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerStoreHomeComponent implements StoreHomeComponent {
  /**
   * Uncached bridge to AppComponent.repositoryManager(); only the model factory reads it.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached concrete model, wrapped by the contract Model binding below.
   */
  private Provider<StoreHomeModel> storeHomeModelProvider;

  private Provider<StoreHomeContract.Model> provideStoreHomeModelFactoryProvider;

  /**
   * Created by the module with no other input.
   */
  private Provider<StoreHomeContract.View> provideStoreHomeViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The header adapter is built from the image loader alone.
   */
  private Provider<SupplierHeaderAdapter> supplierHeaderAdapterProvider;

  /**
   * The filter adapter's factory takes no dependencies at all.
   */
  private Provider<SupplierFilterAdapter> supplierFilterAdapterProvider;

  /**
   * The grid and list adapters, like the header adapter, need only the image loader.
   */
  private Provider<GridAdapter> gridAdapterProvider;

  private Provider<ListAdapter> listAdapterProvider;

  /**
   * Receives ten providers: the two contract bindings, four app services and the four cached
   * adapters.
   */
  private Provider<StoreHomePresenter> storeHomePresenterProvider;

  /**
   * Reachable only through Builder.build(), which guarantees both inputs are non-null here.
   */
  private DaggerStoreHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line passes the current values of earlier fields into a factory, so the four adapter
   * providers must be assigned before the presenter line. Otherwise it would receive nulls. The
   * method creates only providers; real objects are made on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck holds the first StoreHomeModel built, so the model exists once per component.
    this.storeHomeModelProvider = DoubleCheck.provider(StoreHomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module turns the cached concrete model into the contract Model the presenter takes.
    this.provideStoreHomeModelFactoryProvider = DoubleCheck.provider(StoreHomeModule_ProvideStoreHomeModelFactory.create(builder.storeHomeModule, storeHomeModelProvider));
    this.provideStoreHomeViewFactoryProvider = DoubleCheck.provider(StoreHomeModule_ProvideStoreHomeViewFactory.create(builder.storeHomeModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Each adapter is wrapped in DoubleCheck. Without it, the presenter and
    // injectStoreHomeActivity would each get a separate adapter instance, and data given to one
    // would not show in the other.
    this.supplierHeaderAdapterProvider = DoubleCheck.provider(SupplierHeaderAdapter_Factory.create(imageLoaderProvider));
    this.supplierFilterAdapterProvider = DoubleCheck.provider(SupplierFilterAdapter_Factory.create());
    this.gridAdapterProvider = DoubleCheck.provider(GridAdapter_Factory.create(imageLoaderProvider));
    this.listAdapterProvider = DoubleCheck.provider(ListAdapter_Factory.create(imageLoaderProvider));
    // Argument order follows the factory: contract Model, View, error handler, application, image
    // loader, app manager, then header, filter, grid and list adapters.
    this.storeHomePresenterProvider = DoubleCheck.provider(StoreHomePresenter_Factory.create(provideStoreHomeModelFactoryProvider, provideStoreHomeViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, supplierHeaderAdapterProvider, supplierFilterAdapterProvider, gridAdapterProvider, listAdapterProvider));
  }

  /**
   * Called by the activity; it fills the fields the activity marks for injection.
   */
  @Override
  public void inject(StoreHomeActivity activity) {
    injectStoreHomeActivity(activity);
  }

  /**
   * The presenter line runs first, so its first get() builds the model and presenter. Each adapter
   * line after it returns the cached instance from its provider.
   */
  private StoreHomeActivity injectStoreHomeActivity(StoreHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, storeHomePresenterProvider.get());
    StoreHomeActivity_MembersInjector.injectMHeaderAdapter(instance, supplierHeaderAdapterProvider.get());
    StoreHomeActivity_MembersInjector.injectMFilterAdapter(instance, supplierFilterAdapterProvider.get());
    StoreHomeActivity_MembersInjector.injectMGridAdapter(instance, gridAdapterProvider.get());
    // A second inject on this component hands back the same presenter and all four same adapters.
    // To get new instances, build a new component.
    StoreHomeActivity_MembersInjector.injectMListAdapter(instance, listAdapterProvider.get());
    return instance;
  }

  /**
   * Gathers the module and the app component. Both setters reject null immediately, and build()
   * reports whichever input is still unset.
   */
  public static final class Builder {
    private StoreHomeModule storeHomeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public StoreHomeComponent build() {
      // The module is checked before the app component, so with neither set the message names
      // StoreHomeModule.
      if (storeHomeModule == null) {
        throw new IllegalStateException(StoreHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreHomeComponent(this);
    }

    public Builder storeHomeModule(StoreHomeModule storeHomeModule) {
      this.storeHomeModule = Preconditions.checkNotNull(storeHomeModule);
      return this;
    }

    /**
     * Setting the app component again replaces the earlier one. build() uses only the last value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Provider over appComponent.appManager(), consumed by the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null return becomes a NullPointerException with this message. It is raised when the
      // presenter is first built, not at build().
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application provider, used by both the model factory and the presenter factory.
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
   * Gson provider, used only by the model factory.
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
   * Image loader provider, passed to three adapter factories and to the presenter factory.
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
   * Repository manager provider, used only by the model factory.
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
   * Error handler provider, given to the presenter factory.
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
