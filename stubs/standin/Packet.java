/*
 * Part of the stand-in game server (see GameServer): builds one packet, a command and its fields
 * in DataOutput form.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Buffers big-endian DataOutput fields with the command int first; each writer returns this for
 * chaining and rethrows any IOException as IllegalStateException.
 */
public class Packet {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);

	public Packet(int cmd) {
		i(cmd);
	}

	public Packet i(int v) {
		try {
			out.writeInt(v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	public Packet s(int v) {
		try {
			out.writeShort(v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	public Packet b(int v) {
		try {
			out.writeByte(v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	public Packet z(boolean v) {
		return b(v ? 1 : 0);
	}

	public Packet u(String v) {
		try {
			out.writeUTF(v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	public Packet bytes(byte[] v) {
		try {
			out.write(v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	public byte[] toBytes() {
		return bytes.toByteArray();
	}
}
