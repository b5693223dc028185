// Stand-in for AgentWeb's com.just.agentweb.WebChromeClient: the chrome-client type AgentWeb accepts,
// a plain android.webkit.WebChromeClient that the app subclasses.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
