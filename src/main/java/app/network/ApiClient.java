/*
 * Builds and caches one Retrofit client per server type, keyed in a SparseArray. Every client's
 * OkHttp stack adds a token header and logs full bodies, and Retrofit exposes ApiService and
 * LegacyApi through the JSON converter and the RxJava2 call adapter. The static getters create a
 * client on first use for a type and reuse it afterwards.
 */
package app.network;

import android.util.SparseArray;

import com.bravira.shortrent.operator.model.bean.HttpLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import util.AddressFormatter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import converter.JsonConverterFactory;

public class ApiClient  {

    public static final int CONNECT_TIMEOUT_MS = 30 * 1000;
    public static final int READ_TIMEOUT_MS = 30 * 1000;
    public OkHttpClient httpClient;
    public ApiService api;
    public LegacyApi legacyApi;
    public String baseUrl;
    /**
     * Keyed by server type. Each entry is created lazily by the getters and never replaced.
     */
    public static SparseArray<ApiClient> instances = new SparseArray<>(3);
    public Retrofit retrofit;

    public ApiClient(int type) {
        // Type 9 returns before anything is built, so its cached client hands out null api and
        // legacyApi.
        if (type == 9) return;
        TokenInterceptor tokenInterceptor = new TokenInterceptor(this);
        // The token interceptor runs before the logging one, so the logged request already carries
        // the token header.
        httpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();

        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(UrlProvider.getBaseUrl(type))
                .build();
        api = retrofit.create(ApiService.class);
        legacyApi = retrofit.create(LegacyApi.class);
    }

    public static ApiService getApi() {
        // Uses the server type from AddressFormatter, so switching types switches to another
        // cached client.
        ApiClient client = instances.get(AddressFormatter.getServerType());
        if (client == null) {
            client = new ApiClient(AddressFormatter.getServerType());
            instances.put(AddressFormatter.getServerType(), client);
        }
        return client.api;
    }

    public static LegacyApi getLegacyApi(int  type) {
        ApiClient client = instances.get(type);
        if (client == null) {
            client = new ApiClient(type);
            instances.put(type, client);
        }
        return client.legacyApi;
    }

    public static ApiService getApi(int type) {
        ApiClient client = instances.get(type);
        if (client == null) {
            client = new ApiClient(type);
            instances.put(type, client);
        }
        return client.api;
    }
}
