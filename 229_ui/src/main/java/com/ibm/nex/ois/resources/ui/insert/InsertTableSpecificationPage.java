package com.ibm.nex.ois.resources.ui.insert;

import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.util.DAPUtility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Lists the tables of the selected data access plan with the insert mode columns of
 * InsertTableSpecificationPanel; the list is read again each time the page is shown, since the
 * plan may have changed on an earlier page.
 */
public class InsertTableSpecificationPage extends AbstractRequestWizardPage<InsertRequestWizardContext> {

	private InsertTableSpecificationPanel panel;

	public InsertTableSpecificationPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		// onVisible uses this panel, so createControl must run before the page is shown.
		panel = new InsertTableSpecificationPanel(parent, SWT.NONE);
		setControl(panel);
	}

	/**
	 * With no context or no plan the panel still gets a list, an empty one, never null.
	 */
	protected void onVisible() {
		List<String> tableNames = new ArrayList<String>();
		InsertRequestWizardContext context = getContext();
		if (context != null && context.getDataAccessPlan() != null) {
			tableNames = DAPUtility.getAllTableEntityNames(context.getDataAccessPlan(), context.getSelectedDAMPackage());
		}
		panel.setInput(tableNames);
	}
}
