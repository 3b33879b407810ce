package com.ibm.nex.ois.jcl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.SvcFactory;

public class ZOSPasswordDelegateTest {

	/** The stored value decrypts to the password as a z/OS request's reader decrypts it. */
	@Test
	public void storedPasswordDecryptsBack() throws Exception {
		OverrideValue value = SvcFactory.eINSTANCE.createOverrideValue();
		value.setValue("secret1");

		new ZOSPasswordDelegate().doUpdate(value);

		byte[] decrypted = CryptorFactory.getInstance().getPasswordCryptor().decrypt(value.getValue().getBytes("UTF-8"));
		assertEquals("secret1", new String(decrypted, "UTF-8"));
	}
}
