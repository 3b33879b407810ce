/*
 * Masks US Social Security numbers, and also generates random ones and checks them. Masking keeps
 * the area, moves the group one step within the area's group range, and shifts and reorders the
 * serial digits. The static helpers copy the shared default context with cloneContext, set an
 * output format such as "%s-%s-%s", and call the one shared provider instance. Instance mask calls
 * go through maskObject to maskSSN(Object, IdMaskContext), which parses the input, runs
 * implementSSNMaskingAlgorithm and builds the output number. patternOverride is instance state
 * written by getSocialSecurityNumber and read later in the same masking call.
 */
package com.ibm.nex.dm.provider.ssn.us;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DefaultExtendedMaskWithDataResult;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.UnsupportedClassAssignmentException;
import com.ibm.nex.datamask.UnsupportedDataMaskOperationException;
import com.ibm.nex.datamask.id.AbstractBaseId;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;
import com.ibm.nex.datamask.id.InvalidIdException;

import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

public class DefaultSSNMaskProvider extends AbstractIdMaskProvider {
	

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011";
	public static final String SSNMASK_PROVIDER = "SSN Mask Provider";
	
	/**
	 * Placeholder number given to SocialSecurityNumber when a context is built only to carry a
	 * regex, format and random generator, as in cloneContext and getDefaultContext.
	 */
	public static final String FAKE_SS_NUMBER = "001010001";
	/**
	 * Number of passes in maskSSN(Object, IdMaskContext). When a pass's output throws
	 * InvalidIdException, its masked digits become the input of the next pass.
	 */
	private static final int MAX_ITERATIONS = 2;

	/**
	 * Set once by the static block. Every static helper calls this instance, and contextInstance
	 * is its default context.
	 */
	private static DefaultSSNMaskProvider providerInstance;
	private static IdMaskContext contextInstance;

	
	static {
		// contextInstance is the same object as the provider's lazily created ssnForRandom, so
		// randomSSN and the clones below start from that context.
		DefaultSSNMaskProvider provider = new DefaultSSNMaskProvider();
		providerInstance = provider;
		contextInstance = provider.getDefaultContext();
	}
	
	/**
	 * Gets a SocialSecurityNumber IdMaskContext object initialized with
	 * an ID field format from the passed in argument.
	 */
	protected static IdMaskContext cloneContext(IdMaskContext in)
	{
		// A new context, so the static helpers can change the format without changing the shared
		// contextInstance. The regex, random generator and format are copied from the input.
		IdMaskContext out = new SocialSecurityNumber(in.getRegularExpression(), FAKE_SS_NUMBER);
		out.setRandomGenerator(in.getRandomGenerator());
		out.setFormat(in.getFormat());
		return out;
	}
	
	public static String mask(String value) throws DataMaskException {
		if (providerInstance == null) {
			throw new DataMaskException(4550,
					null, "ExtendedDataMaskProvider is null.");
		}
		// A null context makes maskObject accept the call and parse the value with default rules,
		// so the output keeps the input's own format. A null value throws IllegalArgumentException
		// in maskSSN(Object, IdMaskContext).
		String maskedValue = providerInstance.mask(value, (IdMaskContext) null);
		if (maskedValue != null) {
			return maskedValue;
		} else {
			// A null masked value is turned into the four-character text "null", not returned as
			// null.
			return "null";
		}
	}
	
	public static String maskSSN(String ssnValue) throws DataMaskException {
		String result = "null";
		// Null or empty input is not masked; a freshly generated random SSN is returned instead.
		if (ssnValue == null || ssnValue.length() < 1) {
			// Handle null or empty strings with generated SSNs.
			result = DefaultSSNMaskProvider.randomSSN();
		} else {
			try {
				result = mask(ssnValue);
			} catch (IllegalArgumentException ex) {
				// IllegalArgumentException from the masking path is wrapped as DataMaskException
				// 4582, so callers of this overload get a checked exception only.
				throw new DataMaskException(4582, null, 
						"Exception received while masking identifier.", ex);
			}
		}
		return result;
	}


