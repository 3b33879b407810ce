package com.ibm.nex.ois.batch.ui;

import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.batch.ui.util.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The <code>BatchHostSelectorDialog</code> class is an implementation of the
 * <code>TitleAreaDialog</code> class that prompts the user for a host name.
 */
public class BatchHostSelectorDialog extends TitleAreaDialog implements
		SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private BatchHostSelectorPanel panel;
	private BatchHostInformation[] hosts;
	private String hostName;

	/**
	 * Creates a new instance of the <code>BatchHostSelectorDialog</code> class
	 * that takes the shell of its parent.
	 * 
	 * @param parentShell The shell of the parent.
	 */
	public BatchHostSelectorDialog(Shell parentShell) {
		super(parentShell);

		setShellStyle(SWT.RESIZE | SWT.MAX | SWT.CLOSE | SWT.TITLE | SWT.BORDER
				| SWT.APPLICATION_MODAL | getDefaultOrientation());
	}

	/**
	 * Gets the host configurations.
	 * 
	 * @return The host configurations.
	 */
	public BatchHostInformation[] getHosts() {
		return this.hosts;
	}

	/**
	 * Sets the host configurations to the specified value.
	 * 
	 * @param hosts The host configurations.
	 */
	public void setHosts(BatchHostInformation[] hosts) {
		this.hosts = hosts;
	}

	/**
	 * Gets the name of the selected host.
	 * 
	 * @return The name of the selected host or <code>null</code> if no host is
	 *         selected.
	 */
	public String getHostName() {
		return this.hostName;
	}

	/**
	 * Sets the name of the selected host.
	 * 
	 * @param hostName The name of the selected host.
	 */
	public void setHost(String hostName) {
		this.hostName = hostName;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(
	 * org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
		// No implementation
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(
	 * org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event) {
		int index = panel.getHostList().getSelectionIndex();

		if (index < 0) {
			this.hostName = null;
		} else {
			// The list entries were added in the same order as the hosts array, so a list index
			// maps directly to an array index.
			this.hostName = this.hosts[index].getHostName();
		}

		// OK is only enabled while a host is selected.
		getButton(IDialogConstants.OK_ID).setEnabled(this.hostName != null);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createContents(
	 * org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);

		// OK starts disabled because no host is selected when the dialog opens.
		getButton(IDialogConstants.OK_ID).setEnabled(false);

		getShell().setText(Messages.BatchHostSelectorDialog_WindowTitle);
		setTitle(Messages.BatchHostSelectorDialog_Title);
		setMessage(Messages.BatchHostSelectorDialog_Message);

		return contents;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(
	 * org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		panel = new BatchHostSelectorPanel(composite, SWT.NONE);
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// A null hosts array yields an empty list rather than an error; setHosts must be called
		// before the dialog area is created to fill the list.
		if (this.hosts != null) {
			for (BatchHostInformation host : this.hosts) {
				String hostName = host.getHostName();

				panel.getHostList().add(hostName);
			}
		}

		// The listener is added after the list is filled, so filling it triggers no selection
		// handling.
		panel.getHostList().addSelectionListener(this);

		return composite;
	}

}
