package com.ibm.nex.core.util;

import java.util.EventObject;

/**
 * A mock implementation of <code>EventObject</code> for testing.
 */
public class MockEvent extends EventObject {
	
	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";
	
	private static final long serialVersionUID = 3132047744021206614L;

    private int id;

    /**
     * Create a <code>MockEvent</code> with the specified source and identifier.
     * 
     * @param source the event source
     * @param id the identifier
     */
    public MockEvent(Object source, int id) {
        super(source);
        // The id lets tests check event order and which events survived overwrite.
        this.id = id;
    }
    
    /**
     * Get the identifier.
     *
     * @return the identifier
     */
    public int getId() {
        return id;
    }
    
    @Override
    public String toString() {
        
        return new StringBuilder()
            .append(this.getClass().getName())
            .append("[id=") //$NON-NLS-1$
            .append(id)
            .append("]") //$NON-NLS-1$
            .toString();
    }
}
