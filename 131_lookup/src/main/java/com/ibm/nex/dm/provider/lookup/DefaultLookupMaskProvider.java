package com.ibm.nex.dm.provider.lookup;

import com.ibm.nex.datamask.AbstractDataMaskProvider;
import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;
import com.ibm.nex.datastore.component.jdbc.JdbcSession;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Computes lookup keys from hashes or random draws and reads the row of that number of the
 * context's lookup table.
 */
public class DefaultLookupMaskProvider extends AbstractDataMaskProvider
		implements LookupMaskProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.lookup/src/main/java/com/ibm/nex/datamask/lookup/DefaultLookupMaskProvider.java,v 1.13 2008-10-23 15:26:18 devuser2 Exp $";
	
	public static final String LOOKUP_PROVIDER = "Lookup Provider";
	
	private JdbcDatastoreProvider datastoreProvider = null;
	
	public JdbcDatastoreProvider getDatastoreProvider() {
		return datastoreProvider;
	}

	public String getName() {
		return LOOKUP_PROVIDER;
	}

	/**
	 * Get a random key from the Lookup Mask Provider. The key is used
	 * look up a "hash" file to match the key with a known original value
	 */
	public long getRandomKey(final LookupMaskContext context)
	{
		// The context must also supply a random generator, or the call fails.
		if (context == null) {
			throw new IllegalArgumentException("NULL context");
		}
		
		// Yields a key from 1 to maxValue-1; e.g. with maxValue 10 and a draw of 0.5, (9*0.5)
		// truncates to 4, so the key is 5.
		long key = (long) ((context.getMaxValue() - 1) * context.getRandomGenerator().nextDouble()) + 1;
		return key ;
	}

	/**
	 * Compute a hash value against a list of string values. If the list contains only one
	 * element (the case where this method is being used for single-column style lookup) & that element
	 * has a null or empty value, this method returns a negative error code. If more than one string 
	 * value is provided & that value is null or empty, it will simply be ignored.
	 */
	public long hash(List<String> origStringList, LookupMaskContext context) {
		if (context == null)
			throw new IllegalArgumentException("The argument 'context' is null");
		
		long maxValue = context.getMaxValue();
		// Checked before the list errors, because the modulo below would divide by zero.
		if (maxValue == 0)
			throw new IllegalArgumentException("The argument 'context' has '0' maxValue");
		// The provided list of source values should not be null, nor should it be empty. If an unexpected value is provided,
		// a negative error code is returned.
		if (origStringList == null)
			return -1;
		if (origStringList.isEmpty())
			return -3;
		
		// Apply the normalization expression to each source value.
		List<String> stringList = normalize(origStringList, context);
		
		// The single-string overload always lands here with one element.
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
		    if (string.length() == 0) {
		    	continue;
		    }
		    
			individualHashedInput = 0;
			for (int i = 0; i < string.length(); i++) {
				char cVal = string.charAt(i);
				individualHashedInput = (individualHashedInput << 2) + individualHashedInput + cVal;
			}
			unsignedIndividualHashedInput = (long) individualHashedInput;
			// Treat the 32-bit hash as unsigned
			if (unsignedIndividualHashedInput < 0) {
				unsignedIndividualHashedInput += ((long)0x00000001 << 32);
			}
			cumulativeHashedInput += unsignedIndividualHashedInput;
			noValidStringInput = false;
		} // end while()
		
		if (noValidStringInput) {
			// Return an error code depending on whether there was only one element in the string list
			if (isSingleKeyLookup) {
				return -2;
			} else {
				return -4;
			}
		} // end if (noValidStringInput)
	
		// Determine the key by taking the modulo of the given max value.
		cumulativeHashedInput = 1 + (cumulativeHashedInput % maxValue);
		
		return (cumulativeHashedInput);
	}

	/**
	 * Compute a hash value against a single string value
	 */
	public long hash(String string, LookupMaskContext context) {
		// Prep the String into a list. This will simply allow us to reuse the code.
		ArrayList<String> stringList = new ArrayList<String>();
		stringList.add(string);
		// Call the regular hash method passing the list with a single element
		return hash(stringList, context);
	}

	/**
	 * The hash provider uses the hash algorithm to compute a numeric key, which
	 * is then used to lookup a "hash" file to match the key with a known
	 * original value
	 */
	public LinkedHashMap<String, String> lookup(final List<String> value,
			LookupMaskContext context) {
		// get hash value for the incoming string.
		Long hashValue = hash(value, context);
		
		return findValue(hashValue, context);
	}

	/**
	 * The hash provider uses the hash algorithm to compute a numeric key, which
	 * is then used to lookup a "hash" file to match the key with a known
	 * original value
	 */
	public String lookup(final String value, final LookupMaskContext context) {
		// get hash value for the incoming string.
		String returnStr = null;
		Long hashValue = hash(value, context);
		
		LinkedHashMap<String, String> outMap = findValue(hashValue, context);
		// No row for the key gives null.
		if (!outMap.isEmpty()) {
			// Retrieve the last column value and return it
			Iterator<String> iter = outMap.values().iterator();
			// Keeps only the last column of the insertion-ordered map.
			while (iter.hasNext() )	{
				returnStr = iter.next();
			}
			return returnStr;
		}
		return returnStr;
	}

	/**
	 * Mask the given values by looking them up through their hash key.
	 */
	public LinkedHashMap<String, String> mask(final List<String> value, final LookupMaskContext context) {
		// if a LookupMaskContext is not provided , throw exception.
		if (!(context instanceof LookupMaskContext)) {
			// The parameter is already typed LookupMaskContext, so this only rejects null.
			throw new IllegalArgumentException("The argument 'context' is incorrect type");
		}
		
		return lookup(value, context);
	}

	/**
	 * Mask the given value by looking it up through its hash key.
	 */
	public String mask(final String value, final DataMaskContext context) {
		
		// if a LookupMaskContext is not provided , throw exception.
		if (!(context instanceof LookupMaskContext)) {
			// Rejects null and any context that is not a lookup context.
			throw new IllegalArgumentException("The argument 'context' is incorrect type");
		}
		
		LookupMaskContext lookupContext = (LookupMaskContext) context;
		return lookup(value, lookupContext);
	}

	public String random(DataMaskContext context) {
		String returnStr = null;
		// Unchecked casts: a context of another type throws ClassCastException here.
		long key = getRandomKey((LookupMaskContext) context);
		LinkedHashMap<String, String> valueMap = findValue(key, (LookupMaskContext) context);
		
		if (!valueMap.isEmpty()) {
			// Retrieve the last column value and return it
			Iterator<String> iter = valueMap.values().iterator();
			while (iter.hasNext() )	{
				returnStr = iter.next();
			}
			return returnStr;
		}
		return returnStr;
	}

	/**
	 * The hash provider should generate a random value from the hash dataset.
	 */
	public LinkedHashMap<String, String> random(LookupMaskContext context) {
		// Get random Key for the underlying dataset
		long key = getRandomKey(context);
		
		return findValue(key, context);
	}

	public void setDatastoreProvider(JdbcDatastoreProvider provider) {
		datastoreProvider = provider;
	}

	@Override
	protected void doDestroy() {
		// Clears the reference so the provider can be reused only after a new datastore is set.
		datastoreProvider = null;
	}

	@Override
	protected void doInit() {
	}


	/* ************************************************************************
	 * Private helper methods.
	 **************************************************************************/
	/**
	 * Retrieve the target values for the specified key: the columns of the row of the context's
	 * lookup table whose one-based number is the key, read through the context's session. A
	 * negative key (a hash error code) selects no row.
	 */
	private LinkedHashMap<String, String> findValue(long key, LookupMaskContext context) {
		LinkedHashMap<String, String> valueMap = new LinkedHashMap<String, String>();
		if (key < 1) {
			return valueMap;
		}
		try {
			// One statement per lookup table is kept in the context; the table name is joined
			// into the SQL text and the row number is bound.
			PreparedStatement statement = context.getPreparedStatementMap().get(context.getTable());
			if (statement == null) {
				statement = ((JdbcSession) context.getSession()).getConnection().prepareStatement(
						"SELECT * FROM " + context.getTable() + " OFFSET ? - 1 ROWS FETCH NEXT 1 ROWS ONLY");
				context.getPreparedStatementMap().put(context.getTable(), statement);
			}
			statement.setLong(1, key);
			ResultSet resultSet = statement.executeQuery();
			try {
				if (resultSet.next()) {
					ResultSetMetaData metaData = resultSet.getMetaData();
					for (int i = 1; i <= metaData.getColumnCount(); i++) {
						valueMap.put(metaData.getColumnLabel(i), resultSet.getString(i));
					}
				}
			} finally {
				resultSet.close();
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot read the lookup table " + context.getTable(), e);
		}
		return valueMap;
	}
	
	private List<String> normalize(final List<String> stringList, LookupMaskContext context) {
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
			// The expression list must be at least as long as the value list.
			String exprString = normalizationExpressions.get(idx);
			
			// If the input or its expression is null or empty, keep the input as is
			if (inputString == null || inputString.equals("") ||
				(exprString == null) || exprString.equals("")) {
				retStringList.add(inputString);
				continue;
			}
			
			// Only an uppercase 'I' marks case-insensitive; the flag character is removed either
			// way.
			boolean caseInsensitive = (exprString.codePointAt(0) == 'I');
			exprString = exprString.substring(1);
			
			if (caseInsensitive) {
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
