package com.ibm.nex.ois.batch.ui.preferences;

import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.batch.BatchPlugin;
import com.ibm.nex.ois.batch.ui.util.Messages;

import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The <code>BatchHostDialog</code> class is an implementation of the
 * <code>TitleAreaDialog</code> class in which the user adds a batch host
 * configuration or edits one, on the fields of a <code>BatchHostPanel</code>.
 * OK is enabled while the fields pass the checks of {@link #validate}; the
 * first check that fails shows as the dialog's error.
 */
public class BatchHostDialog extends TitleAreaDialog implements ModifyListener {

	/**
	 * A name of the host's: one to eight letters, digits or national characters (@, #, $), the
	 * first no digit, as user ids and job names are.
	 */
	private static final Pattern NAME = Pattern.compile("[A-Za-z@#$][A-Za-z0-9@#$]{0,7}"); //$NON-NLS-1$

	/**
	 * A password of the host's: one to eight letters, digits or national characters.
	 */
	private static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9@#$]{1,8}"); //$NON-NLS-1$

	private static final FileNameValidator fileNameValidator = new FileNameValidator();

	private BatchHostPanel panel;
	/**
	 * Empty until setHosts is called, so validate can loop over it before then; setHosts must not
	 * pass null.
	 */
	private BatchHostInformation[] hosts = new BatchHostInformation[0];
	/**
	 * Null while adding. When editing, validate skips this very object in hosts by reference.
	 * After OK it holds the new configuration the fields gave.
	 */
	private BatchHostInformation host;

	/**
	 * Creates a new instance of the <code>BatchHostDialog</code> class that
	 * takes the shell of its parent.
	 * 
	 * @param parentShell The shell of the parent.
	 */
	public BatchHostDialog(Shell parentShell) {
		super(parentShell);

		// Modal and resizable. The default orientation keeps the shell's left-to-right or
		// right-to-left direction.
		setShellStyle(SWT.RESIZE | SWT.MAX | SWT.CLOSE | SWT.TITLE | SWT.BORDER
				| SWT.APPLICATION_MODAL | getDefaultOrientation());
	}

	/**
	 * Sets the host configurations there are, whose configuration and host
	 * names a new or edited configuration may not repeat.
	 * 
	 * @param hosts The host configurations.
	 */
	public void setHosts(BatchHostInformation[] hosts) {
		this.hosts = hosts;
	}

	/**
	 * Sets the host configuration to edit; without one, the dialog adds one.
	 * 
	 * @param host The host configuration to edit.
	 */
	public void setHost(BatchHostInformation host) {
		this.host = host;
	}

	/**
	 * Gets the host configuration: once OK is pressed, a new one of the
	 * fields' values; the edited one is left as it was.
	 * 
	 * @return The host configuration.
	 */
	public BatchHostInformation getHost() {
		return this.host;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(
	 * org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		// Every change rebuilds and rechecks the whole configuration, so the error shown is always
		// the first failing check in validate's order.
		String errorMessage = validate(createHost());

		setErrorMessage(errorMessage);
		// The OK button exists only after the dialog area is built. That is why the fields get
		// this listener only after they are filled.
		getButton(IDialogConstants.OK_ID).setEnabled(errorMessage == null);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createContents(
	 * org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		// The title, the message and the OK state need the shell and the buttons that
		// super.createContents makes, so they follow it.
		Control contents = super.createContents(parent);

		if (this.host == null) {
			getShell().setText(Messages.BatchHostDialog_AddHostWindowTitle);
			setTitle(Messages.BatchHostDialog_AddHostTitle);
			setMessage(Messages.BatchHostDialog_AddHostMessage);
		} else {
			getShell().setText(Messages.BatchHostDialog_EditHostWindowTitle);
			setTitle(Messages.BatchHostDialog_EditHostTitle);
			setMessage(Messages.BatchHostDialog_EditHostMessage);
		}

		// A new configuration's empty fields keep OK disabled, without an error yet.
		getButton(IDialogConstants.OK_ID).setEnabled(validate(createHost()) == null);

		return contents;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(
	 * org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		panel = new BatchHostPanel(composite, SWT.NONE);
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		for (char c = 'A'; c <= 'Z'; c++) {
			panel.getJobClassCombo().add(Character.toString(c));
			panel.getMessageClassCombo().add(Character.toString(c));
		}
		// MSGLEVEL=(statements,messages)
		panel.getStatementsCombo().setItems(new String[] { "0", "1", "2" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		panel.getMessagesCombo().setItems(new String[] { "0", "1" }); //$NON-NLS-1$ //$NON-NLS-2$
		// The first name stands for the host's own character set.
		panel.getCharacterSetNameCombo().setItems(BatchPlugin.getDefault().getCharacterSetNames());

		// A new configuration starts from the defaults of BatchHostInformation.
		BatchHostInformation host = this.host != null ? this.host : new BatchHostInformation();
		setText(panel.getConfigurationNameText(), host.getConfigurationName());
		setText(panel.getHostNameText(), host.getHostName());
		setText(panel.getUserNameText(), host.getUserName());
		setText(panel.getPasswordText(), host.getPassword());
		setText(panel.getJobNameText(), host.getJobName());
		setText(panel.getAccountingInformationText(), host.getAccountingInformation());
		setText(panel.getProgrammersNameText(), host.getProgrammersName());
		setText(panel.getProgramText(), host.getProgram());
		panel.getJobClassCombo().setText(Character.toString(host.getJobClass()));
		panel.getMessageClassCombo().setText(Character.toString(host.getMessageClass()));
		panel.getStatementsCombo().setText(Integer.toString(host.getStatements()));
		panel.getMessagesCombo().setText(Integer.toString(host.getMessages()));
		setText(panel.getNotifyText(), host.getNotify());
		setText(panel.getSiteOptionsLibText(), host.getSiteOptionsLibrary());
		setText(panel.getRequestDatasetNameText(), host.getRequestDatasetName());
		setText(panel.getOutputDatasetNameText(), host.getOutputDatasetName());
		int index = panel.getCharacterSetNameCombo().indexOf(host.getCharacterSetName() == null ? "" : host.getCharacterSetName()); //$NON-NLS-1$
		// A name that is not in the list gives -1. It falls back to the first entry, the host's
		// own set, as a missing name does.
		panel.getCharacterSetNameCombo().select(index > 0 ? index : 0);
		setText(panel.getSubSystemText(), host.getSubSystem());
		setText(panel.getPlanNameText(), host.getPlanName());
		setText(panel.getSqlIdText(), host.getSqlId());
		setText(panel.getStepLibrariesText(), host.getStepLibraries());

		// The listeners come after the fields are filled, so the filling checks nothing.
		for (Control control : new Control[] { panel.getConfigurationNameText(), panel.getHostNameText(), panel.getUserNameText(),
				panel.getPasswordText(), panel.getJobNameText(), panel.getAccountingInformationText(), panel.getProgrammersNameText(),
				panel.getProgramText(), panel.getJobClassCombo(), panel.getMessageClassCombo(), panel.getStatementsCombo(),
				panel.getMessagesCombo(), panel.getNotifyText(), panel.getSiteOptionsLibText(), panel.getRequestDatasetNameText(),
				panel.getOutputDatasetNameText(), panel.getCharacterSetNameCombo(), panel.getSubSystemText(), panel.getPlanNameText(),
				panel.getSqlIdText(), panel.getStepLibrariesText() }) {
			// Text and Combo each declare addModifyListener but share no type that has it, hence
			// the two casts.
			if (control instanceof Text) {
				((Text) control).addModifyListener(this);
			} else {
				((Combo) control).addModifyListener(this);
			}
		}

		return composite;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// The fields' values go into a new object and the edited one is left as it was; the page
		// swaps the old one for this one.
		this.host = createHost();

		super.okPressed();
	}

	/**
	 * Checks a host configuration against the ones there are, the edited one
	 * aside.
	 * 
	 * @param host The host configuration of the fields.
	 * @return The message of the first check that fails, or <code>null</code>
	 *         if the configuration passes them all.
	 */
	private String validate(BatchHostInformation host) {
		String configurationName = host.getConfigurationName();
		// The values come trimmed, so a field of blanks alone counts as empty, here and in the
		// checks below.
		if (configurationName.isEmpty()) {
			return Messages.BatchHostDialog_EmptyConfigurationNameMessage;
		}
		// The host manager keeps the names in one preference, separated by commas.
		if (configurationName.contains(",")) { //$NON-NLS-1$
			return Messages.BatchHostDialog_InvalidConfigurationNameMessage;
		}
		for (BatchHostInformation other : this.hosts) {
			// Compared by reference, so the edited configuration may keep its own names. Names
			// compare with case: "Prod" and "PROD" are two.
			if (other != this.host && configurationName.equals(other.getConfigurationName())) {
				return Messages.BatchHostDialog_DuplicateConfigurationNameMessage;
			}
		}

		// Submit Job and the JCL wizards find a configuration by its host name.
		String hostName = host.getHostName();
		if (hostName.isEmpty()) {
			return Messages.BatchHostDialog_EmptyHostNameMessage;
		}
		for (BatchHostInformation other : this.hosts) {
			if (other != this.host && hostName.equals(other.getHostName())) {
				return Messages.BatchHostDialog_DuplicateHostNameMessage;
			}
		}

		if (host.getUserName().isEmpty()) {
			return Messages.BatchHostDialog_EmptyUserNameMessage;
		}
		// E.g. "USER01" and "#OPS" match; "1USER" (leading digit) and "ABCDEFGHI" (nine
		// characters) do not.
		if (!NAME.matcher(host.getUserName()).matches()) {
			return Messages.BatchHostDialog_InvalidUserNameMessage;
		}

		// Without a password, Submit Job asks for it.
		if (!host.getPassword().isEmpty() && !PASSWORD.matcher(host.getPassword()).matches()) {
			return Messages.BatchHostDialog_InvalidPasswordMessage;
		}

		if (host.getJobName().isEmpty()) {
			return Messages.BatchHostDialog_EmptyJobNameMessage;
		}
		if (!NAME.matcher(host.getJobName()).matches()) {
			return Messages.BatchHostDialog_InvalidJobNameMessage;
		}
		if (host.getAccountingInformation().isEmpty()) {
			return Messages.BatchHostDialog_EmptyAccountingInformationMessage;
		}
		if (host.getProgrammersName().isEmpty()) {
			return Messages.BatchHostDialog_EmptyProgrammersNameMessage;
		}
		if (host.getProgram().isEmpty()) {
			return Messages.BatchHostDialog_EmptyProgramMessage;
		}
		if (host.getNotify().isEmpty()) {
			return Messages.BatchHostDialog_EmptyNotifyMessage;
		}

		// The data set names may be left out; given, they are z/OS data set names, and two.
		String requestDatasetName = host.getRequestDatasetName();
		String outputDatasetName = host.getOutputDatasetName();
		if (!requestDatasetName.isEmpty() && !fileNameValidator.isValidDatasetName(requestDatasetName)) {
			return Messages.BatchHostDialog_InvalidDatasetNameMessage;
		}
		if (!outputDatasetName.isEmpty() && !fileNameValidator.isValidDatasetName(outputDatasetName)) {
			return Messages.BatchHostDialog_InvalidDatasetNameMessage;
		}
		// Case is ignored here: "A.B.REQ" and "a.b.req" are the same data set. An empty request
		// name is never compared.
		if (!requestDatasetName.isEmpty() && requestDatasetName.equalsIgnoreCase(outputDatasetName)) {
			return Messages.BatchHostDialog_DuplicateDatasetNameMessage;
		}

		// The site options library and the step libraries have no check and may be empty.
		if (host.getSubSystem().isEmpty()) {
			return Messages.BatchHostDialog_EmptySubSystemMessage;
		}
		if (host.getPlanName().isEmpty()) {
			return Messages.BatchHostDialog_EmptyPlanNameMessage;
		}
		if (host.getSqlId().isEmpty()) {
			return Messages.BatchHostDialog_EmptySqlIdMessage;
		}

		return null;
	}

	/**
	 * Creates a host configuration of the fields' values, trimmed.
	 * 
	 * @return The host configuration.
	 */
	private BatchHostInformation createHost() {
		BatchHostInformation host = new BatchHostInformation();

		host.setConfigurationName(panel.getConfigurationNameText().getText().trim());
		host.setHostName(panel.getHostNameText().getText().trim());
		host.setUserName(panel.getUserNameText().getText().trim());
		// The password is trimmed like the other fields, so blanks around it are dropped.
		host.setPassword(panel.getPasswordText().getText().trim());
		host.setJobName(panel.getJobNameText().getText().trim());
		host.setAccountingInformation(panel.getAccountingInformationText().getText().trim());
		host.setProgrammersName(panel.getProgrammersNameText().getText().trim());
		host.setProgram(panel.getProgramText().getText().trim());
		// A class that is no letter A to Z is stored as the default class by the host manager.
		String jobClass = panel.getJobClassCombo().getText().trim();
		// Only the first character counts, upper-cased: "b2" gives 'B'. An empty combo gives 0.
		host.setJobClass(jobClass.isEmpty() ? 0 : Character.toUpperCase(jobClass.charAt(0)));
		String messageClass = panel.getMessageClassCombo().getText().trim();
		host.setMessageClass(messageClass.isEmpty() ? 0 : Character.toUpperCase(messageClass.charAt(0)));
		// A number is kept as typed. Only text that is not a number keeps the default of a new
		// BatchHostInformation.
		host.setStatements(getNumber(panel.getStatementsCombo(), host.getStatements()));
		host.setMessages(getNumber(panel.getMessagesCombo(), host.getMessages()));
		host.setNotify(panel.getNotifyText().getText().trim());
		host.setSiteOptionsLibrary(panel.getSiteOptionsLibText().getText().trim());
		host.setRequestDatasetName(panel.getRequestDatasetNameText().getText().trim());
		host.setOutputDatasetName(panel.getOutputDatasetNameText().getText().trim());
		// The first name is the host's own character set: none is named.
		host.setCharacterSetName(panel.getCharacterSetNameCombo().getSelectionIndex() > 0
				? panel.getCharacterSetNameCombo().getText() : null);
		host.setSubSystem(panel.getSubSystemText().getText().trim());
		host.setPlanName(panel.getPlanNameText().getText().trim());
		host.setSqlId(panel.getSqlIdText().getText().trim());
		host.setStepLibraries(panel.getStepLibrariesText().getText().trim());

		return host;
	}

	/**
	 * The number a combo's text gives, or the default for a text that is no
	 * number.
	 */
	private static int getNumber(Combo combo, int defaultValue) {
		try {
			// The text is trimmed first, so " 2 " gives 2; "" and "two" give the default.
			return Integer.parseInt(combo.getText().trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Sets the text's value; <code>null</code> leaves it blank.
	 */
	private static void setText(Text text, String value) {
		text.setText(value == null ? "" : value); //$NON-NLS-1$
	}
}
