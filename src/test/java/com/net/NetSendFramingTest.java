/*
 * Swaps NetSend's static output stream for an in-memory one, then reads back the single frame send
 * writes. It decrypts that frame with NetSend.des and the send key and checks the command number
 * and fields. Because dotData is static and shared, every test sets it just before sending.
 */
package com.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

/** What NetSend.send puts on the wire: a length, then the request DES-encrypted with its key. */
public class NetSendFramingTest {

	/**
	 * Reads exactly one length-prefixed frame and checks that nothing follows it. A body whose
	 * length differs from the request's is taken as the sign that it was encrypted. Returns the
	 * decrypted packet ready to read.
	 */
	private static DataInputStream sent(byte[] request) throws Exception {
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		NetSend.dotData = new DataOutputStream(wire);
		NetSend.send(request);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(wire.toByteArray()));
		byte[] body = new byte[in.readInt()];
		in.readFully(body);
		assertEquals("nothing after the one frame", -1, in.read());
		assertNotEquals("the frame is not sent in clear", request.length, body.length);
		return new DataInputStream(new ByteArrayInputStream(
				NetSend.des.decrypt1("CHANGE_ME".getBytes(), body)));
	}

	@Test
	public void aLetterDecryptsToItsCommandAndFields() throws Exception {
		// The wire order is the command, then the second argument ("p7"), then the first ("你好");
		// available() being 0 shows no trailing field.
		DataInputStream in = sent(NetSend.SendMessage("你好", "p7"));
		assertEquals(1014, in.readInt());
		assertEquals("p7", in.readUTF());
		assertEquals("你好", in.readUTF());
		assertEquals(0, in.available());
	}

	@Test
	public void aPathPacksColumnAndRowIntoOneInt() throws Exception {
		// A column above 255 must survive the packing. {300, 9} becomes 300 << 16 | 9, and >> 16
		// and & 0xffff give back 300 and 9.
		DataInputStream in = sent(NetSend.path(new int[][] { { 3, 5 }, { 4, 5 }, { 300, 9 } }));
		assertEquals(1004, in.readInt());
		assertEquals(3, in.readInt());
		int[][] cells = new int[3][];
		for (int i = 0; i < 3; i++) {
			int v = in.readInt();
			cells[i] = new int[] { v >> 16, v & 0xffff };
		}
		assertArrayEquals(new int[][] { { 3, 5 }, { 4, 5 }, { 300, 9 } }, cells);
	}

	/**
	 * The 4-byte length is cut off before decrypting with the receive key, which must throw. If
	 * decryption yielded garbage instead, the assertEquals would throw AssertionError, which is
	 * not an Exception, so the test would fail.
	 */
	@Test(expected = Exception.class)
	public void theReceiveKeyDoesNotOpenWhatTheClientSends() throws Exception {
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		NetSend.dotData = new DataOutputStream(wire);
		NetSend.send(NetSend.SendMessage("x", "y"));
		byte[] body = java.util.Arrays.copyOfRange(wire.toByteArray(), 4, wire.size());
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(
				NetSend.des.decrypt1("DES_KEY_PLACEHOLDER".getBytes(), body)));
		assertEquals(1014, in.readInt());
	}
}
