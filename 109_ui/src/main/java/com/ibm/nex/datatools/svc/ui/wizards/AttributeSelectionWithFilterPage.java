/*
 * Wizard page for choosing one Attribute from a filterable entity tree: it reuses the entity
 * selection page but uses the attribute-name filter. Each selection change records the first
 * selected element and sets or clears the error message and page completion. A chosen Attribute is
 * also passed to the shared wizard context, if one was set. The summary reports the chosen
 * attribute's path.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPage;
import com.ibm.nex.datatools.models.ui.Messages;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PatternFilter;

public class AttributeSelectionWithFilterPage extends EntitySelectionWithFilterPage {

	public static final String COPYRIGHT   =
		"\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	private AddJavaScriptWizardContext context;
	
	public AttributeSelectionWithFilterPage(String pageName) {
		super(pageName);
	}
	
	public void createControl(Composite parent) {
		super.createControl(parent);
		
		super.setFilterLabel(Messages.AttributeSelectionWithFilterPage_FilterName);
	}

	@Override
	public PatternFilter getPatternFilter() {
		return new AttributePatternFilter();
	}

	public void selectionChanged(SelectionChangedEvent event) {

		IStructuredSelection selection = (IStructuredSelection) event.getSelection();

		Object selectedObject = this.getLastSelectedObject();
		
		// check if selection is valid or not
		// and set error message appropriately
		
		if (selectedObject != null && !(selection.getFirstElement() instanceof Attribute)) {
			setLastSelectedObject(selection.getFirstElement());
			setErrorMessage(Messages.EntitySelectionWithFilterPage_InvalidSelectionError);
			setPageComplete(false);
		} else {
			setLastSelectedObject(selection.getFirstElement());
			selectedObject = this.getLastSelectedObject();
			setErrorMessage(null);
			if (selectedObject instanceof Attribute) {
				// The context stays null unless setContext was called; the page still completes
				// then, but the attribute is recorded nowhere.
				if (context != null)
					context.setSelectedAttribute((Attribute)selectedObject);
				setPageComplete(true);
			} else {
				setPageComplete(false);
			}

		}
	}

	@SuppressWarnings("all")
	public List<String[]> getSummaryData() {

		List<String[]> data = new ArrayList<String[]>();
	
		Object selectedObject = this.getLastSelectedObject();
		
		// Returns an empty list when no Attribute is selected, otherwise one row of summary label
		// and object path.
		if (selectedObject != null && selectedObject instanceof Attribute) {
			data.add(new String[] { Messages.EntitySelectionWithFilterPage_Summary, ModelUIHelper.getSQLObjectPath((Attribute)selectedObject)});
		}
		
		return data;
	}
	
	public AddJavaScriptWizardContext getContext() {
		return context;
	}

	public void setContext(AddJavaScriptWizardContext context) {
		this.context = context;
	}

	
}
