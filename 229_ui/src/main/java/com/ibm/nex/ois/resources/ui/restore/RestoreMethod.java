/*
 * Two choices of how archived rows are written back to the database.
 */
package com.ibm.nex.ois.resources.ui.restore;

public enum RestoreMethod {

	INSERT, LOAD;
	
}
