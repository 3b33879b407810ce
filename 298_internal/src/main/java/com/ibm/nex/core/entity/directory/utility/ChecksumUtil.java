package com.ibm.nex.core.entity.directory.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;

/**
 * Computes the checksums stored with directory content.
 */
public class ChecksumUtil {

	/**
	 * Reads the stream to its end and returns the Adler-32 checksum of its bytes.
	 */
	public long getChecksumAdler32(InputStream content) throws IOException {
		CheckedInputStream checkedInputStream = new CheckedInputStream(content, new Adler32());
		byte[] buffer = new byte[8192];
		while (checkedInputStream.read(buffer) >= 0) {
		}
		return checkedInputStream.getChecksum().getValue();
	}
}
