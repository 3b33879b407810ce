/*
 * Persists service sets (named, versioned groups of services) as ServiceSetData rows and converts
 * them to and from ServiceGroup beans. Every lookup goes through the entity manager with the named
 * query findServiceSetByNameVersion or findAllServiceSets, and the name and version lookups only
 * ever use the first matching row. The service list text is kept as UTF-8 bytes in the content
 * column: addServiceSet and updateServiceSet encode it, and the two getters decode it.
 * updateServiceSet falls back to addServiceSet when no row exists, so it acts as an upsert. The
 * two writing methods report encoding failures with code 5019 and SQL failures with 5016, while
 * the readers report every failure as 5016.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.dao.ServiceSetDBManager;
import com.ibm.nex.console.services.managers.beans.ServiceGroup;
import com.ibm.nex.console.services.managers.beans.ServiceSetData;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @see ServiceSetDBManager
 */
public class ServiceSetDBManagerImpl extends AbstractBaseDBManager
		implements
		ServiceSetDBManager {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";


	/**
	 * Removes at most one row, the first match for the name and version pair; when nothing
	 * matches, the call does nothing and raises no error.
	 */
	public void deleteServiceSet(String setName,String setVersion) throws ErrorCodeException {
		List<ServiceSetData> sets = null;
		try {
			sets = getEntityManager().queryEntities(
					ServiceSetData.class, "findServiceSetByNameVersion", new Object[]{setName,setVersion});
			if(sets.size() > 0){
				getEntityManager().deleteEntity(sets.get(0));
			} 
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ErrorCodeException(5016, Severity.ERROR, e.getMessage(), null, e);
		}
	}


	/**
	 * Builds one ServiceGroup per stored row, in query order, and a null query result yields an
	 * empty list rather than null. Because it catches Exception, a decoding failure is also
	 * reported with code 5016.
	 */
	public List<ServiceGroup> getAllServiceSet() throws ErrorCodeException {
		List<ServiceGroup> profilesBean = new ArrayList<ServiceGroup>();
		try {
			List<ServiceSetData> sets = getEntityManager().queryEntities(
					ServiceSetData.class, "findAllServiceSets",new Object[]{});
			if(sets != null){
				for(ServiceSetData set:sets){
					ServiceGroup group = new ServiceGroup(set.getName(),set.getVersion(),set.getIsStopOnFailure(),new String(set.getContent(),"UTF-8"));
					profilesBean.add(group);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException(5016, Severity.ERROR, e.getMessage(), null, e);
		}
		return profilesBean;
	}

	/**
	 * Upsert keyed on group name and version: with no match it inserts through addServiceSet; with
	 * a match it overwrites only the stop-on-failure flag and the content, since name and version
	 * already equal the key. A null query result returns without writing anything.
	 */
	public void updateServiceSet(ServiceGroup group) throws ErrorCodeException{
		try {
			List<ServiceSetData> sets = getEntityManager().queryEntities(
					ServiceSetData.class, "findServiceSetByNameVersion", new Object[]{group.getGroupName(),group.getGroupVersion()});
			if(sets == null){
				return;
			}
			if(sets.size() == 0){
				addServiceSet(group);
			}else{
				ServiceSetData set = sets.get(0);
				set.setIsStopOnFailure(group.isStopOnFailure());
				set.setContent(group.getServiceListId().getBytes("UTF-8"));
				getEntityManager().updateEntity(set);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new ErrorCodeException(5019, Severity.ERROR, e.getMessage(), null, e);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ErrorCodeException(5016, Severity.ERROR, e.getMessage(), null, e);
		}
	}
	
	/**
	 * Inserts unconditionally, with no check for an existing row with the same name and version;
	 * updateServiceSet is the path that checks first.
	 */
	public void addServiceSet(ServiceGroup group) throws ErrorCodeException{
		try {
			ServiceSetData set = new ServiceSetData();
			set.setName(group.getGroupName());
			set.setVersion(group.getGroupVersion());
			set.setIsStopOnFailure(group.isStopOnFailure());
			set.setContent(group.getServiceListId().getBytes("UTF-8"));
			getEntityManager().insertEntity(set);
		} catch (IOException e) {
			e.printStackTrace();
			throw new ErrorCodeException(5019, Severity.ERROR, e.getMessage(), null, e);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ErrorCodeException(5016, Severity.ERROR, e.getMessage(), null, e);
		}
	}

	/**
	 * Returns null, not an exception, when no row matches the name and version.
	 */
	public ServiceGroup getServiceSetByNameandVersion(String name, String version) throws ErrorCodeException {
		ServiceGroup group = null;
		try {
			List<ServiceSetData> sets = getEntityManager().queryEntities(
					ServiceSetData.class, "findServiceSetByNameVersion", new Object[]{name,version});
			if(sets != null && sets.size() > 0){
				ServiceSetData s = sets.get(0);
				group = new ServiceGroup(s.getName(),s.getVersion(),s.getIsStopOnFailure(),new String(s.getContent(),"UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException(5016, Severity.ERROR, e.getMessage(), null, e);
		}
		return group;
	}
}
