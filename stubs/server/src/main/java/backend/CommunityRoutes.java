package backend;

/**
 * Routes of the community area.
 */
public class CommunityRoutes {

    static void register(BackendServer s, Store st) {
    }
}
