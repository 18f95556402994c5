package backend;

/**
 * Routes of the inquiry area.
 */
public class InquiryRoutes {

    static void register(BackendServer s, Store st) {
    }
}
