/*
 * Shows and edits the compression settings kept in the file data store policy binding of a
 * service. setPolicyBindings picks that binding out. refresh reads the compression method and the
 * per-entity thresholds into entityThresholds and the panel. widgetSelected writes the method, or
 * a threshold shared by all entities, back to the policy, and updateControls enables the controls
 * from the check boxes. refresh does nothing until createFormContent has built the panel, and
 * createFormContent then refreshes, so bindings set earlier are still shown.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPage;
import com.ibm.nex.design.dir.ui.editors.PolicyPropertyPanel;
import com.ibm.nex.design.dir.ui.service.editors.ServiceAccessPlanEditorInput;
import com.ibm.nex.design.dir.ui.service.editors.distributed.extract.EditCompressionThresholdsDialog;
import com.ibm.nex.design.dir.ui.service.editors.distributed.extract.TableFileCompressionType;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.CompressionModel;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.Service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The compression options of a service whose target is a file, held by the file data store policy:
 * whether the file is compressed, inline or after it is written, and per entity with the threshold
 * each entity of the access definition has in the entity compression map.
 */
public class FileCompressionPage extends PolicyBindingFormPage {

	private static final String FILE_DATASTORE_POLICY = "com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy"; //$NON-NLS-1$

	private static final String COMPRESSION_TYPE_PROPERTY = "com.ibm.nex.core.models.policy.compressionTypeProperty"; //$NON-NLS-1$

	private static final String ENTITY_COMPRESSION_MAP_PROPERTY = "com.ibm.nex.core.models.policy.entityCompressionMapProperty"; //$NON-NLS-1$

	/**
	 * Given to each entity that has no entry in the compression map; it is kept as text, like
	 * every other value of the map.
	 */
	private static final String DEFAULT_THRESHOLD = "100"; //$NON-NLS-1$

	/**
	 * Stays null when the bindings hold no file data store policy; setPropertyValue then writes
	 * nothing and refresh leaves the entity map empty.
	 */
	private PolicyBinding fileDatastoreBinding;

	/**
	 * Null until createFormContent runs; setPolicyBindings and refresh check for that.
	 */
	private FileCompressionPanel panel;

	/**
	 * The threshold of each entity of the service, in the order of the access definition.
	 */
	private Map<String, String> entityThresholds = new LinkedHashMap<String, String>();

	public FileCompressionPage(String id) {
		super(id);
	}

	@Override
	public PolicyPropertyPanel getPanel() {
		return panel;
	}

	@Override
	public IStatus validatePage() {
		return Status.OK_STATUS;
	}

	@Override
	public List<PolicyBinding> getPolicyBindings() {
		return createPolicyBindings(fileDatastoreBinding);
	}

	@Override
	public void setPolicyBindings(List<PolicyBinding> policyBindings) {
		// Bindings may arrive before the form is built; then only the binding is stored, and the
		// refresh in createFormContent shows it.
		fileDatastoreBinding = findPolicyBinding(policyBindings, FILE_DATASTORE_POLICY);
		if (panel != null) {
			refresh();
		}
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		// The service type is null when the editor input is not a service editor input.
		panel = new FileCompressionPanel(managedForm.getForm().getBody(), SWT.NONE, managedForm.getToolkit(), getServiceType());
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// These three buttons are handled in this page's widgetSelected; any other source is
		// passed on to super.
		panel.getInlineCompressionButton().addSelectionListener(this);
		panel.getPostCompressionButton().addSelectionListener(this);
		panel.getSetCompressionTypeForAllButton().addSelectionListener(this);
		panel.getTableViewer().setContentProvider(new ArrayContentProvider());
		panel.getTableViewer().setLabelProvider(new EntityCompressionLabelProvider());
		refresh();
	}

	/**
	 * Shows the mapped check boxes, the compression method and the entities with their thresholds.
	 */
	@Override
	public void refresh() {
		super.refresh();
		if (panel == null) {
			return;
		}
		// A value that matches neither INLINE nor POST leaves both buttons cleared.
		CompressionModel compressionModel = CompressionModel.get(getCurrentPropertyValue(fileDatastoreBinding, COMPRESSION_TYPE_PROPERTY));
		panel.getInlineCompressionButton().setSelection(compressionModel == CompressionModel.INLINE);
		panel.getPostCompressionButton().setSelection(compressionModel == CompressionModel.POST);
		// A fresh map on each refresh drops entities that are no longer in the access definition;
		// the label provider reads this field, so it sees the new map.
		entityThresholds = new LinkedHashMap<String, String>();
		if (fileDatastoreBinding != null) {
			try {
				// Only the entity names are looped over, so entries for other entities are
				// ignored; for example, entities A and B with the map A=50, C=10 give A=50, B=100.
				Map<String, String> mapValues = PolicyModelHelper.getMapPropertyValues(fileDatastoreBinding.getPolicy(), ENTITY_COMPRESSION_MAP_PROPERTY).map();
				for (String entityName : getEntityNames()) {
					String threshold = mapValues.get(entityName);
					entityThresholds.put(entityName, threshold == null ? DEFAULT_THRESHOLD : threshold);
				}
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}
		}
		// The input is a copy of the keys, so each table element is an entity name that the label
		// provider uses to look up its threshold.
		panel.getTableViewer().setInput(new ArrayList<String>(entityThresholds.keySet()));
		updateControls();
	}

