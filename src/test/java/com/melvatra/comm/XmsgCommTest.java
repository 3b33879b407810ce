package com.melvatra.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.SQLException;
import java.sql.Types;

import org.junit.Test;

import com.melvatra.navapi.Variant;

/**
 * Error paths of the client side of the xmsg protocol, against a peer on the loopback address
 * that answers the first request with a prepared reply; and the wire form of value metadata.
 */
public class XmsgCommTest {

	/** Answers one request with reply and returns the daemon address. */
	private static String answerOnce(final byte[] reply) throws Exception {
		// Port 0 takes a free port; only the loopback address is bound, with a backlog of one.
		final ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread t = new Thread() {
			public void run() {
				try (Socket s = ss.accept()) {
					DataInputStream in = new DataInputStream(s.getInputStream());
					byte[] header = new byte[XmsgComm.XMSG_HEADER_SIZE];
					// The whole request is read before replying, and the header's third int gives
					// the body's length.
					in.readFully(header);
					DynFile h = new DynFile();
					h.dynfSetRead(header, 0, header.length, 2);
					h.dynfGetInt4();
					h.dynfGetInt4();
					in.readFully(new byte[h.dynfGetInt4()]);
					OutputStream out = s.getOutputStream();
					out.write(reply);
					out.flush();
					// The connection stays open half a second so the client can read the reply
					// before the socket closes.
					Thread.sleep(500);
					ss.close();
				} catch (Exception e) {
					// the test sees the outcome on the client side
				}
			}
		};
		// As a daemon thread, a peer whose client never connects cannot keep the JVM alive.
		t.setDaemon(true);
		t.start();
		return "127.0.0.1:" + ss.getLocalPort();
	}

	private static byte[] message(int magic, short id, int code, String text) throws SQLException {
		DynFile w = new DynFile();
		w.dynfPutInt4(magic);
		w.dynfPutInt4(5);
		w.dynfPutObjectBegin(id);
		w.dynfPutPacket((short) (id & 0x03FF));
		w.dynfPutInt4(code);
		w.dynfPutLongString(text);
		w.dynfPutObjectEnd(8);
		// Only the written part of the buffer, up to curWriteOffset, is returned.
		byte[] b = new byte[w.curWriteOffset];
		System.arraycopy(w.writeBuffer, 0, b, 0, b.length);
		return b;
	}

	@Test
	public void replyErrorsBecomeSQLExceptions() throws Exception {
		// procedure 1023 carries the server's error code and text
		Daemon daemon = new Daemon(answerOnce(message(XmsgComm.NV_ISG_CS_MAGIC, (short) 1023, -77, "refused by peer")), null);
		try {
			daemon.Login("u", "p", null, null, null, 0);
			fail();
		} catch (SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("refused by peer"));
			assertTrue(e.getMessage(), e.getMessage().contains("-77"));
		} finally {
			daemon.close();
		}

		// a reply without the protocol magic is rejected
		daemon = new Daemon(answerOnce(message(12345, (short) 2067, 0, null)), null);
		try {
			daemon.Login("u", "p", null, null, null, 0);
			fail();
		} catch (SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("magic"));
		} finally {
			daemon.close();
		}

		// a reply whose body belongs to another procedure than its header is rejected
		byte[] wrongProc = message(XmsgComm.NV_ISG_CS_MAGIC, (short) 2067, 0, null);
		// This overwrites one byte of the body just past the header and leaves the header as
		// written.
		wrongProc[XmsgComm.XMSG_HEADER_SIZE + 4] = 5;
		daemon = new Daemon(answerOnce(wrongProc), null);
		try {
			daemon.Login("u", "p", null, null, null, 0);
			fail();
		} catch (SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("different procedure"));
		} finally {
			daemon.close();
		}
	}

	/** A value's metadata is read back as written, and what follows it in its packet stays in place. */
	@Test
	public void metadataIsReadAsWritten() throws Exception {
		Variant written = Variant.createVariant(Types.INTEGER);
		written.setFlags(4);
		DynFile w = new DynFile();
		written.writeMetadata(w);
		// a buffer definition writes the next entry's ordinal here
		w.dynfPutInt4(7);
		w.dynfPutPacket(DynFile.DYNF_END_PACKET_);

		DynFile r = new DynFile();
		r.dynfSetRead(w.writeBuffer, 0, w.curWriteOffset, 0);
		Variant read = Variant.createAndReadMetadata(r, 0, 0);
		assertEquals(Types.INTEGER, read.getTypeId());
		assertEquals(4, read.getFlags());
		// Reading 7 next proves the metadata reader consumed exactly the metadata bytes.
		assertEquals(7, r.dynfGetInt4());
	}
}
