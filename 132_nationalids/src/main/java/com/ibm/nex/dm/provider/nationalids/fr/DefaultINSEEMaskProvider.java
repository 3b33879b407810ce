package com.ibm.nex.dm.provider.nationalids.fr;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DefaultExtendedMaskWithDataResult;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;
import com.ibm.nex.datamask.id.InvalidIdException;

import java.util.Collection;
import java.util.regex.Pattern;

public class DefaultINSEEMaskProvider extends AbstractIdMaskProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/fr/DefaultINSEEMaskProvider.java,v 1.8 2008-12-02 16:01:48 devuser Exp $";

	public static final String INSEEMASK_PROVIDER = "INSEE Mask Provider";

	public static final String FAKE_INSEE_CODE = "101010100100054";

	private Pattern patternOverride = null;
	private INSEECode inseeForRandom = null;

	/*
	 * Increment the input by increment and return transposition of
	 * it's digits based on the order permutation.
	 */
	private static String transposeOrderNumberString(String input, int increment) {

		// Only three-digit order numbers are accepted; any other length throws before any digit is
		// parsed.
		int inputLength = input.length();

		/* If this is an order number, it needs to be a three character string.*/
		if (inputLength != 3) {
			throw new IllegalArgumentException("This is not a valid order number");
		}

		/* Convert to an array of ints. */
		int[] inputDigits = new int[3];
		inputDigits[0] = Integer.parseInt(input.substring(0, 1));
		inputDigits[1] = Integer.parseInt(input.substring(1, 2));
		inputDigits[2] = Integer.parseInt(input.substring(2, 3));

		/* Transpose the digits. */
		for(int i = 0, j = increment; i < inputLength; i++, j++) {
			inputDigits[i] = (inputDigits[i] + j) % 10;
		}

		/* Sum the digits. */
		int digitSum = 0;
		for(int i = 0; i < inputLength; i++) {
			digitSum += inputDigits[i];
		}

		/* Compute the permutation based on sum of digits. */
		int index = digitSum % 5;
		short[] permutation = INSEECode.sequence[index];

		/* Compute new order array entries. */
		int[] permutedDigits = new int[3];
		for (int j = 0; j < 3; j++) {
			// Permutation entries are one-based positions, hence the minus one.
			permutedDigits[j] = inputDigits[permutation[j] - 1];
		}

		/* Return the masked order number as a three digit string. */
		int masked = (permutedDigits[0] * 100) + (permutedDigits[1] * 10) + permutedDigits[2];
		// Leading zeros are lost here (a value of 45 yields "45"); the caller pads the result back
		// to three characters with formatPart.
		return Integer.toString(masked);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.id.AbstractIdMaskProvider#doDestroy()
	 */
	protected void doDestroy() {
		// Nothing to clean up.
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.AbstractDataMaskProvider#doInit()
	 */
	protected void doInit() {
		// Nothing to initialize.
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.DataMaskProvider#getName()
	 */
	public String getName() {
		return INSEEMASK_PROVIDER;
	}

	/**
	 * Masks the INSEE code with no sex, year or month dependency.
	 * @param value the INSEE code to mask
	 * @param context the mask context, expected to be an IdMaskContext
	 * @return the masked INSEE code
	 * @throws DataMaskException
	 */
	@Override
	public String mask(String value, DataMaskContext context) throws DataMaskException {
		// No sex, year or month dependency is fixed, so every part follows the mask settings of
		// the parsed code.
		return maskINSEE(value, (IdMaskContext) context, null, null, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.DataMaskProvider#mask(java.util.Collection, java.lang.Object, com.ibm.nex.datamask.DataMaskContext)
	 */
	public ExtendedMaskWithDataResult mask(Collection<?> values, Object data,
			DataMaskContext context) throws DataMaskException {
		
		throw new UnsupportedOperationException(getClass().getCanonicalName() + " does not support     public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)");
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.DataMaskProvider#mask(java.util.Collection, com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
	 */
	public <A> A mask(Collection<?> values, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {
		
		throw new UnsupportedOperationException(getClass().getCanonicalName() + " does not support public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.DataMaskProvider#mask(java.lang.Object, com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
	 */
	public <A> A mask(Object value, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {
		
		// The value is trimmed before masking, so surrounding blanks never reach the INSEE parser.
		if (value instanceof String && outputObjectClass.isAssignableFrom(String.class)) {
			return (A) mask(((String)value).trim(), context);
		}
		
		throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.DataMaskProvider#mask(java.lang.Object, java.lang.Object, com.ibm.nex.datamask.DataMaskContext)
	 */
	public ExtendedMaskWithDataResult mask(Object value, Object data,
			DataMaskContext context) throws DataMaskException {		

		// This only supports strings
		if (value instanceof String && data instanceof String) {
			return new DefaultExtendedMaskWithDataResult(mask(((String)value).trim(), (String)data, context));
		}
		
		throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.DataMaskProvider#multiMask(java.util.Collection, com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
	 */
	public <A> Collection<A> multiMask(Collection<?> values,
			DataMaskContext context, Class<A> outputObjectClass)
			throws DataMaskException {
		
		throw new UnsupportedOperationException(getClass().getCanonicalName() + " does not support operation public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
	}

	/* ( non-Javadoc)
	 * @see com.ibm.nex.datamask.DataMaskProvider#random(com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
	 */
	public <T> T random(DataMaskContext context, Class<T> outputObjectClass) 
	throws DataMaskException {
		// This overload, unlike random(DataMaskContext), has no fallback and needs an INSEECode
		// context.
		if(!(context instanceof INSEECode)) {
			throw new DataMaskException("Invalid context type. Expected INSEECode.");
		}
		if(outputObjectClass.isAssignableFrom(String.class)) {
			return (T) ((INSEECode) context).random();
		} else {
			throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
		}		
	}

	/**
	 * Generates a random INSEE code, using the passed context if it is an
	 * INSEECode, otherwise a default INSEE context set up from the passed one.
	 */
	@Override
	public String random(DataMaskContext context) 
	throws DataMaskException {
		INSEECode inseeCtx = null;				

		if(context != null && context instanceof INSEECode) {
			inseeCtx = (INSEECode) context;
		} else {
			// The fallback context is created once and kept, so its generator, regular expression
			// and format are overwritten by each call that passes a non-INSEE context.
			if(this.inseeForRandom == null) {
				this.inseeForRandom = new INSEECode(FAKE_INSEE_CODE);
			}
			inseeCtx = this.inseeForRandom;
			if(context != null) {				
				boolean badRegex = false;
				try {
					inseeCtx.setRandomGenerator(context.getRandomGenerator());
				} catch (RuntimeException ex) {
					error("Problem setting new INSEE context with passed context random generator. " +
							ex.getLocalizedMessage(), new Object[0]);
					throw new DataMaskException(ex);
				}
				try {
					inseeCtx.setRegularExpression(context.getRegularExpression());
				} catch(IllegalArgumentException argEx) {
					// An IllegalArgumentException from the regular expression is swallowed, and
					// the format is then left unchanged because it may not fit the previous
					// expression.
					badRegex = true;
				} catch (RuntimeException ex) {
					error("Problem setting new INSEE context with passed context regular expression. " +
							ex.getLocalizedMessage(), new Object[0]);
					throw new DataMaskException(ex);
				}
				if(!badRegex) {
					try {
						inseeCtx.setFormat(context.getFormat());
					} catch (RuntimeException ex) {
						error("Problem setting new INSEE context with passed context format. "
								+ ex.getLocalizedMessage(), new Object[0]);
						throw new DataMaskException(ex);
					}
				}
			}
		}

		String output = null;		
		try {
			output = inseeCtx.random();
		} catch (RuntimeException ex) {
			error("Problem generating random INSEE code from INSEECode.random(). "
					+ ex.getLocalizedMessage(), new Object[0]);
			throw new DataMaskException(ex);
		}

		return output;
	}

	public boolean validate(Object value, DataMaskContext context)
			throws DataMaskException {
	
		if(value instanceof String)
			return validate((String) value, context);
		else {
			throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
		}		
	}
	
	/**
	 * Validates the value against the context's pattern, or as a plain
	 * INSEE code when no context is given.
	 */
	@Override
	public boolean validate(String value, DataMaskContext context)
			throws DataMaskException {
		// Without a context the value is only parsed as a plain INSEE code; with one, a null
		// pattern throws instead of returning false.
		if(context == null) {
			return validateINSEE(value);
		} else {
			Pattern pattern = context.getPattern();
			if(pattern != null) {
				try {
					// Construction is used as the check; any parse failure maps to false, other
					// runtime exceptions still propagate.
					new INSEECode(value, pattern);
					return true;
				} catch (IllegalArgumentException argEx) {
					// This is only signalled if the string doesn't match the regular expression.
					return false;  // Not correct code.
				} catch (InvalidIdException e) {
					// This is signalled when the parsing format uses a different format than the regular expression.
					return false;
				}
			} else {
				throw new IllegalArgumentException("The context argument has 'null' Pattern in validate method!!");
			}
		}
	}

	/**
	 * Simple validation method for validating INSEE first13 + keyString codes.
	 *
	 * @param inseeValue - Assumed to be only 15 parts.  The <first13> plus a <keyString>.
	 * @return true - if a valid INSEE code.
	 */
	public boolean validateINSEE(String inseeValue) {						
		try {
			new INSEECode(inseeValue);
			return true;
		} catch (IllegalArgumentException argEx) {
			return false;  // Not correct code.
		} catch (InvalidIdException e) {
			return false;
		}
	}

	/**
	 * Mask the input INSEE code.
	 *
	 * Sex, year and month are replaced by the given dependency values when set;
	 * otherwise each part is masked according to the mask settings. The order
	 * number is always transposed and a new check key is computed.
	 *
	 * @param inseeValue - the INSEE code to mask.
	 * @param context - the mask context, may be null.
	 * @param sexDependency - fixed sex value (1, 2, 7 or 8), or null/empty.
	 * @param yearDependency - fixed year value (0 to 99), or null/empty.
	 * @param monthDependency - fixed month value, or null/empty.
	 * @return the masked INSEE code.
	 */
	protected String maskINSEE(String inseeValue, IdMaskContext context, String sexDependency, String yearDependency, String monthDependency)
	{

		String result = null;

		INSEECode inseeCode = getINSEECode(inseeValue, context);

		/* Convert elements to integers and strings from inseeString. */
		int inputSex = Integer.parseInt(inseeCode.getSex());
		int inputYear = Integer.parseInt(inseeCode.getYear());
		int inputMonth = Integer.parseInt(inseeCode.getMonth());
		// The first two area characters go through DepartmentEntry rather than parseInt, so
		// non-numeric department codes are handled there.
		int inputDepartment = DepartmentEntry.getDepartmentCodeInteger(inseeCode.getArea().substring(0, 2));
		int inputCommune = Integer.parseInt(inseeCode.getArea().substring(2));
		String inputOrderNumber = inseeCode.getOrderNumber();

		/* Get the mask settings. */
		boolean[] maskSettings = inseeCode.getMaskSetting();

		/* Mask the sex value as needed. */
		int maskedSex = inputSex;
		if(sexDependency == null || sexDependency.length() == 0) {
			if (maskSettings[0]) {
				// The original month is the key that picks the sex permutation, so the same sex
				// and month always map to the same masked sex.
				maskedSex = maskSex(inputSex, inputMonth);
			}
		} else {
			int sexDep = Integer.parseInt(sexDependency);
			if(sexDep == 1 || sexDep == 2 || sexDep == 7 || sexDep == 8) {
				maskedSex = sexDep;
			} else {
				throw new IllegalArgumentException("Sex dependency is not valid");
			}
		}

		/* Mask the year value as needed. */
		int maskedYear = inputYear;
		if(yearDependency == null || yearDependency.length() == 0) {
			if (maskSettings[1]) {
				// Even years move up by 2 and odd years down by 2, modulo 100, keeping parity so
				// the step can be undone: 98 becomes 0 and 1 becomes 99.
				if ((inputYear & 1) == 0) {
					maskedYear = (inputYear + 2) % 100;
				} else {
					maskedYear = (inputYear + 98) % 100;
				}				
			}
		} else {
			int yearDep = Integer.parseInt(yearDependency);
			// Fixed years must lie in 0 to 99.
			if(yearDep <= -1 || yearDep >= 100) {
				throw new IllegalArgumentException("Year dependency is not valid");
			} else {
				maskedYear = yearDep;
			}
		}

		/* Mask the month value as needed. */
		int maskedMonth = inputMonth;
		if(monthDependency == null || monthDependency.length() == 0) {
			if (maskSettings[2]) {				
				// The shift depends on the input year, not the masked one; month 12 in a year
				// divisible by 3 becomes (13 % 12) + 1 = 2, and inputs 1 to 12 always stay in 1 to
				// 12.
				if (inputYear % 3 == 0) {
					maskedMonth = ((inputMonth + 1) % 12) + 1;
				} else if (inputYear % 3 == 1) {
					maskedMonth = ((inputMonth + 8) % 12) + 1;
				} else { // Must be 2.
					maskedMonth = ((inputMonth + 4) % 12) + 1;
				}
			}			
		} else {
			int monthDep = Integer.parseInt(monthDependency);
			if(monthDep <= 0 || monthDep > 12) {
				throw new IllegalArgumentException("The month dependency is not vaild.");
			} else {
				maskedMonth = monthDep;
			}
		}

		/* Transpose the department digits as needed.  Leave departments 69 and 89 alone. */
		int maskedDepartment = inputDepartment;
		// Departments 69 and 89 keep their value; any other department has its two digits swapped,
		// 75 becoming 57.
		if (maskSettings[3] && inputDepartment != 69 && maskedDepartment != 89) {
			maskedDepartment = (inputDepartment % 10) * 10 + (inputDepartment / 10);
		}

		/* Assign a new commune from the same department if needed. */
		int maskedCommune = inputCommune;
		if (maskSettings[4]) {
			// Parity of the input department chooses next or previous commune, looked up within
			// the masked department.
			if ((inputDepartment & 1) == 0) {
				maskedCommune = DepartmentEntry.getNextCommune(maskedDepartment, maskedCommune);
			} else {
				maskedCommune = DepartmentEntry.getPreviousCommune(maskedDepartment, maskedCommune);
			}
		}

		/* Increment the order value by a different prime integer depending on the department. */
		int increment;
		// The order-number increment comes from the input department modulo 3, giving 3, 5 or 7.
		if (inputDepartment % 3 == 0) {
			increment = 3;
		} else if (inputDepartment % 3 == 1) {
			increment = 5;
		} else {
			increment = 7;
		}

		/* Transpose the orderNumber. */
		String maskedOrderNumber = transposeOrderNumberString(inputOrderNumber, increment);

		/* Assemble new masked INSEE compute and insert new check key. */
		String maskedFirst13 = Integer.toString(maskedSex) +
	    INSEECode.formatPart(Integer.toString(maskedYear), 2) +
	    INSEECode.formatPart(Integer.toString(maskedMonth), 2) +
	    INSEECode.formatPart(DepartmentEntry.getDepartmentCodeString(maskedDepartment), 2) +
	    INSEECode.formatPart(Integer.toString(maskedCommune), 3) +
	    INSEECode.formatPart(maskedOrderNumber, 3);

		// The key is 97 minus the remainder of the first 13 digits modulo 97, so it lies in 1 to
		// 97 and is padded to two characters.
		String maskedCheckKey = INSEECode.formatPart(Long.toString(97 - (INSEECode.first13StringToLong(maskedFirst13) % 97)), 2);

		result = maskedFirst13 + maskedCheckKey;
		
		// Double check that the generated, masked INSEE is valid.
		INSEECode resultINSEE;
		try {
			// The result is reparsed with the same pattern used for the input so it is checked and
			// formatted the same way.
			if(context != null && patternOverride != null) {
				resultINSEE = new INSEECode(result, patternOverride);
			} else {
				resultINSEE = new INSEECode(result);				
			}
			
			if(context != null) {
				resultINSEE.setFormat(context.getFormat());
			} else {
				resultINSEE.setFormat(inseeCode.getFormat());
			}
			
		} catch (IllegalArgumentException e) {
			// A parse failure of the generated value is reported as an internal state error, not
			// as bad input.
			throw new IllegalStateException("Generated masked INSEE is invalid.");
		}
		return resultINSEE.getValue();
	}


	/*
	 * Input is one of 1, 2, 7, 8.
	 */
	private int maskSex(int inputSex, int key)
	{
		int returnValue;
		// The permutation over four values is chosen by the key; values 1 to 4 stand for the codes
		// 1, 2, 7 and 8 in that order.
		short[] seq = this.getPermutation(key, 4);

		switch(inputSex) {
		case 1: returnValue = seq[0]; break;
		case 2: returnValue = seq[1]; break;
		case 7: returnValue = seq[2]; break;
		case 8: returnValue = seq[3]; break;
		default:
			throw new IllegalArgumentException(inputSex + " : this is not a valid sex/citizenship entry for the INSEE code.");
		}

		/* Map permutation values 3 and 4 back to the codes 7 and 8. */
		if (returnValue == 3) returnValue = 7;
		else if (returnValue == 4) returnValue = 8;

		return returnValue;
	}
	
	/*
	 * Parse the input INSEE, using the context's pattern and mask settings if given.
	 */
	private INSEECode getINSEECode(String inputINSEE, IdMaskContext context) {
		INSEECode inseeCode = null;
		
		if(context != null) {
			patternOverride = context.getPattern();
			if(patternOverride != null) {
				if(context instanceof INSEECode) {
					// An INSEECode context passes its own five mask settings; any other context
					// gets the defaults of the two-argument constructor.
					inseeCode = new INSEECode(
							inputINSEE, 
							patternOverride, 
							((INSEECode)context).getMaskSetting()[0],
							((INSEECode)context).getMaskSetting()[1],
							((INSEECode)context).getMaskSetting()[2],
							((INSEECode)context).getMaskSetting()[3],
							((INSEECode)context).getMaskSetting()[4]
							);					
				} else {
					inseeCode = new INSEECode(
							inputINSEE, 
							patternOverride);										
				}
			} else {
				inseeCode = new INSEECode(
								inputINSEE);				
			}
			// The context format is applied whatever pattern was used to parse.
			inseeCode.setFormat(context.getFormat());
		} else {
			inseeCode = new INSEECode(
					inputINSEE);
		}
		
		return inseeCode;
	}
}
