package com.ibm.nex.dm.provider.deidentification;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datamask.AbstractDataMaskProvider;
import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;

import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.zip.CRC32;

/**
 * De-identify a value by scrambling it.
 */
public class ScrambleMaskProvider
		extends AbstractDataMaskProvider {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Co. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * The header.
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.deidentification/src/main/java/com/ibm/nex/datamask/deidentification/ScrambleMaskProvider.java,v 1.25 2008-12-02 20:42:44 jdoe Exp $"; //$NON-NLS-1$
	
	/**
     * The name of this provider, so this value can be tested by
     * framework level classes where needed.
     */
    public static final String SCRAMBLE_PROVIDER = "Scramble Provider";
    
    /**
     * The name of the create rule language value for the default environment
     * 
     */
    
	public static final String DEFAULT_TO_LOCALE = "defaultToLocale";
 
	
    /** Instance of the class with fields shared between instances */
	private static ScrambleGlobals globals = ScrambleGlobals.getInstance();
	
	/**
	 * Replaced on every mask or random call. The helpers read this field instead of taking a
	 * parameter, so it always belongs to the last call on this instance.
	 */
	private ScrambleMaskContext scrambleMaskContext = null; // keeps the current 
														   // scramble mask context
	
	
    /**
     * Constructs a new <code>ScrambleMaskProvider</code> instance.
     * 
     */
    public ScrambleMaskProvider() {
        super();
    }


	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.AbstractDataMaskProvider#getName()
	 */
	public String getName() {
		return SCRAMBLE_PROVIDER;
	}


	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.DataMaskProvider#mask(java.lang.String, com.ibm.nex.datamask.DataMaskContext)
	 */
	public String mask(String value, DataMaskContext context)
			throws DataMaskException {
				
		// A null value returns null before the context is checked.
		if (value == null)
			return null;
		
		if (context == null)
			throw new IllegalArgumentException("The context is null");
				
		// an extra precaution to avoid class cast exception. 
		if (context instanceof ScrambleMaskContext)
			scrambleMaskContext = (ScrambleMaskContext)context;
		else
			scrambleMaskContext = new ScrambleMaskContext();

		// if scrambleLocale has not been yet deduced from current language or locale, find it now
		// and store it in the context.
		if (scrambleMaskContext.getScrambleLocale() == null)
			scrambleMaskContext.setScrambleLocale(scrambleMaskContext.getCurrentLanguage());
		
		String maskType = scrambleMaskContext.getMaskType();
		String outputValue = null;

		// The mask type must be non-null, since compareTo is called on it. Unknown types raise
		// UnsupportedOperationException.
		if (maskType.compareTo("swapCharacters") == 0)
			outputValue = swapCharacters(value);
		else
		if (maskType.compareTo("scramble") == 0)
			outputValue = scramble(value);
		else
		if (maskType.compareTo("scrambleByRegularExpression") == 0)
			outputValue = scrambleByRegularExpression(value,
				                                      scrambleMaskContext.getScrambleRegularExpression());
		else		
		if (maskType.compareTo("swapCharactersByRegularExpression") == 0)
			outputValue = swapCharactersByRegularExpression(value,
                    								        scrambleMaskContext.getScrambleRegularExpression());
		else
		if (maskType.compareTo("deterministicSwap") == 0)
			outputValue = deterministicSwap(value);
		else		
		if (maskType.compareTo("repeatableScramble") == 0)
			outputValue = repeatableScramble(value, scrambleMaskContext.getScrambleBaseType());		
		else
		if (maskType.compareTo("repeatableScrambleByRegularExpression") == 0)
			outputValue = repeatableScrambleByRegularExpression(value,
					                                            scrambleMaskContext.getScrambleRegularExpression(),
                                                                scrambleMaskContext.getScrambleBaseType());
		else
		throw new UnsupportedOperationException(
				String.format("ScrambleMaskProvider does not support a %s mask operation",
						maskType));
		
		
		return outputValue;
	}


	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.DataMaskProvider#random(com.ibm.nex.datamask.DataMaskContext)
	 */
	public String random(DataMaskContext context) throws DataMaskException {
		
		if (context == null)
			throw new IllegalArgumentException("The context is null");
		
		double doubleValue;
		long longValue;
		int  integerValue;
		
		// an extra precaution to avoid class cast exception. 
		if (context instanceof ScrambleMaskContext)
			scrambleMaskContext = (ScrambleMaskContext)context;
		else
			scrambleMaskContext = new ScrambleMaskContext();

		String randomType = scrambleMaskContext.getMaskType();
		String outputValue = null;

		// The random type is read from the same maskType property that mask uses.
		if (randomType.compareTo("UniformRandomDoubleInRange") == 0)
		{
			double rangeLowerBound = scrambleMaskContext.getRangeLowerBoundAsDouble();
			double rangeUpperBound = scrambleMaskContext.getRangeUpperBoundAsDouble();
			doubleValue = uniformRandomDoubleInRange(rangeLowerBound, rangeUpperBound);
			outputValue = Double.toString(doubleValue);
		}
		else
		if (randomType.compareTo("UniformRandomLongInRange") == 0)
		{
			long rangeLowerBound = scrambleMaskContext.getRangeLowerBoundAsLong();
			long rangeUpperBound = scrambleMaskContext.getRangeUpperBoundAsLong();
			longValue = uniformRandomLongInRange(rangeLowerBound, rangeUpperBound);
			outputValue = Long.toString(longValue);
		}

		else
		if (randomType.compareTo("IntegerGaussianRandom") == 0)
		{
			int mean = scrambleMaskContext.getMeanAsInteger();
			int standardDeviation = scrambleMaskContext.getStandardDeviationAsInteger();
			integerValue = gaussianRandom(mean, standardDeviation);
			outputValue = Integer.toString(integerValue);
		}
		else		
		if (randomType.compareTo("DoubleGaussianRandom") == 0)
		{
			double mean = scrambleMaskContext.getMeanAsDouble();
			double standardDeviation = scrambleMaskContext.getStandardDeviationAsDouble();
			doubleValue = gaussianRandom(mean, standardDeviation);
			outputValue = Double.toString(doubleValue);
		}
		else
		throw new UnsupportedOperationException(
				String.format("ScrambleMaskProvider does not support a %s random operation",
						randomType));
		
		return outputValue;
	}


	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.DataMaskProvider#destroy()
	 */
	@Override
	protected void doDestroy() {
	}


	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.DataMaskProvider#init()
	 */
	@Override
	protected void doInit() {
	}


	/**
	 * Returns a random double value from a uniform distribution ranging 
	 * from a lower bound value to an upper bound value.
	 * 
	 * @param rangeLowerBound
	 * @param rangeUpperBound
	 * @return newValue
	 * @throws IllegalArgumentException if parameters are not valid
	 */
	private Double uniformRandomDoubleInRange(Double rangeLowerBound, Double rangeUpperBound)
	{
		final String currentMethod = "uniformRandomDoubleInRange"; //$NON-NLS-1$
		
		entering(getClass().getName(), currentMethod, new Object[]  
				               {rangeLowerBound, rangeUpperBound} );
				
		if (rangeUpperBound < rangeLowerBound)
		{
			String message = MessageFormat.format(
					Messages.getString("invalidParameter"), new Object[] { "rangeUpperBound < rangeLowerBound" }); //$NON-NLS-1$
			error(message);
			throw new IllegalArgumentException(message);
		}

		Random random = scrambleMaskContext.getRandomGenerator();
		// Upper bound is exclusive: nextDouble is in [0,1), so the result is in [lower, upper),
		// and equal bounds return the lower bound.
		double outputValue = rangeLowerBound + random.nextDouble() * (rangeUpperBound - rangeLowerBound);
		
		exiting(getClass().getName(), currentMethod, new Object[]  
                   {outputValue} );

		return outputValue;
	}
	
	/**
	 * Returns a random long value from a uniform distribution ranging 
	 * from a lower bound value to an upper bound value.
	 * 
	 * @param rangeLowerBound
	 * @param rangeUpperBound
	 * @return newValue
	 * @throws IllegalArgumentException if parameters are not valid
	 */
	private long uniformRandomLongInRange(long rangeLowerBound, long rangeUpperBound)
	{
		final String currentMethod = "uniformRandomLongInRange"; //$NON-NLS-1$
		
		entering(getClass().getName(), currentMethod, new Object[]  
				               {rangeLowerBound, rangeUpperBound} );

		if (rangeUpperBound < rangeLowerBound)
		{
			String message = MessageFormat.format(
					Messages.getString("invalidParameter"), new Object[] { "rangeUpperBound < rangeLowerBound" }); //$NON-NLS-1$
			error(message);
			throw new IllegalArgumentException(message);
		}

		// The range is inclusive. For bounds 0 and 9 the range is 10, and since nextDouble is
		// below 1, the result is floor(0 + [0,1)*10), which lies in 0..9.
		long range = rangeUpperBound - rangeLowerBound + 1;
		Random random = scrambleMaskContext.getRandomGenerator();
		
		long newValue = (long) (rangeLowerBound + random.nextDouble() * range);
		
		exiting(getClass().getName(), currentMethod, new Object[]  
                {newValue} );
		
		return newValue;
	}
	
	/**
	 * Returns a random integer value from a Gaussian (normal) distribution with a 
	 * specified mean and standard deviation. The result is rounded to the nearest
	 * integer.
	 * 
	 * @param mean
	 * @param standardDeviation
	 * @return newVal
	 * @throws IllegalArgumentException if standardDeviation is less than 0 or the
	 *                                  rounded result overflows
	 */
	private int gaussianRandom(int mean, int standardDeviation)
	{
		final String currentMethod = "gaussianRandomInRange(int)"; //$NON-NLS-1$
		
		entering(getClass().getName(), currentMethod, new Object[]  
				               {mean, standardDeviation} );

		if (standardDeviation < 0)
		{
			String message = MessageFormat.format(
					Messages.getString("negativeParameter"), new Object[] { "standardDeviation" }); //$NON-NLS-1$
			error(message);
			throw new IllegalArgumentException(message);
		}

		int newVal;
		// A zero deviation returns the mean directly and draws no number from the generator.
		if (standardDeviation == 0)
			newVal = mean;
		else
		{
			Random random = scrambleMaskContext.getRandomGenerator();
			double dnewVal = standardDeviation*random.nextGaussian() + mean;
			// Rounding goes through roundToLong, which throws if the double is outside the long
			// range. The later cast to int can still wrap for values beyond the int range.
			newVal = (int) roundToLong(dnewVal);
		}
		
		exiting(getClass().getName(), currentMethod, new Object[]  
                {newVal} );

		return newVal;
	}
	
	/**
	 * Returns a random double value from a Gaussian (normal) distribution with a 
	 * specified mean and standard deviation. 
	 * 	
	 * @param mean
	 * @param standardDeviation
	 * @return newVal
	 * @throws IllegalArgumentException if standardDeviation is less than 0 
	 */
	private Double gaussianRandom(Double mean, Double standardDeviation)
	{
		final String currentMethod = "gaussianRandomInRange(double)"; //$NON-NLS-1$
		
		entering(getClass().getName(), currentMethod, new Object[]  
				               {mean, standardDeviation} );

		if (standardDeviation < 0.0)
		{
			String message = MessageFormat.format(
					Messages.getString("negativeParameter"), new Object[] { "standardDeviation" }); //$NON-NLS-1$
			error(message);
			throw new IllegalArgumentException(message);
		}

		double newVal;
		if (standardDeviation == 0.0)
			newVal = mean;
		else
		{
			Random random = scrambleMaskContext.getRandomGenerator();
			newVal = standardDeviation*random.nextGaussian() + mean;
		}
		
		exiting(getClass().getName(), currentMethod, new Object[]  
                {newVal} );

		return newVal;
	}
	
	
	/**
	 * Generates a random string that is comparable to another string in format and structure.
	 * Characters that belong to one of the supported character sets are replaced by random
	 * characters of the same character set, while symbols, spaces and other characters that
	 * do not belong to any supported character set are left as they are in the original value.
	 * The character sets are read from the character set bundle selected by the scramble
	 * locale of the current context.
	 * 
	 * @param value
	 * @throws DataMaskException
	 */
	private String scramble(String value)
		throws DataMaskException
	{
		final String currentMethod = "scramble"; //$NON-NLS-1$
		
		entering(getClass().getName(), currentMethod, new Object[]
				                          {value} );
		// if the current language stored in the scramble globals is different from
		// the one of the current context, we have to find out the proper scramble locale,
		// and set character set(s) accordingly---we have to swap in other charter set
		// bundle.
		String contextLanguage = scrambleMaskContext.getCurrentLanguage();
		// A context without a language is treated as the DEFAULT_TO_LOCALE language, so the
		// comparison below never sees a null context language.
		if (contextLanguage == null)
			contextLanguage = DEFAULT_TO_LOCALE;
		
		// globals is static and shared by all providers. The character set bundle is reloaded only
		// when the context language differs, ignoring case, from the language that was loaded
		// last.
		String globalsLanguage = globals.getCurrentLanguage(); 
		
		if ((globalsLanguage == null ||
			( contextLanguage != null && contextLanguage.compareToIgnoreCase(globalsLanguage) != 0)))
		{   
			// The language is recorded before the bundle is loaded. If loading throws, globals
			// already carries the new language, and the next call with the same language skips the
			// reload.
			globals.setLanguage(contextLanguage); 
			
			Locale scrambleLocale = scrambleMaskContext.getScrambleLocale();

			try {
				if (scrambleLocale != null)
					scrambleMaskContext.setCharacterSetBundle(
						ResourceBundle.getBundle("com.ibm.nex.dm.provider.deidentification.scramble", scrambleLocale));
					else
						scrambleMaskContext.setCharacterSetBundle(
							ResourceBundle.getBundle("com.ibm.nex.dm.provider.deidentification.scramble"));
				} catch (MissingResourceException e) // the expected bundle is not supported. Throw an exception for now
				{
					String language = scrambleLocale == null ? "default" : scrambleLocale.getLanguage();
					String message =  MessageFormat.format(Messages.getString("unsupportedCharacterSet"), //$NON-NLS-1$
							new Object[] { language });
					error(message);
					throw new IllegalArgumentException(message);
				}
			// Rebuilds the shared character sets from the bundle that was just set.
			// locateCharacter and getCharacterAt depend on this.
			globals.init(scrambleMaskContext);
		}
		
			
		// Length is counted in code points, so a surrogate pair is handled as one character.
		int bufLen = value.codePointCount(0, value.length());
		
		StringBuffer randomValue = new StringBuffer(bufLen);

		// enumerate a representation of value as a sequence of 
		// Unicode code points. 
		
		for (int i = 0; i < bufLen; i++)
		{
			// Convert the code point index to a char offset before reading, because chars and code
			// points differ once supplementary characters appear.
			int codePoint = value.codePointAt(value.offsetByCodePoints(0, i));
			randomValue.appendCodePoint(getNewValue(codePoint));
		}
		
		exiting(getClass().getName(), currentMethod, new Object[]
                                           { randomValue.toString() } );
		return randomValue.toString();
	}
	
	/**
	 * Randomly shuffles all characters (code points) of value. Null, empty or
	 * blank values are returned unchanged.
	 * 
	 * @param value
	 */
	private String swapCharacters(String value)
	{
		final String currentMethod = "swapCharacters"; //$NON-NLS-1$
		
		entering(getClass().getName(), currentMethod, new Object[]
                                   {value} );
		
		// Blank values (only whitespace) are returned as they are, without shuffling.
		if (value == null || value.trim().isEmpty())
			return value;
		
		int len = value.codePointCount(0, value.length());

	    // create a string buffer that in C++ would be a non-const pointer
		// to the beginning of the string. This will allow us to
		// modify it. 
		
		StringBuffer sb = new StringBuffer(value);

		// Fisher-Yates shuffle. Position i swaps with a random position in [0, i], including
		// itself, so every permutation is possible.
		for (int i = len - 1; i >= 0; i--)
		{	
			// pick a random long in range. Cast it to integer
			long r = uniformRandomLongInRange(0, i);
			debug("i = " + Integer.toString(i) + ", rand = " + Integer.toString((int)r));
			swap(sb, i, (int)r); 
		}
		
		exiting(getClass().getName(), currentMethod, new Object[]
		                                   {sb.toString()} );
		
		return sb.toString();
	}
	
	/**
	 * Scramble the characters sub-string of value matched by the pattern <code>regularExpression</code>.
	 * In other words, the locations defined by the pattern are identified and the substrings falling
	 * into these locations are scrambled. 
	 * <strong>Please use caution when scrambling substrings that are not digits or Latin letters.
	 * In those cases it is strongly recommending setting appropriate locale and customizing the
	 * default character set bundle <code>com.ibm.nex.dm.provider.deidentification.scramble</code>.</strong>
	 * 
	 * @param value is the string to be scrambled
	 * @param regularExpression is a non-null pattern in the format of java.util.regex.Pattern, 
	 * that is used to identify substrings that have to be scrambled
	 * @return the scrambled string
	 * @throws DataMaskException
	 */
	private String scrambleByRegularExpression(String value, 
			                                       String regularExpression) throws DataMaskException
	{
	    final String currentMethod = "scrambleByRegularExpression"; //$NON-NLS-1$
	    String outputValue;
	    
	    entering(getClass().getName(), currentMethod, new Object[]
	                    {value, regularExpression} );
	 
		if (value == null || value.trim().isEmpty())
			return value;
		
		if (regularExpression == null)
		{
            String message = MessageFormat.format(Messages.getString("nullValueParameter"), new Object[] { "regularExpression" }); //$NON-NLS-1$
            error(message);
            throw new IllegalArgumentException(message);
		}
		
		Pattern pattern = null;
		
		try{ 
			pattern = Pattern.compile(regularExpression);
		}
		catch (PatternSyntaxException e) {
            String message = MessageFormat.format(Messages.getString("illegalRegularExpression"), new Object[] { regularExpression }); //$NON-NLS-1$
            error(message);
            throw new IllegalArgumentException(message);
        }
		
		Matcher matcher = pattern.matcher(value);
		int start;
		int end;
		int numberOfGroups = 0;
		String previousValue;
		String scrambleValue;
		
		outputValue = value;

		while (matcher.find()) {
			start = matcher.start();
			end = matcher.end();
			
			if (start >= 0 && end >=0) // something matched
			{ 
				numberOfGroups++; 
				// The prefix comes from the output built so far, so earlier scrambled matches are
				// kept. The suffix comes from the original value, and the next match replaces its
				// own range by start and end measured in the original.
				previousValue = outputValue.substring(0, start);
				// Each match is scrambled on its own. A value's length in chars can change only
				// when supplementary characters are replaced by ones of a different width.
				scrambleValue = scramble(value.substring(start, end));
				outputValue = previousValue + scrambleValue;
				
				// if not end of the line, add the rest of the original value
				if (end < value.length())
					outputValue += value.substring(end);
				}
			}
			
		// No match is not an error. The value is returned unchanged and a warning is logged.
		if (numberOfGroups == 0) // something it not right
		{
            String message = MessageFormat.format(Messages.getString("unmatchedRegularExpression"), new Object[] { regularExpression, value}); //$NON-NLS-1$
            warn(message);
		}
		
		exiting(getClass().getName(), currentMethod, new Object[]
                { outputValue } );

		return outputValue;	
			
	}
	
	/**
	 * Swap the characters sub-string of value matched by the pattern <code>regularExpression</code>.
	 * In other words, the locations defined by the pattern are identified and and the substrings falling
	 * into these locations swap characters with each other. The characters falling
	 * into substrings matched by <code>regularExpression</code> are cut and pasted into the
	 * new locations. Therefore, other than class ScrambleMaskProvider.scrambleByRegularExpression(...), 
	 * this method does not change the content of the middle string, only the locations of the
	 * characters. 
	 * 
	 * <p>For example, the string123-456Grand may be de-identified to 316-245Grand if the locations of all 
	 * characters in the two substrings matching the pattern "123" and "456" 
	 * are randomly swapped. 
	 * 
	 * 
	 * @param value is the string to be scrambled
	 * @param regularExpression is a non-null pattern in the format of java.util.regex.Pattern, 
	 * that is used to identify substrings that have to be scrambled
	 * @return the scrambled string
	 * @throws DataMaskException
	 */
	private String swapCharactersByRegularExpression(String value, 
			                                       String regularExpression) throws DataMaskException
	{
	    final String currentMethod = "scrambleCharactersByRegularExpression"; //$NON-NLS-1$
	    String outputValue;
	    
	    entering(getClass().getName(), currentMethod, new Object[]
	                    {value, regularExpression} );
	 
		if (value == null || value.trim().isEmpty())
			return value;
		
		if (regularExpression == null)
		{
            String message = MessageFormat.format(Messages.getString("nullValueParameter"), new Object[] { "regularExpression" }); //$NON-NLS-1$
            error(message);
            throw new IllegalArgumentException(message);
		}
		
		Pattern pattern = null;
		
		try{ 
			pattern = Pattern.compile(regularExpression);
		}
		catch (PatternSyntaxException e) {
            String message = MessageFormat.format(Messages.getString("illegalRegularExpression"), new Object[] { regularExpression }); //$NON-NLS-1$
            error(message);
            throw new IllegalArgumentException(message);
        }
		
		
		Matcher matcher = pattern.matcher(value);
		int start;
		int end;
		int numberOfGroups = 0;
		
		// pass 1: collect all strings to be swapped into a new string "swap"
		String swap = "";

		while (matcher.find()) {
			start = matcher.start();
			end = matcher.end();
			
			if (start >= 0 && end >=0) // something matched
			{ 
				numberOfGroups++; 
				// Pass 1 joins all matches in order, so the characters can move between matches
				// but never into unmatched text.
				swap += value.substring(start, end);
				}
			}
			
		if (numberOfGroups == 0) // something it not right
		{
            String message = MessageFormat.format(Messages.getString("unmatchedRegularExpression"), new Object[] { regularExpression, value}); //$NON-NLS-1$
            warn(message);
		}
		
		// pass 2: swap characters locations in "swap"
		String tempValue = swapCharacters(swap);
		
		// pass 3: re-paste characters in the locations defined by the pattern
		
		
		matcher = pattern.matcher(value);
		// k walks through the shuffled string. Each match takes back as many chars as it gave, so
		// the total number of chars is kept.
		int k = 0;
		
		outputValue = value;

		while (matcher.find()) {
			start = matcher.start();
			end = matcher.end();
			
			if (start >= 0 && end >=0) // something matched
			{ 
				// The prefix comes from the current output and the suffix from the original, so
				// each match slot is refilled in place.
				outputValue = outputValue.substring(0, start) + tempValue.substring(k, k + end - start);
				k += end - start;
				
				// if not end of the line, add the rest of the original value
				if (end < value.length())
					outputValue += value.substring(end);
				}
			}
						
		exiting(getClass().getName(), currentMethod, new Object[]
                { outputValue } );

		return outputValue;	
			
	}

	/**
	 * De-identify a string by obtaining a new one that has the characters of the original
	 * string rearranged in a fixed order: first the characters at positions strLen - 1,
	 * strLen - 3, ... and then the characters at positions strLen - 2, strLen - 4, ...
	 * The result of the transformation is repeatable in that multiple occurrences 
	 * of the same strings will result in the same de-identified string.
     * 
	 * @param value is the string to be de-identified.
	 * @return the de-identified string.
	 */
	private String deterministicSwap(String value) {
		
			final String currentMethod = "deterministicSwap"; //$NON-NLS-1$
			
			entering(getClass().getName(), currentMethod, new Object[]
			                    {value} );
			
			if (value == null || value.trim().isEmpty())
				return value;
			
			int strlen = value.codePointCount(0, value.length());

			StringBuffer sb = new StringBuffer(strlen);
			
			int offset;
			
			// First the code points at odd distance from the end are taken, then those at even
			// distance. For "abcde" the order is indexes 4, 2, 0, 3, 1, giving "ecadb". The result
			// depends only on the length, so it is repeatable.
			for (int i = strlen - 1; i >= 0; i-=2)
			{	
				offset = value.offsetByCodePoints(0, i);
				debug("Adding char = " + new String(Character.toChars(value.codePointAt(offset))));
				sb.appendCodePoint(value.codePointAt(offset));
			}
			
			for (int i = strlen - 2; i >= 0; i-=2)
			{	
				offset = value.offsetByCodePoints(0, i);
				debug("Adding char = " + new String(Character.toChars(value.codePointAt(offset))));
				sb.appendCodePoint(value.codePointAt(offset));
			}
						
			exiting(getClass().getName(), currentMethod, new Object[]
			                                   {sb.toString()} );
						
			return sb.toString();
	}


	/**
	 * De-identify a string by obtaining a new one that has every character of the original string
	 * replaced by a random character that is kept of the same character set and the same case.
	 * The result of the transformation is repeatable in that multiple occurrences 
	 * of the same strings will result in the same de-identified string.
	 * 
	 * @param value
	 * @param scrambleKind is a string that defines the scramble type to be used--CRC, HASH or MAP 
	 * @return the scrambled string
	 */
	private String repeatableScramble(String value, String scrambleKind)
	{
		// handling zero-length or null values: 
		// return them immediately as is, because they do not
		// contain personal or confidential data

		final String currentMethod = "repeatableScramble"; //$NON-NLS-1$
		
		entering(getClass().getName(), currentMethod, new Object[]
				                          {value} );
	
		if (value == null ||  value.trim().isEmpty())
			return value;
		
		ScrambleGlobals.ScrambleType scrambleType;
		
		// Case is ignored. Any kind other than HASH, CRC or MAP is rejected before the shared
		// state is touched.
		if (scrambleKind.compareToIgnoreCase("HASH") == 0)
			scrambleType = ScrambleGlobals.ScrambleType.HASH_BASE;
		else
		if (scrambleKind.compareToIgnoreCase("CRC") == 0)
			scrambleType = ScrambleGlobals.ScrambleType.CRC_BASE;
		else
		if (scrambleKind.compareToIgnoreCase("MAP") == 0)
			scrambleType = ScrambleGlobals.ScrambleType.MAP_BASE;
		else
		{
			String message = MessageFormat.format(
					Messages.getString("invalidScrambleType"), new Object[] { scrambleKind}); //$NON-NLS-1$
				error(message);
				throw new IllegalArgumentException(message);
		}
		
		// if the current language stored in the scramble globals is different from
		// the one of the current context, we have to find out the proper scramble locale,
		// and set character set(s) accordingly---we have to swap in other character set
		// bundle.
		
		String contextLanguage = scrambleMaskContext.getCurrentLanguage();
		if (contextLanguage == null)
			contextLanguage = DEFAULT_TO_LOCALE;
		
		String globalsLanguage = globals.getCurrentLanguage(); 
		boolean isLanguageReset = false;

		if ( (globalsLanguage == null ||
			( contextLanguage != null && contextLanguage.compareToIgnoreCase(globalsLanguage) != 0)) )
		{	
			isLanguageReset = true;
			globals.setLanguage(contextLanguage);

			Locale scrambleLocale = scrambleMaskContext.getScrambleLocale();

			try {
				if (scrambleLocale == null)
					scrambleMaskContext.setCharacterSetBundle(
						ResourceBundle.getBundle("com.ibm.nex.dm.provider.deidentification.scramble"));
				else
					scrambleMaskContext.setCharacterSetBundle(
						ResourceBundle.getBundle("com.ibm.nex.dm.provider.deidentification.scramble", scrambleLocale));
				} catch (MissingResourceException e) // the expected bundle is not supported. Throw an exception for now
				{
					String language = scrambleLocale == null ? "default" : scrambleLocale.getLanguage();
					String message =  MessageFormat.format(Messages.getString("unsupportedCharacterSet"), //$NON-NLS-1$
							new Object[] { language });
					error(message);
					throw new IllegalArgumentException(message);
				}

			globals.init(scrambleMaskContext);
		}
		
		// Maps are built lazily, and rebuilt after a language change, because they depend on the
		// character sets that were loaded.
		if ( scrambleType == ScrambleGlobals.ScrambleType.MAP_BASE)
		{
			if (isLanguageReset || !globals.isMapInitialized())
				globals.initMaps(scrambleMaskContext);
		}
		
		// de-identify here begins here 
		
		debug("Splitting the original value into substrings");    
		Vector<StringBuffer> originalValueSplitByCharacterSets  
		= splitValueToSubstringsByCharacterSetMembership(value); 
		
		debug("Generating offset arrays");       
		int [][] offsetArrays = generateOffsetArrays(originalValueSplitByCharacterSets, scrambleType);

		debug("Constructing the new string");   
		// the last element of the vector 
		// contains all characters that are not in supported character sets and thus
		// are not scrambled. We just put them back in the same locations
		
		StringBuffer nonScramble = originalValueSplitByCharacterSets.elementAt(globals.getNumberOfLanguageCharacterSets());
		String newValue = reconstructNewString(value, offsetArrays, nonScramble);
		
		exiting(getClass().getName(), currentMethod, new Object[]
		                                   { newValue } );
		return newValue;
	}

	/**
	 * De-identify a string by obtaining a new one that has every character of the original string
	 * matched by the pattern <code>regularExpression</code> 
	 * replaced by a random character that is kept of the same character set and the same case.
	 * The result of the transformation is repeatable in that multiple occurrences 
	 * of the same strings will result in the same de-identified string.
	 * 
	 * @param value
	 * @param regularExpression is a non-null pattern in the format of java.util.regex.Pattern.
	 * @param scrambleKind is a string that defines the scramble type to be used---CRC, HASH or MAP 
	 * @return the scrambled string
	 * @throws DataMaskException
	 */
	private String repeatableScrambleByRegularExpression(String value, 
			                                             String regularExpression,
			                                             String scrambleKind) 
			                                                   throws DataMaskException
	{
	    final String currentMethod = "repeatableScrambleByRegularExpression"; //$NON-NLS-1$
	    String outputValue;
	    
	    entering(getClass().getName(), currentMethod, new Object[]
	                    {value, regularExpression, scrambleKind} );
		
		// handling zero-length or null values: 
	    // return them immediately as is
		if (value == null || value.trim().isEmpty())
			return value;

		if (regularExpression == null)
		{
            String message = MessageFormat.format(Messages.getString("nullValueParameter"), new Object[] { "regularExpression" }); //$NON-NLS-1$
            error(message);
            throw new IllegalArgumentException(message);
		}
		
		Pattern pattern = null;
		
		try{ 
			pattern = Pattern.compile(regularExpression);
		} 
		catch (PatternSyntaxException e) {
            String message = MessageFormat.format(Messages.getString("illegalRegularExpression"), new Object[] { regularExpression }); //$NON-NLS-1$
            error(message);
            throw new IllegalArgumentException(message);
        }
		
		Matcher matcher = pattern.matcher(value);
		int start;
		int end;
		int numberOfGroups = 0;
		
		outputValue = value;

		while (matcher.find()) {
			start = matcher.start();
			end = matcher.end();
			
			if (start >= 0 && end >=0) // something matched
			{ 
				// Each match is scrambled repeatably on its own, so the same matched text always
				// gives the same replacement.
				numberOfGroups++;
				// add everything up to start
				outputValue = outputValue.substring(0, start);
				
				// de-identify (repeatably) the matched sub-string and add
			    outputValue += repeatableScramble(value.substring(start, end), scrambleKind);
				
				// if not end of the line, add the rest of the original value
				if (end < value.length())
					outputValue += value.substring(end);
				}
			}
			
		if (numberOfGroups == 0) // something it not right
		{
            String message = MessageFormat.format(Messages.getString("unmatchedRegularExpression"), new Object[] { regularExpression, value}); //$NON-NLS-1$
            warn(message);
		}
		
		exiting(getClass().getName(), currentMethod, new Object[]
                { outputValue } );

		return outputValue;	
			
	}

	
	private Vector<StringBuffer> splitValueToSubstringsByCharacterSetMembership(String value)
	{
		
		final String currentMethod = "splitValueToSubstrings"; //$NON-NLS-1$
		entering(getClass().getName(), currentMethod, new Object[]
				                          {value} );
		
		int numberOfArrays = globals.getNumberOfLanguageCharacterSets();		
		// Capacity and element count are one more than the number of sets. The extra element holds
		// the unsupported characters.
		Vector<StringBuffer> originalSubstring = new Vector<StringBuffer>(numberOfArrays + 1);

		// create a vector whose each element is StringBuffer ready to accept
		// items. The last array contains non-supported values
		
		for (int i=0; i <= numberOfArrays; i++)
		{
			originalSubstring.add(new StringBuffer());	
		}
		
		debug("Filling the contents of the strings");
				
		int strLen = value.codePointCount(0, value.length());
		int ch;
		int arrayNumber;
		int strOffset;
		
		for (int i = 0; i < strLen; i++) // for each character in the input string   
		{ 
			strOffset = value.offsetByCodePoints(0, i);
			ch =  value.codePointAt(strOffset);
			
			// A negative result means the code point is in no supported set. Such characters go to
			// the final buffer and are restored unchanged later.
			arrayNumber = globals.locateCharacter(ch); 
							
			if (arrayNumber >=0) 
				originalSubstring.elementAt(arrayNumber).appendCodePoint(ch);
			else
				originalSubstring.elementAt(numberOfArrays).appendCodePoint(ch); // non-supported values
		}
		
		exiting(getClass().getName(), currentMethod, new Object[] {});
		
		return originalSubstring;
	}

	private int getNewValue(int originalCodePoint) 
	{
		int newCodePoint;
				
		int characterIndex = globals.locateCharacter(originalCodePoint);
		
		if (characterIndex >= 0)   
		{
			// uniformRandomLongInRange includes both bounds, so the upper bound is the set size
			// minus one, which keeps the new index inside the set.
			int characterSetSize = globals.getCharacterSetSize(characterIndex) - 1;
			int newCharacterIndex = (int)uniformRandomLongInRange(0, characterSetSize); 
			newCodePoint = globals.getCharacterAt(characterIndex, newCharacterIndex);
		}
		else // otherwise, leave the character unchanged
			newCodePoint = originalCodePoint;
		return newCodePoint;
	}

// ------------------------- Support for gaussianRandom() -----------------------------------
	
	/**
	 * Round a double value to the nearest long value.
	 * 
	 * @param value
	 * @return outputValue 
	 * @throws IllegalArgumentException if the output value has overflown
	 */
	private long roundToLong(double value)
	{	
		long outputValue;
		
		if (value > 0)
		{
			// Half rounds away from zero: 2.5 becomes 3 and 2.4 becomes 2.
			if (value - (long)value < 0.5)
				outputValue = (long) value;
			else
				outputValue = (long) (value + 1.0);
		}
		else // for negative value a more explicit formula is require because 
			 // of the special rules concerning conversion between double and long.
		{
			// For negative values the cast truncates toward zero. For -2.5, (long) gives -2 and
			// the gap is 0.5, so the result is (long)(-3.5) = -3, and -2.4 becomes -2.
			if ((long)value - value < 0.5)
				outputValue = (long) value;
			else
				 outputValue = (long) (value - 1.0);
		}
		
		// check for the overflow
		if (Math.abs(value - outputValue) > 1.0)
		{
            String message = MessageFormat.format(Messages.getString("invalidParameter"), new Object[] { "the result has overflowed" }); //$NON-NLS-1$
            error(message);
            throw new IllegalArgumentException(message);
		}
		
		return outputValue;
	}

	
	/**
	 * Swaps two characters in a string buffer.
	 * 
	 * @param buffer
	 * @param firstCharacter code point index of the first character
	 * @param secondCharacter code point index of the second character
	 */
	protected void swap(StringBuffer buffer, int firstCharacter, int secondCharacter)
	{
		// convert code point indexes to Java indexes, in which index holds the UTF-16 representation
		// of a code point. 
		int firstIndex = buffer.offsetByCodePoints(0, firstCharacter);
		// Both code point indexes are turned into char offsets before either write, because a
		// write can change the width of a character.
		int secondIndex = buffer.offsetByCodePoints(0, secondCharacter);
		
		// extract the code points. Note no bounds checking since both indexes
		// must be valid already
		
		int codePoint1 = buffer.codePointAt(firstIndex);
		int codePoint2 = buffer.codePointAt(secondIndex);

		// use setCodePointAt() to put the characters back 
		// effectively swapping them
		
		setCodePointAt(buffer, firstIndex, codePoint2);
		setCodePointAt(buffer, secondIndex, codePoint1);
	}
	
	/**
	 * Sets a code point in a StringBuffer. It is a proxy for StringBuffer.setCharAt(int, char)
	 * that is not Unicode compatible: it works only with characters encoded in one UTF-16
	 * char.   
	 * 
	 * @param buffer
	 * @param charIndex
	 * @param codePoint
	 */
	protected void setCodePointAt(StringBuffer buffer, int charIndex, int codePoint)
	{
		// find out if the code point at charIndex requires two (surrogate) UTF-16
		// characters to represent it---that is, if the code point is supplementary     
		int destCodePoint = buffer.codePointAt(charIndex);		
		// Records whether the destination is a surrogate pair, so that two chars are replaced
		// instead of one.
		boolean destIsSurrogate = Character.isSupplementaryCodePoint(destCodePoint);
				
		if (Character.isSupplementaryCodePoint(codePoint))
		{
			// create string representation of the new code point 
			String sourceString = new String(Character.toChars(codePoint));
			
			if (destIsSurrogate) // we need to replace one UTF-16 surrogate
			{
				// Pair replaced by pair: the buffer length is unchanged.
				buffer.replace(charIndex, charIndex + 2, sourceString);
			}
			else // we need to replace one UTF-16 character it one UTF-16 surrogate	
			{
				// A single char replaced by a pair: the buffer grows by one char, which shifts
				// every later char index.
				buffer.replace(charIndex, charIndex + 1, sourceString);
			}
		}
		else   // we need to replace one character representing one code point
			   // with another one representing another code point.
		{
			if (destIsSurrogate) // we need to replace one UTF-16 surrogate
			{
				// A pair replaced by a single char: the buffer shrinks by one char.
				buffer.replace(charIndex, charIndex + 2, new String(Character.toChars(codePoint)));
			}
			else
				buffer.setCharAt(charIndex, Character.toChars(codePoint)[0]);
		}
	}
	
	/**
	 * Generate offset arrays for each of the substrings to be scrambled. The arrays allow to perform
	 * the scrambling consistently for each instance of the character occurring in the same or different 
	 * substrings.
	 * 
	 * @param originalValueSplitIntoCharacterSets
	 * @param scrambleType indicating what type of scrambling algorithm is used
	 * @return An array of offset arrays, i.e. an array of int's where position i contains the number of
	 * the offset required to change the original character to the de-identified one.
	 */
	private int[][] generateOffsetArrays(Vector<StringBuffer> originalValueSplitIntoCharacterSets,
			                             ScrambleGlobals.ScrambleType scrambleType) 
		{ 
		final String currentMethod = "generateOffsetArrays";
		entering(getClass().getName(), currentMethod, new Object[] { });
				
		debug("Called with type " + globals.getScrambleTypeName(scrambleType));
		
		debug("Iterating over value vector");
		
		int numberOfCharacterSets = globals.getNumberOfLanguageCharacterSets(); 
		int[][] offsetArrays = new int[numberOfCharacterSets][];
		
		for (int i = 0; i < numberOfCharacterSets; i++) // examine each of the character substrings
		{	  
			StringBuffer originalValueCharacterSubset = originalValueSplitIntoCharacterSets.elementAt(i);    
										
    		debug("substring = " + originalValueCharacterSubset.toString());
   
    		int offsetArray[];

    		// A set that does not occur in the value still gets a one-element array, so
    		// offsetArrays has no null rows. reconstructNewString never reads such a row because
    		// no character of that set appears.
    		if ( originalValueCharacterSubset.length() != 0)
    		{	
				switch (scrambleType)
    			{
    				case CRC_BASE:
    				case HASH_BASE:
    				{
    					int indexSize = 0;
    					int chunkStart = 0;
    					int chunkEnd = 0;
    					long hashOrCrcRepresentationOfOriginalValue;

    					// The width in bits of the set size is reserved out of
    					// maxHashCrcValueSize; what remains is the chunk length in characters for
    					// one hash or CRC.
    					int bits = Integer.toBinaryString(globals.getCharacterSetSize(i)).length();
    					int maximumLength = globals.maxHashCrcValueSize - bits;
    					int numChars  = originalValueCharacterSubset.codePointCount(0, originalValueCharacterSubset.length());
    					   				
    					offsetArray = new int[numChars];
    					   				
    					// use hash or crc. For short values it is used immediately, for 
    					// longer ones, several hashes or CRC calculations are performed, one for every 
    					// chunk of up to maximumLength characters
    					    					
    					while (indexSize < numChars)
    					{
    						chunkStart = indexSize;    						
    						// Chunk bounds in code points. For 25 characters and maximumLength 10,
    						// the chunks are [0,10), [10,20) and [20,25).
    						chunkEnd = (indexSize + maximumLength >= numChars) ? numChars : indexSize + maximumLength;
    					   						   						
    						// Code point positions are turned into char indexes before substring,
    						// so a supplementary character is never split across two chunks.
    						int indexInJavaChars = originalValueCharacterSubset.offsetByCodePoints(0, chunkStart);
    						int endInJavaChars = originalValueCharacterSubset.offsetByCodePoints(0, chunkEnd);

    						String valueSubstring = originalValueCharacterSubset.substring(indexInJavaChars, endInJavaChars);
       						StringBuffer valueBuffer = new StringBuffer(valueSubstring);
        							    						  
    						hashOrCrcRepresentationOfOriginalValue =
    							convertStringToHashOrCrcValue(originalValueCharacterSubset, scrambleType);
    						debug("CRC/HASH based. Scrambled value = " + Long.toString(hashOrCrcRepresentationOfOriginalValue));
     						
    						int[] temporaryOffsetArray = longToOffsetArray(hashOrCrcRepresentationOfOriginalValue, 
    								                                       valueBuffer.codePointCount(0, valueBuffer.length()), 
    								                                       globals.getCharacterSetSize(i));
    						temporaryOffsetArray = scaleDownOffsets(temporaryOffsetArray,
				             									        valueBuffer,
				             									        i); // index to character set
    						int length = endInJavaChars - indexInJavaChars;  
    						// Copies this chunk's offsets into the set-wide array at the chunk's
    						// start. The array stays in the same order as the characters of the
    						// subset.
    						System.arraycopy(temporaryOffsetArray, 0, offsetArray, indexInJavaChars, length);
    						// Moves to the next chunk. The loop ends once every code point of the
    						// subset is covered.
    						indexSize = chunkEnd; 
    						}
    					break;
    				}
    				case MAP_BASE: 
    				{
    		    		debug("MAP based scrambling");
   								
    					// Offsets are read from the shared maps and then permuted by swapArray.
    					// Both steps are repeatable, so the same subset always gives the same
    					// offsets.
    					offsetArray = mapsToOffsetArray(originalValueCharacterSubset.toString(), originalValueCharacterSubset.length(), i);
    					swapArray(offsetArray, originalValueCharacterSubset.length());
    				
    					break;
    				}
    				default:
    				{
    					String message = MessageFormat.format(
    							Messages.getString("invalidScrambleType"), new Object[] { globals.getScrambleTypeName(scrambleType)}); //$NON-NLS-1$
    						error(message);
    						throw new IllegalArgumentException(message);	
    				}
    			}
    		}
    		else
    			offsetArray = new int[1]; 
    		
    		offsetArrays[i] = offsetArray;
		}
		
		exiting(getClass().getName(), currentMethod, new Object[] { });
		return offsetArrays;
	}
	
	private long convertStringToHashOrCrcValue(StringBuffer value, ScrambleGlobals.ScrambleType scrambleType)
	{
		final String currentMethod = "convertStringToHashOrCrcValue";
		entering(getClass().getName(), currentMethod, new Object[] { });
		
		long crcOrHashValue = 0;
		
		if (scrambleType == ScrambleGlobals.ScrambleType.HASH_BASE) // we base scrambling on the hash value
		{									

		    crcOrHashValue = getRSHashVal(value.toString());
		}
		else
		if (scrambleType == ScrambleGlobals.ScrambleType.CRC_BASE) // we base scrambling on the CRC value
		{				
	       // String.getBytes() uses the platform default charset, so the CRC of non-ASCII text can
	       // differ between JVMs with different defaults.
	       crcOrHashValue = getCRC(value.toString().getBytes());
		}
		
		exiting(getClass().getName(), currentMethod, new Object[] { });
		
		return crcOrHashValue;
	}
	
	/**
	 * Get the RS hash value (Robert Sedgwick, Algorithms in C).
	 */
	private long getRSHashVal(String value) {

		int multiplierFactor = 378551;
		int multiplier = 63689;
		
		long hash = 0;
  
		for(int i = 0; i < value.length(); i++)
		{
			// The multiplier changes at every character, so the same character at different
			// positions adds different amounts. The int multiplier wraps on overflow, and the long
			// hash can wrap as well.
			hash = hash * multiplier + value.charAt(i);
			multiplier *= multiplierFactor;
		}
	
		return hash;
	}
	
	/**
	 * Get CRC value using Java implementation.
	 * @param bytes of the value that is to be scrambled
	 * @return CRC checksum
	 */
	
	private long getCRC(byte[] bytes) {
		CRC32 crc = new CRC32();
		
		// Feeds bytes one at a time. The result equals a single update over the whole array.
		for (int i=0; i < bytes.length; i++)
			crc.update(bytes[i]);
		
		return crc.getValue();
	}
	
	
	/**
	 * Generate an offset array for a substring from the character set number <code>index</code>.
	 * The offset array is looked up in the map arrays independently for every set of characters
	 * of each of the sizes defined by globals.mapSizes[].  
	 * 
	 * @param value is the substring in the character set <code> index</code>
	 * @param valueLength is the length of the substring, i.e. value.length()
	 * @param index is the number of the character set
	 * @return an array of offsets that can be used to shuffle the string 
	 * @throws java.lang.OutOfMemoryError if the machine runs out of memory
	 */
	private int[] mapsToOffsetArray(String value, int valueLength, int index)
	{ 
		final String currentMethod = "mapsToOffsetArray";
		entering(getClass().getName(), currentMethod, new Object[] {value, valueLength, index });

		int[] offsetArray;
		try {
			// The allocation failure is rethrown with a localized message. The original error is
			// not kept as the cause.
			offsetArray = new int[valueLength];
		} catch (java.lang.OutOfMemoryError e)
		{
			String message =  MessageFormat.format(Messages.getString("noMemory"), //$NON-NLS-1$
					new Object[] { "" });
			error(message);
			throw new OutOfMemoryError(message);
		}
		
		int mapIndex = -1; // pre-incremented before each lookup in globals.mapSizes
		int mapSize;
		
	    // locate the smallest map with the size not less than the value size
		// Just in case, ensure that there is at least one non-null map
		
		int offset = -1;  // keeps track of character offset inside the map, 
		// mapIndex starts at -1 so this pre-increment reads mapSizes[0] first; every later lookup
		// also pre-increments, so mapIndex always names the entry mapSize came from.
		mapSize = globals.mapSizes[++mapIndex];          
		
		// if the map requested is not present, try one up the size at the cost
		// of performance degradation.
		while (globals.isMapArrayNull(mapSize, index)) 
		{
			// When a map of this size is missing for character set index, the next entry is tried.
			// Setting offset to 0 marks that a fallback happened; offset stays -1 only when the
			// first map was present.
			mapSize = globals.mapSizes[++mapIndex];
			offset = 0;
		}

		// Advances through mapSizes until the map size is not larger than the value length, so the
		// first chunk always fits inside value.
		while (mapSize > valueLength) // find map the smallest size
		   	mapSize = globals.mapSizes[++mapIndex];   
		
		// once reached this point, mapSize has to give a value
		// that saturates the currental value of valueLength. In other words, we know that 
		// we can scramble the value using mapSize. Any other option may lead to computational inefficiency.
				
		String characterSubsetValue;
		int stringToInteger;
		int mapInteger;
		
		// The loop variable is advanced inside the body by mapSize, not in the header, because
		// chunk sizes can shrink near the end of the value.
		for (int i = 0; i < valueLength; ) // while scrambling chunks of the size mapSize
		{  
			// take the next mapSize characters
			characterSubsetValue = value.substring(i, i + mapSize);
			
			// convert value to integer in the number system with the base characterSetSize)
			// e.g. "101" with value of two base is converted to 5
			
			stringToInteger = stringToInteger(characterSubsetValue, 
					                          mapSize,
					                          index);
						
			debug("maping size " + mapSize + ". substirng " + characterSubsetValue +
    						", the substring int " + stringToInteger);
								
			// use converted value as an index to the map
			
			mapInteger = globals.getMapArrayEntry(mapSize, index, stringToInteger, offset);
					
			// initialize mapSize characters beginning with offset array 
			
			integerToOffsetArray(offsetArray, mapInteger, i, mapSize, index);
			
			i += mapSize;
			
			offset++;
			
			// if the remaining piece is less that the actual mapSize,
			// take the next smaller filled map 
			
			while (i + mapSize > valueLength)
			{	
				mapSize = globals.mapSizes[++mapIndex];   // map index in shared part 
					if (offset != -1) 
						offset = 0;
			}
		}
		
		exiting(getClass().getName(), currentMethod, new Object[] {offsetArray});
		
		return offsetArray;
	}
	

	/**
	 * Converts a string value in a Java <code>char</code> representation to an integer 
	 * assuming a numeric system with the base equal to the size of the   
	 * <code>index</code>-th character set. For example, converts "222" to 26 in base 3. 
	 * 
	 * @param value is the string ti be converted
	 * @param valueSize is the string size
	 * @param index is the sequence number of the character set
	 * @return the an integer in the range from 0 (inclusively) through
	 * pow(character_subset_size, <code>valuesSize</code>)
	 */
	private int stringToInteger(String value, int valueSize, int index) 
	{
		final String currentMethod = "stringToInteger";
		entering(getClass().getName(), currentMethod, new Object[] { value, valueSize, index });
		
		int res = 0;
		int chin, chmap;
		int chi = 0;
		int p = valueSize - 1;
		
		int characterSetSize = globals.getCharacterSetSize(index);
		
		for (int i = 0; i < valueSize; i++)
		{
        	chin = value.charAt(i);
		
    		// Linear search for the character's position in its set. The position is the digit
    		// used in the base conversion.
    		for (int j=0; j < characterSetSize; j++)
    		{
    			chmap = globals.getCharacterAt(index, j);
    			if (chin == chmap)
    			{
    				chi = j;
    				break;
    			}
    		}
				
        	// Positional value in base characterSetSize, most significant character first. With a
        	// set of size 3, "222" gives 2*9 + 2*3 + 2*1 = 26. A character that is not in the set
        	// keeps the chi left by the previous character, which is 0 for the first one.
        	res += (int)(Math.pow(characterSetSize, p) * chi);
			p--;
		}
	
		exiting(getClass().getName(), currentMethod, new Object[] {res});
		
		return res;
	}
	
	/**
	 * Converts an integer value into character offsets assuming mapInt to represent in 
	 * a numeric system with the base equal to the size of the character set number i,
	 * i.e. characterSetSize. For example, converts 26 to 222 in base 3. 
	 * The remainders of the successive divisions by characterSetSize
	 * are the offsets of the characters in their own set, least significant first.
	 * 
	 * If offsetArray is too small, an exception is thrown. The caller must ensure
	 * that offsetArray can accommodate startIndex + size values.
	 * 
	 * The values of the integer mapInt that exceed <code>characterSubsetSize</code> to the power 
	 * of <code>size</code> are ignored.  
	 * @param offsetArray is the offset array to populate 
	 * @param mapInt is the integer to convert to the offset array 
	 * @param startIndex the position in the offset array to start populating from. 
	 * @param size the number of characters in character set to be represented as a number 
	 * @param index is the sequence number of the character set
	 * @throws java.lang.ArrayIndexOutOfBoundsException If the startIndex is out of bounds 
	 * 
	 */
	private void integerToOffsetArray(int[] offsetArray, int mapInt, int startIndex, int size, int index)
	{
		final String currentMethod = "integerToOffsetArray";
		entering(getClass().getName(), currentMethod, new Object[] { offsetArray, mapInt, startIndex, size, index });

		// in Java, offsetArray is always zero-initialized and we don't need to provide that.

		int characterSetSize = globals.getCharacterSetSize(index);
		
		for (int i = 0; i < size; i++)
		{
		   // Digits come out least significant first. With a set of size 3, 26 gives offsets 2, 2,
		   // 2 at startIndex, startIndex+1 and startIndex+2. Any part of mapInt at or above
		   // characterSetSize^size is dropped.
		   int md = mapInt % characterSetSize;
		   mapInt /= characterSetSize;
		   offsetArray[startIndex + i] = md;
		}
		
		exiting(getClass().getName(), currentMethod, new Object[] { });

	}
	
	/**
	 * Iterate over the original string value to generate the de-identified string.
	 * Use offset arrays to determine what known character from the set each position
	 * of the original value is replaced with.
	 * @param value
	 * @param offsetArrays
	 * @param nonScramble contains the characters that are not scrambled
	 * @return the de-identified string
	 */
	private String reconstructNewString(String value, int[][] offsetArrays, StringBuffer nonScramble)
	{   
		final String currentMethod = "reconstructNewString";
		entering(getClass().getName(), currentMethod, new Object[] {});
		   
		StringBuffer newSubstring = new StringBuffer();
		int offsetToCharacter;
		int characterSetNumber;
		
		// each string keeps a corresponding array of ints acting as an index
		
	    debug("Creating a string for each type of char");    
		int arrayNumber = globals.getNumberOfLanguageCharacterSets();	
		int []indexVector = new int[arrayNumber+1];
		
		for (int i=0; i <= arrayNumber; i++)
			indexVector[i]=0; // initialize index set to zero
	     
		debug("Filling the contents of the strings");    
			
		int strLen = value.codePointCount(0, value.length());
		
		int ch;
		int strOffset;
		
		for (int i = 0; i < strLen; i++) // for each character in value   
		{ 
		   strOffset = value.offsetByCodePoints(0, i);
		   ch = value.codePointAt(strOffset);
		   characterSetNumber = globals.locateCharacter(ch);
		   if (characterSetNumber >= 0) // a known valid character inside a supported language character set  
			{
				// since each character set is handled separately, the index points to the
				// next offset of the character set the character belongs to
				
				offsetToCharacter = offsetArrays[characterSetNumber][indexVector[characterSetNumber]]; 
				
				// increment indexVector
				indexVector[characterSetNumber]++;
				
				// The offset is used as a position inside the character's own set, so the
				// replacement always stays in the same set.
				newSubstring.appendCodePoint(globals.getCharacterAt(characterSetNumber, offsetToCharacter));
			}
		   else // either a character that is not scrambled, such as a space, or the character that does not belong
			    // to any supported character set
		   {
			   // Unsupported characters are taken back in their original order. The counter in the
			   // last slot of indexVector walks through nonScramble one code point at a time.
			   newSubstring.appendCodePoint(nonScramble.codePointAt(nonScramble.offsetByCodePoints(0, indexVector[arrayNumber])));
			   indexVector[arrayNumber]++;
		   }
		}
	
		exiting(getClass().getName(), currentMethod, new Object[] {newSubstring.toString()});
		
		return newSubstring.toString();
	}
	
	/**
	 * Scale down a long value to array of offsets with each being within 
	 * the length of a character set.
	 * 
	 * @param hashOrCrcRepresentationOfOriginalValue is the original long value that has to be 
	 * scaled down to an array of offsets.
	 * @param valueLen is the length of the value to be scrambled
	 * @param numberOfCharsInCharacterSet is the size of the character array that the offset array has to fit into. 
	 * @return offsetArray, or null if valueLen is 0
	 * 
	 */
	private int [] longToOffsetArray(long hashOrCrcRepresentationOfOriginalValue, int valueLen, int numberOfCharsInCharacterSet)
	{
		final String currentMethod = "longToOffsetArray";
		entering(getClass().getName(), currentMethod, new Object[] 
		                                   {hashOrCrcRepresentationOfOriginalValue, valueLen, numberOfCharsInCharacterSet});
	
		if (valueLen == 0)
		{
			// A zero-length value yields null. scaleDownOffsets passes a null array straight
			// through.
			return null;
		}
		
		// Long.toBinaryString has no leading zeros, and a negative hash gives all 64 bits. The bit
		// count therefore depends on the value itself.
		String binaryString = Long.toBinaryString(hashOrCrcRepresentationOfOriginalValue);
		int numberOfBits = binaryString.length();
	
		ArrayList<Integer> bitArray = new ArrayList<Integer>(numberOfBits);
		
		for (int i = 0; i < numberOfBits; i++)
		{  	
			bitArray.add(i, (Integer)(binaryString.charAt(i) == '1' ? 1 : 0 ));
		}
	 
		return bitArrayToOffsetArray(bitArray, valueLen, numberOfCharsInCharacterSet); 	
	}
	
	/**
	 * Distributes the bits of bitArray over the characters of the value and
	 * converts them to offsets.
	 * 
	 * @param bitArray is the binary array representation of the long value
	 * @param valueCharSubsetLength
	 * @param numberOfChars
	 * @return the offset array
	 * @throws java.lang.OutOfMemoryError, if the machine runs out of memory 
	 */
	private int [] bitArrayToOffsetArray(ArrayList<Integer> bitArray, int valueCharSubsetLength, int numberOfChars) {
		int offsetArray[];
		
		final String currentMethod = "bitArrayToOffsetArray";
		entering(getClass().getName(), currentMethod, new Object[] 
		                         { bitArray, valueCharSubsetLength, numberOfChars});
		
		// bits is the width of the set size in binary. For a set of 10 characters, "1010" gives 4,
		// so each offset can take values 0..15 before scaling.
		int bits = Integer.toBinaryString(numberOfChars).length();
		int numberOfBits = bitArray.size();
		
		try {
			offsetArray = new int[valueCharSubsetLength];
       
			int startbit = 0;
			int i = 0;
			int ch = 0;
			int charsModulo;
			int bitsInCharacters;
			long bitsLong;
			int length;
			// Together with characterCount, this spreads the starting bits of each character
			// across the bit string when there are too few bits to give every character its own
			// slice.
			int bitsCount = numberOfBits - bits;
			int characterCount = valueCharSubsetLength - 1;

			// Fewer bits than bits-per-character times value length. Windows of width bits may
			// then overlap, and the window start moves forward by the remaining spare bits divided
			// by the remaining characters.
			if ((numberOfBits/valueCharSubsetLength) < bits) // number of bits per character is less than necessary
			{
				debug("(numbits/sblen) < bits");
				for (ch = 0; ch < valueCharSubsetLength; ch++) 		
				{
					bitsLong = bitsToLong(bitArray, startbit, bits);			
					// Keeps the offset below 2^bits. Offsets that are still at or above the set
					// size are brought into range later by scaleDownOffsets.
					offsetArray[ch] =  ((int)(bitsLong % (int)Math.pow(2, bits))); 			
										
					if (characterCount > 0)
					{
						startbit += bitsCount / characterCount;
						bitsCount = bitsCount - bitsCount / characterCount; 	
					}
					characterCount--;
				}
			}
			else // enough bits, distribute them
			{
				debug("(numbits/sblen) => bits");
				// Enough bits: each character gets its own slice. For 32 bits and 5 characters,
				// each slice is 6 bits and the remainder is 2, so the first two characters get 7
				// bits and the rest get 6 (7+7+6+6+6 = 32).
				bitsInCharacters = numberOfBits / valueCharSubsetLength;
				charsModulo = numberOfBits % valueCharSubsetLength;
				i = 0;        
				length = bitsInCharacters;
			
				for (ch = 0; ch < valueCharSubsetLength; ch++)
				{					
					length = bitsInCharacters;                
					if (charsModulo > 0)                    
					{
						length++;
						charsModulo--;
					}
								
					bitsLong = bitsToLong(bitArray, i, length );		
					offsetArray[ch] = ((int)(bitsLong % (int) Math.pow(2, bits))); 
					i += length;
				}
			}
		} catch(java.lang.OutOfMemoryError e) 
		{
			// The same localized rethrow as in mapsToOffsetArray. Only the allocation and the
			// filling inside the try are covered.
			String message = MessageFormat.format(Messages.getString("noMemory"), //$NON-NLS-1$
					new Object[] { "" });
			error(message);
			throw new OutOfMemoryError(message);
		}
	
		exiting(getClass().getName(), currentMethod, new Object[] 
		                                   { offsetArray});
		return offsetArray;
	}
	
	
	/**
	 * Convers a section of a binary array to a long value.
	 * @param bitArray is the binary array containing binaries
	 * @param startBit is the index to an element in the array to start converting from
	 * @param length is integer containing the number of bits in the section to be transformed
	 * @return long value is not greater than the value of (1 << length) - 1
	 */
	private long bitsToLong(ArrayList<Integer> bitArray, int startBit, int length) {
		
		long longValue = 0;
		int bitValue;
		
		// Clamps a window that would run past the end of the bit list, so the result uses only the
		// bits that exist.
		if ((startBit + length) > bitArray.size()) // redundant?
			length = bitArray.size() - startBit; 

		for (int j = 0; j < length; j++)
		{ 
			bitValue = bitArray.get(startBit + j);
			// Big-endian read of the window. The bits 1,0,1 give 4 + 0 + 1 = 5.
			longValue += bitValue * (int)(Math.pow(2, (length - 1 - j)));
		}
		return longValue;
	}
	
	/**
	 * Scale down an offset array obtained from the Hash or CRC value to one in which
	 * each offset to a character set is limitted by the character set size.
	 * 
	 * @param offsetArray is the array of offsets to scale down
	 * @param value is the string to be scrambled
	 * @param indexToCharacterSet is the index to the character set
	 * 
	 * @return the offset array limited to the maximum offset value of the size characterSubsetSize
	 * and maintaining its offset to a character continuity 
	 */
	private int[] scaleDownOffsets(int[] offsetArray, StringBuffer value, int indexToCharacterSet)
	{ 
		final String currentMethod = "scaleDownOffsets";
		entering(getClass().getName(), currentMethod, new Object[] {value, indexToCharacterSet});
		
		int numberOfCharsInCharacterSet = globals.getCharacterSetSize(indexToCharacterSet);
		
		int sizeOfValue = value.length();
		
		// Size and set are read before the null check, but a null array still returns null.
		if (offsetArray == null)
			return null;
		
		int start = -1;
		// The first offset already inside the set becomes the seed. If none is in range, the seed
		// is 0 and scanning starts at index 0.
		for(int i = 0; i < sizeOfValue; i++)
			if( offsetArray[i] < numberOfCharsInCharacterSet)
			{	
				start = i;
				break;
			}
		
		int preoff;
		if (start == -1)
			preoff =  0;
		else
			preoff =  offsetArray[start];
		
		debug("starting scaling from bit " + Integer.toString(start) + " with value " + Integer.toString(preoff));   
		// Walks the array once, cyclically, starting just after the seed. Every element is visited
		// exactly once, and the seed position is visited last.
		for(int i = start + 1; i < sizeOfValue + start + 1; i++) // do not scale the offset element or positions
		                                    // that are already less than the characterSubsetSize
		{
			// Wraps around, so positions before the seed are handled after the end of the array.
			int ind = (i ) % sizeOfValue;
	
			if( offsetArray[ind] >= numberOfCharsInCharacterSet)
			{
				// An out-of-range offset is folded using the previous final offset, which chains
				// each result to its neighbour. With a previous offset of 3, an offset of 12 and a
				// set of 10, the result is (3+12)%10 = 5.
				int off = (preoff +offsetArray[ind]) % numberOfCharsInCharacterSet;
			    debug("bit " + Integer.toString(ind) + " was " + Integer.toString(offsetArray[ind]) + " and scaled to " + Integer.toString(off));
			    offsetArray[ind] = off;
			}
			
			// The next position is chained to this position's final, in-range value.
			preoff = offsetArray[ind];
		}
		
		exiting(getClass().getName(), currentMethod, new Object[] { });
		
		return offsetArray;
	}
	
	/**
	 * Swap the elements of the offset array randomly using a repeatable (!) 
	 * pseudo-random transformation.
	 * @param offsetArray is the array to swap
	 * @param arraySize is the array size
	 * 
	 */
	private void swapArray(int[] offsetArray, int arraySize)
	{
		final String currentMethod = "swapArray";
		entering(getClass().getName(), currentMethod, new Object[] {offsetArray, arraySize});
		
		// A new generator is created on every call, so the permutation depends only on the
		// generator's own sequence and on arraySize, not on earlier calls.
		InternalRandom interRandom = new InternalRandom();
		long rnd;
		int scaled;
		int k;

		// Swaps from the end of the array down to index 1, one swap per position, in the manner of
		// a Fisher-Yates shuffle. Arrays of size 0 or 1 are left untouched.
		for (k = arraySize - 1; k > 0; --k)
		{
		   rnd = interRandom.nextLong();
		   scaled = interRandom.scaleRand((int)rnd, k-1 );
		   debug("k = " + k + ", rnd = " + rnd + ", scaled = " + scaled);
		   int temp = offsetArray[k];
		   offsetArray[k] = offsetArray[scaled];
		   offsetArray[scaled] = temp;
		}
		
		exiting(getClass().getName(), currentMethod, new Object[] { });

	}
	

}
