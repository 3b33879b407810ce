/*
 * Validates the name typed for a new relationship and, once it passes, stores it in the shared
 * property context so the wizard can finish. Each edit of the name field, and each showing of the
 * page, runs handleNameModify. It checks three things in order: a length cap chosen from the child
 * datastore's DBMS and version (validateMaxNameLength), the allowed characters, and that the name
 * is unique among relationships whose child table is the table picked on an earlier page. The
 * wizard sets the context keys for that table and datastore through the setters.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.RelationshipUtility;
import com.ibm.nex.ois.repository.ObjectType;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * This class is a wizard page for setting the relationship name.
 */
public class RelationshipNamePage extends GenericNameAndDescriptionPage<Relationship> 
{
	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";
	
	/**
	 * Context key under which an earlier page stores the chosen child RawTable; the duplicate-name
	 * check reads it.
	 */
	private String childTableSelectionPropertyName = "REFERENCE_TABLE_LIST";
	
	/**
	 * Context key of the child datastore model; when the context holds no property under it,
	 * validateMaxNameLength accepts any name and only the field limit applies.
	 */
	private String childDatastorePropertyName;

	/**
	 * Cap computed by the last validateMaxNameLength call, kept so the error message can report
	 * it.
	 */
	private int maxNameLength;
	
	/**
	 * Create a new RelationshipNamePage.
	 * 
	 * @param pageName the name of this page
	 */
	public RelationshipNamePage(String pageName) {

		super(Relationship.class, ObjectType.RELATIONSHIP.getType(), pageName);
		setTitle(Messages.RelationshipNamePage_title);
		setMessage(Messages.RelationshipNamePage_descriptionText);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
		
		// Limits are applied after super.createControl has built the name and description fields;
		// 64 matches the largest cap validateMaxNameLength can return.
		setNameLimit(64);
		setDescriptionLimit(40);
	}
	
	protected void onVisible()
	{
		// Revalidates before the base class shows the page, because the child table and datastore
		// chosen on earlier pages may have changed since the name was typed.
		handleNameModify();
		
		super.onVisible();
	}
	
	public String getQueryByNameString() {
		// Named query that handleNameModify also uses directly to find relationships with the same
		// name.
		return "getRelationshipsByName";
	}
	
	private boolean validateMaxNameLength(final String name) {
		PropertyContext context = getContext();
		if (!context.containsProperty(childDatastorePropertyName)) {
			return true;
		}
		
		DatastoreModelEntity childDatastore = ((DatastoreModelEntityProperty) context.getProperty(childDatastorePropertyName)).getValue();
		String dbms = childDatastore.getDBMS();
		String dbmsVersion = childDatastore.getVersion();
		String[] parts = dbmsVersion.split("\\.");
    	if (parts.length > 2) {
    		dbmsVersion = parts[0] + "." + parts[1];
    	}
		Double version = Double.parseDouble(dbmsVersion);
		maxNameLength = 64;
		int nameLength = name.length();
		// The default is 64. ORACLE and TERADATA always cap at 30, and the other profiles cap only
		// for the listed versions: DB2UDB at 9.7 gives 18 but at 10.1 stays 64, and INFORMIX gives
		// 18 for every version except exactly 9.2.
		if (dbms.equals(VendorProfile.ORACLE.getVendorName()) ||
			dbms.equals(VendorProfile.TERADATA.getVendorName())) {
			maxNameLength = 30;
		} else if (dbms.equals(VendorProfile.DB2UDB.getVendorName()) ||
			dbms.equals(VendorProfile.DB2ZOS.getVendorName())) {
			if (version <= 9.7) {
				maxNameLength = 18;
			}
		} else if (dbms.equals(VendorProfile.SQL_SERVER.getVendorName())) {
			if (version == 6.5) {
				maxNameLength = 30;
			}
		} else if (dbms.equals(VendorProfile.INFORMIX.getVendorName())) {
			if (version != 9.2) {
				maxNameLength = 18;
			}
		} else if (dbms.equals(VendorProfile.SYBASE.getVendorName())) {
			if (version <= 12.5) {
				maxNameLength = 30;
			}
		} else if (dbms.equals(VendorProfile.NETEZZA.getVendorName())) {
			if (version == 6.0) {
				maxNameLength = 30;
			}
		}
		// A name exactly at the cap passes; only longer names fail.
		if (nameLength > maxNameLength) {
			return false;
		}
		return true;
	}

	/**
	 * Update this page according to the name in the name field.
	 */
	@Override
	public void handleNameModify() {

		String name = getNameText().getText();
		if (name != null && !name.isEmpty()) {
			PropertyContext context = getContext();
			// The page is marked incomplete on this path, as on the invalid-character path below.
			if (!validateMaxNameLength(name)) {
				// The message shows the rejected name together with the cap just computed.
				String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidName64Length,
							new String[] {name, String.valueOf(maxNameLength) });
				setErrorMessage(errorMessage);
				return;
			}
			if (name.length() > 0 && !RelationshipUtility.isValidRelationshipName(name)) {
				String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidCharacter, new String[] {name}); 
				setErrorMessage(errorMessage);
				setPageComplete(false);
				return;
			}
			
			// Without a context or an entity service no uniqueness check runs, and the error
			// message and completion state are left as they were.
			if (context != null && getEntityService() != null) {
				// get the raw table from the table selection page
				RawTable childRawTable = (RawTable) context.getProperty(childTableSelectionPropertyName).getValue();
				// check if this relationship name is already used for a given child table 
		        try {
					// Matches by name alone across all relationships; the loop below reports a
					// conflict only when an existing relationship's child table equals the
					// selected one, so the same name can be reused for a different child table.
					List<Relationship> relationships = getEntityService().queryEntities(Relationship.class,
							"getRelationshipsByName", new Object[] {name});
					if (relationships != null && childRawTable != null) {
		                for (Relationship relationship : relationships) {
		                	RelationshipModelEntity relationshipModelEntity = RelationshipModelEntity.getRelationshipModelEntity(getEntityService(), relationship.getId());
		                	if (relationshipModelEntity != null && relationshipModelEntity.getModelEntity() != null) {
		                		String childTableName = relationshipModelEntity.getModelEntity().getChildTableName();
		                		if  (childTableName != null &&
		                			(childTableName.compareTo(childRawTable.getThreePartName()) == 0)) {
		                			String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPageDuplicateNameMessage,
		                					new String[] {name});
		                			setErrorMessage(errorMessage);
		                			return;
		                		}
		                	}
		                }
		            }
				} catch (SQLException e) {
					// A query failure is logged, and the name is then accepted as if no duplicate
					// existed.
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
		        

		        // Reached only when every check passed: the error is cleared, the name is
		        // published under the base page's name property and the page becomes complete.
		        setErrorMessage(null);
				context.addStringProperty(getNameProperty(), name);
				setPageComplete(true);
			}
		} else {
			// An empty field clears any error and leaves the page incomplete, so the wizard cannot
			// finish without a name.
			setErrorMessage(null);
			setPageComplete(false);
		}
	}

	public void setChildTableSelectionPropertyName(String childTableSelectionPropertyName) {
		this.childTableSelectionPropertyName = childTableSelectionPropertyName;
	}

	public String getChildTableSelectionPropertyName() {
		return childTableSelectionPropertyName;
	}

	public void setChildDatastoreModelEntityPropertyName(String childDatastoreModelEntityPropertyName) {
		this.childDatastorePropertyName = childDatastoreModelEntityPropertyName;
	}
}
