/*
 * Masks Spanish phone numbers by parsing the input into an ESPhoneNumber and splitting it into
 * area code and subscriber digits. The subscriber digits are scrambled with a filter keyed on the
 * original area code, and the area code is stepped forward only when the number's mask-area-code
 * flag is set. The masked digits are parsed again through ESPhoneNumber, which checks them and
 * renders them in a format. getESPhoneNumber stores the context pattern in patternOverride, and
 * maskPhoneNumber reads it afterward, so masking calls share instance state. Random values come
 * from an ESPhoneNumber context or a lazily created default, and validation passes exactly when an
 * ESPhoneNumber can be built.
 */
package com.ibm.nex.dm.provider.nationalids.esphone;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DefaultExtendedMaskWithDataResult;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;
import com.ibm.nex.datamask.id.InvalidIdException;
import com.ibm.nex.dm.provider.nationalids.frphone.FRPhoneNumber;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Spanish Phone Mask provider. Masks a given input Spanish Phone Number. For
 * the final masked Spanish Phone Number the subscriber number (and, if
 * requested, the area code) is transposed and formatted according to the
 * context format.
 * 
 */
public class ESPhoneMaskProvider extends AbstractIdMaskProvider {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor Inc. 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/esphone/ESPhoneMaskProvider.java,v 1.6 2008-12-02 16:01:46 bjones Exp $";

    public static final String PROVIDER_NAME = "Spanish Phone ID Mask Provider";

    public static final String FAKE_PHONE_NUMBER = "912345678";

    /**
     * Set from the context on every getESPhoneNumber call, including to null, and read later in
     * the same maskPhoneNumber call to rebuild the output.
     */
    private Pattern patternOverride = null;

    /**
     * Per-position offsets added to each subscriber digit in transposeSubscriberNumber; its first
     * element is also the modulus that turns the area code into a shared offset.
     */
    private char[] filter = {};

    /**
     * Fallback context for random when no ESPhoneNumber context is passed; created once and then
     * reused, so generator, regex and format copied into it persist into later calls.
     */
    private ESPhoneNumber espForRandom = null;

    /**
     * Returns the name of this provider.
     */
    public String getName() {
	return PROVIDER_NAME;
    }

    @Override
    public String mask(String original, DataMaskContext context)
	    throws DataMaskException {
	return maskPhoneNumber(original, (IdMaskContext) context);
    }

