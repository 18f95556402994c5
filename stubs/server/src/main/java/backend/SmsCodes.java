// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * SMS codes: a random 6-digit code per phone and send type, valid for 5 minutes. The app gets a
 * token for each code it asks for and sends it back with the code.
 */
public class SmsCodes {

    static final long TTL = 5 * 60 * 1000L;

    private static class Code {
        String phone, sendType, code;
        long time;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> byToken = new HashMap<>();
    private final Map<String, Code> latest = new HashMap<>();

    /** Makes a new code for phone and send type; returns its token. */
    public synchronized String send(String phone, String sendType) {
        Code c = new Code();
        c.phone = phone;
        c.sendType = sendType;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.time = System.currentTimeMillis();
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, c);
        latest.put(phone, c);
        return token;
    }

    /** True when token names a live code of this phone and send type equal to code; it is used up then. */
    public synchronized boolean check(String phone, String sendType, String token, String code) {
        Code c = byToken.get(token);
        if (c == null || !c.phone.equals(phone) || !c.sendType.equals(sendType) || !c.code.equals(code)
                || System.currentTimeMillis() - c.time > TTL) {
            return false;
        }
        byToken.remove(token);
        return true;
    }

    /** The last code sent to phone while it is valid, or null. */
    public synchronized String latest(String phone) {
        Code c = latest.get(phone);
        return c == null || System.currentTimeMillis() - c.time > TTL ? null : c.code;
    }
}
