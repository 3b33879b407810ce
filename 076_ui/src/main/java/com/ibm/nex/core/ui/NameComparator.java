package com.ibm.nex.core.ui;

import com.ibm.nex.core.ui.tree.TableNode;

import java.util.Comparator;

/**
 * Orders table nodes by name, ignoring case; a node without a name comes first.
 */
public class NameComparator implements Comparator<TableNode<?>> {

	public int compare(TableNode<?> first, TableNode<?> second) {
		String firstName = first.getName();
		String secondName = second.getName();
		if (firstName == null) {
			// Two unnamed nodes compare equal. Because case is ignored, "abc" and "ABC" also
			// compare equal.
			return secondName == null ? 0 : -1;
		}
		if (secondName == null) {
			return 1;
		}
		return firstName.compareToIgnoreCase(secondName);
	}
}
