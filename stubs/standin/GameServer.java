/*
 * Stand-in for the game's server, which cannot be had here: a plain server on this machine's
 * loopback that speaks the client's framing (an int length, then the packet DES-encrypted; the
 * client encrypts with "CHANGE_ME", this server with "DES_KEY_PLACEHOLDER", the keys NetSend.send
 * and NetThread.read use) and answers the requests the game's jobs send, from a little state.
 * Not the real server. Each module registers its handlers in the constructor.
 */
package standin;

import com.util.DES;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {
	static final byte[] CLIENT_KEY = "CHANGE_ME".getBytes();
	static final byte[] SERVER_KEY = "DES_KEY_PLACEHOLDER".getBytes();

	/** A request handler: reads the request's fields after its command. */
	public interface Handler {
		void handle(Session s, DataInputStream in) throws IOException;
	}

	private final Map<Integer, Handler> handlers = new HashMap<Integer, Handler>();
	/** Accounts by id, kept while the server runs. */
	public final Map<String, Account> accounts = new HashMap<String, Account>();
	public final List<Session> sessions = new CopyOnWriteArrayList<Session>();
	/** Every command received, in order (for the tests to read). */
	public final List<Integer> received = new CopyOnWriteArrayList<Integer>();
	private final ServerSocket socket;
	private final DES des = new DES();
	private int nextAccount = 1;

	public GameServer() throws IOException {
		socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		World.register(this);
		Pay.register(this);
		Items.register(this);
		Arena.register(this);
		Missions.register(this);
		Treasures.register(this);
		Social.register(this);
		Society.register(this);
		Thread t = new Thread(new Runnable() {
			public void run() {
				accept();
			}
		}, "standin-game-server");
		t.setDaemon(true);
		t.start();
	}

	public int port() {
		return socket.getLocalPort();
	}

	public void on(int cmd, Handler h) {
		handlers.put(cmd, h);
	}

	public synchronized Account newAccount(String name, int sex) {
		Account a = new Account(String.format("acc%03d", nextAccount), String.format("pw%04d", nextAccount), name, sex);
		nextAccount++;
		accounts.put(a.id, a);
		return a;
	}

	public void close() {
		try {
			socket.close();
			for (Session s : sessions) {
				s.close();
			}
		} catch (IOException e) {
			// closing anyway
		}
	}

	private void accept() {
		while (!socket.isClosed()) {
			try {
				final Session s = new Session(this, socket.accept());
				sessions.add(s);
				Thread t = new Thread(new Runnable() {
					public void run() {
						serve(s);
					}
				}, "standin-session");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Session s) {
		try {
			DataInputStream in = new DataInputStream(s.socket.getInputStream());
			while (true) {
				byte[] body = new byte[in.readInt()];
				in.readFully(body);
				DataInputStream req = new DataInputStream(new ByteArrayInputStream(des.decrypt1(CLIENT_KEY, body)));
				int cmd = req.readInt();
				received.add(cmd);
				Handler h = handlers.get(cmd);
				if (h != null) {
					h.handle(s, req);
				}
			}
		} catch (java.io.EOFException | java.net.SocketException e) {
			// the client went away
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sessions.remove(s);
			World.gone(s);
			s.close();
		}
	}

	/** Writes one packet to a client: [int length][DES(packet)]. */
	void write(DataOutputStream out, byte[] packet) throws IOException {
		try {
			byte[] body = des.encrypt(SERVER_KEY, packet);
			synchronized (out) {
				out.writeInt(body.length);
				out.write(body);
				out.flush();
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}
}
