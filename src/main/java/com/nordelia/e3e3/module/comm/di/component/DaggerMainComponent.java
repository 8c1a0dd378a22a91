/*
 * Assembles the dependencies of MainActivity and gives it a presenter. The Builder collects a
 * MainModule and an AppComponent, build() rejects a missing one, and the constructor runs
 * initialize, which links providers in dependency order. Shared objects such as the repository
 * manager, Gson, the Application, RxErrorHandler, ImageLoader and AppManager are read from the
 * AppComponent on each request through small adapter classes. The model, its contract binding, the
 * view binding and the presenter are wrapped in DoubleCheck, so each is built at most once per
 * component instance. No model or presenter exists until inject first asks for the presenter.
 */
package com.nordelia.e3e3.module.comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.nordelia.e3e3.module.comm.contract.MainContract;
import com.nordelia.e3e3.module.comm.di.module.MainModule;
import com.nordelia.e3e3.module.comm.di.module.MainModule_ProvideMainModelFactory;
import com.nordelia.e3e3.module.comm.di.module.MainModule_ProvideMainViewFactory;
import com.nordelia.e3e3.module.comm.model.MainModel;
import com.nordelia.e3e3.module.comm.model.MainModel_Factory;
import com.nordelia.e3e3.module.comm.presenter.MainPresenter;
import com.nordelia.e3e3.module.comm.presenter.MainPresenter_Factory;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger 2.16 generates (annotation processing is off in this build).
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * The adapter-typed fields hold no object of their own; each get() calls back into the
   * AppComponent, so whether the same object returns every time depends on the AppComponent.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.Model> provideMainModelFactoryProvider;

  private Provider<MainContract.View> provideMainViewFactoryProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Only Builder.build() calls this, after both inputs were checked, so initialize reads
   * builder.appComponent and builder.mainModule without further null checks.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses only fields assigned on earlier lines; moving one above its inputs would
   * hand a factory a null field. The presenter chain runs: three AppComponent adapters, then
   * mainModelProvider, then the model binding, with the view binding and the other three adapters
   * set before the presenter line. Only providers are made here, not the model or presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck runs the wrapped factory on the first get() only and returns that same object on
    // every later call for as long as this component lives.
    this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMainModelFactoryProvider = DoubleCheck.provider(MainModule_ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));
    // The view binding depends on the module alone, so the view given to the presenter comes from
    // the MainModule instance passed to the Builder.
    this.provideMainViewFactoryProvider = DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(provideMainModelFactoryProvider, provideMainViewFactoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    // Because the presenter is cached, every activity injected through this one component instance
    // receives the same presenter; a new presenter needs a new component.
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // This get() is where the model and presenter are first constructed; the cached presenter is
    // then handed to BaseActivity_MembersInjector, which sets it on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may run in any order and return the builder for chaining; calling one twice keeps the
   * later value.
   */
  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so when both are missing only the module is
     * reported, for example "...MainModule must be set".
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on a null argument, so a null module fails at this
     * call rather than later in build().
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to a Provider; a null result ends in a NullPointerException
   * with the message below instead of reaching the presenter. The next five classes follow the
   * same pattern for the other accessors.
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
