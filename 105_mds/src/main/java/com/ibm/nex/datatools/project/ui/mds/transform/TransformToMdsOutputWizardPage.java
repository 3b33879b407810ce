/*
 * Wizard page that shows a block of text in a bordered, read-only, wrapping, vertically scrolling
 * box inside a titled group. Callers fill the box through setText once the control exists. Both
 * navigation methods return null, so the page links to no next or previous page of its own. Its
 * title and description come from the shared resource loader's transform error-message keys.
 */
package com.ibm.nex.datatools.project.ui.mds.transform;

import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.help.WorkbenchHelp;

public class TransformToMdsOutputWizardPage extends WizardPage {

	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	private Text outputText;
	private ISelection selection = null;

	/**
	 * @param pageName
	 */
	protected TransformToMdsOutputWizardPage(String pageName, ISelection selection) {
		super(pageName);
		this.setTitle(resourceLoader.queryString("TRANSFORM_ERROR_MESSAGE_PAGE_TITLE"));
		this
				.setDescription(resourceLoader
						.queryString("TRANSFORM_ERROR_MESSAGE_PAGE_TEXT"));
		this.selection = selection;
	}

	/**
	 * this method creates the control
	 * 
	 * @param parent the parent composite
	 * 
	 */
	public void createControl(Composite parent) {
		// Create the composite.

		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		// Setting the column count after setLayout still takes effect, because the layout already
		// attached is this same object.
		layout.numColumns = 1;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		WorkbenchHelp.setHelp(composite,
				"com.ibm.datatools.transform.ui.infopop.trans_output");

		// ----------------------------
		// Output Name
		// ----------------------------
		Group outputGroup = new Group(composite, SWT.NONE);
		outputGroup.setLayout(new GridLayout());
		outputGroup.setText(resourceLoader
				.queryString("NAME_OPTIONS_GROUP_TITLE"));
		GridData nameGridData = new GridData(GridData.FILL_BOTH);
		outputGroup.setLayoutData(nameGridData);

		// READ_ONLY stops the user from editing the text, while WRAP and V_SCROLL let long text
		// fit the width and scroll vertically.
		outputText = new Text(outputGroup, SWT.BORDER | SWT.READ_ONLY
				| SWT.WRAP | SWT.V_SCROLL);
		GridData outputTextGridData = new GridData(GridData.FILL_BOTH);
		outputText.setLayoutData(outputTextGridData);

		setControl(composite);
	}

	/**
	 * outputText is created only in createControl, so calling this earlier throws a
	 * NullPointerException.
	 */
	public void setText(String s) {
		outputText.setText(s);
	}

	/**
	 * Returning null in both directions keeps this page from linking to any other page.
	 */
	public IWizardPage getNextPage() {
		return null;
	}

	public IWizardPage getPreviousPage() {
		return null;
	}

}
