package com.ibm.nex.datatools.logical.ui.ext.util;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.transform.ui.TransformToLogical;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.datatools.transform.util.WarningUtility;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.optim.extensions.DataClassificationExtension;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.privacy.PrivacyInformationHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.svc.AttributeExtension;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.runtime.ProgramAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.GenerateType;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Runs the logical transform of the base class, then adds Optim names, vendor data, identity
 * settings, privacy information and relationship enforcement to the derived objects.
 */
public class TransformToDataAccessModel extends TransformToLogical {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private com.ibm.db.models.logical.Package parentPackage;

	private PrivacyInformationHelper privacyInformationHelper = new PrivacyInformationHelper();

	
	/**
	 * The parent package is also kept here, besides being passed to the base class.
	 */
	public TransformToDataAccessModel(com.ibm.db.models.logical.Package parentPackage,
			TransformToLogicalOptions transformOptions, IProgressMonitor monitor) {
		super(parentPackage, transformOptions, monitor);
		this.parentPackage = parentPackage;
	}

	/**
	 * Looks up the connection profile named in the connection annotation of the
	 * given database.
	 * 
	 * @param database
	 * @return profile, or null if none is referenced
	 */
	public static IConnectionProfile getConnectionProfile(Database database) {
		// Reads the profile name from the ConnectionKey detail of the ConnectionURI annotation;
		// either missing gives null.
		EAnnotation annotation = database.getEAnnotation("ConnectionURI");
		if (annotation == null) {
			return null;
		}

		String connectionProfileName = annotation.getDetails().get("ConnectionKey");
		if (connectionProfileName == null) {
			return null;
		}

		return ProfileManager.getInstance().getProfileByName(connectionProfileName);

	}

	/**
	 * getDatabase Utility method to obtain the database from the given object.
	 * If the object is not a database then we attempt to traverse up the
	 * containment hierarchy until the database is found.
	 * 
	 * @param sourceObject
	 * @return the database object or null if not found.
	 */
	public static Database getDatabase(Object sourceObject) {
		//
		// Initialize the returned object
		Database database = null;
		//
		// See if the object represents a Physical Database model object
		if (sourceObject instanceof PhysicalDatabaseModel) {

			// Returns the first Database among the model's children; later ones are ignored.
			Iterator<?> modelContentIterator = ((PhysicalDatabaseModel) sourceObject).getChildren().iterator();
			while (modelContentIterator.hasNext()) {
				Object obj = modelContentIterator.next();
				if ((obj != null) && (obj instanceof Database)) {
					database = (Database) obj;
					break;
				}
			}
		}//
		// See if the object represents a Database object
		else if (sourceObject instanceof Database) {
			database = (Database) sourceObject;
		}//
		// See if the object represents a Schema
		else if (sourceObject instanceof Schema) {
			//
			// Move up the containment hierarchy finding the database
			Object ref = RDBCorePlugin.getDefault().getContainmentService().getContainer((Schema) sourceObject);
			if (ref instanceof Database) {
				database = (Database) ref;
			}
		}//
		// See if the object represents a Table
		else if (sourceObject instanceof Table) {
			//
			// Move up the containment hierarchy finding the database
			Table table = (Table) sourceObject;

			// A table resolves only through Schema then Database; any other container gives null.
			Object ref = RDBCorePlugin.getDefault().getContainmentService().getContainer(table);
			if (ref instanceof Schema) {
				ref = RDBCorePlugin.getDefault().getContainmentService().getContainer((Schema) ref);
				if (ref instanceof Database) {
					database = (Database) ref;
				}
			}
		}
		return database;
	}

