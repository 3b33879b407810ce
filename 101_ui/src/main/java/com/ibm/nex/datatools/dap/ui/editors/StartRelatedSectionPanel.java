/*
 * Builds the widgets of a form section that has two tabs. The constructor takes the toolkit from
 * the managed form and creates a hand cursor. Then initGUI builds a tab folder and fills it
 * through createEntitiesTab and createRelationshipTab. The first tab holds a checkbox tree of
 * start entities, with a browse button, a filter field and a row of action buttons. The second tab
 * holds a checkable relationship table and a plain table, each with its own filter field. Apart
 * from focus handling and tooltip support, no behaviour is wired here: the getters hand out the
 * widgets and viewers so other code can add content providers, input and listeners.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.models.ui.CustomTableViewerToolTipSupport;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Acts as the focus listener for both relationship tables, so that tabbing into an empty selection
 * picks the first row.
 */
public class StartRelatedSectionPanel implements FocusListener {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

    /**
     * Section
     */
    private Section section;

    /**
     * Client
     */
    private Composite client;

    /**
     * Toolkit
     */
    private FormToolkit toolkit;

    /**
     * IManagedForm
     */
    private IManagedForm managedForm;

    /**
     * Browse button.
     */
    private Button browseButton;

    /**
     * Tab folder
     */
    private CTabFolder tabFolder;

    /**
     * Cursor
     */
    private Cursor cursor;

    /**
     * Filter text
     */
    private Text filterText;

    /**
     * Clear filter button
     */
    private Button clearFilterButton;

    /**
     * Start entities tree
     */
    private CheckboxTreeViewer startEntitiesTree;

    /**
     * Entity column
     */
    private TreeColumn entityColumn;

    /**
     * Type column
     */
    private TreeColumn typeColumn;

    /**
     * Criteria column
     */
    private TreeColumn criteriaColumn;
    
    
    /**
     * Traversed column.
     */
    private TreeColumn traversedColumn;
    
    /**
     * Relationship column.
     */
    private TreeColumn relationshipColumn;

    /**
     * Check all button
     */
    private Button checkAllButton;

    /**
     * Uncheck all button
     */
    private Button uncheckAllButton;

    /**
     * Change to related button
     */
    private Button changeToRalatedButton;

    /**
     * Change to references button
     */
    private Button changeToReferenceButton;

    /**
     * Add entity button
     */
    private Button addEntityButton;

    /**
     * Remove button
     */
    private Button removeButton;
    
    /**
     * Show all button for relationship tab
     */
    private Button relationTab_showAllButton;

    /**
     * Filter text for relationship tab
     */
    private Text relationTab_filterText;
    
    /**
     * Filter text for orphan relationship tab
     */
    private Text orphan_entityText;

    /**
     * Relationship viewer
     */
    private CheckboxTableViewer relationshipViewer;
    
    /**
     * Relationship table viewer column array, used to store column viewer
     */
    private TableViewerColumn [] relationshipViewerColumns;
    
    /**
     * Untraversed relationship viewer
     */
    private TableViewer unTraversedViewer;
    
    /**
     * Relationship table viewer column array, used to store column viewer
     */
    private TableViewerColumn [] unTraversedViewerColumns;

    /**
     * @param managedForm
     * @param section
     */
    public StartRelatedSectionPanel(IManagedForm managedForm, Section section) {
        // The toolkit must be read from the managed form before initGUI runs, because every
        // composite, label, text and table below is created through it.
        this.managedForm = managedForm;
        this.toolkit = this.managedForm.getToolkit();
        this.section = section;
        this.section.setLayout(new GridLayout());

        // Display.getCurrent returns null off the UI thread, so this constructor has to be called
        // on the SWT UI thread.
        this.cursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);

