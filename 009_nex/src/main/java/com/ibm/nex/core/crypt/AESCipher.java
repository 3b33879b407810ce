package com.ibm.nex.core.crypt;

/**
 * The cipher of the values the product stores for itself (passwords in settings and system
 * properties, service requests sent between servers): every instance uses the product's own key.
 */
public class AESCipher extends AbstractAESCipher {

	private static final String DEFAULT_KEY = "com.ibm.nex.core.crypt.AESCipher"; //$NON-NLS-1$

	public AESCipher() {
		super(DEFAULT_KEY);
	}
}
