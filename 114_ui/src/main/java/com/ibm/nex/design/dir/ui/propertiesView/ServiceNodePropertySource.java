/*
 * Supplies properties-view entries for a service node: name, translated service type, description,
 * creation and update time and user, plus for some service types a reference entry. The descriptor
 * array is built once per instance from the service type read in the constructor, with the
 * reference in slot 3 or dropped. getPropertyValue resolves the reference through the node's
 * entity service to an access definition or table map name. The serviceType id returns the node's
 * translated type, and other ids go to the superclass.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class ServiceNodePropertySource extends
		DesignDirecotryNodePropertySource {

	public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";

	private ServiceNode node;
	private PropertyDescriptor[] propertyDescriptors;
	/**
	 * Read once in the constructor; it alone decides which reference descriptor, if any, appears.
	 */
	private String serviceType;

	public ServiceNodePropertySource(ServiceNode node) {
		super(node);
		this.node = node;
		this.serviceType = node.getServiceType();
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		// Built on the first call and cached, so later calls return the same array and the service
		// type is not re-checked.
		if (propertyDescriptors == null) {
			// Eight slots, with slot 3 left for the reference that depends on the service type.
			propertyDescriptors = new PropertyDescriptor[8];
			propertyDescriptors[0] = new PropertyDescriptor("name",
					Messages.CommonMessage_NameColumn);
			propertyDescriptors[1] = new PropertyDescriptor("serviceType",
					Messages.CommonMessage_ServiceType);
			propertyDescriptors[2] = new PropertyDescriptor("description",
					Messages.CommonMessage_DescriptionColumn);
			propertyDescriptors[4] = new PropertyDescriptor("createTime",
					Messages.Property_CreateTime);
			propertyDescriptors[5] = new PropertyDescriptor("createUser",
					Messages.Property_CreatedBy);
			propertyDescriptors[6] = new PropertyDescriptor("updateTime",
					Messages.Property_LastModified);
			propertyDescriptors[7] = new PropertyDescriptor("updateUser",
					Messages.Property_modifiedBy);
			// Slot 3 depends on the service type. Delete requests and unlisted types drop it, extract and
			// archive requests show the access definition, and insert, load and convert requests
			// show the table map.
			if ("com.ibm.nex.model.oim.distributed.DeleteRequest"
					.equals(serviceType)
					|| "com.ibm.nex.model.oim.zos.DeleteRequest"
							.equals(serviceType)) {
				// do nothing
			} else if ("com.ibm.nex.model.oim.distributed.ExtractRequest"
					.equals(serviceType)
					|| "com.ibm.nex.model.oim.zos.ExtractRequest"
							.equals(serviceType)) {
				propertyDescriptors[3] = new PropertyDescriptor(
						"accessDefinition", Messages.Property_AccessDefinition);
			} else if ("com.ibm.nex.model.oim.distributed.ArchiveRequest"
					.equals(serviceType)
					|| "com.ibm.nex.model.oim.zos.ArchiveRequest"
							.equals(serviceType)) {
				propertyDescriptors[3] = new PropertyDescriptor(
						"accessDefinition", Messages.Property_AccessDefinition);
			} else if ("com.ibm.nex.model.oim.distributed.InsertRequest"
					.equals(serviceType)
					|| "com.ibm.nex.model.oim.zos.InsertRequest"
							.equals(serviceType)) {
				propertyDescriptors[3] = new PropertyDescriptor("tableMap", Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_DatastoreSchemaAndTablesGroupTitle);
			} else if ("com.ibm.nex.model.oim.distributed.LoadRequest"
					.equals(serviceType)
					|| "com.ibm.nex.model.oim.zos.LoadRequest"
							.equals(serviceType)) {
				propertyDescriptors[3] = new PropertyDescriptor("tableMap", Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_DatastoreSchemaAndTablesGroupTitle);
			} else if ("com.ibm.nex.model.oim.distributed.ConvertRequest"
					.equals(serviceType)
					|| "com.ibm.nex.model.oim.zos.ConvertRequest"
							.equals(serviceType)) {
				propertyDescriptors[3] = new PropertyDescriptor("tableMap", Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_DatastoreSchemaAndTablesGroupTitle);
			}
			// When no branch filled slot 3, the array is compacted to seven: indexes 0 to 2 are
			// copied, then 4 to 7 move to 3 to 6. E.g. for a delete request the result is name,
			// serviceType, description, createTime, createUser, updateTime, updateUser.
			if (propertyDescriptors[3] == null) {
				PropertyDescriptor[] descriptors = new PropertyDescriptor[7];
				System.arraycopy(propertyDescriptors, 0, descriptors, 0, 3);
				System.arraycopy(propertyDescriptors, 4, descriptors, 3, 4);
				propertyDescriptors = descriptors;
			}
			
		}
		return propertyDescriptors;
	}
	
	/**
	 * Reads propertyDescriptors[3], so getPropertyDescriptors must have run first. Returns null
	 * when the node has no element, the reference id is null or no entity is found.
	 */
	private String getAccessDefinitionName() throws SQLException, IOException {
		Service serviceEntity = node.getElement();
		if (serviceEntity != null) {
			// Access Plan/Definition
			if (propertyDescriptors[3].getId().equals("accessDefinition")){
				String accessDefinitionId = serviceEntity.getDapId();
				if (accessDefinitionId != null) {
					OptimAccessDefinition dataAccessPlanEntity = node
							.getDesignDirecotryEntityService()
							.getDesignDirectoryEntityWithId(
									OptimAccessDefinition.class,
									accessDefinitionId);
					// A local access definition shows a fixed message rather than its own name.
					if (dataAccessPlanEntity != null)
						if (dataAccessPlanEntity.isLocal())
							return Messages.LocalAccessDefinition;
						else
							return dataAccessPlanEntity.getName();
				}
			}else {
				String tableMapId = serviceEntity.getTableMapId();
				if (tableMapId != null) {
					// The table map is found with the named query getById, taking the id as its
					// only parameter.
					TableMap tableMapEntity =  node
							.getDesignDirecotryEntityService()
							.queryEntity(TableMap.class, "getById", new Object[]{tableMapId});
					if (tableMapEntity != null)
						if (tableMapEntity.isLocal()) {
							return Messages.LocalTableMap;
						} else {
							return tableMapEntity.getName();
						}
					
				}
			}

		}
		return null;
	}

	@Override
	public Object getPropertyValue(Object id) {
		// Both reference ids share one lookup; if it throws, the exception is logged and the id
		// falls through to the superclass.
		if (id.equals("accessDefinition") || id.equals("tableMap")) {
			 try {
				return getAccessDefinitionName();
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e.getMessage(), e);
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().logException(e.getMessage(), e);
			}
		}
		if (id.equals("serviceType")) {
			return node.getTranslatedServiceType();
		}

		return super.getPropertyValue(id);
	}
}
