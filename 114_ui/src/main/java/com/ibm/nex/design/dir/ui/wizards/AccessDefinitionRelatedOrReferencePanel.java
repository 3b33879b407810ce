/*
 * Lays out the widgets behind the page in a three-column SWT grid: an alias caption and value row,
 * a start-table row with a text field and Browse button, and a group holding the Reference and
 * Related radio buttons. The constructor creates every widget once and the getters hand them to
 * the page, which attaches listeners and fills the values; main and showGUI open the panel alone
 * in a shell.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AccessDefinitionRelatedOrReferencePanel extends BasePanel {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	private Label aliasNameLabel;
	private Label startTableNameLabel;
	
	private Button relatedButton;
	private Button referenceButton;
	private Button browseButton;
	private Text startTableText;

	public AccessDefinitionRelatedOrReferencePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	public Label getAliasNameLabel() {
		return aliasNameLabel;
	}

	

	public Button getRelatedButton() {
		return relatedButton;
	}

	public Button getReferenceButton() {
		return referenceButton;
	}

	public Button getBrowseButton() {
		return browseButton;
	}

	public Text getStartTableText() {
		return startTableText;
	}

	private void initGUI() {
		// Three columns: caption, stretching field, button; the alias value spans two and the
		// radio group spans all three.
		setLayout(new GridLayout(3, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Label aliasLabel = new Label(this, SWT.NONE);
		aliasLabel.setText(Messages.RelatedReferenceSelectionPanel_aliasLabel);
		aliasLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		aliasNameLabel = new Label(this, SWT.NONE);
		// Left empty until the page writes the datastore alias on show.
		aliasNameLabel.setText("");
		aliasNameLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 2, 1));

		startTableNameLabel = new Label(this, SWT.NONE);
		startTableNameLabel.setText(Messages.AccessDefinitionRelatedOrReferencePage_StartTableName);
		startTableNameLabel
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		startTableText = new Text(this, SWT.BORDER);
		// Only the text grabs extra width, so Browse keeps its natural size at the right.
		startTableText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		browseButton = new Button(this, SWT.PUSH);
		browseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);
		browseButton.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false));

		Group relatedReferenceGroup = new Group(this, SWT.NONE);
		relatedReferenceGroup.setText(Messages.RelatedReferenceSelectionPanel_selectionMethodGroup);
		relatedReferenceGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 3, 1));
		// Two columns inside the group; Related spans both, so it cannot share Reference's row.
		relatedReferenceGroup.setLayout((new GridLayout(2, false)));

		// Radio buttons under one parent are mutually exclusive in SWT, so selecting one clears
		// the other.
		referenceButton = new Button(relatedReferenceGroup, SWT.RADIO);
		referenceButton.setText(Messages.AccessDefinitionRelatedOrReferencePage_ReferenceRadioButton);
		referenceButton.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
				false));
		relatedButton = new Button(relatedReferenceGroup, SWT.RADIO);
		relatedButton.setText(Messages.AccessDefinitionRelatedOrReferencePage_RelatedRadioButton);
		relatedButton.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
				false, 2, 1));
	}

	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Preview that blocks the caller in an SWT event loop until the shell is closed.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		new AccessDefinitionRelatedOrReferencePanel(
				shell, SWT.NONE);
		shell.setLayout(new GridLayout());
		shell.layout();
		shell.setSize(400, 500);
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

}
