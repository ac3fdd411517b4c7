/*
 * Stand-in for an NTRIP (VRS) correction caster, the server that geomobile2.Setting.SetVRS and
 * Modules.LoadVRSMountListTask talk to. Test use only, on 127.0.0.1 at getPort().
 * NTRIP 1: a request for a mount point it does not serve ("GET /HTTP/1.0" included) gets the
 * source table and the connection is closed. A served mount point with the right Basic login gets
 * "ICY 200 OK"; once the client has sent its GGA, the correction file is sent again every
 * INTERVAL_MS, at most EPOCHS times. A wrong or missing login gets no answer: the connection is
 * closed, which SetVRS reads as a wrong ID or password. The lines the client sends after "ICY 200 OK"
 * are kept for received().
 */
package standins;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NtripCaster implements Closeable {
	static final long INTERVAL_MS = 200;
	static final int EPOCHS = 300;
	static final int HEADER_TIMEOUT_MS = 5000;

	private final ServerSocket server;
	private final String login;
	private final List<String> mounts;
	private final byte[] corrections;
	private final List<String> received = new CopyOnWriteArrayList<>();
	private final List<Socket> clients = new CopyOnWriteArrayList<>();
	private volatile boolean closed;

	public NtripCaster(String user, String password, Path correctionFile, String... mountPoints) throws IOException {
		login = user + ":" + password;
		mounts = Arrays.asList(mountPoints);
		corrections = Files.readAllBytes(correctionFile);
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		daemon(this::acceptLoop);
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** The non-empty lines (GGA sentences) clients sent after "ICY 200 OK", in order. */
	public List<String> received() {
		return new ArrayList<>(received);
	}

	@Override
	public void close() throws IOException {
		closed = true;
		server.close();
		for (Socket c : clients)
			c.close();
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "ntrip-caster-standin");
		t.setDaemon(true);
		t.start();
	}

	private void acceptLoop() {
		while (!closed) {
			try {
				Socket c = server.accept();
				clients.add(c);
				daemon(() -> serve(c));
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket c) {
		try {
			c.setSoTimeout(HEADER_TIMEOUT_MS);
			InputStream in = c.getInputStream();
			OutputStream out = c.getOutputStream();
			String request = readLine(in);
			String auth = null;
			for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
				if (line.regionMatches(true, 0, "Authorization: Basic ", 0, 21))
					auth = line.substring(21).trim();
			}
			String mount = request != null && request.startsWith("GET /") ? request.substring(5).split(" ")[0] : "";
			if (!mounts.contains(mount)) {
				out.write(sourceTable());
			} else if (auth == null || !login.equals(decode(auth))) {
				// closed without an answer
			} else {
				out.write("ICY 200 OK\r\n".getBytes(StandardCharsets.US_ASCII));
				out.flush();
				c.setSoTimeout(0); // from here on, close() ends the wait
				byte[] buf = new byte[1024];
				boolean streaming = false;
				for (int n; (n = in.read(buf)) > 0; ) {
					for (String part : new String(buf, 0, n, StandardCharsets.US_ASCII).split("[\r\n]+"))
						if (!part.isEmpty())
							received.add(part);
					if (!streaming && !received.isEmpty()) {
						streaming = true;
						daemon(() -> stream(out));
					}
				}
			}
			out.flush();
			in.skip(in.available()); // unread bytes would turn the close into a reset
		} catch (IOException e) {
			// client gone or caster closed
		} finally {
			try {
				c.close();
			} catch (IOException e) {
			}
			clients.remove(c);
		}
	}

	private void stream(OutputStream out) {
		try {
			// A VRS caster works out corrections from the position in the client's GGA. Here the
			// same file is sent whatever the client reports, and sending stops after EPOCHS writes
			// (300 × 200 ms, about 60 s) while the socket stays open.
			for (int i = 0; i < EPOCHS && !closed; i++) {
				out.write(corrections);
				out.flush();
				Thread.sleep(INTERVAL_MS);
			}
		} catch (IOException | InterruptedException e) {
			// client gone or caster closed
		}
	}

	private byte[] sourceTable() {
		StringBuilder body = new StringBuilder();
		for (String m : mounts)
			body.append("STR;").append(m).append(';').append(m)
					.append(";RTCM 3.2;1005(10),1008(10);2;GPS+GLO;STANDIN;KOR;37.50;127.00;1;1;stand-in;none;B;N;9600;\r\n");
		body.append("NET;STANDIN;stand-in;B;N;none;none;none;none\r\n");
		body.append("ENDSOURCETABLE\r\n");
		byte[] b = body.toString().getBytes(StandardCharsets.US_ASCII);
		String head = "SOURCETABLE 200 OK\r\nServer: NTRIP caster stand-in/1.0\r\nContent-Type: text/plain\r\n"
				+ "Content-Length: " + b.length + "\r\nConnection: close\r\n\r\n";
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		all.writeBytes(head.getBytes(StandardCharsets.US_ASCII));
		all.writeBytes(b);
		return all.toByteArray();
	}

	private static String decode(String base64) {
		try {
			return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** One line without its CR/LF; null at end of stream. */
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1 && b != '\n' && line.size() < 8192) {
			if (b != '\r')
				line.write(b);
		}
		if (b == -1 && line.size() == 0)
			return null;
		return line.toString(StandardCharsets.US_ASCII);
	}
}
