/*
 * Builds the dependencies of SearchProductResultFragment and injects three members: the presenter
 * plus a grid adapter and a list adapter. The Builder takes a SearchProductResultModule and an
 * AppComponent; build() fails if either is missing, then initialize connects providers in
 * dependency order. App-wide services are fetched from the AppComponent on each request, while the
 * model, both contract bindings, both adapters and the presenter are cached by DoubleCheck per
 * component instance. Because the adapter providers are cached and shared, the presenter factory
 * and the fragment fields receive the same adapter objects.
 */
package com.nordelia.e3e3.module.comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.comm.contract.SearchProductResultContract;
import com.nordelia.e3e3.module.comm.di.module.SearchProductResultModule;
import com.nordelia.e3e3.module.comm.di.module.SearchProductResultModule_ProvideSearchProductDetailModelFactory;
import com.nordelia.e3e3.module.comm.di.module.SearchProductResultModule_ProvideSearchProductDetailViewFactory;
import com.nordelia.e3e3.module.comm.model.SearchProductResultModel;
import com.nordelia.e3e3.module.comm.model.SearchProductResultModel_Factory;
import com.nordelia.e3e3.module.comm.presenter.SearchProductResultPresenter;
import com.nordelia.e3e3.module.comm.presenter.SearchProductResultPresenter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.fragment.SearchProductResultFragment;
import com.nordelia.e3e3.module.comm.ui.fragment.SearchProductResultFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerSearchProductResultComponent implements SearchProductResultComponent {
  /**
   * Each adapter-backed field asks the AppComponent anew on every get(); nothing is stored in this
   * component for these services.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Single cached result model; the contract binding on the next line is built from this provider.
   */
  private Provider<SearchProductResultModel> searchProductResultModelProvider;

  private Provider<SearchProductResultContract.Model> provideSearchProductDetailModelFactoryProvider;

  private Provider<SearchProductResultContract.View> provideSearchProductDetailViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Both adapters are cached, so the objects the presenter factory obtains through these providers
   * are the ones later set on the fragment.
   */
  private Provider<GridAdapter> gridAdapterProvider;

  private Provider<ListAdapter> listAdapterProvider;

  private Provider<SearchProductResultPresenter> searchProductResultPresenterProvider;

  /**
   * Called only from build(), which has already ensured the module and the AppComponent are
   * non-null.
   */
  private DaggerSearchProductResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Wrapping in DoubleCheck means the model factory runs once, on the first get(), and every
    // later get() returns that model.
    this.searchProductResultModelProvider = DoubleCheck.provider(SearchProductResultModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSearchProductDetailModelFactoryProvider = DoubleCheck.provider(SearchProductResultModule_ProvideSearchProductDetailModelFactory.create(builder.searchProductResultModule, searchProductResultModelProvider));
    // The view binding is created from the module alone; the view reaching the presenter is
    // whatever the SearchProductResultModule was built with.
    this.provideSearchProductDetailViewFactoryProvider = DoubleCheck.provider(SearchProductResultModule_ProvideSearchProductDetailViewFactory.create(builder.searchProductResultModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Grid and list adapter each depend only on the image loader provider, so they can be created
    // independently of the model chain.
    this.gridAdapterProvider = DoubleCheck.provider(GridAdapter_Factory.create(imageLoaderProvider));
    this.listAdapterProvider = DoubleCheck.provider(ListAdapter_Factory.create(imageLoaderProvider));
    // Eight providers go to the presenter factory, the last two being the cached adapters that are
    // also injected into the fragment below.
    this.searchProductResultPresenterProvider = DoubleCheck.provider(SearchProductResultPresenter_Factory.create(provideSearchProductDetailModelFactoryProvider, provideSearchProductDetailViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, gridAdapterProvider, listAdapterProvider));
  }

  @Override
  public void inject(SearchProductResultFragment fragment) {
    // Reusing this component for another fragment gives it the same presenter and the same two
    // adapters, since all three providers cache their first result.
    injectSearchProductResultFragment(fragment);
  }

  private SearchProductResultFragment injectSearchProductResultFragment(SearchProductResultFragment instance) {
    // Presenter first, then the adapter fields; with all three providers cached the order changes
    // only when each object is first constructed, not which instance the fragment receives.
    BaseFragment_MembersInjector.injectMPresenter(instance, searchProductResultPresenterProvider.get());
    SearchProductResultFragment_MembersInjector.injectMGridAdapter(instance, gridAdapterProvider.get());
    SearchProductResultFragment_MembersInjector.injectMListAdapter(instance, listAdapterProvider.get());
    return instance;
  }

  /**
   * Neither field has a default; both stay null until their setter is called, which build()
   * checks.
   */
  public static final class Builder {
    private SearchProductResultModule searchProductResultModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is tested before the AppComponent, so if both are missing the
     * IllegalStateException names only SearchProductResultModule.
     */
    public SearchProductResultComponent build() {
      if (searchProductResultModule == null) {
        throw new IllegalStateException(SearchProductResultModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchProductResultComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module is rejected here instead
     * of surfacing as a missing-module error in build().
     */
    public Builder searchProductResultModule(SearchProductResultModule searchProductResultModule) {
      this.searchProductResultModule = Preconditions.checkNotNull(searchProductResultModule);
      return this;
    }

    /**
     * Chainable; calling it again replaces the stored AppComponent with the newer one.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.appManager() as a Provider and turns a null result into a
   * NullPointerException with the given message; the following five classes apply the same wrapper
   * to the other AppComponent accessors.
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
