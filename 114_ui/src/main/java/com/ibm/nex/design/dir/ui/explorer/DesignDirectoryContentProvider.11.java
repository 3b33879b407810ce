package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.datastore.service.DefaultDataStoreService;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.core.ui.tree.TreeViewerRefreshRunnable;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.ProjectUtility;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.OCMLogonDialog;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.IWorkbenchPage;

public class DesignDirectoryContentProvider
  implements ITreeContentProvider, DatabaseConnectionManagerListener, DatabaseConnectionListener, NotificationListener, ISelectionChangedListener  {
  
  private TreeViewer treeViewer;
  
  private class ConnectingToDirectoryRunnable
    implements Runnable, IJobChangeListener, DatabaseConnectionListener {
    
    private boolean active = false;
    private DirectoryConnectionNode connectionNode;
    
    public ConnectingToDirectoryRunnable(DirectoryConnectionNode directoryConnectionNode) {
      this.connectionNode = directoryConnectionNode;
    }
    
    /**
     * Only a change from inactive to active posts this runnable, so repeated calls with true queue
     * it only once.
     */
    public void setActive(boolean active) {
      if (active == this.active) {
        return;
      }
      
      this.active = active;
      
      if (active) {
        Display.getDefault().asyncExec(this);
      }
      
    }
    
    /**
     * Shows the logon dialog when OCM is not authorized, then starts a ConnectJob and polls until
     * connecting finishes. It is posted with asyncExec, so the wait loop blocks whichever thread
     * runs it.
     */
    public void run() {
      this.active = true;
      TreeViewerRefreshRunnable runnable = null;
      if (connectionNode != null && connectionNode.getElement() != null) {
        if (!DesignDirectoryUI.getDefault().isOcmAuthorized()) {
          OCMLogonDialog dialog = new OCMLogonDialog(Display.getDefault().getActiveShell(), Messages.OCMLogonDialog_Title, Messages.OCMLogonDialog_Message);
          // Any result other than 0 cancels the connect; the node is reset and refreshed so it no
          // longer shows as connecting.
          if (dialog.open() != 0) {
            this.active = false;
            if (connectionNode != null) {
              connectionNode.setConnecting(false);
              connectionNode.refresh();
            }
            return;
          }
        }
        
        DatabaseConnection databaseConnection = connectionNode.getElement();
        // Registered before the job is scheduled so a connect or disconnect event raised by the
        // job is not missed; the listener removes itself in connectSuccessful and
        // disconnectSuccessful.
        databaseConnection.addDatabaseConnectionListener(this);
        DesignDirectoryContentProvider.ConnectJob connectJob = new DesignDirectoryContentProvider.ConnectJob(connectionNode);
        // done() clears the connecting flag even when no connection event arrives, which is what
        // ends the polling loop.
        connectJob.addJobChangeListener(this);
        
        connectJob.schedule();
      }
      
      runnable = new TreeViewerRefreshRunnable(treeViewer, connectionNode);
      // Polls every 200 ms on this worker until the node stops connecting or the job ends; each
      // pass advances the node's progress index so the tree can show activity while the job runs.
      while (active) {
        try {
          Thread.sleep(200);
        } catch (InterruptedException e) {
          active = false;
        }
        
        if (active) {
          // The state is read only while still active, so a false set by done() or by setActive
          // ends the loop on the next pass.
          active = connectionNode.isConnecting();
          connectionNode.updateIndex();
        }
      }
      
      // The refresh is posted to the display thread because this loop may run off it; it runs once
      // however the loop ended.
      Display.getDefault().asyncExec(runnable);
    }
    
    public void aboutToRun(IJobChangeEvent event) { }
    public void awake(IJobChangeEvent event) { }
    public void done(IJobChangeEvent event) { 
      if (connectionNode != null) {
        connectionNode.setConnecting(false);
        final DatabaseConnection databaseConnection = connectionNode.getElement();
        if (databaseConnection != null) {
          final DirectoryEntityServiceManager directoryEntityServiceManager = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
          DefaultDataStoreService dataStoreService = (DefaultDataStoreService)directoryEntityServiceManager.getDirectoryEntityService(databaseConnection, "com.ibm.nex.core.entity.directory.datastoreService", DataStoreService.class); //$NON-NLS-1$
          // Once the connect job ends, a directory flagged as invalid is reported on the display
          // thread and the node is disconnected.
          if (dataStoreService.isDetectedInvalidDirectory()) {
            Display.getDefault().asyncExec(new Runnable() {
              
              public void run() {
                String message = String.format(Messages.DesignDirectoryContentProvider_IncompatibleDirectoryMessage, databaseConnection.getName());
                MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.DesignDirectoryContentProvider_IncompatibleDirectoryTitle, message);
                connectionNode.disconnect();
              }
            });
          }
        }
      }
    }
    public void running(IJobChangeEvent event) { }
    public void scheduled(IJobChangeEvent event) { }
    public void sleeping(IJobChangeEvent event) { }

    public void connectSuccessful(DatabaseConnectionEvent databaseConnectionEvent) {
      // Events from other connections are ignored; the match is by identity with the node's
      // connection.
      if (connectionNode != null && databaseConnectionEvent.getDatabaseConnection() == connectionNode.getElement()) {
        connectionNode.setConnecting(false);
        DatabaseConnection connection = connectionNode.getElement();
        connection.removeDatabaseConnectionListener(this);
      }
    }

    public void aboutToBeDisconnected(DatabaseConnectionEvent databaseConnectionEvent) {   
    }

    public void disconnectSuccessful(DatabaseConnectionEvent databaseConnectionEvent) {   
      if (connectionNode != null && databaseConnectionEvent.getDatabaseConnection() == connectionNode.getElement()) {
        connectionNode.setConnecting(false);
        DatabaseConnection connection = connectionNode.getElement();
        connection.removeDatabaseConnectionListener(this);
      }
    }

    public void connectionLost(DatabaseConnectionEvent databaseConnectionEvent) {   
    }
  }
  
  private class WorkBenchListenerForLUA implements IWorkbenchListener {
    
	/**
	 * Closes the open Lua editors and cleans up the Lua files marked for removal
	 * when the workbench is shutting down.
	 */
	public boolean preShutdown(IWorkbench workbench, boolean forced) {
    
		IWorkbenchPage page = workbench.getActiveWorkbenchWindow()
          .getActivePage();
    
		IEditorReference[] luaEditors = page.getEditorReferences();
    
		// Lua editors are closed and their changes saved before the marked files are deleted, so
		// no open editor keeps a deleted file.
		for (IEditorReference reference : luaEditors) {
			if (reference.getId().equals("org.keplerproject.ldt.ui.editors.LuaEditor"))
				page.closeEditor(reference.getEditor(true), true);
		}
    
		cleanLUAFiles();
		// Always returns true, so shutdown is never vetoed.
		return true;
	}
  
    public void postShutdown(IWorkbench workbench) {
    }

	/**
	 * Removes the Lua files marked for removal from the LUAProject project.
	 */
	private void cleanLUAFiles() {
		Set<String> filesToBeRemoved = ColumnMapProcedureFolderNode.luaFilesToBeRemoved;
		
		// A null or empty set means there is nothing to clean up.
		if (filesToBeRemoved == null || filesToBeRemoved.isEmpty()) {
			return;
		} else {
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			IWorkspaceRoot workspaceRoot = workspace.getRoot();
			IProject project = workspaceRoot.getProject("LUAProject");
			
			// Files are removed only if the LUAProject project is present in the workspace.
			if (project.exists()) {
					for (String fileToBeRemoved : filesToBeRemoved) {
					// A failure on one file is logged and the rest are still removed.
					try {
							ProjectUtility.clearLuaFile(project, fileToBeRemoved);
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}
		}
	}
    }
  }
