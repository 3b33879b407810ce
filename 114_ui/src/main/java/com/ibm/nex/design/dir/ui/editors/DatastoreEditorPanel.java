/*
 * Two-column SWT composite holding labelled name and description fields above a multi-line
 * policy-binding text, with every control taking the parent's background colour. The owning form
 * page fills and reads the three text widgets through the getters.
 */
package com.ibm.nex.design.dir.ui.editors;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class DatastoreEditorPanel extends Composite {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private Label nameLabel;
	private Text nameText;
	private Label descriptionLabel;
	private Text descriptionText;
	private Text policyBindingText;

	public DatastoreEditorPanel(Composite parent, int style) {
		super(parent, style);
		// Copying the parent's background before initGUI lets each child created there pick it up
		// through getBackground.
		this.setBackground(parent.getBackground());
		initGUI();
	}

	public Text getNameText() {
		return nameText;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}
	
	private void initGUI() {
		try {
			// Two columns of unequal width: labels on the left sized to their text, fields on the
			// right.
			GridLayout thisLayout = new GridLayout(2, false);
			setLayout(thisLayout);
			{
				nameLabel = new Label(this, SWT.NONE);
				GridData nameLabelLData = new GridData();
				// Labels align right so they sit directly beside their fields.
				nameLabelLData.horizontalAlignment = GridData.END;
				nameLabel.setLayoutData(nameLabelLData);
				nameLabel.setText("Name:");
				nameLabel.setBackground(getBackground());
			}
			{
				nameText = new Text(this, SWT.BORDER);
				GridData nameTextLData = new GridData();
				nameTextLData.horizontalAlignment = GridData.FILL;
				// Fields take all spare width in the second column as the editor is resized.
				nameTextLData.grabExcessHorizontalSpace = true;
				nameText.setLayoutData(nameTextLData);
				nameText.setBackground(getBackground());
			}
			{
				descriptionLabel = new Label(this, SWT.NONE);
				GridData descriptionLabelLData = new GridData();
				descriptionLabelLData.horizontalAlignment = GridData.END;
				descriptionLabel.setLayoutData(descriptionLabelLData);
				descriptionLabel.setText("Description:");
				descriptionLabel.setBackground(getBackground());
			}
			{
				descriptionText = new Text(this, SWT.BORDER);
				GridData descriptionTextLData = new GridData();
				descriptionTextLData.horizontalAlignment = GridData.FILL;
				descriptionTextLData.grabExcessHorizontalSpace = true;
				descriptionText.setLayoutData(descriptionTextLData);
				descriptionText.setBackground(getBackground());
			}
			{
				// Multi-line and bordered; it spans both columns and grows in both directions,
				// taking the space below the two labelled rows.
				policyBindingText = new Text(this, SWT.MULTI | SWT.BORDER);
				GridData policyBindingLData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
				policyBindingText.setLayoutData(policyBindingLData);
				policyBindingText.setBackground(getBackground());
			}
			layout();
			
		} catch (Exception e) {
			// Construction errors are printed and not rethrown, so the constructor completes even
			// if some widgets were not created.
			e.printStackTrace();
		}
	}

	public Text getPolicyBindingText() {
		return policyBindingText;
	}


}
