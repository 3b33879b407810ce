package com.ibm.nex.datatools.dap.ui.editors;

import java.util.List;

import org.eclipse.ui.forms.IFormPart;

/**
 * Provides access to the contents of a collection of sections
 */
public interface SectionContextProvider {
	/**
	 * Interface fields are implicitly public static final.
	 */
	public String COPYRIGHT = "\ufffd Copyright Acme Software 2010";
	
	public List<IFormPart> getParts();

}
