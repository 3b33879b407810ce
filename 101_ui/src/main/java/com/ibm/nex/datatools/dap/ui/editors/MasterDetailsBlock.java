package com.ibm.nex.datatools.dap.ui.editors;

import java.util.List;

import org.eclipse.ui.forms.IFormPart;

/**
 * A master/details block of the access plan editors that hands its form parts
 * to the managed form of the editor and tells whether any of them is dirty.
 */
public abstract class MasterDetailsBlock extends org.eclipse.ui.forms.MasterDetailsBlock {

	/**
	 * Returns the form parts of this block.
	 */
	public abstract List<IFormPart> getParts();

	/**
	 * Returns true when one of the parts of this block is dirty.
	 */
	public boolean isDirty() {
		for (IFormPart part : getParts()) {
			// Null parts are skipped, and the first dirty part ends the check. An empty list of
			// parts is not dirty.
			if (part != null && part.isDirty()) {
				return true;
			}
		}
		return false;
	}
}
