package com.ibm.nex.datamask.id;

/**
 * A general ID that only checks values against its pattern and cannot create random values.
 */
public class DefaultBaseId extends AbstractBaseId
{
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.id/src/main/java/com/ibm/nex/datamask/id/DefaultBaseId.java,v 1.2 2007-09-27 20:34:05 devuser1 Exp $";
    public static final String DEFAULT_BASE_ID_NAME = "Default Base ID Provider";

	public DefaultBaseId(String pattern, String value)
	{
		super(pattern, value);
	}

	@Override
    public String getName()
    {
        return DEFAULT_BASE_ID_NAME;
    }

	/**
	 * Invalid operation for a default base ID. No random <code>pattern</code>
	 * has been defined.
	 */
	@Override
	public String random()
	{
		// This ID has no rule for building values, so random generation always fails.
		throw new UnsupportedOperationException(
				"Not enough information to generate a random ID.");
	}

	@Override
    /**
     * Validates the given value against the current pattern.
     */
	public boolean validate(Object testValue)
	{
		// Null is passed on, and validatePattern returns false for it, so a null value always
		// fails.
		String stringValue = (testValue != null) ? testValue.toString() : null;
		return validatePattern(stringValue);
	}
}
