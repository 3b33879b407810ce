package com.ibm.nex.odpp.hash;

import com.ibm.nex.odpp.DataType;
import com.ibm.nex.odpp.FieldDescriptor;
import com.ibm.nex.odpp.NativeProvider;
import com.ibm.nex.odpp.ODPPErrorCodeException;
import com.ibm.nex.odpp.annotation.ConfigurationExclusive;
import com.ibm.nex.odpp.annotation.ConfigurationValue;
import com.ibm.nex.odpp.internal.InitializationOperand;

import java.util.ArrayList;
import java.util.List;

/**
 * The <b>HashProvider</b> class contains the native implementation for
 * the hash DPP that is builtin to Optim.
 *
 */
public class HashProvider extends NativeProvider {
	
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
    
    /**
	 * The max_value configuration operand
	 */
	@ConfigurationValue(name = "MAXVALUE", required = false)
	private Long maxValue;
	
    /**
	 * The dest_col configuration operand
	 */
	@ConfigurationValue(name = "DEST_COL", required = false)
	private String destCol;
	
	/**
	 * The seed_lit configuration operand
	 */
	@ConfigurationValue(name = "SEED_LIT", required = false)
	@ConfigurationExclusive({ "SEED_ENV", "SEED_RANDOM", "SEED_COL" })
	private String seedLit;
	
	/**
	 * The hash_algo configuration operand
	 */
	@ConfigurationValue(name = "HASH_ALGO", required = false)
	private String hashAlgo;
	
	/**
	 * The seed_env configuration operand
	 */
	@ConfigurationValue(name = "SEED_ENV", required = false)
	@ConfigurationExclusive({ "SEED_LIT", "SEED_RANDOM", "SEED_COL" })
	private String seedEnv;
	
	/**
	 * The hash_flags configuration operand
	 */
	@ConfigurationValue(name = "HASH_FLAGS", required = false)
	private HashFlags hashFlags;
	
	/**
	 * The seed_random configuration operand
	 */
	@ConfigurationValue(name = "SEED_RANDOM", required = false)
	@ConfigurationExclusive({ "SEED_LIT", "SEED_ENV", "SEED_COL" })
	private String seedRandom;
	
	/**
	 * The seed_col configuration operand
	 */
	@ConfigurationValue(name = "SEED_COL", required = false)
	@ConfigurationExclusive({ "SEED_LIT", "SEED_ENV", "SEED_RANDOM" })
	private String seedCol;
	
	/**
	 * The trim_chars configuration operand
	 */
	@ConfigurationValue(name = "TRIM_CHARS", required = false)
	private String trimChars;
	
	/**
	 * The col_sep configuration operand
	 */
	@ConfigurationValue(name = "COL_SEP", required = false)
	private String colSep;
	
	/**
	 * The single_col_null configuration operand
	 */
	@ConfigurationValue(name = "SINGLE_COL_NULL", required = false)
	private String singleColNull;
	
	/**
	 * The single_col_blank configuration operand
	 */
	@ConfigurationValue(name = "SINGLE_COL_BLANK", required = false)
	private String singleColBlank;
	
	/**
	 * The single_col_zerolen configuration operand
	 */
	@ConfigurationValue(name = "SINGLE_COL_ZEROLEN", required = false)
	private String singleColZerolen;
	
	/**
	 * The multi_col_null configuration operand
	 */
	@ConfigurationValue(name = "MULTI_COL_NULL", required = false)
	private String multiColNull;
	
	/**
	 * The multi_col_blank configuration operand
	 */
	@ConfigurationValue(name = "MULTI_COL_BLANK", required = false)
	private String multiColBlank;
	
	/**
	 * The multi_col_zerolen configuration operand
	 */
	@ConfigurationValue(name = "MULTI_COL_ZEROLEN", required = false)
	private String multiColZerolen;
	
	/**
	 * The multi_col_mixed configuration operand
	 */
	@ConfigurationValue(name = "MULTI_COL_MIXED", required = false)
	private String multiColMixed;

