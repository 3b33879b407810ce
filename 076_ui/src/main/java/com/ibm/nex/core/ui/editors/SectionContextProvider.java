package com.ibm.nex.core.ui.editors;

import java.util.List;

import org.eclipse.ui.forms.IFormPart;

/**
 * A part provider provides a list of form parts.
 * 
 *
 */
public interface SectionContextProvider {

	/**
	 * The copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Gets the parts.
	 * 
	 * @return
	 */
	List<IFormPart> getParts();
}
