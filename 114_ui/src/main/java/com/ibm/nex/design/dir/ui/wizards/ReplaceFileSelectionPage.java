/*
 * A wizard page for choosing the file that replaces an existing one. When showLocateInDirectory is
 * set, it defers panel creation, history and events to its superclass; otherwise it builds a panel
 * with only a browse option. The constructor's fileName is kept at the head of the file-name combo
 * history and selected, so the page opens on the file being replaced. When showLocateInDirectory
 * is set and a server name is given, createControl shows the server combo, adds the server if it
 * is not listed and selects it. In browse-only mode, a typed or chosen file name is written to the
 * shared context and marks the page complete.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class ReplaceFileSelectionPage extends FileSelectionMethodPage {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2013";
	
	private static final String REPLACE_FILE_SELECTION_METHOD_HISTORY="ReplaceFileSelectionMethodHistory"; 
	private static final String REPLACE_FILE_HISTORY = "ReplaceFileHistory"; 
	
	private String serverName;
	private boolean showLocateInDirectory;
	private String fileName;
	
	/**
	 * @param pageName
	 */
	public ReplaceFileSelectionPage(String pageName, boolean showLocateInDirectory, String serverName, String fileName) {
		super(pageName);
		this.showLocateInDirectory = showLocateInDirectory;
		this.serverName = serverName;
		this.fileName = fileName;
	}
	
	public String getLocalOptimFileNamesHistoryKey() {
		return REPLACE_FILE_HISTORY;
	}

	protected String getSelectionMethodHistoryKey() {
		return REPLACE_FILE_SELECTION_METHOD_HISTORY;
	}	
	
	public String getServerName() {
		return serverName;
	}	

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// do nothing
	}
	
	
	protected void initHistory() {
		if (showLocateInDirectory) {
			super.initHistory();
		} else {
			refreshOptimFileNameComboViewer();
		}
		
	}

	@Override
	public void refreshOptimFileNameComboViewer() {
		super.refreshOptimFileNameComboViewer();
		// The name is added only when absent, so it is never listed twice; the refresh lets the
		// combo show a newly added entry before it is selected.
		if (!optimFileNameHistory.contains(fileName)) {
			optimFileNameHistory.add(0, fileName);
		}
		getFileNameComboViewer().refresh();		
		getFileNameComboViewer().setSelection(new StructuredSelection(fileName));
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		if (showLocateInDirectory) {
			// A null or empty server name leaves the server section as the superclass set it up.
			if ((serverName != null) && (!serverName.isEmpty())) {
				panel.getLocalOptimOptionSection().setServerVisible(true);
				populateServerList();

				// Add the server if missing and select it
				ComboViewer serverCombo = panel.getLocalOptimOptionSection()
						.getServerNameComboViewer();
				if (!getServerList().contains(serverName)) {
					getServerList().add(serverName);
					serverCombo.refresh();
				}
				serverCombo.setSelection(new StructuredSelection(
						serverName));
			}
		}
		// This runs after the panel and server combo exist; in browse-only mode it refreshes the
		// combo directly instead of running the superclass history setup.
		initHistory();
		
	}


	@Override
	protected void createPanel(Composite parent) {
		if (showLocateInDirectory) {
			super.createPanel(parent);
		} else {
			// Browse-only mode offers just one selection option, so the locate-in-directory
			// section is never built.
			panel = new FileTypeSelectionMethodPanel(parent, SWT.NONE,
		                new String[] {
		                Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile
		           } );
		}
	}
	
	public void modifyText(ModifyEvent e) {
		if (showLocateInDirectory) {
			super.modifyText(e);
		} else {
		    if (getFileNameComboViewer() != null ) {
		    	if ( (e.getSource().equals(getFileNameComboViewer().getCombo()))) {
					// if the browser to optimfile option button is selected
					// and there is a text entered in the combo box
				if ((panel.getBrowseToOptimFileButton()).getSelection())  {
					String localOptimFileName = getFileNameComboViewer().getCombo().getText().trim();
						// Choosing the clear-history entry empties the history instead of storing
						// that text as a file name; blank text leaves the page completion
						// unchanged.
						if (localOptimFileName != null
								&& localOptimFileName
										.equals(Messages.CommonMessage_ClearHistory)) {
							// clear option
							clearOptimFileNameHistory();
						} else if (localOptimFileName != null && !localOptimFileName.isEmpty()) {
							((PropertyContext)getContext()).addStringProperty(
									"com.ibm.nex.datatools.svc.ui.sourceFileInFilesystem",
									localOptimFileName);
						    // Nothing on this path sets the page back to incomplete.
						    setPageComplete(true);
						}
				}
		      }
			}
		}	
	}
	
	@Override
	protected void handleSelectedEvent(SelectionEvent e) {
		// Only the browse button is handled here; every other source goes to the superclass.
		if (e.getSource().equals(panel.getBrowseToOptimFileButton())) {
			if (showLocateInDirectory) {
				super.handleSelectedEvent(e);
			} else {
				setErrorMessage(null);
				if (panel.getBrowseToOptimFileButton().getSelection()) {
					panel.setSelectedOptionSection(panel
							.getBrowseToOptimFileButton().getText());
					refreshOptimFileNameComboViewer();
					setBrowseAndLocatePropertyValues(true, false);

					String fileName = getFileNameComboViewer().getCombo()
							.getText();
					
					((PropertyContext) getContext()).addStringProperty(
							"com.ibm.nex.datatools.svc.ui.sourceFileInFilesystem",
							fileName);
					// The page is complete only when the combo text is non-empty, which holds
					// after the refresh selects the constructor's fileName.
					setPageComplete(fileName != null && !fileName.isEmpty());
				}
			}
		} else {
			 super.handleSelectedEvent(e);
		}

	}
}