	/**
	 * The srcdf configuration operand
	 */
	@ConfigurationValue(name = "SRCDF", required = false)
	private String srcdf;

	/**
	 * Creates an instance.
	 */
	public HashProvider() {
		// "HASH" is the provider name passed to the native base class.
		super("HASH");
	}

	/**
	 * Returns the destCol.
	 *
	 * @return the destCol
	 */
	public String getDestCol() {
		return destCol;
	}

	/**
	 * Sets the destCol.
	 *
	 * @param destCol the destCol to set
	 */
	public void setDestCol(String destCol) {
		this.destCol = destCol;
	}

	/**
	 * Sets the seedCol.
	 *
	 * @param seedCol the seedCol to set
	 */
	public void setSeedCol(String seedCol) {
		this.seedCol = seedCol;
	}

	/**
	 * Returns the seedCol.
	 *
	 * @return the seedCol
	 */
	public String getSeedCol() {
		return seedCol;
	}

	/**
	 * Returns the colSep.
	 *
	 * @return the colSep
	 */
	public String getColSep() {
		return colSep;
	}

	/**
	 * Sets the colSep.
	 *
	 * @param colSep the colSep to set
	 */
	public void setColSep(String colSep) {
		this.colSep = colSep;
	}
	
	/**
	 * sets the srcdf
	 * @param srcdf
	 */
	public void setSrcdf(String srcdf) {
		this.srcdf = srcdf;
	}

	/**
	 * get the srcdf
	 */
	public String getSrcdf() {
		return srcdf;
	}

	/**
	 * Returns the maxValue.
	 *
	 * @return the maxValue
	 */
	public Long getMaxValue() {
		return maxValue;
	}

