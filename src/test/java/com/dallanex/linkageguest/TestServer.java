package com.dallanex.linkageguest;

import java.nio.file.Path;
import server.Server;

/**
 * One server stand-in for each sandbox of the test run (each graphics mode has its own), on a free
 * port, with the tests' own data; the app is pointed at the one of the test now running.
 */
public final class TestServer {
  private static Server server;

  public static synchronized Server start() throws Exception {
    if (server == null) {
      server = Server.start(0, Path.of(TestServer.class.getResource("/server-data.json").toURI()));
    }
    System.setProperty("app.server.url", "http://127.0.0.1:" + server.port());
    return server;
  }

  private TestServer() {}
}
