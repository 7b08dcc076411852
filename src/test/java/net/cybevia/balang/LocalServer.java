/*
 * Starts a JDK HttpServer on a free loopback port chosen by the system, so tests must call url to
 * learn the address. Each request to the context path, or to any path below it, is recorded as its
 * Content-Type, a newline and its UTF-8 body. The reply is always status 200 with the fixed bytes.
 */
package net.cybevia.balang;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small HTTP server on 127.0.0.1 for tests: answers every path with the given bytes and keeps what it got.
 */
public class LocalServer implements AutoCloseable {

	/**
	 * The server's handler thread writes this list and the test thread reads it, hence the
	 * copy-on-write list.
	 */
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public LocalServer(final String path, final byte[] reply) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(path, exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			for (int b; (b = in.read()) != -1;) {
				body.write(b);
			}
			requests.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body.toString("UTF-8"));
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
