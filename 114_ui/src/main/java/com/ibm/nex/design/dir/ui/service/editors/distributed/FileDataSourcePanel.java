/*
 * Lays out the source section of a file data source editor. Inside the source group created by the
 * inherited createSourceGroup it adds a header and value label for the file data store alias. It
 * then adds a header label and the data store table for referenced aliases. Only the alias value
 * label is kept as a field, and callers reach it through its getter.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class FileDataSourcePanel extends AbstractDataSourcePanel {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private Label fileDataStoreLabel;
	
	/**
	 * @param parent
	 * @param style
	 * @param toolkit
	 */
	public FileDataSourcePanel(Composite parent, int style, FormToolkit toolkit) {
		super(parent, style, toolkit);
		
		initGUI();
	}

	/**
	 * @return the fileDataStoreLabel
	 */
	public Label getFileDataStoreLabel() {
		return fileDataStoreLabel;
	}

	private void initGUI() {
		
		GridLayout layout = new GridLayout(1, false);
		layout.verticalSpacing = 8;
		setLayout(layout);
		
		// Must run before getSourceGroup, which returns the group this call creates; the labels
		// and table below are all added to that group.
		createSourceGroup();
		
		Group sourceGroup = getSourceGroup();
		
		Label fileDataStoreHeaderLabel = toolkit.createLabel(sourceGroup, Messages.DataSourcePanel_FileDataStoreAliasLabel, SWT.NONE);
		fileDataStoreHeaderLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		fileDataStoreLabel = toolkit.createLabel(sourceGroup, "***test.xf***", SWT.NONE); //$NON-NLS-1$
		// The value label grabs horizontal space, so a long alias takes the width left beside its
		// header.
		fileDataStoreLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		Label referencedDataStoresLabel = toolkit.createLabel(sourceGroup, Messages.DataSourcePanel_ReferencedDataStoreAliasesLabel, SWT.NONE);
		referencedDataStoresLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		createDataStoreTableViewer(sourceGroup);
	}
}
