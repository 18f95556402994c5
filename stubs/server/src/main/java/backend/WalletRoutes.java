package backend;

/**
 * Routes of the wallet area.
 */
public class WalletRoutes {

    static void register(BackendServer s, Store st) {
    }
}
