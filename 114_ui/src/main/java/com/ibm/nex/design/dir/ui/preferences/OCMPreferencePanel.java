package com.ibm.nex.design.dir.ui.preferences;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.TableColumnData;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * The Class OCMPreferencePanel.
 */
public class OCMPreferencePanel extends BasePanel {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

    /** The server table. */
    private TableViewer serverTable;

    /** The directory service description group. */
    private Group directoryServiceDescriptionGroup;

    /** The description label. */
    private Label descriptionLabel;

    /** The check connection button. */
    private Button checkConnectionButton;

    /** The add server button. */
    private Button addServerButton;

    /** The remove server button. */
    private Button removeServerButton;

    /**
     * Utility field used by table viewers.
     */
    private static TableColumnData[] columnDataArray = new TableColumnData[3];

    static {
        // Column order must match OCMDataItem: default, host, port. The numbers are column widths
        // passed to TableColumnData.
        columnDataArray[0] = new TableColumnData(
                Messages.ServerPreferencePage_DefaultColumn, 13);
        columnDataArray[1] = new TableColumnData(
                Messages.ServerPreferencePage_HostColumn, 50);
        columnDataArray[2] = new TableColumnData(
                Messages.ServerPreferencePage_PortColumn, 12);
    }

    /** The columns. */
    private TableViewerColumn[] columns = new TableViewerColumn[3];

    /**
     * The edit server button.
     */
    private Button editServerButton;

    /**
     * Instantiates a new OCM preference panel.
     * 
     * @param parent
     *            the parent
     * @param style
     *            the style
     */
    public OCMPreferencePanel(Composite parent, int style) {
        super(parent, style);
        initGUI();
    }

    /**
     * Inits the gui.
     */
    private void initGUI() {

        GridLayout layout = new GridLayout(1, false);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);

        setLayout(layout);
        setLayoutData(gd);

        // Create the table viewer
        serverTable = createTableViewer(this, columnDataArray, false);
        // The layout data goes on the table's parent, which suggests the viewer is wrapped in its
        // own composite.
        serverTable.getTable().getParent()
                .setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // The columns are read back after createTableViewer, which fills each TableColumnData's
        // viewer column.
        columns = new TableViewerColumn[columnDataArray.length];
        for (int i = 0; i < columnDataArray.length; i++) {
            columns[i] = columnDataArray[i].getTableViewerColumn();
        }

        Composite buttonComposite = new Composite(this, SWT.NONE);
        // Four columns so the four buttons sit in a single row, aligned to the end.
        buttonComposite.setLayout(new GridLayout(4, false));
        buttonComposite.setLayoutData(new GridData(SWT.END, SWT.FILL, true,
                true));

        addServerButton = new Button(buttonComposite, SWT.PUSH);
        addServerButton.setText(com.ibm.nex.design.dir.ui.util.Messages.CommonMessage_AddWithEllipses);

        editServerButton = new Button(buttonComposite, SWT.PUSH);
        editServerButton.setText(com.ibm.nex.design.dir.ui.util.Messages.CommonMessage_Edit);

        checkConnectionButton = new Button(buttonComposite, SWT.PUSH);
        checkConnectionButton
                .setText(com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.JDBCConnectionPanel_TestConnection);

        removeServerButton = new Button(buttonComposite, SWT.PUSH);
        removeServerButton.setText(com.ibm.nex.design.dir.ui.util.Messages.CommonMessage_Remove);

        layout();

    }

    /**
     * Gets the directory service description group.
     * 
     * @return the directoryServiceDescriptionGroup
     */
    public Group getDirectoryServiceDescriptionGroup() {
        // This group is never created in this class, so the getter returns null.
        return directoryServiceDescriptionGroup;
    }

    /**
     * Gets the description label.
     * 
     * @return the descriptionLabel
     */
    public Label getDescriptionLabel() {
        // This label is never created in this class, so the getter returns null.
        return descriptionLabel;
    }

    /**
     * Gets the adds the server button.
     * 
     * @return the add server button
     */
    public Button getAddServerButton() {
        return addServerButton;
    }

    /**
     * Gets the removes the server button.
     * 
     * @return the remove server button
     */
    public Button getRemoveServerButton() {
        return removeServerButton;
    }

    /**
     * Gets the edits the server button.
     * 
     * @return the edit server button
     */
    public Button getEditServerButton() {
        return editServerButton;
    }

    /**
     * Gets the server table.
     * 
     * @return the serverTable
     */
    public TableViewer getServerTable() {
        return serverTable;
    }

    /**
     * Gets the columns.
     * 
     * @return the columns
     */
    public TableViewerColumn[] getColumns() {
        return columns;
    }

    /**
     * Gets the check connection button.
     * 
     * @return the checkConnectionButton
     */
    public Button getCheckConnectionButton() {
        return checkConnectionButton;
    }

}
