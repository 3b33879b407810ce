/*
 * Dialog that edits a repository connection's name, description, host, port, database, server,
 * user, password and always-ask-password flag by forwarding every accessor to one
 * RepositoryConnectionPage. createPage builds that page and, when a DirectoryConnection was
 * supplied beforehand through setDirectoryConnection, copies its values into the page.
 * createContents then populates the panel and hooks the OK button. Because the accessors delegate
 * to the page field, they only work after createPage has run, and setDirectoryConnection must come
 * before it for the fields to be prefilled.
 */
package com.ibm.nex.design.dir.ui.dialogs;

import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.ui.wizards.RepositoryConnectionPage;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class RepositoryConnectionDialog extends AbstractPageDialog implements SelectionListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/**
	 * Created in createPage and null until then, so every delegating getter and setter in this
	 * dialog depends on it existing.
	 */
	private RepositoryConnectionPage directoryConnectionPage;
	/**
	 * Optional source of initial values, read only when createPage builds the page; setting it
	 * afterwards does not refresh fields already shown.
	 */
	private DirectoryConnection directoryConnection;

	public RepositoryConnectionDialog(Shell parentShell, String name, String title, String message) {
		super(parentShell, name, title, message);
	}

	public RepositoryConnectionDialog(Shell parentShell, String name, String title, String message, Image image) {
		super(parentShell, name, title, message, image);
	}
	
	@Override
	protected Control createContents(Composite parent) {
		// The base dialog builds its contents first, so the page and the OK button exist before
		// the panel is populated and the listener is added.
		Control control = super.createContents(parent);
		directoryConnectionPage.populatePanel();
		// Registers this dialog for OK presses through its SelectionListener methods.
		getButton(OK).addSelectionListener(this);
		return control;
	}

	public String getConnectionName() {
		return directoryConnectionPage.getConnectionName();
	}
	
	public String getConnectionDescription(){
		return directoryConnectionPage.getConnectionDescription();
	}

	public void setConnectionDescription(String connectionDescription){
		directoryConnectionPage.setConnectionDescription(connectionDescription);
	}
	
	public boolean isAlwaysAskPassword(){
		return directoryConnectionPage.isAlwaysAskPassword();
	}
	
	public void setAlwasyAskPasswordPrompt(boolean alwasyAskPasswordPrompt){
		directoryConnectionPage.setAlwaysAskPassword(alwasyAskPasswordPrompt);	
	}
	
	public void setConnectionName(String connectionName) {
		directoryConnectionPage.setConnectionName(connectionName);
	}

	public String getHost() {
		return directoryConnectionPage.getHost();
	}

	public void setHost(String host) {
		directoryConnectionPage.setHost(host);
	}

	public int getPort() {
		return directoryConnectionPage.getPort();
	}

	public void setPort(int port) {
		directoryConnectionPage.setPort(port);
	}

	public String getDatabaseName() {
		return directoryConnectionPage.getDatabaseName();
	}

	public void setDatabaseName(String databaseName) {
		directoryConnectionPage.setDatabaseName(databaseName);
	}

	public String getServer() {
		return directoryConnectionPage.getServer();
	}

	public void setServer(String server) {
		directoryConnectionPage.setServer(server);
	}

	public boolean isConnectAtStartup() {
		return directoryConnectionPage.isConnectAtStartup();
	}

	public String getUserName() {
		return directoryConnectionPage.getUserName();
	}

	public void setUserName(String userName) {
		directoryConnectionPage.setUserName(userName);
	}

	public String getPassword() {
		return directoryConnectionPage.getPassword();
	}

	public void setPassword(String password) {
		directoryConnectionPage.setPassword(password);
	}

	@Override
	public DialogWrapperPage createPage() {
		directoryConnectionPage = new RepositoryConnectionPage("Repository Connection");
		// With no connection the page keeps its own defaults; otherwise each value is copied
		// through this dialog's setters, which now reach the page assigned just above.
		if (directoryConnection != null){
			setConnectionName(directoryConnection.getName());
			setConnectionDescription(directoryConnection.getDescription());
			setHost(directoryConnection.getHost());
			setPort(directoryConnection.getPort());
			setDatabaseName(directoryConnection.getDatabaseName());
			setServer(directoryConnection.getServer());
			setUserName(directoryConnection.getUserName());
			setPassword(directoryConnection.getPassword());
			setAlwasyAskPasswordPrompt(directoryConnection.alwaysAskPassword());
		}
			
		return directoryConnectionPage;
	}


	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		widgetDefaultSelected(e);
	}
	
	/**
	 * @return the directoryConnection
	 */
	public DirectoryConnection getDirectoryConnection() {
		return directoryConnection;
	}

	/**
	 * @param directoryConnection the directoryConnection to set
	 */
	public void setDirectoryConnection(DirectoryConnection directoryConnection) {
		this.directoryConnection = directoryConnection;
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Fixed 500 by 450 pixel window placed at screen coordinates 400, 200 regardless of where
		// the parent shell is.
		newShell.setSize(500,450);
		newShell.setLocation(400, 200);	
	}
}
