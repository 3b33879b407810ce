package com.ibm.nex.dm.provider.nationalids.ukphone;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.Arrays;
import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UKPhoneNumber extends AbstractBaseId {
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/ukphone/UKPhoneNumber.java,v 1.2 2007-09-27 20:34:09 devuser01 Exp $";
    /**
     * Eight alternatives, each its own capture group, so the group numbers used in getParts and
     * initFormat depend on this exact layout. Adding or removing any group here shifts every index
     * used there.
     */
    public static final String UK_PHONE_REGEX = 
        "(^((\\+?44 \\(|\\(0)([259]\\d|[158]\\d{2}|[17]\\d{3}|1\\d{4})\\) )?((\\d{3,4}?)([ \\-\\.]?)(\\d{3,4})|(\\d{4,5}))$)|" +
        "(^((\\+?44[ \\-]\\(|\\(0)([259]\\d|[158]\\d{2}|[17]\\d{3}|1\\d{4})\\)\\-)?((\\d{3,4}?)(\\-?)(\\d{3,4})|(\\d{4,5}))$)|" +
        "(^((\\+?44 |0)([259]\\d|[158]\\d{2}|[17]\\d{3}|1\\d{4}) )?((\\d{3,4}?)([ \\-\\.]?)(\\d{3,4})|(\\d{4,5}))$)|" +
        "(^((\\+?44[ \\-]|0)([259]\\d|[158]\\d{2}|[17]\\d{3}|1\\d{4})\\-)?((\\d{3,4}?)(\\-?)(\\d{3,4})|(\\d{4,5}))$)|" +
        "(^((\\+?44\\(|\\(0)([259]\\d|[158]\\d{2}|[17]\\d{3}|1\\d{4})\\))?(\\d{4,8})$)|" +
        "(^((\\+?44|0)([259]\\d|[58]\\d{2}|7\\d{3}|1\\d{2,4}))?(\\d{4,8})$)|" +
        "(^((\\+?44[ \\.]\\(|\\(0)([259]\\d|[158]\\d{2}|[17]\\d{3}|1\\d{4})\\)\\.)?((\\d{3,4}?)(\\.?)(\\d{3,4})|(\\d{4,5}))$)|" +
        "(^((\\+?44[ \\.]|0)([259]\\d|[158]\\d{2}|[17]\\d{3}|1\\d{4})\\.)?((\\d{3,4}?)(\\.?)(\\d{3,4})|(\\d{4,5}))$)";
    public static final String PHONE_ID_NAME = "UKPhoneNumber";

    private boolean hasAreaCode = false;
    private boolean maskAreaCode = false;

    /**
     * This constructor will use the default UK Phone Number regex to validate the input string value.
     * 
     * @param stringValue The input string value
     */
    public UKPhoneNumber(String stringValue) {
        // The input is trimmed before both validation by the superclass and format detection, so
        // surrounding whitespace never reaches the regex.
        super(UK_PHONE_REGEX, stringValue.trim());
        initFormat(stringValue.trim());
    }
    
    /**
     * This constructor will use an external regex to validate the input string value.
     * @param stringValue The input string value
     * @param patternOverride The external UK Phone Number pattern
     */
    public UKPhoneNumber(String stringValue, Pattern patternOverride) {
    	super(patternOverride.pattern(), stringValue.trim());
    	initFormat(stringValue.trim());
    }
    
    /**
     * This constructor will use an external regex to validate the input string value.
     * @param stringValue The input string value
     * @param regex The external UK Phone Number regex
     */
    public UKPhoneNumber(String regex, String stringValue) {
        super(regex, stringValue.trim());
        initFormat(stringValue.trim());
    }

    /* (non-Javadoc)
     * @see com.ibm.nex.datamask.id.AbstractBaseId#getName()
     */
    public String getName() {
        return PHONE_ID_NAME;
    }

    /**
     * True if this phone number has an area code; False otherwise.
     * @return True if this phone number has an area code; False otherwise.
     */
    public boolean hasAreaCode() {
        return hasAreaCode;
    }

    /**
     * Whether or not the area code should be masked along with the rest of the phone number.
     * @return True if the area code should be masked; False otherwise.
     */
    public final boolean getMaskAreaCode() {
    	return maskAreaCode;
    }
    
    /**
     * Sets whether or not the area code should be masked along with the rest of the phone number.
     * @param maskAreaCode True if the area code should be masked; False otherwise.
     */
    public final void setMaskAreaCode(boolean maskAreaCode) {
    	this.maskAreaCode = maskAreaCode;
    }
    
    /**
     * Get an array of expressly captured strings from this id. Strings in the array
     * are in left-right order.
     * 
     * @return An array of captured strings from the ID.
     */
    public String[] getParts() {
        return getParts(getRawValue(), getPattern());
    }
    
    /**
     * Get an array of expressly captured strings from an input value. Strings in the array
     * are in left-right order.
     * 
     * @param value The value to get the captured strings from
     * @return An array of captured strings from the input value.
     */
    public static String[] getParts(String value) {
        return getParts(value, Pattern.compile(UK_PHONE_REGEX));
    }
    
    /* (non-Javadoc)
     * @see com.ibm.nex.datamask.id.AbstractBaseId#random()
     */
    public String random() {
    	String subNumber;
        String phoneID;
        Random randGen = getRandomGenerator();
        // Seeds from the clock only on the first call, so later calls continue one sequence. A
        // seed set beforehand through setSeed is kept only if isSeeded was also set.
        if (!isSeeded) {
	        Date now = new Date();
	        long time = now.getTime();
	        setSeed(time);
	        isSeeded = true;
        }
        UKPhoneNumber phone;
        String areaCode;
        do {
        	// Each branch below builds a subscriber number whose length and leading digit suit the
        	// chosen area code. The nextInt(n)+k ranges keep leading digits away from 0 and 1
        	// where validate rejects them. For example nextInt(800)+200 gives 200-999.
        	int area = UKAreaCode.VALID_CODES[ randGen.nextInt(UKAreaCode.VALID_CODES.length ) ];
        	phoneID = Integer.toString(area);
            areaCode = phoneID;
	        int len = phoneID.length();
	        char first = phoneID.charAt(0);
	        if (first == '8') {
	        	subNumber = Integer.toString(randGen.nextInt(800) + 200);
	        	// formatPart presumably pads to the given width, so the subscriber number keeps a
	        	// fixed length.
	        	subNumber += formatPart(Integer.toString(randGen.nextInt(999) + 1), 3);
	        	if (randGen.nextInt(2) == 1) {
	        		subNumber += randGen.nextInt(10);	// 0-9
	        	}
	        } else if (first == '7') {
	        	subNumber = Integer.toString(randGen.nextInt(800) + 200);
	        	subNumber += formatPart(Integer.toString(randGen.nextInt(999) + 1), 3);
	        } else if (area == 500) {
	        	subNumber = Integer.toString(randGen.nextInt(800) + 200);
	        	subNumber += formatPart(Integer.toString(randGen.nextInt(999) + 1), 4);
	        } else if (first == '5' || first == '9') {
	        	subNumber = Integer.toString(randGen.nextInt(8000) + 2000);	// 2xxx-9xxx
	        	subNumber += formatPart(Integer.toString(randGen.nextInt(9999) + 1), 4);
	        } else if (first == '2') {
	        	if (area == 20) {
	        		subNumber = formatPart(Integer.toString(randGen.nextInt(9999) + 1), 4);
	        		subNumber += formatPart(Integer.toString(randGen.nextInt(9999) + 1), 4);
	        	} else {
	        		subNumber = Integer.toString(randGen.nextInt(8000) + 2000);	// 2xxx-9xxx
	        		subNumber += formatPart(Integer.toString(randGen.nextInt(9999) + 1), 4);
	        	}
	        } else if (len == 3) {
        		if (area == 141) {
        			subNumber = formatPart(Integer.toString(randGen.nextInt(999) + 1), 3);
        			subNumber += formatPart(Integer.toString(randGen.nextInt(9999) + 1), 4);
	        	} else {
	        		subNumber = Integer.toString(randGen.nextInt(800) + 200);
	        		subNumber += formatPart(Integer.toString(randGen.nextInt(9999) + 1), 4);
	        	}
	        } else if (len == 4) {
	        	if (area == 1332 || area == 1382) {
	        		if (randGen.nextInt(2) == 1) {
	        			subNumber = formatPart(Integer.toString(randGen.nextInt(99999) + 1), 5);
	        		} else {
	        			subNumber = formatPart(Integer.toString(randGen.nextInt(999) + 1), 3);
	        			subNumber += formatPart(Integer.toString(randGen.nextInt(999) + 1), 3);
	        		}
	        	} else {
		        	int rnd = randGen.nextInt(2);
		        	if (rnd == 1) {
		        		subNumber = Integer.toString(randGen.nextInt(80000) + 20000);
		        	} else {
		        		subNumber = Integer.toString(randGen.nextInt(800) + 200);
		        		subNumber += formatPart(Integer.toString(randGen.nextInt(999) + 1), 3);
		        	}
	        	}
	        } else {
	        	int rnd = randGen.nextInt(2);
	        	if (rnd == 1) {
	        		subNumber = Integer.toString(randGen.nextInt(8000) + 2000);
	        	} else {
	        		subNumber = Integer.toString(randGen.nextInt(80000) + 20000);
	        	}
	        }
	        phoneID = "0" + phoneID + " " + subNumber;
	        try {
	        	// Reparsing the generated text checks it against the regex and yields the parts
	        	// that getValue needs.
	        	phone = new UKPhoneNumber(phoneID);
	        } catch (IllegalArgumentException ex) {
	        	throw new IllegalStateException("Failed to validate generated string: " + phoneID, ex);
	        }
        } while (!testSubPart(subNumber, areaCode));
        
        // The output copies the layout of the value this instance was built from.
        return phone.getValue(getFormat());
    }
    
    /* (non-Javadoc)
     * @see com.ibm.nex.datamask.id.AbstractBaseId#validate(java.lang.Object)
     */
    public boolean validate(Object testValue) {
        if (testValue instanceof String) {
            return this.validate((String) testValue);
        } else {
            throw new UnsupportedOperationException(this.getClass().getCanonicalName() +" only validates strings");
        }
    }
    
    /**
     * Validate a string value against the UK phone number format. Note that detecting phone numbers is 
     * very unstable and may return false positives. Validation results should never be considered entirely
     * accurate.
     * 
     * @param testStringValue The string value to validate
     * @return True if the string is considered valid against the UK phone number format; False otherwise.
     */
    public boolean validate(String testStringValue) {
        boolean validated = validatePattern(testStringValue);
        if (!validated) {
            return false;
        }
        
        // Filter false positives
        String[] parts = getParts(testStringValue, getPattern());
        boolean allZero = true;
        for (char digit : parts[parts.length-1].toCharArray()) {
        	allZero = (digit == '0');
        	if (!allZero) {
        		break;
        	}
        }
        if (allZero) {	// Last value is all zeros
        	return false;
        }
        if (parts.length > 1) {
	        allZero = true;
	        for (char digit : parts[parts.length-2].toCharArray()) {
	        	allZero = (digit == '0');
	        	if (!allZero) {
	        		break;
	        	}
	        }
	        if (allZero) {	// Next to last value is all zeros
	        	return false;
	        }
        }
        
        // Two parts means either an area code plus number, or a subscriber number split in two. A
        // total under 9 digits is taken as a local number, which must not begin with 0, + or 1.
        if (parts.length == 2) {
        	int digits = parts[0].length() + parts[1].length();
        	if (digits < 9) {	// Smaller than minimum number of digits for UK phone
	        	char start = testStringValue.charAt(0);
	        	if (start == '0' || start == '+') {
	        		return false;	// Too short
	        	}
	        	if (parts[0].charAt(0) == '0'
	        			|| parts[0].charAt(0) == '1') {
	        		return false;	// Can't start with 0 or 1
	        	}
	        	return true;
        	} else {	// 9 digits or more
	        	// Nine or more digits must start with a 1-prefixed code or 500, with at most 10
	        	// digits in all.
	        	if (parts[0].charAt(0) != '1'
	        			&& !parts[0].equals("500")) {
	        		return false;	// Not an area code
	        	} else {
	        		if (digits > 10) {
	        			return false;	// Too long
	        		} else {
	        			int area = Integer.parseInt(parts[0]);
	        			if (!UKAreaCode.isValid(area)) {
	        				return false;	// Not valid area code
	        			} else {
		        			if (area != 1332 && area != 1382) {	// 1332 and 1382 have 6/5 digit subscriber numbers
			        			char first = parts[1].charAt(0);
			        			if (first == '0' || first == '1') {
			        				return false;
			        			}
		        			}
	        			}
	        		}
	        	}
        	}
        } else if (parts.length == 3) {
        	int digits = parts[0].length() + parts[1].length() + parts[2].length();
        	// Three parts means area code plus split subscriber, and needs 9 or 10 digits in
        	// total. Codes starting with 2, 5 or 7, or a 3 digit code starting with 1, need
        	// exactly 10.
        	if (digits != 9 && digits != 10) {
        		return false;	// Illegal amount of digits
        	} else {
        		char areaFirst = parts[0].charAt(0);
        		if ((areaFirst == '2' || areaFirst == '5' || areaFirst == '7')
        				&& digits != 10) {
        			return false;	// Illegal number of digits for the given start
        		} else if (areaFirst == '1'
        				&& parts[0].length() == 3) {
        			if (digits != 10) {
        				return false;	// Illegal area code number of digits
        			}
        		}
        		int area = Integer.parseInt(parts[0]);
        		if (!UKAreaCode.isValid(area)) {
        			return false;	// Invalid area code
        		} else {
        			if (area != 1332 
        					&& area != 1382 
        					&& area != 141 
        					&& area != 20) {	// 1332, 1382, 0141 (141), and 020 (20) allow subscriber numbers starting with 0 or 1
	        			char first = parts[1].charAt(0);
	        			if (first == '0' || first == '1') {
	        				return false;
	        			} 
        			}
        		}
        	}
        } else if (parts.length == 1) {	// Single number
        	int len = parts[0].length();
        	if (len != 4 && len != 5) {
        		return false;
        	}
        	char first = parts[0].charAt(0);
        	if (first == '0' || first == '1') {
        		return false;
        	}
        	
        	return true;
        } else {
        	return false;
        }
   
        return true;
    }

    /* (non-Javadoc)
     * @see com.ibm.nex.datamask.id.AbstractBaseId#getValue(java.lang.String)
     */
    @Override
    public String getValue(String format) {
        if (format != null && format.length() != 0) {
            // Counts "%s" occurrences; the limit of -1 keeps trailing empty strings so a
            // placeholder at the very end is counted.
            int numArgs = format.split("%s", -1).length - 1;
            String[] parts = this.getParts();
            if (parts == null || parts.length == 0) {
                throw new IllegalArgumentException("Invalid formatter or value specified for ID." );
            }
            int numParts = parts.length;
            // With more placeholders than parts, the area code and one subscriber part are filled
            // in and the extra placeholder receives an empty string. A separator left trailing by
            // that empty part is then trimmed.
            if (numArgs > numParts) {
                if (hasAreaCode) {
	                String result = String.format(format, parts[0], parts[1], "");
	    			char last = result.charAt(result.length()-1);
	    			if (last == ' ' || last == '-' || last == '.') {
	    				return result.substring(0, result.length()-1);
	    			}
	    			return result;
                } else {
                    throw new IllegalArgumentException("Format expects nonexistent area code: "+ format);
                }
            } else if (numArgs < numParts) {
                // Fewer placeholders than parts: drop the area code or merge parts
                if (numArgs == 2) {
                    if (!format.startsWith("%s")) {
                        // Format carries an area code: keep it and merge the subscriber parts
                        return String.format(format, parts[0], parts[1] + parts[2]);
                    }
                    return String.format(format, parts[1], parts[2]);
                } else if (numArgs == 1) {
                    if (!hasAreaCode) {
                        // Merge first and second args
                        return String.format(format + "%s", parts[0], parts[1]);
                    } else {
                        if (parts.length > 2) {
                            // Merge second and third args
                            return String.format(format + "%s", parts[1], parts[2]);
                        } else {
                            return String.format(format, parts[1]);
                        }
                    }
                } else {
                    throw new IllegalArgumentException("Illegal format: "+ format);
                }
            } else {
                return String.format(format, parts);
            }
        } else {
            return this.getRawValue();
        }
    }
    
    /**
     * Test whether or not a sub-part can be combined with an area code without forming an invalid area code.
     * @param subPart The sub-part
     * @param areaCode The area code
     * @return True if the sub-part can be combined with the area code without resulting in a known invalid area code.
     */
    public static boolean testSubPart(String subPart, String areaCode) {
    	if (areaCode == null) {
    		return true;	// Nothing to test against
    	}
        String combinedString = areaCode + subPart;
        boolean retval = true;
        int areaCodeLen = areaCode.length();
        // Checks every prefix of the combined digits longer than the area code, up to 6 digits. If
        // any prefix is itself a valid code, the number would be read with a different area code.
        // Assumes VALID_CODES is sorted for binarySearch and that the combined string has at least
        // 6 digits.
        for (int idx = areaCodeLen + 1; idx <= 6; idx++) {
        	int arrayIdx = Arrays.binarySearch(UKAreaCode.VALID_CODES, Integer.parseInt(combinedString.substring(0,  idx)));
        	if (arrayIdx >= 0) {
        		retval = false;
        		break;
        	}
        }
        return retval;
    }
    
    private static String[] getParts(String value, Pattern pattern) {
        Matcher match = pattern.matcher(value);
        boolean matches = match.matches();
        if (!matches) {
            throw new IllegalArgumentException( "Value does not match regular expression." );
        }
        
        // Only used as the initial capacity; most inputs yield one to three parts.
        int numMatches = match.groupCount();

        Vector<String> parts = new Vector<String>(numMatches);

        /* Each array of integers lists the group indexes of the matched alternative
         * whose values are copied, in order, into the set of parts.
         */
        if (match.group(1) != null) {
            // Group 1 is the first alternative; 4 is the area code, 6 and 8 are the two halves of
            // a split subscriber number, and 9 is a lone 4-5 digit number. Empty captures are
            // dropped by selectParts, so the part count depends on which of these took part.
            int[] matchIdx = {4, 6, 8, 9};
            selectParts(match, matchIdx, parts);
        } else if (match.group(10) != null){
            int[] matchIdx = {13, 15, 17, 18};
            selectParts(match, matchIdx, parts);
        } else if (match.group(19) != null) {
            int[] matchIdx = {22, 24, 26, 27};
            selectParts(match, matchIdx, parts);
        } else if (match.group(28) != null) {
            int[] matchIdx = {31, 33, 35, 36};
            selectParts(match, matchIdx, parts);
        } else if (match.group(37) != null) {
        	String area = match.group(40);
        	String number = match.group(41);
        	if (area != null) {
        		parts.add(area);
        	}
        	splitSubscriber(number, parts);
        } else if (match.group(42) != null) {
        	if (match.group(43) != null) {
        		String area = match.group(45);
        		String check = match.group(46);
        		// A leading "50" followed by a 0 is read as the 500 prefix, so the 0 moves from
        		// the subscriber digits to the area code.
        		if (area.equals("50")
        				&& check.charAt(0) == '0') {
        			// 500 numbers
        			parts.add("500");
        			parts.add(match.group(46).substring(1));
        		} else if (area.charAt(0) == '1') {
        			String number = area + match.group(46);
        			// Assumes area plus subscriber holds at least 5 digits; the regex requires 4
        			// to 8 subscriber digits after at least 3 area digits, so substring(0,5)
        			// cannot overrun.
        			if (UKAreaCode.isValid(Integer.parseInt(number.substring(0,5)))) {
        				parts.add(number.substring(0,5));
        				splitSubscriber(number.substring(5), parts);
        			} else if (UKAreaCode.isValid(Integer.parseInt(number.substring(0,4)))) {
	        			parts.add(number.substring(0,4));
	        			splitSubscriber(number.substring(4), parts);
        			} else {
	        			parts.add(number.substring(0,3));
	        			splitSubscriber(number.substring(3), parts);
        			}
        		} else {
	        		parts.add(area);
	        		splitSubscriber(match.group(46), parts);
        		}
        	} else {
        		splitSubscriber(match.group(46), parts);
        	}
        } else if (match.group(47) != null) {
            int[] matchIdx = {50, 52, 54, 55};
            selectParts(match, matchIdx, parts);
        } else if (match.group(56) != null) {
            int[] matchIdx = {59, 61, 63, 64};
            selectParts(match, matchIdx, parts);
        }
        String[] stringArray = new String[0];
        stringArray = parts.toArray(stringArray);
        return stringArray;
    }

    private static void selectParts(Matcher match, int[] indexArray, Vector<String> partsArray) {
        String matchStr = null;
        for (int idx : indexArray) {
            matchStr = match.group(idx);
            if (matchStr != null && !matchStr.equals("")) {
                partsArray.add(matchStr);
            }
        }
    }
    
    private static void splitSubscriber(String number, Vector<String> partsArray) {
    	// Numbers over 5 digits become two parts, the first half rounded down. For example 7
    	// digits split as 3 and 4 ("1234567" gives "123", "4567"), matching the "%s%s" that
    	// initFormat adds for the same length.
    	int digits = number.length();
    	if (digits > 5) {
	        partsArray.add(number.substring(0,digits/2));
	        partsArray.add(number.substring(digits/2));
    	} else {
    		partsArray.add(number);
    	}
    }
    
    /**
     * Builds a format string with one "%s" per part returned by getParts, keeping the literal
     * prefix and separators of the input. hasAreaCode is set only when the matched alternative
     * captured an area code. A value that does not match leaves an empty format.
     */
    private void initFormat(String value) {
        StringBuffer format = new StringBuffer();
        Matcher match = getPattern().matcher(value);
        if (match.matches()) {
            if (match.group(1) != null) {
                if (match.group(3) != null) {
                    format.append(match.group(3));
                    format.append("%s) %s");
                    hasAreaCode = true;
                } else {
                    format.append("%s");
                }
                if (match.group(6) != null) {
                    format.append(match.group(7));
                    format.append("%s");
                }
            } else if (match.group(10) != null) {
                if (match.group(12) != null) {
                    format.append(match.group(12));
                    format.append("%s)-%s");
                    hasAreaCode = true;
                } else {
                    format.append("%s");
                }
                if (match.group(15) != null) {
                    format.append(match.group(16));
                    format.append("%s");
                }
            } else if (match.group(19) != null) {
                if (match.group(21) != null) {
                    format.append(match.group(21));
                    format.append("%s %s");
                    hasAreaCode = true;
                } else {
                    format.append("%s");
                }
                if (match.group(24) != null) {
                    format.append(match.group(25));
                    format.append("%s");
                }
            } else if (match.group(28) != null) {
                if (match.group(30) != null) {
                    format.append(match.group(30));
                    format.append("%s-%s");
                    hasAreaCode = true;
                } else {
                    format.append("%s");
                }
                if (match.group(33) != null) {
                    format.append(match.group(34));
                    format.append("%s");
                }
            } else if (match.group(37) != null) {
            	if (match.group(39) != null) {
                    format.append(match.group(39));
                    format.append("%s)%s");
                    hasAreaCode = true;
            	} else {
            		format.append("%s");
            	}
            	// Adds a second placeholder only when getParts would split the subscriber number,
            	// keeping the placeholder count equal to the part count.
            	if (match.group(41).length() > 5) {
            		format.append("%s");
            	}
            } else if (match.group(42) != null) {
            	if (match.group(44) != null) {
                    format.append(match.group(44));
                    format.append("%s%s");
                    hasAreaCode = true;
                    String area = match.group(45);
            		if (area.charAt(0) == '1') {
            			String number = area + match.group(46);
                    	int len = number.length();
                    	// min is area length plus 5, the length at which splitSubscriber stops
                    	// splitting: a 5, 4 or 3 digit code gives 10, 9 or 8. The same code-length
                    	// test as getParts must be used here, or the format and parts disagree.
                    	int min = 0;
            			if (UKAreaCode.isValid(Integer.parseInt(number.substring(0,5)))) {
                        	min = 10;
            			} else if (UKAreaCode.isValid(Integer.parseInt(number.substring(0,4)))) {
                        	min = 9;
            			} else {
                        	min = 8;
            			}
                    	if (len > min) {
                    		format.append("%s");
                    	}
            		} else if (match.group(46).length() > 5) {
                		format.append("%s");
                	}
            	} else {
            		format.append("%s");
                	if (match.group(46).length() > 5) {
                		format.append("%s");
                	}
            	}
            } else if (match.group(47) != null) {
                if (match.group(49) != null) {
                    format.append(match.group(49));
                    format.append("%s).%s");
                    hasAreaCode = true;
                } else {
                    format.append("%s");
                }
                if (match.group(52) != null) {
                    format.append(match.group(53));
                    format.append("%s");
                }
            } else if (match.group(56) != null) {
                if (match.group(58) != null) {
                    format.append(match.group(58));
                    format.append("%s.%s");
                    hasAreaCode = true;
                } else {
                    format.append("%s");
                }
                if (match.group(61) != null) {
                    format.append(match.group(62));
                    format.append("%s");
                }
            }
        }
        this.setFormat(format.toString());
    }
}
