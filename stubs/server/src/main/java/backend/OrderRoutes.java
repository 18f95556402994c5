package backend;

/**
 * Routes of the order area.
 */
public class OrderRoutes {

    static void register(BackendServer s, Store st) {
    }
}
