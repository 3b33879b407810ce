/*
 * Lists the privacy policies referenced by a raw table in three columns: attribute, policy type
 * and policy name. The viewer is created once and bound to the input list. Each refresh clears
 * that list, asks the raw table property source for its referenced policies, copies them in, and
 * redraws. A database error during the lookup is logged and leaves the table empty.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTablePrivacyPolicyEntityNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * A properties section that is associated with a 
 * raw table node. It shows the privacy policies
 * referenced by the table.
 * 
 *
 */
public class RawTableDataPrivacyPropertySection extends AbstractDesignDirecotryPropertySection {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Static, shared by all instances; the weights 30, 35 and 35 add up to 100.
	 */
	protected static TableColumnData[] columnDataArray = new TableColumnData[3];
	
	protected TableViewer tableViewer;
	
	static {
		columnDataArray[0] = new TableColumnData(Messages.DesignDirectoryNode_Attribute, 30);
		columnDataArray[1] = new TableColumnData(Messages.Property_PolicyTypeColumn, 35);
		columnDataArray[2] = new TableColumnData(Messages.Property_PolicyNameColumn, 35);
	}

	/**
	 * The viewer's input, mutated in place on each refresh so it stays bound to the viewer.
	 */
	protected List<RawTablePrivacyPolicyEntityNode> input = new ArrayList<RawTablePrivacyPolicyEntityNode>();
	
	/**
	 *  The constructor
	 */
	public RawTableDataPrivacyPropertySection() {

	}


	/**
	 * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	protected void doCreateControls(Composite parent) {
		
		tableViewer = createTablePart(
				parent, null, columnDataArray);
		tableViewer.setContentProvider(new ArrayContentProvider());

		for (int i = 0; i < columnDataArray.length; i++) {
			columnDataArray[i].getTableViewerColumn()
					.setLabelProvider(new TableColumnLabelProvider());
		}
		// The list is empty until the first refresh.
		tableViewer.setInput(input);
			
	      addTableViewer(tableViewer);
	}



	/**
	 * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#refreshTableViewer(org.eclipse.jface.viewers.TableViewer)
	 */
	protected void refreshTableViewer(TableViewer tableViewer) {
		
		// Cleared first so policies of a previously selected table do not linger.
		input.clear();
			
		IPropertySource propertySource  = this.getPropertySource();
		
		// The cast requires a raw table property source; any other type throws ClassCastException.
		RawTableNodePropertySource nodeSource = (RawTableNodePropertySource)propertySource;
		
        // Starts as null so that a failed lookup falls through to the null check below and adds no
        // rows.
        List<RawTablePrivacyPolicyEntityNode> privacyPolicies = null;
        try {
			privacyPolicies = nodeSource.getReferencedPrivacyPolicies();
		} catch (SQLException e) {
			// An SQLException is logged and privacyPolicies stays null.
			DesignDirectoryUI.getDefault().logException(e);
		}
		if (privacyPolicies != null) {
			// Copies each returned policy node in its returned order, duplicates included.
			for (RawTablePrivacyPolicyEntityNode policyNode : privacyPolicies) {
				input.add(policyNode);	
			}
		}
		
		// Redraws the viewer from the refilled list.
		tableViewer.refresh();
	}

}
