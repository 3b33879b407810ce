package com.ibm.nex.datatools.dap.ui.editors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class acts as a base class for all sections on all forms and holds
 * the logic that should be present in all sections
 * 
 */
public abstract class AbstractBaseSection extends SectionPart
		implements SectionContextProvider {

	private EditorFormContext editorContext;

	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Constructor
	 * 
	 * @param editorContext
	 * @param parent
	 * @param managedForm
	 * @param style
	 */
	public AbstractBaseSection(EditorFormContext editorContext,
			Composite parent, IManagedForm managedForm, int style) {
		// The toolkit is taken from the managed form, so the section is styled the same way as the
		// rest of the form.
		super(parent, managedForm.getToolkit(), style);
		this.editorContext = editorContext;
		// initialize runs before the title and description are set, and getTitle and
		// getDescription are called from inside this constructor, so subclass overrides run before
		// subclass fields are assigned.
		initialize(managedForm);
		getSection().setText(getTitle());
		getSection().setDescription(getDescription());
	}

	
	/**
	 * Constructor for descending classes. Does not set the editor context.
	 * 
	 * @param parent
	 * @param toolkit
	 * @param style
	 */
	public AbstractBaseSection(Composite parent, FormToolkit toolkit,
			int style) {
		// Leaves editorContext null until setEditorContext is called, and does not apply the title
		// or description.
		super(parent, toolkit, style);
	}

	/**
	 * Constructor for descending classes. Does not set the editor context.
	 * 
	 * @param section
	 */
	public AbstractBaseSection(Section section) {
		super(section);
	}

	/**
	 * This creates all the controls that belong to the section
	 * 
	 */
	protected abstract void createSectionControl();

	/**
	 * This gets the title that is applied to the section
	 * 
	 * @return the section title
	 */
	protected abstract String getTitle();

	/**
	 * This gets the description that is applied to the section
	 * 
	 * @return the section description
	 */
	protected abstract String getDescription();

	/**
	 * This implement init. Any child can call init again when it wants
	 * 
	 */
	public void init() {
		// Needs to be left blank
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.AbstractFormPart#isStale()
	 */
	/**
	 * Always reports the section as stale
	 * 
	 */
	public boolean isStale() {
		// Returning true means the managed form treats this part as needing a refresh every time
		// it checks, not just when content changes.
		return true;
	}

	public EditorFormContext getEditorContext() {
		return editorContext;
	}

	public void setEditorContext(EditorFormContext editorContext) {
		this.editorContext = editorContext;
	}

	/**
	 * Gets the section part by returning a list with "this" as the first
	 * element
	 * 
	 * @return a list containing this section part
	 */
	public List<IFormPart> getParts() {
		// A new list is built on each call, so callers can change it without affecting this
		// section.
		List<IFormPart> parts = new ArrayList<IFormPart>();
		parts.add(this);
		return parts;
	}

	/**
	 * This takes the dirty flag and marks it as such on the ManagedForm and the
	 * section or it commits the section. If the false is passed in, the form
	 * should commit.
	 * 
	 * @param isDirty
	 */
	public void setDirty(boolean isDirty) {
		if (isDirty) {
			markDirty();
		} else {
			// Passing false for the save case marks the section clean without treating it as a
			// save.
			commit(false);
		}
		// Notified on both branches so that the form recomputes its dirty state after either
		// change.
		this.getManagedForm().dirtyStateChanged();
	}

}
