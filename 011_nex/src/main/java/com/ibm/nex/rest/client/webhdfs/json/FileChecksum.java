package com.ibm.nex.rest.client.webhdfs.json;

/**
 * This class describes a file checksum.
 */
public class FileChecksum {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$ 

	/**
	 * All three fields are plain values filled from JSON. The checksum is kept as text, not
	 * decoded bytes.
	 */
	private String algorithm;

	private String bytes;

	/**
	 * The numeric length of the checksum in bytes.
	 */
	private int length;

	public String getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public String getBytes() {
		return bytes;
	}

	public void setBytes(String bytes) {
		this.bytes = bytes;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
