package backend;

/**
 * Routes of the points area.
 */
public class PointsRoutes {

    static void register(BackendServer s, Store st) {
    }
}
