package api;

import android.content.Context;

/**
 * Names one API a client can be built for: its name, how to build its client from a context and
 * the API's options, and the key under which that client is kept.
 *
 * @param <O> the API's options
 */
public final class Api<O> {
    private final String name;
    private final ClientBuilder<?, O> clientBuilder;
    private final ApiClientKey<?> clientKey;

    public <C> Api(String name, ClientBuilder<C, O> clientBuilder, ApiClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public String getName() {
        return name;
    }

    public ClientBuilder<?, O> getClientBuilder() {
        return clientBuilder;
    }

    public ApiClientKey<?> getClientKey() {
        return clientKey;
    }

    /** Builds the API's client. */
    public interface ClientBuilder<C, O> {
        C buildClient(Context context, O options);
    }

    /** Identifies the client of one API; compared by identity. */
    public static final class ApiClientKey<C> {
    }
}
