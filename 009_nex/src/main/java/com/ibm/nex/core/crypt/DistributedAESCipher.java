package com.ibm.nex.core.crypt;

/**
 * The cipher of the values shared with the distributed (workstation) programs: the key is derived
 * from the company name the installation was registered with.
 */
public class DistributedAESCipher extends AbstractAESCipher {

	/**
	 * @param companyName the registered company name
	 */
	public DistributedAESCipher(String companyName) {
		// A null name throws IllegalArgumentException; different names give different keys.
		super(companyName);
	}

	public String encrypt(String text) {
		return encryptText(text);
	}

	public String decrypt(String text) {
		return decryptText(text);
	}
}
