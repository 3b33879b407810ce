/*
 * Abstract masking context for identifiers: it passes an optional regular expression up to
 * DefaultDataMaskContext and leaves getParts abstract, so each ID subclass must split its own
 * value.
 */
package com.ibm.nex.datamask.id;

import com.ibm.nex.datamask.DefaultDataMaskContext;

/**
 * context for identifier masking.
 */
public abstract class AbstractIdMaskContext extends DefaultDataMaskContext
        implements IdMaskContext
{
    public final static String COPYRIGHT = "\ufffd Copyright Sample Vendor 2007, 2008, 2009";

    public AbstractIdMaskContext()
    {
        super();

    }

    /**
     * @param regularExpression
     */
    public AbstractIdMaskContext(String regularExpression)
    {
        super(regularExpression);

    }

    /**
     * AbstractBaseId fills this with the pattern's capture groups, or with the whole value when
     * the pattern has none.
     */
    @Override
    public abstract String[] getParts();


}
