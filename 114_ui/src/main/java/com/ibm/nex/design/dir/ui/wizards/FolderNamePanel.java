/*
 * Name-and-description panel with an extra parent-folder row that starts hidden.
 * showParentFolderName reveals it with the stored name, and removeParentFolderName hides it and
 * clears that name.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class FolderNamePanel extends GenericNameAndDescriptionPanel {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Set through setParentFolderName; the label changes only when showParentFolderName runs.
	 */
	private String parentFolderName;
	private Label parentNameLabel;
	private Label parentName;

	/**
	 * 
	 * Default constructor
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public FolderNamePanel(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	public void createAdditionalControlsBefore(Composite container) {
		// Both labels are created hidden; the value label grabs horizontal space while the caption
		// does not.
		parentNameLabel = new Label(container, SWT.NONE);
		parentNameLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1));
		parentNameLabel.setText(Messages.FolderNamePanel_parentFolderName);
		parentNameLabel.setVisible(false);
		parentName = new Label(container, SWT.NONE);
		parentName.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		parentName.setText("dummy");
		parentName.setVisible(false);
	}

	/**
	 * @return the parentFolderName
	 */
	public String getParentFolderName() {
		return parentFolderName;
	}

	/**
	 * @param parentFolderName
	 *            the parentFolderName to set
	 */
	public void setParentFolderName(String parentFolderName) {
		this.parentFolderName = parentFolderName;
	}

	/**
	 * Needs createAdditionalControlsBefore to have run and a non-null parentFolderName, since SWT
	 * Label.setText rejects null; redraw and update repaint the label at once.
	 */
	public void showParentFolderName() {
		parentNameLabel.setVisible(true);
		parentName.setVisible(true);
		parentName.setText(parentFolderName);
		parentName.redraw();
		parentName.update();
	}

	public void removeParentFolderName() {
		// Because the name is cleared, a later show needs a new setParentFolderName first.
		parentFolderName = null;
		parentNameLabel.setVisible(false);
		parentName.setVisible(false);
	}

}