	/**
	 * Find and update the connection profile properties for the design data source.
	 * This method will log error message instead of raising exception if database
	 * object is not found.
	 * 
	 * @param modelPath
	 *            the path of the model
	 * @param sqlObject
	 *            the object from which the database is obtained
	 * @param rootPackage
	 *            the root package that receives the ODS reference
	 * @param schemaPackage
	 *            the schema package that receives the ODS reference
	 */
	public static void updateConnectionProfileProperties(String modelPath, Object sqlObject,
			com.ibm.db.models.logical.Package rootPackage, com.ibm.db.models.logical.Package schemaPackage) {
		Database database = getDatabase(sqlObject);
		if (database == null) {
			String message = "ERROR: Database object is not found and no connection information is specified!! Unable to update connection profile properties.";
			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", message);
			return;
		}
		// The same message is logged whether the database or the profile is missing.
		IConnectionProfile connectionProfile = TransformToDataAccessModel.getConnectionProfile(database);
		if (connectionProfile == null) {
			String message = "ERROR: Database object is not found and no connection information is specified!! Unable to update connection profile properties.";
			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", message);
			return;
		}
		
		TransformToDataAccessModel.updateConnectionProfileProperties(modelPath, connectionProfile, rootPackage,
				schemaPackage);
	}

	/**
	 * Find and update the connection profile properties for the design data source.
	 * 
	 * @param modelPath
	 *            the path of the model
	 * @param connectionProfile
	 *            the connection profile of the data source
	 * @param rootPackage
	 *            the root package that receives the ODS reference
	 * @param schemaPackage
	 *            the schema package that receives the ODS reference
	 */
	public static void updateConnectionProfileProperties(String modelPath, IConnectionProfile connectionProfile,
			com.ibm.db.models.logical.Package rootPackage, com.ibm.db.models.logical.Package schemaPackage) {

		try {
			OptimDataSourceRepository repositoryService = DatastoreUIActivator.getDefault()
					.getDataSourceRepositoryService();

			//
			// Find the data source policy by name, then by profile name, then by URL.
			// If the entry is not found, add the entry, then establish a reference
			PolicyBinding designerPolicy = repositoryService.getDataSourcePolicy(connectionProfile.getName());
			if (designerPolicy == null) {
				//
				// Look it up by profile name
				designerPolicy = repositoryService.findDataSourcePolicyByProfileName(connectionProfile.getName());
				if (designerPolicy == null) {
					//
					// Look it up by URL
					Properties properties = connectionProfile.getBaseProperties();
					String urlStr = properties.getProperty("org.eclipse.datatools.connectivity.db.URL");
					designerPolicy = repositoryService.findDataSourcePolicyByProfileURL(urlStr);
					// When no policy matches the URL, a new policy is built from the profile and
					// added to the repository.
					if (designerPolicy == null) {
						designerPolicy = DatastorePolicyBindingFactory.createDesignerDataStorePolicyBinding(
								connectionProfile);
						repositoryService.addDataSourcePolicy(designerPolicy);
					} else {
						//
						// Replace the policy with one built from the profile
						designerPolicy = DatastorePolicyBindingFactory.createDesignerDataStorePolicyBinding(
								connectionProfile);
						repositoryService.addDataSourcePolicy(designerPolicy);
					}
				}
			}

			//
			// Add the ODS reference to the root package
			ModelUIHelper.addOptimDataSourceReference(rootPackage, designerPolicy.getName(), null);
			//
			// Add the ODS reference to the schema.
			String userName = PolicyModelHelper.getPropertyValue(designerPolicy.getPolicy(),
					"com.ibm.nex.core.models.policy.dataStoreUserName");
			ModelUIHelper.addOptimDataSourceReference(schemaPackage, designerPolicy.getName(), userName);

		} catch (CoreException ce) {
			IStatus status = new Status(Status.ERROR, "com.ibm.nex.datatools.logical.ui.ext",
					Messages.TransformToDataAccessModel_datasourceException, ce);
			WarningUtility.getDefault().addWarning(status);
		} catch (RuntimeException e) {
			IStatus status = new Status(Status.ERROR, "com.ibm.nex.datatools.logical.ui.ext",
					Messages.TransformToDataAccessModel_datasourceException, e);
			WarningUtility.getDefault().addWarning(status);
		}
	}

