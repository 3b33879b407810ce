package com.ibm.nex.dm.provider.nationalids.frphone;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a French Phone Number identifier.
 * A number is either in domestic format (0 followed by the area digit and four pairs of digits)
 * or in international format (33 or +33 followed by the area digit and four pairs of digits).
 * The groups may be separated consistently by a space, a period or a dash.
 * This checks to be sure the input string matches the regular expression FR_PHONE_ID_REGEX.
 */
public class FRPhoneNumber extends AbstractBaseId {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/frphone/FRPhoneNumber.java,v 1.2 2007-09-27 20:34:10 devuser01 Exp $"; //$NON-NLS-1$
	
	/**
	 * The id supported by this
	 */
	public static final String FR_PHONE_ID_NAME = "FRPhoneNumber";
	
	public static final String FAKE_FR_PHONE_NUMBER = "0123456789";

	public static final String FAKE_INT_FR_PHONE_NUMBER = "33123456789";
	
	public static final String FAKE_PLUS_FR_PHONE_NUMBER = "+33123456789";

	/**
	 * Group numbers are fixed by this pattern and getParts relies on them. Domestic: 1 is the
	 * whole match, 2 the area digit, 3 the separator and 4-7 the pairs. International: 8 is the
	 * whole match, 9 the separator, 10 the area digit and 11-14 the pairs. Each back-reference
	 * (\3, \9) forces the same separator in every gap.
	 */
	public static String FR_PHONE_ID_REGEX = "^(0([1-689])([ \\.\\-]?)(\\d{2})\\3(\\d{2})\\3(\\d{2})\\3(\\d{2}))|(\\+?33([ \\.\\-]?)([1-689])\\9(\\d{2})\\9(\\d{2})\\9(\\d{2})\\9(\\d{2}))$";

	public static final String DOM_STRAIGHT_FORMATTER = "0%s%s%s%s%s";
	public static final String DOM_PERIOD_FORMATTER = "0%s.%s.%s.%s.%s";
	public static final String DOM_DASH_FORMATTER = "0%s-%s-%s-%s-%s";
	public static final String DOM_SPACE_FORMATTER = "0%s %s %s %s %s";
	
	public static final String INT_STRAIGHT_FORMATTER = "33%s%s%s%s%s";
	public static final String INT_PERIOD_FORMATTER = "33.%s.%s.%s.%s.%s";
	public static final String INT_DASH_FORMATTER = "33-%s-%s-%s-%s-%s";
	public static final String INT_SPACE_FORMATTER = "33 %s %s %s %s %s";
	
	public static final String INT_PLUS_STRAIGHT_FORMATTER = "+33%s%s%s%s%s";
	public static final String INT_PLUS_PERIOD_FORMATTER = "+33.%s.%s.%s.%s.%s";
	public static final String INT_PLUS_DASH_FORMATTER = "+33-%s-%s-%s-%s-%s";
	public static final String INT_PLUS_SPACE_FORMATTER = "+33 %s %s %s %s %s";
	
	/**
	 * Indicates if the area code is to be masked or not. Default is false
	 */
	private boolean maskAreaCode = false;
	
	/**
	 * Creates a FRPhoneNumber object using the regular expression FR_PHONE_ID_REGEX.
	 * @param value
	 * @throws IllegalArgumentException
	 */
	public FRPhoneNumber(String value){
		// The value is trimmed for both the pattern check and format detection, so surrounding
		// whitespace never decides the format.
		super(FR_PHONE_ID_REGEX,value.trim());
		initFormat(value.trim());
	}
	
	/**
	 * Create a FR Phone Number object with a pattern override.
	 * @param value the raw ID in standard format
	 * @param patternOverride overrides the default regular expression. 
	 * @throws IllegalArgumentException
	 */
	public FRPhoneNumber(String value, Pattern patternOverride){
		super(patternOverride.pattern(),value.trim());
		initFormat(value.trim());
	}