	public static String maskSSN(String ssnValue, boolean preserveSeparator)
		throws DataMaskException {
		IdMaskContext context = DefaultSSNMaskProvider.cloneContext((SocialSecurityNumber) contextInstance);
		// 1. Prepare the format string.
		String formatter = "%s%s%s";
		if (preserveSeparator) {
			if (ssnValue != null) {
				// The separator is read from index 3. For "123-45-6789" that is '-', so the output
				// is formatted "%s-%s-%s". With preserveSeparator true, ssnValue must have at
				// least four characters.
				char separator = ssnValue.charAt(3);
				if (separator == '-') {
					formatter = "%s-%s-%s";
				} else if (separator == ' ') {
					formatter = "%s %s %s";
				} else if (separator == '.') {
					formatter = "%s.%s.%s";
				}
			}
		}
		// Any other character at index 3, or preserveSeparator false, leaves "%s%s%s", so the
		// output has no separators.
		context.setFormat(formatter);
		
		// 2. Call the mask method.
		return providerInstance.mask(ssnValue, context);
	}

	public static String maskSSN(String ssnValue, char separator) throws DataMaskException {
		IdMaskContext context = DefaultSSNMaskProvider.cloneContext((SocialSecurityNumber) contextInstance);

		// 1. Prepare the format string.
		String formatter = "%s" + separator + "%s" + separator + "%s" ;
		context.setFormat(formatter);
		
		
		// 2. Call the mask method.
		return providerInstance.mask(ssnValue, context);
	}

	public static String maskSSN(String ssn, String data)
		throws DataMaskException {
			// Calls mask(Object, Object, DataMaskContext) with a null context and returns only the
			// replaced data from the result.
			return providerInstance.mask(ssn, data, null).getReplacedData();
	}


	public static String maskSSN(String ssn, String data, boolean preserveSeparator)
		throws DataMaskException {
			IdMaskContext context = DefaultSSNMaskProvider.cloneContext((SocialSecurityNumber) contextInstance);
			// 1. Prepare the format string.
			String formatter = "%s%s%s";
			if (preserveSeparator) {
				if (ssn != null) {
					// Uses the same rule as maskSSN(String, boolean): the character at index 3 of
					// ssn picks the separator, so ssn needs at least four characters when
					// preserveSeparator is true.
					char separator = ssn.charAt(3);
					if (separator == '-') {
						formatter = "%s-%s-%s";
					} else if (separator == ' ') {
						formatter = "%s %s %s";
					} else if (separator == '.') {
						formatter = "%s.%s.%s";
					}
				}
			}
			context.setFormat(formatter);
			
			// 2. Call the mask method.
			return providerInstance.mask(ssn, data, context).getReplacedData();
	}

	public static String maskSSN(String ssn, String data, char separator) throws DataMaskException {
		IdMaskContext context = DefaultSSNMaskProvider.cloneContext((SocialSecurityNumber) contextInstance);
		
		// 1. Prepare the format string.
		String formatter = "%s%s%s";
		// Only these three separators are used. Any other character gives "%s%s%s" with no
		// separator.
		if (separator == '-') {
			formatter = "%s-%s-%s";
		} else if (separator == ' ') {
			formatter = "%s %s %s";
		} else if (separator == '.') {
			formatter = "%s.%s.%s";
		}
		context.setFormat(formatter);
		
		// 2. Call the mask method.
		return providerInstance.mask(ssn, data, context).getReplacedData();
	}

	public static String randomSSN() throws DataMaskException {
		// Uses the shared context directly, so the result follows its format and random generator.
		return providerInstance.random((SocialSecurityNumber) contextInstance);
	}

