// Stand-in for MVPArms' generated com.jess.arms.di.component.DaggerAppComponent, written by hand:
//   DaggerAppComponent.builder().application(app).baseUrl(url).build()
// makes one OkHttpClient, one Gson and one Retrofit (the base URL, that client, Gson and the
// RxJava2 call adapter) behind the RepositoryManager, the RxErrorHandler (errors go to the given
// ResponseErrorListener, by default to the log), the Glide ImageLoader and the AppManager.
// The app's login rides on the appLgInfo cookie that EUtils.syncCookie writes into the WebView
// CookieManager: the client's cookie jar hands those cookies to every request (Retrofit and OkGo).
package com.jess.arms.di.component;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final OkHttpClient okHttpClient;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;
    private final AppManager appManager;

    private DaggerAppComponent(Builder builder) {
        this.application = builder.application;
        this.okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .cookieJar(new WebViewCookieJar())
                .build();
        this.gson = new Gson();
        String baseUrl = builder.baseUrl.endsWith("/") ? builder.baseUrl : builder.baseUrl + "/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        this.repositoryManager = new RepositoryManager(retrofit);
        this.rxErrorHandler = new RxErrorHandler(application, builder.responseErrorListener);
        this.imageLoader = new ImageLoader(new GlideImageLoaderStrategy());
        this.appManager = new AppManager();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    /** The cookies of the WebView CookieManager, read for each request's URL */
    private static final class WebViewCookieJar implements CookieJar {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> out = new ArrayList<>();
            String all = CookieManager.getInstance().getCookie(url.toString());
            if (all != null) {
                for (String pair : all.split(";")) {
                    Cookie cookie = Cookie.parse(url, pair.trim());
                    if (cookie != null) {
                        out.add(cookie);
                    }
                }
            }
            return out;
        }
    }

    public static final class Builder {
        private Application application;
        private String baseUrl;
        private ResponseErrorListener responseErrorListener = new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
                Log.w("RxErrorHandler", String.valueOf(t), t);
            }
        };

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = Preconditions.checkNotNull(baseUrl);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = Preconditions.checkNotNull(listener);
            return this;
        }

        public AppComponent build() {
            // A missing application or base URL throws NullPointerException here, while Dagger's
            // generated builders throw IllegalStateException with the same "must be set" message.
            Preconditions.checkNotNull(application, Application.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(baseUrl, "baseUrl must be set");
            return new DaggerAppComponent(this);
        }
    }
}
