/*
 * Stand-in for the licence and update FTP server (Menu/MainMenuView.checkAuthorizationState, the
 * IC upload and SN/Lite downloads of Menu/LicenseCheckCustomDialog, RightMenuFragment.Notice_CheckFile).
 * Test use only: on 127.0.0.1 at getPort(), it greets with 220 and answers every command with
 * 530 (not logged in), QUIT with 221. So every login fails and no file, key or listing is given.
 */
package standins;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class RefusingFtpServer implements Closeable {
	static final int IDLE_TIMEOUT_MS = 10000;
	static final int MAX_COMMANDS = 1000;

	private final ServerSocket server;

	public RefusingFtpServer() throws IOException {
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		daemon(this::acceptLoop);
	}

	public int getPort() {
		return server.getLocalPort();
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "ftp-standin");
		t.setDaemon(true);
		t.start();
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				Socket c = server.accept();
				daemon(() -> serve(c));
			} catch (IOException e) {
				return;
			}
		}
	}

	private static void serve(Socket c) {
		try (Socket s = c) {
			s.setSoTimeout(IDLE_TIMEOUT_MS);
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
			OutputStream out = s.getOutputStream();
			reply(out, "220 FTP stand-in ready");
			String line;
			for (int i = 0; i < MAX_COMMANDS && (line = in.readLine()) != null; i++) {
				if (line.trim().toUpperCase().startsWith("QUIT")) {
					reply(out, "221 Goodbye");
					return;
				}
				// Even USER gets 530 here, where an FTP server normally answers 331 and asks for
				// PASS.
				reply(out, "530 Not logged in");
			}
		} catch (IOException e) {
			// client gone or idle too long
		}
	}

	private static void reply(OutputStream out, String text) throws IOException {
		out.write((text + "\r\n").getBytes(StandardCharsets.US_ASCII));
		out.flush();
	}
}
