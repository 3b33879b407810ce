package com.ibm.nex.rest.client.servicegroup.convert;

import com.ibm.nex.model.serviceGroup.ServiceGroupFactory;
import com.ibm.nex.model.serviceGroup.ServiceIdentifier;
import com.ibm.nex.rest.client.servicegroup.ServiceGroup;
import com.ibm.nex.rest.client.servicegroup.jaxb.ServiceDetail;
import com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroups;

import java.util.ArrayList;
import java.util.List;

/**
 * This class converts service group data between the JAXB, rest-client POJO
 * and ecore representations.
 * 
 * 
 */
public class ServiceGroupConvertHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; // $NON-NLS-1$

	/**
	 * Converts a JAXB-style service group to a POJO style service group.
	 * 
	 * @param jaxbServiceGroup
	 * @return
	 */
	public static ServiceGroup toServiceGroup(
			com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup jaxbServiceGroup) {

		ServiceGroup serviceGroup = new ServiceGroup();

		// copy the name, stopOnFailure, type, version
		serviceGroup.setName(jaxbServiceGroup.getName());
		serviceGroup.setStopOnFailure(jaxbServiceGroup.isStopOnFailure());
		serviceGroup.setType(jaxbServiceGroup.getType());
		serviceGroup.setVersion(jaxbServiceGroup.getVersion());
		com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup.ServiceDetails jaxbServiceDetails = jaxbServiceGroup
				.getServiceDetails();

		// The details wrapper and its list may be absent; in either case the POJO's service
		// details are left unset rather than set to an empty list.
		if (jaxbServiceDetails != null) {
			List<ServiceDetail> jServiceDetails = jaxbServiceDetails
					.getServiceDetail();
			if (jServiceDetails != null) {

				List<com.ibm.nex.rest.client.servicegroup.ServiceDetail> serviceDetails = new ArrayList<com.ibm.nex.rest.client.servicegroup.ServiceDetail>();

				// Details are copied in the order received; sequence is carried over as a separate
				// field, not derived from position.
				for (ServiceDetail jaxbServiceDetail : jServiceDetails) {
					com.ibm.nex.rest.client.servicegroup.ServiceDetail serviceDetail = new com.ibm.nex.rest.client.servicegroup.ServiceDetail();
					serviceDetail.setName(jaxbServiceDetail.getName());
					serviceDetail.setSequence(jaxbServiceDetail.getSequence());
					serviceDetail.setVersion(jaxbServiceDetail.getVersion());
					serviceDetails.add(serviceDetail);
				}
				serviceGroup.setServiceDetails(serviceDetails);
			}
		}
		return serviceGroup;
	}

	/**
	 * Converts a POJO style service group to a JAXB service group.
	 * 
	 * @param serviceGroup
	 * @return
	 */
	public static com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup toJAXBServiceGroup(
			ServiceGroup serviceGroup) {

		com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup jaxbServiceGroup = new com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup();

		// copy the name, stopOnFailure, type, version
		jaxbServiceGroup.setName(serviceGroup.getName());
		jaxbServiceGroup.setStopOnFailure(serviceGroup.isStopOnFailure());
		jaxbServiceGroup.setType(serviceGroup.getType());
		jaxbServiceGroup.setVersion(serviceGroup.getVersion());
		List<com.ibm.nex.rest.client.servicegroup.ServiceDetail> serviceDetails = serviceGroup
				.getServiceDetails();
		// With null details no ServiceDetails element is set on the JAXB group, while an empty
		// list still produces an empty element.
		if (serviceDetails != null) {

			com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup.ServiceDetails jaxbServiceDetails = new com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup.ServiceDetails();

			for (com.ibm.nex.rest.client.servicegroup.ServiceDetail serviceDetail : serviceDetails) {

				ServiceDetail jaxbServiceDetail = new ServiceDetail();

				jaxbServiceDetail.setName(serviceDetail.getName());
				// The cast to int truncates; a sequence outside the int range would wrap rather
				// than fail.
				jaxbServiceDetail.setSequence((int) serviceDetail.getSequence());
				jaxbServiceDetail.setVersion(serviceDetail.getVersion());

				jaxbServiceDetails.getServiceDetail().add(jaxbServiceDetail);
			}
			jaxbServiceGroup.setServiceDetails(jaxbServiceDetails);
		}

		return jaxbServiceGroup;
	}

	/**
	 * Converts a JAXB style service group list to an ecore style service
	 * group list.
	 * 
	 * @param jaxbServiceGroupList
	 * @return
	 */
	public static List<com.ibm.nex.model.serviceGroup.ServiceGroup> toModelServiceGroups(
			ServiceGroups jaxbServiceGroupList) {

		List<com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup> jaxbServiceGroups = jaxbServiceGroupList
				.getServiceGroup();
		if (jaxbServiceGroups != null) {

			// an empty list yields null
			if (jaxbServiceGroups != null && jaxbServiceGroups.isEmpty()) {
				return null;
			}

			// otherwise, convert the list.
			List<com.ibm.nex.model.serviceGroup.ServiceGroup> serviceGroups = new ArrayList<com.ibm.nex.model.serviceGroup.ServiceGroup>();

			// Each entry goes through toModelServiceGroup, so a null entry in the list would fail
			// there on its first getter.
			for (com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup jaxbServiceGroup : jaxbServiceGroups) {
				serviceGroups.add(toModelServiceGroup(jaxbServiceGroup));

			}
			return serviceGroups;
		}
		return null;
	}

	/**
	 * Converts a JAXB style service group to an ecore style service group.
	 * 
	 * @param jaxbServiceGroup
	 * @return
	 */
	public static com.ibm.nex.model.serviceGroup.ServiceGroup toModelServiceGroup(
			com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup jaxbServiceGroup) {
		// Built through the EMF factory so the model object is a proper ecore instance with its
		// containment lists ready.
		com.ibm.nex.model.serviceGroup.ServiceGroup serviceGroup = ServiceGroupFactory.eINSTANCE
				.createServiceGroup();

		// copy the name, stopOnFailure, type, version
		serviceGroup.setName(jaxbServiceGroup.getName());
		serviceGroup.setType(jaxbServiceGroup.getType());
		serviceGroup.setStopOnFailure(jaxbServiceGroup.isStopOnFailure());
		serviceGroup.setVersion(jaxbServiceGroup.getVersion());

		// create the details
		com.ibm.nex.rest.client.servicegroup.jaxb.ServiceGroup.ServiceDetails serviceDetails = jaxbServiceGroup
				.getServiceDetails();
		// only if the details exist
		if (serviceDetails != null) {

			// Unlike toServiceGroup, this list is not null-checked; it is iterated directly once
			// the wrapper exists.
			List<ServiceDetail> jaxbServiceDetails = serviceDetails
					.getServiceDetail();

			// create and add each detail to the services
			for (ServiceDetail serviceDetail : jaxbServiceDetails) {
				ServiceIdentifier serviceIdentifier = ServiceGroupFactory.eINSTANCE
						.createServiceIdentifier();
				serviceIdentifier.setName(serviceDetail.getName());
				serviceIdentifier.setVersion(serviceDetail.getVersion());
				serviceIdentifier.setSequence(serviceDetail.getSequence());

				// Details are appended to the group's own list, which starts empty on a newly
				// created model object.
				serviceGroup.getServiceDetails().add(serviceIdentifier);
			}
		}

		return serviceGroup;
	}

}
