/*
 * Shows the standard Yes/No confirmation for deleting a connection profile and adds one checkbox
 * below the message; the checkbox's current state is copied into a flag that callers read after
 * open() returns to decide whether the MDS behind the profile should also be removed.
 */
package com.ibm.nex.mds.oda.ui.action;

import com.ibm.nex.mds.oda.ui.Messages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class MdsDeleteConfirmMessageDialog extends MessageDialog implements
		SelectionListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	private MdsDeleteConfirmCustomArea customArea;
	/**
	 * Starts false and changes only when the checkbox is toggled, so a dialog whose box is never
	 * touched reports no MDS deletion.
	 */
	private boolean mdsDeleteConfirmed = false;

	public MdsDeleteConfirmMessageDialog(Shell parentShell, String dialogTitle,
			Image dialogTitleImage, String dialogMessage, int dialogImageType,
			String[] dialogButtonLabels, int defaultIndex) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage,
				dialogImageType, dialogButtonLabels, defaultIndex);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.MessageDialog#createCustomArea(org.eclipse.
	 * swt.widgets.Composite)
	 */
	@Override
	protected Control createCustomArea(Composite parent) {

		// MessageDialog calls this while building the dialog, so the custom area and its listener
		// exist before the user can interact.
		customArea = new MdsDeleteConfirmCustomArea(parent, SWT.NONE);

		customArea.getDeleteMdsInstanceCheckBox().setText(
				Messages.getString("MdsDeleteConfirmMessageDialog.deleteConfirmation"));
		customArea.getDeleteMdsInstanceCheckBox().addSelectionListener(this);
		return customArea;
	}

	/**
	 * The flag remains readable after the dialog has closed and its widgets are disposed, which is
	 * when the delete action checks it.
	 */
	public boolean isDeleteUnderlyingMDSConfirmed() {
		return mdsDeleteConfirmed;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse
	 * .swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Do nothing

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		// Reads the checkbox state instead of flipping the flag, so repeated clicks always leave
		// the flag equal to what the box shows.
		mdsDeleteConfirmed = customArea.getDeleteMdsInstanceCheckBox()
				.getSelection();
	}
}
