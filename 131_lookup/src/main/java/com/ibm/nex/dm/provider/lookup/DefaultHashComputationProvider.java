package com.ibm.nex.dm.provider.lookup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless hash provider; the same input list and expressions always yield the same value, so one
 * instance can be shared.
 */
public class DefaultHashComputationProvider implements HashComputationProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	public DefaultHashComputationProvider() {
	}
	

	/**
	 * Compute a hash value against a list of string values. If the list contains only one
	 * element (the case where this method is being used for single-column style lookup) & that element
	 * has a null or empty value, this method returns a negative error code. If more than one string 
	 * value is provided & that value is null or empty, it will simply be ignored.
	 */
	public long hash(List<String> origStringList, HashComputationContext context) {
		// The provided list of source values should not be null, nor should it be empty. If an unexpected value is provided,
		// a negative error code is returned.
		if (origStringList == null)
			return -1;
		if (origStringList.isEmpty())
			return -3;
		
		// Apply the normalization expression to each source value.
		List<String> stringList = normalize(origStringList, context);
		// Computed after normalization, which keeps the list size, so single-key mode depends only
		// on how many values the caller passed.
		boolean isSingleKeyLookup = (stringList.size() == 1);
		boolean noValidStringInput = true;
		
		Iterator<String> iter = stringList.iterator();
		long cumulativeHashedInput = 0L;
		long unsignedIndividualHashedInput = 0L;
		int individualHashedInput = 0;
		
		while (iter.hasNext()) {
			String	string = iter.next();
			
			if (string == null) {
				if (isSingleKeyLookup)
					return -1;
				else
					continue;
			}
			if (string.length() == 0) {
				if (isSingleKeyLookup)
					return -3;
				else
					continue;
			}
		
		    // Remove leading and trailing spaces from input.
		    string = string.trim();
		    // A value of only spaces is skipped even in single-key mode, which then ends with -2
		    // instead of -3.
		    if (string.length() == 0) {
		    	continue;
		    }
		    
			individualHashedInput = 0;
			for (int i = 0; i < string.length(); i++) {
				char cVal = string.charAt(i);
				// Multiplies by 5 and adds the char, wrapping in 32 bits; e.g. "AB" gives 65*5+66
				// = 391.
				individualHashedInput = (individualHashedInput << 2) + individualHashedInput + cVal;
			}
			unsignedIndividualHashedInput = (long) individualHashedInput;
			// Treat the 32-bit hash as unsigned
			if (unsignedIndividualHashedInput < 0) {
				// Adds 2^32 to map a negative int to its unsigned value, e.g. -1 becomes
				// 4294967295.
				unsignedIndividualHashedInput += ((long)0x00000001 << 32);
			}
			// Each term is below 2^32, so the long sum cannot overflow for fewer than about 2^31
			// values.
			cumulativeHashedInput += unsignedIndividualHashedInput;
			noValidStringInput = false;
		} // end while()
		
		// Codes: -1 null, -3 empty, -2 single value all spaces, -4 no usable value among several.
		if (noValidStringInput) {
			// Return an error code depending on whether there was only one element in the string list
			if (isSingleKeyLookup) {
				return -2;
			} else {
				return -4;
			}
		} // end if (noValidStringInput)
		
		return cumulativeHashedInput;
	}
	
	/**
	 * Each expression is an optional 'I' flag for case-insensitive matching, then the characters
	 * to strip from the value at the same index.
	 */
	private List<String> normalize(final List<String> stringList, HashComputationContext context) {
		List<String> normalizationExpressions = context.getNormalizeExpressionList();
		
		// If no expressions were provided, simply return the same list that was given.
		if (normalizationExpressions.isEmpty()) {
			return stringList;
		}

		// The expression list should be the same size as the input string list.
		int listSize = stringList.size();
		List<String> retStringList = new ArrayList<String>(listSize);
		
		for (int idx = 0; idx < listSize; ++idx) {
			String inputString = stringList.get(idx);
			// Throws IndexOutOfBoundsException when there are fewer expressions than input values;
			// extra expressions are ignored.
			String exprString = normalizationExpressions.get(idx);
			
			// If the input or its expression is null or empty, keep the input as is
			if (inputString == null || inputString.equals("") ||
				(exprString == null) || exprString.equals("")) {
				retStringList.add(inputString);
				continue;
			}
			
			// The first character is always dropped on the next line, whether or not it is 'I'.
			boolean caseInsensitive = (exprString.codePointAt(0) == 'I');
			exprString = exprString.substring(1);
			
			if (caseInsensitive) {
				// Both sides are uppercased so that removal matches either case; the output stays
				// uppercased.
				inputString = inputString.toUpperCase();
				exprString = exprString.toUpperCase();
			}
			
			if (exprString.length() > 0) {
				// There are characters to remove
				StringBuilder outputString = new StringBuilder();
				final int inputLen = inputString.length();
				for (int charIdx = 0; charIdx < inputLen; ++charIdx) {
					char curChar = inputString.charAt(charIdx);
					if (exprString.indexOf(curChar) == (-1)) {
						// The current character was not found in the
						// exclude string, so output it.
						outputString.append(curChar);
					}
				} // end for (int charIdx = 0; charIdx < inputLen; ++charIdx)
				retStringList.add(outputString.toString());
			} else {
				// There are no characters to remove, just output the input
				// string "as is".
				retStringList.add(inputString);
			}
		}
		
		return retStringList;
	}

}
