package com.ibm.nex.core.rest.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * An input stream for tests that hands out the stream it wraps in reads of
 * random length, as a network connection may, so that readers cannot rely on
 * full buffers.
 */
public class RandomInputStream extends FilterInputStream {

	private Random random = new Random();

	public RandomInputStream(InputStream inputStream) {
		super(inputStream);
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		// A zero-length read must return 0 at once; nextInt(0) would throw
		// IllegalArgumentException.
		if (length == 0) {
			return 0;
		}
		// Asks for 1 to length bytes; with length 8, a read asks for between 1 and 8.
		return super.read(buffer, offset, 1 + random.nextInt(length));
	}
}
