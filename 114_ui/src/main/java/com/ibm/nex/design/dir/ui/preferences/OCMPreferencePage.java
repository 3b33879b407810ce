/*
 * Keeps a list of OCM server host and port entries in the plugin's instance-scope preference store
 * and lets the user add, edit, remove, test and mark one entry as default through a three-column
 * table. createContents builds the panel, registers this page as listener on its four buttons and
 * on the table, then loads stored entries with initializeServerList before setting the table
 * input. The button handlers and the checkbox editing support all change the shared
 * serverDataItems list and the default flags of its OCMData, while selectedItem, set by
 * selectionChanged, tells edit, remove and check which row to act on. Nothing is written back to
 * the store until performOk rewrites the count, the indexed entries and the default pair.
 */
package com.ibm.nex.design.dir.ui.preferences;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.RSIServerHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

public class OCMPreferencePage extends FieldEditorPreferencePage implements
        IWorkbenchPreferencePage, SelectionListener,
        ISelectionChangedListener {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

    /**
     * Key for the stored server count; HOST and PORT alone hold the default server's pair, while
     * HOST or PORT followed by a zero-based index, such as DSIHost0 and DSIPort0, hold each entry.
     */
    public static final String NUMBER_OF_DSI_SERVERS = "NumberOfDSIServers";
    public static final String HOST = "DSIHost";
    public static final String PORT = "DSIPort";

    private OCMPreferencePanel panel;
    private IWorkbench workbench;

    /**
     * This same list is the viewer's input, so adding or removing items here and then calling
     * refresh updates the table without setting the input again.
     */
    private List<OCMDataItem> serverDataItems = new ArrayList<>();
    private TableViewer serverTable;
    /**
     * Set only by selectionChanged; null until a row is picked, and reset to null after each edit.
     */
    private OCMDataItem selectedItem;

    public OCMPreferencePage() {
    	super(FieldEditorPreferencePage.GRID);
    	// Preferences are read and written under the instance scope node of the design directory
    	// UI plugin, not through field editors.
    	setPreferenceStore(new ScopedPreferenceStore(new InstanceScope(), "com.ibm.nex.design.dir.ui"));
    }

    /**
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    public void init(IWorkbench workbench) {
        this.workbench = workbench;
    }

	/**
	 * No field editors are used; all controls come from the overridden createContents.
	 */
	@Override
	protected void createFieldEditors() {
	
	}
    @Override
    protected Control createContents(Composite parent) {
        // The panel creates the table, its columns and the buttons, so it must exist before any
        // listener is added below.
        panel = new OCMPreferencePanel(parent, SWT.NULL);

        panel.getAddServerButton().addSelectionListener(this);
        panel.getCheckConnectionButton().addSelectionListener(this);
        panel.getRemoveServerButton().addSelectionListener(this);
        panel.getEditServerButton().addSelectionListener(this);

        serverTable = panel.getServerTable();
        serverTable.setContentProvider(new ArrayContentProvider());

        TableViewerColumn[] columns = panel.getColumns();
        for (TableViewerColumn column : columns) {
            column.setLabelProvider(new TableColumnLabelProvider());
            // only default dir server column is editable
            if (column.getColumn().getText().equals(Messages.ServerPreferencePage_DefaultColumn)) {
                column.setEditingSupport(new CheckboxSelectSupport(serverTable));
            }
        }

        serverTable.addSelectionChangedListener(this);

        // Rows are loaded before setInput so the first display already shows the stored servers.
        initializeServerList();
        serverTable.setInput(serverDataItems);
        serverTable.refresh();

        return panel;
    }

    /**
     * Read and create OCM instances from preferences
     */
    private void initializeServerList() {
        IPreferenceStore store = getPreferenceStore();
        String defaultHost = store.getString(HOST);
        String defaultPort = store.getString(PORT);

        // IPreferenceStore returns 0 for a missing int key, so a fresh workspace loads no rows.
        int numOfServers = store.getInt(NUMBER_OF_DSI_SERVERS);

        for (int i = 0; i < numOfServers; i++) {

            String hostTemp = store.getString(HOST + i);
            String portTemp = store.getString(PORT + i);

            OCMDataItem dataItem = new OCMDataItem(new OCMData(hostTemp,
                    portTemp));
            serverDataItems.add(dataItem);

            // A single stored server is marked default even if the default pair does not match it;
            // with several, every entry whose host and port both equal the stored default pair is
            // marked.
            if (numOfServers == 1
                    || (hostTemp.equals(defaultHost) && portTemp
                            .equals(defaultPort))) {
                dataItem.getServerData().setDefault(true);
            }

        }

    }

    @Override
    public void widgetSelected(SelectionEvent e) {
        Object source = e.getSource();

        // Add flow: an accepted dialog creates a new entry, makes it the only default and selects
        // it, scrolling it into view.
        if (source.equals(panel.getAddServerButton())) {
            AddServerDialog addServerDialog = new AddServerDialog(
                    workbench.getActiveWorkbenchWindow().getShell());
            addServerDialog.create();
            OCMDataItem dataItem = null;

            if (addServerDialog.open() == Dialog.OK) {

                OCMData data = new OCMData(addServerDialog.getHost(),
                        addServerDialog.getPort());
                data.setDefault(true);
                dataItem = new OCMDataItem(data);
                serverDataItems.add(dataItem);
                // Clears the default flag on every other row, so only the new entry stays default.
                setServerAsDefault(dataItem);
                serverTable.refresh();
                serverTable.setSelection(new StructuredSelection(dataItem),
                        true);
            }

        } else if (source.equals(panel.getRemoveServerButton())) {
            // If the removed row was the default, the first remaining row becomes default and is
            // selected; for rows A, B, C with B default, removing B marks A.
            if (null != selectedItem) {
                serverDataItems.remove(selectedItem);
                // we've deleted an instance so we need to set another instance
                // to be the default
                if (!hasDefaultServer() && serverDataItems.size() > 0) {
                    serverDataItems.get(0).getServerData().setDefault(true);
                    serverTable.setSelection(new StructuredSelection(
                            serverDataItems.get(0)));
                }

            }
            serverTable.refresh();
        } else if (source.equals(panel.getEditServerButton())) {
            // The existing OCMData is changed in place, so the row object stays the same; an
            // accepted edit makes that row the only default, and selectedItem is cleared whether
            // or not the dialog was accepted.
            if (null != selectedItem) {
                OCMData data = selectedItem.getServerData();
                AddServerDialog addServerDialog = new AddServerDialog(
                        workbench.getActiveWorkbenchWindow().getShell(),
                        data.getHost(), data.getPort());
                addServerDialog.create();
                if (addServerDialog.open() == Dialog.OK) {
                    data.setHost(addServerDialog.getHost());
                    data.setPort(addServerDialog.getPort());
                    // If edited, new values should be set to be the default
                    setServerAsDefault(selectedItem);

                }

                selectedItem = null;
                serverTable.refresh();
            }
        } else if (source.equals(panel.getCheckConnectionButton())) {

            if (null != selectedItem) {
                OCMData data = selectedItem.getServerData();

                String host = data.getHost();
                String port = data.getPort();

                // The check runs directly on the calling thread with host and port as separate
                // strings; the resulting info or error message stays until the next row selection
                // clears it.
                boolean active = RSIServerHelper.isOCMRunning(host, port);

                if (active) {
                    setMessage(MessageFormat
                            .format(Messages.ServerPreferencePage_OCMOnlineMessage,
                                    host, port));
                } else {
                    setErrorMessage(MessageFormat
                            .format(Messages.ServerPreferencePage_OCMOfflineMessage,
                                    host, port));

                }
            }

        }
    }

    /**
     * Returns false for an empty list, and true as soon as any row is flagged.
     */
    private boolean hasDefaultServer() {
        for (OCMDataItem serverDataItem : serverDataItems) {
            OCMData data = serverDataItem.getServerData();
            if (data.isDefault()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rows are compared by identity, so only the given object keeps the flag.
     */
    private void setServerAsDefault(OCMDataItem dataItem) {
        dataItem.getServerData().setDefault(true);

        for (OCMDataItem serverDataItem : serverDataItems) {
            // un-check other items if new default was selected
            if (serverDataItem != dataItem) {
                serverDataItem.getServerData().setDefault(false);
            }
        }
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
    }

    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        // Only the server table's events count; a selection whose first element is not an
        // OCMDataItem, including an empty one, leaves selectedItem and the messages unchanged.
        if (event.getSource().equals(panel.getServerTable())) {
            Object selection = ((StructuredSelection) event.getSelection())
                    .getFirstElement();
            if (selection instanceof OCMDataItem) {
                selectedItem = (OCMDataItem) selection;
                setMessage(null);
                setErrorMessage(null);
            }

        }

    }

    @Override
    public boolean performOk() {
          // The store is rewritten only when the superclass accepts the page.
          boolean isOk = super.performOk();

          if (isOk) {
              IPreferenceStore store = getPreferenceStore();

              // clear the default server; it is set again below if one is
              // marked as default
              store.setValue(HOST, "");
              store.setValue(PORT, "");

              int serverIndex = 0;
              // Entries are written under indices 0 to size minus 1; for three servers with the
              // second default this gives a count of 3, DSIHost0 to DSIHost2, and DSIHost equal to
              // the second host.
              store.setValue(NUMBER_OF_DSI_SERVERS, serverDataItems.size());

              for (OCMDataItem dataItem : serverDataItems) {
                  OCMData data = dataItem.getServerData();
                  // With no default row, HOST and PORT stay empty from above; with more than one,
                  // the last flagged row in list order is the one kept.
                  if (data.isDefault()){
                      store.setValue(HOST, data.getHost());
                      store.setValue(PORT, data.getPort());
                  }
                  store.setValue(HOST + serverIndex, data.getHost());
                  store.setValue(PORT + serverIndex, data.getPort());
                  serverIndex++;
              }
          return isOk;
          }
          
          return isOk;
    }
    
    /**
     * Backs the default column's checkbox: the shown value mirrors isDefault, checking makes the
     * row the only default, and unchecking clears just that row, so the list can be left with no
     * default.
     */
    public class CheckboxSelectSupport extends EditingSupport {
        private CellEditor editor;

        public CheckboxSelectSupport(ColumnViewer viewer) {
            super(viewer);
            // One checkbox editor, parented on the viewer's table, is shared by every row.
            editor = new CheckboxCellEditor(
                    ((TableViewer) getViewer()).getTable(), SWT.CHECK);
        }

        @Override
        protected boolean canEdit(Object element) {
            if (element instanceof OCMDataItem) {
                return true;
            }
            return false;
        }

        @Override
        protected CellEditor getCellEditor(Object element) {
            return editor;
        }

        @Override
        protected Object getValue(Object element) {
            if (element instanceof OCMDataItem) {
                if (((OCMDataItem) element).getServerData().isDefault()) {
                    return true;
                }
                return false;
            }
            // Non-OCMDataItem elements yield null, but canEdit already refuses them.
            return null;
        }

        @Override
        protected void setValue(Object element, Object value) {
            Boolean selected = (Boolean) value;
            if (element instanceof OCMDataItem) {
                OCMDataItem dataItem = (OCMDataItem) element;

                if (selected) {
                    setServerAsDefault(dataItem);
                } else {
                    dataItem.getServerData().setDefault(false);
                }

                // The whole table is refreshed because checking one row can clear the images of
                // others.
                panel.getServerTable().refresh();
            }
        }
    }

    /**
     * The Class OCMDataItem.
     */
    private class OCMDataItem extends AbstractTableNode<OCMData> {

        /**
         * Server data shown by this row; getName, getImage and getText all read from it.
         */
        private OCMData serverData = null;

        public OCMDataItem(OCMData datum) {
            serverData = datum;
        }

        /**
         * @return the server data
         */
        public OCMData getServerData() {
            return serverData;
        }

        public void setServerData(OCMData serverData) {
            this.serverData = serverData;
        }

        /**
         * @see com.ibm.nex.core.ui.tree.TableNode#getName()
         */
        public String getName() {
            return serverData.getHost();
        }

        /**
         * @see com.ibm.nex.core.ui.tree.TableNode#setName(java.lang.String)
         */
        public void setName(String name) {

        }

        /**
         * @see com.ibm.nex.core.ui.tree.TableNode#getImage(int)
         */
        public Image getImage(int columnIndx) {
            // Only column 0, the default column, has an image: checked when the data is default,
            // unchecked otherwise; other columns get null.
            switch (columnIndx) {
            case 0: {
                if (serverData != null && serverData.isDefault()) {
                    return DesignDirectoryUI.getImage(ImageDescription.CHECKED);
                }
                return DesignDirectoryUI.getImage(ImageDescription.UNCHECKED);
            }
            }
            return null;
        }

        /**
         * @see com.ibm.nex.core.ui.tree.TableNode#setImage(org.eclipse.swt.graphics.Image
         *      , int)
         */
        public void setImage(Image image, int columnIndex) {
        }

        /**
         * @see com.ibm.nex.core.ui.tree.TableNode#getToolTipsString(int)
         */
        public String getToolTipsString(int columnIndex) {
            return null;
        }

        /**
         * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getText(int)
         */
        @Override
        public String getText(int columnIndx) {
            // Columns follow the panel's order of default, host, port; column 0 returns null text,
            // so it shows only its image.
            switch (columnIndx) {
            case 1:
                return serverData.getHost();
            case 2:
                return serverData.getPort();
            }
            return null;

        }

    }

    /**
     * Mutable record of one server; host and port stay strings as read from the store or dialog,
     * and isDefault starts false.
     */
    private class OCMData {

        private String host;
        private String port;
        private boolean isDefault;

        public OCMData(String host, String port) {
            this.host = host;
            this.port = port;
            this.isDefault = false;
        }

        /**
         * @return the host
         */
        public String getHost() {
            return host;
        }

        /**
         * @param host
         *            the host to set
         */
        public void setHost(String host) {
            this.host = host;
        }

        /**
         * @return the port
         */
        public String getPort() {
            return port;
        }

        /**
         * @param port
         *            the port to set
         */
        public void setPort(String port) {
            this.port = port;
        }

        /**
         * Is active status.
         * 
         * @return whether or not the server is running
         */
        public boolean isActiveStatus() {
            // Formats host and port into an http address ending in the ocm path and passes that
            // single string to RSIServerHelper, unlike the check button, which passes host and
            // port separately.
            return RSIServerHelper.isOCMRunning(String.format(
                    "http://%s:%s/ocm/", host, port));
        }

        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        /**
         * Read by the table image, the checkbox value, hasDefaultServer and performOk to decide
         * which row is the default.
         */
        public boolean isDefault() {
            return isDefault;
        }

    }

}
