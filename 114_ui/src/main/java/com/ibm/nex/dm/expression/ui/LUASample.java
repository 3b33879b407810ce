package com.ibm.nex.dm.expression.ui;

/**
 * The script a new column map procedure starts with.
 */
public class LUASample {

	/**
	 * The sample defines cm_transform with an empty body, so it changes no row until edited.
	 */
	private static final String LUA_SAMPLE_TEMPLATE = "-- Column map procedure\n" //$NON-NLS-1$
			+ "-- cm_transform is called once for each row.\n" //$NON-NLS-1$
			+ "function cm_transform()\n" //$NON-NLS-1$
			+ "end\n"; //$NON-NLS-1$

	private LUASample() {
	}

	public static String getLUASampleTemplate() {
		return LUA_SAMPLE_TEMPLATE;
	}
}
