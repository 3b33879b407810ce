/*
 * Static entry points that mask, generate and validate fiscal code strings, all delegating to one
 * shared DefaultCFMaskProvider. A single static FiscalCode context holds the regular expression,
 * output format and the name, birth date and region mask flags, and changeMaskSettings alters it
 * for every later call. Variants taking a separator or preserveSeparator copy that context with
 * cloneContext and set a seven-part format on the copy, so the shared format is never changed.
 * Variants taking data return it with the code replaced, or unchanged when the code is null or
 * empty.
 */
package com.ibm.nex.dm.provider.nationalids.it;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.id.IdMaskContext;

public class CFMask {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/it/CFMask.java,v 1.3 2008-03-28 21:42:11 devuser02 Exp $"; //$NON-NLS-1$
	
	private static final String FAKE_CF = "AAAAAA01A01H501A";
	
	/**
	 * Shared by every call in this class, either passed directly to the provider or copied by
	 * cloneContext, so its mask flags apply everywhere.
	 */
	private static FiscalCode regexContext = new FiscalCode(FAKE_CF);
	
	private static DefaultCFMaskProvider provider = new DefaultCFMaskProvider();
	
	/**
	 * A null or empty code yields a freshly generated code rather than an error; an
	 * IllegalArgumentException from masking is rethrown wrapped in a DataMaskException.
	 */
	public static String maskCF(String CF) throws DataMaskException{
		if(CF == null || CF.length() < 1){
			// use the default mask context for formatting
			return provider.random((DataMaskContext) null);
		}else{
			try{
				return provider.mask(CF, regexContext);
			}catch(IllegalArgumentException ex){
				throw new DataMaskException(ex);
			}
		}
	}

    /**
     * Unlike maskCF(String), this variant does not catch IllegalArgumentException, so one raised
     * by mask reaches the caller unwrapped.
     */
    public static String maskCF(final String CF, final boolean preserveSeparator) throws DataMaskException{
    	if(CF == null || CF.length() < 1){
			// use the default mask context for formatting
			return provider.random((DataMaskContext) null);
    	}else{
    		IdMaskContext context = cloneContext(regexContext);
    		String format = "%s%s%s%s%s%s%s";
    		if(preserveSeparator){
    			// The character at index 3 is taken as the separator, so a non-empty code shorter
    			// than four characters makes charAt throw StringIndexOutOfBoundsException; any
    			// character other than dash or space falls back to the unseparated format.
    			char separator = CF.charAt(3);
    			format = getFormatter(separator);
    		}
    		context.setFormat(format);
    		return provider.mask(CF, context);
    	}
    }

	/**
	 * The separator is checked before the code, so a bad separator throws even for an empty code;
	 * an empty code is then generated using the chosen separator format, unlike the boolean
	 * variant, which passes a null context.
	 */
	public static String maskCF(final String CF, final char separator) throws DataMaskException{
		if(separator != ' ' && separator != '-'){
			throw new IllegalArgumentException("Specified separator " + separator + " is invalid.");
		}else{
    		IdMaskContext context = cloneContext(regexContext);
    		context.setFormat(getFormatter(separator));
    		if(CF == null || CF.length() < 1){
    			return provider.random(context);
    		}else{
    			return provider.mask(CF, context);
    		}
		}
	}

	/**
	 * Only this variant and the other data variants return the replaced data taken from the
	 * provider's result object.
	 */
	public static String maskCF(final String CF, final String data) throws DataMaskException{
		if(CF == null || CF.length() < 1){
			return data;
		}else{
			return provider.mask(CF, data, regexContext).getReplacedData();
		}
	}

	public static String maskCF(final String CF, final String data, final boolean preserveSeparator) throws DataMaskException{
		if(CF == null || CF.length() < 1){
			return data;
		}else{
    		IdMaskContext context = cloneContext(regexContext);
    		String format = "%s%s%s%s%s%s%s";
    		if(preserveSeparator){
    			char separator = CF.charAt(3);
    			format = getFormatter(separator);
    		}
    		context.setFormat(format);
    		return provider.mask(CF, data, context).getReplacedData();
		}
	}

