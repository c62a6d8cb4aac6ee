/*
 * Stand-in for the server-list web service, which cannot be had here: answers GET on its address
 * (the client's Constant.HTTPIP points at it) with one row a line, fields separated by '@', for
 * the stand-in game server: id@ip@area@name@state@port@@note. Not the real service.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Serves one fixed row on loopback at a port the system picks, so url() is only valid after
 * construction and until close stops the server.
 */
public class ServerList {
	private final HttpServer http;

	/** Lists one server, the game server on the given port. */
	public ServerList(final int gamePort) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/serverlist", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				byte[] body = ("1@127.0.0.1@一区@青云@1@" + gamePort + "@@新服\n").getBytes("UTF-8");
				ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
				ex.sendResponseHeaders(200, body.length);
				OutputStream out = ex.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		http.start();
	}

	/** The address to put in Constant.HTTPIP. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/serverlist";
	}

	public void close() {
		http.stop(0);
	}
}
