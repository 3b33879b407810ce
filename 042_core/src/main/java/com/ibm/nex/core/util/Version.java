/*
 * Holds an immutable major.minor.patch version built either from three numbers or from text that
 * parse splits into three numbers. Both constructors apply the same isValid rule, so every
 * instance has major at least 1 and minor and patch not negative. Versions order by major, then
 * minor, then patch.
 */
package com.ibm.nex.core.util;

/**
 * A version <tt>major.minor.patch</tt>: major at least 1, minor and patch not negative.
 */
public class Version implements Comparable<Version> {

	private final int major;

	private final int minor;

	private final int patch;

	/**
	 * Rejects any triple that isValid refuses, so 0.1.0 or 1.-1.0 throw before a field is set.
	 */
	public Version(int major, int minor, int patch) {
		if (!isValid(major, minor, patch)) {
			throw new IllegalArgumentException("Invalid version " + major + "." + minor + "." + patch); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		this.major = major;
		this.minor = minor;
		this.patch = patch;
	}

	/**
	 * @throws IllegalArgumentException if the text is not a valid <tt>major.minor.patch</tt>
	 */
	public Version(String version) {
		// parse returns null for every rejected text, so this one check covers null, a wrong
		// number of parts, non-numeric parts and out-of-range numbers.
		int[] parts = parse(version);
		if (parts == null) {
			throw new IllegalArgumentException("Invalid version '" + version + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		this.major = parts[0];
		this.minor = parts[1];
		this.patch = parts[2];
	}

	public static boolean isValid(int major, int minor, int patch) {
		return major >= 1 && minor >= 0 && patch >= 0;
	}

	public static boolean isValid(String version) {
		return parse(version) != null;
	}

	private static int[] parse(String version) {
		if (version == null) {
			return null;
		}
		// The limit -1 keeps trailing empty strings, so "1.2." splits into three texts whose last
		// one is empty and then fails parseInt. Only the whole text is trimmed: " 1.2.3 " is valid
		// but "1. 2.3" is not.
		String[] texts = version.trim().split("\\.", -1); //$NON-NLS-1$
		if (texts.length != 3) {
			return null;
		}
		int[] parts = new int[3];
		try {
			for (int i = 0; i < 3; i++) {
				parts[i] = Integer.parseInt(texts[i]);
			}
		} catch (NumberFormatException e) {
			return null;
		}
		// Text that parses but breaks the ranges, such as 0.0.1, is rejected here.
		return isValid(parts[0], parts[1], parts[2]) ? parts : null;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public int getPatch() {
		return patch;
	}

	/**
	 * At Integer.MAX_VALUE the increment overflows to a negative number, and the constructor
	 * throws.
	 */
	public Version getNextMajor() {
		return new Version(major + 1, 0, 0);
	}

	public Version getNextMinor() {
		return new Version(major, minor + 1, 0);
	}

	public Version getNextPatch() {
		return new Version(major, minor, patch + 1);
	}

	public int compareTo(Version other) {
		int result = Integer.compare(major, other.major);
		if (result == 0) {
			result = Integer.compare(minor, other.minor);
		}
		if (result == 0) {
			result = Integer.compare(patch, other.patch);
		}
		// other must not be null, and the result is always -1, 0 or 1.
		return Integer.signum(result);
	}

	/**
	 * Equal to a version or a version text with the same parts.
	 */
	@Override
	public boolean equals(Object object) {
		// A text is parsed first, so an invalid text gives false instead of an exception. A valid
		// text compares by its parts, so 1.2.3 equals "01.2.3".
		if (object instanceof String) {
			if (!isValid((String) object)) {
				return false;
			}
			object = new Version((String) object);
		}
		if (!(object instanceof Version)) {
			return false;
		}
		return compareTo((Version) object) == 0;
	}

	@Override
	public int hashCode() {
		// Combines the same three parts that equals compares: 1.2.3 gives (1*31+2)*31+3 = 1026.
		return (major * 31 + minor) * 31 + patch;
	}

	@Override
	public String toString() {
		return major + "." + minor + "." + patch; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
