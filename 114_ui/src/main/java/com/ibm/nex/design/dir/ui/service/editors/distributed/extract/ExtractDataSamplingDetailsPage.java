/*
 * Shows and edits per-table sampling settings, an every-Nth sampling rate and a row limit, for
 * each entity path of the service in the editor context. refresh reads two map properties from the
 * data sampling policy binding, drops keys for entities the service no longer has, and rebuilds
 * the DataSampling rows that feed the table viewer. Edits in columns 1 and 2 come back through
 * propertyChange, which rewrites both maps from the rows. A name filter over the table follows the
 * panel's filter text. setPolicyBindings and createFormContent may arrive in either order, since
 * each calls refresh only once the other has run.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datastore.ui.properties.SQLObjectProperty;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.ui.AbstractNameFilter;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPage;
import com.ibm.nex.design.dir.ui.editors.PolicyPropertyPanel;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The <code>ExtractDataSamplingDetailsPage</code> class defines the sampling rate details page
 * for an Extract data access plan.  
 *
 */
@Deprecated
public class ExtractDataSamplingDetailsPage extends PolicyBindingFormPage implements IPropertyChangeListener, DataSamplingColumns {

	/**
	 * Copyright notice
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

	/**
	 * Binding of the data sampling policy, set by setPolicyBindings; its policy holds the two maps
	 * keyed by entity path.
	 */
	private PolicyBinding binding;
	/**
	 * Created in createFormContent and null until then, which is what setPolicyBindings checks
	 * before refreshing.
	 */
	private ExtractDataSamplingPanel panel;
	/**
	 * Table rows, one per service entity path; refresh clears and refills this same list, and
	 * propertyChange reads the current values back from these objects.
	 */
	private List<DataSampling> sampling = new ArrayList<DataSampling>();
	/**
	 * Installed on the viewer in createFormContent; filterTables updates its match string.
	 */
	private TableNameFilter filter;
	
	/**
	 * Default page id
	 */
	public static final String DEFAULT_PAGE_ID = "com.ibm.nex.datatools.svc.ui.editors.distributed.extract.ExtractDataSamplingDetailsPage";

