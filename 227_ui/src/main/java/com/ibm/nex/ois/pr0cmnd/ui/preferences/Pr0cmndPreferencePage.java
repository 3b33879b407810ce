package com.ibm.nex.ois.pr0cmnd.ui.preferences;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.ServerPreference;
import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.ois.locator.LocatorPlugin;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Defines the controller of the preference page for specifying the pr0cmnd
 * command directory and the distributed server preferences.
 *
 */
public class Pr0cmndPreferencePage
	extends FieldEditorPreferencePage
	implements
	IWorkbenchPreferencePage,
	SelectionListener,
	Pr0cmndPreferenceConstants,
	IDoubleClickListener,
    ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	
	private DirectoryFieldEditor commandDirectoryLocationEditor;
	
	/**
	 * The reference to the Eclipse IDE workbench.
	 */
	private IWorkbench workbench;
	
	/**
	 * The reference to the composite for the controllers on this page.
	 */
	private Pr0cmndPreferencePanel panel;
	
	/**
	 * The reference to the viewer for the server preferences.
	 */
	private TableViewer serverPreferenceTableViewer;

	/**
	 * The list of server preferences.
	 */
	private List<ServerPreference> preferences = new ArrayList<ServerPreference>();

	/**
	 * Creates an instance of this preference page using the grid layout style
	 * and the plugin's preference store.
	 */
	public Pr0cmndPreferencePage() {
		super(GRID);
		setPreferenceStore(
			Pr0cmndUIPlugin.getDefault().getPreferenceStore());
	}

	/**
	 * Initializes this preference page for the given workbench.
	 * 
	 * @param workbench
	 *            the workbench
	 */
	public void init(IWorkbench workbench) {
		this.workbench = workbench;
	}
	
	@Override
	public boolean performOk() {
		// The trimmed text is what gets checked and used to build paths; an empty value skips
		// validation entirely and clears both stored paths below.
		String commandDirectoryName = commandDirectoryLocationEditor.getStringValue().trim();
		
		// Assign the name of the executable to the procmnd preference.
		String executableName = "";
		String configurationName = "";
		if (!commandDirectoryName.isEmpty()) {
			File commandDirectory = null;

			// Any platform other than win32 is treated as Unix. This assumes the osgi.os property
			// is set; if it were absent, this line would throw.
			boolean isUnix = !System.getProperty("osgi.os").equals("win32");
			
			commandDirectory = new File(commandDirectoryName);
			
			File executable = null;
			File configuration = null;
			
			// On Unix only the command executable is expected. On Windows both the command and
			// configuration executables must be present in the chosen directory.
			if (isUnix) {
				executable = new File(commandDirectory, "pr0cmnd");
			} else {
				executable = new File(commandDirectory, "pr0cmnd.exe");
				configuration = new File(commandDirectory, "pr0cnfg.exe");
			}
			
			executableName = executable.getAbsolutePath();
			
			if (configuration != null) {
				configurationName = configuration.getAbsolutePath();
			}
			
			String fileNotFoundMessage = null;
			String fileNotFoundName = null;
			
			// The executable is checked first, so when both files are missing only the
			// executable's path is reported.
			if (!executable.exists()) {
				fileNotFoundMessage = Messages.Pr0cmndPreferencePage_FileNotFoundMessage;
				fileNotFoundName = executableName;
			} else if (configuration != null && !configuration.exists()) {
				fileNotFoundMessage = Messages.Pr0cmndPreferencePage_FileNotFoundMessage;
				fileNotFoundName = configurationName;
			}
			
			if (fileNotFoundMessage != null) {
				setMessage(MessageFormat.format(fileNotFoundMessage,
					new Object[] { fileNotFoundName }),
					IMessageProvider.ERROR);
				// Returning false keeps the page open and stores nothing, including the server
				// preference list.
				return false;
			}
			
			// Specify the location of the procmnd executable to
			// the locator plugin.
			LocatorPlugin.getDefault().getLocationManager().specifyLocation("pr0cmnd", executable);
			
			// The configuration file is non-null exactly when not on Unix, so this registration
			// matches the existence check above.
			if (!isUnix) {
				LocatorPlugin.getDefault().getLocationManager().specifyLocation("pr0cnfg", configuration);
			}
		}
		
		// Clears any earlier file-not-found error once the directory validates or is left empty.
		setMessage(null);
		
		// The field editors are stored first. Only then are the derived executable and
		// configuration paths written, so a failed store leaves the old paths in place.
		boolean isOk = super.performOk();

		if (isOk) {
			// Put the name of the executable in the preference.
			IPreferenceStore store = getPreferenceStore();
			store.setValue("executable", executableName);
			store.setValue("configuration", configurationName);
		}
		
        // Server preferences are saved even when the field editors fail to store, as long as the
        // directory check above passed.
        OptimUIPlugin.getDefault().saveDistributedServerPreferences(getPreferenceStore(), preferences);
        
		return isOk;
	}

	@Override
    protected void createFieldEditors() {
        // This must run before the editor is created, because the editor loads its initial value
        // from the "commandDirectory" key this may fill in.
        initializeCommandDirectoryFromExistingExecutable();
        Composite parent = getFieldEditorParent();
		commandDirectoryLocationEditor = new DirectoryFieldEditor(
			"commandDirectory",
			Messages.Pr0cmndPreferencePage_Pr0cmndLocationLabel,
			parent);

		addField(commandDirectoryLocationEditor);
		
		commandDirectoryLocationEditor.getTextControl(parent).setFocus();

		String contextId = ContextIdHelper.getDefault().getContextId(this);
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, contextId);
		}

	}

    /**
     * Derive the command directory preference from the stored executable
     * path when no command directory has been stored yet.
     */
    private void initializeCommandDirectoryFromExistingExecutable() {
        String executable = getPreferenceStore().getString("executable");
        String commandDirectory = getPreferenceStore().getString("commandDirectory");
        
        // This applies only when an executable path exists but no directory was ever stored. An
        // explicitly stored directory is never overwritten.
        if (!executable.isEmpty() && commandDirectory.isEmpty()) {
            File file = new File(executable);
            // The parent of a bare file name is null, and that null is written to the store as-is.
            commandDirectory = file.getParent();
            getPreferenceStore().setValue("commandDirectory", commandDirectory);
        }
    }

	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}
	
	public void doubleClick(DoubleClickEvent event) {
		handleEdit();
	}

	/**
     * Set the enable state of the edit and remove buttons based
     * on whether or not an item is selected in the table viewer.
     */
	public void selectionChanged(SelectionChangedEvent event) {
	    // The edit and remove handlers read the first selected element without a null check. They
	    // depend on these buttons being disabled whenever the selection is empty.
	    boolean empty = event.getSelection().isEmpty();
	    
	    panel.getEditButton().setEnabled(!empty);
	    panel.getRemoveButton().setEnabled(!empty);
	}

	/**
	 * Handle the events registered on this page's SWT controls.
	 * 
	 * @param e
	 *            the event
	 */
	private void handleSelectionEvents(SelectionEvent e) {
		// All three buttons share this page as their listener, so the event source decides which
		// action runs.
		if (e.getSource() == panel.getAddButton()) {
			handleAdd();
		} else if (e.getSource() == panel.getEditButton()) {
			handleEdit();
		} else if (e.getSource() == panel.getRemoveButton()) {
			handleRemove();
		}	
	}
	
	/**
	 * Handle the remove button selection event. Confirm with the user that the
	 * selected server preference will be removed. 
	 */
	private void handleRemove() {
	    IStructuredSelection selection = (IStructuredSelection) serverPreferenceTableViewer.getSelection();
	    ServerPreference serverPreference = (ServerPreference) selection.getFirstElement();
	    // The dialog opens on the active workbench window's shell, which relies on init having
	    // supplied the workbench.
	    boolean ok = MessageDialog.openConfirm(workbench.getActiveWorkbenchWindow().getShell(), 
	            Messages.Pr0cmndPreferencePage_RemoveServerConfirmationTitle,
	            MessageFormat.format(Messages.Pr0cmndPreferencePage_RemoveServerConfirmationMessage,
	                    new Object[] { serverPreference.getServerName() }));
	    if (ok) {
	        preferences.remove(serverPreference);
	        // The input is reset rather than refreshed, because the content provider takes a
	        // snapshot array of the list only when its input changes.
	        serverPreferenceTableViewer.setInput(preferences);
	    }
	}

	/**
	 * Handle the edit button selection event. Display a dialog for editing the 
	 * currently selected server preference. When the dialog closes, if the
	 * user pressed the OK button, replace the selected server preference
	 * with the new value and reset the table viewer's input.
	 */
	private void handleEdit() {
	    IStructuredSelection selection = (IStructuredSelection) serverPreferenceTableViewer.getSelection();
	    // Double-click also lands here, so the selection is assumed to be non-empty at this point.
	    ServerPreference serverPreference = (ServerPreference) selection.getFirstElement();
	    Pr0cmndPreferenceDialog dialog = new Pr0cmndPreferenceDialog(workbench.getActiveWorkbenchWindow().getShell());
	    dialog.setServerPreferences(preferences); // need this for validation purposes.
	    dialog.setServerPreference(serverPreference);
        int returnCode = dialog.open();
	    if (returnCode == Dialog.OK) {
	        ServerPreference preference = dialog.getServerPreference();
	        // The index is looked up by equality, so the edited entry replaces the first element
	        // equal to the original.
	        preferences.set(preferences.indexOf(serverPreference), preference);
	        serverPreferenceTableViewer.setInput(preferences);
	    }		
	}

	/**
	 * Handle the add button selection event. Display a dialog for adding a new
	 * server preference. When the dialog closes, if the user pressed the OK
	 * button, add the new server preference to the list server preferences
	 * and reset the table viewer's input.
	 */
	private void handleAdd() {
	    Pr0cmndPreferenceDialog dialog = new Pr0cmndPreferenceDialog(workbench.getActiveWorkbenchWindow().getShell());
	    dialog.setServerPreferences(preferences); // need this for validation purposes.
	    int returnCode = dialog.open();
	    if (returnCode == Dialog.OK) {
	        ServerPreference preference = dialog.getServerPreference();
	        preferences.add(preference);
	        serverPreferenceTableViewer.setInput(preferences);
	    }		
	}

	@Override
	protected Control createContents(Composite parent) {
		// The superclass builds the field editor area, and the server panel is then added beneath
		// it. The panel, not the superclass control, is returned.
		super.createContents(parent);
		panel = new Pr0cmndPreferencePanel(parent, SWT.NONE);
		panel.getAddButton().addSelectionListener(this);
		// Edit and remove start disabled because nothing is selected yet; selectionChanged enables
		// them later.
		panel.getEditButton().setEnabled(false);
		panel.getEditButton().addSelectionListener(this);
		panel.getRemoveButton().setEnabled(false);
		panel.getRemoveButton().addSelectionListener(this);
		serverPreferenceTableViewer = new TableViewer(panel.getServerPreferenceTable());
		setUpServerPreferenceTableControls();
		
		String contextId = ContextIdHelper.getDefault().getContextId(this);
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, contextId);
		}

		return panel;
	}
	
	/**
	 * Set the content and label providers for this page's table viewer. Also 
	 * set the input to the list of the persisted server preferences.
	 */
	private void setUpServerPreferenceTableControls() {
		// Hash lookup makes the viewer map elements by equals and hashCode, so ServerPreference
		// values should keep a stable hash while shown.
		serverPreferenceTableViewer.setUseHashlookup(true);
	
		serverPreferenceTableViewer.getTable().addControlListener(
				new ControlAdapter() {

					@Override
					public void controlMoved(ControlEvent e) {
						
					}

					@Override
					public void controlResized(ControlEvent e) {
				    	// Split the client area 40/60 between the name and description columns.
				    	Rectangle area = serverPreferenceTableViewer.getTable().getClientArea();

				    	// A zero-width client area is skipped. On a 500-pixel area the columns get
				    	// 200 and 300 pixels.
				    	if(area.width > 0)
				    	{
					    	serverPreferenceTableViewer.getTable().getColumn(
					    			0).setWidth(area.width * 40/100);

					    	serverPreferenceTableViewer.getTable().getColumn(
					    			1).setWidth(area.width * 60/100);
				    	}

					}

				});

		serverPreferenceTableViewer.getTable().addSelectionListener(new SelectionAdapter(){
	    
			public void widgetSelected(SelectionEvent event){
			}
		});
		
		serverPreferenceTableViewer.addSelectionChangedListener(this);
		serverPreferenceTableViewer.addDoubleClickListener(this);
		serverPreferenceTableViewer.setContentProvider(new ServerPreferenceTableContentProvider());
		serverPreferenceTableViewer.setLabelProvider(new ServerPreferenceTableLabelProvider());
		// Persisted preferences are loaded into the shared list in place, and that same list
		// object becomes the viewer input.
		OptimUIPlugin.getDefault().loadDistributedServerPreferences(getPreferenceStore(), preferences);
		serverPreferenceTableViewer.setInput(preferences);
	}
	
	/**
	 * Defines the content provider for this page's table viewer.
	 *
	 */
	private class ServerPreferenceTableContentProvider implements IStructuredContentProvider {

		private Object[] serverPreferences;
		
		public void dispose() {
			serverPreferences = null;
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			if (newInput instanceof List<?>) {
				serverPreferences = ((List<?>)newInput).toArray();
			}
			else {
				// Any input that is not a List leaves the viewer with null elements.
				serverPreferences = null;
			}

		}

		public Object[] getElements(Object inputElement) {
			return serverPreferences;
		}

	}
    
    /**
     * Defines the label provider for this page's table viewer.
     * 
     */
    private class ServerPreferenceTableLabelProvider extends LabelProvider implements ITableLabelProvider {

        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }

        public String getColumnText(Object element, int columnIndex) {
            if (element instanceof ServerPreference) {
                ServerPreference serverPreference = (ServerPreference) element;
                // Columns are matched by identity against the panel's fields, so column order in
                // the table does not affect which text is shown.
                TableColumn column = panel.getServerPreferenceTable().getColumn(columnIndex);
                if (column == panel.getServerNameTableColumn()) {
                    return serverPreference.getServerName();
                } else if (column == panel.getServerDescriptionTableColumn()) {
                    return serverPreference.getDescription();
                } else {
                    // Only the name and description columns exist, so any other index is rejected.
                    throw new IllegalArgumentException(
                            "columnIndex refers to an invalid column.");
                }
            }
            
            // Elements that are not server preferences get no text.
            return null;
        }
    }    
}
