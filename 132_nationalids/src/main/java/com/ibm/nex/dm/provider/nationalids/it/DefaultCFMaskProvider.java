/*
 * Masks, validates and randomly generates fiscal codes through the FiscalCode type. A String mask
 * call goes through getFiscalCode, which parses the input and copies the pattern, format and
 * masking flags from the context. maskCF then rebuilds the name code, birth date, gender and
 * region, taking each part from an override, from a deterministic shift keyed to the source month
 * or region number, or unchanged. It then carries over replacement characters, appends a new
 * control character and reparses the result. random uses the context directly when it is a
 * FiscalCode, and otherwise reuses one lazily created instance that it reconfigures from the
 * context. Validation is simply whether the FiscalCode constructor accepts the value.
 */
package com.ibm.nex.dm.provider.nationalids.it;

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

public class DefaultCFMaskProvider extends AbstractIdMaskProvider {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009"; //$NON-NLS-1$
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/it/DefaultCFMaskProvider.java,v 1.8 2008-12-02 16:01:47 devuser Exp $"; //$NON-NLS-1$

    /**
     * Name reported by getName.
     */
    public static final String CF_MASK_PROVIDER = "CF Mask Provider"; //$NON-NLS-1$
    
    // Placeholder fiscal code used as the basis for random generation
    // when no FiscalCode context is passed in.
    public static final String FAKE_CF = "AAAAAA01A01H501A"; //$NON-NLS-1$
    
    /**
     * Overwritten by getFiscalCode with each context's pattern and read only inside that method,
     * so it holds whatever the latest context supplied.
     */
    private Pattern patternOverride = null;
    /**
     * Built once from FAKE_CF on the first random call without a FiscalCode context, then reused.
     * The generator, regex and format set by one call stay in place for later calls.
     */
    private FiscalCode cfForRandom = null;
    
    public DefaultCFMaskProvider() {
    	super();
    }

    /**
     * @see com.ibm.nex.datamask.MaskProvider#getName()
     */
    public String getName() {
        return CF_MASK_PROVIDER;
    }

    /**
     * @see com.ibm.nex.datamask.MaskProvider#mask(java.lang.String, com.ibm.nex.datamask.DataMaskContext)
     *
     */
    public String mask(String in, DataMaskContext context) throws DataMaskException {
        // All four overrides are null, so the result depends only on the input and on the masking
        // flags and format taken from the context. A context that is not an IdMaskContext fails
        // the cast with ClassCastException.
        return maskCF(in, (IdMaskContext)context, null, null, null, null);
    }
    
    /**
     * Collection input is not handled by this provider; each collection-based overload throws
     * UnsupportedOperationException.
     */
    public ExtendedMaskWithDataResult mask(Collection<?> in, Object data,
			DataMaskContext context) throws DataMaskException {
		throw new UnsupportedOperationException(
				getClass().getCanonicalName() +
				" does not support " +
				"    public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)"); //$NON-NLS-1$
	}

