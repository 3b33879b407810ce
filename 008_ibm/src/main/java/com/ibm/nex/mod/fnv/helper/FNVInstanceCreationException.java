package com.ibm.nex.mod.fnv.helper;

/**
 * PropertyHelperException thrown when we cannot create an instance.
 * 
 *
 */
public class FNVInstanceCreationException extends PropertyHelperException {

	private static final long serialVersionUID = 7091220106022959036L;
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	protected Class<?> clazz;

	/**
	 * Constructor
	 * @param clazz 
	 * @param t
	 */
	public FNVInstanceCreationException(Class<?> clazz, Throwable t) {
		// The class is stored as given and may be null, so callers of getClazz must allow for
		// that.
		super(t);
		this.clazz = clazz;
	}

	/**
	 * Get the class we attempted to instantiate, if available
	 * @return
	 */
	public Class<?> getClazz() {
		return clazz;
	}
	
	
	
}
