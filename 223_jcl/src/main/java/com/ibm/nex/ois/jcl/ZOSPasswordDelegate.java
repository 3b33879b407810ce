package com.ibm.nex.ois.jcl;

import com.ibm.nex.core.crypt.Cryptor;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate;
import com.ibm.nex.core.models.svc.override.ValidationError;
import com.ibm.nex.model.svc.OverrideValue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Encrypts the password value in place during update. Validation never reports errors.
 */
public class ZOSPasswordDelegate extends AbstractOverrideAttributeDelegate {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate#doUpdate(com.ibm.nex.model.svc.OverrideValue)
	 */
	@Override
	protected void doUpdate(OverrideValue value) {

		String password = value.getValue();
		
		// A null or empty password is left unchanged.
		if (password == null || password.isEmpty()) {
			return;
		}
		
		CryptorFactory factory = CryptorFactory.getInstance();
		Cryptor cryptor = factory.getPasswordCryptor();
		
		try {
			// The password cryptor gives ASCII text, which is stored in the value as it is. Reading
			// it back means taking getBytes("UTF-8"), decrypting and decoding the result as UTF-8.
			byte[] encryptedPassword = cryptor.encrypt(password.getBytes("UTF-8")); //$NON-NLS-1$
			value.setValue(new String(encryptedPassword, "UTF-8")); //$NON-NLS-1$
		} catch (Exception e) {
			// On any failure the error is only logged, and the value keeps its plain text.
			JCLPlugin.getDefault().getLog().log(
							new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl", "Error is data store password delegate", e)); //$NON-NLS-1$ //$NON-NLS-2$
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate#doValidate(com.ibm.nex.model.svc.OverrideValue)
	 */
	@Override
	protected List<ValidationError> doValidate(OverrideValue value) {
		return new ArrayList<ValidationError>();
	}

}
