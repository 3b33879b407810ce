package com.ibm.nex.core.osgi;

/**
 * A property whose value is the registered OSGi service of a type, or the one a filter selects.
 */
public class Track extends AbstractProperty {

	private final String typeName;

	private final String filter;

	/**
	 * AbstractProperty handles the name. The type name is required, and the filter may be null, in
	 * which case the type alone selects the service.
	 */
	public Track(String name, String typeName, String filter) {
		super(name);
		if (typeName == null) {
			throw new IllegalArgumentException("The argument 'typeName' is null");
		}
		this.typeName = typeName;
		this.filter = filter;
	}

	public String getTypeName() {
		return typeName;
	}

	/**
	 * @return the OSGi filter, or <code>null</code>
	 */
	public String getFilter() {
		return filter;
	}
}