	/**
	 * Returns a version of the digit string with its digits shifted and reordered. If increment is
	 * non-zero, it adds increment to the first digit, increment+1 to the next, and so on, modulo
	 * 10. It then reorders the digits by a row of SocialSecurityNumber.sequence chosen by key. The
	 * only callers here pass 3 or 5. Example: "1234" with increment 3 becomes 1+3=4, 2+4=6, 3+5=8,
	 * 4+6=10→0, giving "4680" before reordering.
	 */
	private static String transposeNumberString(String input, long key, int increment) {
		int len = input.length();
		StringBuilder work = new StringBuilder(len);
		
		// For a non-negative key this is key mod 23. For example, key 100 gives 100 - 4*23 = 8,
		// which picks row 8.
		long index = key - ((key / 23) * 23);
		short [] seq = SocialSecurityNumber.sequence[(int) index];
		
		int tIncr = increment;
		if (increment != 0) {
			for (int i = 0; i < len; ++i) {
				char tChar = (char) ((input.charAt(i) - '0') + tIncr);
				// tChar holds the digit plus the increment, so it can be 10 or more. The loop
				// subtracts 10 until it is one digit: 7+6=13 becomes 3.
				while (tChar > 9) {
					tChar -= 10;
				}
				work.append( (char) (tChar + '0') );
				tIncr++;
			}
		}
		
		StringBuilder result = new StringBuilder(len);
		index = 0;
		for (int i = 0; i < len; ++i) {
			// Row entries are 1-based positions. Entries larger than the string length are
			// skipped, so a four-digit serial uses only the entries 1 to 4, in the row's order.
			while (seq[(int) index] > len) {
				// Sequencer value exceeds string length
				++index;
			}
			result.append(work.charAt(seq[(int) index]-1));
			++index;
		}
		return result.toString();
	}
	
	public static boolean validateSSN(String SSN) throws DataMaskException {
		// A null context means validateObject uses validateSocialSecurityNumber's default rules.
		return providerInstance.validate(SSN, (IdMaskContext) null);
	}
	
	/**
	 * ssnForRandom is the lazily created default context. patternOverride is overwritten on each
	 * masking call that has a context, so calls on the same instance share it.
	 */
	private SocialSecurityNumber ssnForRandom = null;
	private Pattern patternOverride = null;
	

	protected void doDestroy() {
		
	}
	

	protected void doInit() {

	}

	private SocialSecurityNumber getDefaultContext()
	{
		if (ssnForRandom == null)
		{
			// Created on first use. The static block calls this before any helper runs, so
			// contextInstance is never null for the shared instance.
			ssnForRandom =  new SocialSecurityNumber(FAKE_SS_NUMBER);
		}
		return ssnForRandom;
	}

	
	public String getName() {
		return SSNMASK_PROVIDER;
	}
	
	/**
	 * Gets the value of the SocialSecurityNumber to mask, optionally
	 * setting the format of the output value to use the format of
	 * the passed in IdMaskContext if present.
	 * If the IdMaskContext is present, its Pattern (which may be null)
	 * is stored in the member variable patternOverride and, if not null,
	 * used to validate the value.
	 */
	private SocialSecurityNumber getSocialSecurityNumber(String inputSSN, IdMaskContext context)
	{
		SocialSecurityNumber ssNumber = null;
		if (context != null) {
			// A null pattern is also stored here. This clears a pattern left by an earlier call,
			// so maskSSN does not reuse it by mistake.
			patternOverride = context.getPattern();
			if (patternOverride != null)
			{
				ssNumber = new SocialSecurityNumber(inputSSN, patternOverride);
			}
			else
			{
				ssNumber = new SocialSecurityNumber(inputSSN);
			}
			// The context's output format is applied to the parsed input. Without a context, the
			// number keeps the format it was parsed with.
			ssNumber.setFormat(context.getFormat());
		} else {
			ssNumber = new SocialSecurityNumber(inputSSN);
		}
		return ssNumber;
	}


