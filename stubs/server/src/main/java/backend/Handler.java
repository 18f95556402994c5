// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

/**
 * One route of the backend stand-in. Returns the envelope (a JsonObject made with the server's
 * ok/fail/needLogin helpers), or a String, which is sent as an HTML page.
 */
public interface Handler {
    Object handle(Request req) throws Exception;
}
