package base;

import com.android.volley.toolbox.HurlStack;

/**
 * The server setting: each request keeps its path and goes to the given server instead of the
 * host its URL names.
 */
public class ServerUrlRewriter implements HurlStack.UrlRewriter {
    public final String server;

    public ServerUrlRewriter(String server) {
        this.server = server;
    }

    @Override
    public String rewriteUrl(String originalUrl) {
        return server + originalUrl.replaceFirst("^[a-z]+://[^/]*", "");
    }
}