	public <A> A mask(Collection<?> values, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {
		// Only a collection of exactly one element is accepted. That element is masked like a
		// single value.
		if (values == null || values.size() !=1 )
		{
			throw new IllegalArgumentException(this.getClass().getCanonicalName() + " supports masking of lists of 1 string only.");
		}
		
		Iterator<?> valuesIterator = values.iterator();
		return mask(valuesIterator.next(), context, outputObjectClass);
	}
	
	public ExtendedMaskWithDataResult mask(Collection<?> values, Object data,
			DataMaskContext context) throws DataMaskException {
		// Same single-element rule as the other collection overload, for the mask-with-data path.
		if (values == null || values.size() !=1 )
		{
			throw new IllegalArgumentException(this.getClass().getCanonicalName() + " supports masking of lists of 1 string only.");
		}
		
		Iterator<?> valuesIterator = values.iterator();
		return mask(valuesIterator.next(), data, context);
	}

	
	public <A> A mask(Object value, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {
		return maskObject(value, context, outputObjectClass);
	}
	
	
	public ExtendedMaskWithDataResult mask(Object ssn, Object data,
			DataMaskContext context) throws DataMaskException {
		
		// Both arguments are turned into strings with toString, with null kept as null, before the
		// parent's string-based mask is called.
		String ssnString = ssn != null ? ssn.toString() : null;
		String dataString = data != null ? data.toString() : null;
		
		return new DefaultExtendedMaskWithDataResult(super.mask(ssnString, dataString, context));
	}
	

	@Override
	public String mask(String value, DataMaskContext context) throws DataMaskException {
		return maskObject(value, context, String.class);
	}

	
	protected <A> A maskObject(Object value, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {
		// Passes for String and for its supertypes, such as Object or CharSequence. Any other
		// requested output type is rejected with error 4557.
		if (!outputObjectClass.isAssignableFrom(String.class))
		{
			throw new UnsupportedClassAssignmentException(4557, new String [] {outputObjectClass.getCanonicalName(), String.class.getSimpleName()}, "Only outputting Strings from Social Security masking now." );
		}
		
		
		// A null context is allowed, so masking uses default parsing and the input's own format.
		// Any other context must be an IdMaskContext.
		if (context != null && !(context instanceof IdMaskContext))
		{
			throw new IllegalArgumentException("Need an IdMaskContext");
		}
		
		return (A) maskSSN(value, (IdMaskContext) context);
	}
	

	protected String maskSSN(Object ssnValue, IdMaskContext context) {
		if (ssnValue == null)
		{
			throw new IllegalArgumentException("SSN Value cannot be null.");
		}
		
		String result = ssnValue.toString();
		SocialSecurityNumber ssNumber = null;
		SocialSecurityNumber outputSSN = null;

		ssNumber = getSocialSecurityNumber(result, context);

		// This numeric value is split by implementSSNMaskingAlgorithm as area, group and serial,
		// by dividing by 1000000 and 10000.
		long ssnLongValue = ssNumber.getLongValue();
		for (int iterationCount = 0; iterationCount < MAX_ITERATIONS; ++iterationCount) {
			// Fresh components on each pass, because the algorithm fills all three fields again
			// each time.
			SSNComponents ssnComponents = this.new SSNComponents();
			implementSSNMaskingAlgorithm(ssnLongValue, ssnComponents);
			try {
				// patternOverride is used only when this call has a context, because only then did
				// getSocialSecurityNumber set it for this call.
				if (context != null && patternOverride != null) {

					outputSSN = new SocialSecurityNumber(ssnComponents.area + ssnComponents.group + ssnComponents.serial,
							patternOverride);
				} else {
					
					outputSSN = new SocialSecurityNumber(ssnComponents.area + ssnComponents.group + ssnComponents.serial);
				}

				// With a context, the output uses the context's format. Without one, it copies the
				// format of the parsed input.
				if (context != null) {
					outputSSN.setFormat(context.getFormat());
				} else {
					outputSSN.setFormat(ssNumber.getFormat());
					
				}
			} catch (IllegalArgumentException ie) {
				// Cannot be thrown since all the arguments are variable and formed in this class.
				// For now print the exception and throw an illegal state exception
				ie.printStackTrace();
				throw new IllegalStateException("Generated mask SSN is invalid.");
			} catch (InvalidIdException e) {
				// We successfully masked but created an invalid mask value.
				// Let's try again.
				ssnLongValue = Long.parseLong(ssnComponents.area + ssnComponents.group + ssnComponents.serial);
				continue;		
			}
			// The result changes only on a pass whose output SocialSecurityNumber was built
			// without error.
			result = outputSSN.getValue();
		}
		return result;
	}

	/**
	 * Implements the part of the SSN mask algorithm that deals with the numerical part
	 * of the mask operation.
	 *  
	 * @param ssnLongValue The number we wish to mask
	 * @param ssnComponents The components of the SSN we're going to use
	 */
	private void implementSSNMaskingAlgorithm(long ssnLongValue,
			SSNComponents ssnComponents) {
		// Using the input SSN,
		// 2. Break the SSN into parts and prepare for masking.
		long inputArea = ssnLongValue / 1000000;
		// Worked example for 123456789: area = 123, group = (123456789 - 123000000) / 10000 = 45,
		// serial = 123456789 - (123000000 + 450000) = 6789.
		long inputGroup = ((ssnLongValue - inputArea * 1000000L) / 10000);
		long inputSerial = ssnLongValue - ((inputArea * 1000000L) + (inputGroup * 10000L));
		
		// The table is indexed by area - 1, so area 1 maps to entry 0. Area must be at least 1 and
		// within the table.
		AreaEntry areaEntry = AreaEntry.areaTable[(int) (inputArea-1)];
		
		// The group is converted to the relative numbering that getMaxGroup uses, and converted
		// back with convertRelativeGroupToAbsolute before output.
		int tempGroup = AreaEntry.convertAbsoluteGroupToRelative((int) inputGroup);
		areaEntry.getGeoCode();
		
		
		int increment = 0;
		 // Determine whether inputArea is odd or even.
		if ((inputArea % 2) == 0) { // input Area is even
			// Even areas step the group back by one, wrapping from 1 to the area's maximum group.
			// The serial is then shifted with increment 3.
			if (--tempGroup <= 0)
				tempGroup = areaEntry.getMaxGroup();
			increment = 3;
		} else { // input Area is odd
			// Odd areas step the group forward by one, wrapping past the maximum to 1. The serial
			// is then shifted with increment 5.
			tempGroup ++;
			if (tempGroup > areaEntry.getMaxGroup()) {
				tempGroup = 1;
			}
			increment = 5;
		}
		// The area is not masked, only padded to three characters.
		ssnComponents.area = SocialSecurityNumber.formatPart(Long.toString(inputArea), 3);

		long outGroup = AreaEntry.convertRelativeGroupToAbsolute(tempGroup);
		ssnComponents.group = SocialSecurityNumber.formatPart(Long.toString(outGroup), 2);
		String inSerial = SocialSecurityNumber.formatPart(Long.toString(inputSerial), 4);
		// The area is the key that picks the serial's reordering row. Two SSNs in the same area
		// therefore have their serials reordered the same way.
		ssnComponents.serial = SocialSecurityNumber.formatPart(transposeNumberString(inSerial, inputArea, increment), 4);
		// An all-zero serial is transposed once more. "0000" with increment 3 becomes the digits
		// 3, 4, 5 and 6 in some order, which is never zero.
		if (Long.parseLong(ssnComponents.serial) == 0L) {
			ssnComponents.serial = SocialSecurityNumber.formatPart( transposeNumberString(ssnComponents.serial, inputArea, increment), 4);	
		}
	}

	public <A> Collection<A> multiMask(Collection<?> values,
			DataMaskContext context, Class<A> outputObjectClass)
			throws DataMaskException {
		// Masking several values in one call is not offered; this always throws error 4572.
		throw new UnsupportedDataMaskOperationException(4572, new String [] {"SSN"}, "SSN Masking is not supporting multiMask at this time.");
	}
	
	@Override
	public String random(DataMaskContext context)
	throws DataMaskException {
	
	SocialSecurityNumber ssnCtx;
	
	  
	  // Check if the passed in context is an SS Number context.  Most times, we'll have our own
	  // SocialSecurityNumber provider which already has the format parameters and pattern properly
	  // enforced.  In this case, return that context's random() value.
	  if (context != null && context instanceof SocialSecurityNumber)
	  {
	    ssnCtx = (SocialSecurityNumber) context;
	  }
	  else
	  {
	    // Default case - might need to do some conversion.
	    ssnCtx = (SocialSecurityNumber) cloneContext(getDefaultContext());
	    if (context != null)
	    {
		      boolean badRegex = false;
		      try
		      {
		    	  // Each copy step logs and wraps its own RuntimeException with its own code: 4584
		    	  // for the generator, 4585 for the regex and 4586 for the format.
		    	  ssnCtx.setRandomGenerator(context.getRandomGenerator());
		      }
		      catch (RuntimeException ex)
		      {
		    	  super.error(4584, "Problem setting new ID context with passed context random generator.", new String [0]);
		    	  throw new DataMaskException(4584, null, "Problem setting new ID context with passed context random generator.", ex);
		      }
		      
		      try
		      {
		    	  ssnCtx.setRegularExpression(context.getRegularExpression());
		      }
		      catch (IllegalArgumentException iae)
		      {
		    	  // A rejected regex is not an error here. The clone keeps the default regex, and
		    	  // because of the flag below, it keeps the default format too.
		    	  badRegex = true;
		      }
		      catch (RuntimeException ex)
		      {
		    	  super.error(4585, "Problem setting new ID context with passed context regular expression.", new String [0]);
		    	  throw new DataMaskException(4585, null, "Problem setting new ID context with passed context regular expression.", ex);
		      }

		      // only set the format if the current regular expression was accepted
		      if (!badRegex)
		      {
			      try
			      {
			    	  ssnCtx.setFormat(context.getFormat());
			      }
			      catch (RuntimeException ex)
			      {
			    	  super.error(4586, "Problem setting new ID context with passed context format.", new String [0]);
			    	  throw new DataMaskException(4586, null, "Problem setting new ID context with passed context format.", ex);
			      }
			  }
	    }
	  }
	  
	  String result = null;
	  try
	  {
	    // Any RuntimeException from generation is logged and rethrown as DataMaskException 4588.
	    result = ssnCtx.random();
	  }
	  catch (RuntimeException ex)
	  {
	    super.error(4588, "Problem generating random ID from ID masking provider's random() method.", new String[0]);
	    throw new DataMaskException(4588, null, "Problem generating random ID from ID masking provider's random() method.", ex);
	  }
	  
	  return result;
	}
		
	public <T> T random(DataMaskContext context, Class<T> outputObjectClass)
			throws DataMaskException {
		
		// As in maskObject, only String or one of its supertypes may be requested.
		if (!outputObjectClass.isAssignableFrom(String.class))
		{
			throw new UnsupportedClassAssignmentException(4557, new String [] {outputObjectClass.getCanonicalName(), String.class.getSimpleName()}, "outputObjectClass: " + outputObjectClass.getCanonicalName() + " is not assignable from String" );
		}

		return (T) random(context);
	}

	
	
	public boolean validate(Object value, DataMaskContext context)
	throws DataMaskException {
		return validateObject(value, context);
	}
	
	public boolean validate(String value, AbstractBaseId baseId)
	throws DataMaskException {
	return validateObject(value, baseId);
	}
	

	@Override
	public boolean validate(String value, DataMaskContext context)
	throws DataMaskException {
		return validateObject(value, context);
	}

	
	protected boolean validateObject(Object value, DataMaskContext context)
	throws DataMaskException {
		// Null is reported as invalid instead of throwing.
		if (value == null)
		{
			return false;
		}
		
		String valueAsString = value.toString();
	
	boolean result = false;
	
	// If the context is null, call validateSocialSecurityNumber
	if (context == null)
	{
		result = validateSocialSecurityNumber(valueAsString);
	}
	else
		{
			// Use the context's pattern to validate.
			// If it's null, throw an exception.
			Pattern pattern = context.getPattern();
			// A non-null context must have a pattern; otherwise this throws instead of returning
			// false.
			if (pattern == null)
			{
				throw new IllegalArgumentException("The context argument has 'null' Pattern in validate method!!");
			}

			try 
			{
				// The value counts as valid when SocialSecurityNumber accepts it with the
				// context's pattern. IllegalArgumentException or InvalidIdException makes it
				// invalid.
				new SocialSecurityNumber(valueAsString, pattern);
				result = true;
			}
			catch (IllegalArgumentException e)
			{
				result = false;
			}
			catch (InvalidIdException e)
			{
				result = false;
			}
		}

	return result;
	}

	public boolean validateSocialSecurityNumber(String ssnValue) {
		// Returns true unless the default SocialSecurityNumber constructor rejects the value with
		// IllegalArgumentException or InvalidIdException.
		boolean result = true;
		
		try 
			{
				new SocialSecurityNumber(ssnValue);
			}
			catch (IllegalArgumentException e)
			{
				result = false;
			}
		catch (InvalidIdException e)
		{
			result = false;
		}
		
		return result;
	}

	
	/**
	 * Holds the padded area, group and serial strings of one masked SSN, which maskSSN joins in
	 * that order. It is an inner class, so it is created with this.new.
	 */
	private final class SSNComponents {
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
		
		public String area = null;
		public String group = null;
		public String serial = null;
	}

}
