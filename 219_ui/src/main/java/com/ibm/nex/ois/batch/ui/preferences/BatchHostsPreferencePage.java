package com.ibm.nex.ois.batch.ui.preferences;

import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.batch.ui.BatchHostContentProvider;
import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.batch.ui.util.Messages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Defines the controller of the preference page of the batch hosts: the host
 * configurations, which Submit Job and the JCL wizards offer, and the interval
 * of the Jobs view's refresh of the hosts' jobs. Add, Edit and Remove change
 * the configurations in the plug-in's host manager as the user makes them; the
 * interval is stored on OK.
 */
public class BatchHostsPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage, SelectionListener, ISelectionChangedListener,
		IDoubleClickListener, ModifyListener {

	/**
	 * The preference the Jobs view reads: seconds between its refreshes, 0 for none.
	 */
	private static final String JOB_REFRESH_INTERVAL = "jobRefreshInterval"; //$NON-NLS-1$

	private BatchHostsPreferencePanel panel;
	private TableViewer hostTableViewer;

	/**
	 * Creates an instance of this preference page on the plug-in's preference
	 * store. The configurations have no defaults to restore.
	 */
	public BatchHostsPreferencePage() {
		// The refresh interval is read from and stored in this plug-in's store, not the host
		// manager.
		setPreferenceStore(BatchUIPlugin.getDefault().getPreferenceStore());
		// No Restore Defaults button. The configurations change in the host manager at once, so
		// neither that button nor Cancel would undo Add, Edit or Remove.
		noDefaultButton();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(
	 * org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		panel = new BatchHostsPreferencePanel(parent, SWT.NONE);

		// The label provider gives the configuration name in the first column and the user name in
		// the second.
		for (String text : new String[] { Messages.BatchHostsPreferencePage_ConfigurationNameColumn,
				Messages.BatchHostsPreferencePage_UserNameColumn }) {
			TableColumn column = new TableColumn(panel.getHostTable(), SWT.NONE);
			column.setText(text);
			column.setWidth(150);
		}
		hostTableViewer = new TableViewer(panel.getHostTable());
		hostTableViewer.setContentProvider(new BatchHostContentProvider());
		hostTableViewer.setLabelProvider(new BatchHostTableLabelProvider());
		// The content provider turns the host manager into the table's rows. refresh() re-reads it
		// after each change.
		hostTableViewer.setInput(BatchUIPlugin.getDefault().getHostManager());
		hostTableViewer.addSelectionChangedListener(this);
		hostTableViewer.addDoubleClickListener(this);

		panel.getAddButton().addSelectionListener(this);
		// Edit and Remove act on the selected configuration, and none is selected yet.
		panel.getEditButton().setEnabled(false);
		panel.getEditButton().addSelectionListener(this);
		panel.getRemoveButton().setEnabled(false);
		panel.getRemoveButton().addSelectionListener(this);

		// An unset preference reads as 0, which means no refresh.
		panel.getJobRefreshIntervalText().setText(Integer.toString(getPreferenceStore().getInt(JOB_REFRESH_INTERVAL)));
		// Added after the text is set, so opening the page shows no error.
		panel.getJobRefreshIntervalText().addModifyListener(this);

		return panel;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#performOk()
	 */
	@Override
	public boolean performOk() {
		getPreferenceStore().setValue(JOB_REFRESH_INTERVAL, getJobRefreshInterval());

		return true;
	}

	/**
	 * The interval is a whole number of seconds, 0 for no refresh; another
	 * value keeps the page from being left or stored.
	 */
	public void modifyText(ModifyEvent e) {
		// E.g. "30" and " 0 " are valid; "", "abc" and "-5" are not, since getJobRefreshInterval
		// gives -1 for text that is not a whole number.
		boolean valid = getJobRefreshInterval() >= 0;

		setErrorMessage(valid ? null : Messages.BatchHostsPreferencePage_InvalidRefreshIntervalMessage);
		setValid(valid);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		// The three buttons share this page as their listener.
		if (e.getSource() == panel.getAddButton()) {
			handleAdd();
		} else if (e.getSource() == panel.getEditButton()) {
			handleEdit();
		} else if (e.getSource() == panel.getRemoveButton()) {
			handleRemove();
		}
	}

	public void doubleClick(DoubleClickEvent event) {
		handleEdit();
	}

	/**
	 * Enables Edit and Remove while a configuration is selected.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		boolean empty = event.getSelection().isEmpty();

		panel.getEditButton().setEnabled(!empty);
		panel.getRemoveButton().setEnabled(!empty);
	}

	/**
	 * Adds the configuration the user fills in the host dialog.
	 */
	private void handleAdd() {
		BatchHostInformationManager manager = BatchUIPlugin.getDefault().getHostManager();
		BatchHostDialog dialog = new BatchHostDialog(getShell());
		// All configurations, the edited one among them, so the dialog refuses a name another one
		// already has.
		dialog.setHosts(manager.getConfigurations());

		if (dialog.open() == Window.OK) {
			manager.putConfiguration(dialog.getHost());
			hostTableViewer.refresh();
		}
	}

	/**
	 * Replaces the selected configuration by the one the user edits in the host
	 * dialog; a new configuration name drops the old one.
	 */
	private void handleEdit() {
		// Edit and Remove are enabled only while a configuration is selected, and the table allows
		// only one selection.
		BatchHostInformation host = (BatchHostInformation) ((IStructuredSelection) hostTableViewer.getSelection()).getFirstElement();
		BatchHostInformationManager manager = BatchUIPlugin.getDefault().getHostManager();
		BatchHostDialog dialog = new BatchHostDialog(getShell());
		dialog.setHosts(manager.getConfigurations());
		dialog.setHost(host);

		if (dialog.open() == Window.OK) {
			// The dialog returns a new object, so the old one is removed before the new one is
			// put, even when its name is unchanged.
			manager.removeConfiguration(host);
			manager.putConfiguration(dialog.getHost());
			hostTableViewer.refresh();
		}
	}

	/**
	 * Removes the selected configuration once the user confirms it.
	 */
	private void handleRemove() {
		BatchHostInformation host = (BatchHostInformation) ((IStructuredSelection) hostTableViewer.getSelection()).getFirstElement();

		if (MessageDialog.openConfirm(getShell(), Messages.BatchHostsPreferencePage_RemoveHostConfirmationTitle,
				NLS.bind(Messages.BatchHostsPreferencePage_RemoveHostConfirmationMessage, host.getConfigurationName()))) {
			BatchUIPlugin.getDefault().getHostManager().removeConfiguration(host);
			hostTableViewer.refresh();
		}
	}

	/**
	 * @return the interval's seconds, or -1 if the text is no whole number
	 */
	private int getJobRefreshInterval() {
		try {
			return Integer.parseInt(panel.getJobRefreshIntervalText().getText().trim());
		} catch (NumberFormatException e) {
			// -1 lies below every valid interval, so modifyText treats it as invalid.
			return -1;
		}
	}
}
