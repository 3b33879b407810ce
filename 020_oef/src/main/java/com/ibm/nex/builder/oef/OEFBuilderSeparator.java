package com.ibm.nex.builder.oef;

/**
 * The separators that can be written after OEF output.
 *
 */
public enum OEFBuilderSeparator {
	/**
	 * These values are handled by writeSeparator in OEFBuilder, which writes a space for SPACE and
	 * a CRLF for NEWLINE.
	 */
	SPACE,
	NEWLINE
}