	/**
	 * Update the ODS references with the given designer policy binding.
	 * 
	 * @param modelPath
	 *            the path of the model
	 * @param designerPolicy
	 *            the policy binding of the data source
	 * @param rootPackage
	 *            the root package that receives the ODS reference
	 * @param schemaPackage
	 *            the schema package that receives the ODS reference
	 */
	public static void updateODSReferences(String modelPath, PolicyBinding designerPolicy,
			com.ibm.db.models.logical.Package rootPackage, com.ibm.db.models.logical.Package schemaPackage) {

		try {
			//
			// Add the ODS reference to the root package
			ModelUIHelper.addOptimDataSourceReference(rootPackage, designerPolicy.getName(), null);			
			//
			// Add the ODS reference to the schema.
			String userName = PolicyModelHelper.getPropertyValue(designerPolicy.getPolicy(),
					"com.ibm.nex.core.models.policy.dataStoreUserName");
			ModelUIHelper.addOptimDataSourceReference(schemaPackage, designerPolicy.getName(), userName);

		} catch (CoreException ce) {
			IStatus status = new Status(Status.ERROR, "com.ibm.nex.datatools.logical.ui.ext",
					Messages.TransformToDataAccessModel_datasourceException, ce);
			WarningUtility.getDefault().addWarning(status);
		} catch (RuntimeException e) {
			IStatus status = new Status(Status.ERROR, "com.ibm.nex.datatools.logical.ui.ext",
					Messages.TransformToDataAccessModel_datasourceException, e);
			WarningUtility.getDefault().addWarning(status);
		}
	}

	@Override
	public String[] execute(Object[] selectedObjects) {
		// The base transform runs first, because the steps below read its result map.
		String[] superWarnings = super.execute(selectedObjects);

		// Clears the warnings before the steps below, so only their own warnings are collected;
		// the base warnings were already returned above.
		WarningUtility.getDefault().clearWarnings();

		annotateNames(selectedObjects);

		processAtomicDomains(selectedObjects);

		processExtensions(selectedObjects);

		String[] thisWarnings = WarningUtility.getDefault().getWarnings();
		// Warnings from this class come first, followed by those from the base class.
		String[] warnings = new String[thisWarnings.length + superWarnings.length];

		System.arraycopy(thisWarnings, 0, warnings, 0, thisWarnings.length);
		System.arraycopy(superWarnings, 0, warnings, thisWarnings.length, superWarnings.length);

		return warnings;
	}

