/*
 * Offers three ways to choose a data source: an Optim file located in the directory, a data store
 * alias, or a local Optim file. The superclass makes one button per label in the array given to
 * its constructor. For each label it calls fillPanelForButton, which builds the matching section
 * inside that button's group. Sections are matched by comparing localized message text, and the
 * getters expose them to the owning wizard page.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class ColumnMapCreationSelectionMethodPanel extends FileTypeSelectionMethodPanel {

    public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";

	private DatastoreAndTablesSelectionPanel dsaOptionSection;
	
	private LocalFileAndTableSelectionPanel localFileAndTablesSelectionSection;
	
	private Button dataStoreAliasButton;
	
	private OptimFileInDirectoryAndTablePanel optimFileAndTablePanel;
	
	private LocateOptimFileInDirectoryOptionSection locateOptimFileDialogSection;

	public ColumnMapCreationSelectionMethodPanel(Composite parent, int style) {
		// The array order sets the order in which the option buttons appear.
		super(parent, style, new String[] {
				Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistry,
				Messages.CommonMessage_DataStoreAlias,
				Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile
				});
	}

	@Override
	protected void fillPanelForButton(String name, Composite parentGroup) {
		// A null label, or one matching none of the three messages, builds no section.
		if (name != null) {
			if (name
					.equals(Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile)) {
				localFileAndTablesSelectionSection = new LocalFileAndTableSelectionPanel(parentGroup, SWT.NONE);
			} else if (name
					.equals(Messages.CommonMessage_DataStoreAlias)) {
				dsaOptionSection = new DatastoreAndTablesSelectionPanel(parentGroup, SWT.NONE, false);
			} else if (name
					.equals(Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistry)) {
				optimFileAndTablePanel = new OptimFileInDirectoryAndTablePanel(parentGroup, SWT.NONE);
			}
		}
	
	}
	
	@Override
	protected void createSelectionMethodGroup() {
		// The superclass must create the buttons first, or getButtonByName would have nothing to
		// find.
		super.createSelectionMethodGroup();
		
		dataStoreAliasButton = getButtonByName(Messages.CommonMessage_DataStoreAlias);
	}

	public DatastoreAndTablesSelectionPanel getDSAOptionSection() {
		return dsaOptionSection;
	}

	public LocalFileAndTableSelectionPanel getLocalFileAndTablesSelectionSection() {
		return localFileAndTablesSelectionSection;
	}

	public Button getDataStoreAliasButton() {
		return dataStoreAliasButton;
	}
	
	@Override
	public LocateOptimFileInDirectoryOptionSection getLocateOptimFileInDirectoryOptionSection() {
		return locateOptimFileDialogSection;
	}
	
	public OptimFileInDirectoryAndTablePanel getLocateOptimFileAndTablePanel() {
		return optimFileAndTablePanel;
	}

	@Override
	protected boolean isGroupComposite(String buttonName) {
		// Every option gets its own group composite, whatever its label.
		return true;
	}

}
