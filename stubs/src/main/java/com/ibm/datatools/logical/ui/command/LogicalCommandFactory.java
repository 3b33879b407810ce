/*
 * Stand-in for com.ibm.datatools.logical.ui.command.LogicalCommandFactory
 * (the factory of logical model commands and names), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.logical.ui.command;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LogicalCommandFactory {

	public static final LogicalCommandFactory INSTANCE = new LogicalCommandFactory();

	private LogicalCommandFactory() {
	}

	private static Set<String> namesOf(List objects) {
		Set<String> names = new HashSet<String>();
		for (Object object : objects) {
			if (object instanceof SQLObject) {
				names.add(((SQLObject) object).getName());
			}
		}
		return names;
	}

	/**
	 * Returns the base name followed by the first number from 1 that no object of the list is
	 * named with, such as "Constraint2".
	 */
	public String createUniqueName(List objects, String baseName) {
		Set<String> names = namesOf(objects);
		int i = 1;
		while (names.contains(baseName + i)) {
			i++;
		}
		return baseName + i;
	}

	/**
	 * Returns the name itself when no object of the list has it, else the name followed by the
	 * first number from 1 that none has.
	 */
	public String createUniqueConstraintName(List objects, String name) {
		Set<String> names = namesOf(objects);
		if (!names.contains(name)) {
			return name;
		}
		int i = 1;
		while (names.contains(name + i)) {
			i++;
		}
		return name + i;
	}
}
