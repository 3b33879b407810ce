package com.ibm.nex.datastore.ui.dialog;

import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datastore.ui.Messages;
import com.ibm.nex.datastore.ui.OptimDataSourceNativePanel;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Properties dialog for the native settings of a data source policy binding.
 * 
 * 
 */
public class OptimDataSourceNativePropertiesDialog extends
		AbstractTitleAreaDialog implements ModifyListener, SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private OptimDataSourceNativePanel panel;

	/**
	 * The optim data source.
	 */
	private PolicyBinding dataSource;

	private boolean update;

	private Text connectionStringText;
	private Text userNameText;
	private Text passwordText;
	private Combo charSetCombo;

	private final OptimDataSourceRepository repository = DatastoreUIActivator
			.getDefault().getDataSourceRepositoryService();

	/**
	 * The OK button.
	 */
	private Button okButton;

	/**
	 * Creates the Optim Data Source native properties dialog
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param dialogSettingsSectionName
	 *            the settings section
	 * @param title
	 *            the dialog title
	 * @param message
	 *            the message
	 */
	public OptimDataSourceNativePropertiesDialog(Shell parentShell,
			String dialogSettingsSectionName, String title, String message) {
		super(parentShell, dialogSettingsSectionName, title, message);
		// The shell is made resizable so the native panel can grow with the dialog; the panel
		// fills both directions.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Creates the Optim Data Source native properties dialog
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param dialogSettingsSectionName
	 *            the settings section
	 * @param title
	 *            the dialog title
	 * @param message
	 *            the message
	 * @param titleImage
	 *            the title banner image
	 */
	public OptimDataSourceNativePropertiesDialog(Shell parentShell,
			String dialogSettingsSectionName, String title, String message,
			Image titleImage) {
		super(parentShell, dialogSettingsSectionName, title, message,
				titleImage);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Creates the Optim Data Source native properties dialog
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param dialogSettingsSectionName
	 *            the settings section
	 * @param titleImage
	 *            the title banner image
	 * @param dataSource
	 *            the data source to edit
	 */
	public OptimDataSourceNativePropertiesDialog(Shell parentShell,
			String dialogSettingsSectionName, Image titleImage,
			PolicyBinding dataSource) {
		// This constructor is the only one that sets the data source; with the others,
		// createDialogArea leaves the panel unpopulated and no listeners are attached.
		this(
				parentShell,
				dialogSettingsSectionName,
				Messages.OptimDataSourceNativePropertiesDialog_Title,
				Messages.OptimDataSourceNativePropertiesDialog_Description,
				titleImage);
		this.dataSource = dataSource;
	}

	/**
	 * @see {@link Dialog#configureShell(Shell)}
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);

		// help: set the context id for F1.
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(
						shell,
						"com.ibm.nex.datastore.ui.dialog.OptimDataSourceNativePropertiesDialog"); //$NON-NLS-1$
	}

	/**
	 * Handles createDialogArea request by creating the Optim Data Source Panel
	 * and laying out the input fields
	 * 
	 * @see {@link Dialog#createDialogArea(Composite)}
	 */
	protected Control createDialogArea(final Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(dialogArea, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		panel = new OptimDataSourceNativePanel(composite, SWT.NONE, false, true);
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		connectionStringText = panel.getOdsConnectionString();
		userNameText = panel.getUsername();
		passwordText = panel.getPassword();
		charSetCombo = panel.getCharSet();

		// Listeners are attached only for a data source with native settings, so otherwise the OK
		// button, disabled in createButtonsForButtonBar, stays disabled.
		if (dataSource != null
				&& DatastorePolicyBindingFactory.isNativeAvailable(dataSource)) {
			try {
				// The binding is reloaded from the repository by name so the panel shows the
				// stored values; on a CoreException the binding passed to the constructor is used
				// unchanged.
				dataSource = repository.getDataSourcePolicy(dataSource.getName());
			} catch (CoreException e) {
				// keep the given data source
			}
			// The panel is populated before the listeners are added, so filling the fields does
			// not set update or touch the OK button.
			panel.setOptimDataSource(dataSource);

			connectionStringText.addModifyListener(this);
			userNameText.addModifyListener(this);
			passwordText.addModifyListener(this);
			charSetCombo.addSelectionListener(this);
		}

		setDialogElements();

		return dialogArea;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		// OK starts disabled and is enabled only by modifyText or widgetSelected once every field
		// in validateFields is non-empty.
		okButton.setEnabled(false);
	}

	@Override
	protected void okPressed() {
		// Nothing is saved unless a field was edited. On a save failure the error is shown and
		// logged, but the dialog still closes with OK.
		if (update) {
			try {
				panel.updateOptimDataSource();

				// The binding is marked to use native settings before it is written back, so the
				// stored copy carries the flag.
				DatastorePolicyBindingFactory.setUseNative(dataSource, true);
				repository.addDataSourcePolicy(dataSource, true);
			} catch (CoreException e) {
				MessageDialog.openError(
						getShell(),
						Messages.OptimDataSourceNativePropertiesDialog_Title,
						Messages.OptimDataSourceNativePropertiesDialog_ErrorMessage);
				DatastoreUIActivator.getDefault().log(
						"com.ibm.nex.datastore.ui", e.getMessage(), e); //$NON-NLS-1$
			}
		}
		super.okPressed();
	}

	/**
	 * @return the data source
	 */
	public PolicyBinding getDataSource() {
		return dataSource;
	}

	/**
	 * Must be called after createDialogArea, since it uses the text fields and panel created
	 * there. Listeners are removed while the panel is refilled so the programmatic change is not
	 * taken as a user edit.
	 */
	public void setDataSource(PolicyBinding dataSource) {
		this.dataSource = dataSource;
		if (dataSource != null
				&& DatastorePolicyBindingFactory.isNativeAvailable(dataSource)) {

			connectionStringText.removeModifyListener(this);
			userNameText.removeModifyListener(this);
			passwordText.removeModifyListener(this);
			charSetCombo.removeSelectionListener(this);

			panel.setOptimDataSource(dataSource);

			connectionStringText.addModifyListener(this);
			userNameText.addModifyListener(this);
			passwordText.addModifyListener(this);
			charSetCombo.addSelectionListener(this);
		}
	}

	@Override
	public void modifyText(ModifyEvent e) {
		update = true;
		// Any edit marks the dialog as changed, even when the result fails validation; OK is
		// enabled only when validation passes.
		okButton.setEnabled(validateFields());
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// Only selections in the character set combo count as edits; selection events from other
		// sources are ignored.
		if (e.getSource() == charSetCombo) {
			update = true;
			okButton.setEnabled(validateFields());
		}
	}

	private boolean validateFields() {
		// The panel's own validation runs first, then the dialog requires all four fields to be
		// non-empty.
		panel.validateNativeProperties();
		return connectionStringText.getText() != null
				&& !connectionStringText.getText().isEmpty()
				&& userNameText.getText() != null
				&& !userNameText.getText().isEmpty()
				&& passwordText.getText() != null
				&& !passwordText.getText().isEmpty()
				&& charSetCombo.getText() != null
				&& !charSetCombo.getText().isEmpty();
	}
}
