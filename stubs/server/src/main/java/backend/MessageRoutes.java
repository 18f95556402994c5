package backend;

/**
 * Routes of the message area.
 */
public class MessageRoutes {

    static void register(BackendServer s, Store st) {
    }
}
