package com.ibm.nex.ois.locator;

/**
 * The source of the a location retrieved from the location manager.
 * <p>
 * When the source is <code>DEFINED</code>, this means that the native
 * component was located using a reference which was specified on the Java
 * system properties which represents the path to the native component's
 * file on the file system. The reference is specified by the string in the
 * property attribute of a native component's definition. Its value can be set
 * as desired.
 * <p>
 * When the source is <code>WELL_KNOWN</code>, this means that the native
 * component was located using one of the well known locations which are
 * specified as a part of a native component's definition.
 * <p>
 * When the location is <code>GUESSED</code>, this means that the native
 * component was located using the location guessers specified as a part of a
 * native component's definition.
 */
public enum Source {

	/**
	 * Indicates the location was found in a well known location associated with
	 * the dependent native component.
	 */
	WELL_KNOWN,

	/**
	 * Indicates the location was found using a property which had been
	 * specified.
	 */
	DEFINED,

	/**
	 * Indicates the location was guessed using one of the location guessers
	 * configured for the native component.
	 */
	GUESSED,

	/**
	 * Indicates the location was specified using a direct call to the OIS
	 * Native Component Locator.
	 */
	SPECIFIED

}
