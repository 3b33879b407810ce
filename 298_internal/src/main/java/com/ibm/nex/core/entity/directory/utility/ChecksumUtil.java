package com.ibm.nex.core.entity.directory.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Adler32;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.Checksum;

/**
 * Computes the checksums stored with directory content.
 */
public class ChecksumUtil {

	/**
	 * Reads the stream to its end and returns the Adler-32 checksum of its bytes.
	 */
	public long getChecksumAdler32(InputStream content) throws IOException {
		return getChecksum(content, new Adler32());
	}

	/**
	 * Reads the stream to its end and returns the CRC-32 checksum of its bytes.
	 */
	public long getChecksumCRC32(InputStream content) throws IOException {
		return getChecksum(content, new CRC32());
	}

	private long getChecksum(InputStream content, Checksum checksum) throws IOException {
		CheckedInputStream checkedInputStream = new CheckedInputStream(content, checksum);
		byte[] buffer = new byte[8192];
		// Each read feeds its bytes to the checksum; the loop only drains the stream until read
		// returns -1. The stream is left open.
		while (checkedInputStream.read(buffer) >= 0) {
		}
		return checkedInputStream.getChecksum().getValue();
	}
}
