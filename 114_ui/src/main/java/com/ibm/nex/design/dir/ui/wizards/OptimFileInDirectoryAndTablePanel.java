package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The Class OptimFileInDirectoryAndTablePanel.
 * <p>File Selection as an Optim file
 * from the local file system using the file navigation.
 * <p>
 * The panel also controls table access and the state of Optim file
 */
public class OptimFileInDirectoryAndTablePanel extends LocalFileAndTableSelectionPanel {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/** The file name component */
	private Text fileName;
	
	
	/**
	 * Instantiates a new optim file in directory and table panel.
	 *
	 * @param parent The SWT parent component
	 * @param style The SWT style 
	 */
	public OptimFileInDirectoryAndTablePanel( Composite parent, int style ) {
		super( parent, style );
	}
	
	/**
	 * Creates the file selection option.  This implementation
	 * creates a text box displaying the name of the selected file.
	 *
	 * @param composite the SWT composite
	 */
	@Override
	protected void createFileSelectionOption(Composite composite) {
		// Optim file name
		Label fileNameLabel = new Label(composite, SWT.NONE);
		fileNameLabel.setText(Messages.AdvancedFilteringPanel_fileNameLabelText);
		fileNameLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		// Read-only; the name is filled in by code, not typed.
		fileName = new Text(composite, SWT.BORDER);
		fileName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		fileName.setEditable(false);
		// The information decoration is created hidden.
		createInformationDecoration(fileName, SWT.LEFT, Messages.RelatedReferenceSelectionPanel_referenceInfoLabel, Messages.RelatedReferenceSelectionPanel_referenceInfoTitle).hide();
	}

	/**
	 * Gets the file name.
	 *
	 * @return the file name
	 */
	public Text getFileName() {
		return fileName;
	}
}
