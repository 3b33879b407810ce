package com.ibm.nex.odpp;

public class ProviderDescriptor<P extends Provider> {
	
	public static final String COPYRIGHT = 
			"\ufffd Copyright IBM Corp. 2012";

	private String id;
	private Class<P> type;
	
	/**
	 * Constructor
	 * 
	 * @param id
	 * @param type
	 * @throws IllegalArgumentException If 'id' or 'type' is null or 'type' does not extend 'Provider'
	 */
	public ProviderDescriptor(final String id, final Class<P> type) {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}
		// Generics are erased at run time, so a raw Class could bypass the bound; this check
		// enforces it when the object is created.
		if (!Provider.class.isAssignableFrom(type)) {
			throw new IllegalArgumentException("The argument 'type' is not a 'Provider' extension");
		}
		this.id = id;
		this.type = type;
	}
	
	public String getId() {
		return id;
	}
	
	public Class<P> getType() {
		return type;
	}
}