	private void annotateNames(Object[] selectedObjects) {

		//
		// Get the object map - used to find the new objects
		Map<?, ?> resultMap = getTransformResultMap();

		//
		// Define a small cache of processed schemas in order to avoiding processing the same one again.
		// Note that this list is not shared between recursive calls.
		List<Schema> schemas = new ArrayList<Schema>();

		// Recurses through model, database, schema and table. The schema list is local to each
		// call, so a schema can be handled again in another recursive call.
		for (Object selectedObject : selectedObjects) {
			if (selectedObject instanceof PhysicalDatabaseModel) {
				Object[] children = ((PhysicalDatabaseModel) selectedObject).getChildrenArray();
				if (children != null) {
					annotateNames(children);
				}
			} else if (selectedObject instanceof Database) {
				//
				// Search all schemas in that database.
				List<Schema> schemaList = ((Database) selectedObject).getSchemas();
				if (schemaList.size() > 0) {
					annotateNames(schemaList.toArray());
				}
			} else if (selectedObject instanceof Schema) {
				Schema schema = (Schema) selectedObject;
				// Schema was not added to the cache of schemas.
				// Process the Schema
				if (!schemas.contains(schema)) {
					//
					// Annotate the name of the schema
					annotateName(schema, resultMap);
					//
					// Add to the schema list so that schemas are only processed once.
					schemas.add(schema);

					// Search all tables in that schema.
					List<PersistentTable> tables = schema.getTables();
					if (tables.size() > 0) {
						Object[] tablesArray = tables.toArray();
						annotateNames(tablesArray);
					}
				}
			} else if (selectedObject instanceof PersistentTable) {
				//
				// Annotate the name of the table
				PersistentTable table = (PersistentTable) selectedObject;
				annotateName(table, resultMap);

				Schema schema = table.getSchema();
				if ((schema != null)) {
					// Schema was not added to the cache of schemas.
					// Process the Schema
					if ((!schemas.contains(schema))) {
						//
						// Annotate the name of the schema
						annotateName(schema, resultMap);
						//
						// Add to the schema list so that schemas are only processed once.
						schemas.add(schema);
					}
				}

				// Process all the columns, primaryKey, and foreignKeys
				List<Column> columns = table.getColumns();
				for (Column column : columns) {
					annotateName(column, resultMap);
				}

				PrimaryKey primaryKey = table.getPrimaryKey();
				if (primaryKey != null) {
					annotateName(primaryKey, resultMap);
				}

				List<ForeignKey> foreignKeys = table.getForeignKeys();
				for (ForeignKey foreignKey : foreignKeys) {
					// Check to see if the foreign key was added by optim
					String annotationValue = AnnotationHelper.getAnnotation(foreignKey,
																			"ibm.optim.OptimObject");
					// Foreign keys marked as Optim objects with "true" in any letter case get no
					// name annotation.
					if (annotationValue != null && annotationValue.equalsIgnoreCase("true")) {
						// Do nothing - don't name default foreign keys
					} else {
						annotateName(foreignKey, resultMap);
					}
				}
			}

		}

	}

	private void annotateName(SQLObject object, Map<?, ?> resultMap) {
		// Objects with no SQLObject counterpart in the result map are skipped.
		Object derivedObject = resultMap.get(object);
		if (derivedObject instanceof SQLObject) {
			// Create the EAnnotation on the derived object
			EAnnotation annotation = AnnotationHelper.createEAnnotation((SQLObject) derivedObject);

			// Always record the original name
			annotation.getDetails().put("ibm.optim.OriginalName", object.getName());

			// Table/Column specific processing
			if (object instanceof Column) {
				Column column = (Column) object;
				SQLDataType sqlDataType = column.getContainedType();

				if (sqlDataType == null) {
					//
					// Issue warning
					DataType dataType = column.getDataType();
					// An empty name is used when the column has no data type, so the warning can
					// still be formatted.
					String sqlDataName = ""; //$NON-NLS-1$
					if (dataType != null) {
						sqlDataName = dataType.getName().trim();
					}

					String warningMessage = MessageFormat.format(Messages.TransformToDataAccessModel_UNSupportType,
							new String[] {
									column.getTable().getName(), column.getName(), sqlDataName });
					WarningUtility.getDefault().addWarning(new Status(	IStatus.WARNING,
																		"com.ibm.nex.datatools.logical.ui.ext",
																		warningMessage));

				} else {
					AttributeExtension attributeExtension = SvcFactory.eINSTANCE.createAttributeExtension();
					// Stores a copy of the SQL type, so the derived attribute does not take over
					// the column's contained type.
					attributeExtension.setSqlDataType(EcoreUtil.copy(sqlDataType));
					addExtension((SQLObject) derivedObject, attributeExtension);

					IdentitySpecifier specifier = column.getIdentitySpecifier();
					if (specifier != null) {
						attributeExtension.setIdentity(Boolean.TRUE);
						GenerateType genType = specifier.getGenerationType();
						if (genType != null) {
							// DEFAULT generated means the value can be overridden, and ALWAYS
							// generated means it cannot. Any other generate type leaves
							// overridable unset.
							if (GenerateType.DEFAULT_GENERATED_LITERAL.equals(genType)){
								attributeExtension.setOverridable(Boolean.TRUE);
							} else if (GenerateType.ALWAYS_GENERATED_LITERAL.equals(genType)) {
								attributeExtension.setOverridable(Boolean.FALSE);
							}
						} else {
							// With no generate type, the vendor decides: any vendor name that
							// contains DB2 in any letter case gives overridable, and any other
							// gives not overridable. This chain assumes the table, schema and
							// database are all present.
							String vendor = column.getTable().getSchema().getDatabase().getVendor();
							if (vendor != null && vendor.toUpperCase().indexOf("DB2") != -1) {
								// DB2 identity columns default to overridable.
								attributeExtension.setOverridable(Boolean.TRUE);
							} else {
								attributeExtension.setOverridable(Boolean.FALSE);
							}
						}
					}
				}
			} else if (object instanceof Table) {
				String vendorName = getVendorName((Table) object);
				// The vendor value can be null when no database is found.
				annotation.getDetails().put("ibm.optim.VendorName", vendorName);
			}
		}
	}

