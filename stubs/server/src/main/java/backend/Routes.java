/*
 * Part of the backend stand-in (see BackendServer): one group of endpoints.
 */
package backend;

interface Routes {
    void register(BackendServer server, Store store);
}