	/**
	 * The inline and post choices write the compression method; setting the type for all gives
	 * every entity the threshold chosen in the dialog.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		if (source == panel.getInlineCompressionButton() || source == panel.getPostCompressionButton()) {
			// Only a button that is now selected writes, so an event for a button losing its
			// selection writes nothing.
			if (((Button) source).getSelection()) {
				setPropertyValue(source == panel.getInlineCompressionButton() ? CompressionModel.INLINE : CompressionModel.POST);
			}
		} else if (source == panel.getSetCompressionTypeForAllButton()) {
			EditCompressionThresholdsDialog dialog = new EditCompressionThresholdsDialog(panel.getShell());
			// With no entities there is nothing to write, even after OK.
			if (dialog.open() == Window.OK && !entityThresholds.isEmpty()) {
				// The same text goes into every entry, and then the whole map is written to the
				// binding.
				String threshold = Integer.toString(dialog.getCompressionThreshold());
				for (String entityName : entityThresholds.keySet()) {
					entityThresholds.put(entityName, threshold);
				}
				updatePropertyBinding(fileDatastoreBinding, ENTITY_COMPRESSION_MAP_PROPERTY, entityThresholds);
				// The map was changed in place, so the viewer only needs to redraw its labels.
				panel.getTableViewer().refresh();
			}
		} else {
			super.widgetSelected(e);
		}
		updateControls();
	}

	private void setPropertyValue(CompressionModel compressionModel) {
		// Writing the same literal again is skipped, so selecting the current method does not mark
		// the page dirty.
		if (fileDatastoreBinding == null || compressionModel.getLiteral().equals(getCurrentPropertyValue(fileDatastoreBinding, COMPRESSION_TYPE_PROPERTY))) {
			return;
		}
		try {
			PolicyModelHelper.setPropertyValue(fileDatastoreBinding.getPolicy(), COMPRESSION_TYPE_PROPERTY, compressionModel.getLiteral());
			setDirty(true);
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	/**
	 * The compression options are enabled only while the file is compressed, the entity table only
	 * while compression is done per entity.
	 */
	private void updateControls() {
		// Per entity counts only while compression is on: with compression off, a checked
		// per-entity box still leaves the table disabled.
		boolean compress = panel.getEnableCompressionButton().getSelection();
		boolean perEntity = compress && panel.getPerformCompressionPerEntityButton().getSelection();
		panel.getInlineCompressionButton().setEnabled(compress);
		panel.getPostCompressionButton().setEnabled(compress);
		panel.getPerformCompressionPerEntityButton().setEnabled(compress);
		panel.getTableViewer().getTable().setEnabled(perEntity);
		panel.getSetCompressionTypeForAllButton().setEnabled(perEntity);
	}

	/**
	 * Returns null for any other kind of input or when the model entity is missing; the callers
	 * then see a null type and no entities.
	 */
	private Service getService() {
		IEditorInput input = getEditorInput();
		if (input instanceof ServiceAccessPlanEditorInput) {
			ServiceModelEntity serviceModelEntity = ((ServiceAccessPlanEditorInput) input).getModelEntity();
			if (serviceModelEntity != null) {
				return serviceModelEntity.getModelEntity();
			}
		}
		return null;
	}

	private String getServiceType() {
		Service service = getService();
		return service == null ? null : service.getType();
	}

	/**
	 * The entities of the access definition of the service, named as the compression map names them.
	 */
	private List<String> getEntityNames() throws CoreException {
		List<String> entityNames = new ArrayList<String>();
		Service service = getService();
		List<String> entityPaths = service == null ? null : ServiceModelEntity.getEntityPaths(service, false, false);
		if (entityPaths != null) {
			for (String entityPath : entityPaths) {
				// The names are formatted so that they match the keys of the compression map.
				entityNames.add(DatastoreModelEntity.getFormattedEntityName(entityPath));
			}
		}
		return entityNames;
	}

	/**
	 * Columns: the entity, its compression type and, for a compressed entity, its threshold.
	 */
	private class EntityCompressionLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// Integer.parseInt throws NumberFormatException for null or non-numeric text, so such
			// a threshold keeps the DEFAULT type.
			String threshold = entityThresholds.get(element);
			TableFileCompressionType type = TableFileCompressionType.DEFAULT;
			try {
				// The type is derived from the threshold number by TableFileCompressionType.
				type = TableFileCompressionType.getTypeFromThresholdValue(Integer.parseInt(threshold));
			} catch (NumberFormatException e) {
				// a threshold that is not a number counts as the default
			}
			switch (columnIndex) {
			case 0:
				return (String) element;
			case 1:
				return type == TableFileCompressionType.NONE ? Messages.FileCompressionPage_CompressionTypeNone
						: type == TableFileCompressionType.COMPRESS ? Messages.FileCompressionPage_CompressionTypeCompress
								: Messages.FileCompressionPage_CompressionTypeDefault;
			case 2:
				// The threshold is shown only for an entity whose type is COMPRESS; the other rows
				// leave this column blank.
				return type == TableFileCompressionType.COMPRESS ? threshold : ""; //$NON-NLS-1$
			default:
				return ""; //$NON-NLS-1$
			}
		}
	}
}
