package com.ibm.nex.odpp.eml;

import com.ibm.nex.odpp.ArgumentRuleValidator;
import com.ibm.nex.odpp.NativeProvider;
import com.ibm.nex.odpp.ODPPErrorCodeException;
import com.ibm.nex.odpp.annotation.ConfigurationExclusive;
import com.ibm.nex.odpp.annotation.ConfigurationInclusive;
import com.ibm.nex.odpp.annotation.ConfigurationValue;
import com.ibm.nex.odpp.internal.InitializationOperand;

import java.util.List;

/**
 * The EML ODPP provider.
 */
public class EMLProvider extends NativeProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	@ConfigurationValue (name = "CASE", required=false, defaultValue="NO_CHANGE") private Case resultCase;
	@ConfigurationValue (name = "HASHFLAG", required=false, defaultValue="DONT_HASH") private HashFlag hashFlag;
	@ConfigurationValue (name = "USECHAR",required=false, defaultValue="USE_ALL_CHAR") private UseChar useChar;
	@ConfigurationValue (name = "NAME1COL_INDEX", required=false) @ConfigurationExclusive({"USERPRFX", "HASHSEED","HASHDOMAIN"}) private Long name1ColIndex;
	@ConfigurationValue (name = "NAME2COL_INDEX", required=false) @ConfigurationExclusive({"USERPRFX", "HASHSEED","HASHDOMAIN"}) @ConfigurationInclusive({"NAME1COL_INDEX"}) private Long name2ColIndex;
	@ConfigurationValue (name = "SEPARATOR", required=false) @ConfigurationInclusive({"NAME2COL_INDEX"}) private Separator separator;
	@ConfigurationValue (name = "HASHDOMAIN", required=false) @ConfigurationExclusive({"NAME1COL_INDEX", "NAME2COL_INDEX", "DOMAIN", "USERPRFX", "SEPARATOR"}) private HashDomain hashDomain;	
	@ConfigurationValue (name = "HASHSEED", required=false) @ConfigurationExclusive({"NAME1COL_INDEX", "NAME2COL_INDEX", "DOMAIN", "USERPRFX", "SEPARATOR"}) private String hashSeed;
	@ConfigurationValue (name = "DOMAIN", required=false) @ConfigurationExclusive({"HASHSEED", "HASHDOMAIN"}) private String domain;
	@ConfigurationValue (name = "USERPRFX", required=false) @ConfigurationExclusive({"NAME1COL_INDEX", "NAME2COL_INDEX", "HASHSEED","HASHDOMAIN"}) private String userPrfx;

	public EMLProvider() {
		super("EML");
	}
	
	

	/**
	 * @return the resultCase
	 */
	public Case getResultCase() {
		return resultCase;
	}



	/**
	 * @param resultCase the resultCase to set
	 */
	public void setResultCase(Case resultCase) {
		this.resultCase = resultCase;
	}



	/**
	 * @return the hashFlag
	 */
	public HashFlag getHashFlag() {
		return hashFlag;
	}



	/**
	 * @param hashFlag the hashFlag to set
	 */
	public void setHashFlag(HashFlag hashFlag) {
		this.hashFlag = hashFlag;
	}



	/**
	 * @return the name1ColIndex
	 */
	public Long getName1ColIndex() {
		return name1ColIndex;
	}



	/**
	 * @param name1ColIndex the name1ColIndex to set
	 */
	public void setName1ColIndex(Long name1ColIndex) {
		this.name1ColIndex = name1ColIndex;
	}



	/**
	 * @return the name2ColIndex
	 */
	public Long getName2ColIndex() {
		return name2ColIndex;
	}



	/**
	 * @param name2ColIndex the name2ColIndex to set
	 */
	public void setName2ColIndex(Long name2ColIndex) {
		this.name2ColIndex = name2ColIndex;
	}



	/**
	 * @return the separator
	 */
	public Separator getSeparator() {
		return separator;
	}



	/**
	 * @param separator the separator to set
	 */
	public void setSeparator(Separator separator) {
		this.separator = separator;
	}
	
	/**
	 * @return the hashDomain
	 */
	public HashDomain getHashDomain() {
		return hashDomain;
	}



	/**
	 * @param hashDomain the hashDomain to set
	 */
	public void setHashDomain(HashDomain hashDomain) {
		this.hashDomain = hashDomain;
	}



	/**
	 * @return the useChar
	 */
	public UseChar getUseChar() {
		return useChar;
	}



	/**
	 * @param useChar the useChar to set
	 */
	public void setUseChar(UseChar useChar) {
		this.useChar = useChar;
	}



	/**
	 * @return the hashSeed
	 */
	public String getHashSeed() {
		return hashSeed;
	}



	/**
	 * @param hashSeed the hashSeed to set
	 */
	public void setHashSeed(String hashSeed) {
		this.hashSeed = hashSeed;
	}




	/**
	 * @return the domain
	 */
	public String getDomain() {
		return domain;
	}



	/**
	 * @param domain the domain to set
	 */
	public void setDomain(String domain) {
		this.domain = domain;
	}



	/**
	 * @return the userPrfx
	 */
	public String getUserPrfx() {
		return userPrfx;
	}



	/**
	 * @param userPrfx the userPrfx to set
	 */
	public void setUserPrfx(String userPrfx) {
		this.userPrfx = userPrfx;
	}

	/* 
	 * Apply the following configuration values mapped to their associated ODPP
	 * native IDs. Note that not all combinations of configuration values are 
	 * valid.
	 * 1. The HASHSEED value cannot be set if HASHFLAG is not set to HASH.
	 * 2. The HASHDOMAIN value cannot be set if HASHFLAG is not set to HASH.
	 * 3. The USECHAR value cannot be USE_INITIAL_CHAR if HASHFLAG is set to HASH.
	 * 4. The CASE value must be NO_CHANGE if HASHFLAG is set to HASH.
	 * 5. The NAME1COL_INDEX, NAME2COL_INDEX, DOMAIN, USERPRFX, SEPARATOR values cannot be set
	 *    if HASHFLAG is set to HASH.
	 * 6. The value of USE_FLAGS is the sum of flag values corresponding to each individual argument.
	 *    The USE_INITIAL_CHAR flag is bit0 (decimal 1), LOWER is bit1 (decimal 2), UPPER is bit2 (decimal
	 *    4) and HASH_ENABLED is bit 3 (decimal 8). 
	 */
	@Override
	protected List<InitializationOperand> getInitializationOperands() {
		
		// Annotation rules (exclusive and inclusive options) are checked before the
		// HASHFLAG-specific rules below, so those errors are raised first.
		ArgumentRuleValidator validator = new ArgumentRuleValidator(this);
		validator.validate();
		validateArguments();
		
		List<InitializationOperand> initializationOperands = super.getInitializationOperands();
		// Operand 4101 is always added with value 0, before any configuration-dependent operand.
		initializationOperands.add(new InitializationOperand(4101, 0));
		
		// Set the CASE and USE_CHAR in one argument as a sum of flag values.
		int flags = 0;
		// With HASH, validation has already rejected CASE other than NO_CHANGE and
		// USECHAR=USE_INITIAL_CHAR, so only the hash bit is set.
		if (hashFlag == HashFlag.HASH) {
			// Bit positions come from Flags ordinals, e.g. HASH_ENABLED ordinal 3 gives 8;
			// reordering Flags changes the values sent.
			flags |= 1 << Flags.HASH_ENABLED.ordinal();
		} else {
			if (resultCase == Case.LOWER) {
				flags |= 1 << Flags.LOWER.ordinal();
			} else if (resultCase == Case.UPPER) {
				flags |= 1 << Flags.UPPER.ordinal();
			}
			
			// Example: LOWER with USE_INITIAL_CHAR gives 2 | 1 = 3.
			if (useChar == UseChar.USE_INITIAL_CHAR) {
				flags |= 1 << Flags.INITIAL.ordinal();
			}
		}
		
		// The combined flags are always sent, even when 0.
		initializationOperands.add(new InitializationOperand(6534, flags));
		
		// Configuration.NAME1COL_INDEX=6536
		if (name1ColIndex != null) {
			// intValue truncates indexes larger than an int without any error.
			initializationOperands.add(new InitializationOperand(6536, name1ColIndex.intValue()));
		}
		
		// Configuration.NAME2COL_INDEX=6537
		if (name2ColIndex != null) {
			initializationOperands.add(new InitializationOperand(6537, name2ColIndex.intValue()));
		}
		
		// Configuration.HASHSEED=6540
		if (hashSeed != null) {
			initializationOperands.add(new InitializationOperand(6540, hashSeed));
		}
		
		// Configuration.SEPARATOR=6539
		if (separator != null) {
			// The enum discriminator is sent, not its ordinal.
			initializationOperands.add(new InitializationOperand(6539, separator.getDiscriminator()));
		}
		
		// Configuration.HASHDOMAIN=6541
		if (hashDomain != null) {
			initializationOperands.add(new InitializationOperand(6541, hashDomain.getDiscriminator()));
		}
		
		// Configuration.USERPRFX=6538
		if (userPrfx != null) {
			initializationOperands.add(new InitializationOperand(6538, userPrfx));
		}
		
		// Configuration.DOMAIN=6535
		if (domain != null) {
			initializationOperands.add(new InitializationOperand(6535, domain));
		}
		
		return initializationOperands;
	}

	private void validateArguments() {
		// HASHSEED and HASHDOMAIN both require HASHFLAG=HASH and share error 3761.
		if (hashSeed != null && hashFlag != HashFlag.HASH) {
			throw new ODPPErrorCodeException("IOQDP", 3761, "HASHSEED");
		}
		
		if (hashDomain != null && hashFlag != HashFlag.HASH) {
			throw new ODPPErrorCodeException("IOQDP", 3761, "HASHDOMAIN");
		}
		
		// These two checks share error 3762; only the message argument differs.
		if (useChar == UseChar.USE_INITIAL_CHAR && hashFlag == HashFlag.HASH) {
			throw new ODPPErrorCodeException("IOQDP", 3762, "USECHAR"
					+ "=" + UseChar.USE_INITIAL_CHAR.toString());
		}
		
		// A null CASE also counts as not NO_CHANGE here, so it fails when hashing.
		if (resultCase != Case.NO_CHANGE && hashFlag == HashFlag.HASH) {
			throw new ODPPErrorCodeException("IOQDP", 3762, "CASE");
		}
		
		// Naming-related options are all rejected together under HASH, with a single error 3763
		// that names no option.
		if (hashFlag == HashFlag.HASH && (name1ColIndex != null ||
			name2ColIndex != null || domain != null || userPrfx != null ||
			separator != null)) {
			throw new ODPPErrorCodeException("IOQDP", 3763);
		}
	}

}
