/*
 * Shows a privacy policy's description as read-only, wrapped, scrollable multi-line text. There is
 * no table here, so refreshTableViewer does nothing and the text is loaded in postRefresh from the
 * "description" property of the policy's property source. postRefresh writes into the Text widget
 * created by doCreateControls, so controls must be created before any refresh.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * A properties section that is associated with a 
 * PrivacyPolicy node. It shows the description of the policy.
 * 
 *
 */
public class PrivacyPolicyDescriptionPropertySection extends AbstractDesignDirecotryPropertySection {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";
	/**
	 * Property id passed to getPropertyValue to fetch the description.
	 */
	public static final String DESCRIPTION = "description";

	/**
	 * Holds the last description read in postRefresh.
	 */
	protected String input ;
	private Text description;

	
	/**
	 *  The constructor
	 */
	public PrivacyPolicyDescriptionPropertySection() {

	}


	/**
	 * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	protected void doCreateControls(Composite parent) {
		
		parent.setLayout(new GridLayout());
		
		description = new Text(parent, SWT.BORDER | SWT.MULTI |SWT.WRAP |SWT.V_SCROLL);
		// Fills and grabs space in both directions, spanning 4 columns and 4 rows.
		GridData descriptionLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 4);
		// Preferred size of 500 by 150 pixels; the fill settings can still enlarge it.
		descriptionLayoutData.heightHint = 150;
		descriptionLayoutData.widthHint = 500;
		description.setLayoutData(descriptionLayoutData);
		// The user can select and scroll the text but not change it.
		description.setEditable(false);
	}



	/**
	 * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#refreshTableViewer(org.eclipse.jface.viewers.TableViewer)
	 */
	protected void refreshTableViewer(TableViewer tableViewer) {
		//Do nothing
	}



	/**
	 * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#postRefresh()
	 */
	protected void postRefresh() {
		IPropertySource propertySource  = this.getPropertySource();
		PrivacyPolicyPropertySource nodeSource = (PrivacyPolicyPropertySource)propertySource;
		// With no property source, the widget keeps whatever text it showed before.
		if (nodeSource != null) {
			// The cast requires the description value to be a String or null.
			input = (String)nodeSource.getPropertyValue(DESCRIPTION);
			
			description.setText(input);
			
		}
	}

}
