/*
 * Part of the stand-in game server (see GameServer): one connected client and the account it
 * plays.
 */
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Wraps a client socket and sends through GameServer.write; others skips any session that has no
 * account.
 */
public class Session {
	final GameServer server;
	final Socket socket;
	private final DataOutputStream out;
	/** The account in play, once logged in or created. */
	public Account account;

	Session(GameServer server, Socket socket) throws IOException {
		this.server = server;
		this.socket = socket;
		this.out = new DataOutputStream(socket.getOutputStream());
	}

	public void send(Packet p) throws IOException {
		server.write(out, p.toBytes());
	}

	/** Sends to every other session in the world. */
	public void others(Packet p) throws IOException {
		for (Session s : server.sessions) {
			if (s != this && s.account != null) {
				s.send(p);
			}
		}
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
