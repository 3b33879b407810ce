package com.ibm.nex.dm.provider.nationalids.itphone;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DefaultExtendedMaskWithDataResult;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;
import com.ibm.nex.datamask.id.InvalidIdException;

import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * An IBM NEX Data Masking Provider (DMP) which provides the ability to mask and generate IT phone numbers.
 */
public class ITPhoneMaskProvider extends AbstractIdMaskProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; 
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/itphone/ITPhoneMaskProvider.java,v 1.6 2008-12-02 16:01:47 devuser2 Exp $";

    /*
     * Constants
     */
    public static final String IT_MASK_PROVIDER = "ITPhoneMaskProvider"; //$NON-NLS-1$
    public static final String FAKE_PHONE = "02 5555 5555";

    /*
     * Instance Variables
     */
	private Pattern patternOverride = null;
    private ITPhoneNumber itphoneForRandom = null;
    
    /*
     * DataMaskProvider Implementation
     */
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datamask.DataMaskProvider#getName()
     */
    public String getName() {
        return IT_MASK_PROVIDER;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datamask.DataMaskProvider#mask(java.lang.String,
     * com.ibm.nex.datamask.DataMaskContext)
     */
    @Override
    public String mask(String input, DataMaskContext context)
            throws DataMaskException {
        // The cast throws ClassCastException for a context that is not an IdMaskContext. A null
        // context passes through and makes the input's own format apply.
        return maskPhoneNumber(input, (IdMaskContext) context);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datamask.DataMaskProvider#mask(java.lang.Object,
     * com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
     */
    public <A> A mask(Object input, DataMaskContext context,
            Class<A> outputObjectClass) throws DataMaskException {

        if (input instanceof String && outputObjectClass.isAssignableFrom(String.class)) {
            // The input is trimmed before parsing, so surrounding whitespace never reaches the
            // pattern.
            return (A) (mask(((String) input).trim(), context));
        } else {
            throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only masks strings and outputs strings"); //$NON-NLS-1$
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datamask.DataMaskProvider#mask(java.lang.Object,
     *      java.lang.Object, com.ibm.nex.datamask.DataMaskContext)
     */
    public ExtendedMaskWithDataResult mask(Object input, Object data,
            DataMaskContext context) throws DataMaskException {
        if (input instanceof String && data instanceof String) {
            // Based on type checking, both cast below should be safe.
            return new DefaultExtendedMaskWithDataResult(mask(((String) input).trim(), (String) data, context));
        } else {
            throw new UnsupportedOperationException(this.getClass()
                    .getCanonicalName()
                    + " only masks strings and outputs strings"); //$NON-NLS-1$ 
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datamask.DataMaskProvider#mask(java.util.Collection,
     * com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
     */
    public <A> A mask(Collection<?> input, DataMaskContext context,
            Class<A> outputObjectClass) throws DataMaskException {
        throw new UnsupportedOperationException(this.getClass()
                .getCanonicalName()
                + " does not support public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)"); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see public ExtendedMaskWithDataResult:
     *      mask(Collection<?>,Object,DataMaskContext)
     */
    public ExtendedMaskWithDataResult mask(Collection<?> input, Object data,
            DataMaskContext context) throws DataMaskException {
        throw new UnsupportedOperationException(this.getClass()
                .getCanonicalName()
                + " does not support     public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)"); //$NON-NLS-1$
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datamask.DataMaskProvider#multiMask(java.util.Collection, com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
     */
    public <A> Collection<A> multiMask(Collection<?> input,
            DataMaskContext context, Class<A> outputObjectClass)
            throws DataMaskException {
        throw new UnsupportedOperationException(this.getClass()
                .getCanonicalName()
                + " does not support operation public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datamask.DataMaskProvider#random(com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
     */
    public <T> T random(DataMaskContext context, Class<T> outputObjectClass)
            throws DataMaskException {
        // A null context fails here with DataMaskException, unlike random(context), which
        // substitutes a default phone.
        if(!(context instanceof ITPhoneNumber)){
            throw new DataMaskException("Invalid context type. Expected ITPhoneNumber."); //$NON-NLS-1$
        }
        
        if (outputObjectClass.isAssignableFrom(String.class)) {
            return (T) (((ITPhoneNumber) context).random());
        } else {
            throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only masks strings and outputs strings"); //$NON-NLS-1$
        }
    }
    
	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.nex.datamask.DataMaskProvider#random(com.ibm.nex.datamask.DataMaskContext)
	 */
	@Override
	public String random(DataMaskContext context) throws DataMaskException {
		// Any non-ITPhoneNumber context, or none, is replaced by a provider-owned phone that is
		// created once and then reused. Its random generator, regex and format are overwritten by
		// each call, so calls on one provider instance are not independent.
		if (context == null || !(context instanceof ITPhoneNumber)) {
			if (this.itphoneForRandom == null) {
				this.itphoneForRandom = new ITPhoneNumber(FAKE_PHONE); // construct with some default data
			}
			ITPhoneNumber phoneForRandom = itphoneForRandom;

			if (context != null) {
				boolean contextBadRegex = false;
				try {
					phoneForRandom.setRandomGenerator(context.getRandomGenerator());
				} catch (RuntimeException rte) {
					error("Problem setting new ITPhone context with passed context random generator. " + rte.getLocalizedMessage());
					throw new DataMaskException(rte);
				}
				try {
					// A regex that fails to compile is tolerated: the previous regex stays, and
					// the format is skipped, since it may not fit the old pattern's parts.
					phoneForRandom.setRegularExpression(context.getRegularExpression());
				} catch (IllegalArgumentException regExIAE) {
					// Thrown when regular expression pattern compile problem.
					contextBadRegex = true;  // Keep the current regular expression and skip the passed format
				} catch (RuntimeException rte) {
					error("Problem setting new ITPhone context with passed context regular expression. " + rte.getLocalizedMessage());
					throw new DataMaskException(rte);
				}
				if (!contextBadRegex) {
					try {
						phoneForRandom.setFormat(context.getFormat());
					} catch (RuntimeException rte) {
						error("Problem setting new ITPhone context with passed context format. " + rte.getLocalizedMessage());
						throw new DataMaskException(rte);
					}
				}
			}
			context = phoneForRandom;
		}

	    try {
			return ((ITPhoneNumber) context).random();
		} catch (RuntimeException rte) {
			error("Problem generating random phone number from ITPhoneNumber.random(). " + rte.getLocalizedMessage());
			throw new DataMaskException(rte);
    	}		
	}

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datamask.DataMaskProvider#validate(java.lang.Object,
     * com.ibm.nex.datamask.DataMaskContext)
     */
    public boolean validate(Object input, DataMaskContext context)
            throws DataMaskException {
        if (input instanceof String) {
            return validate((String) input, context);
        } else {
            throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only masks strings and outputs strings"); //$NON-NLS-1$
        }
    }
    
    @Override
    public boolean validate(String input, DataMaskContext context) throws DataMaskException {
        if (context == null) {
            return validatePhoneNumber(input);
        } else {
            Pattern pattern = context.getPattern();
            // A context without a compiled pattern is a caller error and throws instead of
            // returning false.
            if(pattern != null){
                try {
                    /* ITPhoneNumber stores the input string within itself */
                    new ITPhoneNumber(input, pattern);
                    return true;
                } catch (IllegalArgumentException iae) {
                    return false;
                } catch (InvalidIdException e) {
                    return false;
                }
            }else{
                throw new IllegalArgumentException("The context argument has 'null' Pattern in validate method!!"); //$NON-NLS-1$
            }
        }
    }

    
    /**
     * @param input The phone number
     * @return true if valid phone number, false if not
     */
    public static boolean validatePhoneNumber(String input) {
        try {
            /* ITPhoneNumber stores the input string within itself */
            new ITPhoneNumber(input);
            return true;
        } catch (IllegalArgumentException iae) {
            return false;
        } catch (InvalidIdException e) {
            return false;
        }
    }    
    
    
	/*
	 * AbstractIdMaskProvider Implementation 
	 */

	protected void doDestroy() { }

	protected void doInit() { }

	/*
	 * HELPER METHODS
	 */

	/**
	 * Masks an IT phone number by transposing the subscriber number and, if enabled, the area code.
	 * 
	 * @param input the phone number to mask
	 * @param context the mask context, may be null
	 * @return the masked phone number, formatted with the context's format or else the input's format
	 */
	protected String maskPhoneNumber(String input, IdMaskContext context) {
        // Get the String Tokens from the phone number
        ITPhoneNumber itphone = getITPhoneNumber(input, context);
        // The parts are either area code plus one subscriber block, or area code plus two blocks.
        // Any other length would index past the array.
        String[] stringArray = itphone.getParts();
        boolean maskAreaCode = itphone.getMaskAreaCode();
        
        String infoNumber;
        String areaCode = stringArray[0];
        int numberSize = areaCode.length();
        
        // The subscriber number comes in one or two parts; with two parts the second is transposed using the
        // transposed first part.
        if (stringArray.length == 2) {
        	infoNumber = stringArray[1];
        	infoNumber = transposeSubNumber(infoNumber, numberSize, areaCode, null);
        	
        } else {
			String subNumberOne = stringArray[1];
			subNumberOne = transposeSubNumber(subNumberOne, numberSize, areaCode, stringArray[2]);
			String subNumberTwo = stringArray[2];
			// The second block's key starts 5 above the area code length, and it is mixed with the
			// already transposed first block. The first block is mixed with the original second
			// block, so the order of these two calls matters.
			subNumberTwo = transposeSubNumber(subNumberTwo, numberSize + 5, areaCode, subNumberOne);
			infoNumber = subNumberOne + subNumberTwo;
		}
        
        // If masking area code, pick another valid area code keyed by the digits of the masked subscriber number.
        if (maskAreaCode) {
            // The multiplier is 23 times the product of the nonzero masked digits. For example,
            // digits "1203" give 23*1*2*3 = 138. It can overflow for long numbers with large
            // digits, which makes it negative.
            int multiplier = 23;
            for (int ii=0; ii<infoNumber.length(); ii++) {
                int addend = infoNumber.charAt(ii) - '0';
                if (addend != 0) {
                    multiplier *= addend;
                }
            }

            char launchFigure = areaCode.charAt(0);

            if (launchFigure == '0') {
                // This assumes the area code is present in the sorted zero-prefixed table. If it
                // is missing, binarySearch returns a negative insertion point, and a negative
                // multiplier can also give a negative index.
                int index = Arrays.binarySearch(ITAreaCode.VALID_ZERO_CODES, Integer.parseInt(areaCode));
                index = (index + multiplier) % ITAreaCode.VALID_ZERO_CODES.length;
                // The table stores codes without their leading zero, so it is restored here. For
                // example, table value 2 becomes "02".
                areaCode = '0' + Integer.toString(ITAreaCode.VALID_ZERO_CODES[index]);
            } else {
                int fixedStart = ITAreaCode.findNonzeroRangeStart(areaCode);
                int fixedEnd = ITAreaCode.findNonzeroRangeEnd(areaCode);
                // The replacement stays inside the range of codes that shares the input's range
                // bounds. The index is wrapped down by the range size until it is at most
                // fixedEnd.
                int index = Arrays.binarySearch(ITAreaCode.VALID_NONZERO_CODES, Integer.parseInt(areaCode));
                int size = fixedEnd - fixedStart + 1;
                index += multiplier;
                while (index > fixedEnd) {
                    index -= size;
                }
                areaCode = Integer.toString(ITAreaCode.VALID_NONZERO_CODES[index]);
            }
            
        }

        String resultNumber = areaCode + " " + infoNumber; //$NON-NLS-1$

        // Parse the generated number again and format it with the context's format, or the input's format without a context.
        try {
        	ITPhoneNumber outPhone;

        	// The generated number is reparsed with the same pattern the input used, so the format
        	// placeholders match the same parts.
        	if (context != null && patternOverride != null)
        		outPhone = new ITPhoneNumber(resultNumber, patternOverride);
        	else
        		outPhone = new ITPhoneNumber(resultNumber);

        	if (context != null) {
        		// The context format wins. The input's own layout is used only when no context is
        		// given.
        		return outPhone.getValue(context.getFormat());
        	}
        	return outPhone.getValue(itphone.getFormat());
        } catch (IllegalArgumentException iae) {
        	// Failure here means the transposition produced a number the pattern rejects. It is
        	// reported as a state error, not as bad input.
        	throw new IllegalStateException("Generated mask IT Phone Number is invalid.");
        }
	}

	/**
	 * Parses the phone number, taking the pattern, format and area code setting from the context if one is given.
	 * 
	 * @param value the phone number
	 * @param context the mask context, may be null
	 * @return the parsed phone number
	 */
	private ITPhoneNumber getITPhoneNumber(String value, IdMaskContext context) {
		ITPhoneNumber itphone;
        if (context != null) {
        	patternOverride = context.getPattern();
        	if (patternOverride != null)
        		itphone = new ITPhoneNumber(value, patternOverride);
        	else
        		itphone = new ITPhoneNumber(value);

        	itphone.setFormat(context.getFormat());
        	if (context instanceof ITPhoneNumber) {
        		ITPhoneNumber intGC = (ITPhoneNumber) context;
        		itphone.setMaskAreaCode(intGC.getMaskAreaCode());
        	}
        } else
        	itphone = new ITPhoneNumber(value);
		return itphone;
	}

	/**
	 * Scrambles the digits of a part of the subscriber number, keyed by the area code. Does not perform
	 * validation of digits. When "otherHalf" is given, its digits are added to the leading digits of the result.
	 * 
	 * @param input digits of the subscriber number part
	 * @param numberSize starting key of the digit shifts
	 * @param areaCode as String
	 * @param otherHalf digits added to the result, may be null
	 * @return string transposed
	 */
	private String transposeSubNumber(String input, int numberSize, String areaCode, String otherHalf) {
		// An empty part would make the final rotation index -1. The input must be all digits,
		// since non-digits give out-of-range values before the modulo.
		int flipMax = input.length();
		int area = Integer.parseInt(areaCode);

        int digitShiftMultiplier = numberSize;
        int digitShift = 5;
        boolean reverseDirection = false;
        
        int[] digitShiftMap = new int[flipMax];

        for (int ii = 0; ii < digitShiftMap.length; ii++) {
        	digitShiftMap[ii] = input.charAt(ii) - '0';
        }

        // Add each digit to the one on its right, plus a shifting key and a value taken from the area code.
        for (int ii = 0; ii < flipMax - 1; ii++) {
        	// Digits are updated right to left. Each one adds the original left neighbour, because
        	// that neighbour has not been touched yet, plus the current key.
        	digitShiftMap[flipMax - 1 - ii] += digitShiftMap[flipMax - 2 - ii] + digitShiftMultiplier;

            if (digitShiftMultiplier > 1) {
            	// A key of 0 or 1 is skipped, which avoids a division by zero and a remainder that
            	// is always 0.
            	int remainder = area % digitShiftMultiplier;
            	digitShiftMap[flipMax - 1 - ii] += remainder;
            }

            digitShiftMap[flipMax - 1 - ii] %= 10;
            // Advance the key depending on whether it is odd or even
            if (1 == (digitShiftMultiplier & 1)) {
                if (reverseDirection) {
                    digitShiftMultiplier += digitShift;
                    digitShift = 1 - digitShift - (digitShiftMultiplier / 3);
                } else {
                    digitShiftMultiplier = (digitShiftMultiplier/2) + 1;
                    digitShift = -(digitShiftMultiplier - 2);
                    reverseDirection = (digitShiftMultiplier & 1) == 0;
                }
            } else {
                digitShiftMultiplier += digitShift;
                if (reverseDirection) {
                    if (digitShift != 4) {
                        digitShift = digitShift + 4 - (digitShiftMultiplier / 3);
                    }
                    digitShiftMultiplier %= 10;
                } else {
                    digitShift = -1;

                    if (digitShiftMultiplier > 9) {
                        digitShiftMultiplier -= 10;
                        digitShift -= 2;
                    }

                    reverseDirection = true;
                }
            }
        }

        // The first digit wraps around, taking the already updated last digit plus the final key.
        digitShiftMap[0] += digitShiftMap[flipMax - 1] + digitShiftMultiplier;
        if (digitShiftMultiplier > 1) {
        	int remainder = area % digitShiftMultiplier;
        	digitShiftMap[0] += remainder;
        }
        digitShiftMap[0] %= 10;
        
        // Rotate the digits left by one, twice
        int flipData = digitShiftMap[0];
        for (int ii = 0; ii < flipMax - 1; ii++) {
            digitShiftMap[ii] = digitShiftMap[ii + 1];
        }
        digitShiftMap[flipMax - 1] = flipData;

        flipData = digitShiftMap[0];
        for(int ii = 0; ii < flipMax - 1; ii++) {
                digitShiftMap[ii] = digitShiftMap[ii + 1];
        }
        digitShiftMap[flipMax - 1] = flipData;

        if (otherHalf != null) {  // Add the other half of the phone number digit by digit, keeping single digits
        	// Only as many leading digits as the shorter of the two blocks are mixed, and each
        	// stays within 0 to 9.
        	int length = Math.min(flipMax, otherHalf.length());
            for (int ii=0; ii < length; ii++) {
                digitShiftMap[ii] += otherHalf.charAt(ii) - '0';

                digitShiftMap[ii] %= 10;
            }
        }

        StringBuilder result = new StringBuilder(flipMax);
        for (int ii = 0; ii < flipMax; ii++) {
        	result.append(digitShiftMap[ii]);
        }

        return result.toString();        
	}

}
