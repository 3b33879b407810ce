package com.ibm.nex.core.models.sql.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The JDBC table types the catalog queries ask for; the literal is the type name the driver
 * uses.
 */
public enum DatabaseTableTypesEnum implements Enumerator {

	TABLE(0, "TABLE", "TABLE"), //-NLS-1$ //-NLS-2$
	VIEW(1, "VIEW", "VIEW"), //-NLS-1$ //-NLS-2$
	SYNONYM(2, "SYNONYM", "SYNONYM"), //-NLS-1$ //-NLS-2$
	ALIAS(3, "ALIAS", "ALIAS"); //-NLS-1$ //-NLS-2$

	/**
	 * Kept in declaration order, so the index of each type equals its value.
	 */
	public static final List<DatabaseTableTypesEnum> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	private final int value;

	private final String name;

	private final String literal;

	private DatabaseTableTypesEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The type with the literal, or null.
	 */
	public static DatabaseTableTypesEnum get(String literal) {
		// Case-sensitive: a lower-case literal or null gives null.
		for (DatabaseTableTypesEnum type : values()) {
			if (type.literal.equals(literal)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Matches the name field, which here equals the literal of each type.
	 */
	public static DatabaseTableTypesEnum getByName(String name) {
		for (DatabaseTableTypesEnum type : values()) {
			if (type.name.equals(name)) {
				return type;
			}
		}
		return null;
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

	@Override
	public String toString() {
		return literal;
	}
}
