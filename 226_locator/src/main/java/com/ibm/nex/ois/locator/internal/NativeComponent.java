/*
 * Holds one nativeComponent definition for a single OS, as built by LocationManager.load from
 * extension data; its lists feed the well-known and guesser steps of the location search.
 */
package com.ibm.nex.ois.locator.internal;

import com.ibm.nex.ois.locator.LocationGuesser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeComponent {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$

	private String name;

	private String os;

	private String fileName;

	private String property;

	private List<File> wellKnownLocations = new ArrayList<File>();

	private List<LocationGuesser> guessers = new ArrayList<LocationGuesser>();

	public NativeComponent(String name, String os, String fileName, String property, List<File> wellKnownLocations,
			List<LocationGuesser> guessers) {
		super();
		this.name = name;
		this.os = os;
		this.fileName = fileName;
		this.property = property;
		// The entries are copied into this object's own lists, so later changes to the caller's
		// lists do not affect it; a null list leaves the matching one empty.
		if (wellKnownLocations != null) {
			this.wellKnownLocations.addAll(wellKnownLocations);
		}
		if (guessers != null) {
			this.guessers.addAll(guessers);
		}
	}

	public String getName() {
		return name;
	}

	public String getOS() {
		return os;
	}

	public String getFileName() {
		return fileName;
	}

	public String getProperty() {
		return property;
	}

	/**
	 * Both list getters return read-only views, so callers cannot add locations or guessers after
	 * construction.
	 */
	public List<File> getWellKnownLocations() {
		return Collections.unmodifiableList(wellKnownLocations);
	}

	public List<LocationGuesser> getGuessers() {
		return Collections.unmodifiableList(guessers);
	}

}
