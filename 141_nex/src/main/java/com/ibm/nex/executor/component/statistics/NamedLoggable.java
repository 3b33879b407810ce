package com.ibm.nex.executor.component.statistics;

import com.ibm.nex.core.util.logging.AbstractLoggable;

/**
 * The <code>NamedLoggable</code> class serves a base class for other classes
 * that are named and loggable.
 * 
 */
public abstract class NamedLoggable extends AbstractLoggable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private String[] names;

	/**
	 * Creates an instance of <code>NamedLoggable</code>.
	 * 
	 * @param names
	 *            list of names associated with this instance (must not be
	 *            <code>null</code> or empty, must not contain
	 *            <code>null</code> elements)
	 * @throws IllegalArgumentException
	 *             if names list is <code>null</code>, empty or contains
	 *             <code>null</code> elements
	 */
	public NamedLoggable(String... names) {

		super();

		if (names == null) {

			throw new IllegalArgumentException(
					"The argument 'names' is null"); //$NON-NLS-1$

		}

		if (names.length == 0) {

			throw new IllegalArgumentException(
					"The argument 'names' is empty"); //$NON-NLS-1$

		}

		// Every name is checked, so getName never returns null. An empty array is rejected, which
		// keeps getName(0) valid.
		for (String name : names) {

			if (name == null) {

				throw new IllegalArgumentException(
						"The argument 'names' contains null element"); //$NON-NLS-1$

			}

		}

		// The array is stored as given, and getNames returns this same array reference.
		this.names = names;

	}

	/**
	 * Returns the list of names associated with this instance.
	 * 
	 * @return list of names associated with this instance
	 */
	public String[] getNames() {

		return this.names;

	}

	/**
	 * Returns the name at the given index.
	 * 
	 * @param index
	 *            index
	 * @return name at the given index
	 */
	public String getName(int index) {

		// An index outside 0 to length minus one throws ArrayIndexOutOfBoundsException. An entity
		// built with a source and a target holds both names in that order.
		return this.names[index];

	}

	/**
	 * Returns the first name.
	 * 
	 * @return first name
	 */
	public String getName() {

		return getName(0);

	}

}
