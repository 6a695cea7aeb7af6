package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ralvonex.zhengecun.application.App;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit over VillageApi. The backend's address comes from the system property
 * {@value #BASE_URL_PROPERTY}; runs and tests point it at the backend stand-in.
 * Each request carries the token kept at sign-in (App's "token") in a header of that name; a signed-out user's none.
 * Answers are handed to the screens on the main thread.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "zhengecun.api.url";

    private static VillageApi api;
    private static String apiUrl;

    public static synchronized VillageApi getInstance() {
        // The property is read on every call, so changing it affects the next request without a
        // restart.
        String url = System.getProperty(BASE_URL_PROPERTY, "https://api.example/");
        // The instance is rebuilt only when the address differs from the one it was built for.
        // synchronized keeps concurrent callers from building two.
        if (api == null || !url.equals(apiUrl)) {
            // Callbacks are posted to the main looper, so the screens may touch their views
            // directly.
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                        // The token is read on each request, so signing in or out takes effect
                        // without rebuilding the client.
                        String token = App.getString("token", "");
                        // An empty token sends the request with no token header at all.
                        return chain.proceed(StringUtils2.isEmpty(token) ? chain.request()
                                : chain.request().newBuilder().header("token", token).build());
                    }).build())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build()
                    .create(VillageApi.class);
            apiUrl = url;
        }
        return api;
    }

    /**
     * These aliases all return the one shared instance.
     */
    public static VillageApi getApi() { return getInstance(); }

    public static VillageApi getService() { return getInstance(); }

    public static VillageApi getApiService() { return getInstance(); }

    public static VillageApi getVillageApi() { return getInstance(); }

    public static VillageApi get() { return getInstance(); }

    public static VillageApi instance() { return getInstance(); }

    public static VillageApi a() { return getInstance(); }
}
