/*
 * The values live in string fields that are never null, because each setter maps null to "".
 * Setters fill these fields, and populatePanel copies them into the widgets while populating mutes
 * modifyText. Each user edit or checkbox toggle reads every widget back into the fields and
 * revalidates. validatePage checks the fields in a fixed order and reports only the first problem.
 * The getters return the fields, not the widgets.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * The page of a repository (design directory) connection, shown in the new connection wizard and
 * in the connection dialog. The values are kept by the page, so they may be set before its control
 * exists; {@link #populatePanel()} then shows them.
 */
public class RepositoryConnectionPage extends AbstractWizardPage implements ModifyListener {

	private RepositoryConnectionPanel panel;

	/**
	 * Empty defaults let validatePage call isEmpty before anything is set.
	 */
	private String connectionName = "";

	private String connectionDescription = "";

	private String host = "";

	/**
	 * Kept as text, so a bad entry can be held and reported; getPort parses it.
	 */
	private String port = "";

	private String databaseName = "";

	private String server = "";

	private String userName = "";

	private String password = "";

	private boolean connectAtStartup;

	private boolean alwaysAskPassword;

	/**
	 * The name the page was filled with; keeping it is not a duplicate.
	 */
	private String originalConnectionName;

	/**
	 * True while populatePanel writes to the widgets. Each setText fires modifyText, which would
	 * call readPanel. For example, after the name is written, readPanel would copy the host
	 * widget's old empty text over the host field before that field is shown.
	 */
	private boolean populating;

	public RepositoryConnectionPage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		panel = new RepositoryConnectionPanel(parent, SWT.NONE);
		panel.getConnectionNameText().addModifyListener(this);
		panel.getDescriptionText().addModifyListener(this);
		panel.getHostText().addModifyListener(this);
		panel.getPortText().addModifyListener(this);
		panel.getDatabaseNameText().addModifyListener(this);
		panel.getServerText().addModifyListener(this);
		panel.getUserNameText().addModifyListener(this);
		panel.getPasswordText().addModifyListener(this);
		SelectionAdapter checkBoxListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				readPanel();
				validatePage();
			}
		};
		panel.getConnectAtStartupButton().addSelectionListener(checkBoxListener);
		panel.getAlwaysAskPasswordButton().addSelectionListener(checkBoxListener);
		setControl(panel);
		// Incomplete until validatePage passes.
		setPageComplete(false);
	}

	/**
	 * Shows the values set on the page in its fields.
	 */
	public void populatePanel() {
		// Before createControl there is nothing to show; the values are kept and shown by a later
		// call.
		if (panel == null) {
			return;
		}
		populating = true;
		try {
			panel.getConnectionNameText().setText(connectionName);
			panel.getDescriptionText().setText(connectionDescription);
			panel.getHostText().setText(host);
			panel.getPortText().setText(port);
			panel.getDatabaseNameText().setText(databaseName);
			panel.getServerText().setText(server);
			panel.getUserNameText().setText(userName);
			panel.getPasswordText().setText(password);
			panel.getConnectAtStartupButton().setSelection(connectAtStartup);
			panel.getAlwaysAskPasswordButton().setSelection(alwaysAskPassword);
		} finally {
			// Reset in finally, so a failing setText does not leave the page ignoring edits.
			populating = false;
		}
		// Validated once, after every widget is set.
		validatePage();
	}

	public void modifyText(ModifyEvent e) {
		if (populating) {
			return;
		}
		readPanel();
		validatePage();
	}

	/**
	 * Trims every text but the password, so a password's spaces are kept.
	 */
	private void readPanel() {
		connectionName = panel.getConnectionNameText().getText().trim();
		connectionDescription = panel.getDescriptionText().getText().trim();
		host = panel.getHostText().getText().trim();
		port = panel.getPortText().getText().trim();
		databaseName = panel.getDatabaseNameText().getText().trim();
		server = panel.getServerText().getText().trim();
		userName = panel.getUserNameText().getText().trim();
		password = panel.getPasswordText().getText();
		connectAtStartup = panel.getConnectAtStartupButton().getSelection();
		alwaysAskPassword = panel.getAlwaysAskPasswordButton().getSelection();
	}

	/**
	 * Tells the first value missing or wrong, and completes the page when there is none. A
	 * password is needed only when it is not asked for at each connect.
	 */
	public boolean validatePage() {
		String errorMessage = null;
		if (connectionName.isEmpty()) {
			errorMessage = Messages.RepositoryConnectionPage_NoConnectionNameMessage;
		} else if (!connectionName.equals(originalConnectionName) && getExistingConnectionNames().contains(connectionName)) {
			errorMessage = Messages.RepositoryConnectionPage_DuplicateConnectionNameMessage;
		} else if (host.isEmpty()) {
			errorMessage = Messages.RepositoryConnectionPage_NoHostMessage;
		} else if (!OCMLogonWizardPageProvider.isValidPort(port)) {
			errorMessage = Messages.RepositoryConnectionPage_InvalidPortMessage;
		} else if (databaseName.isEmpty()) {
			errorMessage = Messages.RepositoryConnectionPage_NoDatabaseNameMessage;
		} else if (server.isEmpty()) {
			errorMessage = Messages.RepositoryConnectionPage_NoServerMessage;
		} else if (userName.isEmpty()) {
			errorMessage = Messages.RepositoryConnectionPage_NoUserNameMessage;
		} else if (password.isEmpty() && !alwaysAskPassword) {
			errorMessage = Messages.RepositoryConnectionPage_NoPasswordMessage;
		}
		// A null message clears an earlier error.
		setErrorMessage(errorMessage);
		setPageComplete(errorMessage == null);
		return errorMessage == null;
	}

	/**
	 * The names of the connections there are already.
	 */
	protected Collection<String> getExistingConnectionNames() {
		DesignDirectoryUI plugin = DesignDirectoryUI.getDefault();
		// With no plug-in or no names, an empty set is returned, so no name counts as a duplicate.
		Collection<String> names = plugin == null ? null : plugin.getDirectoryConnectionNames();
		return names == null ? Collections.<String>emptySet() : names;
	}

	public String getConnectionName() {
		return connectionName;
	}

	public void setConnectionName(String connectionName) {
		this.connectionName = connectionName == null ? "" : connectionName;
		// Records the given name as the one exempt from the duplicate check.
		originalConnectionName = this.connectionName;
	}

	public String getConnectionDescription() {
		return connectionDescription;
	}

	public void setConnectionDescription(String connectionDescription) {
		this.connectionDescription = connectionDescription == null ? "" : connectionDescription;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host == null ? "" : host;
	}

	public int getPort() {
		// After validatePage has passed, port holds 1 to 65535 and parses. An empty or non-numeric
		// port throws NumberFormatException.
		return Integer.parseInt(port);
	}

	public void setPort(int port) {
		this.port = Integer.toString(port);
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName == null ? "" : databaseName;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server == null ? "" : server;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName == null ? "" : userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password == null ? "" : password;
	}

	public boolean isConnectAtStartup() {
		return connectAtStartup;
	}

	public boolean isAlwaysAskPassword() {
		return alwaysAskPassword;
	}

	public void setAlwaysAskPassword(boolean alwaysAskPassword) {
		this.alwaysAskPassword = alwaysAskPassword;
	}
}
