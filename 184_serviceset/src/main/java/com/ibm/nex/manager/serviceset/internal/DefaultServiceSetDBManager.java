/*
 * Stores service sets as one header record plus one numbered child record per member service,
 * using the query, insert, update and delete helpers of the entity service base class. A set
 * arrives as a ServiceGroup whose member ids form one comma-separated string. Saving splits that
 * string into child records numbered from 1, and each read joins the children back into such a
 * string. Saving chooses update or insert by whether the group already has a set id. SQL and I/O
 * failures are rethrown as ErrorCodeException, mostly with code 5016.
 */
package com.ibm.nex.manager.serviceset.internal;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.manager.serviceset.ServiceSetDBManager;
import com.ibm.nex.manager.serviceset.entity.ServiceGroup;
import com.ibm.nex.manager.serviceset.entity.ServiceSetData;
import com.ibm.nex.manager.serviceset.entity.ServicesInServiceSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DefaultServiceSetDBManager extends AbstractEntityService implements ServiceSetDBManager {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Nothing in this class changes this value, so every header created or updated here records
	 * "admin" as its user.
	 */
	private String currentUser = "admin";

	/**
	 * Builds the header with a fresh random UUID as its id, then one child per listed service
	 * pointing at that id, and inserts them all in one call. For example, "s1,s2,s3" gives three
	 * children with sequence numbers 1, 2 and 3.
	 */
	private void addServiceSet(ServiceGroup serviceSet) throws ErrorCodeException {
		try {
			List<AbstractEntity> attributeProviders = new ArrayList<AbstractEntity>();

			ServiceSetData data = new ServiceSetData();
			data.setId(UUID.randomUUID().toString());
			data.setCreateUser(currentUser);
			data.setName(serviceSet.getGroupName());
			data.setDescription(serviceSet.getGroupDescription());
			data.setServicesetVersion(serviceSet.getGroupVersion());
			data.setIsStopOnFailure(serviceSet.isStopOnFailure());
			data.setFolderId(serviceSet.getFolderId());

			// The header goes into the list before its children.
			attributeProviders.add(data);
			String serviceList = serviceSet.getServiceListId();
			// A null or empty list is rejected with 5016 before anything is inserted, so no header
			// without members is stored this way.
			if (serviceList != null && !serviceList.isEmpty()) {
				String[] servicesInSetList = serviceList.split(",");
				int sequence = 0;
				for (String serviceId : servicesInSetList) {
					ServicesInServiceSet servicesInSet = new ServicesInServiceSet();
					servicesInSet.setServiceId(serviceId);
					servicesInSet.setSetId(data.getId());
					// The pre-increment makes numbering start at 1 rather than 0.
					servicesInSet.setSequenceNo(++sequence);
					attributeProviders.add(servicesInSet);
				}
			} else {
				/*  Service Set must contain at least one element 
				 */
				throw new ErrorCodeException("IOQMA", 5016, "OPTIM_SERVICESET");

			}
			insertAbstractEntities(attributeProviders);
		} 	catch (SQLException e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_SERVICESET");

		} 	catch (IOException e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_SERVICESET");

		}
	}

	/**
	 * {@inheritDoc}
	 * @throws ErrorCodeException 
	 */
	@Override
    public ServiceGroup getServiceSetByNameandVersion(String setName,  String setVersion) throws ErrorCodeException {
		ServiceGroup serviceGroup = null;
		try {
			// Returns null when no header matches the name and version.
			ServiceSetData serviceSetData = this.queryEntity(ServiceSetData.class,
					"findServiceSetByNameVersion", new Object[] { setName, setVersion });
			String serviceSetIds = "";
			if (serviceSetData != null) {
				List<ServicesInServiceSet> serviceInSetList = this.queryEntities(
						ServicesInServiceSet.class, "findServicesBySetId",
						new Object[] { serviceSetData.getId() });
				// Joins the member ids in the order the query returns them. For example, rows s1
				// and s2 give "s1,s2". A set with no children gets an empty string.
				for (ServicesInServiceSet servicesInSet : serviceInSetList) {
					if (serviceSetIds.isEmpty())
						serviceSetIds = servicesInSet.getServiceId();
					else
						serviceSetIds += ","  + servicesInSet.getServiceId();
				}
				serviceGroup = new ServiceGroup(serviceSetData.getId(),
						serviceSetData.getName(),
						serviceSetData.getServicesetVersion(),
						serviceSetData.getIsStopOnFailure(), serviceSetIds, serviceSetData.getFolderId());
				serviceGroup.setGroupDescription(serviceSetData.getDescription());
				return serviceGroup;
			}
		} 	catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_SERVICESET");

		}
		return serviceGroup;
	}

	/**
	 * Looks the header up by set id and fails with 5019 if it is missing. Rather than compare old
	 * and new members, it deletes every existing child, inserts the new list renumbered from 1,
	 * and only then updates the header. The version is not changed here.
	 */
	private void updateServiceSet(ServiceGroup serviceSet) throws ErrorCodeException {
		try {

			ServiceSetData serviceSetData = queryEntity(ServiceSetData.class,
					"findAllServiceSetsById", new Object[] { serviceSet.getSetId()});
			
			if (serviceSetData == null) {
				throw new ErrorCodeException("IOQMA", 5019, "OPTIM_SERVICESET entity is null");
			}

			// Delete child nodes first
			List<ServicesInServiceSet> serviceInSetList = queryChildEntities(serviceSetData, ServicesInServiceSet.class);
			// Deletion is skipped when the set currently has no children.
			if (serviceInSetList.size() > 0) {
				deleteAbstractEntities(serviceInSetList);
			}
			
			serviceSetData.setIsStopOnFailure(serviceSet.isStopOnFailure());
			serviceSetData.setName(serviceSet.getGroupName());
			serviceSetData.setDescription(serviceSet.getGroupDescription());
			serviceSetData.setUpdateUser(currentUser);
			serviceSetData.setFolderId(serviceSet.getFolderId());

			String serviceList = serviceSet.getServiceListId();
			List<AbstractEntity> attributeProviders = new ArrayList<AbstractEntity>();

			// Add the children nodes now
			if (serviceList != null && !serviceList.isEmpty()) {
				String[] servicesInSetList = serviceList.split(",");
				int sequence = 0;
				for (String serviceId : servicesInSetList) {
					ServicesInServiceSet servicesInSet = new ServicesInServiceSet();
					servicesInSet.setServiceId(serviceId);
					servicesInSet.setSetId(serviceSetData.getId());
					servicesInSet.setSequenceNo(++sequence);
					attributeProviders.add(servicesInSet);
				}
				insertAbstractEntities(attributeProviders);
			}
			updateAbstractEntity(serviceSetData);			
			 
		}  	catch (IOException e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5019, e.getMessage());

		}  	catch (SQLException e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_SERVICESET");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void saveServiceSet(ServiceGroup serviceGroup) throws ErrorCodeException {
		// A null set id marks a new set. Any non-null id is treated as existing, and
		// updateServiceSet fails with 5019 if no header has that id.
		if (serviceGroup.getSetId() != null) {
			updateServiceSet(serviceGroup);
		} else {
			addServiceSet(serviceGroup);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void deleteServiceSet(String name, String version) throws ErrorCodeException {
		try {
			// Only the header record is passed to the delete helper. If nothing matches, the call
			// does nothing and reports no error.
			ServiceSetData serviceSetData = this.queryEntity(ServiceSetData.class,
					"findServiceSetByNameVersion", new Object[] { name, version });
			if (serviceSetData != null) {
				this.deleteAbstractEntity(serviceSetData);
			}
		} 	catch (Exception e) {
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_SERVICESET");
		}
	}

	@Override
    protected void registerEntities() throws SQLException {
		// Both entity classes this service reads and writes are registered with the base service.
		registerEntity(ServiceSetData.class);
		registerEntity(ServicesInServiceSet.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public List<ServiceGroup> getAllServiceSet() throws ErrorCodeException {
		ArrayList<ServiceGroup> sets = new ArrayList<ServiceGroup>();
		try {
			// Fetches all headers and all children in two queries and groups the children in
			// memory, instead of running one query per set.
			List<ServiceSetData> serviceSets = queryEntities(ServiceSetData.class, "findAllServiceSets", new Object[] {});
			List<ServicesInServiceSet> serviceInSetList = this.queryEntities(ServicesInServiceSet.class,
					"findAllServicesInSet", new Object[] {});
			
			// Groups children by set id. For example, rows (A,s1), (B,s2), (A,s3) give A to
			// [s1,s3] and B to [s2], keeping query order within each set.
			Map<String, List<ServicesInServiceSet>> serviceInSetMap = new HashMap<String, List<ServicesInServiceSet>>();
			for (ServicesInServiceSet serviceInSet : serviceInSetList) {
				String setId = serviceInSet.getSetId();
				if (serviceInSetMap.containsKey(setId)) {
					serviceInSetMap.get(setId).add(serviceInSet);
				} else {
					List<ServicesInServiceSet> serviceList = new ArrayList<ServicesInServiceSet>();
					serviceList.add(serviceInSet);
					serviceInSetMap.put(serviceInSet.getSetId(), serviceList);
				}
			}

			// A null header result gives an empty list rather than null.
			if (serviceSets != null) {
				for (ServiceSetData serviceSetData: serviceSets) {
					String serviceSetIds = "";
					ServiceGroup serviceGroup = null;	
					// A set with no children has no map entry, so its id string stays empty.
					List<ServicesInServiceSet> serviceInSetByIdList = serviceInSetMap.get(serviceSetData.getId());
					if (serviceInSetByIdList != null) {
						for (ServicesInServiceSet servicesInSet : serviceInSetByIdList) {
							if (serviceSetIds.isEmpty())
								serviceSetIds = servicesInSet.getServiceId();
							else
								serviceSetIds += ","  + servicesInSet.getServiceId();
						}
					}
					serviceGroup = new ServiceGroup(serviceSetData.getId(),
							serviceSetData.getName(),
							serviceSetData.getServicesetVersion(),
							serviceSetData.getIsStopOnFailure(), serviceSetIds, serviceSetData.getFolderId());	
					serviceGroup.setGroupDescription(serviceSetData.getDescription());
					sets.add(serviceGroup);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_SERVICESET");
		}
		return sets;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
    public ServiceGroup getServiceSetById(String setId) throws ErrorCodeException {
		
		ServiceGroup serviceGroup = null;
		try {
			// Works like getServiceSetByNameandVersion but looks the set up by id, and returns
			// null when no header has that id.
			ServiceSetData serviceSetData = this.queryEntity(ServiceSetData.class, "findAllServiceSetsById",
					new Object[] { setId });
			String serviceSetIds = "";
			if (serviceSetData != null) {
				List<ServicesInServiceSet> serviceInSetList = this.queryEntities(
						ServicesInServiceSet.class, "findServicesBySetId",
						new Object[] { serviceSetData.getId() });
				for (ServicesInServiceSet servicesInSet : serviceInSetList) {
					if (serviceSetIds.isEmpty())
						serviceSetIds = servicesInSet.getServiceId();
					else
						serviceSetIds += ","  + servicesInSet.getServiceId();
				}
				serviceGroup = new ServiceGroup(serviceSetData.getId(),
						serviceSetData.getName(),
						serviceSetData.getServicesetVersion(),
						serviceSetData.getIsStopOnFailure(), serviceSetIds, serviceSetData.getFolderId());
				serviceGroup.setGroupDescription(serviceSetData.getDescription());
				return serviceGroup;
			}
		} 	catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_SERVICESET");

		}
		return serviceGroup;
	}
}
