/*
 * Stand-in for the web server that serves the notice file Notice.xml (MainActivity.getNotice and
 * RightMenuFragment.getNotice, an HTTP GET). Test use only: on 127.0.0.1 at getPort(), it answers
 * GET /<name> with the file <name> under the folder it was given (200), anything else with 404.
 */
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class NoticeServer implements Closeable {
	private final HttpServer server;
	private final Path root;

	public NoticeServer(Path folder) throws IOException {
		root = folder.toAbsolutePath().normalize();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The address of a served file, e.g. url("Notice.xml"). */
	public String url(String name) {
		return "http://127.0.0.1:" + getPort() + "/" + name;
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		Path file = root.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
		if (!"GET".equals(ex.getRequestMethod()) || !file.startsWith(root) || !Files.isRegularFile(file)) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		byte[] body = Files.readAllBytes(file);
		ex.getResponseHeaders().set("Content-Type", file.toString().endsWith(".xml") ? "text/xml" : "application/octet-stream");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