	/**
	 * Create a FR Phone Number object with regular expression override.
	 * @param value the raw ID in standard format
	 * @param regex overrides the default regular expression. 
	 * @throws IllegalArgumentException
	 */
	public FRPhoneNumber(String value, String regex){
		super(regex,value.trim());
		initFormat(value.trim());
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datamask.id.AbstractBaseId#getName()
	 */
	public String getName() {
		return FR_PHONE_ID_NAME;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datamask.id.AbstractBaseId#getParts()
	 */
	public String[] getParts() {
		return getParts(getRawValue(), getPattern());
	}
	
	/** 
	 * Returns the parts of a French Phone Number string: the area digit followed by the four digit pairs.
	 * @param value
	 * @return
	 */
	public static String[] getParts(String value){
		return getParts(value, Pattern.compile(FR_PHONE_ID_REGEX));
	}
	
	public String random() {
		Random randGen = this.getRandomGenerator();
		// Seeding happens once per instance from the clock, so later calls continue the same
		// sequence instead of reseeding.
		if(!this.isSeeded){
			Date now = new Date();
			long time = now.getTime();
			this.setSeed(time);
			isSeeded = true;
		}

		// generate the first 2 digits
		String phoneId = null;
		// domestic prefix is one of the following: 1,2,3,4,5,6,8,9, so 0..7
		int temp = randGen.nextInt(8);
		// This maps 0..7 onto the allowed area digits 1-6, 8 and 9, skipping 7. For example, temp
		// 5 gives 6 and temp 6 gives 8.
		int area = temp < 6? temp + 1 : temp + 2;
		
		int[] pairs = new int[4];
		for(int i=0;i<pairs.length;i++){
			// Each pair is in 0..99 and is zero-padded by %02d below, so 7 becomes "07" and the
			// number always has ten digits.
			pairs[i] = randGen.nextInt(100);
		}
		// domestic format
		phoneId = String.format("0%d%02d%02d%02d%02d", area, pairs[0], pairs[1], pairs[2], pairs[3]);

		FRPhoneNumber output = null;
		try{
			// The number is always generated in plain domestic form, then re-parsed and rendered
			// with this instance's format. The output therefore follows the prefix and separator
			// style of the value this object was built from.
			output = new FRPhoneNumber(phoneId);
			return output.getValue(this.getFormat());			
		}catch(Exception ex){
			// Any failure here means the generated string did not pass the pattern, which can
			// happen when a regex override excludes it.
			throw new IllegalStateException("Failed to validate generated string: " + phoneId, ex);
		}
	}
	
	public boolean validate(Object testValue) {
		if(testValue instanceof String){
			return this.validate((String)testValue);
		}else{
			// Only strings can be validated; any other type, including null, is rejected with an
			// exception rather than false.
			throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only validates strings");
		}
	}
	
	public boolean validate(String testStringValue) {
		return this.validatePattern(testStringValue);
	}

	/**
	 * @return the maskAreaCode
	 */
	public boolean getMaskAreaCode() {
		return maskAreaCode;
	}

	public void setMaskAreaCode(boolean toMaskAreaCode){
		this.maskAreaCode = toMaskAreaCode;
	}
	
	/*
	 * Split the ID value into its constituent parts based on the regex groups.
	 * There are two possible ID formats, domestic or international:
	 * 0612345678 or +33612345678
	 */
	private static String[] getParts(String value, Pattern pattern){
		Matcher match = pattern.matcher(value);
		if(!match.matches()){
			throw new IllegalArgumentException("Value does not match regular expression.");
		}
		// This returns the area digit followed by the four pairs, without the prefix or
		// separators. If neither alternative group took part, the array is empty.
		Vector<String> parts = new Vector<String>(match.groupCount());
		if(match.group(1) != null){
			// Group 3, the separator, is skipped so that only digits are returned.
			int[] partIndicies = new int[]{2,4,5,6,7};
			for(int i=0;i<partIndicies.length;i++){
				parts.add(match.group(partIndicies[i]));
			}
		}else if(match.group(8) != null){
			// Groups 10 to 14 are the area digit and the four pairs; group 9, the separator, is
			// left out.
			for(int i=10;i<15;i++){
				parts.add(match.group(i));
			}
		}
		
		return parts.toArray(new String[]{});
	}
		
	private void initFormat(String trimmedValue){
		// An empty trimmed value makes charAt throw here.
		char firstChar = trimmedValue.charAt(0);
		if(firstChar == '0'){// domestic format
			// For a domestic number the separator, if any, follows "0" and the area digit. In
			// "06.12.34.56.78", index 2 is '.'. A digit at that index means no separator.
			char separator = trimmedValue.charAt(2);
			if(separator == '.'){
				super.setFormat(DOM_PERIOD_FORMATTER);
			}else if(separator == '-'){
				super.setFormat(DOM_DASH_FORMATTER);
			}else if(separator == ' '){
				super.setFormat(DOM_SPACE_FORMATTER);
			}else{
				super.setFormat(DOM_STRAIGHT_FORMATTER);
			}
		}else if(firstChar == '3'){// international without the +
			// For "33" the separator would sit between the prefix and the area digit. In "33 6 12
			// 34 56 78", index 2 is ' '.
			char separator = trimmedValue.charAt(2);
			if(separator == '.'){
				super.setFormat(INT_PERIOD_FORMATTER);
			}else if(separator == '-'){
				super.setFormat(INT_DASH_FORMATTER);
			}else if(separator == ' '){
				super.setFormat(INT_SPACE_FORMATTER);
			}else{
				super.setFormat(INT_STRAIGHT_FORMATTER);
			}
		}else if(firstChar == '+'){ // international with the +
			// The leading '+' shifts the separator position by one, so it is read at index 3.
			char separator = trimmedValue.charAt(3);
			if(separator == '.'){
				super.setFormat(INT_PLUS_PERIOD_FORMATTER);
			}else if(separator == '-'){
				super.setFormat(INT_PLUS_DASH_FORMATTER);
			}else if(separator == ' '){
				super.setFormat(INT_PLUS_SPACE_FORMATTER);
			}else{
				super.setFormat(INT_PLUS_STRAIGHT_FORMATTER);
			}
		}else{
			// Only a leading '0', '3' or '+' is accepted, even when an override regex allows other
			// forms.
			throw new IllegalArgumentException("The input French Phone number is invalid.");
		}
	}
}