	private String getVendorName(Table table) {
		Database database = getDatabase(table);
		if (database == null) {
			return null;
		}
		return database.getVendor();
	}

	/**
	 * Creates privacy information on the derived attributes from the column
	 * domain annotations of the selected tables' columns.
	 * 
	 * @param selectedObjects
	 */
	private void processAtomicDomains(Object[] selectedObjects) {
		// Only tables selected directly are handled here; tables inside a selected schema or
		// database are not reached.
		for (Object selectedObject : selectedObjects) {
			//
			// For each table, iterate over the columns.
			if (selectedObject instanceof PersistentTable) {

				PersistentTable table = (PersistentTable) selectedObject;
				List<Column> columns = table.getColumns();
				for (Column column : columns) {

					// Get the resulting attribute
					Object derivedObject = getTransformResultMap().get(column);
					if (!(derivedObject instanceof Attribute)) {
						continue;
					}
					Attribute attribute = (Attribute) derivedObject;

					//
					// Skip if there is pre-existing Privacy Information
					PrivacyInformation privacyInformation = PrivacyInformationHelper.getExtension(	attribute,
																														PrivacyInformation.class);
					// Privacy information made by this step stops processExtensions from adding
					// more for the same attribute, so domains take precedence.
					if (privacyInformation != null) {
						//
						// PI already exists on this attribute so don't try to create another from any ColumnDomain
						continue;
					}

					//
					// The domain is stored in an annotation. Skip column if there is no annotation reference.
					EAnnotation annotation = column.getEAnnotation("ColumnDomain");
					if (annotation == null) {
						continue;
					}

					//
					// Skip if there is no domain specified in the annotation.
					String domainURI = annotation.getDetails().get("DomainName");
					if (domainURI == null) {
						WarningUtility.getDefault().addWarning(new Status(	IStatus.WARNING,
																			"com.ibm.nex.datatools.logical.ui.ext",
																			String.format(	"Column '%s' contains domain annotation with no domain name",
																							column.getName())));
						continue;
					}
					// A domain name that does not resolve gives a warning and the column is
					// skipped.
					Domain domain = LogicalUIPlugin.getDefault().getDomain(domainURI);
					if (domain == null) {
						WarningUtility.getDefault().addWarning(new Status(	IStatus.WARNING,
																			"com.ibm.nex.datatools.logical.ui.ext",
																			String.format(	"Domain '%s' not found",
																							domainURI)));
						continue;
					}

					//
					// Create the Privacy Information based upon the ColumnDomain annotation
					privacyInformation = privacyInformationHelper.createPrivacyInformation(domain);
					if (privacyInformation == null) {
						continue;
					}

					//
					// Add the Privacy Information to the attribute
					addExtension(attribute, privacyInformation);
				}
			}
		}
	}

