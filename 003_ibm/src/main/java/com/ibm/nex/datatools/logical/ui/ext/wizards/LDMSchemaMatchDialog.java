/*
 * Shows a logical model's entities matched to the tables of a database schema, and lets the user
 * run a name-matching pass limited by a table-name filter. createDialogArea builds the panel,
 * registers this dialog as listener on its buttons, list, combo and filter text, and loads the
 * connection's stored filter into the filter text. The begin-match button stores the filter on the
 * connection and starts SchemaMatchRunnable through this dialog's own run method, which shows the
 * progress part and hands the cancel button to it. The runnable's loader reads table names and
 * moves each matched entity from availableEntities into the schemaMatchTableItem map; the remove
 * buttons move entities back. availableEntities and the other setters must be filled before the
 * dialog area is created.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.db2.iseries.catalog.ISeriesCatalogSchema;
import com.ibm.datatools.db2.iseries.catalog.ISeriesCatalogTable;
import com.ibm.datatools.db2.luw.catalog.LUWCatalogSchema;
import com.ibm.datatools.db2.luw.catalog.LUWCatalogTable;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.datatools.informix.catalog.InformixCatalogSchema;
import com.ibm.datatools.informix.catalog.InformixCatalogTable;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogSchema;
import com.ibm.datatools.oracle.catalog.OracleCatalogTable;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.datatools.sybase.catalog.SybaseCatalogSchema;
import com.ibm.datatools.sybase.catalog.SybaseCatalogTable;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ListSelectorDialog;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.models.u.wizards.LDMSchemaMatchDialogPanel;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.loader.JDBCTableLoader;
import org.eclipse.datatools.connectivity.sqm.loader.SchemaObjectFilterProvider;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.ProgressMonitorPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog that matches the entities of a logical model to the tables of a database schema.
 * 
 */
