/*
 * Stand-in for the installer runtime's access to installer variables (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public interface VariableAccess {

	Object getVariable(String name);

	void setVariable(String name, Object value);

	/** Replaces each $NAME$ in the text by the value of the variable NAME. */
	String substitute(String text);
}
