/*
 * Wires the objects SearchProductHistoryActivity needs and places a presenter on it. A caller sets
 * a SearchProductHistoryModule and an AppComponent on the Builder, and build() refuses to continue
 * if either is absent. initialize then creates providers: app-wide services come straight from the
 * AppComponent through adapter classes, while the history model, the contract bindings and the
 * presenter are wrapped in DoubleCheck and therefore shared within one component instance.
 * Construction of the model and presenter is deferred until inject asks for the presenter.
 */
package com.nordelia.e3e3.module.comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.comm.contract.SearchProductHistoryContract;
import com.nordelia.e3e3.module.comm.di.module.SearchProductHistoryModule;
import com.nordelia.e3e3.module.comm.di.module.SearchProductHistoryModule_ProvideSearchHistoryModelFactory;
import com.nordelia.e3e3.module.comm.di.module.SearchProductHistoryModule_ProvideSearchHistoryViewFactory;
import com.nordelia.e3e3.module.comm.model.SearchProductHistoryModel;
import com.nordelia.e3e3.module.comm.model.SearchProductHistoryModel_Factory;
import com.nordelia.e3e3.module.comm.presenter.SearchProductHistoryPresenter;
import com.nordelia.e3e3.module.comm.presenter.SearchProductHistoryPresenter_Factory;
import com.nordelia.e3e3.module.comm.ui.activity.SearchProductHistoryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerSearchProductHistoryComponent implements SearchProductHistoryComponent {
  /**
   * Adapter providers like this one forward every get() to the AppComponent and keep no instance
   * between calls.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Holds the single concrete history model for this component; the contract binding on the next
   * field is created from it.
   */
  private Provider<SearchProductHistoryModel> searchProductHistoryModelProvider;

  /**
   * Exposes the model to the presenter as SearchProductHistoryContract.Model through the module's
   * provide method, cached so repeated lookups do not call that method again.
   */
  private Provider<SearchProductHistoryContract.Model> provideSearchHistoryModelFactoryProvider;

  private Provider<SearchProductHistoryContract.View> provideSearchHistoryViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<SearchProductHistoryPresenter> searchProductHistoryPresenterProvider;

  /**
   * Reached only through build(), which has already verified that the module and the AppComponent
   * are set.
   */
  private DaggerSearchProductHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows dependencies: the three AppComponent adapters feed the model factory, the
   * model provider feeds the model binding, and the presenter line needs the two bindings plus
   * four adapters. A field read before its assignment would still be null and be passed to a
   * factory as such.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The repository manager, Gson and Application providers are passed unresolved; DoubleCheck
    // defers calling the model factory until the first get(), after which the same model is
    // returned.
    this.searchProductHistoryModelProvider = DoubleCheck.provider(SearchProductHistoryModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSearchHistoryModelFactoryProvider = DoubleCheck.provider(SearchProductHistoryModule_ProvideSearchHistoryModelFactory.create(builder.searchProductHistoryModule, searchProductHistoryModelProvider));
    // Only the module is needed here, so the view the presenter sees is supplied by the
    // SearchProductHistoryModule given to the Builder.
    this.provideSearchHistoryViewFactoryProvider = DoubleCheck.provider(SearchProductHistoryModule_ProvideSearchHistoryViewFactory.create(builder.searchProductHistoryModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.searchProductHistoryPresenterProvider = DoubleCheck.provider(SearchProductHistoryPresenter_Factory.create(provideSearchHistoryModelFactoryProvider, provideSearchHistoryViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SearchProductHistoryActivity activity) {
    // Injecting a second activity with this component reuses the cached presenter; build a new
    // component for an independent one.
    injectSearchProductHistoryActivity(activity);
  }

  private SearchProductHistoryActivity injectSearchProductHistoryActivity(SearchProductHistoryActivity instance) {
    // The first call to get() here triggers the whole lazy chain, model binding and model
    // included, before BaseActivity_MembersInjector stores the presenter on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, searchProductHistoryPresenterProvider.get());
    return instance;
  }

  /**
   * Both fields start as null and stay so until their setter runs; build() tests exactly that.
   */
  public static final class Builder {
    private SearchProductHistoryModule searchProductHistoryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module check comes first, so with neither input set the exception names
     * SearchProductHistoryModule, and the AppComponent is reported only once the module is
     * present.
     */
    public SearchProductHistoryComponent build() {
      if (searchProductHistoryModule == null) {
        throw new IllegalStateException(SearchProductHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchProductHistoryComponent(this);
    }

    /**
     * A null argument throws NullPointerException from checkNotNull at once, which keeps build()
     * from ever seeing a null that was set explicitly.
     */
    public Builder searchProductHistoryModule(SearchProductHistoryModule searchProductHistoryModule) {
      this.searchProductHistoryModule = Preconditions.checkNotNull(searchProductHistoryModule);
      return this;
    }

    /**
     * Returns the same builder so the calls can be chained; a second call overwrites the first
     * AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.appManager() into a Provider and rejects a null result with a
   * NullPointerException carrying the message shown; the five classes after it do the same for
   * application, gson, imageLoader, repositoryManager and rxErrorHandler.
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
