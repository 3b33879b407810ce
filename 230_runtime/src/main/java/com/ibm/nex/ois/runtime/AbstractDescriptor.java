package com.ibm.nex.ois.runtime;

/**
 * A superclass for all descriptor model classes that have a unique identifier,
 * a label, a description, and a URI. The unique ID of a descriptor also serves
 * as part of the label of the IConfigElement that defines the runtime model.
 * For example, the unique of the visa classification is <kbd>Visa</kbd>:
 * 
 * <pre>
 *    &lt;classification id=&quot;com.ibm.nex.ois.runtime.classification.<kbd>Visa</kbd>&quot;
 *       label=&quot;Visa&quot;
 *       description=&quot;Defines the Visa classification.&quot; /&gt;
 * </pre>
 * <p>
 * The unique URI of a descriptor is built using the id and the descriptor's
 * type.
 * </p>
 * 
 */
public abstract class AbstractDescriptor {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	protected String id;

	protected String label;

	protected String description;

	protected String uri;
	
	/**
	 * Create an abstract descriptor.
	 * @param id the descriptor's id
	 * @param label the descriptor's label
	 * @param description the descriptor's description
	 */
	public AbstractDescriptor(String id, String label, String description) {
		// The id must be non-null, non-blank after trimming, and contain at least one dot; label
		// must be non-null and non-blank after trimming. Description may be null.
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}
		id = id.trim();
		if (id.length() == 0) {
			throw new IllegalArgumentException("The argument 'id' is empty"); //$NON-NLS-1$
		}
		// A trailing dot such as "a." splits to one element, since split drops trailing empty
		// strings, and is rejected here.
		String[] elements = id.split("\\."); //$NON-NLS-1$
		if (elements.length < 2) {
			throw new IllegalArgumentException(
					"The argument 'id' is not a valid OIS runtime id"); //$NON-NLS-1$
		}
		if (label == null) {
			throw new IllegalArgumentException("The argument 'label' is null"); //$NON-NLS-1$
		}
		label = label.trim();
		if (label.length() == 0) {
			throw new IllegalArgumentException("The argument 'label' is empty"); //$NON-NLS-1$
		}
		this.id = id;
		this.label = label;
		this.description = description;
		// createURI is called from this constructor, so subclass overrides run before subclass
		// fields are assigned and may only use the id argument.
		this.uri = createURI(id);
	}

	/**
	 * This constructor leaves every field null, so equals and hashCode would throw a
	 * NullPointerException until id is set.
	 */
	protected AbstractDescriptor() {
		super();
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the uri
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * Test this descriptor for equality with another descriptor. Descriptors
	 * are equality tested using only the descriptor's id because the id uniquely
	 * identifies the descriptor.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof AbstractDescriptor)) {
			return false;
		}
		AbstractDescriptor descriptor = (AbstractDescriptor) object;
		// Instances of different subclasses with the same id compare equal.
		return id.equals(descriptor.id);
	}

	/**
	 * Create a hash code based on the descriptor's id.
	 */
	@Override
	public int hashCode() {
		return id.hashCode();
	}

	/**
	 * Create a URI based on the given parameters.
	 * 
	 * @param id
	 *            the id used to create the URI
	 * @return The created URI.
	 */
	protected abstract String createURI(String id);

}
