package com.ibm.nex.ois.locator;

import java.io.File;

/**
 * Implemented to guess the location for a native component.
 * <p>
 * Any number of location guessers are configurable in a platform extension to
 * the NativeComponent extension point provided by the OIS Locator. Each native
 * component can contribute any number of location guessers.
 * <p>
 * Locations are tried in the following order:
 * <ol>
 * <li>The Java system property named by the property attribute of a native
 * component identifies the complete path to a directory containing the
 * binary, or the complete path to the binary itself</li>
 * <li>The binary can be located in one of the well known locations contributed
 * as part of the platform extension</li>
 * <li>The binary can be located according to the guess implemented by a location
 * guesser specified as a part of the platform extension</li>
 * <li>Unable to locate the binary</li>
 * </ol>
 * <p>
 * A registered location guesser should return <code>null</code> if it is unable
 * to produce a location. Otherwise the returned file is used as the location of
 * the native component.
 */
public interface LocationGuesser {

	/**
	 * Guess the location for the native binary identified by its fully
	 * qualified name and file name on the host operating system.
	 * 
	 * @param name
	 *            the fully qualified name for the binary
	 * @param fileName
	 *            the file name of the binary on the host operating system
	 * @return the guessed location for the binary file if a guess can be made,
	 *         <code>null</code> otherwise
	 */
	public File guessLocation(String name, String fileName);

}
