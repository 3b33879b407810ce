package com.ibm.nex.mod.metadata;

import com.ibm.nex.odpp.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents record metadata.
 */
public class Record {
	
	/** The COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/** The fields. */
	private List<Field> fields = new ArrayList<Field>();
	
	/**
	 * Gets the fields.
	 * 
	 * @return the fields
	 */
	public List<Field> getFields() {
		// Returns the live list, so callers add or remove fields directly on it.
		return fields;
	}

}
