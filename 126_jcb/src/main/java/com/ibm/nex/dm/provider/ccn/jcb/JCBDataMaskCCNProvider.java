/*
 * Masks card numbers of this type by handing generation to the inherited provider and supplying a
 * context when the caller gives none. filter accepts a value only when it is 15 or 16 characters
 * long and the context's pattern finds a match. The random overloads replace a null context with
 * the shared defaultContext.
 */
package com.ibm.nex.dm.provider.ccn.jcb;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.id.AbstractBaseId;
import com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider;

import java.util.regex.Matcher;

public class JCBDataMaskCCNProvider extends AbstractCreditCardNumberProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.dm.provider.ccn/src/main/java/com/ibm/nex/datamask/ccn/JCBDataMaskCCNProvider.java,v 1.7 2008-10-20 15:40:39 devuser Exp $"; //$NON-NLS-1$

	public static final String PROVIDER_NAME = "JCB CCN Mask Provider"; //$NON-NLS-1$

	/**
	 * Shared by every call that passes a null context or identifier.
	 */
	private JCBCCNMaskContext defaultContext = new JCBCCNMaskContext();

	public JCBDataMaskCCNProvider() {
		super();

	}

	public boolean filter(String value, DataMaskContext dataMaskContext) {
		if (value == null)
			return false;

		Matcher matcher = dataMaskContext.getPattern().matcher(value);

		// A 14-character value fails here even when the pattern would find a match.
		if ((value.length() == 16 || value.length() == 15) &&
			(matcher != null && matcher.find())) {
			return true;		
		}
		
		return false;
	}

	public String getName() {
		return PROVIDER_NAME;
	}

	public String random(AbstractBaseId identifier) throws DataMaskException {
		String rawValue = null;
		if (identifier != null) {
			rawValue = identifier.getRawValue();			
		} else {
			rawValue = JCBCCNMaskContext.SEED;
		}

		// A non-null identifier masks its own raw value and acts as its own context; with null,
		// SEED is masked with defaultContext.
		return random(
			rawValue,
			identifier != null ? identifier : defaultContext);
	}

	public String random(DataMaskContext dataMaskContext)
			throws DataMaskException {
		// Identifier contexts carry their own raw value, so they take the identifier path instead
		// of masking SEED.
		if (dataMaskContext instanceof AbstractBaseId) {
			return random((AbstractBaseId) dataMaskContext);
		}
		
		JCBCCNMaskContext contextToUse = null;
		if (dataMaskContext != null) {
			// Keeps only the caller's random generator; the pattern and raw value fall back to
			// this type's defaults, and SEED is the value masked.
			contextToUse = new JCBCCNMaskContext();
			contextToUse.setRandomGenerator(dataMaskContext.getRandomGenerator());
		} else {
			contextToUse = defaultContext;
		}		
		
		return super.random(
			JCBCCNMaskContext.SEED,
			contextToUse);

	}

	@Override
	public <T> T random(DataMaskContext dataMaskContext,
			Class<T> outputObjectClass) throws DataMaskException {
		return super.random(
			dataMaskContext != null ? dataMaskContext : defaultContext,
			outputObjectClass);
	}

	@Override
	public String random(String value, DataMaskContext dataMaskContext)
			throws DataMaskException {
		return super.random(
			value,
			dataMaskContext != null ? dataMaskContext : defaultContext);
	}

}
