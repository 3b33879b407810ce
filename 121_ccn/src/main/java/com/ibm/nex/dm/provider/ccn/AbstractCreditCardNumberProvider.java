package com.ibm.nex.dm.provider.ccn;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DefaultExtendedMaskWithDataResult;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;

import java.util.Collection;

public abstract class AbstractCreditCardNumberProvider extends
		AbstractIdMaskProvider implements CreditCardNumberProvider {
	public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.dm.provider.ccn/src/main/java/com/ibm/nex/datamask/ccn/AbstractCreditCardNumberProvider.java,v 1.11 2008-10-20 15:40:39 jdoe Exp $";

	/**
	 * Transpose mask used to destroy the sequence in which the unprotected
	 * digits (after the first 6) appear in the masked value.
	 */
	private static final short[][] TRANSPOSE_TABLE = {

	{ 1, 2, 4, 3, 5, 6, 8, 7, 9, 10, 12, 11 },

	{ 4, 3, 1, 2, 8, 7, 5, 6, 12, 11, 9, 10 },

	{ 3, 4, 1, 2, 7, 8, 5, 6, 11, 12, 9, 10 },

	{ 2, 1, 4, 3, 6, 5, 8, 7, 10, 9, 12, 11 },

	{ 4, 2, 1, 3, 8, 6, 5, 7, 12, 10, 9, 11 },

	{ 1, 4, 3, 2, 5, 8, 7, 6, 9, 12, 11, 10 },

	{ 2, 4, 1, 3, 6, 8, 5, 7, 10, 12, 9, 11 },

	{ 3, 1, 4, 2, 7, 5, 8, 6, 11, 9, 12, 10 },

	{ 2, 3, 1, 4, 6, 7, 5, 8, 10, 11, 9, 12 },

	{ 1, 4, 2, 3, 5, 8, 6, 7, 9, 12, 10, 11 },

	{ 4, 1, 3, 2, 8, 5, 7, 6, 12, 9, 11, 10 },

	{ 3, 4, 2, 1, 7, 8, 6, 5, 11, 12, 10, 9 },

	{ 3, 2, 1, 4, 7, 6, 5, 8, 11, 10, 9, 12 },

	{ 1, 3, 2, 4, 5, 7, 6, 8, 9, 11, 10, 12 },

	{ 4, 2, 3, 1, 8, 6, 7, 5, 12, 10, 11, 9 },

	{ 2, 4, 3, 1, 6, 8, 7, 5, 10, 12, 11, 9 },

	{ 1, 3, 4, 2, 5, 7, 8, 6, 9, 11, 12, 10 },

	{ 2, 1, 3, 4, 6, 5, 7, 8, 10, 9, 11, 12 },

	{ 3, 1, 2, 4, 7, 5, 6, 8, 11, 9, 10, 12 },

	{ 4, 3, 2, 1, 8, 7, 6, 5, 12, 11, 10, 9 },

	{ 4, 1, 2, 3, 8, 5, 6, 7, 12, 9, 10, 11 },

	{ 3, 2, 4, 1, 7, 6, 8, 5, 11, 10, 12, 9 },

	{ 2, 3, 4, 1, 6, 7, 8, 5, 10, 11, 12, 9

	} };

	/**
	 * Modulo used to select how the positions of the digits in the unprotected
	 * portion of the pan will be modified in the masked result.
	 */
	private static final int MODULO = 23;
	/**
	 * The first 6 digits (4 vendor plus 2 issuer) are the protected part that transpose copies
	 * unchanged.
	 */
	private static final int ISSUER_LENGTH = 2;
	private static final int VENDOR_LENGTH = 4;
	private static final int PROTECTED_LENGTH = VENDOR_LENGTH + ISSUER_LENGTH;

	/**
	 * Generates a random CCN from the given one. The vendor digits (and the
	 * issuer digits unless the issuer is masked) are kept, the remaining
	 * digits are random and the last digit is the Luhn check digit. If the
	 * given CCN is not valid, a random CCN is generated from the context.
	 * 
	 * @param ccn
	 *            the CCN to start from
	 * @param context
	 *            the CCN context
	 * 
	 * @return the random CCN
	 */
	public static String randomCCN(String ccn, AbstractCCNMaskContext context) {

		if (context == null) {

			throw new IllegalArgumentException("Context cannot be null.");
		}

		// An invalid input falls back to a CCN generated from the context seed, so this method
		// returns a random CCN rather than failing.
		if (!context.validate(ccn)) {

			return context.random();
		}

		int prefixLength = 0;

		int[] digits = new int[ccn.length()];

		// When the issuer is masked, only the 4 vendor digits are kept and the issuer digits
		// become random as well.
		if (!context.isMaskIssuer()) {
			prefixLength = VENDOR_LENGTH + ISSUER_LENGTH;
		} else {
			prefixLength = VENDOR_LENGTH;
		}

		for (int index = 0; index < prefixLength; index++) {
			digits[index] = Integer.parseInt(ccn.substring(index, index + 1));
		}

		// Generate random digits for positions after the prefix
		for (int index = prefixLength; index < ccn.length() - 1; index++) {
			digits[index] = context.getRandomGenerator().nextInt(10);
		}

		// Apply Luhn algorithm and set last digit (could be zero)
		int sum = 0;
		// The walk starts at the digit just left of the check digit, which is the first one to
		// double. Subtracting 9 equals adding the two digits of the doubled value, for example
		// 8*2=16 gives 7.
		boolean alternate = true;
		for (int i = ccn.length() - 2; i >= 0; i--) {
			int n = digits[i];
			if (alternate) {
				n *= 2;
				if (n > 9) {
					n -= 9;
				}
				sum += n;
			} else {
				sum += digits[i];
			}
			alternate = !alternate;
		}

		final int modulo = sum % 10;
		// When the sum is already a multiple of 10, the check digit stays at the 0 the new array
		// starts with.
		if (modulo > 0) {
			digits[ccn.length() - 1] = (10 - modulo);
		}

		StringBuilder result = new StringBuilder();
		for (int i = 0; i < digits.length; i++) {
			result.append(digits[i]);
		}

		return result.toString();
	}

	protected void doDestroy() {

		// NO OP
	}

	protected void doInit() {

		// NO OP
	}

	/**
	 * Masks a valid CCN: the issuer is shifted if it is to be masked, the
	 * unprotected digits are transposed and the check digit is recomputed.
	 */
	public String doMask(String value, DataMaskContext context)
			throws DataMaskException {

		if (!(context instanceof AbstractCCNMaskContext)) {

			throw new DataMaskException(4552,
					new String[] { "AbstractCCNMaskContext" },
					"Invalid context type. Expected AbstractCCNMaskContext.");
		}

		validate(value, context);

		int prefixLength = 0;

		int[] digits = new int[value.length()];

		int[] sourceDigits = new int[value.length()];

		AbstractCCNMaskContext maskContext = (AbstractCCNMaskContext) context;

		int prefix4 = Integer.parseInt(value.substring(0, 4));
		int issuerNumber = Integer.parseInt(value.substring(4, 6));

		boolean maskingIssuer = maskContext.isMaskIssuer();
		int increment = 0;

		// An even vendor prefix adds 3 in transpose and steps the issuer down; an odd one adds 5
		// and steps the issuer up. For example, prefix 4111 is odd, so issuer 99 wraps to 00.
		boolean vendorPrefixIsEven = !(prefix4 != (prefix4 / 2) * 2);
		if (vendorPrefixIsEven) {
			increment = 3;
		} else {
			increment = 5;
		}

		if (!maskingIssuer) {
			prefixLength = (VENDOR_LENGTH + ISSUER_LENGTH);
		} else {
			prefixLength = VENDOR_LENGTH;

			if (vendorPrefixIsEven) {
				if (--issuerNumber < 0) {
					issuerNumber = 99;
				}
			} else {
				if (++issuerNumber > 99) {
					issuerNumber = 0;
				}
			}
		}

		// Integer.toString drops the leading zero, so an issuer of 7 is the single character "7"
		// and is written back as 0 then 7 below.
		String issuer = Integer.toString(issuerNumber);

		for (int index = 0; index < value.length(); index++) {

			// This test repeats for every index, but only positions 4 and 5 take the new issuer;
			// the other digits are copied as they are.
			if (!maskingIssuer) {
				digits[index] = Integer.parseInt(value.substring(index, index
						+ 1));
			} else if (index >= prefixLength && index <= prefixLength + 1) {
				if (issuer.length() < 2) {
					if (index == prefixLength) {
						digits[index] = 0;
					} else {
						digits[index] = Integer.parseInt(issuer.substring(
								index - prefixLength - 1, index - prefixLength));
					}
				} else {
					digits[index] = Integer.parseInt(issuer.substring(index
							- prefixLength, index - prefixLength + 1));
				}

			} else {
				digits[index] = Integer.parseInt(value.substring(index, index
						+ 1));
			}

		}
		StringBuilder builder = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			builder.append(digits[i]);
		}

		// PROTECTED_LENGTH is passed even when the issuer is masked, so the shifted issuer is kept
		// and only the digits from position 6 on are changed.
		String maskedValue = transpose(builder.toString(), prefix4, increment,
				PROTECTED_LENGTH);

		for (int index = 0; index < maskedValue.length(); index++) {

			digits[index] = Integer.parseInt(maskedValue.substring(index,
					index + 1));
		}

		int sum = 0;
		boolean alternate = true;
		for (int i = value.length() - 2; i >= 0; i--) {
			int n = digits[i];
			if (alternate) {
				n *= 2;
				if (n > 9) {
					n -= 9;
				}
				sum += n;
			} else {
				sum += digits[i];
			}
			alternate = !alternate;
		}

		// The old check digit is thrown away and recomputed from the transposed digits, so the
		// masked result passes the Luhn check again.
		int modulo = sum % 10;
		if (modulo > 0) {
			digits[value.length() - 1] = (10 - modulo);
		} else {
			digits[value.length() - 1] = modulo;
		}

		StringBuilder result = new StringBuilder(digits.length);
		for (int i = 0; i < digits.length; i++) {
			result.append(digits[i]);
		}

		return result.toString();
	}

	@Override
	public boolean filter(final String ccn, DataMaskContext context)
			throws DataMaskException {

		return AbstractCCNMaskContext.performRegexValidation(ccn, context);
	}

	public <A> A mask(Collection<?> values, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {

		throw new UnsupportedOperationException(
				this.getClass().getCanonicalName()
						+ " does not support public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
	}

	public ExtendedMaskWithDataResult mask(Collection<?> values, Object data,
			DataMaskContext context) throws DataMaskException {

		throw new UnsupportedOperationException(
				this.getClass().getCanonicalName()
						+ " does not support     public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)");
	}

	public <A> A mask(Object value, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {

		if (value instanceof String && outputObjectClass.isAssignableFrom(String.class)) {

			return (A) mask(((String) value).trim(), context);
			
		} else {

			throw new UnsupportedOperationException(this.getClass()
					.getCanonicalName()
					+ " only masks strings and outputs strings");
		}
	}

	public ExtendedMaskWithDataResult mask(Object value, Object data,
			DataMaskContext context) throws DataMaskException {

		if (value instanceof String && data instanceof String) {

			return new DefaultExtendedMaskWithDataResult(mask(((String) value)
					.trim(), (String) data, context));

		} else {

			throw new UnsupportedOperationException(this.getClass()
					.getCanonicalName()
					+ " only masks strings and outputs strings");
		}
	}

	public String mask(String value, DataMaskContext context)
			throws DataMaskException {

		// Values are trimmed here as well, so padded input is tested and masked without its
		// spaces.
		value = value.trim();

		if (!filter(value, context)) {

			throw new DataMaskException(
					4553,
					new String[] { getName() }, "Not a valid credit card format for " + getName());
		}

		// doMask calls validate again, which repeats the regex check and adds the Luhn check. A
		// value of the right format with a bad check digit fails there.
		return doMask(value, context);
	}

	public <A> Collection<A> multiMask(Collection<?> values,
			DataMaskContext context, Class<A> outputObjectClass)
			throws DataMaskException {

		throw new UnsupportedOperationException(
				this.getClass().getCanonicalName()
						+ " does not support operation public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
	}

	/*
	 * Generates a random CCN from the seed of the given context.
	 */
	public <T> T random(DataMaskContext context, Class<T> outputObjectClass)
			throws DataMaskException {

		if (!(context instanceof AbstractCCNMaskContext)) {

			throw new DataMaskException(4552,
					new String[] { "AbstractCCNMaskContext" },
					"Invalid context type. Expected AbstractCCNMaskContext.");
		}

		if (outputObjectClass.isAssignableFrom(String.class)) {

			return (T) ((AbstractCCNMaskContext) context).random();

		} else {
			
			throw new UnsupportedOperationException(this.getClass()
					.getCanonicalName()
					+ " only masks strings and outputs strings");			
		}

	}

	/**
	 * Generates a random CCN starting from the given CCN.
	 */
	@Override
	public String random(String ccn, DataMaskContext context)
			throws DataMaskException {

		if (!(context instanceof AbstractCCNMaskContext)) {

			throw new DataMaskException(
					4552,
					new String[] { context == null ? "<null>" : context
							.getClass().getCanonicalName() },
					"Invalid context type. Expected AbstractCCNMaskContext. Received "
							+ (context == null ? "<null>" : context.getClass()
									.getCanonicalName()));
		}

		return randomCCN(ccn, (AbstractCCNMaskContext) context);
	}

	/**
	 * Transposes a pan by moving the positions of the digits in the unprotected
	 * portion of the pan according to the transpose table provided.
	 * 
	 * @param ccn
	 *            , String. Input ccn.
	 * @param key
	 *            , long. Selects the starting row of the transpose table.
	 * @param increment
	 *            , int. The amount added to the first unprotected digit; it
	 *            grows by one for each following digit.
	 * @param prefixLength
	 *            , int. The number of leading digits that are left unchanged.
	 * 
	 * @return the transposed ccn
	 */

	private String transpose(String ccn, long key, int increment,
			int prefixLength) {

		int length = ccn.length();
		int transLength;

		// CCNs of 16 digits or more change 8 digits after the prefix; shorter ones change 4. The
		// rest, including the check digit, are copied as they are.
		if (length > 15) {

			transLength = prefixLength + 8;

		} else {

			transLength = prefixLength + 4;
		}

		StringBuilder builder = new StringBuilder(length);

		// This is key mod 23 for a non-negative key, which picks the starting row. For example,
		// prefix 4111 gives row 15.
		long index = key - (key / MODULO) * MODULO;

		short[] sequence = TRANSPOSE_TABLE[(int) index];

		// With increment 0 the builder stays empty, and any read from it below would throw. doMask
		// only passes 3 or 5.
		if (increment != 0) {
			for (int i = prefixLength, j = increment; i < transLength; i++, j++) {
				int value = Character.getNumericValue(ccn.charAt(i));

				value += j;

				// Each digit is shifted mod 10. With increment 5 and the 8-digit window, the
				// shifts run from 5 up to 12.
				while (value > 9) {
					value -= 10;
				}

				builder.append((char) (value + 48));
			}
		}

		StringBuilder result = new StringBuilder(length);

		for (int i = 0; i < prefixLength; i++) {
			result.append(ccn.charAt(i));
		}

		for (int i = prefixLength, j = 0; i < transLength; i++, j++) {

			if (j > sequence.length - 1) {
				index++;
				if (index >= MODULO) {
					index = 0;
				}
				sequence = TRANSPOSE_TABLE[(int) index];
				j = 0;
			}

			// Entries above length-7 are skipped, because they would point past the window of
			// shifted digits: 9 for 16 digits, 8 for 15, 5 for 12. When a row runs out, the next
			// row (wrapping after 22) is used.
			while (sequence[j] > length - 7) {
				j++;
				if (j > sequence.length - 1) {
					index++;
					if (index >= MODULO) {
						index = 0;
					}
					sequence = TRANSPOSE_TABLE[(int) index];
					j = 0;
				}
			}

			// Table entries count from 1, while builder positions count from 0.
			result.append(builder.charAt(sequence[j] - 1));
		}

		int remainingLength = length - transLength;

		for (int k = 0; k < remainingLength; k++) {

			result.append(ccn.charAt(transLength++));
		}
		return result.toString();
	}

	public boolean validate(Object value, DataMaskContext context)
			throws DataMaskException {

		if (value instanceof String) {

			return validate((String) value, context);

		} else {

			throw new UnsupportedOperationException(this.getClass()
					.getCanonicalName()
					+ " only masks strings and outputs strings");
		}
	}

	public boolean validate(String ccn, DataMaskContext context)
			throws DataMaskException {

		// A format failure throws rather than returning false. A value that fails the Luhn check
		// also throws, from performLuhnValidation.
		if (!filter(ccn, context)) {
		
			throw new DataMaskException(
					4553,
					new String[] { getName() }, "Not a valid credit card format for " + getName());
		}

		return AbstractCCNMaskContext.performLuhnValidation(ccn);
	}
}
