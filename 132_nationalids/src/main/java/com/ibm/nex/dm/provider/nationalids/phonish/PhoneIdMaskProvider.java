package com.ibm.nex.dm.provider.nationalids.phonish;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DefaultExtendedMaskWithDataResult;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;

import java.util.Collection;

public class PhoneIdMaskProvider extends AbstractIdMaskProvider {

	/**
	 * Copyright header.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Revision Identifier header.
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/phonish/PhoneIdMaskProvider.java,v 1.2 2007-09-27 20:33:59 devuser02 Exp $";

	/**
	 * Mask provider name that identifies instances of this class to calling apps.
	 */
	public static final String PROVIDER_NAME = "Phone ID Mask Provider";

	// current area code
	private static int curArea = 112;
	// current exchange
	private static int curExch = 1;
	// current number
	private static int curNumber = 1;
	
	/**
	 * Constructs phone mask provider instances.
	 */
	public PhoneIdMaskProvider() {
		super();
	}
	
	/**
	 * Returns this provider's name to calling classes.
	 * 
	 * @return a String consisting of this provider's name.
	 */
	@Override
	public String getName() {
		return PROVIDER_NAME;
	}

	/**
	 * Returns the next sequential US Phone Number (area code, exchange and number), formatted like the provided phone number.
	 * 
	 * @param value
	 * @param context
	 * @return a String consisting of the masked value of the input.
	 * @throws DataMaskException 
	 */
	@Override
	public String mask(String value, DataMaskContext context) throws DataMaskException {
		PhoneId inputId = null;
		try {
			inputId = new PhoneId(value);
			if (context != null) {
				// Context settings replace those detected from the input, so the output follows
				// the context layout rather than the input one.
				inputId.setFormat(context.getFormat());
				inputId.setRandomGenerator(context.getRandomGenerator());
				inputId.setRegularExpression(context.getRegularExpression());
			}
		} catch (Exception ex) {
			throw new DataMaskException(ex);
		}
		// The counter advances before formatting, so the first number handed out is 112-001-0002.
		incrementCurrentNumber();

		// Example: area 112, exchange 1, number 2 gives "1120010002"; each part is zero-padded to
		// 3, 3 and 4 digits.
		String idStr = String.format("%03d%03d%04d", curArea, curExch, curNumber);
		PhoneId outputId = null;
		
		try {
			outputId =
				new PhoneId(idStr);
			// The output copies format, random generator and regex from the input id so the masked
			// value keeps the input's layout.
			outputId.setFormat(inputId.getFormat());
			outputId.setRandomGenerator(inputId.getRandomGenerator());
			outputId.setRegularExpression(inputId.getRegularExpression());
		} catch (Exception ex) {
			throw new DataMaskException(ex);
		}
		
		return outputId.getValue();
	}

	/**
	 * Returns a phone number as a masked String if the input value is a String and if the specified outputObjectClass accepts a String; else throws an UnsupportedOperationException.
	 * 
	 * @param value
	 * @param context
	 * @param outputObjectClass
	 * @throws UnsupportedOperationException if parameter test conditions are not met.
	 * @return a String consisting of the masked value of the input, if inputs and output class check out
	 * @throws DataMaskException 
	 */
	@Override
	public <A> A mask(Object value, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException {
		if (value instanceof String && outputObjectClass.isAssignableFrom(String.class)) {
			return outputObjectClass.cast(mask(((String)value).trim(), context));
		}
		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only masks strings and outputs strings");
	}

	/**
	 * Returns the masked representation of the input value and linkage data in an ExtendedMaskWithDataResult, if both the input value and the linkage data are Strings; else throws an
	 * UnsupportedOperationException.
	 * 
	 * @param value
	 * @param linkageData
	 * @param context
	 * @throws UnsupportedOperationException if parameter test conditions are not met.
	 * @throws DataMaskException 
	 */
	public ExtendedMaskWithDataResult mask(Object value, Object linkageData, DataMaskContext context) throws DataMaskException {
		if ((value instanceof String) && (linkageData instanceof String)) {
			return new DefaultExtendedMaskWithDataResult(this.mask(((String) value).trim(), (String) linkageData, context));
		} else {
			throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only masks strings and outputs strings");
		}
	}

	/**
	 * Not supported by this provider.
	 * 
	 * @param values
	 * @param context
	 * @param outputObjectClass
	 * @throws UnsupportedOperationException
	 *             always
	 * @throws DataMaskException 
	 */
	@Override
	public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException {
		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " does not support " + "public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
	}

	/**
	 * Not supported by this provider.
	 * 
	 * @param values
	 * @param data
	 * @param context
	 * @throws UnsupportedOperationException
	 *             always
	 * @throws DataMaskException 
	 */
	@Override
	public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context) throws DataMaskException {
		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " does not support " + "    public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)");
	}

	/**
	 * Not supported by this type of ID.
	 * 
	 * @param values
	 * @param context
	 * @param outputObjectClass
	 * @throws UnsupportedOperationException
	 *             always
	 * @throws DataMaskException 
	 */
	@Override
	public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException {
		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " does not support " + "operation public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
	}

	/**
	 * Randomly generates a new phone number as a String using the provided context. Returns this as the output object class, if this type accepts a String; else throws an UnsupportedOperationException.
	 * 
	 * @param context
	 * @param outputObjectClass
	 * @throws UnsupportedOperationException if output class is not String.
	 * @throws DataMaskException if the context is not a PhoneId.
	 */
	@Override
	public <T> T random(DataMaskContext context, Class<T> outputObjectClass) throws DataMaskException {
		// The context must itself be a PhoneId, since random() is taken from it; a plain
		// PhoneIdMaskContext is rejected.
		if (!(context instanceof PhoneId)) {
			throw new DataMaskException("Invalid context type. Expected " + "PhoneId.");
		}
		if (outputObjectClass.isAssignableFrom(String.class)) {
			String result = ((PhoneId) context).random();
			return outputObjectClass.cast(result);
		}
         throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only masks strings and outputs strings");
 
	}

	/**
	 * Not supported by this provider.
	 * 
	 * @param value
	 * @param context
	 * @throws UnsupportedOperationException
	 *             always
	 * @throws DataMaskException 
	 */
	@Override
	public boolean validate(Object value, DataMaskContext context) throws DataMaskException {
		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " does not support " + "validate ");
	}

	/**
	 * Empty method.
	 * 
	 */
	@Override
	protected void doDestroy() {
		// no-op
	}

	/**
	 * Empty method.
	 * 
	 */
	@Override
	protected void doInit() {
		// no-op
	}

	/**
	 * Increments the current number to get a new valid value.
	 */
	private void incrementCurrentNumber() {
		// Rolls number 9999 to 1 and carries into exchange, then area; all three wrap back to 1,
		// never 0, so the cycle is 999 x 999 x 9999 values.
		curNumber++;
		if (curNumber >= 10000) {
			curNumber = 1;
			curExch++;
			if (curExch >= 1000) {
				curExch = 1;
				curArea++;
				if (curArea >= 1000) {
					curArea = 1;
				}
			}
		}
		// careful that we don't create a valid 111-111-1111 number.
		if (curNumber == 1111 && curExch == 111 && curArea == 111) {
			curNumber = 1112;
		}
	}
}
