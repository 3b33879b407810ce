package com.ibm.nex.core.ui.editors;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.EditorPart;

/**
 * The context containing the various values for an editor form context 
 *
 */
public interface EditorFormContext {
	
	  /**
	   * Contract between an editor form and the sections it puts on its body.
	   */
	  public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * 
	 * @return the editor part
	 */
	public EditorPart getEditor();

	/**
	 * Add the sections that will be on this context
	 * 
	 * @param body
	 */
	public void addSections(Composite body);

	/**
	 * 
	 * @return a list of sections
	 */
	public List<Section> getSections();

	/**
	 * When the editor is saved
	 */
	public boolean onEditorSave();


}