	public static String maskCF(final String CF, final String data, final char separator) throws DataMaskException{
		if(CF == null || CF.length() < 1){
			return data;
		}else{
			if(separator != ' ' && separator != '-'){
				throw new IllegalArgumentException("Specified separator " + separator + " is invalid.");
			}else{
				// clone the regex context
				IdMaskContext context = cloneContext(regexContext);
				context.setFormat(getFormatter(separator));
				return provider.mask(CF, data, context).getReplacedData();
			}
		}
	}

    /**
     * When the code is null or empty, a random code is generated first and then masked with the
     * overrides, so the caller always receives a masked code.
     */
    public static String maskCFDependencies(String CF, String overrideLastName, String overrideFirstName, String overrideBirthDate, String overrideGender) throws DataMaskException {
    	String fiscalCode;
    	if(CF == null || CF.length() < 1){
			fiscalCode = provider.random((DataMaskContext) null);
		}else{
			fiscalCode = CF;
		}
    	try{
    		return provider.maskCF(fiscalCode, regexContext,overrideLastName, overrideFirstName, overrideBirthDate, overrideGender); 
    	}catch(IllegalArgumentException ex){
    		throw new DataMaskException(ex);
    	}
    }

    public static String maskCFDependencies(String CF, boolean preserveSeparator, String overrideLastName, String overrideFirstName, String overrideBirthDate, String overrideGender) throws DataMaskException {
    	String fiscalCode;
    	if(CF == null || CF.length() < 1){
			fiscalCode = provider.random((DataMaskContext) null);
		}else{
			fiscalCode = CF;
		}
    	// clone the regex context
		IdMaskContext context = cloneContext(regexContext);
		String format = "%s%s%s%s%s%s%s";
		// The CF checks are needed because fiscalCode may be a generated code; in that case the
		// original argument has no separator to read and the plain format is kept.
		if(preserveSeparator && CF != null && CF.length() >= 1){
			char separator = CF.charAt(3);
			format = getFormatter(separator);
		}
		context.setFormat(format);
    	try{
    		return provider.maskCF(fiscalCode, context, overrideLastName, overrideFirstName, overrideBirthDate, overrideGender); 
    	}catch(IllegalArgumentException ex){
    		throw new DataMaskException(ex);
    	}
    }

    /**
     * Like maskCF(String, char), an invalid separator throws before the code is examined, and an
     * empty code is replaced by a random one generated with a null context.
     */
    public static String maskCFDependencies(String CF, char separator, String overrideLastName, String overrideFirstName, String overrideBirthDate, String overrideGender) throws DataMaskException {
		if(separator != ' ' && separator != '-'){
			throw new IllegalArgumentException("Specified separator " + separator + " is invalid.");
		}else{
			// clone the regex context
			IdMaskContext context = cloneContext(regexContext);
			context.setFormat(getFormatter(separator));
	    	String fiscalCode;
	    	if(CF == null || CF.length() < 1){
				fiscalCode = provider.random((DataMaskContext) null);
			}else{
				fiscalCode = CF;
			}
	    	try{
	    		return provider.maskCF(fiscalCode, context, overrideLastName, overrideFirstName, overrideBirthDate, overrideGender); 
	    	}catch(IllegalArgumentException ex){
	    		throw new DataMaskException(ex);
	    	}
		}
    }

    public static String maskCFDependencies(String CF, String data, String overrideLastName, String overrideFirstName, String overrideBirthDate, String overrideGender) throws DataMaskException {
    	if(CF == null || CF.length() < 1){
			return data; 
		}else{
	    	try{
	    		// String.replaceAll treats CF as a regular expression and the masked code as a
	    		// replacement string in which $ and backslash are special; every match in data is
	    		// replaced.
	    		return data.replaceAll(CF, provider.maskCF(CF, regexContext,overrideLastName, overrideFirstName, overrideBirthDate, overrideGender));
	    	}catch(IllegalArgumentException ex){
	    		throw new DataMaskException(ex);
	    	}			
		}
    }