    @SuppressWarnings("unchecked")
	public <A> A mask(Object in, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {
		// Accepts only String input with an output type assignable from String, such as String or
		// Object. The input is trimmed before masking, so surrounding blanks never reach the
		// FiscalCode parser.
		if (in instanceof String
				&& outputObjectClass.isAssignableFrom(String.class)) {
			return (A) mask(((String) in).trim(), context);
		} else {
			throw new UnsupportedOperationException(
					getClass().getCanonicalName() +
					" only masks strings and outputs strings"); //$NON-NLS-1$
		}
	}

	public ExtendedMaskWithDataResult mask(Object in, Object data,
			DataMaskContext context) throws DataMaskException {
		// Both the value and the extra data must be Strings. The trimmed value and the data go to
		// the three-argument mask overload, and that result is wrapped in a
		// DefaultExtendedMaskWithDataResult.
		if (in instanceof String
				&& data instanceof String) {
			return new DefaultExtendedMaskWithDataResult(
					mask(((String) in).trim(), (String)data, context));
		} else {
			throw new UnsupportedOperationException(
					getClass().getCanonicalName() +
					" only masks strings and outputs strings"); //$NON-NLS-1$
		}
	}

	public <A> A mask(Collection<?> in, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {
		throw new UnsupportedOperationException(
				getClass().getCanonicalName() +
				" does not support " +
				"public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)"); //$NON-NLS-1$
	}

	public <A> Collection<A> multiMask(Collection<?> in, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {
		throw new UnsupportedOperationException(
				getClass().getCanonicalName() +
				" does not support operation " +
				"public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)"); //$NON-NLS-1$
	}

	@SuppressWarnings("unchecked")
	public <T> T random(DataMaskContext context, Class<T> outputObjectClass)
			throws DataMaskException {
		// This typed variant uses the same generation as random(DataMaskContext).
		if (outputObjectClass.isAssignableFrom(String.class)) {
	    	// Same generation as the untyped random; the unchecked cast holds because the target
	    	// type accepts a String.
	    	return (T)random(context);
	    } else {
            throw new UnsupportedOperationException(getClass().getCanonicalName()
                    + " only masks strings and outputs strings"); //$NON-NLS-1$
	    }
	}
	
	/**
     * @see com.ibm.nex.datamask.MaskProvider#random(com.ibm.nex.datamask.DataMaskContext)
     *
     */
	public String random(DataMaskContext context) throws DataMaskException {
    	FiscalCode cf;
    	
        // A FiscalCode context already carries its own generator, pattern and flags, so it is used
        // as is and the shared cfForRandom is left untouched.
        if (context != null && context instanceof FiscalCode) {
        	cf = (FiscalCode) context;
        } else {
        	if (cfForRandom == null) {
        		cfForRandom = new FiscalCode(FAKE_CF);
        	}
        	
        	cf = cfForRandom;
            // With a null context, the shared instance keeps whatever generator, regex and format
            // earlier calls gave it.
            if (context != null) {
            	boolean badRegex = false;
            	try {
            		cf.setRandomGenerator(context.getRandomGenerator());
            	} catch (RuntimeException ex) {
            		error("Problem setting new CF context with passed context random generator. " +  //$NON-NLS-1$
            				ex.getLocalizedMessage());
            		throw new DataMaskException(ex);
            	}
            	// An IllegalArgumentException from the regular expression is not fatal here; it
            	// only marks badRegex. Any other runtime failure is logged and wrapped in
            	// DataMaskException.
            	try {
	            	cf.setRegularExpression(context.getRegularExpression());
            	} catch (IllegalArgumentException iae) {
            		badRegex = true;
            	} catch (RuntimeException ex) {
            		error("Problem setting new CF context with passed context regular expression. " +  //$NON-NLS-1$
            				ex.getLocalizedMessage());
            		throw new DataMaskException(ex);
            	}
            	// The context format is applied only when its regular expression was accepted.
            	if ( ! badRegex) {
	            	try {
	            		cf.setFormat(context.getFormat());
	            	} catch (RuntimeException ex) {
	            		error("Problem setting new CF context with passed context format. " +  //$NON-NLS-1$
	            				ex.getLocalizedMessage());
	            		throw new DataMaskException(ex);
	            	}
            	}
        	}
        }
        
        try {
        	// Runtime failures inside generation are logged and rethrown as DataMaskException, so
        	// callers see one checked exception type.
        	return cf.random();
        } catch (RuntimeException ex) {
        	error("Problem generating random CF from FiscalCode.random(). " +  //$NON-NLS-1$
        			ex.getLocalizedMessage());
        	throw new DataMaskException(ex);
        }
    }

	/**
	 * @see com.ibm.nex.datamask.MaskProvider#validate(java.lang.String, com.ibm.nex.datamask.DataMaskContext)
	 *
	 */
	public boolean validate(Object in, DataMaskContext context) throws DataMaskException {
		// Only String values can be validated; any other type throws rather than returning false.
		if (in instanceof String) {
			return validate((String)in, context);
		} else {
			throw new UnsupportedOperationException(getClass().getCanonicalName()
					+ " only masks strings and outputs strings"); //$NON-NLS-1$
		}
	}

    public boolean validate(String value, DataMaskContext context) throws DataMaskException {
    	// Without a context, validation falls back to the default FiscalCode parsing with no
    	// pattern.
    	if (context == null) {
    		return validateCF(value);
    	}
    	
    	Pattern pattern = context.getPattern();
        // A non-null context must carry a Pattern; a missing one throws IllegalArgumentException
        // instead of returning false.
        if (pattern != null) {
            try {
                @SuppressWarnings("unused")
                FiscalCode fc = new FiscalCode(value, pattern);
                return true;
            } catch (IllegalArgumentException iae) {
                return false;
            } catch (InvalidIdException iie) {
                return false;
            }
        } else {
            throw new IllegalArgumentException(
            		"The context argument has 'null' Pattern in validate method!!");                    //$NON-NLS-1$
        }
    }
    
    /**
     * Accepts the value only if the plain FiscalCode constructor parses it, treating
     * IllegalArgumentException and InvalidIdException alike as invalid.
     */
    public boolean validateCF(String value) {
        try {
            @SuppressWarnings("unused")
            FiscalCode fc = new FiscalCode(value);
            return true;
        } catch (IllegalArgumentException iae) {
            return false;
        } catch (InvalidIdException iie) {
            return false;
        }
    }

    /**
     * Lifecycle hooks with nothing to release or prepare.
     */
    protected void doDestroy() {
    }

    protected void doInit() {
    }
    
    /*************************************************************************
     *  Masks the given CF.  <br>
     *  An explanation of the parameter values:
     *  overrideLastName - to override CF's values, if non-null and non-blank.
     *  overrideFirstName - see overrideLastName.
     *  overrideBirthDate - must be in the format 'MM/dd/yyyy'.
     *  overrideGender - 'F' (case-insensitive) for female, anything else for male.
     *************************************************************************/
    protected String maskCF(String input, IdMaskContext context,
                            String overrideLastName,
                            String overrideFirstName,
                            String overrideBirthDate,
                            String overrideGender) {
        // Any parse failure of the input propagates out of maskCF unchanged.
        FiscalCode cf = getFiscalCode(input, context);
                
        String lastName = cf.getFamilyNameCode();
        String firstName = cf.getFirstNameCode();
        int year = cf.getBirthYearAsInt();
        // The month is one-based: the unmasked branch subtracts one to index MONTHS. The same
        // value also serves as the name-masking shift.
        int monthIndex = cf.getBirthMonthAsInt();
        int day = cf.getRealBirthDay();
        boolean female = cf.isFemale();
        // The numeric value of the source region seeds every birth-date shift, so the same input
        // always masks to the same date.
        RegionCode city = new RegionCode(cf.getActualRegionCode());

        String outName;
        int outYear, outMonthIndex, outDay;
        RegionCode outCity;
                              
        // Override names are full names turned into codes by generateNameCode. The source parts
        // are already three-letter codes, optionally shifted by maskName before being combined.
        if (overrideLastName != null && overrideLastName.length() > 0) {
            if (overrideFirstName != null && overrideFirstName.length() > 0) {
                outName = FiscalCode.generateNameCode(overrideLastName, overrideFirstName);
            } else if (cf.getMaskName()) {
                outName = FiscalCode.generateNameCode(overrideLastName, maskName(firstName, monthIndex));
            } else { // !cf.getMaskName()
                outName = FiscalCode.generateNameCode(overrideLastName, firstName);
            }
        } else {                                                     // overrideLastName is null
            if (overrideFirstName != null && overrideFirstName.length() > 0) {
                if (cf.getMaskName()) {
                    outName = FiscalCode.generateNameCode(maskName(lastName, monthIndex), overrideFirstName);
                } else { // !cf.getMaskName()
                    outName = FiscalCode.generateNameCode(lastName, overrideFirstName);
                }
            } else {                                                  // overrideFirstName is null
                if (cf.getMaskName()) {
                    // With no overrides, the two three-letter codes are joined directly, giving
                    // the six-character name part.
                    outName = maskName(lastName, monthIndex) + maskName(firstName, monthIndex);
                } else { // !cf.getMaskName()
                    outName = lastName + firstName;
                }
            }
        }

        if (overrideBirthDate != null && overrideBirthDate.length() > 0) {
            if (!verifyBirthDate(overrideBirthDate)) {
                throw new IllegalArgumentException(
                		"Invalid birthdate: " + overrideBirthDate);      //$NON-NLS-1$
            }
            
            // Example: "02/29/1984" gives outYear 84, outMonthIndex 1 and outDay 29. Only the last
            // two year digits are kept.
            String sa[] = overrideBirthDate.split("/");                                                    //$NON-NLS-1$

            // Counting on having previously verified that this is valid.
            outYear = Integer.parseInt(sa[2].substring(sa[2].length() - 2));
            outMonthIndex = Integer.parseInt(sa[0]) - 1;
            outDay = Integer.parseInt(sa[1]);
        } else if (cf.getMaskBirthDate()) {
            // maskNumber returns (n + 2*inc + 1) % mod. For example, year 75 with region value 200
            // gives (75 + 401) % 100 = 76. The month shift uses the zero-based month, so it stays
            // within 0..11.
            outYear = maskNumber(year, city.getValue(), 100);
            outMonthIndex = maskNumber(monthIndex - 1, city.getValue(), 12);
            
            // Keep the masked day within the length of the masked month:
            if (FiscalCode.isShortMonth(outMonthIndex)) {
                if (outMonthIndex == 1) {
                    // The leap test looks only at the two-digit year, so 84 and 00 both count as
                    // leap. The +1 maps the 0..N-1 remainder onto days 1..N.
                    if ((outYear & 3) == 0) { // leap years:
                        outDay = maskNumber(day, city.getValue(), 29) + 1;
                    } else {
                        outDay = maskNumber(day, city.getValue(), 28) + 1;
                    }
                } else {
                    outDay = maskNumber(day, city.getValue(), 30) + 1;
                }
            } else { // long month:
                outDay = maskNumber(day, city.getValue(), 31) + 1;
            }
        } else {                          // !cf.getMaskBirthDate
            outYear = year;
            outMonthIndex = monthIndex - 1;
            outDay = day;
        }

        // Female is encoded by adding 40 to the day, so day 7 becomes 47. A non-empty override
        // starting with 'f' or 'F' gives female; any other non-empty override gives male even when
        // the source is female.
        if (overrideGender != null && overrideGender.length() > 0) {
            if (Character.toUpperCase(overrideGender.charAt(0)) == 'F') {
                outDay += 40;
            }    
        } else {                                       // overrideGender is null
            if (female) {
                outDay += 40;
            }
        }
        
        if (cf.getMaskRegion()) {
            // The region shift uses outYear, which is the masked or overridden year rather than
            // the source year.
            outCity = maskRegion(city, outYear);
        } else { // !cf.getMaskRegion()
            outCity = city;
        }
        
        String partialCF;
        // Layout: the name code, a two-digit year at positions 6 and 7, a month letter at 8, a
        // two-digit day at 9 and 10, and the region code from position 11, with its digits at 12
        // to 14.
        partialCF = outName + 
                    (FiscalCode.formatPart(Integer.toString(outYear), 2)) +
                    FiscalCode.MONTHS[outMonthIndex] +
                    (FiscalCode.formatPart(Integer.toString(outDay), 2)) +
                    (outCity.toString());

        String parts[] = cf.getParts();
        
        // Source characters are read right to left from the region, day and year parts. Wherever
        // the source has a replacement character, the digit at the same position in the new code
        // is swapped for REPLACEMENTS[digit - 48], since '0' is 48. The loop stops at the first
        // source character that is not a replacement, so only a contiguous run from the right is
        // carried over.
        char[] charArray = new char[]{ parts[5].charAt(3), parts[5].charAt(2), parts[5].charAt(1),
                                       parts[4].charAt(1), parts[4].charAt(0),
                                       parts[2].charAt(1), parts[2].charAt(0)};
        int[] locations = new int[]{14, 13, 12,
                                    10, 9,
                                    7, 6};
        
        for (int i = 0; i < charArray.length && FiscalCode.isReplacement(charArray[i]); i++) {
            partialCF = partialCF.substring(0, locations[i]) + 
                        FiscalCode.REPLACEMENTS[(partialCF.charAt(locations[i])) -48] +
                        partialCF.substring((locations[i]) + 1);
        }
        
        FiscalCode outCF = null;
        try {
            // The control character is computed over the 15-character partial code and appended.
            // Reparsing checks the result, and a rejection is rethrown with both the masked and
            // the input value.
            outCF = new FiscalCode(partialCF + FiscalCode.getControlCharacter(partialCF));
        } catch (IllegalArgumentException iae) {
            throw new IllegalArgumentException("Masked value "                                       //$NON-NLS-1$
                                               + partialCF + FiscalCode.getControlCharacter(partialCF)
                                               + " for input value "                                  //$NON-NLS-1$
                                               + input
                                               + " is not a valid FiscalCode."                        //$NON-NLS-1$
                                               );
        }
        
        // The context format wins when a context exists; otherwise the source code's own format is
        // kept.
        return outCF.getValue(context != null ? context.getFormat() : cf.getFormat());
    }//ends method maskCF

    /**
     * Shifts each of the three characters within its own sorted alphabet, forward at even
     * positions and backward at odd ones. The shift grows by i + 1 per step, so a start of 3 gives
     * +3, -4, +6. Once a vowel has appeared, later consonants are copied unchanged. Each character
     * must be found by binarySearch in VOWELS or CONSONANTS.
     */
    private static String maskName(String namePart, int inc) {
        boolean wasVowel = false;
        StringBuilder sb = new StringBuilder(3);
        
        for (int i = 0; i < 3; i++) {
            int index;
            char charAtI = namePart.charAt(i);
            if (FiscalCode.isVowel(charAtI)) {
                wasVowel = true;
                index = Arrays.binarySearch(FiscalCode.VOWELS, charAtI);
                
                if ((i & 1) == 0) {
                    index += inc;
                    // Repeated subtraction wraps shifts larger than the alphabet length, keeping
                    // the index in range.
                    while (index >= FiscalCode.VOWELS.length) {
                        index -= FiscalCode.VOWELS.length;
                    }
                } else { // (i & 1) == 1
                    index -= inc;
                    while (index < 0) {
                        index += FiscalCode.VOWELS.length;
                    }
                }
                
                sb.append(FiscalCode.VOWELS[index]);
            } else {                               // consonant
                if (!wasVowel) {
                    index = Arrays.binarySearch(FiscalCode.CONSONANTS, charAtI);
                    if ((i & 1) == 0) {
                        index += inc;
                        while (index >= FiscalCode.CONSONANTS.length) {
                            index -= FiscalCode.CONSONANTS.length;
                        }
                    } else { // (i & 1) == 1
                        index -= inc;
                        while (index < 0) {
                            index+= FiscalCode.CONSONANTS.length;
                        }
                    }
                    sb.append(FiscalCode.CONSONANTS[index]);
                } else { // consonant after a vowel is kept as is
                    sb.append(namePart.charAt(i));
                }
            }
            
            inc += i + 1;
        }//ends loop through characters of namePart
        
        return sb.toString();
    }
    
    /**
     * The result lies in 0..mod-1 whenever number + 2*inc + 1 is non-negative. Example: number 5,
     * inc 10, mod 12 gives 26 % 12 = 2.
     */
    private static int maskNumber(int number, int inc, int mod) {
        int outNum = number;

        outNum += 2 * inc + 1;
        return outNum % mod;
    }
    
    private static RegionCode maskRegion(RegionCode region, int year) {
        // A year of 0 would leave the letter unshifted and shrink the number step to 7, so it is
        // treated as 100.
        if (year == 0) {
            year = 100;
        }
        
        char outChar = region.getLetter();
        int outValue = region.getNumber();
        
        RegionCode outRegion;
        // Each round moves the letter forward by year places in REGION_INITIALS, wrapping
        // cyclically. It also lowers the number by 3*year + 7 and wraps it back into 1..999.
        // Example: number 50 with year 20 becomes 50 - 67 = -17, then 982. Rounds repeat until
        // RegionCode reports a valid code.
        do {
            int index = Arrays.binarySearch(FiscalCode.REGION_INITIALS, outChar);
            index = (index + year) % FiscalCode.REGION_INITIALS.length;
            outChar = FiscalCode.REGION_INITIALS[index];
            
            outValue -= (3 * year + 7);
            
            while (outValue < 1) {
                outValue += 999;
            }
            
            outRegion = new RegionCode(outChar, outValue);
        } while (!outRegion.isValid());
        
        return outRegion;
    }

    /**
     * Expects month/day/year separated by '/', reading only the last two year digits and ignoring
     * any fields after the third. February allows day 29 only when the two-digit year is divisible
     * by 4, so "02/29/1983" fails. Other short months allow 1..30 and long months 1..31. Missing
     * fields or non-numeric text return false instead of throwing.
     */
    private static boolean verifyBirthDate(String inDate) {
        String[] elements = inDate.split("/");           //$NON-NLS-1$
        
        try { 
            int month = Integer.parseInt(elements[0]);
            int day = Integer.parseInt(elements[1]);
            int year = Integer.parseInt(elements[2].substring(elements[2].length() - 2));

            if (month < 1 || month > 12) {
                return false;
            }
            
            if (FiscalCode.isShortMonth(month - 1)) {
                if (month == 2) {
                    if (day == 29 && (year & 3) != 0) {
                        return false;
                    }
                    
                    if (day <= 0 || day >= 30) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    
                    if (day <= 0 || day >= 31) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } else {  // long month
                if (day <= 0 || day > 31) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (NumberFormatException nfe) {
            return false;
        } catch (ArrayIndexOutOfBoundsException ae) {
            return false;
        }
    }//ends method verifyBirthDate
    
	/**
	 * The context pattern, when present, constrains parsing, and the context format is always
	 * copied. The three masking flags are copied only when the context itself is a FiscalCode;
	 * otherwise the parsed code keeps the flag values it was constructed with.
	 */
	private FiscalCode getFiscalCode(String theCF, IdMaskContext context) {
        FiscalCode cf = null;
            if (context != null) {
            	patternOverride = context.getPattern();
            	if (patternOverride != null) {
            		cf = new FiscalCode(theCF, patternOverride);
            	} else {
            		cf = new FiscalCode(theCF);
            	}

            	cf.setFormat(context.getFormat());
                if (context instanceof FiscalCode) {
	                FiscalCode fiscodeContext = (FiscalCode)context;
	                cf.setMaskName(fiscodeContext.getMaskName());
	                cf.setMaskBirthDate(fiscodeContext.getMaskBirthDate());
	                cf.setMaskRegion(fiscodeContext.getMaskRegion());
                }
            } else {
            	cf = new FiscalCode(theCF);
            }
            
        return cf;
    }
    
}
