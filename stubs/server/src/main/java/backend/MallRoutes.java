package backend;

/**
 * Routes of the mall area.
 */
public class MallRoutes {

    static void register(BackendServer s, Store st) {
    }
}