    public static String maskCFDependencies(String CF, String data, boolean preserveSeparator, String overrideLastName, String overrideFirstName, String overrideBirthDate, String overrideGender) throws DataMaskException {
    	if(CF == null || CF.length() < 1){
			return data; 
		}else{
	    	// clone the regex context
			IdMaskContext context = cloneContext(regexContext);
			String format = "%s%s%s%s%s%s%s";
			if(preserveSeparator){
				char separator = CF.charAt(3);
				format = getFormatter(separator);
			}
			context.setFormat(format);
	    	try{
	    		return data.replaceAll(CF, provider.maskCF(CF, context, overrideLastName, overrideFirstName, overrideBirthDate, overrideGender));
	    	}catch(IllegalArgumentException ex){
	    		throw new DataMaskException(ex);
	    	}			
		}
    }

    public static String maskCFDependencies(String CF, String data, char separator, String overrideLastName, String overrideFirstName, String overrideBirthDate, String overrideGender) throws DataMaskException {
    	if(CF == null || CF.length() < 1){
			return data; 
		}else{
			if(separator != ' ' && separator != '-'){
				throw new IllegalArgumentException("Specified separator " + separator + " is invalid.");
			}else{
				IdMaskContext context = cloneContext(regexContext);
				context.setFormat(getFormatter(separator));
		    	try{
		    		return data.replaceAll(CF, provider.maskCF(CF, context, overrideLastName, overrideFirstName, overrideBirthDate, overrideGender));
		    	}catch(IllegalArgumentException ex){
		    		throw new DataMaskException(ex);
		    	}			
			}
		}
    }
    
	/**
	 * Passing the shared context, rather than null, applies its current format and mask flags to
	 * the generated code.
	 */
	public static String randomCF() throws DataMaskException{
		return provider.random((DataMaskContext) regexContext);
	}
	
	public static boolean validateCF(String CF) throws DataMaskException{
		// Validation is done with a null context, so the shared settings are not passed to
		// validate.
		return provider.validate(CF, null);
	}
	
	/*
	 * boolean input in order: name, birth date, region
	 */
	public static void changeMaskSettings(boolean maskName, boolean maskBirthDate, boolean maskRegion){
		regexContext.setMaskName(maskName);
		regexContext.setMaskBirthDate(maskBirthDate);
		regexContext.setMaskRegion(maskRegion);
	}
	
	/**
	 * Values come back in the same order changeMaskSettings takes them: name, birth date, region.
	 */
	public static boolean[] getMaskSettings(){
		return new boolean[]{regexContext.getMaskName(), regexContext.getMaskBirthDate(), regexContext.getMaskRegion()};
	}
	
	/**
	 * A copy lets callers set a format without touching the shared context; the copy keeps the
	 * source regex and format, is given the source's random generator, and receives the three mask
	 * flags only when the source is a FiscalCode.
	 */
	protected static IdMaskContext cloneContext(IdMaskContext source){
		FiscalCode out = new FiscalCode(source.getRegularExpression(), FAKE_CF);
		out.setRandomGenerator(source.getRandomGenerator());
		out.setFormat(source.getFormat());
		if(source instanceof FiscalCode){
			FiscalCode context = (FiscalCode)source;
			out.setMaskBirthDate(context.getMaskBirthDate());
			out.setMaskName(context.getMaskName());
			out.setMaskRegion(context.getMaskRegion());
		}
		return out;
	}
	
	/**
	 * Each formatter has seven slots; for parts p1 to p7, a dash gives p1-p2-p3p4p5-p6p7, a space
	 * gives the same with spaces, and any other character joins all seven parts with no separator.
	 */
	private static String getFormatter(char separator){
		if(separator == '-'){
			return "%s-%s-%s%s%s-%s%s";
		}else if(separator == ' '){
			return "%s %s %s%s%s %s%s";
		}else{
			return "%s%s%s%s%s%s%s";
		}		
	}
	
}