	/**
	 * Sets the maxValue.
	 *
	 * @param maxValue the maxValue to set
	 */
	public void setMaxValue(Long maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * Returns the seedLit.
	 *
	 * @return the seedLit
	 */
	public String getSeedLit() {
		return seedLit;
	}

	/**
	 * Sets the seedLit.
	 *
	 * @param seedLit the seedLit to set
	 */
	public void setSeedLit(String seedLit) {
		this.seedLit = seedLit;
	}

	/**
	 * Returns the hashAlgo.
	 *
	 * @return the hashAlgo
	 */
	public String getHashAlgo() {
		return hashAlgo;
	}

	/**
	 * Sets the hashAlgo.
	 *
	 * @param hashAlgo the hashAlgo to set
	 */
	public void setHashAlgo(String hashAlgo) {
		this.hashAlgo = hashAlgo;
	}

	/**
	 * Returns the seedEnv.
	 *
	 * @return the seedEnv
	 */
	public String getSeedEnv() {
		return seedEnv;
	}

	/**
	 * Sets the seedEnv.
	 *
	 * @param seedEnv the seedEnv to set
	 */
	public void setSeedEnv(String seedEnv) {
		this.seedEnv = seedEnv;
	}

	/**
	 * Returns the seedRandom.
	 *
	 * @return the seedRandom
	 */
	public String getSeedRandom() {
		return seedRandom;
	}

	/**
	 * Sets the seedRandom.
	 *
	 * @param seedRandom the seedRandom to set
	 */
	public void setSeedRandom(String seedRandom) {
		this.seedRandom = seedRandom;
	}

	/**
	 * Returns the hashFlags.
	 *
	 * @return the hashFlags
	 */
	public HashFlags getHashFlags() {
		return hashFlags;
	}

	/**
	 * Sets the hashFlags.
	 *
	 * @param hashFlags the hashFlags to set
	 */
	public void setHashFlags(HashFlags hashFlags) {
		this.hashFlags = hashFlags;
	}

	/**
	 * @return the singleColBlank
	 */
	public String getSingleColBlank() {
		return singleColBlank;
	}

	/**
	 * @param singleColBlank the singleColBlank to set
	 */
	public void setSingleColBlank(String singleColBlank) {
		this.singleColBlank = singleColBlank;
	}

	/**
	 * @return the singleColZerolen
	 */
	public String getSingleColZerolen() {
		return singleColZerolen;
	}

	/**
	 * @param singleColZerolen the singleColZerolen to set
	 */
	public void setSingleColZerolen(String singleColZerolen) {
		this.singleColZerolen = singleColZerolen;
	}

	/**
	 * @return the singleColNull
	 */
	public String getSingleColNull() {
		return singleColNull;
	}

	/**
	 * @param singleColNull the singleColNull to set
	 */
	public void setSingleColNull(String singleColNull) {
		this.singleColNull = singleColNull;
	}

	/**
	 * @return the multiColNull
	 */
	public String getMultiColNull() {
		return multiColNull;
	}

	/**
	 * @param multiColNull the multiColNull to set
	 */
	public void setMultiColNull(String multiColNull) {
		this.multiColNull = multiColNull;
	}

	/**
	 * @return the multiColBlank
	 */
	public String getMultiColBlank() {
		return multiColBlank;
	}

	/**
	 * @param multiColBlank the multiColBlank to set
	 */
	public void setMultiColBlank(String multiColBlank) {
		this.multiColBlank = multiColBlank;
	}

	/**
	 * @return the multiColZerolen
	 */
	public String getMultiColZerolen() {
		return multiColZerolen;
	}

	/**
	 * @param multiColZerolen the multiColZerolen to set
	 */
	public void setMultiColZerolen(String multiColZerolen) {
		this.multiColZerolen = multiColZerolen;
	}

	/**
	 * @return the trimChars
	 */
	public String getTrimChars() {
		return trimChars;
	}

	/**
	 * @param trimChars the trimChars to set
	 */
	public void setTrimChars(String trimChars) {
		this.trimChars = trimChars;
	}

	/**
	 * @return the multiColMixed
	 */
	public String getMultiColMixed() {
		return multiColMixed;
	}

	/**
	 * @param multiColMixed the multiColMixed to set
	 */
	public void setMultiColMixed(String multiColMixed) {
		this.multiColMixed = multiColMixed;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.odpp.NativeProvider#getInitializationOperands()
	 */
	@Override
	protected List<InitializationOperand> getInitializationOperands() {
		
		// Operand codes below are the numeric codes understood by the native provider
		List<InitializationOperand> initializationOperands = new ArrayList<InitializationOperand>();
		// Operand order follows the order of the add calls; destination and seed come before the
		// source list.
		initializationOperands.add(new InitializationOperand(4107, 5126));
		
		// Every field except the seed and destination columns becomes a source column.
		List<FieldDescriptor> fieldDescriptors = getFieldDescriptors();
		String sourceColumnNames = "";
		String destinationColumnName = "";
		String seedColumnName = "";
		List<DataType> srcDataType = new ArrayList<DataType>();
		
		initializationOperands.add(new InitializationOperand(4101, "NA"));
		
		// When dest_col is set, that column is excluded from the source list and passed as its own
		// operand.
		if (destCol != null) {
			destinationColumnName = destCol;
			initializationOperands.add(new InitializationOperand(6721, canonicalizeName(destinationColumnName)));
		}
		// When seed_col is set, that column is likewise excluded from the sources and passed
		// separately.
		if (seedCol != null) {
			seedColumnName = seedCol;
			initializationOperands.add(new InitializationOperand(6720, canonicalizeName(seedColumnName)));
		}
		
		// Get all fields in the table that are not the seed or the destination
		for (FieldDescriptor fieldDescriptor : fieldDescriptors) {
			// The match is case-insensitive, so a dest_col of "name" also excludes a field called
			// "NAME".
			if (!fieldDescriptor.getName().equalsIgnoreCase(seedColumnName)
					&& !fieldDescriptor.getName().equalsIgnoreCase(destinationColumnName)) {
				// Each name gets a leading comma, so three fields A, B and C build ",A,B,C".
				sourceColumnNames += "," + canonicalizeName(fieldDescriptor.getName());
				// The data types are collected in the same order as the names, and are used only
				// for the srcdf check below.
				srcDataType.add(fieldDescriptor.getDataType());
			}
		}
		
		// Dropping the first character removes the leading comma, so ",A,B,C" becomes "A,B,C". At
		// least one source column must remain, because substring(1, 0) on an empty string throws.
		initializationOperands.add(new InitializationOperand(4117, canonicalizeName(sourceColumnNames.substring(1, sourceColumnNames.length()))));
		
		initializationOperands.add(new InitializationOperand(4109, 1));
		// The date format operand is sent only when some source column is DATETIME_WSZ. In that
		// case srcdf may still be null if it was not configured.
		if (srcDataType.contains(DataType.DATETIME_WSZ)) {
			initializationOperands.add(new InitializationOperand(4119, srcdf));
		}
		if (maxValue != null) {
			// intValue keeps only the low 32 bits, so a max_value outside the int range wraps
			// around.
			initializationOperands.add(new InitializationOperand(6716, maxValue.intValue()));
		}
		if (seedLit != null) {
			// Numeric operands such as seed_lit must be decimal integers, or parseInt throws
			// NumberFormatException.
			initializationOperands.add(new InitializationOperand(6717, Integer.parseInt(seedLit)));
		}
		// Only the exact, case-sensitive value "ALGO_1" adds an operand; any other hash_algo value
		// is silently ignored.
		if (hashAlgo != null && hashAlgo.equals("ALGO_1")) {
			initializationOperands.add(new InitializationOperand(6725, 6741));
		}
		if (seedEnv != null) {
			initializationOperands.add(new InitializationOperand(6718, seedEnv));
		}
		if (seedRandom != null) {
			initializationOperands.add(new InitializationOperand(6719, seedRandom));
		}
		// Comparing with == also handles a null hashFlags, which then adds nothing.
		if (hashFlags == HashFlags.UPPER) {
			initializationOperands.add(new InitializationOperand(6724, 1));
		}
		if (singleColBlank != null) {
			// The single_col_* and multi_col_* values are all parsed as int in the same way as
			// seed_lit, with the same exception on bad input.
			initializationOperands.add(new InitializationOperand(6727, Integer.parseInt(singleColBlank)));
		}
		if (singleColNull != null) {
			initializationOperands.add(new InitializationOperand(6726, Integer.parseInt(singleColNull)));
		}
		if (multiColNull != null) {
			initializationOperands.add(new InitializationOperand(6729, Integer.parseInt(multiColNull)));
		}
		if (multiColBlank != null) {
			initializationOperands.add(new InitializationOperand(6730, Integer.parseInt(multiColBlank)));
		}
		if (multiColZerolen != null) {
			initializationOperands.add(new InitializationOperand(6731, Integer.parseInt(multiColZerolen)));
		}
		if (singleColZerolen != null) {
			initializationOperands.add(new InitializationOperand(6728, Integer.parseInt(singleColZerolen)));
		}
		if (multiColMixed != null) {
			initializationOperands.add(new InitializationOperand(6732, Integer.parseInt(multiColMixed)));
		}
		if (colSep != null) {
			// col_sep must be wrapped in single quotes; otherwise error 3774 is raised.
			if ((!colSep.startsWith("'")) || (!colSep.endsWith("'"))) {
				throw new ODPPErrorCodeException("IOQDP", 3774);
			}
			
			// The surrounding quotes are stripped, so "','" is sent as ",".
			initializationOperands.add(new InitializationOperand(6723, colSep.substring(1, colSep.length() - 1)));
		}
		if (trimChars != null) {
			// trim_chars follows the same quoting rule as col_sep, but raises error 3773.
			if ((!trimChars.startsWith("'")) || (!trimChars.endsWith("'"))) {
				throw new ODPPErrorCodeException("IOQDP", 3773);
			}
			
			// The surrounding quotes are stripped, so "' -'" is sent as " -".
			initializationOperands.add(new InitializationOperand(6722, trimChars.substring(1, trimChars.length() - 1)));
		}

		return initializationOperands;
	}

}
