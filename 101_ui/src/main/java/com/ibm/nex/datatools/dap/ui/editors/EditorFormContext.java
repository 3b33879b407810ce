/*
 * Contract for an editor page context: it gives access to the editor part, builds sections into a
 * body composite, lists those sections and handles editor save.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.EditorPart;

public interface EditorFormContext {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	public EditorPart getEditor();

	public void addSections(Composite body);

	public List<Section> getSections();

	public boolean onEditorSave();
}
