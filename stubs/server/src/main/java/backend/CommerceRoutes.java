/*
 * Part of the backend stand-in (see BackendServer).
 */
package backend;

final class CommerceRoutes implements Routes {

    @Override
    public void register(BackendServer server, Store store) {
    }
}
