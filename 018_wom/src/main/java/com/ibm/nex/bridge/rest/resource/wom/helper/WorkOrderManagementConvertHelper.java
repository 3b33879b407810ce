/*
 * Copies field by field between the work order entity and its JAXB form, and from service and
 * service set instances into the JAXB execution views. The methods hold no state. The two work
 * order conversions build a new object, while the two instance conversions fill a target the
 * caller supplies. toServiceOverrides turns the overrides of a WorkOrderExecution into model
 * override values.
 */
package com.ibm.nex.bridge.rest.resource.wom.helper;

import com.ibm.nex.bridge.rest.resource.wom.jaxb.WorkOrderExecution;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.WorkOrderServiceInstance;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.WorkOrderServiceSetInstance;
import com.ibm.nex.bridge.rest.resource.wom.jaxb.Workorder;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;
import com.ibm.nex.work.order.management.api.entity.WorkOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the work order entities and their JAXB forms.
 */
public class WorkOrderManagementConvertHelper {

	/**
	 * Copies all sixteen Workorder properties into a new WorkOrder. A null argument fails with a
	 * NullPointerException on the first getter.
	 */
	public static WorkOrder toWorkOrder(Workorder jaxbWorkOrder) {
		WorkOrder workOrder = new WorkOrder();
		workOrder.setId(jaxbWorkOrder.getId());
		workOrder.setWorkFlowId(jaxbWorkOrder.getWorkFlowId());
		workOrder.setStateId(jaxbWorkOrder.getStateId());
		workOrder.setStateName(jaxbWorkOrder.getStateName());
		workOrder.setServiceId(jaxbWorkOrder.getServiceId());
		workOrder.setServiceSetId(jaxbWorkOrder.getServiceSetId());
		workOrder.setWoType(jaxbWorkOrder.getWoType());
		workOrder.setDescription(jaxbWorkOrder.getDescription());
		workOrder.setComments(jaxbWorkOrder.getComments());
		workOrder.setTags(jaxbWorkOrder.getTags());
		workOrder.setPriority(jaxbWorkOrder.getPriority());
		workOrder.setGroupId(jaxbWorkOrder.getGroupId());
		workOrder.setCreatedBy(jaxbWorkOrder.getCreatedBy());
		workOrder.setCreatedDt(jaxbWorkOrder.getCreatedDt());
		workOrder.setWoUuid(jaxbWorkOrder.getWoUuid());
		workOrder.setVersion(jaxbWorkOrder.getVersion());
		return workOrder;
	}

	/**
	 * The reverse of toWorkOrder over the same sixteen properties, so a field added to one side
	 * must be added to both.
	 */
	public static Workorder toJAXBworkOrder(WorkOrder workOrder) {
		Workorder jaxbWorkOrder = new Workorder();
		jaxbWorkOrder.setId(workOrder.getId());
		jaxbWorkOrder.setWorkFlowId(workOrder.getWorkFlowId());
		jaxbWorkOrder.setStateId(workOrder.getStateId());
		jaxbWorkOrder.setStateName(workOrder.getStateName());
		jaxbWorkOrder.setServiceId(workOrder.getServiceId());
		jaxbWorkOrder.setServiceSetId(workOrder.getServiceSetId());
		jaxbWorkOrder.setWoType(workOrder.getWoType());
		jaxbWorkOrder.setDescription(workOrder.getDescription());
		jaxbWorkOrder.setComments(workOrder.getComments());
		jaxbWorkOrder.setTags(workOrder.getTags());
		jaxbWorkOrder.setPriority(workOrder.getPriority());
		jaxbWorkOrder.setGroupId(workOrder.getgroupId());
		jaxbWorkOrder.setCreatedBy(workOrder.getCreatedBy());
		jaxbWorkOrder.setCreatedDt(workOrder.getCreatedDt());
		jaxbWorkOrder.setWoUuid(workOrder.getWoUuid());
		jaxbWorkOrder.setVersion(workOrder.getVersion());
		return jaxbWorkOrder;
	}

	/**
	 * Copies eight fields into the given target. woid and executionId are not touched and must be
	 * set by the caller.
	 */
	public static void convertToWOServiceInstance(ServiceInstance serviceInstance,
			WorkOrderServiceInstance workOrderServiceInstance) {
		workOrderServiceInstance.setServiceId(serviceInstance.getServiceId());
		workOrderServiceInstance.setServiceName(serviceInstance.getServiceName());
		workOrderServiceInstance.setRequestType(serviceInstance.getRequestType());
		workOrderServiceInstance.setOrigin(serviceInstance.getOrigin());
		workOrderServiceInstance.setExecutedBy(serviceInstance.getExecutedBy());
		workOrderServiceInstance.setStartTime(serviceInstance.getStartTime());
		workOrderServiceInstance.setEndTime(serviceInstance.getEndTime());
		workOrderServiceInstance.setReturnCode(serviceInstance.getReturnCode());
	}

	/**
	 * Sets six of the eight target fields; woid and executionId are left for the caller.
	 */
	public static void convertToWOServiceSetInstance(ServiceSetInstance serviceSetInstance,
			WorkOrderServiceSetInstance workOrderServiceSetInstance) {
		workOrderServiceSetInstance.setName(serviceSetInstance.getName());
		workOrderServiceSetInstance.setFolderId(serviceSetInstance.getFolderId());
		workOrderServiceSetInstance.setServicesetVersion(serviceSetInstance.getServicesetVersion());
		workOrderServiceSetInstance.setOrigin(serviceSetInstance.getOrigin());
		workOrderServiceSetInstance.setExecutedBy(serviceSetInstance.getExecutedBy());
		workOrderServiceSetInstance.setGroupStatus(serviceSetInstance.getGroupStatus());
	}

	/**
	 * @return the override values of the execution, or <code>null</code> if it
	 *         has none
	 */
	public static List<OverrideValue> toServiceOverrides(WorkOrderExecution.Overrides jaxbOverrides) {
		// A missing overrides element yields null, not an empty list, while an Overrides with no
		// entries yields an empty list.
		if (jaxbOverrides == null) {
			return null;
		}
		// Sized to the number of entries. getOverride creates its list if needed, so this call
		// does not fail on an empty wrapper.
		List<OverrideValue> overrides = new ArrayList<OverrideValue>(jaxbOverrides.getOverride().size());
		for (WorkOrderExecution.Overrides.Override jaxbOverride : jaxbOverrides.getOverride()) {
			// Each entry keeps its position: two overrides in the XML give a list of two values in
			// the same order, with the XML id stored as the uuid.
			OverrideValue override = SvcFactory.eINSTANCE.createOverrideValue();
			override.setUuid(jaxbOverride.getId());
			override.setType(jaxbOverride.getType());
			override.setValue(jaxbOverride.getValue());
			overrides.add(override);
		}
		return overrides;
	}
}
