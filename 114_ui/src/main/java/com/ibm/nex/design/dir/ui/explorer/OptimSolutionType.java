package com.ibm.nex.design.dir.ui.explorer;

/**
 * The solutions by which the design directory explorer can be filtered. The name is
 * what is kept in the preference store.
 */
public enum OptimSolutionType {

	/**
	 * The names below are what the preference store keeps, so changing one makes a stored value
	 * stop resolving.
	 */
	ALL("All"), //$NON-NLS-1$

	TEST_DATA_MANAGEMENT("TestDataManagement"), //$NON-NLS-1$

	DATA_GROWTH("DataGrowth"); //$NON-NLS-1$

	private final String name;

	private OptimSolutionType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the solution with the given name, or <code>null</code> if there is none.
	 */
	public static OptimSolutionType getByName(String name) {
		// The match is exact and case-sensitive. A null name matches nothing, so it also returns
		// null.
		for (OptimSolutionType type : values()) {
			if (type.name.equals(name)) {
				return type;
			}
		}
		return null;
	}
}
