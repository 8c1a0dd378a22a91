/*
 * Supplies a SupplierListActivity with a presenter, a SupplierAdapter and a SupplierTypeAdapter,
 * drawn from a SupplierListModule and the services of a parent AppComponent. After the Builder
 * checks both inputs, initialize chains providers. The concrete model feeds the module's contract
 * Model binding, the module also supplies the View and the SupplierAdapter, and the type adapter
 * comes from its own factory. All of these, plus four app services, feed the presenter. inject
 * builds the presenter first and then sets both adapter fields from the same cached providers the
 * presenter was given.
 */
package com.nordelia.e3e3.module.comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.comm.contract.SupplierListContract;
import com.nordelia.e3e3.module.comm.di.module.SupplierListModule;
import com.nordelia.e3e3.module.comm.di.module.SupplierListModule_ProvideMerchantListModelFactory;
import com.nordelia.e3e3.module.comm.di.module.SupplierListModule_ProvideMerchantListViewFactory;
import com.nordelia.e3e3.module.comm.di.module.SupplierListModule_ProvideSupplierAdapterFactory;
import com.nordelia.e3e3.module.comm.model.SupplierListModel;
import com.nordelia.e3e3.module.comm.model.SupplierListModel_Factory;
import com.nordelia.e3e3.module.comm.presenter.SupplierListPresenter;
import com.nordelia.e3e3.module.comm.presenter.SupplierListPresenter_Factory;
import com.nordelia.e3e3.module.comm.ui.activity.SupplierListActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SupplierListActivity_MembersInjector;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierTypeAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierTypeAdapter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerSupplierListComponent implements SupplierListComponent {
  /**
   * Forwards to AppComponent.repositoryManager() on each get(); only the model factory reads it.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached concrete SupplierListModel; only the contract Model binding below reads it.
   */
  private Provider<SupplierListModel> supplierListModelProvider;

  /**
   * The contract Model the presenter takes. The module method behind it is
   * ProvideMerchantListModel.
   */
  private Provider<SupplierListContract.Model> provideMerchantListModelFactoryProvider;

  /**
   * Comes from the module's ProvideMerchantListView method, which takes no other provider.
   */
  private Provider<SupplierListContract.View> provideMerchantListViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Built by the module from the image loader. The cache means the presenter and the activity
   * share one SupplierAdapter.
   */
  private Provider<SupplierAdapter> provideSupplierAdapterFactoryProvider;

  /**
   * Built by its own factory with no inputs, and cached so one type adapter serves both the
   * presenter and the activity.
   */
  private Provider<SupplierTypeAdapter> supplierTypeAdapterProvider;

  /**
   * Receives eight providers: contract Model, View, four app services and both adapters.
   */
  private Provider<SupplierListPresenter> supplierListPresenterProvider;

  /**
   * Private; instances come only from Builder.build(), after both inputs are checked.
   */
  private DaggerSupplierListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory call reads fields set above it, so this order must be kept. The model must come
   * before the contract Model, and both adapters before the presenter. Objects are created lazily,
   * on each provider's first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck holds the first model built, so all later get() calls return it.
    this.supplierListModelProvider = DoubleCheck.provider(SupplierListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMerchantListModelFactoryProvider = DoubleCheck.provider(SupplierListModule_ProvideMerchantListModelFactory.create(builder.supplierListModule, supplierListModelProvider));
    this.provideMerchantListViewFactoryProvider = DoubleCheck.provider(SupplierListModule_ProvideMerchantListViewFactory.create(builder.supplierListModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Unlike the type adapter on the next line, this adapter goes through the module, which
    // receives the image loader.
    this.provideSupplierAdapterFactoryProvider = DoubleCheck.provider(SupplierListModule_ProvideSupplierAdapterFactory.create(builder.supplierListModule, imageLoaderProvider));
    this.supplierTypeAdapterProvider = DoubleCheck.provider(SupplierTypeAdapter_Factory.create());
    // Argument order follows the factory: contract Model, View, error handler, application, image
    // loader, app manager, SupplierAdapter, SupplierTypeAdapter.
    this.supplierListPresenterProvider = DoubleCheck.provider(SupplierListPresenter_Factory.create(provideMerchantListModelFactoryProvider, provideMerchantListViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideSupplierAdapterFactoryProvider, supplierTypeAdapterProvider));
  }

  /**
   * Called by the activity so its injected fields are set.
   */
  @Override
  public void inject(SupplierListActivity activity) {
    injectSupplierListActivity(activity);
  }

  /**
   * The presenter is requested first, which builds the model and the presenter. The two adapter
   * lines then return the instances already held by their cached providers, if those were read
   * during that build.
   */
  private SupplierListActivity injectSupplierListActivity(SupplierListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, supplierListPresenterProvider.get());
    SupplierListActivity_MembersInjector.injectMAdapter(instance, provideSupplierAdapterFactoryProvider.get());
    // Calling inject again on this component reuses the presenter and both adapters; a new
    // component is needed for new ones.
    SupplierListActivity_MembersInjector.injectMTypeAdapter(instance, supplierTypeAdapterProvider.get());
    return instance;
  }

  /**
   * Holds the module and the app component until build(). Null is rejected by the setters; a
   * missing value is rejected by build().
   */
  public static final class Builder {
    private SupplierListModule supplierListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SupplierListComponent build() {
      // The module is checked first. With neither input set, the message is
      // "com.nordelia.e3e3.module.comm.di.module.SupplierListModule must be set".
      if (supplierListModule == null) {
        throw new IllegalStateException(SupplierListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupplierListComponent(this);
    }

    public Builder supplierListModule(SupplierListModule supplierListModule) {
      this.supplierListModule = Preconditions.checkNotNull(supplierListModule);
      return this;
    }

    /**
     * The last value set wins; it is stored only after the null check passes.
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
      // A null from the app component throws a NullPointerException with this message each time
      // get() runs, since nothing here caches.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application provider, shared by the model factory and the presenter factory.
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
   * Image loader provider, given to the module's SupplierAdapter method and to the presenter
   * factory.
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
   * Error handler provider, given only to the presenter factory.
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
