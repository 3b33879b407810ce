package com.ibm.nex.odpp.internal;

/**
 * The <code>InitializationOperand</code> class instructs the foundation library about
 * start up behavior. It allows the caller to set parameter values of the foundation library.
 * 
 *
 */
public class InitializationOperand extends Struct {
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";
	
	/**
	 * This holds the id of the parameter to initialize
	 */
    private int parameterId ;
    
    /**
     * This holds the name of the parameter
     */
    private String parameterName;
    
    /**
     * This holds the value for an integer typed parameter
     */
    private int iValue;
    
    /**
     * This holds the value for a string typed parameter
     */
    private String sValue;
	
    /**
     * Create a new instance of InitializationOperand
     */
    public InitializationOperand() {
    	// Nothing to do
    }
    
    /**
     * Create a new instance of InitializationOperand
     * 
     * @param parameterId
     * @param parameterName
     * @param iValue
     */
    public InitializationOperand(int parameterId, String parameterName, int iValue) {
    	this.parameterId = parameterId;
    	this.parameterName = parameterName;
    	this.iValue = iValue;
    	// An integer operand carries a null string value, which tells it apart from a string
    	// operand.
    	sValue = null;
    }
    
    /**
     * Create a new instance of InitializationOperand
     * 
     * @param parameterId
     * @param iValue
     */
    public InitializationOperand(int parameterId, int iValue) {
    	// The parameter name is left null when only an id is given.
    	this(parameterId, null, iValue);
    }
    
    /**
     * Create a new instance of InitializationOperand
     * 
     * @param parameterId
     * @param parameterName
     * @param sValue
     */
    public InitializationOperand(int parameterId, String parameterName, String sValue) {
    	this.parameterId = parameterId;
    	this.parameterName = parameterName;
    	this.sValue = sValue;
    	// A string operand carries -1 as its integer value; an integer operand constructed with -1
    	// looks the same in iValue alone, so sValue is the reliable discriminator.
    	iValue = -1;
    }
    
    /**
     * Create a new instance of InitializationOperand
     * 
     * @param parameterId
     * @param sValue
     */
    public InitializationOperand(int parameterId, String sValue) {
    	// The parameter name is left null when only an id is given.
    	this(parameterId, null, sValue);
    }
	    
    /**
     * @return the parameterId
     */
    public int getParameterId() {
		return parameterId;
	}

    /**
     * @return the parameterName
     */
   	public String getParameterName() {
		return parameterName;
	}

	/**
	 * @return the iValue
	 */
	public int getIntegerValue() {
		return iValue;
	}

	/**
	 * @return the sValue
	 */
	public String getStringValue() {
		return sValue;
	}

	/**
     * @see com.ibm.nex.odpp.internal.Struct#toC()
     */
    @Override
    public native void toC();

    /**
     * @see com.ibm.nex.odpp.internal.Struct#toJava()
     */
    @Override
    public native void toJava();

    
    /**
     * @see Struct#free()
     */
	@Override
	public native void free();

	/**
	 * Return the contents of this object in a formatted string, suitable for printing.
	 */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getName());
        
        // Ids and integer values print in hex and decimal, e.g. 4097 shows as "0x1001 (4097)"; a
        // null name or string value prints as "<null>".
        sb.append(String.format("[parameterId= 0x%X (%d) , parameterName= %s , iValue= 0x%X (%d), sValue= %s ]",
	        		parameterId, parameterId,
	        		parameterName != null? parameterName: "<null>",
			        				iValue, iValue,
			        				sValue != null? sValue: "<null>"));             
        return sb.toString();
    }
}
