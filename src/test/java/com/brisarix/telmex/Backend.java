package com.brisarix.telmex;

import org.junit.rules.ExternalResource;

import backend.BackendServer;
import backend.Store;

/** A test's backend stand-in: started from the seed on a free loopback port, the app pointed at it. */
public class Backend extends ExternalResource {

    private BackendServer server;
    private Store store;

    @Override
    protected void before() throws Exception {
        store = Store.seed();
        server = new BackendServer(store).start(0);
        System.setProperty("telmex.backend", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("telmex.backend");
        server.stop();
    }

    public Store store() {
        return store;
    }
}
