/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair
 * (a label with the value it stands for), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.util;

public class LabelValuePair {

	public String fLabel;

	public Object fValue;

	public LabelValuePair(String label, Object value) {
		fLabel = label;
		fValue = value;
	}

	@Override
	public String toString() {
		return fLabel;
	}
}
