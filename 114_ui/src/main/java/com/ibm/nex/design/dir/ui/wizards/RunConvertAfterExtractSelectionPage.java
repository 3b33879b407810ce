/*
 * A wizard page with three radio buttons that choose how a convert step after an extract is
 * supplied: create a local convert service, create a named one, or pick an existing named service
 * from a filterable table. The chosen option is written to the shared PropertyContext under
 * "selectedConvertServiceOption". Picking a table row also stores that service's name and id, and
 * either create option clears those two keys again. buildInput loads the table rows once from the
 * design directory entity service, and the selection handlers decide page completion. The two show
 * flags must be set before createControl, which reads them to hide buttons and choose the default.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class RunConvertAfterExtractSelectionPage extends
		GenericButtonFilterTablePage  {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2012";
		
	/**
	 * Cached table rows; filled by buildInput and reused while non-empty.
	 */
	private List<TableNode> namedConvertServiceList;
	
	private Button createLocalConvertServiceButton;
	private Button createNamedConvertServiceButton; 
	private Button selectNamedConvertServiceButton;
	private Button clearButton;
	private Text filterText;
	private boolean showCreateNewLocal = true;
	private boolean showCreateNewNamed = true;
	
	/**
	 * Static, so every instance shares the same three radio button definitions, each with its own
	 * index.
	 */
	private static List<ButtonParams> topButtonsParamList = new ArrayList<ButtonParams>();
    static {
    	topButtonsParamList.add(new ButtonParams(Messages.ExtractConvertSelectionPanel_CreateLocalConvertButton, SWT.RADIO, 0));
    	topButtonsParamList.add(new ButtonParams(Messages.ExtractConvertSelectionPanel_CreateNamedConvertButton, SWT.RADIO, 1));
    	topButtonsParamList.add(new ButtonParams(Messages.ExtractConvertSelectionPanel_SelectNamedConvertButton, SWT.RADIO, 2));
    }
 
    public RunConvertAfterExtractSelectionPage(String pageName) {
        super(pageName, topButtonsParamList );
    }
    
    public void setTableViewerInput() {
    	// The input is null until buildInput has run once.
    	panel.getTableViewer().setInput(namedConvertServiceList);
    }

    @Override
    public     void createControl(Composite parent) {
    	super.createControl(parent);
    	createLocalConvertServiceButton  =  panel.getTopButtonByText(Messages.ExtractConvertSelectionPanel_CreateLocalConvertButton);
    	createNamedConvertServiceButton  =  panel.getTopButtonByText(Messages.ExtractConvertSelectionPanel_CreateNamedConvertButton);
    	selectNamedConvertServiceButton = panel.getTopButtonByText(Messages.ExtractConvertSelectionPanel_SelectNamedConvertButton);
    	
    	filterText = panel.getFilterText();
    	clearButton = panel.getClearButton();
    	
        setControlVisible(createLocalConvertServiceButton, showCreateNewLocal);
		setControlVisible(createNamedConvertServiceButton, showCreateNewNamed);
		
		// Default choice: with showCreateNewLocal true, local is selected and the table disabled;
		// with only showCreateNewNamed true, named is selected; with both false, neither create
		// button is selected and the table is enabled.
		createLocalConvertServiceButton.setSelection(showCreateNewLocal);
		createNamedConvertServiceButton.setSelection(!showCreateNewLocal && showCreateNewNamed);
    	
		enableTableViewerAndFilter(!showCreateNewLocal && !showCreateNewNamed);
    }
    
	@Override
	public void onVisible() {
		super.onVisible();
		// Setting a button's selection in code fires no selection event, so the option chosen by
		// createControl is published here. When the select-existing option is active, completion
		// is left to the table selection.
		if (createLocalConvertServiceButton != null
				&& createLocalConvertServiceButton.getSelection()) {
			setPageComplete(true);
			((PropertyContext) getContext()).addStringProperty(
					"selectedConvertServiceOption",
					"CreateLocalConvertService");
		} else if (createNamedConvertServiceButton != null
				&& createNamedConvertServiceButton.getSelection()) {
			setPageComplete(true);
			((PropertyContext) getContext()).addStringProperty(
					"selectedConvertServiceOption",
					"CreateNamedConvertService");
		}
		return;
	}
    
    protected List<TableNode> buildInput() {    	
    	if (namedConvertServiceList == null) {
    		namedConvertServiceList = new ArrayList<TableNode>();
    	}
    	// A query that returns nothing leaves the list empty, so the next call queries again.
    	if (namedConvertServiceList.isEmpty()) {
	    	ModelEntityServiceManager modelServiceManager = DesignDirectoryUI.getDefault()
			.getModelEntityServiceManager();
			// Without a model service manager, the list stays empty.
			if (modelServiceManager != null) {
				DesignDirectoryEntityService persistenceManager = modelServiceManager.getEntityService();
				try {
					// Only convert request services in the ready-to-run object and service states
					// are listed.
					List<Service> convertServiceList = 
							persistenceManager.queryEntities(Service.class,
									"getAllServicesByTypeAndState",
									new Object[] {"com.ibm.nex.model.oim.distributed.ConvertRequest", "f", 
									ObjectState.READY_TO_RUN.getLiteral(), ServiceState.READY_TO_RUN.getLiteral()
							});
					for (Service convertService: convertServiceList) {						
						namedConvertServiceList.add(new AbstractDesignDirectoryEntityDataItem(convertService));
					}
				} catch (SQLException e) {
					// The query throws before any row is added, so on failure the list stays empty
					// and the error is only logged.
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}
    	}
        return namedConvertServiceList;
    }
    
	protected void handleSelectionChanged(IStructuredSelection selection) {

	}

	protected void handleCreateNewButtonSelected(boolean createNewButtonSelected) {
		return;
	}	
	
	public void widgetSelected(SelectionEvent e) {
		// Sources are compared by reference against the buttons captured in createControl.
		if (e.getSource() == createLocalConvertServiceButton) {
			enableTableViewerAndFilter(false);
			((PropertyContext) getContext()).addStringProperty(
					"selectedConvertServiceOption",
					"CreateLocalConvertService");	
			// Clearing the name and id left by an earlier table pick keeps a create option from
			// carrying a previously chosen service forward.
			if (((PropertyContext) getContext()).getStringProperty("ConvertServiceName") != null) {
				((PropertyContext) getContext()).addStringProperty(
						"ConvertServiceName",
						null);
			}			
			if (((PropertyContext) getContext()).getStringProperty("dependentServiceId") != null) {
				((PropertyContext) getContext()).addStringProperty(
						"dependentServiceId",
						null);
			}	
			setPageComplete(true);
		} else if (e.getSource() == createNamedConvertServiceButton) {
			enableTableViewerAndFilter(false);
			((PropertyContext) getContext()).addStringProperty(
					"selectedConvertServiceOption",
					"CreateNamedConvertService");
			if (((PropertyContext) getContext()).getStringProperty("ConvertServiceName") != null) {
				((PropertyContext) getContext()).addStringProperty(
						"ConvertServiceName",
						null);
			}
			if (((PropertyContext) getContext()).getStringProperty("dependentServiceId") != null) {
				((PropertyContext) getContext()).addStringProperty(
						"dependentServiceId",
						null);
			}	
			setPageComplete(true);
		}
		else if (e.getSource() == selectNamedConvertServiceButton) {
			((PropertyContext) getContext()).addStringProperty(
					"selectedConvertServiceOption",
					"SelectNamedConvertService");
			// Clearing the table selection makes the user pick again; the page stays incomplete
			// until selectionChanged sees a row.
			panel.getTableViewer().setSelection(StructuredSelection.EMPTY);
			setPageComplete(false);
			enableTableViewerAndFilter(true);
			BasePanel.setClearFilterButtonState(filterText, clearButton);
		} else if (e.getSource() == clearButton) {
			// The clear button resets the filter and leaves the chosen option unchanged.
			resetFilter();
		}			
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection takes the same path as a normal selection.
		widgetSelected(e);
	}
	
    public void propertyChange(PropertyChangeEvent event) {

    }

    public void selectionChanged(SelectionChangedEvent event) {
        final StructuredSelection selection = (StructuredSelection) event.getSelection();
        Object selectedNode = selection.getFirstElement();
        if (selectedNode instanceof AbstractDesignDirectoryEntityDataItem) {
            saveSelection((AbstractDesignDirectoryEntityDataItem)selectedNode);
        }
        // Any non-null first element completes the page, but only data items are saved to the
        // context.
        setPageComplete(selectedNode != null);
    }
    
	/**
	 * The argument is cast to a data item, and only a Service entity updates the name and id keys.
	 */
	public void saveSelection(Object selectedNode) {
		AbstractDesignDirectoryContentEntity entity = ((AbstractDesignDirectoryEntityDataItem) selectedNode)
				.getEntity();
		if (entity != null && (entity instanceof Service)) {
			Service service = (Service) entity;
			((PropertyContext) getContext()).addStringProperty(
					"ConvertServiceName",
					service.getName());
			((PropertyContext) getContext()).addStringProperty(
					"dependentServiceId",
					service.getId());
		}
	}   

	/**
	 * Read only in createControl, so a change after the control is built has no effect.
	 */
	public void setShowCreateNewLocal(boolean showCreateNewLocal) {
		this.showCreateNewLocal = showCreateNewLocal;
	}
	
	public void setShowCreateNewNamed(boolean showCreateNewNamed) {
		this.showCreateNewNamed = showCreateNewNamed;
	}
}
