package com.ibm.nex.dm.provider.nationalids.itphone;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class for validating Italian telephone numbers
 *
 */
public class ITPhoneNumber
        extends AbstractBaseId {
	
	/**
	 * Static information - Copyright
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2007, 2008, 2009";
	/**
	 * Static information - Header
	 */
	public static final String HEADER	 = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/itphone/ITPhoneNumber.java,v 1.2 2007-09-27 20:34:03 devuser01 Exp $";
	

    /**
     * the name of the phone ID type: "ITPhoneNumber"
     */
    public static final String PHONE_ID_NAME = "ITPhoneNumber";

    /**
     * the regex for this type of phone ID
     */
	public static final String  IT_PHONE_REGEX  =
	    "(" +																// Opening parentheses in pattern
	        "(\\+?39 )?" +													// +39 followed by a space
	        "\\(" +															// Open parens
	            "(0([26]|[1345789][0159]|[1345789][234678]\\d)|1[89]|[1378]\\d{2})" + 	// area code
	        "\\) " +														// Close parens followed by a space
	        "(\\d{3,5}?)" +													// phone number, no trailing dash
	        "([ \\-\\.]?)" +												// optionally followed by a space, hyphen or period
	        "(\\d{3,4})?" +													// optionally followed by three- or four-digit phone
		    ")|(" +
	        "(\\+?39[ \\-])?" +												// +39 followed by a space or hyphen
	        "\\(" +															// Open parens
	            "(0([26]|[1345789][0159]|[1345789][234678]\\d)|1[89]|[1378]\\d{2})" + 	// area code
	        "\\)\\-" +														// Close parens followed by a hyphen
	        "(\\d{3,5}?)" +													// phone number, no trailing dash
	        "(\\-?)" +														// optionally followed by a hyphen
	        "(\\d{3,4})?" +													// optionally followed by three- or four-digit phone
		    ")|(" +
	        "(\\+?39[ \\.])?" +												// +39 followed by a space or period
	        "\\(" +															// Open parens
	            "(0([26]|[1345789][0159]|[1345789][234678]\\d)|1[89]|[1378]\\d{2})" + 	// area code
	        "\\)\\." +														// Close parens followed by a period
	        "(\\d{3,5}?)" +													// phone number, no trailing dash
	        "(\\.?)" +														// optionally followed by a period
	        "(\\d{3,4})?" +													// optionally followed by three- or four-digit phone
		    ")|(" +
	        "(\\+?39)?" +													// +39 not followed by any characters
	        "\\(" +															// Open parens
	            "(0([26]|[1345789][0159]|[1345789][234678]\\d)|1[89]|[1378]\\d{2})" + 	// area code
	        "\\)" +															// Close parens with no trailing hyphen or dash
	        "(\\d{3,5}?)" +													// phone number, no trailing dash
	        "(\\d{3,4})?" +													// optionally followed by three- or four-digit phone
		    ")|(" +
	        "(\\+?39 )?" +													// +39 followed by a space
            "(0([26]|[1345789][0159]|[1345789][234678]\\d)|1[89]|[1378]\\d{2})" + 	// area code
	        " " +															// space after area code
	        "(\\d{3,5}?)" +													// phone number, no trailing dash
	        "([ \\-\\.]?)" +												// optionally followed by a space, hyphen or period
	        "(\\d{3,4})?" +													// optionally followed by three- or four-digit phone
		    ")|(" +
	        "(\\+?39[ \\-])?" +												// +39 followed by a space or hyphen
            "(0([26]|[1345789][0159]|[1345789][234678]\\d)|1[89]|[1378]\\d{2})" + 	// area code
	        "\\-" +															// hyphen after area code
	        "(\\d{3,5}?)" +													// phone number, no trailing dash
	        "(\\-?)" +														// optionally followed by a hyphen
	        "(\\d{3,4})?" +													// optionally followed by three- or four-digit phone
		    ")|(" +
	        "(\\+?39[ \\.])?" +												// +39 followed by a space or period
            "(0([26]|[1345789][0159]|[1345789][234678]\\d)|1[89]|[1378]\\d{2})" + 	// area code
	        "\\." +															// period after area code
	        "(\\d{3,5}?)" +													// phone number, no trailing dash
	        "(\\.?)" +														// optionally followed by a period
	        "(\\d{3,4})?" +													// optionally followed by three- or four-digit phone
		    ")|(" +
	        "(\\+?39)?" +													// +39 not followed by any characters
            "(0([26]|[1345789][0159]|[1345789][234678]\\d)|1[89]|[1378]\\d{2})" + 	// area code
	        "(\\d{3,5}?)" +													// phone number, no trailing dash
	        "(\\d{3,4})?" +													// optionally followed by three- or four-digit phone
		    ")";															// Closing parentheses in pattern
    
   
    
    private boolean maskAreaCode = Boolean.FALSE;
    

    /**
     * get the name of the phone ID
     * @return the name of the phone ID
     */
    public String getName()
    {
        return PHONE_ID_NAME;
    }

    /**
     * constructor with phone ID string
     * @param value the string of phone ID value
     */
    public ITPhoneNumber(String value)
    {
        // The value is trimmed before matching, so surrounding whitespace never affects validity
        // or the derived format. A null value throws here.
        super(IT_PHONE_REGEX,value.trim());
        initFormat(value.trim());
    }

    
    /**
     * constructor with phone ID string
     * @param value the string of phone ID value
     */
    public ITPhoneNumber(String value, Pattern patternOverride)
    {
        // The override pattern must keep the same capture group layout as IT_PHONE_REGEX, because
        // the group indices used for parsing are fixed.
        super(patternOverride.pattern(),value.trim());
        initFormat(value.trim());
    }
    /**
     * constructor to allow for custom patterns.
     * @param patternStr the regex pattern used to parse the phone ID.
     * @param value the phone ID string value.
     */
    public ITPhoneNumber(String patternStr,
                        	   String value)
    {
        // The pattern string must keep the same capture group layout as IT_PHONE_REGEX, because
        // the group indices used for parsing are fixed.
        super(patternStr, value.trim());
        initFormat(value.trim());
    }
    
    /**
     * We add the ability to mask the area code explicitly.
     */
    public final boolean getMaskAreaCode() {
    	return maskAreaCode;
	}
    public final void setMaskAreaCode(boolean maskAreaCode) {
		this.maskAreaCode = maskAreaCode;
	}

    /**
     * Get the phone ID value parts
     * @return the parts of a phone ID value (area code, local number,
     * and extension).  Not every ID has all three components (you'll
     * know by the length of the array returned).
     */
    public String[] getParts()
    {
        // Parses the trimmed raw value again with this instance's pattern, so the result holds two
        // entries (area code, local number) or three (with extension), never the separators or the
        // country prefix.
        return getParts(getRawValue(), this.getPattern());
    }

    /**
     * get the parts (area code, local number, extension) of an
     * IT phone ID string
     * @param value the phone ID string
     * @return the parts (area code, local number, extension) of the
     * specified phone ID string
     */
    public static String[] getParts(String value)
    {
        // Compiles the default regex on every call, so a custom pattern is never used here.
        return getParts(value, Pattern.compile(IT_PHONE_REGEX));
    }
    
    public String random() {
    	
    	Random randGen = getRandomGenerator();
		
    	// The generator is seeded from the clock only on the first call. Later calls continue the
    	// same sequence.
    	if (!isSeeded) {
			Date now = new Date();
			long time = now.getTime();
			setSeed(time);
			isSeeded = true;
		}
    	
        // One index covers both tables: values below the zero-code count pick a zero code, which
        // gets a leading "0", and the rest are shifted down into the non-zero table.
        int areaCodeNum = randGen.nextInt(ITAreaCode.VALID_ZERO_CODES.length 
						+ ITAreaCode.VALID_NONZERO_CODES.length);
        
        String areaCode;
        
        if (areaCodeNum >= ITAreaCode.VALID_ZERO_CODES.length) {
        	areaCodeNum = areaCodeNum - ITAreaCode.VALID_ZERO_CODES.length;
            areaCode = Integer.toString(ITAreaCode.VALID_NONZERO_CODES[areaCodeNum]);        	
        }
        else {
            areaCode = "0" + ITAreaCode.VALID_ZERO_CODES[areaCodeNum];
        }
        
        // pick the length of the subscriber number (3 to 8 digits)
        int subNumberLen = randGen.nextInt(111111000);
        int digits = 3;
    	if (subNumberLen >= 1000) {
    		digits++;
    	}
   		if (subNumberLen >= 11000) {
   			digits++;
    	}
		if (subNumberLen >= 111000) {
			digits++;
    	}
		if (subNumberLen >= 1111000) {
			digits++;
    	}
		if (subNumberLen >= 11111000) {
			digits++;
    	}
		
		String subNumber = "";
		
		for (int i=0; i<digits; i++) {
			int next = randGen.nextInt(10); 
			subNumber += next;
		}
        
        // A space between area code and number makes the string match the "area code with space"
        // alternative. The lazy number group then keeps 3 to 5 digits and the rest, if any,
        // becomes the extension.
        String phoneID = areaCode + " " + subNumber; 
        
        try {
        	ITPhoneNumber phone = new ITPhoneNumber(phoneID);
            // The generated number is written in this instance's own format, so masked output
            // keeps the layout of the value it replaces.
            return phone.getValue(this.getFormat());
        }
        catch (IllegalArgumentException ex) {
          // A generated string that the regex rejects is turned into an IllegalStateException,
          // since the caller gave no bad input.
          throw (IllegalStateException) new IllegalStateException("Failed to validate generated string: " + phoneID).initCause(ex);
        }                
    }
    
    public boolean validate(Object testValue) {
    	// A null test value is not a String, so it takes the exception branch instead of returning
    	// false.
    	if (testValue instanceof String) {
    		return this.validate((String) testValue);
    	}
    	else {
    		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only validates strings");
    	}
    }
    
    /**
     * Return the string value of the phone ID in a specified format. This method
     * overrides the default of returning the raw value of the ID. For Italian phone
     * numbers, the return value depends on the number of parameters expected by 
     * the formatter.
     * 
     * @return the string value of the ID based on the specified formatter.
     */
    @Override
    public String getValue(String format) {
        // if no formatter is specified, default to returning raw value of ID.
        if (format == null || format.length() == 0) {
            return getRawValue();
        }
        
        // The limit -1 keeps trailing empty strings, so a format ending in "%s" is still counted.
        // For example, "%s %s" splits into three pieces, giving two arguments.
        int numArgs = format.split("%s", -1).length - 1; 
        final String[] parts = getParts();
        final int numParts;
        if (parts == null || parts.length == 0) {
            throw new IllegalArgumentException("Invalid formatter or value specified for ID.");
        }
        else {
            numParts = parts.length;
        }
        
        
        // if formatter specifies more parameters than there are parts, leave the
        // last one empty and drop a trailing separator
        if (numArgs > numParts) {
            // This only passes parts[0] and parts[1] plus an empty extension, so it relies on at
            // least two parts being present.
            String result = String.format(format, parts[0], parts[1], "");
            char last = result.charAt(result.length() - 1);
            // When the extension slot is empty, the separator that preceded it would dangle at the
            // end, so one trailing space, hyphen or period is removed.
            if (last == ' ' || last == '-' || last == '.') {
                return result.substring(0, result.length() - 1);
            }
            else {
                return result;
            }
        }
        
        // if formatter specifies fewer parameters, append the extension directly
        if (numArgs < numParts) {
        	// Only a two-argument format can take a three-part value, and the extension is then
        	// appended with no separator. For example, "%s %s" with parts 02, 1234, 5678 gives "02
        	// 12345678".
        	if (numArgs == 2) {
	        	String extendedFormat = format + "%s";
	            return String.format(extendedFormat, parts[0], parts[1], parts[2]);
        	}
        	else {
        		// Any other format with fewer slots than parts is rejected rather than silently
        		// dropping parts.
        		throw new IllegalArgumentException("Illegal format: " + format);
        	}
        }

        // return string formatted per user spec.
        return String.format(format, (Object[]) parts);
    }
    
    /**
     * Builds a format string that reproduces the value's original layout, including the country
     * prefix text exactly as typed (for example "+39 ").
     */
    private void initFormat(String value) {
    	
    	StringBuffer format = new StringBuffer();
    	Matcher match = getPattern().matcher(value);
 
    	// If the value does not match, the format stays empty, and getValue then falls back to the
    	// raw value.
    	if (match.matches()) {

    		// case (area) followed by a space
    		if (match.group(1) != null) {
    			// country prefix
    			if (match.group(2) != null) {
    				format.append(match.group(2));
    			}
    			format.append("(%s) %s");
    			// extension
        		if (match.group(7) != null) {
        			// separator before extension
        			if (match.group(6) != null) {
        				format.append(match.group(6));
        			}
        			format.append("%s");
        		}
    		}
    		
    		// case (area) followed by a hyphen
    		else if (match.group(8) != null) {
    			// country prefix
    			if (match.group(9) != null) {
    				format.append(match.group(9));
    			}
    			format.append("(%s)-%s");
    			// extension
        		if (match.group(14) != null) {
        			// separator before extension
        			if (match.group(13) != null) {
        				format.append(match.group(13));
        			}
        			format.append("%s");
        		}
    		}
    		
    		// case (area) followed by a period
    		else if (match.group(15) != null) {
    			// country prefix
    			if (match.group(16) != null) {
    				format.append(match.group(16));
    			}
    			format.append("(%s).%s");
    			// extension
        		if (match.group(21) != null) {
        			// separator before extension
        			if (match.group(20) != null) {
        				format.append(match.group(20));
        			}
        			format.append("%s");
        		}
    		}
    		
    		// case (area) without separator
    		else if (match.group(22) != null) {
    			// country prefix
    			if (match.group(23) != null) {
    				format.append(match.group(23));
    			}
    			// With no separators in this alternative, the extension follows the number
    			// directly.
    			format.append("(%s)%s");
    			// extension
    			if (match.group(27) != null) {
    				format.append("%s");
    			}
    		}
    		
    		// case area code with space
    		else if (match.group(28) != null) {
    			// country prefix
    			if (match.group(29) != null) {
    				format.append(match.group(29));
    			}
    			format.append("%s %s");
    			// extension
        		if (match.group(34) != null) {
        			// separator before extension
        			if (match.group(33) != null) {
        				format.append(match.group(33));
        			}
        			format.append("%s");
        		}
    		}
    		
    		// case area code with hyphen
    		else if (match.group(35) != null) {
    			// country prefix
    			if (match.group(36) != null) {
    				format.append(match.group(36));
    			}
    			format.append("%s-%s");
    			// extension
        		if (match.group(41) != null) {
        			// separator before extension
        			if (match.group(40) != null) {
        				format.append(match.group(40));
        			}
        			format.append("%s");
        		}
    		}
    		
    		// case area code with period
    		else if (match.group(42) != null) {
    			// country prefix
    			if (match.group(43) != null) {
    				format.append(match.group(43));
    			}
    			format.append("%s.%s");
    			// extension
        		if (match.group(48) != null) {
        			// separator before extension
        			if (match.group(47) != null) {
        				format.append(match.group(47));
        			}
        			format.append("%s");
        		}
    		}
    		
    		// case area code without separator
    		else if (match.group(49) != null) {
    			// country prefix
    			if (match.group(50) != null) {
    				format.append(match.group(50));
    			}
    			// With no separators in this alternative, the extension follows the number
    			// directly.
    			format.append("%s%s");
    			// extension
    			if (match.group(54) != null) {
    				format.append("%s");
    			}
    		}
    	}
        setFormat(format.toString());   	
    }

    /**
     * get the parts (area code, local number, extension) of an
     * IT phone ID string
     * @param value the phone ID string
     * @param pattern the regex pattern to get the parts
     * @return the parts (area code, local number, extension) of the
     * specified phone ID string
     */
    private static String[] getParts(String value, Pattern pattern)
    {
        Matcher match = pattern.matcher(value);
        boolean matches = match.matches();
        if (!matches)
        {
            throw new IllegalArgumentException("Value does not match regular expression.");
        }

        // The capture group numbers used below depend on the exact layout of IT_PHONE_REGEX: eight
        // alternatives holding 54 groups in all. The four with a separator or period in them use
        // seven groups each (whole alternative, prefix, area code, inner area code, number,
        // separator, extension). The two without a separator use six. Adding or removing any group
        // in the regex shifts every index here and in initFormat.
        int numMatches = match.groupCount();
        Vector parts = new Vector(numMatches);

    	// case (area) followed by a space
    	if (match.group(1) != null) {
    		int[] matchIdx = {3,5,7};
    		selectParts(match,matchIdx,parts);
    	}
    	// case (area) followed by a hyphen
    	else if (match.group(8) != null) {
    		int[] matchIdx = {10,12,14};
    		selectParts(match,matchIdx,parts);
    	}
    	
    	// case (area) followed by a period
    	else if (match.group(15) != null) {
    		int[] matchIdx = {17,19,21};
    		selectParts(match,matchIdx,parts);
    	}
    	
    	// case (area) without separator
    	else if (match.group(22) != null) {
    		// This alternative has no separator group, so the extension is the group right after
    		// the number, 27, not 28.
    		int[] matchIdx = {24,26,27};
    		selectParts(match,matchIdx,parts);
    	}

    	// case area code followed by space
    	else if (match.group(28) != null) {
    		int[] matchIdx = {30,32,34};
    		selectParts(match,matchIdx,parts);
    	}
    	
    	// case area code followed by hyphen
    	else if (match.group(35) != null) {
    		int[] matchIdx = {37,39,41};
    		selectParts(match,matchIdx,parts);
    	}
    	
    	// case area code followed by period
    	else if (match.group(42) != null) {
    		int[] matchIdx = {44,46,48};
    		selectParts(match,matchIdx,parts);
    	}
    	
    	// case area code without separator
    	else if (match.group(49) != null) {
    		// Like the other separator-less alternative, the extension sits directly after the
    		// number, at 54.
    		int[] matchIdx = {51,53,54};
    		selectParts(match,matchIdx,parts);
    	}
        
        return (String[]) parts.toArray(new String[0]);

    }

    
    private static void selectParts(Matcher match, int[] indexArray, Vector partsArray) {
    	for (int index : indexArray) {
    		String matchStr = match.group(index);
    		// Empty matches are dropped as well as null ones, so an absent optional extension
    		// never becomes an empty third part.
    		if (matchStr != null && !matchStr.equals("")) {
    			partsArray.add(matchStr);
    		}
    	}
    }
    
    /**
     * Validate that a string can be parsed as a phone ID
     * This method should be used instead of looking for
     * exceptions being thrown by constructors because
     * it is faster if you just want to know if a string
     * can be parsed as a phone ID (since you do not
     * need the constructed phone ID anyway).
     * @param testStringValue the string to validate
     * @return true if the string can be parsed as a phone
     * ID, false otherwise
     */
    private boolean validate(String testStringValue)
    {
        // Checking the pattern first ensures getParts below cannot throw for a non-matching value.
        if (!this.validatePattern(testStringValue))
        {
            return (false);
        }

        // if here, then got past pattern matching
        String[] parts = this.getParts(testStringValue, this.getPattern());

        // if 3 parts, then there is an extension.  make sure the
        // local number isn't longer than it
        if (parts.length == 3)
        {
            // Because the number group is lazy, any digits beyond the shortest number go to the
            // extension. A number longer than its extension is rejected.
            if (parts[1].length() > parts[2].length())
            {
                return (false);
            }
        }
        else if (parts.length != 2)
        {
            // should have either 2 or 3 parts
            return (false);
        }

        // now need to ensure that the area code is valid
        return (ITAreaCode.isValid(parts[0]));
    }

}
