/*
 * Persists data stores in dd_data_stores. Each store has a required type string and an optional
 * link to a file data store, and its content is the store's PolicyBinding. The type decides
 * whether content is required and which content class is reported. Content is checked when it is
 * set and passed through a property fix when it is read. Named queries find stores by type, name
 * plus type, file data store, or id.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataStoreType;

@Entity(name = "Datastore")
@Table(name = "dd_data_stores")
@NamedQueries({ @NamedQuery(name = "getCount", sql = "select count(*) from " + "dd_data_stores"),
                @NamedQuery(name = "getByNameAndType", sql = "select * from " + "dd_data_stores"
                                + " where name = ? and " + "type" + " = ?"),
                @NamedQuery(name = "DATASTORE_GET_BY_TYPE", sql = "select * from " + "dd_data_stores" + " where "
                                + "type" + " = ?"),
                @NamedQuery(name = "getCountForFileDataStore", sql = "select count(*) from " + "dd_data_stores"
                                + " where " + "file_data_store_id" + " = ?"),
                @NamedQuery(name = "getDataStoresByNameWithFileDatastoreId", sql = "select * from " + "dd_data_stores"
                                + " where name = ? and " + "file_data_store_id" + " = ?"),
                @NamedQuery(name = "getForFileDataStore", sql = "select * from " + "dd_data_stores"
                                + " where " + "file_data_store_id" + " = ?"),
                @NamedQuery(name = Datastore.GET_BY_ID, sql = "select * from " + "dd_data_stores" + " where " + "id"
                                + " = ?") })
public class Datastore extends AbstractDesignDirectoryContentEntity<PolicyBinding>
{

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
    public static final String GET_BY_ID = "getDatastoreById";
    
    // Optional reference to an id in dd_file_data_stores. The getForFileDataStore and
    // getCountForFileDataStore queries search on it.
    @Attribute(nullable = true)
    @Column(name = "file_data_store_id", trim = true)
    @ForeignKey (referencedColumnName="id", referencedTableName="dd_file_data_stores")
    private String fileDataStoreId;
    
    @Attribute(nullable = false)
    @Column(name = "type", trim = true)
    private String type;
    
    public String getFileDataStoreId() {
		return fileDataStoreId;
	}

	public void setFileDataStoreId(String fileDataStoreId) {
		this.fileDataStoreId = fileDataStoreId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	// Throws IllegalArgumentException for any binding whose policy id is not one of the three ids
	// listed. A null binding, a null policy or a null policy id throws NullPointerException before
	// the check. Only accepted bindings are passed to the superclass.
	@Override
    public void setPersistenceContent(PolicyBinding persistenceContent) {
		Policy policy = persistenceContent.getPolicy();
		// only designer, runtime and file data store policies are accepted as content
		
		if (!policy.getId().equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy") 
			&& !policy.getId().equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")	
			&& !policy.getId().equals("com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy") ){
			throw new IllegalArgumentException("The PolicyBinding specified as content is not a data store policy");			
		}
		
        super.setPersistenceContent(persistenceContent);
    }
    
    

	// Has a side effect: when type is set, it records the result through setContentRequired before
	// returning it. A null type defers to the superclass and records nothing. For example, a type
	// equal to the FILE literal gives false, and any other type, such as the RDB_JDBC literal,
	// gives true.
	@Override
	public boolean isContentRequired() {
		if (type == null) {
			return super.isContentRequired();
		}
		
		// file data stores don't have content
		boolean required = true;
		if (type.equals(DataStoreType.FILE.getLiteral())) {
			required = false;
		} 
		
		super.setContentRequired(required);
		return required;
	}

	// Only the RDB_JDBC type reports PolicyBinding directly. A null or any other type falls back
	// to whatever the superclass reports.
	@Override
	public Class getPersistenceContentType() {
		// return the super type if this is not an RDB_JDBC data store.
		if (type != null && type.equals(DataStoreType.RDB_JDBC.getLiteral())) {
		return PolicyBinding.class;
		} else {
			return super.getPersistenceContentType();
		}
	}

	// Every read passes the binding through DatastorePolicyBindingFactory.fixOldPropertiesIfAny
	// before returning the same reference. Any change that call makes is therefore in place before
	// the caller sees the binding.
	@Override
    public PolicyBinding getPersistenceContent() {
		// when the content is returned, check and see if fixes need to be applied 
		// for older versions of the data store policy regarding connection properties
		PolicyBinding binding = super.getPersistenceContent();
		DatastorePolicyBindingFactory.fixOldPropertiesIfAny(binding);
		return binding;
	}

}
