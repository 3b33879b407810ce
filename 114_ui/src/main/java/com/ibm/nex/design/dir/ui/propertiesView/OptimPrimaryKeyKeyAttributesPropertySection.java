/*
 * Shows the key attributes of a selected Optim primary key as a two-column table, with titles from
 * the column and data type messages. doCreateControls creates the viewer and binds it to the input
 * list. refreshTableViewer clears that list, fills it through getKeyAttributes and refreshes the
 * viewer. The columns, input, viewer and getKeyAttributes are protected, so a subclass can reuse
 * the layout and change where the rows come from.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributePageEntityNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * This class generates the Properties table view for the primary key key attributes
 * of an Optim Primary Key entity.
 */
public class OptimPrimaryKeyKeyAttributesPropertySection extends
        AbstractDesignDirecotryPropertySection {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";

    protected static TableColumnData[] columnDataArray = new TableColumnData[2];

    protected List<AttributePageEntityNode> input = new ArrayList<AttributePageEntityNode>();

    protected TableViewer tableViewer;

    static {
        columnDataArray[0] = new TableColumnData(Messages.CommonMessage_Column,
                50);
        columnDataArray[1] = new TableColumnData(
                Messages.CommonMessage_DataType_column, 50);
    }

    /**
     * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void doCreateControls(Composite parent) {
        this.tableViewer = createTablePart(parent, null, columnDataArray);

        this.tableViewer.setContentProvider(new ArrayContentProvider());

        // Sets one label provider per column; the loop follows whatever length columnDataArray
        // has.
        for (int i = 0; i < columnDataArray.length; i++) {
            columnDataArray[i].getTableViewerColumn().setLabelProvider(
                    new TableColumnLabelProvider());
        }

        // The viewer holds this same list object, so refreshTableViewer changes its contents
        // instead of setting new input.
        tableViewer.setInput(input);
        addTableViewer(this.tableViewer);
    }

    /**
     * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#refreshTableViewer(org.eclipse.jface.viewers.TableViewer)
     */
    @Override
    protected void refreshTableViewer(TableViewer tableViewer) {
        input.clear();
        IPropertySource propertySource = getPropertySource();
        // A null result, which follows a failed lookup, leaves the table empty because the list
        // was already cleared.
        List<AttributePageEntityNode> primaryKeyNodes = getKeyAttributes(propertySource);
        if (primaryKeyNodes != null) {
            input.addAll(primaryKeyNodes);
        }
        tableViewer.refresh();
    }

    protected List<AttributePageEntityNode> getKeyAttributes(
            IPropertySource propertySource) {
        // The cast assumes the section is registered only for primary key nodes; a source of
        // another type throws ClassCastException, and the cast lies outside the try.
        OptimPrimaryKeyNodePropertySource nodeSource = (OptimPrimaryKeyNodePropertySource)propertySource;
        try {
            return nodeSource.getKeyAttributes();
        } catch (Exception e) {
        	DesignDirectoryUI.getDefault().logException(e);
            return null;
        }
    }
}
