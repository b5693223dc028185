/*
 * OkHttp interceptor that copies the current session token into a "token" header on every request
 * sent through ApiClient's HTTP client.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import session.UserSession;

public class TokenInterceptor implements Interceptor {
    /**
     * The owning client, passed in by ApiClient's constructor.
     */
    public final ApiClient client;

    public TokenInterceptor(ApiClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // The token is read on each request, so a token changed during the session applies from
        // the next call.
        String token = UserSession.getToken();
        Request request = original
                .newBuilder()
                .header("token", token)
                .build();
        return chain.proceed(request);
    }
}
