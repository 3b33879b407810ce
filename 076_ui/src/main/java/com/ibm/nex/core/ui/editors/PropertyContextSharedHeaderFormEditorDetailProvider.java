package com.ibm.nex.core.ui.editors;

import com.ibm.nex.core.properties.PropertyContext;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * <p>
 * This interface defines the responsibilities of a detail provider used by a
 * shared header form.
 * </p>
 * 
 *
 */
public interface PropertyContextSharedHeaderFormEditorDetailProvider {

	/**
	 * The copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * The formPageStatus name.
	 */
	public static final String FORM_PAGE_STATUS = "formPageStatus";

	/**
	 * Access definition id name.
	 */
	public static final String ACCESS_DEFINITION_ID = "accessDefinitionID";


	/**
	 * Gets the id.
	 * 
	 * @return
	 */
	public abstract String getId();

	/**
	 * Creates form pages.
	 * 
	 * @return
	 */
	public abstract List<AbstractPropertyContextFormPage> createFormPages();

	/**
	 * Gets the editor title.
	 * 
	 * @return
	 */
	public abstract String getEditorTitle();

	/**
	 * Gets the editor image.
	 * 
	 * @return
	 */
	public abstract Image getEditorImage();

	/**
	 * Creates the header contents.
	 * 
	 * @param toolkit
	 * @param form
	 */
	public abstract void createHeaderContents(FormToolkit toolkit,
			ScrolledForm form);

	/**
	 * Gets the editor input.
	 * 
	 * @return
	 */
	public abstract IEditorInput getEditorInput();

	/**
	 * Sets the editor input.
	 * 
	 * @param editorInput
	 */
	public abstract void setEditorInput(IEditorInput editorInput);

	/**
	 * Handles editor save operation.
	 * 
	 * @return
	 */
	public abstract boolean onEditorSave();

	/**
	 * Validates the form pages
	 * 
	 * @return
	 */
	public abstract boolean validatePages();


	/**
	 * Gets the form pages.
	 * 
	 * @return
	 */
	public abstract List<AbstractPropertyContextFormPage> getPages();

	/**
	 * Synchronizes the page.
	 * 
	 * @param montior
	 */
	public abstract List<IStatus> synchronizePage(IProgressMonitor montior);

	/**
	 * Gets the editor description.
	 * 
	 * @return
	 */
	public abstract String getEditorDescription();

	/**
	 * Sets the property context.
	 * 
	 * @param propertyContext
	 */
	public abstract void setPropertyContext(PropertyContext propertyContext);

}
