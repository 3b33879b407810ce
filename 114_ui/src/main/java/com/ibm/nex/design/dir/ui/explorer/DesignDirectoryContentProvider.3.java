package com.ibm.nex.design.dir.ui.explorer;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.config.FolderTypeEnum;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.internal.AbstractContentEntity;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.DirectoryResultsetWrapper;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.model.PstDbAliasColumnDefinition;
import com.ibm.nex.design.dir.model.PstDbAliasColumnEnum;
import com.ibm.nex.design.dir.model.PstObjColumnDefinition;
import com.ibm.nex.design.dir.model.PstObjColumnEnum;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.ois.repository.ObjectType;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;

public class DesignDirectoryContentProvider implements ITreeContentProvider,
		DatabaseConnectionManagerListener, DatabaseConnectionListener,
		NotificationListener, ISelectionChangedListener {

	/** The directory connection manager */
	private static DatabaseConnectionManager directoryConnectionManager;

	/** The transform service */
	private static OIMTransformService oimTransformService;

	
	/**
	 * Retrieves the Datastores object collection from the PST_DBALIAS table
	 * 
	 * @param parentFolder
	 *            - the parent folder object
	 * @param existingDBAliases
	 *      - existing datastores
	 * @param emptyDBAliasMap
	 *      - datastores already in the model that get updated with new properties
	 */
	public static void getNewPSTDbAlias(DatastoreFolderNode parentFolder, List<String> existingDBAliases, Map<String, DatastoreModelEntity> emptyDBAliasMap) {
		//List of all datastores that currently don't exist in the model
		List<DataStore> newDatastoreList = new ArrayList<DataStore>();
		//List of empty datastores that need to be updated with new properties.
		List<AbstractContentEntity> updateDatastoreList = new ArrayList<AbstractContentEntity>();
		//Data Store service
		DataStoreService datastoreService = DesignDirectoryPlugin.getDefault().getDataStoreService();
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		DesignDirectoryEntityService entityService = parentFolder.getDesignDirecotryEntityService();
		DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "In getNewPSTDbAlias() Existing DBAliases = " + existingDBAliases.toString());
		if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {
			oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault().getEntityServiceManager().getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(), OIMTransformService.class);
			if (oimTransformService != null && directoryConnection != null) {
				if (oimTransformService.getTransformSource() == null ||
					oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
					oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
						directoryConnection.getConnection());
				}
				// Tracks the row being processed so the outer catch can report which alias failed.
				String currentName = null;
				try {
					
					DirectoryResultsetWrapper<PstDbAliasColumnDefinition> resultSet = oimTransformService.getSourceStatements().getDBAlises();
					Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows()
							.iterator();
					while (resultsIterator.hasNext()) {
						Map<String, String> resultMap = resultsIterator
								.next();
						String message = String.format("resultMap = %s", resultMap.toString());
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message);
						String name = resultMap.get(PstDbAliasColumnEnum.DBALIAS_NAME.getColumnName());
						// Recorded before any processing of the row, so a failure anywhere later
						// in the row is attributed to this name.
						currentName = name;
						String type = resultMap.get(PstDbAliasColumnEnum.DBMS_TYPE.getColumnName());
						String description = resultMap.get(PstDbAliasColumnEnum.DESCRIPTION.getColumnName());
						String connect_str = resultMap.get(PstDbAliasColumnEnum.CONNECT_STR.getColumnName());
						String qualifier = resultMap.get(PstDbAliasColumnEnum.QUALIFER.getColumnName());
						// A missing qualifier falls back to the raw connect string, which is later
						// added as the JDBC database name.
						if(qualifier != null) {
							qualifier = qualifier.trim();
						}
						else {
							qualifier = connect_str;
						}
						String contentId = resultMap.get(PstDbAliasColumnEnum.CONTENT_ID.getColumnName());
						
						// Only add unique datastorres
						if (!existingDBAliases.contains(name) && type != null ) {
							VendorProfile vendor = VendorProfile.getVendorProfile(type);
							
							//For type "M", try to get the vendor
							//via the connection information native DLL level
							if (type.equalsIgnoreCase("M") && contentId != null) {
								DataStore datastore = new DataStore();
								datastore.setId(contentId);
								datastore.setName(name);
								datastore.setStatus(ObjectState.MISSING_PROPERTIES.getLiteral());
								datastore.setType(DataStoreType.DS_ALIAS);
								ConnectionInformation connectionInfo = datastoreService.getConnectionInformation(datastore);
								// getConnectionInformation is dereferenced here without a null
								// check, unlike the lookup further down, so a null result throws
								// out of the row loop into the outer catch.
								int dbmsVer = connectionInfo.getNativeConnectionInformation().getDbAliasDbmsDllVer();
								switch(dbmsVer) {
									case 61:
										vendor = VendorProfile.POSTGRES;
										break;
									case 62:
										vendor = VendorProfile.HIVE;
										break;
									default:
										break;
								}
							}
							if (vendor != null) {
								//Determine if this is the Directory database alias.
								String directoryName = parentFolder.getDesignDirecotryEntityService().getOptimDirectoryName();
								DataStoreType datastoreType = DataStoreType.DS_ALIAS;
								// The alias whose name matches the Optim directory name, ignoring
								// case, is marked as both an alias and the directory datastore.
								if (directoryName != null && directoryName.equalsIgnoreCase(name)) {
									datastoreType = DataStoreType.DS_ALIAS_AND_DIRECTORY;
								}
								if (contentId != null) {
									boolean createNew = true;
									DataStore datastore = new DataStore();
									//Check to see if this is aready in the model, 
									//set the update flag
									if (emptyDBAliasMap.get(name) != null) {
										createNew = false;
									}
									datastore.setId(contentId);
									datastore.setName(name);
									datastore.setVendor(vendor.getVendorName());
									datastore.setStatus(ObjectState.MISSING_PROPERTIES.getLiteral());
									datastore.setType(datastoreType);
									try {
										ConnectionInformation connectionInfo = datastoreService.getConnectionInformation(datastore);
										if (connectionInfo != null) {
											//If the dbms dll level is missing, skip this database alias
											int dbmsVer = connectionInfo.getNativeConnectionInformation().getDbAliasDbmsDllVer();
											// A zero or negative DLL level means the alias carries
											// no usable DBMS level; continue skips only this row
											// and moves on to the next result row, so nothing is
											// added to either list.
											if (dbmsVer <= 0) {
												continue;
											}
											Integer dbmsDllVerNumber = new Integer(dbmsVer);
											if (dbmsDllVerNumber != null) {
												
												//Compute the vendor version based on the dbms dll level. 
												//1. Get the dbms version from the connection information
												//2. Check to see if it is valid, via the vendor validator
												//3. If it is valid, then set that in the resulting datastore
												//4. If it is not valid, then get the vendor version from the ddl information,
												//   and set that in the resulting datastore
												String dbmsVersionFromConnectionInfo = connectionInfo.getVersion();
												boolean dbmsVersionFound = false;
												if (dbmsVersionFromConnectionInfo != null && !dbmsVersionFromConnectionInfo.isEmpty() &&
													VendorProfile.isDBMSVersionValid(dbmsDllVerNumber, dbmsVersionFromConnectionInfo)) {
													//Set the found flag and the vendor version in the datastore.
													dbmsVersionFound = true;
													datastore.setVendorVersion(dbmsVersionFromConnectionInfo);
												}
												// When the connection's own version is missing or
												// rejected for this DLL level, the version derived
												// from the DLL level is used and also written back
												// to connectionInfo, because the jar lookup below
												// reads the version from connectionInfo.
												if (!dbmsVersionFound) {
													String vendorVersionFromDLL = VendorProfile.getVendorVersion(dbmsDllVerNumber);
													datastore.setVendorVersion(vendorVersionFromDLL);
													//Also set the version on the connection information, so that the JDBC jar 
													//names below are looked up for this version. 
													connectionInfo.setVersion(vendorVersionFromDLL);
												}
	
												
												//Set the JDBC driver jar list for the vendor version
												try {
													String vendorVersion = connectionInfo.getVersion();
													String jarFileList = datastoreService.getDriverJarNamesProperty(vendor.getVendorName(), vendorVersion);
													JDBCConnectionInformation jdbcConnectionInformation = connectionInfo.getJdbcConnectionInformation();
													jdbcConnectionInformation.getAdditionalProperties().put("jarList", jarFileList);												
												}
												catch (UnsupportedVendorVersionException e) {
													DesignDirectoryUI.getDefault().logException(e);
													// Without driver jar names for this vendor version
													// the datastore cannot be built, so the row is
													// logged and skipped rather than aborting the whole
													// scan.
													continue;
												}							
												//Update the name, id and other desired fields
												connectionInfo.setDatastoreName(name);
												connectionInfo.setDatastoreType(datastoreType.getLiteral());
												connectionInfo.setVendor(vendor.getVendorName());
												connectionInfo.setDescription(description);
												connectionInfo.getNativeConnectionInformation().setConnectString(connect_str);
												connectionInfo.getJdbcConnectionInformation().addDatabaseName(qualifier);
												try {
													// The template update must precede the JSON
													// conversion so the serialized content includes the
													// template-supplied properties.
													datastoreService
															.updateBasedOnTemplate(connectionInfo);
													String json = connectionInfo.convertToDirectoryJSON()
															.toJSON();
													JSONDirectoryContent jsonDirectoryContent = new JSONDirectoryContent(json.getBytes("UTF-8"));
													if (createNew) {
														datastore.setDirectoryContent(jsonDirectoryContent);
														//Set the ID to a blank string for the new datastore
														datastore.setId(""); 
														newDatastoreList.add(datastore);
													}
													else {
														DatastoreModelEntity emptyDBAlias = emptyDBAliasMap.get(name);
														if (emptyDBAlias != null) {
															DataStore emptyDataStore = emptyDBAlias.getDesignDirectoryEntity();
															if (emptyDataStore != null) {
																emptyDataStore.setDirectoryContent(jsonDirectoryContent);
																AbstractContentEntity contentEntity = emptyDataStore.createContentEntity();
																updateDatastoreList.add(contentEntity);
															}
														}
													}

												}
												catch (MissingDriverJarException e) {
													DesignDirectoryUI.getDefault().logException(e);
												}
												catch (UnsupportedVendorVersionException e) {
													DesignDirectoryUI.getDefault().logException(e);
												}
											}
										}
									} catch (IOException e) {
										DesignDirectoryUI.getDefault().logException(e);
									} catch (Exception e) {
										DesignDirectoryUI.getDefault().logException(e);
									}
								}
							}
							else {
								message = String.format("Cannot find vendor version for type %s", type);
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message);
							}
						}
					}
					// Inserts happen in one batch after the scan, and tree nodes are added only
					// when that insert does not throw, so the explorer does not show datastores
					// that were never persisted.
					if (!newDatastoreList.isEmpty()) {
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "newDatastoreList size = " + newDatastoreList.size());
						try {
							//Insert all datastores from the list
							entityService.insertDirectoryEntities(newDatastoreList);
							//Add the datastore nodes to the explorer.
							for (DataStore newDatastore : newDatastoreList) {
								DatastoreNode newDatastoreNode = new DatastoreNode(parentFolder, newDatastore);
								newDatastoreNode.setDesignerDirectoryEntityService(parentFolder.getDesignDirecotryEntityService());
								parentFolder.getChildren().add(newDatastoreNode);
							}
						}
						catch (IOException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
	
					//For the update list, the datastore explorer nodes are already in the explorer view
					//so no need to add them again.
					if (!updateDatastoreList.isEmpty()) {
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "updateDatastoreList size = " + updateDatastoreList.size());
						try {
							// Existing datastores already have explorer nodes, so only their
							// content entities are written.
							entityService.insertAbstractEntities(updateDatastoreList);
						}
						catch (IOException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
				} catch (Exception e) {
					// Any exception escaping the row loop ends the whole scan; currentName then
					// holds the last row whose name was read, which may be a row that was already
					// handled successfully, and that name is what gets marked incompatible.
					String message = String.format("adding %s to incompatible dbalias list", currentName);
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message);
					parentFolder.addIncompatibleDatastoreAliasList(currentName);
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		}
	}
	
	/**
	 * Queries the PST tables for existing identifiers and for that identifer attempts to 
	 * determine if it should create a new identifiers folder.  
	 * 
	 * In order to determine this, it will query all the PST objects of the identifier and
	 * query those entities to determine if it doesn't already exist. 
	 * 
	 * Otherwise if any of the objects do not exist, then it will add the new identifiers folder
	 * to the Model. 
	 * @param directoryNode - the directory node. This is the Design Directory database connection
	 * @param entityService - Design Directory service
	 * @return - the new identifiers folders created.
	 */
	private List<Folder> getNewPSTIdentiers(DirectoryConnectionNode directoryNode,
			DesignDirectoryEntityService entityService) {
		//The new folders created
		List<Folder> newFolderList = new ArrayList<Folder>();
		DatabaseConnection connection = directoryNode.getElement();
		// Replaces the shared static transform service, so getNewPSTDbAlias and this method always
		// use the most recently obtained instance.
		oimTransformService = (OIMTransformService) DesignDirectoryUI.getDefault()
				.getEntityServiceManager()
				.getDirectoryEntityService(connection,
						OIMTransformService.class.getName(),
						OIMTransformService.class);
		if (oimTransformService != null) {
			if(oimTransformService.getTransformSource() == null ||
				oimTransformService.getTransformSource() != connection.getConnection()) {
				oimTransformService.setTransformSource(connection.getConnectionInformation(), 
						connection.getConnection());
			}
			try {
				List<String> identifierNames = oimTransformService.getSourceStatements().getIdentifierList();
				//Remove all idenfitifers that already exist in the model
				List<Folder> folders = entityService.queryEntities(Folder.class);
				for (Folder folder : folders) {
					// Folder names are upper-cased before removal, so an identifier matches an
					// existing folder only when the identifier list holds the upper-case form of
					// that folder's name.
					identifierNames.remove(folder.getName().toUpperCase());
				}

				//Go through the remaining identifiers and check whether any of their objects
				//are missing from the model to determine if we should add them.
				if (!identifierNames.isEmpty()) {
					List<String> newFolderNames = new ArrayList<String>();
					for (String identifier : identifierNames) {
						DirectoryResultsetWrapper<PstObjColumnDefinition> resultSet = oimTransformService.getSourceStatements().getIdentifierObjects(identifier);
						Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows()
								.iterator();
						boolean newFolder = false;
						// Checking stops at the first object of this identifier that is missing
						// from the model; one missing object is enough to create its folder.
						while (resultsIterator.hasNext() && !newFolder) {
							Map<String, String> resultMap = resultsIterator
									.next();
							String objectName = resultMap.get(PstObjColumnEnum.OBJ_NAME.getColumnName());
							String objectTypeString = resultMap.get(PstObjColumnEnum.OBJ_TYPE.getColumnName());
							ObjectType objectType = ObjectType.fromType(objectTypeString);
							Service serviceEntry = null;
							if (objectName != null && objectType != null) {
								// Model objects are looked up by qualified name, e.g. identifier
								// "ABC" and object "X1" give "ABC.X1".
								objectName = String.format("%s.%s", identifier, objectName);
								switch(objectType) {
								case ACCESS_DEFINITION:
									OptimAccessDefinition adEntry = entityService.queryEntity(OptimAccessDefinition.class, "getByName", objectName);
									//Add the folder name to the new list to be created
									if (adEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case COLUMN_MAP:
									ColumnMap cmEntry = entityService.queryEntity(ColumnMap.class, "getByName", objectName);
									//Add the folder name to the new list to be created
									if (cmEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case DELETE_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.DeleteRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case EXTRACT_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.ExtractRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case INSERT_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.InsertRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case LOAD_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.LoadRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case IMS_MAP_CONVERT: //this is called a convert request
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.ConvertRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case TABLE_MAP:
									TableMap tmEntry = entityService.queryEntity(TableMap.class, "getByName", objectName);
									//Add the folder name to the new list to be created
									if (tmEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case ARCHIVE_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.ArchiveRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case RESTORE_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.RestoreRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								// Object types not listed here are never checked, so they can
								// never cause a folder to be created.
								default:
									break;
							}
							}
						}
						// The result set is closed only after its rows have been read; an
						// exception thrown while reading skips this close.
						if (resultSet != null && resultSet.getResultset() != null) {
							resultSet.getResultset().close();
						}
					}
					//Now create a folder for each new identifier
					if (!newFolderNames.isEmpty()) {
						ModelEntityServiceManager modelManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
						for (String newFolderName: newFolderNames) {
							try {
								// A failure to create one folder is logged and the remaining
								// identifiers are still processed.
								Folder newFolder = modelManager.createFolder(newFolderName, "", "", FolderTypeEnum.ARTIFACTS);
								if (newFolder != null) {
									newFolderList.add(newFolder);
								}
							}
							catch (Exception e) {
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
							}
						}
					}
					return newFolderList;
				}
				return newFolderList;
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		return newFolderList;
	}


}
