package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * This class generates the properties table for a design directory object.<br>
 * <br>
 * So when the user clicks on a design directory object, such as a table in the
 * explorer view, the properties table shows the properties of that design
 * directory object
 *
 */

public class DesignDirectoryGeneralPropertySection extends
        AbstractDesignDirecotryPropertySection {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";

    /**
     * Static, so both column definitions are shared by every instance and filled once in the
     * static block.
     */
    private static TableColumnData[] columnDataArray = new TableColumnData[2];

    protected List<PropertyTableEntry> input = new ArrayList<PropertyTableEntry>();

    private TableViewer tableViewer;

    static {
        columnDataArray[0] = new TableColumnData(
                Messages.CommonMessage_propertyColumn, 25);
        columnDataArray[1] = new TableColumnData(
                Messages.CommonMessage_valueColumn, 75);
    }

    /**
     * The method creates a table part control with the parent composite, for
     * the given columns.
     * 
     * @param parent
     *            The parent composite
     */
    @Override
    protected void doCreateControls(Composite parent) {
        this.tableViewer = createTablePart(parent, null, columnDataArray);

        this.tableViewer.setContentProvider(new ArrayContentProvider());

        columnDataArray[0].getTableViewerColumn().setLabelProvider(
                new TableColumnLabelProvider());
        columnDataArray[1].getTableViewerColumn().setLabelProvider(
                new TableColumnLabelProvider());

        // The viewer keeps this list object and refreshTableViewer refills it in place, so input
        // must never be reassigned.
        tableViewer.setInput(input);

        addTableViewer(this.tableViewer);
    }

    /**
     * The method refreshes the table viewer.
     * 
     * @param tableViewer
     *            The table viewer
     */
    @Override
    protected void refreshTableViewer(TableViewer tableViewer) {
        // Cleared first so rows from the previous selection are dropped. With no property source
        // or no descriptors the table stays empty.
        input.clear();
        IPropertySource propertySource = getPropertySource();

        if (propertySource != null) {
            /* set input data and refresh the table viewer */
            IPropertyDescriptor[] descriptors = propertySource
                    .getPropertyDescriptors();
            if (descriptors != null) {
                for (IPropertyDescriptor descriptor : descriptors) {
                    // One row per descriptor, in descriptor order. For the base source that is six
                    // rows, from name to update user.
                    input.add(new PropertyTableEntry(propertySource, descriptor));
                }

            }

        }
        tableViewer.refresh();
    }
}