    public <A> A mask(Collection<?> original, DataMaskContext context,
	    Class<A> outputObjectClass) throws DataMaskException {
	throw new UnsupportedOperationException(
		this.getClass().getCanonicalName()
			+ " does not support public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
    }

    public ExtendedMaskWithDataResult mask(Collection<?> original, Object seed,
	    DataMaskContext context) throws DataMaskException {
	throw new UnsupportedOperationException(
		this.getClass().getCanonicalName()
			+ " does not support     public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)");
    }

    @SuppressWarnings("unchecked")
    public <A> A mask(Object original, DataMaskContext context,
	    Class<A> outputObjectClass) throws DataMaskException {
	// Only String input is masked, and it is trimmed before parsing, so surrounding blanks never
	// reach ESPhoneNumber.
	if (!(original instanceof String)) {
	    throw new UnsupportedOperationException(this.getClass()
		    .getCanonicalName()
		    + " only masks strings and outputs strings");
	}
	if (!(outputObjectClass.isAssignableFrom(String.class))) {
	    throw new UnsupportedOperationException(this.getClass()
		    .getCanonicalName()
		    + " only masks strings and outputs strings");
	}
	return (A) mask(((String)original).trim(), context);
    }

    public ExtendedMaskWithDataResult mask(Object original, Object seed,
	    DataMaskContext context) throws DataMaskException {
	if (original instanceof String == false || seed instanceof String == false) {
	    throw new UnsupportedOperationException(this.getClass()
		    .getCanonicalName()
		    + " only masks strings and outputs strings");
	}
	// Delegates to the inherited string-and-seed mask after trimming only the original; the seed
	// is passed as given.
	return new DefaultExtendedMaskWithDataResult(mask(((String)original).trim(),
		(String) seed, context));
    }

    @SuppressWarnings("unchecked")
    public <T> T random(DataMaskContext context, Class<T> outputObjectClass)
	    throws DataMaskException {
	if (!(context instanceof ESPhoneNumber)) {
	    throw new DataMaskException(
		    "Invalid context type. Expected ESPhoneNumber.");
	}
	if (!(outputObjectClass.isAssignableFrom(String.class))) {
	    throw new UnsupportedOperationException(this.getClass()
		    .getCanonicalName()
		    + " only masks strings and outputs strings");
	}
	// The typed variant needs a complete ESPhoneNumber context, unlike the untyped random below,
	// which falls back to a default.
	return (T) ((ESPhoneNumber) context).random();
    }

    @Override
    public String random(DataMaskContext context) throws DataMaskException {
	ESPhoneNumber phoneId = null;
	// Handle context
	if (context == null || !(context instanceof ESPhoneNumber)) {
	    // Context does not exist or is not complete
	    // re-use default Spanish Phone mask
	    if (espForRandom == null) {
		espForRandom = new ESPhoneNumber(FAKE_PHONE_NUMBER);
	    }
	    phoneId = espForRandom;
	    // A non-ESPhoneNumber context still lends its generator, regex and format to the shared
	    // default object; a null context leaves that object as last configured.
	    if (context != null) {
		boolean badRegex = false;
		// Transfer random generator
		try {
		    phoneId.setRandomGenerator(context.getRandomGenerator());
		} catch (RuntimeException ex) {
		    error(
			    "Problem setting new ESPhoneNumber context with passed context random generator. "
				    + ex.getLocalizedMessage());
		    throw new DataMaskException(ex);
		}
		// Transfer regex
		try {
		    // An IllegalArgumentException here means the regex does not fit this type, so the
		    // format is skipped as well, because it could describe a layout the default regex
		    // cannot produce.
		    phoneId.setRegularExpression(context.getRegularExpression());

		} catch (IllegalArgumentException e) {
		    // regex is incompatible with defaults for this type
		    // Do not transfer format either since it might be filled
		    // with invalid default data
		    badRegex = true;
		} catch (RuntimeException ex) {
		    error(
			    "Problem setting new ESPhoneNumber context with passed context regular expression. "
				    + ex.getLocalizedMessage());
		    throw new DataMaskException(ex);
		}
		if (!badRegex) {
		    // Transfer format
		    try {
			phoneId.setFormat(context.getFormat());
		    } catch (RuntimeException ex) {
			error(
				"Problem setting new ESPhoneNumber context with passed context format. "
					+ ex.getLocalizedMessage());
			throw new DataMaskException(ex);
		    }
		}
	    }
	} else {
	    // Context is complete
	    phoneId = (ESPhoneNumber) context;
	}
	// Do the random generation
	try {
	    return phoneId.random();
	} catch (RuntimeException e) {
	    error("Problem generating random phone number from FRPhoneNumber.random(). "
		    + e.getLocalizedMessage());
	    throw new DataMaskException(e);
	}
    }

    public boolean validate(Object toValidate, DataMaskContext context)
	    throws DataMaskException {
	if (!(toValidate instanceof String)) {
	    throw new UnsupportedOperationException(this.getClass()
		    .getCanonicalName()
		    + " only masks strings and outputs strings");
	}
	return validate((String) toValidate, context);
    }

    @Override
    public boolean validate(String toValidate, DataMaskContext context)
	    throws DataMaskException {
	boolean valid = true;
	if (context == null) {
	    // No context, just do validate
	    try {
		// Validity is decided only by whether the constructor accepts the text; either rejection
		// exception yields false.
		new ESPhoneNumber(toValidate);
	    } catch (IllegalArgumentException e) {
		valid = false;
	    } catch (InvalidIdException e) {
		valid = false;
	    }
	    return valid;
	} else {
	    // Have a context, use its pattern to create object and then do
	    // validate
	    Pattern pattern = context.getPattern();
	    if (pattern == null) {
		throw new IllegalArgumentException("The context argument "
			+ "has 'null' Pattern in validate method!!");
	    } else {
		try {
		    // With a context, the number is parsed against the context's pattern instead of the
		    // default one.
		    new ESPhoneNumber(toValidate, pattern);
		} catch (IllegalArgumentException e) {
		    valid = false;
		} catch (InvalidIdException e) {
		    valid = false;
		}
		return valid;
	    }
	}
    }

    public <A> Collection<A> multiMask(Collection<?> original,
	    DataMaskContext context, Class<A> outputObjectClass)
	    throws DataMaskException {
	throw new UnsupportedOperationException(
		this.getClass().getCanonicalName()
			+ " does not support operation public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
    }

    protected String maskPhoneNumber(String accountValue, IdMaskContext context) {
	ESPhoneNumber phoneId = getESPhoneNumber(accountValue, context);
	// Get parts to mask
	String dataParts[] = phoneId.getParts();
	String areaCode = null;
	String subscriber = null;

	// Three parts mean one area-code part and two subscriber parts; four parts mean the area code
	// is split in two and its halves are joined back together.
	if (dataParts.length == 3) {

	    areaCode = dataParts[0];
	    String subsPart1 = dataParts[1];
	    String subsPart2 = dataParts[2];
	    subscriber = subsPart1 + subsPart2;
	} else if (dataParts.length == 4) {

	    String code1 = dataParts[0];
	    String code2 = dataParts[1];
	    areaCode = code1 + code2;

	    String subsPart1 = dataParts[2];
	    String subsPart2 = dataParts[3];
	    subscriber = subsPart1 + subsPart2;
	} else {
	    throw new IllegalArgumentException(
		    "Error in getting the parts of the input Spanish Phone Number. Incorrect number of parts.");
	}

	// mask area code and subscriber parts
	String maskSubscriber = transposeSubscriberNumber(subscriber, Integer
		.parseInt(areaCode));
	// Integer.parseInt drops leading zeros, so the key is the numeric area code taken before it is
	// masked; the subscriber scramble therefore depends on the original area code.
	String maskAreaCode = areaCode;
	// Do area code mask if flag set
	if (phoneId.getMaskAreaCode()) {
	    maskAreaCode = transposeAreaCode(areaCode);
	}
	// Get masked data
	String maskAccount = maskAreaCode + maskSubscriber;
	// Use ESPhoneNumber to format and validate masked values
	try {
	    ESPhoneNumber output;
	    // The override pattern is used only when a context was given, because patternOverride is
	    // stale from an earlier call when context is null.
	    if (context != null && patternOverride != null) {
		output = new ESPhoneNumber(maskAccount, patternOverride);
	    } else {
		output = new ESPhoneNumber(maskAccount);
	    }
	    if (context != null) {
		return output.getValue(context.getFormat());
	    } else {
		return output.getValue(phoneId.getFormat());
	    }
	} catch (IllegalArgumentException e) {
	    // A masked value that ESPhoneNumber rejects is reported as an internal state error rather
	    // than as bad caller input.
	    throw new IllegalStateException(
		    "Generated mask Spanish Phone Number is invalid.");
	}
    }

    protected void doDestroy() {
    }

    protected void doInit() {
    }

    /**
     * Each output digit i is (d[i] + d[i+1] + filter[i] + key % filter[0]) mod 10. The last digit
     * wraps around using the first transposed output digit, not the original first subscriber
     * digit, so the subscriber must not be longer than filter.
     */
    private String transposeSubscriberNumber(String subscriber, int key) {
	// Create filter key
	int areaCodeFilter = key % filter[0];
	int length = subscriber.length();
	StringBuilder work = new StringBuilder(length);
	for (int i = 0; i < length; i++) {
	    if (i == length - 1) {
		// get sum of filter position, area code filter, subscriber
		// 0, subscriber last position
		int transposedDigit = ((subscriber.charAt(i) - '0')
			+ (work.charAt(0) - '0') + filter[i] + areaCodeFilter) % 10;
		work.append(transposedDigit);
	    } else {
		// get sum of filter position, area code filter, subscriber
		// position i, subscriber position i +1
		int transposedDigit = ((subscriber.charAt(i) - '0') + (subscriber
			.charAt(i + 1) - '0')
			+ filter[i] + areaCodeFilter) % 10;
		work.append(transposedDigit);
	    }
	}
	return work.toString();
    }

    private String transposeAreaCode(String areaCode) {

    	/*
    	 * this will be done in 3 cases area code start
    	 */

    	// Extract the first digit
    	int startNumber = (int) (areaCode.charAt(0)) - 48;
    	String finalAreaCode = new StringBuilder().append(startNumber)
    		.toString();

    	if (startNumber == 6) {

    	    // For a leading 6, the remaining digits are incremented modulo 100; for example "699"
    	    // gives 99, then 100 % 100 = 0, which is formatted to width 2 through
    	    // FRPhoneNumber.formatPart.
    	    int temp = Integer.parseInt(areaCode.substring(1));
    	    finalAreaCode += FRPhoneNumber.formatPart(""
    		    + (temp + 1) % 100, 2);

    	} else if (startNumber == 7) {

    	    // append the second digit, the 0 of 70
    	    finalAreaCode += areaCode.charAt(1);
    	    // For a leading 7, the second digit is kept and the parsed tail plus one modulo 10 is
    	    // appended; for example "705" gives "7", then "0", then 6, making "706", and "709"
    	    // gives "700".
    	    int temp = Integer.parseInt(areaCode.substring(1));
    	    finalAreaCode += (temp + 1) % 10;

    	} else {
    	    if (startNumber == 8 || startNumber == 9) {

    		// get the last two digit and ensure that it does not result in
    		// invalid area code
    		int temp = Integer.parseInt(areaCode.substring(1));
    		// The first test is on the single leading digit. Each pass rebuilds the code as that
    		// digit plus the tail incremented modulo 100, then rereads the new tail, so "912"
    		// tries "913", "914" and so on until ESAreaCode accepts one.
    		while (!ESAreaCode.isValid(Integer.parseInt(finalAreaCode))) {

    		    finalAreaCode = new StringBuilder().append(startNumber)
    			    .toString();
    		    finalAreaCode += FRPhoneNumber
    			    .formatPart(""
    				    + (temp + 1) % 100, 2);

    		    temp = Integer.parseInt(finalAreaCode.substring(1));
    		}
    		return finalAreaCode;
    	    }

    	}
    	return finalAreaCode;

    }

    private ESPhoneNumber getESPhoneNumber(String beforeData,
	    IdMaskContext context) {
	ESPhoneNumber phone;
	if (context != null) {
	    // Stored on the instance so maskPhoneNumber can rebuild the masked output with the same
	    // pattern.
	    patternOverride = context.getPattern();
	    if (patternOverride != null) {
		// When a pattern is present the context format is not copied to the parsed number;
		// maskPhoneNumber formats with context.getFormat() instead.
		phone = new ESPhoneNumber(beforeData, patternOverride);
		// The mask-area-code flag is copied only from an ESPhoneNumber context; other context
		// types leave the parsed number's own default.
		if (context instanceof ESPhoneNumber) {
		    phone
			    .setMaskAreaCode(((ESPhoneNumber) context)
				    .getMaskAreaCode());
		}
	    } else {
		phone = new ESPhoneNumber(beforeData);
		phone.setFormat(context.getFormat());
		if (context instanceof ESPhoneNumber) {
		    ESPhoneNumber phoneContext = (ESPhoneNumber) context;
		    phone.setMaskAreaCode(phoneContext.getMaskAreaCode());
		}
	    }
	} else {
	    phone = new ESPhoneNumber(beforeData);
	}
	return phone;
    }
}
