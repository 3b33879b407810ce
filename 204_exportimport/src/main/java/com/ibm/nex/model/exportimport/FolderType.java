package com.ibm.nex.model.exportimport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Folder Type</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.exportimport.ExportimportPackage#getFolderType()
 * @model
 */
public enum FolderType implements Enumerator {
	/**
	 * ARTIFACT is the folderType default set in the package metadata by its literal "ARTIFACT", so
	 * renaming that literal changes the default.
	 */
	ARTIFACT(0, "ARTIFACT", "ARTIFACT"),
	PRIVACY(1, "PRIVACY", "PRIVACY");

	/**
	 * The '<em><b>ARTIFACT</b></em>' literal value.
	 * @see #ARTIFACT
	 */
	public static final int ARTIFACT_VALUE = 0;

	/**
	 * The '<em><b>PRIVACY</b></em>' literal value.
	 * @see #PRIVACY
	 */
	public static final int PRIVACY_VALUE = 1;

	/**
	 * Order matches values 0 and 1. get(String), getByName and VALUES all depend on this array
	 * listing every literal.
	 */
	private static final FolderType[] VALUES_ARRAY = new FolderType[] {
		ARTIFACT,
		PRIVACY
	};

	/**
	 * A public read-only list of all the '<em><b>Folder Type</b></em>' enumerators.
	 */
	public static final List<FolderType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static FolderType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FolderType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static FolderType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FolderType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static FolderType get(int value) {
		// Only 0 and 1 resolve; any other int, e.g. 2, returns null.
		switch (value) {
			case ARTIFACT_VALUE: return ARTIFACT;
			case PRIVACY_VALUE: return PRIVACY;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private FolderType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
