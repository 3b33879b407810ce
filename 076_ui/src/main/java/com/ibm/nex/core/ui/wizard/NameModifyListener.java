/*
 * Declares a check that a name proposed in a wizard is unique.
 */
package com.ibm.nex.core.ui.wizard;

public interface NameModifyListener {

	boolean isNameUnique(String name);
}
