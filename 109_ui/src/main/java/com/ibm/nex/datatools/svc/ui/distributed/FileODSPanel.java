/*
 * Lays out the file data store settings in a two-column grid. The rows are an identifier field
 * limited to eight characters, a read-only data store name, and a file name field with a
 * description label below it. Getters expose the widgets so an owning page can fill and read them.
 */
package com.ibm.nex.datatools.svc.ui.distributed;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This panel contains widgets for the file data store configuration.
 */
public class FileODSPanel extends BasePanel {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	// widgets.
	private Label fileLabel;
	private Label odsName;
	private Text fileText;
	private Label fileNameDescription;
	private Label identifierLabel;
	private Text identifierText;

	/**
	 * Creates the panel and its widgets.
	 */
	public FileODSPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * initialize the widgets.
	 */
	private void initGUI() {
		GridLayout layout = new GridLayout();
		// Two columns pair each caption label with its widget on the same row.
		layout.numColumns = 2;
		this.setLayout(layout);
		
		// identifier.
		identifierLabel = new Label(this, SWT.NONE);
		identifierLabel.setText(Messages.FileODSPanel_identifierLabel);
		identifierLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL,
				false, false));

		identifierText = new Text(this, SWT.BORDER);
		// setTextLimit caps the identifier at 8 characters as it is typed.
		identifierText.setTextLimit(8);
		identifierText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false));
		
		
		Label odsNameLabel = new Label(this, SWT.NONE);
		odsNameLabel.setText(Messages.FileODSPanel_dataStoreLabel);
		// The data store name is a Label, so it can only be displayed here, not edited.
		odsName = new Label(this, SWT.NONE);
		odsName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		// filename.
		fileLabel = new Label(this, SWT.NONE);
		fileLabel.setText(Messages.FileODSPanel_fileLabel);
		// The vertical span of 2 keeps the file label beside both the file text and the
		// description label that follows it in the next row.
		fileLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
				false, 1, 2));

		fileText = new Text(this, SWT.BORDER);
		fileText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		fileNameDescription = new Label(this, SWT.NONE);
		GridData fileNameDescriptionGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		fileNameDescription.setLayoutData(fileNameDescriptionGD);			

		layout();
	}

	/**
	 * @return the fileText
	 */
	public Text getFileText() {
		return fileText;
	}

	/**
	 * @return the odsName
	 */
	public Label getOdsName() {
		return odsName;
	}

	/**
	 * @return the fileNameDescription
	 */
	public Label getFileNameDescription() {
		return fileNameDescription;
	}

	/**
	 * @return the identifierText
	 */
	public Text getIdentifierText() {
		return identifierText;
	}
}
