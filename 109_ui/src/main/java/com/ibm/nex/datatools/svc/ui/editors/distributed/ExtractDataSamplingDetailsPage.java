/*
 * Edits per-entity sampling for the data sampling policy: an every-Nth rate and a row limit for
 * each entity in the plan's selection policy. When the page is shown, createContents builds the
 * table and gives each column its own label provider, and editing support on columns 1 and 2. When
 * a different binding node is selected, selectionChanged runs refresh. refresh rebuilds the entity
 * list from the selection policy, prunes stored map entries for entities that have left, and loads
 * one Sampling row per entity into the table. When a cell edit fires a property change,
 * propertyChange turns the rows back into two string maps, pushes them to the page provider as map
 * properties, marks the page dirty and commits.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * This page controls the properties of the data sampling policy.
 * 
 */
public class ExtractDataSamplingDetailsPage extends
		AbstractPolicyEditorDetailsPage implements IPropertyChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Holds only a binding whose policy is the data sampling policy, and refresh reads its two map
	 * properties.
	 */
	private PolicyBinding binding;
	private ExtractDataSamplingPanel panel;
	/**
	 * Filled lazily on the first call to getEditPolicyProperties.
	 */
	private List<String> propertyIds = new ArrayList<String>();
	private TableViewer tableViewer;
	private PolicyBindingNode node;
	/**
	 * Entity names for the current selection, in order: the start entity, then related, then
	 * referenced. Duplicates are kept.
	 */
	private List<String> entities = new ArrayList<String>();
	/**
	 * The table's input and the source that propertyChange writes back. Row i corresponds to
	 * entity i.
	 */
	private List<Sampling> sampling = new ArrayList<Sampling>();
	/**
	 * False while refresh rebuilds the rows, so property changes raised in that window are not
	 * written back.
	 */
	private boolean initialized;

	public String getPageTitle() {
		return Messages.ExtractDataSamplingPanel_PageTitle;
	}

	@Override
	public PolicyBinding getPolicyBinding() {
		return binding;
	}

	public PolicyBindingNode getPolicyBindingNode() {
		return node;
	}

	/**
	 * Always returns false here.
	 */
	public boolean onPropertyChange(PropertyChangeEvent event) {
		return false;
	}

	@Override
	public void setPolicyBinding(PolicyBinding policyBinding) {
		// A binding for any other policy is ignored, and the previous binding stays in place.
		if (policyBinding.getPolicy().getId().equals(
				"com.ibm.nex.ois.runtime.policy.dataSamplingPolicy")) { //$NON-NLS-1$
			this.binding = policyBinding;
		}
	}

	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		this.node = policyBindingNode;
		if (node != null) {
			// The binding is only taken when it passes the policy-id check in setPolicyBinding.
			setPolicyBinding(node.getPolicyBinidng());
		}
	}

	/**
	 * Always returns false here.
	 */
	public boolean validatePage(boolean showError) {
		return false;
	}

	/**
	 * This constructs the data sampling panel and the Tableviewer which are to
	 * be displayed in the editor.
	 */
	@Override
	public void createContents(Composite parent) {
		TableWrapLayout layout = new TableWrapLayout();
		layout.topMargin = 0;
		layout.leftMargin = 5;

		parent.setLayout(layout);
		// The superclass creates the section. If it does not, no panel or table is built, but the
		// form still reflows.
		super.createContents(parent);
		if (section != null) {
			Composite client = managedForm.getToolkit().createComposite(
					section, SWT.NONE);
			TableWrapData clientGridData = new TableWrapData(TableWrapData.FILL_GRAB,
					TableWrapData.FILL);
			client.setLayoutData(clientGridData);
			client.setLayout(new TableWrapLayout());

			panel = new ExtractDataSamplingPanel(managedForm.getToolkit(),
					client, SWT.NONE);

			tableViewer = panel.getTableViewer();
			tableViewer.setContentProvider(new ArrayContentProvider());
			tableViewer
					.setLabelProvider(new DataSamplingTableLabelProvider());

			TableViewerColumn[] columnViewers = panel.getViewerColumns();
			if (columnViewers != null) {

				for (int i = 0; i < columnViewers.length; i++) {
					// A fresh provider per column is needed because initialize stores one viewer
					// column in the provider, and getText reads its index from that column.
					columnViewers[i]
							.setLabelProvider(new DataSamplingTableLabelProvider());

					// The first column shows the entity name and is not editable
					if (i != 0) {
						DataSamplingEditingSupport columnEditor = new DataSamplingEditingSupport(
								tableViewer, i);
						columnEditor.addPropertyChangeListener(this);
						columnViewers[i].setEditingSupport(columnEditor);
					}
				}
			}

			panel.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB,
					TableWrapData.FILL));
			managedForm.getToolkit().paintBordersFor(client);
			section.setClient(client);
			section.layout();

		}
		managedForm.reflow(true);
	}

	@Override
	public void initialize(IManagedForm form) {
		super.initialize(form);
	}

	/**
	 * In order to update the viewerColumn, the key and values of the
	 * samplingRateMapProperty and rowLimitMapProperty need to be matched, thus
	 * the below reconciliation process is used.
	 * 
	 */

	public void refresh() {
		// Needs both the binding node and a data sampling binding to be set, because both are
		// dereferenced without a null check.
		ServiceAccessPlan svcPlan = (ServiceAccessPlan) getPolicyBindingNode()
				.getAccessPlan();
		entities.clear();
		sampling.clear();
		try {

			PolicyBinding selectionPolicy = ServiceModelUIHelper
					.getSelectionPolicyBinding(svcPlan);

			String startEntityProperty = PolicyModelHelper.getPropertyPath(
					selectionPolicy.getPolicy(),
					"com.ibm.nex.core.models.policy.startEntity"); //$NON-NLS-1$

			List<String> relatedEntities = PolicyModelHelper
					.getListPropertyPaths(
							selectionPolicy.getPolicy(),
							"com.ibm.nex.core.models.policy.relatedEntities"); //$NON-NLS-1$

			List<String> referencedEntities = PolicyModelHelper
					.getListPropertyPaths(
							selectionPolicy.getPolicy(),
							"com.ibm.nex.core.models.policy.referenceEntities"); //$NON-NLS-1$

			if (startEntityProperty != null && !startEntityProperty.isEmpty()) {
				// Drops everything up to and including the first slash. For example, "A/B/C"
				// becomes "B/C". A path with no slash gives indexOf -1, so the whole string is
				// kept.
				entities.add(startEntityProperty.substring(startEntityProperty
						.indexOf("/") + 1));
			}
			if (relatedEntities != null && !relatedEntities.isEmpty()) {
				Iterator<String> relatedEntityIterator = relatedEntities
						.iterator();
				while (relatedEntityIterator.hasNext()) {
					String related = relatedEntityIterator.next();
					entities.add(related.substring(related.indexOf("/") + 1));
				}
			}
			if (referencedEntities != null && !referencedEntities.isEmpty()) {
				Iterator<String> referencedEntityIterator = referencedEntities
						.iterator();
				while (referencedEntityIterator.hasNext()) {
					String referenced = referencedEntityIterator.next();
					entities.add(referenced.substring(referenced.indexOf("/") + 1));
				}
			}

			// Maps from entity name to a stored numeric string, which is the same key form as the
			// entries in entities.
			EMap<String, String> samplingRateMapValue = PolicyModelHelper
					.getMapPropertyValues(binding.getPolicy(),
							"com.ibm.nex.core.models.policy.entitySamplingRateProperty"); //$NON-NLS-1$ 
			EMap<String, String> rowLimitMapValue = PolicyModelHelper
					.getMapPropertyValues(binding.getPolicy(),
							"com.ibm.nex.core.models.policy.entityRowLimitProperty"); //$NON-NLS-1$ 

			
			// With no stored rates and no stored row limits, every entity gets a row with empty
			// rate and limit.
			if(samplingRateMapValue.keySet().isEmpty() && rowLimitMapValue.keySet().isEmpty()){
					Iterator<String> entitiesIterator = entities.iterator();
					while(entitiesIterator.hasNext()){
					Sampling sample = new Sampling(entitiesIterator.next());
					sampling.add(sample);
					}
				}
			else {
				
// Remove the map entries of entities that are no longer part of the selection

				Iterator<String> entitiesIterator = new ArrayList<String>(samplingRateMapValue
						.keySet()).iterator();
				while (entitiesIterator.hasNext()) {
					String entityPath = entitiesIterator.next();
					if (!entities.contains(entityPath)) {
						samplingRateMapValue.removeKey(entityPath);
						rowLimitMapValue.removeKey(entityPath);
					}
				}

				Iterator<String> newEntitiesIterator = entities.iterator();
				while (newEntitiesIterator.hasNext()) {
					String entityPath = newEntitiesIterator.next();
					String samplingRate = samplingRateMapValue.get(entityPath);
					String rowLimit = rowLimitMapValue.get(entityPath);
					
					Long samplingRateInt,rowLimitInt;
					
					if(samplingRate == null){
						samplingRateInt = null;
					}
					else{
						// A stored value that is not a valid long throws NumberFormatException,
						// which the CoreException handler below does not catch.
						samplingRateInt = new Long(samplingRate);
					}
					if(rowLimit == null){
						rowLimitInt = null;
					}
					else{
						rowLimitInt = new Long(rowLimitMapValue
								.get(entityPath));}
						
					Sampling sample;
					// A missing rate or limit stays null in the row, so the table shows a blank
					// cell and propertyChange leaves that entity out of its map.
					if (samplingRateInt == null) {
						if (rowLimitInt == null) {
							sample = new Sampling(entityPath);
						} else {
							sample = new Sampling(entityPath,null, rowLimitInt);
						}
					} else {
						if (rowLimitInt == null) {
							sample = new Sampling(entityPath,samplingRateInt,
									null);
						} else {
							sample = new Sampling(entityPath,samplingRateInt,
									rowLimitInt);
						}
					}
					sampling.add(sample);
				}
			}
			// The table exists only after createContents has built a section, so a refresh before
			// that fills the lists but shows nothing.
			if (tableViewer != null) {
				tableViewer.setInput(sampling);
			}
		} catch (CoreException e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
					e.getMessage(), e);
		}
	}

	public void selectionChanged(IFormPart part, ISelection selection) {
		IStructuredSelection ssel = (IStructuredSelection) selection;
		// Reacts only to a single selected PolicyBindingNode, and only when it is a different
		// object from the current node.
		if (ssel.size() == 1 && ssel.getFirstElement() instanceof PolicyBindingNode) {
			PolicyBindingNode node = (PolicyBindingNode) ssel.getFirstElement();
			if (node != getPolicyBindingNode()) {
				setPolicyBindingNode(node);
				this.initialized = false;
				refresh();
				this.initialized = true;
			}
		}
	}

	/*
	 * Gather the edit property Id's
	 */
	public List<String> getEditPolicyProperties() {
		// Returns the same list on each call, with the row-limit id first and the sampling-rate id
		// second.
		if (propertyIds.isEmpty()) {
			propertyIds
					.add("com.ibm.nex.core.models.policy.entityRowLimitProperty"); //$NON-NLS-1$
			propertyIds
					.add("com.ibm.nex.core.models.policy.entitySamplingRateProperty"); //$NON-NLS-1$

		}
		return propertyIds;
	}

	/**
	 * Override page to handle property changed events.
	 * 
	 * @param event
	 *            The object that has changed.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {

		// Only edits from the table's editing support are written back, and other event sources
		// are ignored.
		if (event.getSource() instanceof DataSamplingEditingSupport) {
			Map<String, String> samplingMap = new HashMap<String, String>();
			Map<String, String> rowLimitMap = new HashMap<String, String>();

			// Null rates and null limits are skipped, so an entity with neither value is absent
			// from both maps.
			for (Sampling input : sampling) {

				if (input.getEveryNth() != null) {
					samplingMap.put(input.getEntity(),
							input.getEveryNth().toString());
				}
				if (input.getRowLimit() != null) {
					rowLimitMap.put(input.getEntity(), input.getRowLimit()
							.toString());
				}
				// Runs inside the loop, so the properties, the dirty flag and the commit are
				// applied once per row, using the maps as filled so far.
				if (initialized) {

					MapProperty samplingRateMapProperty = new MapProperty(
							"com.ibm.nex.core.models.policy.entitySamplingRateProperty", //$NON-NLS-1$
							samplingMap);
					MapProperty rowLimitMapProperty = new MapProperty(
							"com.ibm.nex.core.models.policy.entityRowLimitProperty", //$NON-NLS-1$
							rowLimitMap);

					// The properties are pushed only when the page provider is also a
					// PropertyContext.
					if (getPolicyEditorPageProvider() instanceof PropertyContext) {
						((PropertyContext) getPolicyEditorPageProvider())
								.addProperty((Property) samplingRateMapProperty);
						((PropertyContext) getPolicyEditorPageProvider())
								.addProperty((Property) rowLimitMapProperty);
					}
					setDirty(true);
					commit(false);
				}

			}
		}
	}

	/**
	 * 
	 * This class is used to provide the label provider for the TableViewer
	 * fields
	 */
	class DataSamplingTableLabelProvider extends ColumnLabelProvider {

		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
		private TableViewerColumn viewerColumn;
		private TableViewer viewer;

		public DataSamplingTableLabelProvider() {

		}

		/**
		 * This method returns the text of the table viewer label depending on
		 * the viewer column.
		 */
		public String getText(Object element) {

			// Reads the column index that was stored as the column's data: 0 gives the entity, 1
			// gives the every-Nth rate and 2 gives the row limit.
			if (element instanceof Sampling) {
				Sampling entry = (Sampling) element;

				int column = ((Integer) viewerColumn.getColumn().getData())
						.intValue();

				switch (column) {
				case 0:
					return entry.getEntity();
				case 1:
					if (entry.getEveryNth() == null) {
						// A null value is shown as a single space. Any other column index, or an
						// element that is not a Sampling, yields null.
						return " ";
					} else {
						return entry.getEveryNth().toString();
					}
				case 2:
					if (entry.getRowLimit() == null) {
						return " ";
					} else {
						return entry.getRowLimit().toString();
					}
				default:
					break;
				}
			}
			return null;
		}

		@Override
		protected void initialize(ColumnViewer viewer, ViewerColumn viewerColumn) {
			super.initialize(viewer, viewerColumn);

			// Keeps the viewer column that getText needs in order to read the column index.
			this.viewer = (TableViewer) viewer;
			this.viewerColumn = (TableViewerColumn) viewerColumn;
		}

		public String getToolTipText(Object element) {
			return getText(element);
		}

	}

	/**
	 * 
	 * This class is used to create the getters and setters which are to be
	 * displayed in the tableviewer fields
	 */

	public class Sampling {

		/**
		 * The entity name, which is also the key in both policy maps. A null everyNth or rowLimit
		 * means no value is stored for that entity.
		 */
		private String Entity;
		private Long everyNth;
		private Long rowLimit;

		/**
		 * Nullary constructor for simple POJO.
		 */
		public Sampling() {
		}

		/**
		 * A constructor that takes in the string entity alone.
		 * 
		 * @param Entity
		 */
		public Sampling(String Entity) {
			this.Entity = Entity;
		}

		/**
		 * A constructor that takes in the entity, the sampling rate and the row limit.
		 * 
		 * @param Entity
		 * @param everyNth
		 * @param rowLimit
		 */
		public Sampling(String Entity, Long everyNth, Long rowLimit) {
			this.Entity = Entity;
			this.everyNth = everyNth;
			this.rowLimit = rowLimit;
		}

		public String getEntity() {
			return this.Entity;
		}

		public void setEntity(String entity) {
			Entity = entity;
		}

		public Long getEveryNth() {
			return everyNth;
		}

		public void setEveryNth(Long everyNth) {
			this.everyNth = everyNth;
		}

		public Long getRowLimit() {
			return rowLimit;
		}

		public void setRowLimit(Long rowLimit) {
			this.rowLimit = rowLimit;
		}

	}

}
