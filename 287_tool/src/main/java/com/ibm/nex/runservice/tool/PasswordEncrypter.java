package com.ibm.nex.runservice.tool;

import com.ibm.nex.core.crypt.Base64;
import com.ibm.nex.runservice.tool.util.Messages;

import java.io.UnsupportedEncodingException;

/**
 * <p>
 * This class will encrypt a string value and write the Base64-encoded result.
 * </p>
 * <p>
 * The encrypted password will be written to the log.
 * </p>
 */
public class PasswordEncrypter extends AbstractExecutor<PasswordEncrypterDelegate> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";

	private String password;

	/**
	 * Get the password property.
	 *
	 * @return The password to encrypt.
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Set the password property that will be encrypted.
	 *
	 * @param password
	 *            The password to encrypt.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	protected void doExecute() {
		int rc = 0;

		// Cipher's own code decides the meaning of the mode argument 1 and of the key.
		Cipher cipher = new Cipher(1, "CHANGE_ME_CIPHER_KEY");
		byte[] clearData;
		try {
			// UTF-8 support is required by the platform, so the fallback to the default charset is
			// not expected to run. A null password throws here, before the try block, and the
			// delegate is then not called.
			clearData = password.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			clearData = password.getBytes();
		}

		try {
			byte[] encrypted = cipher.cipher(clearData);
			String encoded = Base64.encode(encrypted);
			// In brief logging only the Base64 text is written, so the output can be captured by
			// scripts.
			if (LogFormatter.isBriefLogging()) {
				info(encoded);
			} else {
				info(Messages.getMessage("PasswordEncrypter_EncryptedPassword"), encoded);
			}
		} catch (Exception e) {
			severe(Messages.getMessage("PasswordEncrypter_EncryptionFailed"));
			// rc 14 indicates an encryption failure to the delegate. rc 0 indicates success.
			rc = 14;
		}

		PasswordEncrypterDelegate delegate = getDelegate();
		if (delegate != null) {
			delegate.passwordEncryptionAttempt(rc);
		}
	}
}