	/**
	 * Creates privacy information from data classification extensions and
	 * marks relationships that cannot be enforced.
	 * 
	 * @param selectedObjects
	 */
	private void processExtensions(Object[] selectedObjects) {
		//
		// The data classification extension (if it exists) is used to create the privacy
		// information for columns; the program agent decides foreign key enforcement.
		for (Object selectedObject : selectedObjects) {
			//
			// For each table, iterate over the columns and the foreign keys for the table.
			if (selectedObject instanceof PersistentTable) {

				// For each column within the table...
				PersistentTable table = (PersistentTable) selectedObject;
				List<Column> columns = table.getColumns();
				for (Column column : columns) {

					// Get the resulting attribute
					Object derivedObject = getTransformResultMap().get(column);
					if (!(derivedObject instanceof Attribute)) {
						continue;
					}
					Attribute attribute = (Attribute) derivedObject;

					//
					// Skip if there is pre-existing Privacy Information
					PrivacyInformation privacyInformation = PrivacyInformationHelper.getExtension(	attribute,
																														PrivacyInformation.class);
					if (privacyInformation != null) {
						//
						// PI already exists on this attribute so don't try to create another
						continue;
					}

					//
					// Skip column if it has no data classification information
					DataClassificationExtension dataClassificationExtension = PrivacyInformationHelper.getExtension(	column,
																																					DataClassificationExtension.class);
					if (dataClassificationExtension == null) {
						continue;
					}

					//
					// Create the Privacy Information based upon the data classification extension
					privacyInformation = privacyInformationHelper.createPrivacyInformation(dataClassificationExtension);
					if (privacyInformation == null) {
						continue;
					}

					//
					// Add the Privacy Information to the attribute
					addExtension(attribute, privacyInformation);
				}

				//
				// For each foreign key within the table, decide whether its relationship is enforced
				List<Constraint> constraints = table.getConstraints();
				// Only ForeignKey constraints are checked; all other constraints are skipped.
				for (Constraint constraint : constraints) {
					//
					// Skip any non-foreign key constraints
					if (!(constraint instanceof ForeignKey)) {
						continue;
					}
					//
					// The given constraint is a foreign key
					ForeignKey foreignKey = (ForeignKey) constraint;

					//
					// Get the relationship of the foreign key
					Relationship relationship = null;
					Object derivedObject = getTransformResultMap().get(foreignKey);
					if (derivedObject instanceof Relationship) {
						//
						// Found the relationship
						relationship = (Relationship) derivedObject;
					} else if (derivedObject instanceof com.ibm.db.models.logical.ForeignKey) {
						//
						// Try and find the relationship from the foreign key.
						List<RelationshipEnd> relationshipEnds = ((com.ibm.db.models.logical.ForeignKey) derivedObject).getRelationshipEnds();
						if (relationshipEnds.isEmpty()) {
							continue;
						}
						// Only the first relationship end is used.
						relationship = relationshipEnds.get(0).getRelationship();
					}
					//
					// If no relationship found so far, skip the processing
					if (relationship == null) {
						continue;
					}

					//
					// Check the unique constraint to determine if it is a primary key
					UniqueConstraint uniqueConstraint = foreignKey.getUniqueConstraint();
					// A foreign key that refers to a primary key stays enforced unless a program
					// agent says it cannot be trusted.
					if (uniqueConstraint instanceof PrimaryKey) {
						//
						// Decide enforcement based upon the program agent of the primary key.
						PrimaryKey primaryKey = (PrimaryKey) uniqueConstraint;

						ProgramAgent programAgent = privacyInformationHelper.getProgramAgent(primaryKey);
						if (programAgent == null || programAgent.canTrustRelationshipEnforcement()) {
							//
							// Either no program agent was set or the program agent trusts
							// the relationship enforcement; leave it unchanged
							continue;
						}
						//
						// The program agent indicates that this relationship
						// cannot be enforced.
						relationship.setEnforced(false);
						continue;

					}
					//
					// Not a primary key constraint, so relationship cannot be enforced.
					relationship.setEnforced(false);

				}
			}
		}
	}

	/**
	 * Adds the extension to the end of the list; an extension already present is not checked for.
	 */
	private <E extends ObjectExtension> void addExtension(SQLObject parent, E objectExtension) {
		List<ObjectExtension> extensions = parent.getExtensions();
		extensions.add(objectExtension);
	}
}
