/*
 * Wires the first-hand product list screen. The constructor lays out a provider graph once, and
 * inject() later fills a FirstHandProductFragment with a presenter, a GridAdapter and a
 * ListAdapter. AppComponent services reach the graph through bridge providers that ask the
 * AppComponent on each call. The model, contract model, view, both adapters and the presenter sit
 * behind DoubleCheck, so one component yields one of each. The component can only be built through
 * builder(), and only once both a FirstHandProductModule and an AppComponent have been supplied.
 */
package com.nordelia.e3e3.module.comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.comm.contract.FirstHandProductContract;
import com.nordelia.e3e3.module.comm.di.module.FirstHandProductModule;
import com.nordelia.e3e3.module.comm.di.module.FirstHandProductModule_ProvideProductListModelFactory;
import com.nordelia.e3e3.module.comm.di.module.FirstHandProductModule_ProvideProductListViewFactory;
import com.nordelia.e3e3.module.comm.model.FirstHandProductModel;
import com.nordelia.e3e3.module.comm.model.FirstHandProductModel_Factory;
import com.nordelia.e3e3.module.comm.presenter.FirstHandProductPresenter;
import com.nordelia.e3e3.module.comm.presenter.FirstHandProductPresenter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.fragment.FirstHandProductFragment;
import com.nordelia.e3e3.module.comm.ui.fragment.FirstHandProductFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerFirstHandProductComponent implements FirstHandProductComponent {
  /**
   * The AppComponent bridges hold no cached value: each get() goes back to the AppComponent, so
   * instance sharing for these services is governed there, not here.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * DoubleCheck makes this build the model on the first get() from the repository manager, Gson
   * and Application, then return that object on every later get().
   */
  private Provider<FirstHandProductModel> firstHandProductModelProvider;

  /**
   * The module turns the concrete model into FirstHandProductContract.Model. The result is
   * memoized as well, so the module's provide method runs at most once per component.
   */
  private Provider<FirstHandProductContract.Model> provideProductListModelFactoryProvider;

  /**
   * Depends on nothing but the module and is memoized, so every consumer in this component sees
   * the same view.
   */
  private Provider<FirstHandProductContract.View> provideProductListViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Both adapter providers are shared by the presenter factory and the fragment injection, so
   * whatever adapter the presenter obtains is the same object placed in the fragment.
   */
  private Provider<GridAdapter> gridAdapterProvider;

  private Provider<ListAdapter> listAdapterProvider;

  private Provider<FirstHandProductPresenter> firstHandProductPresenterProvider;

  /**
   * Private; Builder.build() is the only caller and has already rejected a missing module or
   * AppComponent.
   */
  private DaggerFirstHandProductComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line may only use provider fields set on earlier lines, because the factories receive the
   * field values as they are at that moment. Moving a line up past one of its inputs would hand a
   * factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.firstHandProductModelProvider = DoubleCheck.provider(FirstHandProductModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Receives the memoized model provider, so building the component creates no model; the first
    // get() does.
    this.provideProductListModelFactoryProvider = DoubleCheck.provider(FirstHandProductModule_ProvideProductListModelFactory.create(builder.firstHandProductModule, firstHandProductModelProvider));
    this.provideProductListViewFactoryProvider = DoubleCheck.provider(FirstHandProductModule_ProvideProductListViewFactory.create(builder.firstHandProductModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Both adapters take the image loader bridge, so each pulls the ImageLoader from the
    // AppComponent when it is first created.
    this.gridAdapterProvider = DoubleCheck.provider(GridAdapter_Factory.create(imageLoaderProvider));
    this.listAdapterProvider = DoubleCheck.provider(ListAdapter_Factory.create(imageLoaderProvider));
    // Eight providers, in this order: contract model, view, error handler, Application, image
    // loader, app manager, grid adapter and list adapter. Nothing is constructed until the
    // presenter provider's first get().
    this.firstHandProductPresenterProvider = DoubleCheck.provider(FirstHandProductPresenter_Factory.create(provideProductListModelFactoryProvider, provideProductListViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, gridAdapterProvider, listAdapterProvider));
  }

  @Override
  public void inject(FirstHandProductFragment fragment) {
    injectFirstHandProductFragment(fragment);
  }

  /**
   * The presenter is fetched first, then the two adapters. Because all three providers are
   * memoized, injecting a second fragment with this component hands it the same presenter and
   * adapters.
   */
  private FirstHandProductFragment injectFirstHandProductFragment(FirstHandProductFragment instance) {
    // Fills the mPresenter field that the base fragment type declares.
    BaseFragment_MembersInjector.injectMPresenter(instance, firstHandProductPresenterProvider.get());
    FirstHandProductFragment_MembersInjector.injectMGridAdapter(instance, gridAdapterProvider.get());
    FirstHandProductFragment_MembersInjector.injectMListAdapter(instance, listAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FirstHandProductModule firstHandProductModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both fields are checked before construction. For example, a builder with only the module set
     * throws IllegalStateException with the message "com.jess.arms.di.component.AppComponent must
     * be set".
     */
    public FirstHandProductComponent build() {
      if (firstHandProductModule == null) {
        throw new IllegalStateException(FirstHandProductModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is read only during initialize(), so later setter calls leave a built
      // component untouched. A second build() produces independent providers and therefore a
      // separate presenter and adapters.
      return new DaggerFirstHandProductComponent(this);
    }

    /**
     * Rejects null right away through Preconditions.checkNotNull, so the fault surfaces at the
     * call site, not in build(). A repeated call overwrites the earlier module; the method returns
     * this for chaining.
     */
    public Builder firstHandProductModule(FirstHandProductModule firstHandProductModule) {
      this.firstHandProductModule = Preconditions.checkNotNull(firstHandProductModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns one AppComponent accessor into a Provider. Each get() calls appComponent.appManager()
   * again and throws NullPointerException with the message shown if the result is null; the other
   * bridge classes below follow the same pattern for their own accessor.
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
