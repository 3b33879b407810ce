/*
 * Lists the access definitions that a selected point and shoot list references, one row each under
 * name, description, modified-by and modified-date columns. refreshTableViewer asks
 * getReferencedAccessDefinitions for the entities and wraps each one in an
 * AccessDefinitionPageEntityNode, the row type the viewer shows. It puts those rows in the input
 * list that doCreateControls bound to the viewer.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionPageEntityNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * This class generates the Properties table view for the access definitions. 
 * <br>
 * So when the user clicks a point and shoot list node in the explorer view, 
 * the properties table shows the access definitions referenced by the point and shoot list node 
 * 
 * @see AccessDefinitionPageEntityNode
 *
 */
public class PointAndShootListAccessDefinitionsPropertySection extends
        AbstractDesignDirecotryPropertySection {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";

    /**
     * Four columns, each given 25; static, so shared by all instances of the section.
     */
    protected static TableColumnData[] columnDataArray = new TableColumnData[4];

    protected List<AccessDefinitionPageEntityNode> input = new ArrayList<AccessDefinitionPageEntityNode>();

    protected TableViewer tableViewer;

    static {

        columnDataArray[0] = new TableColumnData(
                Messages.Property_AccessDefinitionNameColumn, 25);
        columnDataArray[1] = new TableColumnData(
                Messages.CommonMessage_DescriptionColumn, 25);
        columnDataArray[2] = new TableColumnData(
                Messages.Property_modifiedBy, 25);
        columnDataArray[3] = new TableColumnData(
                Messages.Property_ModifiedDateColumn, 25);
    }

    @Override
    protected void doCreateControls(Composite parent) {
        this.tableViewer = createTablePart(parent, null, columnDataArray);

        this.tableViewer.setContentProvider(new ArrayContentProvider());

        for (int i = 0; i < columnDataArray.length; i++) {
            columnDataArray[i].getTableViewerColumn().setLabelProvider(
                    new TableColumnLabelProvider());
        }

        // The viewer keeps this list as its input, so later refreshes change its contents rather
        // than calling setInput again.
        tableViewer.setInput(input);
        addTableViewer(this.tableViewer);
    }

    @Override
    protected void refreshTableViewer(TableViewer tableViewer) {
        // Cleared first so rows from the previously selected node do not remain; with a null
        // lookup result the table ends up empty.
        input.clear();
        IPropertySource propertySource = getPropertySource();
        List<OptimAccessDefinition> accessDefinitions = getReferencedAccessDefinitions(propertySource);
        if (accessDefinitions != null) {
            for (OptimAccessDefinition accessDefinition : accessDefinitions) {
                input.add(new AccessDefinitionPageEntityNode(accessDefinition));
            }
        }
        tableViewer.refresh();
    }

    /**
     * Protected so a subclass can change the lookup; refreshTableViewer treats a null return as no
     * rows.
     */
    protected List<OptimAccessDefinition> getReferencedAccessDefinitions(
            IPropertySource propertySource) {
        // The cast happens outside the try, so a property source of another type throws
        // ClassCastException instead of being logged.
        PointAndShootListNodePropertySource nodeSource = (PointAndShootListNodePropertySource)propertySource;
        try {
            return nodeSource.getReferencedAccessDefinitions();
        } catch (SQLException e) {
        	DesignDirectoryUI.getDefault().logException(e);
            return null;
        }
    }
}
