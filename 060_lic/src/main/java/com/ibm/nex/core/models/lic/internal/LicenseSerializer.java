package com.ibm.nex.core.models.lic.internal;

import com.ibm.nex.core.models.lic.LicenseException;
import com.ibm.nex.core.models.lic.LicenseKeyFactory;
import com.ibm.nex.model.lic.LicenseInfoType;

import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * Writes license information as XMI encrypted with Triple DES, keyed from the tail of a license
 * key.
 */
public class LicenseSerializer {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * <p>
	 * Serializes the license information into the argument 'outputStream'. A
	 * license key is created internally and returned. The 'licenseInformation'
	 * must specify a non-<code>null</code> company name and company id.
	 * </p>
	 * 
	 * @param licenseInformation
	 *            the non-<code>null</code> {@link LicenseInfoType} to
	 *            serialize. The 'company name' and 'company id' fields must be
	 *            non-<code>null</code>.
	 * @param outputStream
	 *            the non-<code>null</code> stream to write the license
	 *            information to
	 * @return an internally generated license key
	 * 
	 * @throws LicenseException
	 *             if an error occurs
	 * @throws IOException
	 *             if an exception occurs while writing to the output stream
	 */
	public String serialize(LicenseInfoType licenseInformation,
			OutputStream outputStream) throws IOException, LicenseException {

		if (licenseInformation == null) {
			throw new IllegalArgumentException(
					"The argument 'licenseInformation' is null");
		}

		String companyName = licenseInformation.getCompany();
		if (companyName == null) {
			throw new IllegalArgumentException(
					"The argument 'licenseInformation' has null company name");
		}

		String companyId = licenseInformation.getId();
		if (companyId == null) {
			throw new IllegalArgumentException(
					"The argument 'licenseInformation' has null company id");
		}

		if (outputStream == null) {
			throw new IllegalArgumentException(
					"The argument 'outputStream' is null");
		}

		// The key comes from the company name and id and is returned because the same key is
		// needed to decrypt the output.
		String licenseKey = LicenseKeyFactory.getDefault().createLicenseKey(
				companyName, companyId);

		serialize(licenseInformation, licenseKey, outputStream);
		return licenseKey;

	}

	/**
	 * <p>
	 * Serializes the license information into the argument 'outputStream'. The
	 * last 24 characters of the argument 'licenseKey' are used to encrypt the
	 * information.
	 * </p>
	 * 
	 * @param licenseInformation
	 *            the non-<code>null</code> {@link LicenseInfoType} to
	 *            serialize
	 * @param licenseKey
	 *            the non-<code>null</code> license key used in encoding the
	 *            license info
	 * @param outputStream
	 *            the non-<code>null</code> stream to write the license
	 *            information to
	 * @throws IOException
	 *             if an exception occurs while writing to the output stream
	 * @throws LicenseException
	 *             if an exception occurs in initializing the algorithm or
	 *             Cipher
	 */
	public void serialize(LicenseInfoType licenseInformation,
			String licenseKey, OutputStream outputStream) throws IOException,
			LicenseException {

		if (licenseInformation == null) {
			throw new IllegalArgumentException(
					"The argument 'licenseInformation' is null");
		}

		// The key must have at least 24 characters; a shorter one makes the substring throw
		// StringIndexOutOfBoundsException, which is not wrapped in LicenseException.
		if (licenseKey == null) {
			throw new IllegalArgumentException(
					"The argument 'licenseKey' is null");
		}

		if (outputStream == null) {
			throw new IllegalArgumentException(
					"The argument 'outputStream' is null");
		}

		// get the secretKey from the last twenty four characters of the license
		// key
		byte[] tripleDesKeyData = licenseKey.substring(
				licenseKey.length() - 24).getBytes("UTF-8");
		// DESede needs 24 key bytes; non-ASCII characters in the key tail give more bytes than
		// that.
		SecretKey secretKey = new SecretKeySpec(tripleDesKeyData, "DESede");

		try {
			// No mode or padding is named, so the provider defaults apply; a reader must use the
			// same transformation to decrypt.
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);

			// wrap the output stream with a cipher stream to encode the content
			CipherOutputStream cipherOutputStream = new CipherOutputStream(
					outputStream, cipher);

			XMLResource resource = new XMLResourceImpl();
			resource.getContents().add(licenseInformation);
			Map<String, String> options = new HashMap<String, String>();
			// The XML is written as UTF-8, so the decrypted bytes must be read with that encoding.
			options.put(XMLResource.OPTION_ENCODING, "UTF-8");
			resource.save(cipherOutputStream, options);
			// Closing writes the final padded block, so the output is incomplete without it; it
			// also closes the caller's stream. If save throws, neither stream is closed.
			cipherOutputStream.close();
		} catch (NoSuchAlgorithmException e) {
			throw new LicenseException(
					"The algorithm 'DESede' is not supported", e);
		} catch (NoSuchPaddingException e) {
			throw new LicenseException("The padding is not supported", e);
		} catch (InvalidKeyException e) {
			throw new LicenseException("The license key is invalid", e);
		}

	}

}
