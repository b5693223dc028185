/*
 * Chooses the Retrofit base URL for a server type: type 1 gets the remote host, and every other
 * type gets a local port.
 */
package app.network;

/**
 *  URL提供类
 */
public class UrlProvider {

    public static String getBaseUrl(int type) {
        return type == 1 ? "http://203.0.113.10:8990/" : "http://localhost:8080/";
    }
}
