package com.ibm.nex.datamask.id;

import com.ibm.nex.datamask.DataMaskContext;

/**
 * A masking context whose value can be split into string parts.
 */
public interface IdMaskContext extends DataMaskContext
{
    /**
     * Returns the parts of the ID value as an array of strings.
     */
    public String[] getParts();
}
