package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

/**
 * How a table of an extract file is compressed, as told by its compression threshold: 0 or less
 * means no compression, 1 through 99 means compression with that threshold, 100 or more means the
 * default, which is stored as 100.
 */
public enum TableFileCompressionType {

	NONE,

	COMPRESS,

	DEFAULT;

	/**
	 * Returns the compression type a threshold value stands for.
	 */
	public static TableFileCompressionType getTypeFromThresholdValue(int thresholdValue) {
		if (thresholdValue <= 0) {
			return NONE;
		}
		// Example: 0 or -5 gives NONE, 50 gives COMPRESS, 100 or 250 gives DEFAULT.
		if (thresholdValue < 100) {
			return COMPRESS;
		}
		return DEFAULT;
	}
}
