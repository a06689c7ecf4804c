/*
 * Runs once per test run, before any test. When the landevo.server property is absent, it starts a
 * StandInServer on port 0 and records the server's URL in that property.
 */
package com.landevo.main;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import server.StandInServer;

/**
 * Starts the stand-in server (stubs/server) on a free port before the first test of a run, AppStart's included, and
 * points the app's landevo.server setting at it, unless the setting is given.
 */
public class StandInServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        // A value already given for the property wins, and then no server is started.
        if (System.getProperty("landevo.server") == null) {
            StandInServer server = StandInServer.start(0);
            // The property holds url() without its last character.
            System.setProperty("landevo.server", server.url().substring(0, server.url().length() - 1));
            System.out.println("Stand-in server: " + server.url());
        }
    }
}
