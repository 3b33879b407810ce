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
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The first page of a wizard adding a service that another one depends on: create a local
 * service, create a named one, or select a named service of the request type, ready to run. The
 * three radio buttons carry the labels given, in that order. The label of the chosen button is
 * kept in the context as {@link #SELECTED_SERVICE_OPTION}; a selected named service as
 * {@link #DEPENDENT_SERVICE_ID} and {@link #DEPENDENT_SERVICE_NAME}.
 */
public class ServiceSelectionPage extends GenericButtonFilterTablePage {

	public static final String SELECTED_SERVICE_OPTION = "selectedServiceOption"; //$NON-NLS-1$

	public static final String DEPENDENT_SERVICE_ID = "dependentServiceId"; //$NON-NLS-1$

	public static final String DEPENDENT_SERVICE_NAME = "dependentServiceName"; //$NON-NLS-1$

	private String requestType;

	private String[] buttonNames;

	private String selectedOption;

	/**
	 * Empty by default, so buildInput excludes nothing until setExistingServiceIds is called.
	 */
	private Set<String> existingServiceIds = new HashSet<String>();

	private List<TableNode> namedServiceList;

	private Button createLocalServiceButton;

	private Button createNamedServiceButton;

	private Button selectNamedServiceButton;

	public ServiceSelectionPage(String requestType, String[] buttonNames) {
		this(requestType, buttonNames, null);
	}

	/**
	 * @param requestType the request type of the services offered, for example
	 *            com.ibm.nex.model.oim.distributed.InsertRequest
	 * @param buttonNames the labels of the create local, create named and select named buttons
	 * @param selectedOption the label of the button selected at first; the first when null
	 */
	public ServiceSelectionPage(String requestType, String[] buttonNames, String selectedOption) {
		super(ServiceSelectionPage.class.getName(), createButtonParams(buttonNames));
		this.requestType = requestType;
		this.buttonNames = buttonNames;
		// buttonNames needs at least one entry here, and createControl reads three.
		this.selectedOption = selectedOption != null ? selectedOption : buttonNames[0];
	}

	private static List<ButtonParams> createButtonParams(String[] buttonNames) {
		List<ButtonParams> params = new ArrayList<ButtonParams>();
		for (int i = 0; i < buttonNames.length; i++) {
			// One radio button per label, with the label's index as its id.
			params.add(new ButtonParams(buttonNames[i], SWT.RADIO, i));
		}
		return params;
	}

	/**
	 * Services with these ids are not offered for selection.
	 */
	public void setExistingServiceIds(Set<String> existingServiceIds) {
		this.existingServiceIds = existingServiceIds != null ? existingServiceIds : new HashSet<String>();
	}

	public String getRequestType() {
		return requestType;
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		// The buttons are looked up by label, so the three labels must differ.
		createLocalServiceButton = panel.getTopButtonByText(buttonNames[0]);
		createNamedServiceButton = panel.getTopButtonByText(buttonNames[1]);
		selectNamedServiceButton = panel.getTopButtonByText(buttonNames[2]);
		for (Button button : panel.getTopButtons()) {
			// Only the button whose label equals selectedOption is selected. If none matches, no
			// button is selected and the table stays disabled.
			button.setSelection(button.getText().equals(selectedOption));
		}
		enableTableViewerAndFilter(selectNamedServiceButton.getSelection());
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// The chosen option is written to the context each time the page shows, so the context
		// holds it even if the user never clicks a button.
		for (Button button : panel.getTopButtons()) {
			if (button.getSelection()) {
				selectOption(button);
			}
		}
	}

	/**
	 * Keeps the chosen option; creating is complete at once, selecting once a service is chosen.
	 */
	private void selectOption(Button button) {
		PropertyContext context = (PropertyContext) getContext();
		context.addStringProperty(SELECTED_SERVICE_OPTION, button.getText());
		if (button == selectNamedServiceButton) {
			enableTableViewerAndFilter(true);
			BasePanel.setClearFilterButtonState(panel.getFilterText(), panel.getClearButton());
			// Complete only if a named service was saved earlier. Coming back to this option keeps
			// an earlier choice.
			setPageComplete(context.getStringProperty(DEPENDENT_SERVICE_ID) != null);
		} else {
			enableTableViewerAndFilter(false);
			// Clears any named service chosen before, so it does not carry over when the user
			// switches to creating one.
			context.addStringProperty(DEPENDENT_SERVICE_ID, null);
			context.addStringProperty(DEPENDENT_SERVICE_NAME, null);
			setPageComplete(true);
		}
	}

	@Override
	protected List<TableNode> buildInput() {
		// The list is kept between calls. It is queried again only while it is empty, so an empty
		// or failed result is retried the next time.
		if (namedServiceList == null) {
			namedServiceList = new ArrayList<TableNode>();
		}
		if (namedServiceList.isEmpty()) {
			ModelEntityServiceManager modelServiceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
			if (modelServiceManager != null) {
				DesignDirectoryEntityService entityService = modelServiceManager.getEntityService();
				try {
					// Only services of this page's request type that are in the ready-to-run
					// states.
					List<Service> services = entityService.queryEntities(Service.class,
							Service.SERVICE_GET_ALL_SERVICES_BY_TYPE_AND_STATE, new Object[] { requestType, "f", //$NON-NLS-1$
									ObjectState.READY_TO_RUN.getLiteral(), ServiceState.READY_TO_RUN.getLiteral() });
					for (Service service : services) {
						// Services whose ids were given to setExistingServiceIds are left out.
						if (!existingServiceIds.contains(service.getId())) {
							namedServiceList.add(new AbstractDesignDirectoryEntityDataItem(service));
						}
					}
				} catch (SQLException e) {
					// The query throws before any row is added, so the list stays empty and is
					// queried again on the next call.
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
				}
			}
		}
		return namedServiceList;
	}

	@Override
	protected void handleSelectionChanged(IStructuredSelection selection) {
		Object selectedNode = selection.getFirstElement();
		if (selectedNode instanceof AbstractDesignDirectoryEntityDataItem) {
			saveSelection(selectedNode);
		}
		// Any non-null selection completes the page, but only data items are saved to the context.
		setPageComplete(selectedNode != null);
	}

	@Override
	protected void handleCreateNewButtonSelected(boolean createNew) {
	}

	@Override
	public void saveSelection(Object selectedNode) {
		AbstractDesignDirectoryContentEntity entity = ((AbstractDesignDirectoryEntityDataItem) selectedNode).getEntity();
		if (entity instanceof Service) {
			PropertyContext context = (PropertyContext) getContext();
			context.addStringProperty(DEPENDENT_SERVICE_NAME, entity.getName());
			context.addStringProperty(DEPENDENT_SERVICE_ID, entity.getId());
		}
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == panel.getClearButton()) {
			resetFilter();
		} else if (e.getSource() instanceof Button && ((Button) e.getSource()).getSelection()) {
			selectOption((Button) e.getSource());
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	public void propertyChange(PropertyChangeEvent event) {
	}
}
