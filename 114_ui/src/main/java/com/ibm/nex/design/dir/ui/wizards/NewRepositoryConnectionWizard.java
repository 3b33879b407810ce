/*
 * Creates a repository connection from a single wizard page. addPages registers the page;
 * performFinish reads every field from it, asks the directory connection manager to create the
 * connection, and, when instance preferences hold no default connection yet, records the new one
 * as default, flushes the preferences, connects if requested and resets the default persistence
 * manager. An I/O failure is logged, shown in an error dialog and reported as false.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;

import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * 
 * NewRepositoryConnectionWizard is a wizard for creating repository
 * connections.
 *
 */

public class NewRepositoryConnectionWizard extends AbstractWizard implements INewWizard {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

    private RepositoryConnectionPage directoryConnectionPage;

    /**
     * The window title is set once here; the page titles are set in addPages.
     */
    public NewRepositoryConnectionWizard() {
        super();
        setWindowTitle(Messages.NewRepositoryConnectionWizard_WindowTitle);
    }

    @Override
    public void addPages() {
        
        // performFinish reads this field, so it relies on addPages having run first, which the
        // wizard framework does before pages are shown.
        directoryConnectionPage = new RepositoryConnectionPage("directoryConnectionPage"); //$NON-NLS-1$
        directoryConnectionPage.setTitle(Messages.NewRepositoryConnectionWizard_RepositoryConnectionPageTitle);
        directoryConnectionPage.setDescription(Messages.NewRepositoryConnectionWizard_RepositoryConnectionPageDescription);
        addPage(directoryConnectionPage);
    }

    /**
     * The workbench and selection are ignored; the wizard does not prefill anything from them.
     */
    @Override
    public void init(IWorkbench workbench, IStructuredSelection selection) {     
    }

    @Override
    public boolean performFinish() {
        
        String connectionName = directoryConnectionPage.getConnectionName();
        String connectionDescription = directoryConnectionPage.getConnectionDescription();
        String host = directoryConnectionPage.getHost();
        // The port comes back already as an int, so any parsing of user text happens inside the
        // page.
        int port = directoryConnectionPage.getPort();
        String databaseName = directoryConnectionPage.getDatabaseName();
        String server = directoryConnectionPage.getServer();
        String userName = directoryConnectionPage.getUserName();
        String password = directoryConnectionPage.getPassword();
        boolean connectAtStartup = directoryConnectionPage.isConnectAtStartup();
        boolean alwaysAskPassword = directoryConnectionPage.isAlwaysAskPassword();
        
        try {
            Preferences node = new InstanceScope().getNode("com.ibm.nex.design.dir");
            // An empty string stands for a missing key, so the empty check below treats "not set"
            // and "set to empty" alike.
            String defaultConnectionName = node.get("com.ibm.nex.design.dir.connectivity.defaultConnection", "");
            
            DirectoryConnection directoryConnection = DesignDirectoryUI.getDefault().getDirectoryConnectionManager().createDirectoryConnection(connectionName, connectionDescription, host, port, databaseName, server, userName, password, connectAtStartup, alwaysAskPassword);

            // Only the first connection created without a stored default becomes the default;
            // later connections leave the existing default untouched.
            if (defaultConnectionName.isEmpty()) {
                defaultConnectionName = connectionName;
                node.put("com.ibm.nex.design.dir.connectivity.defaultConnection", defaultConnectionName);
                try {
                    // A failed flush is ignored, so the new default stays in the in-memory
                    // preferences for the session but may not be persisted.
                    node.flush();
                }
                catch (BackingStoreException ex) {
                    // Ignore it
                }
                // The reference comparison holds because defaultConnectionName was just assigned
                // connectionName, so connecting and resetting follow whenever no default existed.
                if (defaultConnectionName == connectionName) {
                    if (directoryConnection.isConnectAtStartup()) {
                        directoryConnection.connect();
                    }
                    // Resetting lets the persistence manager pick up the newly chosen default
                    // connection.
                    DesignDirectoryUI.getDefault().resetDefaultPersistenceManager();
                }
            }

            return true;
        }
        catch (IOException ex) {
            DesignDirectoryUI.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.design.dir.ui", "I/O error while saving directory connection", ex));
            MessageDialog.openError(getShell(), Messages.NewRepositoryConnectionWizard_CreateFailedTitle, Messages.NewRepositoryConnectionWizard_CreateFailedMessage);
            // Returning false keeps the wizard open so the user can correct the values and retry.
            return false;
        }
    }

}