	/**
	 * Creates an instance
	 */
	public ExtractDataSamplingDetailsPage() {
		super(DEFAULT_PAGE_ID);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPolicyBindings(List<PolicyBinding> policyBindings) {
		// Only the data sampling policy binding is kept from the list passed in.
		this.binding = this.findPolicyBinding(policyBindings, "com.ibm.nex.ois.runtime.policy.dataSamplingPolicy");
		if (panel != null) {
			refresh();
		}
	}
	
	/**
	 * This page is always valid.
	 * 
	 * @return <code>IStatus.OK</code>
	 */
	public IStatus validatePage() {
		return Status.OK_STATUS;
	}
	
	/**
	 * This method gets called when a document is refreshed.
	 */
	@Override
	public void refresh() {

		// The cast assumes the context property is an SQLObjectProperty whose value is a Service.
		SQLObjectProperty serviceProperty = (SQLObjectProperty) getContext()
				.getProperty("ServiceDataModelEditor.serviceModel");
		Service service = (Service) serviceProperty.getValue();

		try {
			// The service's entity paths decide which rows exist; map keys for other paths are
			// dropped below.
			List<String> entities = ServiceModelEntity.getEntityPaths(service, false, false);
			EMap<String, String> samplingRateMapValue = PolicyModelHelper.getMapPropertyValues(
					binding.getPolicy(), "com.ibm.nex.core.models.policy.entitySamplingRateProperty");
			EMap<String, String> rowLimitMapValue = PolicyModelHelper.getMapPropertyValues(
					binding.getPolicy(), "com.ibm.nex.core.models.policy.entityRowLimitProperty");
			
			// rebuild the rows from scratch on every refresh
			sampling.clear();
			
			// With no stored settings at all, every entity gets a row built with the one-argument
			// constructor.
			if (samplingRateMapValue.keySet().isEmpty() && rowLimitMapValue.keySet().isEmpty()) {
				for (String entityPath : entities) {
					sampling.add(new DataSampling(entityPath));
				}			
			}
			else {
				// Keys of either map that name entities missing from the service are collected,
				// and the contains check keeps a key found in both maps from being listed twice.
				// For example, map keys A and B with entities [A, C] list only B.
				List<String> entitiesToRemove = new ArrayList<String>();
				if (!samplingRateMapValue.keySet().isEmpty()) {
					Iterator<String> entitiesIterator = samplingRateMapValue.keySet().iterator();
					while (entitiesIterator.hasNext()) {
						String entityPath = entitiesIterator.next();
						if (!entities.contains(entityPath)) {
							entitiesToRemove.add(entityPath);
						}
					}
				}
				if (!rowLimitMapValue.keySet().isEmpty()) {
					Iterator<String> entitiesIterator = rowLimitMapValue.keySet().iterator();
					while (entitiesIterator.hasNext()) {
						String entityPath = entitiesIterator.next();
						if (!entities.contains(entityPath) && !entitiesToRemove.contains(entityPath)) {
							entitiesToRemove.add(entityPath);
						}
					}
				}
				
				// Each stale key is removed from both returned maps; a key absent from one of them
				// is simply not there.
				for (String entityPath : entitiesToRemove) {
					samplingRateMapValue.removeKey(entityPath);
					rowLimitMapValue.removeKey(entityPath);
				}
				
				// With entities [A, C], rate map {A=5} and an empty limit map, the rows are A with
				// rate 5 and no limit, and C with neither.
				for (String entityPath : entities) {
					String samplingRate = samplingRateMapValue.get(entityPath);
					String rowLimit = rowLimitMapValue.get(entityPath);
					// Stored values are parsed with new Long, so each must be a decimal integer
					// string; an absent key gives null.
					Long samplingRateInt = (samplingRate == null) ? null : new Long(samplingRate);
					Long rowLimitInt = (rowLimit == null) ? null : new Long(rowLimitMapValue.get(entityPath));
					DataSampling sample = new DataSampling(entityPath, samplingRateInt, rowLimitInt);
					sampling.add(sample);
				}
			}
			
			// The list is set as the viewer input only when the panel has a viewer.
			if (panel.getTableViewer() != null) {
				panel.getTableViewer().setInput(sampling);
			}

			// Reapplies the current filter text and updates the shown and total counts for the new
			// rows.
			filterTables();
		} catch (CoreException e) {
			// A CoreException from the model lookups is logged and the refresh stops.
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
					e.getMessage(), e);
			return;
		}
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Only edits raised by the table's editing supports are handled. Both maps are rebuilt
		// from every row, and a row whose value is null leaves its entity out of that map.
		if (event.getSource() instanceof DataSamplingEditingSupport) {
			Map<String, String> samplingMap = new HashMap<String, String>();
			Map<String, String> rowLimitMap = new HashMap<String, String>();
			for (DataSampling input : sampling) {
				if (input.getEveryNth() != null) {
					samplingMap.put(input.getEntityName(), input.getEveryNth().toString());
				}
				if (input.getRowLimit() != null) {
					rowLimitMap.put(input.getEntityName(), input.getRowLimit().toString());
				}
				updatePropertyBinding(binding, "com.ibm.nex.core.models.policy.entitySamplingRateProperty", samplingMap);
				updatePropertyBinding(binding, "com.ibm.nex.core.models.policy.entityRowLimitProperty", rowLimitMap);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public PolicyPropertyPanel getPanel() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<PolicyBinding> getPolicyBindings() {
		return createPolicyBindings(binding);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		// Typing in the filter box refilters the rows and updates the clear button; other sources
		// go to the superclass.
		if (e.getSource() == this.panel.getFilterText()) {
			filterTables();
			BasePanel.setClearFilterButtonState(panel.getFilterText(), panel.getClearFilterButton());
		} else {
			super.modifyText(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == this.panel.getClearFilterButton()) {
			// Resetting the text to the default prompt fires a modify event, so modifyText
			// reapplies the filter and updates the button state.
			this.panel.getFilterText().setText(Messages.CommonMessage_FilterDefault);
		} else {
			super.widgetSelected(e);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {

		super.createFormContent(managedForm);

		// The panel fills the form body horizontally and must exist before the listeners below are
		// added to its widgets.
		panel = new ExtractDataSamplingPanel(managedForm.getForm().getBody(),
				SWT.NONE, managedForm.getToolkit());
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		panel.getClearFilterButton().addSelectionListener(this);
		BasePanel.setClearFilterButtonState(panel.getFilterText(), panel.getClearFilterButton());
		Text filterText = panel.getFilterText();
		filterText.addModifyListener(this);
		filterText.addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent e) {}
			
			@Override
			public void focusGained(FocusEvent e) {
				// Selecting the prompt text on focus lets typing replace it.
				if (panel.getFilterText().getText().equals(Messages.CommonMessage_FilterDefault)) {
					panel.getFilterText().selectAll();
				}
			}
		});
		
		TableViewer tableViewer = panel.getTableViewer();
		// The viewer shows the sampling list as an array, and the same label provider class
		// renders the table and, below, each column.
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new DataSamplingTableLabelProvider());
		filter = new TableNameFilter();
		tableViewer.setFilters(new ViewerFilter[] { filter });

		TableViewerColumn[] columnViewers = panel.getViewerColumns();
		if (columnViewers != null) {
			// Column 0 holds the table name and stays read-only. Columns 1 and 2 get editing
			// support bound to the rate and row-limit property ids, in the order the panel defines
			// its columns.
			for (int i = 0; i < columnViewers.length; i++) {
				columnViewers[i].setLabelProvider(new DataSamplingTableLabelProvider());
				if (i == 0) {
					continue;
				}
				String propertyId = null;
				
				DataSamplingEditingSupport columnEditor; 
				switch (i) {
				case 1:
					propertyId = "com.ibm.nex.core.models.policy.entitySamplingRateProperty";
					break;
				case 2:
					propertyId = "com.ibm.nex.core.models.policy.entityRowLimitProperty";
					break;
				}
				columnEditor = new DataSamplingEditingSupport(
						tableViewer, i, propertyId);
				// The page listens to each editor so that every edit reaches propertyChange.
				columnEditor.addPropertyChangeListener(this);
				columnViewers[i].setEditingSupport(columnEditor);
			}
		}

		// If bindings arrived before the panel existed, the deferred refresh runs now.
		if (binding != null) {
			refresh();
		}
	}

	/**
	 * Applies the filter text, refreshes the viewer, then passes the shown row count and the
	 * total, for example 3 and 10 when the filter hides seven rows.
	 */
	private void filterTables() {
		
		this.filter.setNameMatchString(panel.getFilterText().getText());
		panel.getDetailsPanel().refreshViewer();

		int currentTotal = panel.getTableViewer().getTable().getItemCount();
		int total = sampling.size();
		panel.getDetailsPanel().updateTotal(Messages.CommonMessage_TableFilterTotal,
				new Object[] { Integer.valueOf(currentTotal), Integer.valueOf(total) });
	}

	/**
	 * Matches each row by the entity display name of its DataSampling.
	 */
	private class TableNameFilter extends AbstractNameFilter {

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected String getNameFromElement(Object element) {
			DataSampling dataSampling = (DataSampling) element;
			return dataSampling.getEntityDisplayName();
		}
	}
}
