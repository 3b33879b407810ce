package com.melvatra.des;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Encrypts what is written with a DesCipher, block by block. Bytes are held until a block of 8 is
 * full; flush pads the last partial block with zero bytes.
 */
public class EncryptedOutputStream extends FilterOutputStream {

	private final DesCipher m_cipher;
	private final byte[] m_clear = new byte[DesCipher.BLOCK_SIZE];
	private final byte[] m_encrypted = new byte[DesCipher.BLOCK_SIZE];
	private int m_count = 0;

	public EncryptedOutputStream(DesCipher cipher, OutputStream out) {
		super(out);
		m_cipher = cipher;
	}

	public void write(int b) throws IOException {
		// After each call m_count is below 8 again, because a full block is written as soon as it
		// fills.
		m_clear[m_count++] = (byte) b;
		if (m_count == DesCipher.BLOCK_SIZE)
			writeBlock();
	}

	public void write(byte[] b, int off, int len) throws IOException {
		// Goes byte by byte so that every byte passes through the block buffer, whatever the
		// offsets.
		for (int i = 0; i < len; i++)
			write(b[off + i]);
	}

	public void flush() throws IOException {
		if (m_count > 0) {
			// Each flush with a partial block pads it, so a flush in mid-stream puts zeros into
			// the data. For example, 11 bytes then flush: 8 bytes go out, then 3 bytes plus 5
			// zeros, 16 in all.
			while (m_count < DesCipher.BLOCK_SIZE)
				m_clear[m_count++] = 0;
			writeBlock();
		}
		out.flush();
	}

	private void writeBlock() throws IOException {
		m_cipher.encrypt(m_clear, 0, m_encrypted, 0);
		out.write(m_encrypted, 0, DesCipher.BLOCK_SIZE);
		m_count = 0;
	}
}
