// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistence
// (com.franmontiel.persistentcookiejar.persistence): stores each cookie as its Set-Cookie text in
// SharedPreferences so it survives a restart.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps one SharedPreferences entry per cookie, keyed by SetCookieCache.key and holding the
 * cookie's toString text. loadAll parses that text back against an https url built from the key's
 * domain part.
 */
public class SharedPrefsCookiePersistence {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistence(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            // The key holds name|domain|path; the domain gives the url the text is parsed against.
            String domain = e.getKey().split("\\|")[1];
            Cookie cookie = Cookie.parse(HttpUrl.get("https://" + domain + "/"), (String) e.getValue());
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(SetCookieCache.key(cookie), cookie.toString());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(SetCookieCache.key(cookie));
        }
        editor.apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
