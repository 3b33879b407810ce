package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This is the base class for all sections that generates the root nodes for the
 * client.
 * 
 */
public abstract class AbstractEditorSectionPanel {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	protected Section section;
	protected Composite client;
	protected FormToolkit toolkit;
	protected IManagedForm managedForm;
	protected Cursor cursor;

	public AbstractEditorSectionPanel() {

	}

	/**
	 * Constructor. This requires the section to be created before the
	 * client can be generated.
	 * 
	 * @param managedForm
	 * @param section
	 */
	public AbstractEditorSectionPanel(IManagedForm managedForm, Section section) {
		this.managedForm = managedForm;
		// The managed form must not be null here, because the toolkit is read from it straight
		// away.
		this.toolkit = this.managedForm.getToolkit();
		this.section = section;
		// Display.getCurrent is only non-null on the UI thread, so this constructor has to run
		// there. The hand cursor is created here and is never disposed by this class.
		this.cursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		// initGUI is called from the constructor, so an override runs before any subclass fields
		// are initialised.
		initGUI();
	}

	/**
	 * This lays out the section and creates its client composite
	 * 
	 */
	protected void initGUI() {

		try {

			GridData sectionGridData = new GridData(GridData.FILL,
					GridData.FILL, true, true);
			section.setLayoutData(sectionGridData);

			// The client composite must have the section as its parent before section.setClient is
			// called.
			client = toolkit.createComposite(section, SWT.WRAP);
			GridLayout layout = new GridLayout(1, false);
			client.setLayout(layout);

			GridData clientGridData = new GridData(GridData.FILL,
					GridData.FILL, true, true);

			client.setLayoutData(clientGridData);
			section.setClient(client);

		} catch (Exception e) {
			// Layout failures are only logged. The client may then stay null, and callers of
			// getClient have to handle that.
			DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", e.getMessage(),
					e);
		}

	}

	public Section getSection() {
		return section;
	}

	public Composite getClient() {
		return client;
	}

	public FormToolkit getToolkit() {
		return toolkit;
	}

	public IManagedForm getManagedForm() {
		return managedForm;
	}

	public Cursor getCursor() {
		return cursor;
	}

}
