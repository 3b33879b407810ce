package com.ibm.nex.core.models;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The component a service execution originated from. The literal equals the name, so the origin
 * strings the launchers pass along resolve with valueOf and compare with getLiteral.
 */
public enum ExecutionComponent implements Enumerator {

	/**
	 * Name and literal must equal the constant's Java name, since origin strings resolve through
	 * valueOf and compare with getLiteral. Values run 0 to 4, as ordinal() does.
	 */
	EMBEDDED_MANAGER(0, "EMBEDDED_MANAGER", "EMBEDDED_MANAGER"), //-NLS-1$ //-NLS-2$
	STAND_ALONE_MANAGER(1, "STAND_ALONE_MANAGER", "STAND_ALONE_MANAGER"), //-NLS-1$ //-NLS-2$
	DISTRIBUTED_GUI(2, "DISTRIBUTED_GUI", "DISTRIBUTED_GUI"), //-NLS-1$ //-NLS-2$
	WEB_SERVICES_BRIDGE(3, "WEB_SERVICES_BRIDGE", "WEB_SERVICES_BRIDGE"), //-NLS-1$ //-NLS-2$
	COMMAND_LINE(4, "COMMAND_LINE", "COMMAND_LINE"); //-NLS-1$ //-NLS-2$

	/**
	 * A read-only list in declaration order, built once; values() makes a new array on each call.
	 */
	public static final List<ExecutionComponent> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	private final int value;

	private final String name;

	private final String literal;

	private ExecutionComponent(int value, String name, String literal) {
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

	@Override
	public String toString() {
		return literal;
	}
}
