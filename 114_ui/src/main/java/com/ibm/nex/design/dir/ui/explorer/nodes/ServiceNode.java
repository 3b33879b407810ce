/*
 * Explorer tree node for one stored service that picks its icon, label and type text from the
 * service type string; the distributed and z/OS variant of each request kind give the same result.
 * Opening the node builds an editor input from the service's model entity, but for a restore
 * service the user is first asked to switch the processor selection to data model mode. Deletion
 * is refused while a work order row refers to the service. For a local service, the upgrade checks
 * go to the parent node, which is cast to ServiceNode, while a shared service is upgraded by
 * splitting its name into two parts.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.persistence.PersistenceTimeoutUtilities;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.OptimSolutionType;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradePSTObjectRunnable;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradeRunnable;
import com.ibm.nex.design.dir.ui.service.editors.ServiceAccessPlanEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.model.oim.distributed.RestoreProcessSelectionMode;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class ServiceNode extends AbstractEditableElementNode<Service>
		implements NotificationListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011 © Copyright UNICOM® Systems, Inc. 2019";

	public ServiceNode(Object parent, Service element) {
		// The second argument names the service data model editor class used for this node.
		super(Service.class, "com.ibm.nex.design.dir.ui.service.editors.ServiceDataModelEditor", parent, element);

		// Archive and restore services are removed from the test data management solution list.
		if (isDataGrowthService()) {
			removeFromSolutionList(OptimSolutionType.TEST_DATA_MANAGEMENT);
		}

		registerNotificationListener();
	}

	public Image getImage() {
		String serviceType = getServiceType();
		// Each branch pairs the distributed and z/OS names of one request kind, and the
		// literal-first equals calls let a null type fall through to the generic service image.
		if ("com.ibm.nex.model.oim.distributed.DeleteRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.DeleteRequest".equals(serviceType)) {
			return getImage("icons/small/deleteRequest.gif");
		} else if ("com.ibm.nex.model.oim.distributed.ExtractRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.ExtractRequest".equals(serviceType)) {
			return getImage("icons/small/extractRequest.gif");
		} else if ("com.ibm.nex.model.oim.distributed.ArchiveRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.ArchiveRequest".equals(serviceType)) {
			return getImage("icons/small/archiveRequest.gif");
		} else if ("com.ibm.nex.model.oim.distributed.InsertRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.InsertRequest".equals(serviceType)) {
			return getImage("icons/small/insertRequest.gif");
		} else if ("com.ibm.nex.model.oim.distributed.LoadRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.LoadRequest".equals(serviceType)) {
			return getImage("icons/small/loadRequest.gif");
		} else if ("com.ibm.nex.model.oim.distributed.ConvertRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.ConvertRequest".equals(serviceType)) {
			return getImage("icons/small/convertRequest.gif");
		} else if ("com.ibm.nex.model.oim.distributed.RestoreRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.RestoreRequest".equals(serviceType)) {
			return getImage("icons/small/restoreRequest.gif");
		}
		return getImage(ImageDescription.SERVICE);
	}

	public String getText() {
		Service servicePE = getElement();
		// Local services are labeled by kind rather than by name.
		if (servicePE.isLocal()) {
			return getLocalServiceName();
		}
		return getElement().getName();
	}

	/**
	 * Only convert, insert and load types get a local label; any other type yields null.
	 */
	private String getLocalServiceName() {
		String serviceType = getServiceType();
		if ("com.ibm.nex.model.oim.distributed.ConvertRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.ConvertRequest".equals(serviceType)) {
			return Messages.LocalConvertService;
		} else if ("com.ibm.nex.model.oim.distributed.InsertRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.InsertRequest".equals(serviceType)) {
			return Messages.LocalInsertService;
		} else if ("com.ibm.nex.model.oim.distributed.LoadRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.LoadRequest".equals(serviceType)) {
			return Messages.LocalLoadService;
		} else
			return null;
	}

	/**
	 * This method is used to get the editor input for the service node
	 * 
	 * @return ServiceAccessPlanEditorInput
	 */
	@Override
	public ServiceAccessPlanEditorInput getEditorInput() {
		ModelEntityServiceManager modelPersistenceManager = DesignDirectoryUI
				.getDefault().getModelEntityServiceManager();
		try {
			ServiceModelEntity modelEntity = getModelEntity();
			// No model entity means nothing to edit, so no editor input is returned.
			if (modelEntity == null) {
				return null;
			}
			// A restore service must use the data model processor selection
			// mode; the user is asked before switching to it.
			
			com.ibm.nex.model.svc.Service service = modelEntity.getModelEntity();
			// Only the distributed restore type is checked here, so the z/OS restore type opens
			// without the prompt.
			if (service != null && "com.ibm.nex.model.oim.distributed.RestoreRequest".equals(service.getType())) { 
				List<PolicyBinding> processPolicyBindings = modelEntity.getServicePolicyBindings("com.ibm.nex.ois.runtime.policy.restoreProcessorsPolicy");
				if (processPolicyBindings != null && !processPolicyBindings.isEmpty()) {
					// Only the first binding of the restore processors policy is read and changed.
					PolicyBinding processPolicyBinding = processPolicyBindings.get(0);
					RestoreProcessSelectionMode selectionMode = (RestoreProcessSelectionMode) PolicyModelHelper.getEnumPropertyValue(processPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.processorSelectionMode");
					boolean changeToDataModel = false;
					// When the mode is already data model the dialog is skipped; otherwise
					// declining the question cancels opening by returning null.
					if (RestoreProcessSelectionMode.DATAMODEL != selectionMode) {
						changeToDataModel = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), Messages.RestoreServiceEditor_ChangeSelectionModeTitle,
								Messages.RestoreServiceEditor_ChangeSelectionModeMessage);
						if (!changeToDataModel) {
							return null;
						} else {
							// Switching the mode also clears both restore processor entry lists,
							// so no entries chosen under the old mode remain on the policy.
							PolicyModelHelper.setPropertyValue(processPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.processorSelectionMode", RestoreProcessSelectionMode.DATAMODEL);
							PolicyModelHelper.clearListPropertyBinding(processPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.restoreProcessorEntriesValue1");
							PolicyModelHelper.clearListPropertyBinding(processPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.restoreProcessorEntriesValue2");
						}
					}
				}
			}
			ServiceAccessPlanEditorInput serviceEditorInput = new ServiceAccessPlanEditorInput(
					modelEntity, modelPersistenceManager);
			return serviceEditorInput;
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			return null;
		}
	}

	public ServiceModelEntity getModelEntity() throws SQLException, IOException {
		Service servicePersistenceEntity = this.getElement();
		ServiceModelEntity modelEntity = null;
		// Local services are found by id alone; shared ones are found by name, folder id and
		// service type together.
		if (servicePersistenceEntity.isLocal()) {
			modelEntity = ServiceModelEntity.getServiceModelEntity(
					getDesignDirecotryEntityService(),
					servicePersistenceEntity.getId());
		} else {
			modelEntity = ServiceModelEntity.getServiceModelEntity(
					getDesignDirecotryEntityService(),
					servicePersistenceEntity.getName(),
					servicePersistenceEntity.getFolderId(),
					servicePersistenceEntity.getServiceType());
		}
		return modelEntity;
	}

	public String getDisplayType() {
		return Messages.DesignDirectoryNode_Service;
	}

	public String getServiceType() {
		return getElement().getServiceType();
	}

	public String getTranslatedServiceType() {
		// Maps the same seven request kinds as getImage to translated names, and unknown or null
		// types give null.
		String serviceType = getServiceType();
		if ("com.ibm.nex.model.oim.distributed.DeleteRequest".equals(serviceType) || "com.ibm.nex.model.oim.zos.DeleteRequest".equals(serviceType)) {
			return Messages.ServicePage_DeleteService;
		} else if ("com.ibm.nex.model.oim.distributed.ExtractRequest".equals(serviceType) || "com.ibm.nex.model.oim.zos.ExtractRequest".equals(serviceType)) {
			return Messages.ServicePage_ExtractService;
		} else if ("com.ibm.nex.model.oim.distributed.ArchiveRequest".equals(serviceType) || "com.ibm.nex.model.oim.zos.ArchiveRequest".equals(serviceType)){
			return Messages.ServicePage_ArchiveService;
		} else if ("com.ibm.nex.model.oim.distributed.InsertRequest".equals(serviceType) || "com.ibm.nex.model.oim.zos.InsertRequest".equals(serviceType)) {
			return Messages.ServicePage_InsertService;
		} else if ("com.ibm.nex.model.oim.distributed.LoadRequest".equals(serviceType) || "com.ibm.nex.model.oim.zos.LoadRequest".equals(serviceType)) {
			return Messages.ServicePage_LoadService;
		} else if ("com.ibm.nex.model.oim.distributed.ConvertRequest".equals(serviceType) || "com.ibm.nex.model.oim.zos.ConvertRequest".equals(serviceType)) {
			return Messages.ServicePage_ConvertService;
		} else if ("com.ibm.nex.model.oim.distributed.RestoreRequest".equals(serviceType) || "com.ibm.nex.model.oim.zos.RestoreRequest".equals(serviceType)) {
			return Messages.ServicePage_RestoreService;
		} else 
			return null;
	}

	public boolean canDelete() {
		// Deletion is always offered; onDelete decides whether it actually happens.
		return true;
	}

	/**
	 * This method checks if the service to be deleted is associated with any
	 * works order. If yes then display an message dialog.
	 * 
	 * @return true if the service is associated with a work order, otherwise
	 *         the result of the deletion
	 */
	public boolean onDelete() {
		Service service = getElement();
		String workorderId = getWorkOrderAssociatedWithService(service.getId());
		// A null or empty id means no work order refers to the service, so deletion goes ahead.
		if (workorderId != null && !workorderId.isEmpty()) {
			String message = MessageFormat
					.format(Messages.DeleteDialog_Message_ServiceAssociatedWithWorkOrder,
							new String[] { service.getName(), workorderId });
			// The message is both logged and shown in an information dialog titled as an internal
			// error.
			DesignDirectoryUI.getDefault().logException(new Exception(message));
			MessageDialog.openInformation(Display.getDefault()
					.getActiveShell(), Messages.CommonMessage_InternalErrorTitle, message);
			// True is returned here even though nothing was deleted, as the method comment
			// describes.
			return true;
		}
		return deleteIfNamedElement();
	}

	/**
	 * If the service is associated with any work order then return the work
	 * order id associated with the service else return null.
	 * 
	 * @param serviceId
	 * @return workorderId
	 */
	private String getWorkOrderAssociatedWithService(String serviceId) {
		String workorderId = null;
		DatabaseConnection dbConnection = getDesignDirecotryEntityService()
				.getDatabaseConnection();
		Connection connection = dbConnection.getConnection();
		String schema = dbConnection.getSchemaName();
		PreparedStatement preparedStatement = null;
		try {
			// The schema is formatted into the table name because JDBC parameters bind values, not
			// identifiers, while the service id itself is bound.
			preparedStatement = connection
					.prepareStatement(String
							.format("SELECT ID FROM %s.OPTIM_WORK_ORDERS WHERE SERVICE_ID=?",
									schema));
			// Applies the configured query timeout before the statement runs.
			PersistenceTimeoutUtilities.updateStatementWithQueryTimeout(preparedStatement);
			preparedStatement.setString(1, serviceId);
			ResultSet rs = preparedStatement.executeQuery();
			// Only the first matching work order id is taken, even when several rows refer to the
			// service.
			if (rs.next()) {
				workorderId = rs.getString(1);
				rs.close();
			}
		} catch (SQLException e) {
			DesignDirectoryUI
					.getDefault()
					.logException(
							new Exception(
									"Error encountered when checking if service is associated with workorder : "
											+ e.getMessage()));
		} finally {
			// Closing in finally runs on success and failure alike, and an error while closing is
			// ignored.
			try {
				if (preparedStatement != null) {
					preparedStatement.close();
				}
			} catch (SQLException e) {
			}
		}
		return workorderId;
	}

	@Override
	public UpgradeRunnable getUpgradeRunnable() {
		Service service = getElement();
		if (getElement() != null) {
			// A local service takes its parent's runnable, so the parent node must be a
			// ServiceNode.
			if (service.isLocal()) {
				return ((ServiceNode) getParent()).getUpgradeRunnable();
			} else {
				String formattedName = service.getName();
				if (formattedName != null) {
					// Splitting "ABC.DEF" gives ABC and DEF, which become the runnable's two name
					// arguments; "ABC" or "A.B.C" give another part count and so no runnable.
					String[] nameParts = formattedName.split("\\.");
					if (nameParts != null && nameParts.length == 2) {
						DatabaseConnection directoryConnection = DesignDirectoryUI
								.getDefault().getDefaultConnection();

						// The object type derived from the service type tells the runnable which
						// kind of object to upgrade.
						return new UpgradePSTObjectRunnable(
								directoryConnection, nameParts[0],
								nameParts[1], ServiceModelEntity
										.getObjectType(service
												.getServiceType()));
					}
				}
			}
		}
		return null;
	}

	@Override
	public boolean isUpgradeRequired() {
		// The base check is consulted first, and the checksum is compared only when it reports no
		// upgrade.
		boolean required = super.isUpgradeRequired();
		if (!required) {
			try {
				Service service = getElement();
				if (!service.isLocal()) {
					// Any nonzero result from compareCheckSum marks the service as needing an
					// upgrade.
					required = (getDesignDirecotryEntityService()
							.compareCheckSum(
									service,
									ServiceModelEntity.getObjectType(service
											.getServiceType())) != 0);
				} else {
					// Local services return their parent's answer directly.
					return ((ServiceNode) getParent()).isUpgradeRequired();
				}
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}

		return required;
	}

	public boolean isDataGrowthService() {
		// Archive and restore requests of either platform count as data growth services; the
		// constructor relies on this before registering the listener.
		String serviceType = getServiceType();
		if ("com.ibm.nex.model.oim.distributed.ArchiveRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.ArchiveRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.distributed.RestoreRequest".equals(serviceType)
				|| "com.ibm.nex.model.oim.zos.RestoreRequest".equals(serviceType)) {
			return true;
		}
		return false;
	}

}
