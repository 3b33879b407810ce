package com.ibm.nex.core.models.lic.internal;

import com.ibm.nex.core.models.lic.LicenseException;
import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.LicenseInfoType;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * Reads the license information that {@link LicenseSerializer} wrote.
 */
public class LicenseDeserializer {

	/**
	 * <p>
	 * Deserializes the license information from the argument 'inputStream'.
	 * The last 24 characters of the argument 'licenseKey' are used to decrypt
	 * the information, as {@link LicenseSerializer} used them to encrypt it.
	 * </p>
	 * 
	 * @param licenseKey
	 *            the non-<code>null</code> license key the license info was
	 *            encoded with
	 * @param inputStream
	 *            the non-<code>null</code> stream to read the license
	 *            information from
	 * @return the license information read
	 * @throws IOException
	 *             if an exception occurs while reading the input stream
	 * @throws LicenseException
	 *             if the key is not one the information can be read with,
	 *             the stream holds no license information, or an exception
	 *             occurs in initializing the algorithm or Cipher
	 */
	public LicenseInfoType deserialize(String licenseKey,
			InputStream inputStream) throws IOException, LicenseException {

		if (licenseKey == null) {
			throw new IllegalArgumentException(
					"The argument 'licenseKey' is null");
		}

		if (inputStream == null) {
			throw new IllegalArgumentException(
					"The argument 'inputStream' is null");
		}

		// The cipher key is the key's last 24 characters, so a shorter key is refused before the
		// cipher is set up.
		if (licenseKey.length() < 24) {
			throw new LicenseException("The license key is invalid");
		}

		// get the secretKey from the last twenty four characters of the license
		// key
		byte[] tripleDesKeyData = licenseKey.substring(
				licenseKey.length() - 24).getBytes("UTF-8");
		// DESede takes a 24-byte key; the 24 characters give 24 bytes only when each is a single
		// byte in UTF-8.
		SecretKey secretKey = new SecretKeySpec(tripleDesKeyData, "DESede");

		try {
			// No mode or padding is named, so the provider's defaults apply; they must be the ones
			// LicenseSerializer encrypted with.
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			// wrap the input stream with a cipher stream to decode the content
			CipherInputStream cipherInputStream = new CipherInputStream(
					inputStream, cipher);

			// registers the license model, so that the load finds its types
			LicPackage.eINSTANCE.getClass();
			XMLResource resource = new XMLResourceImpl();
			Map<String, String> options = new HashMap<String, String>();
			options.put(XMLResource.OPTION_ENCODING, "UTF-8");
			// A key of the right length but the wrong value passes init; the failure shows only
			// while reading here.
			resource.load(cipherInputStream, options);
			// Closing the cipher stream closes the caller's stream too.
			cipherInputStream.close();

			// The first LicenseInfoType root is returned; other roots are ignored.
			for (EObject object : resource.getContents()) {
				if (object instanceof LicenseInfoType) {
					return (LicenseInfoType) object;
				}
			}

			throw new LicenseException("The input holds no license information");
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