public class LDMSchemaMatchDialog extends AbstractTitleAreaDialog
		implements ISelectionChangedListener, SelectionListener, ModifyListener, IRunnableContext  {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	/**
	 * The panel holding every widget; it exists only after createDialogArea, so listeners and
	 * updates depend on that call having run.
	 */
	private LDMSchemaMatchDialogPanel panel;
	/**
	 * Hidden while idle; run passes it to ModalContext as the progress monitor, and it becomes the
	 * cancel component while work is running.
	 */
	private ProgressMonitorPart progressMonitorPart;
	/**
	 * Created in aboutToStart and disposed and cleared in stopped, so it is non-null only while an
	 * operation is active.
	 */
	private Cursor waitCursor;
	private Cursor arrowCursor;
	/**
	 * Holds the closing notice only while okToClose shows it; it is set and cleared under this
	 * dialog's lock.
	 */
	private MessageDialog windowClosingDialog;
	/**
	 * True only during a run with fork false; while set, the progress part shows no blocked-job
	 * dialog.
	 */
	private boolean lockedUI = false;
	/**
	 * Removed from the cancel button in aboutToStart and added back in stopped, so cancel presses
	 * go through the progress part while work is running.
	 */
	private SelectionAdapter cancelListener = new CancelAdapter();
	/**
	 * Depth of active run calls; a value above zero makes close refuse and cancelPressed disable
	 * the button instead of closing.
	 */
	private long activeRunningOperations = 0;
	/**
	 * Holds the schema and the entity-to-table map that the matcher fills and the remove buttons
	 * empty; the list viewer shows it only when the map is non-empty.
	 */
	private LDMSchemaMatchTableItem schemaMatchTableItem;
	private String selectedModelName;
	/**
	 * Entities not yet matched; the matcher removes each entity it matches, and removal from the
	 * map adds entities back.
	 */
	private List<Entity> availableEntities;
	private ConnectionInfo connectionInfo;
	/**
	 * The filter the connection held when the dialog opened, found by schema name or by the
	 * generic table filter key; begin-match compares the new filter with it.
	 */
	ConnectionFilter originalFilter;
	/**
	 * getFilter overwrites these three fields on each call; a combo index outside 1 to 6 keeps the
	 * prefix and suffix from the previous call.
	 */
	private String filterExpressionStr = ""; //$NON-NLS-1$
    private String filterExpressionPrefix = ""; //$NON-NLS-1$
    private String filterExpressionEnd = ""; //$NON-NLS-1$
    /**
     * The panel's cancel button, which serves as both the idle cancel control and the progress
     * part's cancel component.
     */
    private Button cancelButton;

	/**
	 * @param parentShell
	 * @param dialogTitle
	 * @param pageTitle
	 * @param pageMessage
	 */
	public LDMSchemaMatchDialog(Shell parentShell, String dialogTitle,
			String pageTitle, String pageMessage) {
		super(parentShell, dialogTitle, pageTitle, pageMessage);
		// Adds resizing to the inherited shell style.
		setShellStyle(this.getShellStyle() | SWT.RESIZE);
	}

	/**
	 * @param parentShell
	 * @param dialogTitle
	 * @param pageTitle
	 * @param pageMessage
	 * @param titleImage
	 */
	public LDMSchemaMatchDialog(Shell parentShell, String dialogTitle,
			String pageTitle, String pageMessage, Image titleImage) {
		super(parentShell, dialogTitle, pageTitle, pageMessage, titleImage);
		setShellStyle(this.getShellStyle() | SWT.RESIZE);
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		// The panel fills a FillLayout composite; the progress part sits under it in the same
		// dialog area.
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(dialogArea, SWT.NONE);
		composite.setLayout(new FillLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		panel = new LDMSchemaMatchDialogPanel(composite, SWT.NONE);
		GridLayout pmlayout = new GridLayout();
		pmlayout.numColumns = 1;
	    // Built by the overridable factory below and kept invisible until aboutToStart.
	    progressMonitorPart = createProgressMonitorPart(dialogArea, pmlayout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		progressMonitorPart.setLayoutData(gd);
		progressMonitorPart.setVisible(false);
		applyDialogFont(progressMonitorPart);
		dialogArea.setSize(540, 420);
		ListViewer listViewer = panel.getMatchedListViewer();
		listViewer.setContentProvider(new EntityMapContentProvider());
		// getInput yields null while the map is empty, so the list starts blank.
		listViewer.setInput(getInput());
		listViewer.addSelectionChangedListener(this);
		// Requires setSelectedModelName to have been called with a non-null name, since SWT text
		// widgets reject null.
		panel.getSelectedModel().setText(getSelectedModelName());
		panel
				.getNumberOfEntitiesText()
				.setText(String.format("%s", availableEntities.size())); //$NON-NLS-1$
		// Both remove buttons start disabled; updateButtons can only enable them, and aboutToStart
		// disables them again.
		panel.getRemoveButton().setEnabled(false);
		panel.getRemoveButton().addSelectionListener(this);
		panel.getRemoveAllButton().setEnabled(false);
		panel.getRemoveAllButton().addSelectionListener(this);
		panel.getBeginMatchButton().addSelectionListener(this);
		listViewer.getList().addSelectionListener(this);
		panel.getFilterExpressionText().addModifyListener(this);
		panel.getFilterExpressionCombo().addSelectionListener(this);
		panel.getUnmatchedButton().addSelectionListener(this);
		cancelButton = panel.getCancelButton();
		// A connection filter stored under the schema's name takes precedence over the generic
		// key. A non-null connectionInfo also requires schemaMatchTableItem to be set.
		if (connectionInfo != null) {
		    originalFilter = connectionInfo.getFilter(schemaMatchTableItem.getSchemaName());
		    if (originalFilter == null) {
		        originalFilter = connectionInfo.getFilter("DatatoolsTableFilterPredicate"); //$NON-NLS-1$
		    }
		    if (originalFilter != null) {
		        // Setting the text fires the modify event, so modifyText runs getFilter and
		        // updateButtons on the loaded pattern.
		        setFilter(originalFilter.getPattern());
		    }
		}
		// Enables begin-match when a stored pattern was loaded into the filter text.
		updateButtons();
		setDialogElements();

		return dialogArea;
	}

	protected ProgressMonitorPart createProgressMonitorPart(
			Composite composite, GridLayout pmlayout) {
		// Records the current task name so that the blocked-job dialog can show it.
		return new ProgressMonitorPart(composite, pmlayout, SWT.DEFAULT) {
			String currentTask = null;

			public void setBlocked(IStatus reason) {
				super.setBlocked(reason);
				// A run with fork false locks the UI, and the blocked dialog is skipped then.
				if (!lockedUI) {
					getBlockedHandler().showBlocked(getShell(), this, reason,
							currentTask);
				}
			}

			public void clearBlocked() {
				super.clearBlocked();
				if (!lockedUI) {
					getBlockedHandler().clearBlocked();
				}
			}

			public void beginTask(String name, int totalWork) {
				super.beginTask(name, totalWork);
				currentTask = name;
			}

			public void setTaskName(String name) {
				super.setTaskName(name);
				currentTask = name;
			}

			public void subTask(String name) {
				super.subTask(name);
				// A subtask name serves as the task name only when no task name exists yet.
				if (currentTask == null) {
					currentTask = name;
				}
			}
		};
	}

	/**
	 * Rebinds the viewer so that an empty map clears the list, then refreshes the matched count
	 * and the buttons.
	 */
	private void updateView() {
		panel.getMatchedListViewer().setInput(getInput());
		panel
				.getNumberOfMatchedText()
				.setText(
						String.format("%s", panel.getMatchedList().getItemCount())); //$NON-NLS-1$
		updateButtons();
	}

	/**
	 * Begin-match is enabled exactly when the filter text is non-empty. The remove buttons are
	 * only ever enabled here, never disabled.
	 */
	private void updateButtons() {
		if (panel.getMatchedList().getItemCount() > 0) {
			panel.getRemoveAllButton().setEnabled(true);
		}
		int[] items = panel.getMatchedList().getSelectionIndices();
		if (items.length > 0) {
			panel.getRemoveButton().setEnabled(true);
		}
		// This local shadows the field that getFilter keeps.
		String filterExpressionStr = panel.getFilterExpressionText().getText();
		if (!filterExpressionStr.isEmpty()) {
			panel.getBeginMatchButton().setEnabled(true);
		} else {
			panel.getBeginMatchButton().setEnabled(false);
		}
	}

	/**
	 * Returning null rather than an empty item makes the viewer show nothing.
	 */
	private Object getInput() {
		if (schemaMatchTableItem != null
				&& !schemaMatchTableItem.getEntityTableMap().isEmpty()) {
			return schemaMatchTableItem;
		} else {
			return null;
		}

	}
	
	private void setFilter(String filter) {
		panel.getFilterExpressionText().setText(filter);
	}

	/**
	 * Turns the combo choice and the typed text into a LIKE predicate. Index 2 with text CUST
	 * gives LIKE '%CUST%', and index 4 with text TMP gives NOT LIKE 'TMP%'. Index 0 means no
	 * filter and returns null, and so does empty text, after it sets a prompt message.
	 */
	private String getFilter() {
	    int index = panel.getFilterExpressionCombo().getSelectionIndex();
	    // Index 0 also makes widgetSelected put "*" into the text and disable it.
	    if (index == 0) {
	        return null;
	    } else {
	        switch (index) {
            case 1:
                // Index 1 matches names starting with the text.
                filterExpressionPrefix = "LIKE '"; //$NON-NLS-1$
                filterExpressionEnd = "%'"; //$NON-NLS-1$
                break;
            case 2:
                // Index 2 matches names containing the text.
                filterExpressionPrefix = "LIKE '%"; //$NON-NLS-1$
                filterExpressionEnd = "%'"; //$NON-NLS-1$
                break;
            case 3:
                // Index 3 matches names ending with the text.
                filterExpressionPrefix = "LIKE '%"; //$NON-NLS-1$
                filterExpressionEnd = "'"; //$NON-NLS-1$
                break;
            case 4:
                 // Indexes 4 to 6 are the negated forms of 1 to 3.
                 filterExpressionPrefix = "NOT LIKE '"; //$NON-NLS-1$
                 filterExpressionEnd = "%'"; //$NON-NLS-1$
                 break;
            case 5:
                filterExpressionPrefix = "NOT LIKE '%"; //$NON-NLS-1$
                filterExpressionEnd = "%'"; //$NON-NLS-1$
                 break;
            case 6:
                filterExpressionPrefix = "NOT LIKE '%"; //$NON-NLS-1$
                filterExpressionEnd = "'"; //$NON-NLS-1$
                break;
            // With no selection (index -1) or an unknown index, the prefix and suffix from the
            // last call stay, which are empty at first, so the raw text is returned.
            default: 
                break;
            }
	    }
	    filterExpressionStr = panel.getFilterExpressionText().getText();
	    // Callers treat null as no new filter.
	    if (filterExpressionStr == null || filterExpressionStr.equals("")) { //$NON-NLS-1$
            setMessage(Messages.LDMSchemaMatchDialog_filter_message);
            return null;
        } else {
            // Wraps the raw text without escaping, so a quote in the text becomes part of the SQL
            // predicate.
            return new StringBuilder().append(filterExpressionPrefix).append(filterExpressionStr).append(filterExpressionEnd).toString();
        }
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {

	}

	/**
	 * @return the schemaMatchTableItem
	 */
	public LDMSchemaMatchTableItem getSchemaMatchTableItem() {
		return schemaMatchTableItem;
	}

	/**
	 * @param schemaMatchTableItem
	 *            the schemaMatchTableItem to set
	 */
	public void setSchemaMatchTableItem(
			LDMSchemaMatchTableItem schemaMatchTableItem) {
		this.schemaMatchTableItem = schemaMatchTableItem;
	}

	/**
	 * @return the selectedModelName
	 */
	public String getSelectedModelName() {
		return selectedModelName;
	}

	/**
	 * @param selectedModelName
	 *            the selectedModelName to set
	 */
	public void setSelectedModelName(String selectedModelName) {
		this.selectedModelName = selectedModelName;
	}

	/**
	 * @return the availableEntities
	 */
	public List<Entity> getAvailableEntities() {
		return availableEntities;
	}

	/**
	 * @param availableEntities
	 *            the availableEntities to set
	 */
	public void setAvailableEntities(List<Entity> availableEntities) {
		this.availableEntities = availableEntities;
	}

	/**
	 * A flat content provider that turns each map entry into an "entity <--> table" string. The
	 * remove buttons pass these strings back to removeMapEntry, so the format must match what that
	 * method parses.
	 */
	private class EntityMapContentProvider implements ITreeContentProvider {

		/*
		 * (non-Javadoc)
		 * @see
		 * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(
		 * java .lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// Any input other than the match item, null included, yields an empty array.
			List<String> elements = new ArrayList<String>();
			if (inputElement instanceof LDMSchemaMatchTableItem) {
				LDMSchemaMatchTableItem item = (LDMSchemaMatchTableItem) inputElement;
				Set<Entity> entities = item.getEntityTableMap().keySet();
				// Rows follow the map's key-set iteration order.
				for (Entity entity : entities) {
					elements.add(String.format("%s <--> %s", entity.getName(),
							item.getEntityTableMap().get(entity)
									.getName()));
				}
			}
			return elements.toArray();
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}

		/*
		 * (non-Javadoc)
		 * @see
		 * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse
		 * .jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		/*
		 * (non-Javadoc)
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang
		 * .Object)
		 */
		public Object[] getChildren(Object parentElement) {
			// The list is flat, so no element has a parent or children.
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang
		 * .Object)
		 */
		public Object getParent(Object element) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang
		 * .Object)
		 */
		public boolean hasChildren(Object element) {
			return false;
		}

	}

	/**
	 * Label provider for entity-table pairs and entities.
	 * 
	 * 
	 */
	protected static  class EntityMapLabelProvider extends LabelProvider {

		/*
		 * (non-Javadoc)
		 * @see
		 * org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
		 */
		public String getText(Object element) {
			// Accepts map entries, shown as pairs, and bare entities, shown by name; the
			// unmatched-entities dialog uses it for the entity list.
			if (element instanceof Map.Entry) {
				Map.Entry<Entity, Table> entry = (Map.Entry<Entity, Table>) element;
				return String.format("%s <--> %s", entry.getKey().getName(),
						entry.getValue().getName());
			} else if (element instanceof Entity) {
				return ((Entity) element).getName();
			}
			return super.getText(element);
		}

	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection, such as double-click or Enter, is handled like a plain selection.
		widgetSelected(e);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// One handler serves every registered widget and dispatches on the event source.
		Object obj = e.getSource();
		if (obj.equals(panel.getRemoveButton())) {
			// The selected display strings identify the map entries. The entities that
			// removeMapEntry returns become unmatched again.
			String[] items = panel.getMatchedList().getSelection();
			if (items.length > 0) {
				List<Entity> removed = schemaMatchTableItem.removeMapEntry(items);
				availableEntities.addAll(removed);
				panel.getMatchedListViewer().refresh();
				// updateView resets the input, so removing the last pair clears the list and sets
				// the count to 0.
				updateView();
			}
		} else if (obj.equals(panel.getRemoveAllButton())) {
			// Passes every shown string, which empties the map and restores all matched entities.
			String[] items = panel.getMatchedList().getItems();
			if (items.length > 0) {
                List<Entity> removed = schemaMatchTableItem.removeMapEntry(items);
                availableEntities.addAll(removed);
                panel.getMatchedListViewer().refresh();
                updateView();
			}
		} else if (obj.equals(panel.getMatchedList())) {
		    // Selecting a row enables Remove.
		    updateButtons();
		} else if (obj.equals(panel.getFilterExpressionCombo())) {
		    int index = panel.getFilterExpressionCombo().getSelectionIndex();
		    // Index 0 means all tables. Setting "*" fires modifyText, whose getFilter returns null
		    // at index 0, and updateButtons still enables begin-match because the text is
		    // non-empty.
		    if (index == 0) {
		        panel.getFilterExpressionText().setText("*"); //$NON-NLS-1$
    		    panel.getFilterExpressionText().setEnabled(false);
		    } else {
		        // Clearing the text disables begin-match until the user types a pattern.
		        panel.getFilterExpressionText().setText(""); //$NON-NLS-1$
		        panel.getFilterExpressionText().setEnabled(true);
		        getFilter();
		    }
		} else if (obj.equals(panel.getBeginMatchButton())) {
		    // A new filter goes on the connection under the key that TableLoaderWithMonitor's
		    // filter provider reads, and only when there was no original filter or the pattern
		    // differs. With no new filter, the text reverts to the original pattern. If neither
		    // exists, nothing is stored and the load runs unfiltered.
		    String filterString = getFilter();
			if (originalFilter == null && filterString != null) {
                ConnectionFilterImpl filter = new ConnectionFilterImpl(filterString);
                ((ConnectionInfoImpl) connectionInfo).addFilter("DatatoolsTableFilterPredicate", filter); //$NON-NLS-1$ 
			} else if (filterString != null && originalFilter != null
					&& originalFilter.getPattern().equals(filterString) == false) {
                ConnectionFilterImpl filter = new ConnectionFilterImpl(filterString);
                ((ConnectionInfoImpl) connectionInfo).addFilter("DatatoolsTableFilterPredicate", filter); //$NON-NLS-1$
			} else if (originalFilter != null && filterString == null) {
			    setFilter(originalFilter.getPattern());
			}
			// The constructor ignores the name it receives.
			SchemaMatchRunnable runnable = new SchemaMatchRunnable(Messages.LDMSchemaMatchDialog_title); 
			try {
	            // Runs forked and cancelable through this dialog's run, which manages the progress
	            // UI and the operation count.
	            run(true, true, runnable); 
	        }  catch (Exception ex) {
	        	// The message falls back from the exception to its cause and then to a fixed text.
	        	// The runnable's own failures arrive here wrapped by ModalContext.
	        	ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui", ex.getMessage(), ex); //$NON-NLS-1$
	        	String errorMessages = ex.getLocalizedMessage();
	        	if (errorMessages == null && ex.getCause() != null) {
	        		errorMessages = ex.getCause().getMessage();
	        	}
	        	if (errorMessages == null) {
		        	errorMessages = Messages.LDMSchemaMatchDialog_NoPackage_Error_msg; 
	        	}
	            MessageDialog.openError(getShell(), Messages.LDMSchemaMatchDialog_title, errorMessages); 
	        } 
		} else if (obj.equals(panel.getUnmatchedButton())) {
		 // Display select dialog
			String entities = Messages.LDMSchemaMatchPage_entities;
			// Lists the still-unmatched entities in a selector dialog, using the entity label
			// provider.
			ListSelectorDialog dialog = new ListSelectorDialog(getShell(), entities, entities, Messages.LDMSchemaMatchPage_entitiesMessage);
			dialog.setList(getAvailableEntities());
			dialog.setLabelProvider(new EntityMapLabelProvider());
			dialog.open();
		}
	}

	/**
	 * Runs on a worker thread because it is started with fork true; all matching happens in
	 * TableLoaderWithMonitor.
	 */
	protected class SchemaMatchRunnable implements IRunnableWithProgress {
		private String filterString;

		public SchemaMatchRunnable(String name) {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		public void run(IProgressMonitor monitor) {
            // Total work is unknown, since the number of table and entity pairs is known only
            // while reading rows.
            monitor.beginTask(Messages.LDMSchemaMatchDialog_matchShemaTask, IProgressMonitor.UNKNOWN); 
            Schema schema = schemaMatchTableItem.getSchema();
            try {
            	// Assumes the schema is a catalog object; the loader uses it for its connection
            	// and filters.
            	TableLoaderWithMonitor tableLoaderWithMonitor = new TableLoaderWithMonitor((ICatalogObject) schema, monitor);
            	tableLoaderWithMonitor.matchEntities();
            } catch (SQLException e) {
            	ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui", "Error in loading and matching tables", e); //$NON-NLS-1$ //$NON-NLS-2$
            	// The run is forked, so the error dialog is opened on the UI thread.
            	getShell().getDisplay().syncExec(new Runnable() {
            		public void run() {
            			MessageDialog.openError(getShell(), Messages.LDMSchemaMatchDialog_title, e.getLocalizedMessage()); 
            		}
            	});
            }
		}
		
	    /**
	     * A JDBC table loader that reads table names under the "DatatoolsTableFilterPredicate"
	     * filter key. For an Oracle schema it works on a LocalOracleCatalogSchema copy, and the
	     * getSchema override makes the base loader use that copy too, so tables created while
	     * matching go into the copy and not into the catalog schema.
	     */
	    private class TableLoaderWithMonitor extends JDBCTableLoader {
	    	IProgressMonitor monitor;
	    	LocalOracleCatalogSchema localSchema;
	    
	    	public TableLoaderWithMonitor(ICatalogObject catalogObject,IProgressMonitor monitor) {
	    		// This key must match the one widgetSelected uses when it stores the user's
	    		// filter.
	    		super(catalogObject, new SchemaObjectFilterProvider("DatatoolsTableFilterPredicate")); //$NON-NLS-1$
	    		this.monitor = monitor;
	            Schema schema = getSchema();
	            if (schema instanceof OracleCatalogSchema) {
	            	// Non-Oracle schemas keep localSchema null and use the catalog schema
	            	// directly.
	            	localSchema = new LocalOracleCatalogSchema((OracleCatalogSchema) schema);
	            }
	    	}
	    	
	        @Override
			protected Schema getSchema() {
	            if (localSchema != null) {
	            	return localSchema;
	            } else {
	                return super.getSchema();
	            }
	        }
	        
			/**
			 * For each row, the trimmed table name is compared with every available entity name:
			 * first as is, then converted by ModelUIHelper with the naming service's separator,
			 * "<Space>", "<Title Case>" and null, in that order. The first equal name finds or
			 * creates the Table, records the pair, removes the entity and breaks. Each table
			 * therefore matches at most one entity, and a matched entity cannot match later rows.
			 */
			public void matchEntities() throws SQLException {
				ResultSet rs = createResultSet();
		        // Both the JDBC metadata result and the Oracle query provide a TABLE_NAME column.
		        int nameOrdinal = rs.findColumn("TABLE_NAME"); //$NON-NLS-1$
                monitor.beginTask(Messages.LDMSchemaMatchDialog_getTablesTask, -1); 
		        // Column names of the result, given to the base loader's table factory when the
		        // schema is not one of the vendor types handled in createTable.
		        Set supportedColumns = new TreeSet();
		        ResultSetMetaData rsmd = rs.getMetaData();
		        int colCount = rsmd.getColumnCount();
		        for (int colNum = 1; colNum <= colCount; colNum++) {
		          supportedColumns.add(rsmd.getColumnName(colNum));
		        }
		        // Cancellation is checked before each row and before each entity comparison.
		        while (rs.next() && !monitor.isCanceled()) {
		          String tableName = rs.getString(nameOrdinal).trim();
		          for (Entity entity : availableEntities) {
		        	  monitor.subTask(MessageFormat.format(Messages.LDMSchemaMatchDialog_entityTableTask, new Object[] {entity.getName(), tableName}));
		        	  if (monitor.isCanceled()) {
		        		  // This break leaves only the entity loop; the outer condition then sees
		        		  // the cancel and stops reading rows.
		        		  break;
		        	  }
		        	  Table table = null;
		              if (entity.getName().equals(tableName)) {
		            	  table = createTable(tableName, rs, supportedColumns);
		              } else {
		            	  // Each conversion is tried only after the previous ones failed to give
		            	  // the entity's name.
		            	  String ldmSeparator = INamingService.INSTANCE.getSeparatorForLogical();
		            	  String logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(tableName, ldmSeparator);
		            	  if (entity.getName().equals(logicalTableName)) {
		            		  table = createTable(tableName, rs, supportedColumns);
		            	  } else {
		            		  ldmSeparator = "<Space>"; //$NON-NLS-1$
		            		  logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(tableName, ldmSeparator);
			            	  if (entity.getName().equals(logicalTableName)) {
			            		  table = createTable(tableName, rs, supportedColumns);
			            	  } else {
			            		  ldmSeparator = "<Title Case>"; //$NON-NLS-1$
			            		  logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(tableName, ldmSeparator);
				            	  if (entity.getName().equals(logicalTableName)) {
				            		  table = createTable(tableName, rs, supportedColumns);
				            	  } else {
				            		  ldmSeparator = null;
				            		  logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(tableName, ldmSeparator);
					            	  if (entity.getName().equals(logicalTableName)) {
					            		  table = createTable(tableName, rs, supportedColumns);
					            	  }
				            	  }
			            	  }
		            	  } 
		              }
                	  if (table != null) {
                		  // Removing the entity is safe despite the enhanced for loop because the
                		  // loop breaks right after it, before the iterator advances again.
                		  schemaMatchTableItem.getEntityTableMap().put(entity, table);
                		  availableEntities.remove(entity);
                		  monitor.worked(1);
                		  break;
                	  } else {
                		  // Each comparison counts one unit of work, whether or not it matches.
                		  monitor.worked(1);
                	  }
                  }
		        }
		        // Reached after normal completion and after a cancel.
		        super.closeResultSet(rs);
                // For Oracle, the item's schema becomes the local copy holding the new tables
                // whenever the map has any entries, including matches from earlier runs.
                if (!schemaMatchTableItem.getEntityTableMap().isEmpty() && localSchema != null) {
                	schemaMatchTableItem.setSchema(localSchema);
                }
		    }
	        
	        /**
	         * Returns the schema's existing table with that name when there is one. Otherwise it
	         * creates a table of the schema's vendor type and adds it to the schema, which for
	         * Oracle is the local copy. Any other schema uses the base loader's factory for the
	         * row's TABLE_TYPE, and returns null when no factory exists, so that pair is not
	         * recorded.
	         */
	        private Table createTable(String tableName, ResultSet rs, Set supportedColumns) throws SQLException {
	        	Table table = null;
            	Schema schema = getSchema();
                List<Table> tables = schema.getTables();
                Iterator iterator = tables.iterator();
                while (iterator.hasNext()) {
                	Table aTable = (Table) iterator.next();
                	if (aTable.getName().equals(tableName)) {
                		return aTable;
                	}
                }
            	if (schema instanceof OracleCatalogSchema) {
                  // getSchema returns localSchema for Oracle, so localSchema is non-null on this
                  // branch.
                  table = new OracleCatalogTable();
                  table.setName(tableName);
                  localSchema.getTables().add(table);
            	} else if (schema instanceof LUWCatalogSchema) {
            		if (table == null) {
            			table = new LUWCatalogTable();
                 	    table.setName(tableName);
                 	    schema.getTables().add(table);
            		}
                 } else if (schema instanceof ISeriesCatalogSchema) {
               	   	table = new ISeriesCatalogTable();
            	   	table.setName(tableName);
                    schema.getTables().add(table);
                 } else if (schema instanceof ZSeriesCatalogSchema) {
               	   	table = new ZSeriesCatalogTable();
            	   	table.setName(tableName);
                    schema.getTables().add(table);
                 } else if (schema instanceof SybaseCatalogSchema) {
                	table = new SybaseCatalogTable();
                	table.setName(tableName);
                    schema.getTables().add(table);
                 } else if (schema instanceof InformixCatalogSchema) {
                	table = new InformixCatalogTable();
                	table.setName(tableName);
                    schema.getTables().add(table);
                 } else {
            		// Reads the current row; the metadata result from getTables provides
            		// TABLE_TYPE.
            		JDBCTableLoader.ITableFactory factory = super.getTableFactory(rs.getString("TABLE_TYPE")); //$NON-NLS-1$
            		if (factory != null) {
	                    factory.setSupportedColumns(supportedColumns);
	                    table = super.processRow(rs);
	                    schema.getTables().add(table);
            		}
                 }
            	return table;
	        }
	        
	        @Override
			protected ResultSet createResultSet() throws SQLException {
	        	Schema schema = getSchema();
	        	ResultSet rs = null;
	        	if (schema instanceof OracleCatalogSchema) {
	        		String query = createOracleTableQuery((OracleCatalogSchema) schema, monitor);
	            	Connection connection = ((OracleCatalogSchema) schema).getConnection();
	            	Statement statement = connection.createStatement();
	            	rs = statement.executeQuery(query);
	        	} else if (schema.getCatalog() == null) {
	        		rs = createNoCatalogResultSet();
	        	} else {
	        		rs = super.createResultSet();
	        	}
	        	return rs;
	        }
	        
	        /**
		  	 * Create a table query result set for the case when catalog becomes null.
		  	 * @return
		  	 * @throws SQLException
		     */
		    protected ResultSet createNoCatalogResultSet() throws SQLException {
		       // Passes a null catalog, the schema name as the schema pattern, the loader's filter
		       // pattern, and null for the table types, which means all types in JDBC.
		       Schema schema = getSchema();
		       return getCatalogObject().getConnection().getMetaData()
		         .getTables(null, schema.getName(), getJDBCFilterPattern(), null);
		    }


	        /**
	         * Builds the Oracle table-name query. Catalog type 2 reads DBA_TABLES, 1 reads
	         * ALL_TABLES, and any other reads USER_TABLES. For type 1, version "11", no filter and
	         * owner identifier X, the result is SELECT A.TABLE_NAME FROM ALL_TABLES A WHERE
	         * A.OWNER='X' AND DROPPED='NO' MINUS SELECT A.MVIEW_NAME AS TABLE_NAME FROM ALL_MVIEWS
	         * A WHERE A.OWNER='X'.
	         */
	        private String createOracleTableQuery(OracleCatalogSchema schema, IProgressMonitor monitor) {
	    		Database database = ModelHelper.getDatabase(schema);
	    		DatabaseDefinition databaseDefinition = 
	    			DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
	    				.getDefinition(database);
	    		// The cast requires the schema's database to be an OracleCatalogDatabase.
	    		byte catalogType = ((OracleCatalogDatabase)ModelHelper.getDatabase(schema)).getCatalogType();

	    		// This local shadows the dialog's field; the filter is read from whatever
	    		// connection the registry holds for this database.
	    		ConnectionInfo connectionInfo = DatabaseConnectionRegistry
	    			.getInstance().getConnectionForDatabase(ModelHelper.getDatabase(schema));
	    		
	    		ConnectionFilter tableFilter = connectionInfo.getFilter("DatatoolsTableFilterPredicate"); //$NON-NLS-1$
	    		if (tableFilter != null) {
	    			monitor.subTask(new StringBuilder().append("Using filter: ").append(tableFilter.getPattern()).toString()); //$NON-NLS-1$
	    		}    		
	    		String filterStr = ""; //$NON-NLS-1$
	    		if (tableFilter != null) {
	    			// CatalogLoadUtil turns the stored predicate into a condition on A.TABLE_NAME,
	    			// which is appended after " AND ".
	    			filterStr = new StringBuilder().append(filterStr).append(" AND ") //$NON-NLS-1$
	    				.append(CatalogLoadUtil.getFilterString(tableFilter.getPredicate(), "A.TABLE_NAME")).toString(); //$NON-NLS-1$
	    		}
	    	    String query = "SELECT A.TABLE_NAME"; //$NON-NLS-1$
	    	    
	    	    // Ends the monitor's current task; matchEntities begins its own task after this
	    	    // query returns.
	    	    monitor.done();
	    	    
	    	    // add the owner filter depending on the catalog type
	    	    switch (catalogType) {
	    	    case 2:
	    	    	query = new StringBuilder().append(query).append(" FROM DBA_TABLES A") //$NON-NLS-1$
	    	    		.append(" WHERE A.OWNER='").append(OracleUtil.getIdentifier(schema.getName())).append("'").append(filterStr).toString(); //$NON-NLS-1$ //$NON-NLS-2$
	    	    	break;
	    	    case 1:
	    	    	query = new StringBuilder().append(query).append(" FROM ALL_TABLES A") //$NON-NLS-1$
	    	    		.append(" WHERE A.OWNER='").append(OracleUtil.getIdentifier(schema.getName())).append("'").append(filterStr).toString(); //$NON-NLS-1$ //$NON-NLS-2$
	    	    	break;
	    	    default:
	    	    	query = new StringBuilder().append(query).append(" FROM USER_TABLES A") //$NON-NLS-1$
	    	    		.append(" WHERE 1=1").append(filterStr).toString();				 //$NON-NLS-1$
	    	    }

	    	    // Get the version portion of Database Definition ID
	    	    String version = databaseDefinition.getVersion();
	    	    // An unparsable version such as "11g" leaves 10, so both the DROPPED clause and
	    	    // the materialized-view exclusion are added.
	    	    float ver = 10;
		
	    	    // DROPPED='NO' is only added for version 10 or later
	    	    try {
	    	    	ver = Float.parseFloat(version);
	    	    }
	    	    catch (NumberFormatException e) {}
	    	    if (ver >= 10)
	    	    	query = new StringBuilder().append(query).append(" AND DROPPED='NO'").toString(); //$NON-NLS-1$

	    	    // exclude materialized views for version 9 or later
	    	    if (ver >= 9) {
	    	    	filterStr = ""; //$NON-NLS-1$
	    	        if (tableFilter!=null) 
	    	        	filterStr = new StringBuilder().append(filterStr).append(" AND ( A.MVIEW_NAME ").append(tableFilter.getPredicate()).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
	    	        // MINUS removes names that are materialized views from the table list.
	    	        query = new StringBuilder().append(query).append(" MINUS SELECT A.MVIEW_NAME AS TABLE_NAME").toString(); //$NON-NLS-1$
	    	        switch (catalogType) {
	    	        case 2:
	    	        	query = new StringBuilder().append(query).append(" FROM DBA_MVIEWS A") //$NON-NLS-1$
	    	    			.append(" WHERE A.OWNER='").append(OracleUtil.getIdentifier(schema.getName())).append("'").append(filterStr).toString(); //$NON-NLS-1$ //$NON-NLS-2$
	    	        	break;
	    	        case 1:
	    	        	query= new StringBuilder().append(query).append(" FROM ALL_MVIEWS A") //$NON-NLS-1$
	    	    			.append(" WHERE A.OWNER='").append(OracleUtil.getIdentifier(schema.getName())).append("'").append(filterStr).toString(); //$NON-NLS-1$ //$NON-NLS-2$
	    	        	break;
	    	        default:
	    	        	query = new StringBuilder().append(query).append(" FROM USER_MVIEWS A").append(" WHERE 1=1 ").append(filterStr).toString(); //$NON-NLS-1$ //$NON-NLS-2$
	    	        }
	    	    }
	    	    return query;
			}


			/**
			 * @return the localSchema
			 */
			public LocalOracleCatalogSchema getLocalSchema() {
				return localSchema;
			}

			/**
			 * @param localSchema the localSchema to set
			 */
			public void setLocalSchema(LocalOracleCatalogSchema localSchema) {
				this.localSchema = localSchema;
			}
	    }

	    /**
	     * A detached Oracle schema with the wrapped schema's name. It delegates database, catalog
	     * database and connection to the wrapped schema, but owns its table list, so matched
	     * tables do not enter the catalog schema.
	     */
	    private class LocalOracleCatalogSchema extends OracleCatalogSchema {
	    	private OracleCatalogSchema schema;

	    	public LocalOracleCatalogSchema(OracleCatalogSchema schema) {
	    		super();
	    		this.schema = schema;
	    		setName(schema.getName());
	    	}

	    	/**
	    	 * Return list of tables for this schema.
	    	 *
	    	 * @return list of tables
	    	 */
	    	public EList getTables() {
	    	    // Created on first use. As an inverse-resolving list, adding a table also points
	    	    // that table's schema reference at this copy.
	    	    if (tables == null) {
	    	        // feature ids of the schema-to-tables reference and its inverse
	    	        tables = new EObjectWithInverseResolvingEList(Table.class, this, 10, 11);
	    	    }
	    	    return tables;
	    	}

	    	public Database getDatabase() {
	    		return schema.getDatabase();
	    	}

	    	public Database getCatalogDatabase() {
	    		return schema.getCatalogDatabase();
	    	}

	    	public Connection getConnection() {
	    	 	return schema.getConnection();
	    	}

	    	public Catalog getCatalog() {
	    	    // Returns this copy's own catalog, not the wrapped schema's.
	    	    return super.getCatalog();
	    	  }

	    }

		/**
		 * @return the filterString
		 */
		public String getFilterString() {
			return filterString;
		}

		/**
		 * @param filterString the filterString to set
		 */
		public void setFilterString(String filterString) {
			this.filterString = filterString;
		}
	}


	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {		
		// Runs on every text change, which refreshes the prefix and suffix fields, the prompt
		// message and the begin-match state.
		getFilter();
		updateButtons();
	}
	
	 @Override
	 public boolean close() {
         // Refuses to close while okToClose reports a running operation.
         if (okToClose())
             return super.close();
	     return false;
	 }
	 
	 /**
	  * While any operation runs, it shows the closing notice modally and reports false.
	  */
	 private boolean okToClose() {
         // disallow the close if the operation is in progress
         if (activeRunningOperations > 0) {
             synchronized (this) {
                 windowClosingDialog = createWizardClosingDialog();
             }
             windowClosingDialog.open();
             synchronized (this) {
                 windowClosingDialog = null;
             }
             return false;
         }
         return true;
	 }

	 protected void cancelPressed() {
			// While idle, cancel closes the dialog with CANCEL. While running, it only disables
			// the button; the progress part, attached as cancel component, handles the cancel
			// itself.
			if (activeRunningOperations <= 0) {
				setReturnCode(CANCEL);
				close();
			}
			else {
				cancelButton.setEnabled(false);
			}
	 }

	 private MessageDialog createWizardClosingDialog() {
	     // A question dialog whose only button is OK, which is the default.
	     return new MessageDialog(getShell(),
	    		 Messages.LDMSchemaMatchDialog_closing_dialog_title, null, Messages.LDMSchemaMatchDialog_closing_dialog_message,
	             MessageDialog.QUESTION, new String[] {IDialogConstants.OK_LABEL}, 0);
	 }
	 
	 /**
	  * The idle cancel listener, removed and added again around each operation.
	  */
	 protected class CancelAdapter extends SelectionAdapter {
	     public void widgetSelected(SelectionEvent e) {
	         cancelPressed();
	     }
	 }
	    
	    /*
	     * (non-Javadoc)
	     * @see
	     * org.eclipse.jface.operation.IRunnableContext#run(boolean,boolean,org
	     * .eclipse
	     * .jface.operation.IRunnableWithProgress)
	     */
	    public void run(boolean fork, boolean cancelable,
	            IRunnableWithProgress runnable) throws InvocationTargetException,
	            InterruptedException {
	        // Only the outermost run prepares the UI, but each call decrements the count and calls
	        // stopped in finally, including after an exception.
	        if (activeRunningOperations == 0) {
	            aboutToStart();
	        }
	        activeRunningOperations++;
	        try {
	            if (!fork) {
	                lockedUI = true;
	            }
	            // With fork true, ModalContext runs the runnable on another thread and keeps the
	            // display's event loop running. A failure inside the runnable comes back as an
	            // InvocationTargetException.
	            ModalContext.run(runnable, fork, getProgressMonitor(), getShell().getDisplay());
	            lockedUI = false;
	        } finally {
	            activeRunningOperations--;
	            stopped();
	        }
	    }

	    /**
	     * Reverses aboutToStart: hides the progress part, returns the cancel button to idle
	     * listening and disables it, disposes both cursors, and refreshes the list and counts with
	     * the new matches.
	     */
	    private void stopped() {
	        if (getShell() != null) {
	            // Restore enable state
	            progressMonitorPart.setVisible(false);
	            progressMonitorPart.removeFromCancelComponent(cancelButton);
	            cancelButton.addSelectionListener(cancelListener);
	            setDisplayCursor(null);
	            cancelButton.setCursor(null);
	            cancelButton.setEnabled(false);
	            // Assumes aboutToStart created the cursors; both run only when a shell exists.
	            waitCursor.dispose();
	            waitCursor = null;
	            arrowCursor.dispose();
	            arrowCursor = null;
	            updateView();
	        }
	    }

	    /**
	     * Returns the progress monitor used for long running operations.
	     * 
	     * @see IRunnableContext#run
	     */
	    protected IProgressMonitor getProgressMonitor() {
	        return progressMonitorPart;
	    }


	    /**
	     * Sets a wait cursor on every shell, keeps an arrow cursor on the cancel button, makes the
	     * progress part own that button and disables begin-match and both remove buttons.
	     */
	    private void aboutToStart() {
	        if (getShell() != null) {
	            // Set the busy cursor to all shells.
	            cancelButton.removeSelectionListener(cancelListener);
	            Display d = getShell().getDisplay();
	            waitCursor = new Cursor(d, SWT.CURSOR_WAIT);
	            setDisplayCursor(waitCursor);

	            arrowCursor = new Cursor(d, SWT.CURSOR_ARROW);
	            cancelButton.setEnabled(true);
	            cancelButton.setCursor(arrowCursor);

	            // Deactivate action buttons of this dialog
	            progressMonitorPart.attachToCancelComponent(cancelButton);
	            progressMonitorPart.setVisible(true);
	            panel.getBeginMatchButton().setEnabled(false);
	            panel.getRemoveButton().setEnabled(false);
	            panel.getRemoveAllButton().setEnabled(false);
	        }
	    }
	    
	    private void setDisplayCursor(Cursor c) {
	        // Applies the cursor to all shells of the display; null restores their default
	        // cursors.
	        Shell[] shells = getShell().getDisplay().getShells();
	        for (int i = 0; i < shells.length; i++) {
	            shells[i].setCursor(c);
	        }
	    }
	    
	    /* (non-Javadoc)
	     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	     */
	    
	    protected void createButtonsForButtonBar(Composite parent) {
	    	// The button bar has only OK; cancelling a running match goes through the panel's
	    	// cancel button.
	    	createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
	    			false);
	    }

		/**
		 * @return the connectionInfo
		 */
		public ConnectionInfo getConnectionInfo() {
			return connectionInfo;
		}

		/**
		 * @param connectionInfo the connectionInfo to set
		 */
		public void setConnectionInfo(ConnectionInfo connectionInfo) {
			// Must be set before the dialog area is created for a stored filter to be loaded.
			// widgetSelected casts it to ConnectionInfoImpl when it stores a new filter.
			this.connectionInfo = connectionInfo;
		}
}
