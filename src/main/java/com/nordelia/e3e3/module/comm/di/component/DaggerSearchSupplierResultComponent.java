/*
 * Wires the objects a SearchSupplierResultFragment needs, a presenter and a SupplierAdapter, from
 * a SearchSupplierResultModule and the services of a parent AppComponent. A caller gives both
 * inputs to the Builder, and build() refuses to go on until both are present. initialize then
 * chains providers: the concrete model feeds the module's contract Model binding, and that
 * binding, the module's View binding, four app services and the adapter all feed the presenter.
 * Nothing is constructed until inject asks for the presenter and the adapter. From then on each
 * cached provider returns the same object for as long as this component lives.
 */
package com.nordelia.e3e3.module.comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.comm.contract.SearchSupplierResultContract;
import com.nordelia.e3e3.module.comm.di.module.SearchSupplierResultModule;
import com.nordelia.e3e3.module.comm.di.module.SearchSupplierResultModule_ProvideSearchSupplierResultModelFactory;
import com.nordelia.e3e3.module.comm.di.module.SearchSupplierResultModule_ProvideSearchSupplierResultViewFactory;
import com.nordelia.e3e3.module.comm.di.module.SearchSupplierResultModule_ProvideSupplierAdapterFactory;
import com.nordelia.e3e3.module.comm.model.SearchSupplierResultModel;
import com.nordelia.e3e3.module.comm.model.SearchSupplierResultModel_Factory;
import com.nordelia.e3e3.module.comm.presenter.SearchSupplierResultPresenter;
import com.nordelia.e3e3.module.comm.presenter.SearchSupplierResultPresenter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;
import com.nordelia.e3e3.module.comm.ui.fragment.SearchSupplierResultFragment;
import com.nordelia.e3e3.module.comm.ui.fragment.SearchSupplierResultFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerSearchSupplierResultComponent implements SearchSupplierResultComponent {
  /**
   * Adapter over AppComponent.repositoryManager(). It does not cache, so each get() asks the app
   * component again. It and the other app-level adapters exist only to feed the factories set up
   * in initialize.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached provider of the concrete model. Only the contract Model binding below reads it.
   */
  private Provider<SearchSupplierResultModel> searchSupplierResultModelProvider;

  private Provider<SearchSupplierResultContract.Model> provideSearchSupplierResultModelFactoryProvider;

  /**
   * Supplies the contract View from the module alone, with no other dependency.
   */
  private Provider<SearchSupplierResultContract.View> provideSearchSupplierResultViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached adapter provider. The presenter factory and the fragment both draw from this one
   * provider, so they get one shared SupplierAdapter.
   */
  private Provider<SupplierAdapter> provideSupplierAdapterFactoryProvider;

  /**
   * Top of the chain. It is handed every other provider, directly or through the model and adapter
   * providers.
   */
  private Provider<SearchSupplierResultPresenter> searchSupplierResultPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerSearchSupplierResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Order matters because each line reads fields assigned above
   * it. Moving the model provider below the contract Model line, for example, would hand that
   * factory a null field. Nothing is built here; each object appears on its provider's first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck.provider keeps the first result in a thread-safe way, so repeated get() calls on
    // this component return one SearchSupplierResultModel rather than a new one each time.
    this.searchSupplierResultModelProvider = DoubleCheck.provider(SearchSupplierResultModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Binds the contract Model through the module, given the cached concrete model. The extra
    // DoubleCheck keeps whatever the module returns as a single instance too.
    this.provideSearchSupplierResultModelFactoryProvider = DoubleCheck.provider(SearchSupplierResultModule_ProvideSearchSupplierResultModelFactory.create(builder.searchSupplierResultModule, searchSupplierResultModelProvider));
    this.provideSearchSupplierResultViewFactoryProvider = DoubleCheck.provider(SearchSupplierResultModule_ProvideSearchSupplierResultViewFactory.create(builder.searchSupplierResultModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The adapter needs only the module and the image loader.
    this.provideSupplierAdapterFactoryProvider = DoubleCheck.provider(SearchSupplierResultModule_ProvideSupplierAdapterFactory.create(builder.searchSupplierResultModule, imageLoaderProvider));
    // Argument order must match the factory's create signature: contract Model, View, error
    // handler, application, image loader, app manager, adapter.
    this.searchSupplierResultPresenterProvider = DoubleCheck.provider(SearchSupplierResultPresenter_Factory.create(provideSearchSupplierResultModelFactoryProvider, provideSearchSupplierResultViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideSupplierAdapterFactoryProvider));
  }

  /**
   * Entry point the fragment calls. The helper's return value is dropped because the fragment is
   * filled in place.
   */
  @Override
  public void inject(SearchSupplierResultFragment fragment) {
    injectSearchSupplierResultFragment(fragment);
  }

  /**
   * Sets the fields the fragment marks for injection. The presenter comes first: its first get()
   * is what builds the presenter and, through its providers, the model.
   */
  private SearchSupplierResultFragment injectSearchSupplierResultFragment(SearchSupplierResultFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, searchSupplierResultPresenterProvider.get());
    // Both providers are cached, so a second inject on this component reuses the same adapter and
    // presenter rather than building new ones. A new component is needed for new objects.
    SearchSupplierResultFragment_MembersInjector.injectMAdapter(instance, provideSupplierAdapterFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs. The setters reject null at once with a NullPointerException; build()
   * rejects an input that was never set with an IllegalStateException.
   */
  public static final class Builder {
    private SearchSupplierResultModule searchSupplierResultModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SearchSupplierResultComponent build() {
      // Example: an unset module gives
      // "com.nordelia.e3e3.module.comm.di.module.SearchSupplierResultModule must be set".
      if (searchSupplierResultModule == null) {
        throw new IllegalStateException(SearchSupplierResultModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchSupplierResultComponent(this);
    }

    public Builder searchSupplierResultModule(SearchSupplierResultModule searchSupplierResultModule) {
      this.searchSupplierResultModule = Preconditions.checkNotNull(searchSupplierResultModule);
      return this;
    }

    /**
     * Calling a setter twice keeps the last value, and only that value reaches build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps appComponent.appManager() as a Provider for the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from the app component fails here with a NullPointerException carrying this
      // message. That happens at get() time, not when the component is built.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application wrapper, shared by the model factory and the presenter factory.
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
   * Gson wrapper, used only by the model factory.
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
   * Image loader wrapper. The adapter factory and the presenter factory both take it.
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
   * Repository manager wrapper, used only by the model factory.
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
   * Error handler wrapper, used only by the presenter factory.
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
