// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): a CookieJar that keeps
// cookies in memory across requests and in SharedPreferences across restarts.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {

    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistence persistence;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistence persistence) {
        this.cache = cache;
        this.persistence = persistence;
        cache.addAll(persistence.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        persistence.saveAll(cookies);
    }

    /** The unexpired cookies that match the url; expired ones are dropped on the way. */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        // with "xym.server" set, every request goes there (see OkHttpUtils), so a url the code
        // names (e.g. a WebView page) gets that address's cookies
        String server = System.getProperty("xym.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        persistence.removeAll(expired);
        return valid;
    }

    /** Forgets every cookie, in memory and on disk. */
    public synchronized void clear() {
        cache.clear();
        persistence.clear();
    }
}