        // Runs last because it needs the toolkit, the section and the cursor set above.
        initGUI();
    }

    /**
     * Init GUI
     */
    private void initGUI() {
        // Any exception raised while building is logged rather than thrown, so a caller can still
        // receive a panel whose later fields were never assigned.
        try {
            // The section fills the parent both ways but grabs only extra horizontal space, not
            // vertical.
            section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

            // All tab content hangs off this client composite, which is handed to the section only
            // at the end.
            client = toolkit.createComposite(section, SWT.WRAP);
            client.setLayout(new GridLayout(1, false));
            GridData clientGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
            client.setLayoutData(clientGridData);

            // Tab folder
            tabFolder = new CTabFolder(client, SWT.TOP | SWT.FLAT);
            // Gives the folder the form colours and turns on the toolkit's focus and keyboard
            // tracking for it.
            toolkit.adapt(tabFolder, true, true);
            tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
            // Registers the section toolbar colours so that the TB_BG lookup on the next line
            // returns a colour.
            toolkit.getColors().initializeSectionToolBarColors();
            Color selectedColor = toolkit.getColors().getColor(IFormColors.TB_BG);

            // this is to change the gradient color combination
            tabFolder.setSelectionBackground(new Color[] { selectedColor, toolkit.getColors().getBackground() },
                    new int[] { 100 }, true);
            // The hand cursor is set on the folder, so its tab headers show it.
            tabFolder.setCursor(cursor);

            // Tabs are added in this order, so the entities tab has index 0 and the relationship
            // tab has index 1.
            final CTabItem item = new CTabItem(tabFolder, SWT.NONE);
            item.setControl(createEntitiesTab(tabFolder));
            item.setText(Messages.SelectionSection_EntitiesTab_Text);
            
            final CTabItem item2 = new CTabItem(tabFolder, SWT.NONE);
            item2.setControl(createRelationshipTab(tabFolder));
            item2.setText(Messages.SelectionSection_RelationshipTab_Text);

            // Opens on the entities tab.
            tabFolder.setSelection(item);

            // Makes the toolkit draw its flat form-style borders around the bordered children of
            // the client.
            toolkit.paintBordersFor(client);

            // Attaches the client only after its contents exist, so the section lays out a
            // finished tree.
            section.setClient(client);
        } catch (Exception e) {
            // Logs under the plugin id with the exception's own message, which may be null for
            // some exceptions.
            DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", e.getMessage(), e);
        }
    }

    /**
     * @param folder
     * @return the control
     */
    public Control createEntitiesTab(CTabFolder folder) {
        // Uses a two-column grid, with rows top to bottom: description, browse button, filter
        // label and text, entity tree, and button bar. Every row except the filter row spans both
        // columns.
        Composite entitiesPanel = toolkit.createComposite(folder);
        entitiesPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        GridLayout panelLayout = new GridLayout(2, false);
        panelLayout.verticalSpacing = 8;
        entitiesPanel.setLayout(panelLayout);

        Label tabDescription = new Label(entitiesPanel, SWT.WRAP);
        tabDescription.setText(Messages.SelectionSection_EntitiesTab_Description);
        GridData labelData = new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1);
        // With SWT.WRAP, the 200-pixel width hint makes the label wrap its text instead of asking
        // for the width of its longest line.
        labelData.widthHint = 200;
        tabDescription.setLayoutData(labelData);

        // Packs the label to its wrapped size before the first layout.
        tabDescription.pack(true);

        // Line 1, 2 spans
        // Select button
        browseButton = new Button(entitiesPanel, SWT.PUSH);
        // Spans both columns but stays left-aligned at its natural width.
        browseButton.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1));
        browseButton.setText(Messages.SelectionSection_EntitiesTab_selectEntity);

        // Line 2 spans
        // Filter
        Label filterLabel = new Label(entitiesPanel, SWT.NONE);
        filterLabel.setText(Messages.SelectionSection_EntitiesTab_filter_label);
        // The default message is set as real content, not as a hint, so getText returns that
        // string until the user edits it.
        filterText = new Text(entitiesPanel, SWT.SINGLE | SWT.FILL | SWT.BORDER);
        filterText.setText(Messages.SelectionSection_EntitiesTab_filter_defaultText);
        GridData filterTextGd = new GridData(SWT.LEFT, SWT.FILL, false, false);
        // Keeps the filter field at a fixed preferred width of 250 pixels rather than stretching
        // with the panel.
        filterTextGd.widthHint = 250;
        filterText.setLayoutData(filterTextGd);

        // /////////////////////////////////////////////////
        // Line 3,4 spans
        // /////////////////////////////////////////////////
        Composite treePanel = toolkit.createComposite(entitiesPanel);
        // The tree panel spans both columns and grabs spare space; the 300 by 200 hints set its
        // preferred size when the form is first laid out.
        GridData treePanelGd = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
        treePanelGd.widthHint = 300;
        treePanelGd.heightHint = 200;
        treePanel.setLayoutData(treePanelGd);
        // TreeColumnLayout sizes the tree's columns, so this composite should hold only the tree.
        TreeColumnLayout treeColumnlayout = new TreeColumnLayout();
        treePanel.setLayout(treeColumnlayout);
        // SWT.MULTI lets several rows be selected at once, and FULL_SELECTION highlights the whole
        // row.
        startEntitiesTree = new CheckboxTreeViewer(treePanel,
                SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
        Tree tree = startEntitiesTree.getTree();
        tree.setHeaderVisible(true);
        tree.setLinesVisible(true);

        // Tree Columns
        // Entity column
        entityColumn = new TreeColumn(tree, SWT.LEFT);
        entityColumn.setText(Messages.SelectionSection_EntitiesTab_table_schema_entities_column);
        // Weights 30, 10, 20, 20 and 20 add up to 100, so on a 600-pixel tree this column gets 180
        // pixels, traversed gets 60, and each of the other three gets 120.
        treeColumnlayout.setColumnData(entityColumn, new ColumnWeightData(30));
        // Traversed column
        traversedColumn = new TreeColumn(tree, SWT.LEFT);
        traversedColumn.setText(Messages.SelectionSection_EntitiesTab_table_traversed_column);
        treeColumnlayout.setColumnData(traversedColumn, new ColumnWeightData(10));
        // Type column
        typeColumn = new TreeColumn(tree, SWT.LEFT);
        typeColumn.setText(Messages.SelectionSection_EntitiesTab_table_type_column);
        treeColumnlayout.setColumnData(typeColumn, new ColumnWeightData(20));
        // Relationship column
        relationshipColumn = new TreeColumn(tree, SWT.LEFT);
        relationshipColumn.setText(Messages.SelectionSection_EntitiesTab_table_relationship_column);
        treeColumnlayout.setColumnData(relationshipColumn, new ColumnWeightData(20));
        // Criteria column
        criteriaColumn = new TreeColumn(tree, SWT.LEFT);
        criteriaColumn.setText(Messages.SelectionSection_EntitiesTab_table_criteria_column);
        treeColumnlayout.setColumnData(criteriaColumn, new ColumnWeightData(20));

        // /////////////////////////////////////////////////
        // Line 5 spans 2
        // /////////////////////////////////////////////////
        Composite buttonsPanel2 = toolkit.createComposite(entitiesPanel);
        // The button bar spans both columns and is left-aligned.
        GridData buttonsPanel2Gd = new GridData(SWT.LEFT, SWT.FILL, true, false, 2, 1);
        buttonsPanel2.setLayoutData(buttonsPanel2Gd);

        // Six columns match the six buttons below, so they sit on one row; a seventh button would
        // wrap onto a new row.
        TableWrapLayout buttonsLayout = new TableWrapLayout();
        buttonsLayout.numColumns = 6;
        buttonsLayout.makeColumnsEqualWidth = false;
        buttonsPanel2.setLayout(buttonsLayout);

        // Buttons are laid out left to right in the order they are created here.
        checkAllButton = new Button(buttonsPanel2, SWT.PUSH);
        checkAllButton.setText(Messages.SelectionSection_EntitiesTab_table_checkAll);
        checkAllButton.setLayoutData(new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE));

        uncheckAllButton = new Button(buttonsPanel2, SWT.PUSH);
        uncheckAllButton.setText(Messages.SelectionSection_EntitiesTab_table_uncheckAll);
        uncheckAllButton.setLayoutData(new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE));

        changeToRalatedButton = new Button(buttonsPanel2, SWT.PUSH);
        changeToRalatedButton.setText(Messages.SelectionSection_EntitiesTab_table_changeRelated);
        changeToRalatedButton.setLayoutData(new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE));

        changeToReferenceButton = new Button(buttonsPanel2, SWT.PUSH);
        changeToReferenceButton.setText(Messages.SelectionSection_EntitiesTab_table_changeReference);
        changeToReferenceButton.setLayoutData(new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE));

        addEntityButton = new Button(buttonsPanel2, SWT.PUSH);
        addEntityButton.setText(Messages.SelectionSection_EntitiesTab_table_add);
        addEntityButton.setLayoutData(new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE));

        removeButton = new Button(buttonsPanel2, SWT.PUSH);
        removeButton.setText(Messages.SelectionSection_EntitiesTab_table_remove);
        removeButton.setLayoutData(new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE));

        // The caller sets this panel as the control of the first tab item.
        return entitiesPanel;
    }

    /**
     * @param folder
     * @return the control
     */
    public Control createRelationshipTab(CTabFolder folder) {
        // Uses two equal-width columns: the description spans the top row, and the two table
        // groups sit side by side beneath it, each getting half the width.
        Composite relationshipPanel = toolkit.createComposite(folder);
        GridLayout panelLayout = new GridLayout();
        panelLayout.numColumns = 2;
        panelLayout.makeColumnsEqualWidth = true;
        panelLayout.verticalSpacing = 8;
        relationshipPanel.setLayout(panelLayout);
        
        Label description = 
        	toolkit.createLabel(relationshipPanel, 
                		Messages.SelectionSection_RelationshipTab_Description, 
                		SWT.WRAP);
        GridData labelWrapData = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);
        // As on the entities tab, the width hint lets the wrapped description take its height from
        // a 200-pixel width instead of from its full text length.
        labelWrapData.widthHint = 200;
        description.setLayoutData(labelWrapData);

        // ///////////////////////////////////////////////////////////////////
        // Traversed(selected) Entity Table
        // ///////////////////////////////////////////////////////////////////
        Group relationTableGroup = new Group(relationshipPanel, SWT.NONE);
        relationTableGroup.setText(Messages.SelectionSection_RelationshipTab_AvailableGroup);
        GridData relationTableGroupTD = new GridData(SWT.FILL, SWT.FILL, true, true);
        relationTableGroupTD.widthHint = 200;
        relationTableGroup.setLayoutData(relationTableGroupTD);
        // The Group is created directly rather than through the toolkit, so adapt is needed to
        // give it the form colours.
        toolkit.adapt(relationTableGroup);
        GridLayout relationTableGroupLayout = new GridLayout(1, true);
        relationTableGroup.setLayout(relationTableGroupLayout);
        
        // The filter row has three cells: label, filter text and check button.
        Composite filterPanel = toolkit.createComposite(relationTableGroup);
        filterPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        filterPanel.setLayout(new GridLayout(3, false));

        // Entity Filter
        Label entityFilterLabel = 
        	toolkit.createLabel(filterPanel, 
        			Messages.SelectionSection_RelationshipTab_RelationshipName, 
        			SWT.NONE);
        entityFilterLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        // Starts with the same default filter message as real text, so reading it before the user
        // types returns that message.
        relationTab_filterText = toolkit.createText(filterPanel, 
        		Messages.SelectionSection_EntitiesTab_filter_defaultText, 
        		SWT.SINGLE | SWT.FILL | SWT.BORDER);
        relationTab_filterText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        // A check-style button, so its state is read through getSelection.
        relationTab_showAllButton = 
        	toolkit.createButton(filterPanel, 
        			Messages.SelectionSection_RelationshipTab_ShowSelected,
        			SWT.CHECK);
        relationTab_showAllButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        
        Composite tablePanel = toolkit.createComposite(relationTableGroup);
        GridData tablePanelGD = new GridData(SWT.FILL, SWT.FILL, true, true);
        tablePanelGD.widthHint = 200;
        tablePanel.setLayoutData(tablePanelGD);
        // TableColumnLayout distributes the table width by the weights given to each column below.
        TableColumnLayout tableLayout = new TableColumnLayout();
        tablePanel.setLayout(tableLayout);

        // CheckboxTableViewer needs a table created with SWT.CHECK, which is why that style is set
        // here.
        Table relationTable = toolkit.createTable(tablePanel, SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        relationshipViewer = new CheckboxTableViewer(relationTable);
        // Routes focus events from this table to focusGained.
        relationshipViewer.getControl().addFocusListener(this);
        relationTable.setHeaderVisible(true);
        relationTable.setLinesVisible(true);
        
        // Array slots follow creation order: 0 select, 1 relationship, 2 parent, 3 child.
        relationshipViewerColumns = new TableViewerColumn[4];

        TableColumn column1 = new TableColumn(relationTable, SWT.LEFT);
        // Each column carries an enum tag as widget data, so code can tell what a column holds
        // from the widget itself rather than from its position.
        column1.setData(StartRelatedSectionRelationshipTableEnum.SELECT);
        column1.setText(Messages.SelectionSection_RelationshipTab_table_SelectColumn);
        // Weights 10, 30, 30 and 30 add up to 100, so the select column takes a tenth of the width
        // and the other three take three tenths each.
        tableLayout.setColumnData(column1, new ColumnWeightData(10));
        relationshipViewerColumns[0] = new TableViewerColumn(relationshipViewer, column1);
        
        TableColumn column6 = new TableColumn(relationTable, SWT.LEFT);
        column6.setData(StartRelatedSectionRelationshipTableEnum.RELATIONSHIP);
        column6.setText(Messages.SelectionSection_RelationshipTab_table_RelationshipColumn);
        tableLayout.setColumnData(column6, new ColumnWeightData(30));
        relationshipViewerColumns[1] = new TableViewerColumn(relationshipViewer, column6);

        TableColumn column4 = new TableColumn(relationTable, SWT.LEFT);
        column4.setData(StartRelatedSectionRelationshipTableEnum.PARENT);
        column4.setText(Messages.SelectionSection_RelationshipTab_table_ParentColumn);
        tableLayout.setColumnData(column4, new ColumnWeightData(30));
        relationshipViewerColumns[2] = new TableViewerColumn(relationshipViewer, column4);
        
        TableColumn column5 = new TableColumn(relationTable, SWT.LEFT);
        column5.setData(StartRelatedSectionRelationshipTableEnum.CHILD);
        column5.setText(Messages.SelectionSection_RelationshipTab_table_ChildColumn);
        tableLayout.setColumnData(column5, new ColumnWeightData(30));
        relationshipViewerColumns[3] = new TableViewerColumn(relationshipViewer, column5);
        
        // ///////////////////////////////////////////////////////////////////
        // UnTraversed(un-selected) Entity Table
        // ///////////////////////////////////////////////////////////////////
        Group unTraversedTableGroup = new Group(relationshipPanel, SWT.NONE);
        // The right-hand group holds the second table, which has no check boxes.
        unTraversedTableGroup.setText(Messages.SelectionSection_RelationshipTab_OrphanGroup);
        GridData unTraversedTableGroupTD = new GridData(SWT.FILL, SWT.FILL, true, true);
        unTraversedTableGroupTD.widthHint = 200;
        unTraversedTableGroup.setLayoutData(unTraversedTableGroupTD);
        toolkit.adapt(unTraversedTableGroup);
        GridLayout unTraversedTableGroupLayout = new GridLayout(1, true);
        unTraversedTableGroup.setLayout(unTraversedTableGroupLayout);
        
        Composite unTraversed_filterPanel = toolkit.createComposite(unTraversedTableGroup);
        unTraversed_filterPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        // Only two cells: this filter row has a label and text but no check button.
        unTraversed_filterPanel.setLayout(new GridLayout(2, false));

        // Entity Filter
        Label entityFilterLabel2 = 
        	toolkit.createLabel(unTraversed_filterPanel, 
        			Messages.SelectionSection_RelationshipTab_RelationshipName, 
        			SWT.NONE);
        entityFilterLabel2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        orphan_entityText = toolkit.createText(unTraversed_filterPanel, 
        		Messages.SelectionSection_EntitiesTab_filter_defaultText, 
        		SWT.SINGLE | SWT.FILL | SWT.BORDER);
        // Like the left-hand filter, this field's initial content is the default filter message.
        orphan_entityText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        
        Composite untraversedTablePanel = 
        	toolkit.createComposite(unTraversedTableGroup, SWT.BORDER);
        GridData untraversedTableGD = new GridData(SWT.FILL, SWT.FILL, true, true);
        untraversedTableGD.widthHint = 150;
        untraversedTablePanel.setLayoutData(untraversedTableGD);
        TableColumnLayout untableLayout = new TableColumnLayout();
        untraversedTablePanel.setLayout(untableLayout);

        // No SWT.CHECK, so rows can be selected but not checked, and a plain TableViewer wraps the
        // table.
        Table unrelationTable = toolkit.createTable(untraversedTablePanel,
                SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
        unTraversedViewer = new TableViewer(unrelationTable);
        // Shares the same focus handling as the checkable table.
        unTraversedViewer.getControl().addFocusListener(this);
        unrelationTable.setHeaderVisible(true);
        unrelationTable.setLinesVisible(true);
        
        // Array slots follow creation order: 0 relationship, 1 parent, 2 child.
        unTraversedViewerColumns = new TableViewerColumn[3];
        
        TableColumn uncolumn1 = new TableColumn(unrelationTable, SWT.LEFT);
        uncolumn1.setData(StartRelatedSectionRelationshipTableEnum.RELATIONSHIP);
        uncolumn1.setText(Messages.SelectionSection_RelationshipTab_table_RelationshipColumn);
        // Weights 34, 33 and 33 add up to 100, so the three columns split the width almost evenly.
        untableLayout.setColumnData(uncolumn1, new ColumnWeightData(34));
        unTraversedViewerColumns[0] = new TableViewerColumn(unTraversedViewer, uncolumn1);

        TableColumn uncolumn2 = new TableColumn(unrelationTable, SWT.LEFT);
        uncolumn2.setData(StartRelatedSectionRelationshipTableEnum.PARENT);
        uncolumn2.setText(Messages.SelectionSection_RelationshipTab_table_ParentColumn);
        untableLayout.setColumnData(uncolumn2, new ColumnWeightData(33));
        unTraversedViewerColumns[1] = new TableViewerColumn(unTraversedViewer, uncolumn2);
        
        TableColumn uncolumn3 = new TableColumn(unrelationTable, SWT.LEFT);
        uncolumn3.setData(StartRelatedSectionRelationshipTableEnum.CHILD);
        uncolumn3.setText(Messages.SelectionSection_RelationshipTab_table_ChildColumn);
        untableLayout.setColumnData(uncolumn3, new ColumnWeightData(33));
        unTraversedViewerColumns[2] = new TableViewerColumn(unTraversedViewer, uncolumn3);
        
        // listener for hover and tool tips of rows in the main table
        CustomTableViewerToolTipSupport.addToolTipSupport(relationshipViewer, 2);
        // The caller sets this panel as the control of the second tab item.
        return relationshipPanel;
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
     */
    public void focusGained(FocusEvent event) {
        // Only the two relationship tables register this listener, so the source is matched
        // against each of their controls in turn.
        if (event.getSource() == this.relationshipViewer.getControl()) {
            // All three checks must hold: a first element exists, nothing is selected yet, and the
            // table has at least one item. For example, if focus arrives on a 5-row table with no
            // selection, row 0 becomes selected; if row 3 was already selected, nothing changes.
            if ((relationshipViewer.getElementAt(0) != null)
                    && ((relationshipViewer.getSelection() == null) || relationshipViewer.getSelection().isEmpty())
                    && (((Table) relationshipViewer.getControl()).getItemCount() != 0)) {
                // The second argument reveals the row, and setting the selection notifies the
                // viewer's selection listeners just as a click would.
                relationshipViewer.setSelection(new StructuredSelection(relationshipViewer.getElementAt(0)), true);
            }
        } 
        else if (event.getSource() == this.unTraversedViewer.getControl()) {
            if ((unTraversedViewer.getElementAt(0) != null)
                    && ((unTraversedViewer.getSelection() == null) || unTraversedViewer.getSelection().isEmpty())
                    && (((Table) unTraversedViewer.getControl()).getItemCount() != 0)) {
                // Selects and reveals the first element, which fires the viewer's selection
                // listeners.
                unTraversedViewer.setSelection(new StructuredSelection(unTraversedViewer.getElementAt(0)), true);
            }
        }        
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
     */
    public void focusLost(FocusEvent e) {
        // nothing		
    }

    /**
     * @return the browseButton
     */
    public Button getBrowseButton() {
        // Returns the browse button; no click handling is attached here.
        return browseButton;
    }

    /**
     * @return the filterText
     */
    public Text getFilterText() {
        // Returns the entities filter field, whose text starts as the default filter message.
        return filterText;
    }

    /**
     * @return the clearFilterButton
     */
    public Button getClearFilterButton() {
        return clearFilterButton;
    }

    /**
     * @return the startEntitiesTree
     */
    public CheckboxTreeViewer getStartEntitiesTree() {
        // Returns the tree viewer; no content provider, label provider or input is set here, so
        // the tree stays empty until the caller supplies them.
        return startEntitiesTree;
    }

    /**
     * @return the checkAllButton
     */
    public Button getCheckAllButton() {
        // Returns the first of the six bar buttons; the bar's buttons all run left to right in
        // creation order.
        return checkAllButton;
    }

    /**
     * @return the uncheckAllButton
     */
    public Button getUncheckAllButton() {
        return uncheckAllButton;
    }

    /**
     * @return the changeToRalatedButton
     */
    public Button getChangeToRalatedButton() {
        return changeToRalatedButton;
    }

    /**
     * @return the changeToReferenceButton
     */
    public Button getChangeToReferenceButton() {
        return changeToReferenceButton;
    }

    /**
     * @return the addEntityButton
     */
    public Button getAddEntityButton() {
        return addEntityButton;
    }

    /**
     * @return the removeButton
     */
    public Button getRemoveButton() {
        return removeButton;
    }

    /**
     * @return the section
     */
    public ExpandableComposite getSection() {
        // Returns the section through its ExpandableComposite supertype.
        return section;
    }

    /**
     * @return the tabFolder
     */
    public CTabFolder getTabFolder() {
        // Tab index 0 is the entities tab and index 1 is the relationship tab.
        return tabFolder;
    }

    /**
     * @return the entityColumn
     */
    public TreeColumn getEntityColumn() {
        // The entity column is at display position 0 of the tree.
        return entityColumn;
    }

    /**
     * @return the typeColumn
     */
    public TreeColumn getTypeColumn() {
        // The type column is at display position 2.
        return typeColumn;
    }

    /**
     * @return the criteriaColumn
     */
    public TreeColumn getCriteriaColumn() {
        // The criteria column is at display position 4, the last one.
        return criteriaColumn;
    }
    
    /**
     * @return the traversedColumn
     */
    public TreeColumn getTraversedColumn() {
        // The traversed column is at display position 1.
        return traversedColumn;
    }

    /**
     * @return the relationshipColumn
     */
    public TreeColumn getRelationshipColumn() {
        // The relationship column is at display position 3.
        return relationshipColumn;
    }
    
    /**
     * @return the relationTab_showAllButton
     */
    public Button getRelationTab_showAllButton() {
        // Returns the check-style button in the relationship filter row.
        return relationTab_showAllButton;
    }
    
    /**
     * @return the relationTab_filterText
     */
    public Text getRelationTab_filterText() {
        // Returns the filter field for the checkable relationship table.
        return relationTab_filterText;
    }

	/**
	 * Returns the checkable relationship viewer; it has columns but no providers or input set
	 * here.
	 */
	public CheckboxTableViewer getRelationshipViewer() {
		return relationshipViewer;
	}

	/**
	 * Returns the plain relationship viewer; like the checkable one, its providers and input come
	 * from the caller.
	 */
	public TableViewer getUnTraversedViewer() {
		return unTraversedViewer;
	}

	/**
	 * Returns the filter field of the right-hand group.
	 */
	public Text getOrphan_entityText() {
		return orphan_entityText;
	}
	
    /**
     * @return the relationshipViewerColumns
     */
    public TableViewerColumn [] getRelationshipViewerColumns() {
        // Returns the field itself, not a copy, in the order select, relationship, parent, child.
        return relationshipViewerColumns;
    }
    
    /**
     * @return the unTraversedViewerColumns
     */
    public TableViewerColumn [] getUnTraversedViewerColumns() {
        // Returns the field itself, not a copy, in the order relationship, parent, child.
        return unTraversedViewerColumns;
    }
}
