package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit over VillageApi. The backend's address comes from the system property
 * {@value #BASE_URL_PROPERTY}; runs and tests point it at the backend stand-in.
 * Answers are handed to the screens on the main thread.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "zhengecun.api.url";

    private static VillageApi api;
    private static String apiUrl;

    public static synchronized VillageApi getInstance() {
        String url = System.getProperty(BASE_URL_PROPERTY, "https://api.example/");
        if (api == null || !url.equals(apiUrl)) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build()
                    .create(VillageApi.class);
            apiUrl = url;
        }
        return api;
    }

    public static VillageApi getApi() { return getInstance(); }

    public static VillageApi getService() { return getInstance(); }

    public static VillageApi getApiService() { return getInstance(); }

    public static VillageApi getVillageApi() { return getInstance(); }

    public static VillageApi get() { return getInstance(); }

    public static VillageApi instance() { return getInstance(); }

    public static VillageApi a() { return getInstance(); }
}
