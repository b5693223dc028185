// Stand-in for AgentWeb's com.just.agentweb.WebViewClient: the page-client type AgentWeb accepts,
// a plain android.webkit.WebViewClient that the app subclasses.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
