/*
 * Configures the AFF masking function for a native provider by holding user configuration values
 * and turning them into initialization operands. The annotated fields, also reachable through the
 * setters, are read only when getInitializationOperands runs, so they must be set before that
 * call. That method extends the superclass operand list: it forces operand 4107 to the value 5126,
 * adds a mask-type operand and optional copy, trim, seed and length operands, and rejects NUM and
 * BINARY with an error.
 */
package com.ibm.nex.odpp.aff;

import com.ibm.nex.odpp.NativeProvider;
import com.ibm.nex.odpp.ODPPErrorCodeException;
import com.ibm.nex.odpp.annotation.ConfigurationValue;
import com.ibm.nex.odpp.internal.InitializationOperand;

import java.util.List;

/**
 * The <code>AFFProvider</code> class is a native provider for the AFF
 * masking function.
 * 
 */
public class AFFProvider extends NativeProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Required with a default of UNIQUE; any other value, including HASH or null, selects 6647
	 * further down.
	 */
	@ConfigurationValue(name = "MASKTYPE", required = true, defaultValue = "UNIQUE")
	private MaskType maskType;

	@ConfigurationValue(name = "VARSEED", required = false)
	private String varSeed;

	@ConfigurationValue(name = "LITSEED", required = false)
	private String litSeed;

	@ConfigurationValue(name = "RNDSEED", required = false)
	private String rndSeed;

	@ConfigurationValue(name = "COPY", required = false)
	private String copy;

	@ConfigurationValue(name = "NUM", required = false)
	private String num;

	@ConfigurationValue(name = "BINARY", required = false)
	private String binary;

	@ConfigurationValue(name = "TRIM", required = false)
	private String trim;

	@ConfigurationValue(name = "LENGTH", required = false)
	private Integer length;

	public AFFProvider() {
		super("AFF");
	}

	public MaskType getMaskType() {
		return maskType;
	}

	public void setMaskType(MaskType maskType) {
		this.maskType = maskType;
	}

	public String getVarSeed() {
		return varSeed;
	}

	public void setVarSeed(String varSeed) {
		this.varSeed = varSeed;
	}

	public String getLitSeed() {
		return litSeed;
	}

	public void setLitSeed(String litSeed) {
		this.litSeed = litSeed;
	}
	
	public String getRndSeed() {
		return rndSeed;
	}

	public void setRndSeed(String rndSeed) {
		this.rndSeed = rndSeed;
	}

	public String getCopy() {
		return copy;
	}

	public void setCopy(String copy) {
		this.copy = copy;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public String getTrim() {
		return trim;
	}

	public void setTrim(String trim) {
		this.trim = trim;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}
	
    public String getBinary() {
		return binary;
	}

	public void setBinary(String binary) {
		this.binary = binary;
	}

    @Override
    protected List<InitializationOperand> getInitializationOperands() {
        
        // The superclass list is changed in place by remove and add, so it must be a modifiable
        // list.
        List<InitializationOperand> initializationOperands = super.getInitializationOperands();

        InitializationOperand deleteOperand = null;
        
        // The break stops at the first 4107 operand whose value differs from 5126; a later such
        // operand would stay in the list.
        for (InitializationOperand operand : initializationOperands) {
            
            if (operand.getParameterId() == 4107
                    && operand.getIntegerValue() != 5126) {
                deleteOperand = operand;
                break;
            }
        }
        
        // Removing and re-adding moves the operand to the end of the list with value 5126; if none
        // was found, or it already held 5126, the list is left unchanged.
        if (deleteOperand != null) {
            initializationOperands.remove(deleteOperand);
            initializationOperands.add(new InitializationOperand(4107, 5126));
        }

        initializationOperands.add(new InitializationOperand(4101, 0));

        int iValue = 6647;
        if (maskType == MaskType.UNIQUE) {
            iValue = 6646;
        }
        
        /*
         * Mask type
         */
        initializationOperands.add(new InitializationOperand(6630, iValue));

        if (copy != null) {
            initializationOperands.add(new InitializationOperand(6634, copy));
        }

        if (trim != null) {
            // TRIM must start and end with a single quote, and only the text between the quotes is
            // passed on; for example 'ab' becomes ab, while ab throws error 3773.
            if (!trim.startsWith("\'") || !trim.endsWith("\'")) {
                throw new ODPPErrorCodeException("IOQDP", 3773);

            } else {

                initializationOperands.add(new InitializationOperand(6637, trim
                                .substring(1, trim.length() - 1)));
            }
        }

        if (varSeed != null) {
            initializationOperands.add(new InitializationOperand(6631, varSeed));
        }

        // Only a value of Y, in either case, adds the operand; any other RNDSEED value is ignored.
        if (rndSeed != null && rndSeed.equalsIgnoreCase("Y")) {
            initializationOperands.add(new InitializationOperand(6633, 0));
        }

        if (litSeed != null) {
            initializationOperands.add(new InitializationOperand(6632, litSeed));
        }

        if (length != null) {
            initializationOperands.add(new InitializationOperand(6635, length
                    .intValue()));
        }
        
        // not supported parameters.
        if (num != null) {
            // These checks run last, so the operands above have already been appended to the
            // shared list when error 3787 is thrown naming the key.
            throw new ODPPErrorCodeException("IOQDP", 3787, "NUM");
        }
        
        if (binary != null) {
            throw new ODPPErrorCodeException("IOQDP", 3787, "BINARY");
        }

        return initializationOperands;
    }

}
