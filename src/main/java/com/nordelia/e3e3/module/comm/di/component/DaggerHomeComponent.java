/*
 * Wires the home screen. The constructor builds a provider graph once, and inject() then fills a
 * HomeFragment with a presenter and seven adapters: banner, menu, top product, recommend bar,
 * sub-recommend, hot search and grid. AppComponent services enter through bridge providers that
 * query the AppComponent on every call. The model, contract model, view, all seven adapters and
 * the presenter are memoized by DoubleCheck, so the presenter and the fragment share one instance
 * of each adapter per component. builder() must receive a HomeModule and an AppComponent before
 * build().
 */
package com.nordelia.e3e3.module.comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.comm.contract.HomeContract;
import com.nordelia.e3e3.module.comm.di.module.HomeModule;
import com.nordelia.e3e3.module.comm.di.module.HomeModule_ProvideHomeModelFactory;
import com.nordelia.e3e3.module.comm.di.module.HomeModule_ProvideHomeViewFactory;
import com.nordelia.e3e3.module.comm.model.HomeModel;
import com.nordelia.e3e3.module.comm.model.HomeModel_Factory;
import com.nordelia.e3e3.module.comm.presenter.HomePresenter;
import com.nordelia.e3e3.module.comm.presenter.HomePresenter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.home.BannerAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.BannerAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.home.HotSearchAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.HotSearchAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.home.MenuAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.MenuAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.home.RecommendBarAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.RecommendBarAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.home.SubRecommendAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.SubRecommendAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.adapter.home.TopProductAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.TopProductAdapter_Factory;
import com.nordelia.e3e3.module.comm.ui.fragment.HomeFragment;
import com.nordelia.e3e3.module.comm.ui.fragment.HomeFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * These bridge fields are not memoized: every get() asks the AppComponent again, so it is the
   * AppComponent that decides whether the same repository manager, Gson or Application comes back.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * The first get() constructs the model from the repository manager, Gson and Application;
   * DoubleCheck returns that same object on each later call within this component.
   */
  private Provider<HomeModel> homeModelProvider;

  /**
   * The module exposes the concrete model as HomeContract.Model. This provider is memoized too, so
   * the module's provide method runs at most once per component.
   */
  private Provider<HomeContract.Model> provideHomeModelFactoryProvider;

  /**
   * Made from the module alone and memoized, so the presenter always receives one and the same
   * view per component.
   */
  private Provider<HomeContract.View> provideHomeViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Each adapter provider feeds both the presenter factory and one fragment field. Because they
   * are memoized, an adapter the presenter obtains is the very instance the fragment displays.
   */
  private Provider<BannerAdapter> bannerAdapterProvider;

  private Provider<MenuAdapter> menuAdapterProvider;

  private Provider<TopProductAdapter> topProductAdapterProvider;

  private Provider<RecommendBarAdapter> recommendBarAdapterProvider;

  private Provider<SubRecommendAdapter> subRecommendAdapterProvider;

  private Provider<HotSearchAdapter> hotSearchAdapterProvider;

  private Provider<GridAdapter> gridAdapterProvider;

  /**
   * Memoized like the rest; its first get() pulls in the contract model, the view, the
   * AppComponent services and all seven adapters.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Private; reached only from Builder.build(), after both required inputs have been checked.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines are ordered so every provider exists before a factory consumes it. The factories capture
   * the field values at the moment of the call, so moving a line above one of its inputs would
   * pass null and fail on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Receives the memoized model provider, not a model, so building the component creates no
    // model yet.
    this.provideHomeModelFactoryProvider = DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModelProvider));
    this.provideHomeViewFactoryProvider = DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Four adapters (banner, top product, sub-recommend, grid) take the image loader bridge and so
    // fetch the ImageLoader from the AppComponent when first built. The other three (menu,
    // recommend bar, hot search) take nothing.
    this.bannerAdapterProvider = DoubleCheck.provider(BannerAdapter_Factory.create(imageLoaderProvider));
    this.menuAdapterProvider = DoubleCheck.provider(MenuAdapter_Factory.create());
    this.topProductAdapterProvider = DoubleCheck.provider(TopProductAdapter_Factory.create(imageLoaderProvider));
    this.recommendBarAdapterProvider = DoubleCheck.provider(RecommendBarAdapter_Factory.create());
    this.subRecommendAdapterProvider = DoubleCheck.provider(SubRecommendAdapter_Factory.create(imageLoaderProvider));
    this.hotSearchAdapterProvider = DoubleCheck.provider(HotSearchAdapter_Factory.create());
    this.gridAdapterProvider = DoubleCheck.provider(GridAdapter_Factory.create(imageLoaderProvider));
    // Thirteen providers, in this order: contract model, view, error handler, Application, image
    // loader, app manager, then banner, menu, top product, recommend bar, sub-recommend, hot
    // search and grid adapters. Several adapter providers share the Provider type, so positions
    // must match the presenter factory's parameter order.
    this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(provideHomeModelFactoryProvider, provideHomeViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, bannerAdapterProvider, menuAdapterProvider, topProductAdapterProvider, recommendBarAdapterProvider, subRecommendAdapterProvider, hotSearchAdapterProvider, gridAdapterProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * The presenter comes first, then the seven adapters. All eight providers are memoized, so
   * injecting a second HomeFragment with the same component gives it the same presenter and
   * adapters.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Fills the mPresenter field declared on the base fragment type.
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    HomeFragment_MembersInjector.injectMBannerAdapter(instance, bannerAdapterProvider.get());
    HomeFragment_MembersInjector.injectMMenuAdapter(instance, menuAdapterProvider.get());
    HomeFragment_MembersInjector.injectMTopProductAdapter(instance, topProductAdapterProvider.get());
    HomeFragment_MembersInjector.injectMRecommendBarAdapter(instance, recommendBarAdapterProvider.get());
    HomeFragment_MembersInjector.injectMSubRecommendAdapter(instance, subRecommendAdapterProvider.get());
    HomeFragment_MembersInjector.injectMHotSearchAdapter(instance, hotSearchAdapterProvider.get());
    // The grid adapter is the object that goes into the mRecommendAdapter field; it is the same
    // instance the presenter received as its last argument.
    HomeFragment_MembersInjector.injectMRecommendAdapter(instance, gridAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks both inputs before construction. For example, build() on a fresh builder fails on the
     * first check with "com.nordelia.e3e3.module.comm.di.module.HomeModule must be set", before
     * the AppComponent is looked at.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize() reads the builder's fields only here, so later setter calls do not reach this
      // component. Each build() gives independent memoized providers and therefore a separate set
      // of instances.
      return new DaggerHomeComponent(this);
    }

    /**
     * A null module is rejected here at once by Preconditions.checkNotNull. Calling this again
     * overwrites the earlier value, and the method returns this so calls can be chained.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps one AppComponent accessor as a Provider. Every get() calls appComponent.appManager()
   * anew and throws NullPointerException with the shown message on a null result; each bridge
   * class below repeats this for its own accessor.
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
