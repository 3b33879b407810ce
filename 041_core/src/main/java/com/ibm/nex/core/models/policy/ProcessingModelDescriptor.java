package com.ibm.nex.core.models.policy;

/**
 * A descriptor for a processing model.
 * 
 */
public class ProcessingModelDescriptor extends AbstractNonOISDescriptor {

	/**
	 * Value carries a U+FFFD replacement character where a symbol was lost in encoding.
	 */
	public static final String COPYRIGHT = "" +
			"\ufffd Copyright IBM Corp. 2010";

	/**
	 * This is the simple constructor.
	 * 
	 * @param id
	 * @param label
	 * @param description
	 */
	public ProcessingModelDescriptor( String id, String label, String description )
	{
		// Adds no state; all values come from the base descriptor.
		super( id, label, description );
	}

}
