/*
 * Exports one design-directory folder, with what it pulls in, as a jar file chosen by the user.
 * init creates the folder and destination pages, and performFinish runs ExportOperation on the UI
 * thread. That operation first writes a point-and-shoot file naming the folder and has the pr0cmnd
 * extract write an .xf file from it. It then gathers folders, services, access definitions, table
 * maps and column maps, collecting referenced entity ids into one shared list. Primary keys,
 * relationships and relational datastores are chosen from that list, so those steps must run after
 * it is filled.
 */
package com.ibm.nex.design.dir.ui.wizards.exp;

import com.ibm.db.models.logical.Attribute;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.ui.properties.BasePropertyContextPage;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextRunnableWithProgress;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.DefaultOIMImportExportContextFactory;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryEntity;
import com.ibm.nex.design.dir.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.entity.ColumnMap;
import com.ibm.nex.design.dir.entity.DAPPolicyEntity;
import com.ibm.nex.design.dir.entity.DataAccessPlan;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.entity.Folder;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.entity.Relationship;
import com.ibm.nex.design.dir.entity.SQLObjectContent;
import com.ibm.nex.design.dir.entity.Schema;
import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.entity.TableMap;
import com.ibm.nex.design.dir.entity.TableMapAssignment;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.entity.FileDatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.MissingDependentObjectException;
import com.ibm.nex.design.dir.persistence.MissingFileDataStoreException;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.ui.AbstractPODCommandLineRunnable;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.service.editors.distributed.extract.TableFileCompressionType;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.imp.AbstractOptimImportExportWizard;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.exportimport.AbstractEntity;
import com.ibm.nex.model.exportimport.DataStoreEntity;
import com.ibm.nex.model.exportimport.DocumentRoot;
import com.ibm.nex.model.exportimport.EAnnotation;
import com.ibm.nex.model.exportimport.Entity;
import com.ibm.nex.model.exportimport.ExportimportFactory;
import com.ibm.nex.model.exportimport.FileDataStoreEntity;
import com.ibm.nex.model.exportimport.FolderEntity;
import com.ibm.nex.model.exportimport.FolderType;
import com.ibm.nex.model.exportimport.MapType;
import com.ibm.nex.model.exportimport.ObjectStateType;
import com.ibm.nex.model.exportimport.OverrideAttributeType;
import com.ibm.nex.model.exportimport.OverrideDescriptorType;
import com.ibm.nex.model.exportimport.OverrideGroupType;
import com.ibm.nex.model.exportimport.RenderingHintType;
import com.ibm.nex.model.exportimport.SQLObjectType;
import com.ibm.nex.model.exportimport.SchemaEntity;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.CompressionModel;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Stack;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The Optim export wizard allows an Optim folder to be exported to an Optim .jar file
 *
 */
public class OptimExportWizard extends AbstractOptimImportExportWizard
		implements IExportWizard {
    /**
     * Created in init and null before it; its PropertyContext supplies SELECTED_FOLDER_ID to the
     * export and SELECTED_FOLDER_NAME to the jar file name.
     */
    ExportFolderSelectionPage folderSelectionPage;
    /**
     * Created in init; it supplies the destination directory URI for getTargetFile and is the
     * property context page handed to ExportOperation in performFinish.
     */
    DestinationDirectoryPage directorySelectionPage;
	
	/**
	 * Does the whole export inside the wizard container; the status field is how it reports a
	 * cancelled export back to performFinish after the container's run returns.
	 */
	private class ExportOperation extends AbstractPropertyContextRunnableWithProgress {
		/**
		 * Starts as OK and is set to CANCEL_STATUS on the temp-file, extract and empty-extract
		 * failure paths; nothing resets it, so it only moves away from OK.
		 */
		private IStatus status = Status.OK_STATUS;
		
		/**
		 * Read by performFinish after the container has finished running this operation, so it
		 * reflects the last path execute took.
		 */
		public IStatus getStatus() {
			return status;
		}

		/**
		 * In performFinish the property context page passed here is the destination directory
		 * page, not the folder selection page that execute reads the folder id from.
		 */
		public ExportOperation(IWizardContainer wizardContainer,
				BasePropertyContextPage propertyContextPage) {
			super(wizardContainer, propertyContextPage);
		}

		/**
		 * Splits the export into four monitor units: validation, point-and-shoot file, extract,
		 * and jar assembly. Each early exit first calls worked(1) and done() so the progress
		 * dialog is closed. Errors in the first two steps and in jar assembly are rethrown as
		 * IllegalStateException. Extract failures instead show an error dialog and return. These
		 * dialogs can open here because performFinish runs the operation without forking.
		 */
		@Override
		protected void execute(IProgressMonitor monitor)
				throws CoreException, InvocationTargetException,
				InterruptedException {
			monitor.beginTask("Exporting folder", 4);
			monitor.subTask("Getting selected folder information and validating directory.");
			// The folder id is the root of everything exported, and it is also used as the prefix
			// of two temp file names.
			PropertyContext context = (PropertyContext)folderSelectionPage.getContext();
			String folderId = context.getStringProperty("SELECTED_FOLDER_ID");
			// getTargetFile returns null when no directory is chosen or the folder name is missing
			// or empty; execution stops here before any temp file is created.
			final File targetFile = getTargetFile();
			if(targetFile == null) {
				throw new IllegalStateException();
			}
			monitor.worked(1);
			
			//Build the point n shoot
			monitor.subTask("Writing point and shoot file.");
			File pnsFile;
			try {
				// createTempFile needs a prefix of at least three characters, which the "PNS"
				// suffix guarantees for any id. The file holds the id quoted and terminated, so id
				// F1 is written as 'F1'; and read by the extract through the PNSFILE override.
				pnsFile = File.createTempFile(folderId + "PNS", ".txt");
				pnsFile.deleteOnExit();
				FileWriter writer = new FileWriter(pnsFile);
				writer.write(String.format("'%s';", folderId));
				writer.close();
			} catch (IOException e) {
				status = Status.CANCEL_STATUS;
				monitor.worked(1);
				monitor.done();
				throw new IllegalStateException();
			} 
			monitor.worked(1);
			monitor.subTask("Creating extract file for the folder and its contents.");
			// init the XF output file
			File extractFile;
			try {
				extractFile = File.createTempFile(folderId, ".xf");
				extractFile.deleteOnExit();
			} catch (IOException e) {
				status = Status.CANCEL_STATUS;
				monitor.worked(1);
				monitor.done();
				throw new IllegalStateException();
			}

			String extractFileName = extractFile.getAbsolutePath();
			
			//Build the extract file request. Wait for the extract to finish so
			//that we know the file contents are available. 
			try {
				// The execution context supplies the launch configuration type, the executable and
				// the report file name that ExtractRequestRunnable uses for the extract launch.
				RequestProcessingContext context2 = DefaultOIMImportExportContextFactory.getInstance().createExecutionContext("INTERNAL.DDEXTRACT", "E");
				
				// build override parameter file
				File overrideFile = File.createTempFile("overrides", ".txt");
				overrideFile.deleteOnExit();
				FileWriter writer = new FileWriter(overrideFile);
				writer.write(buildOverrideFileContents(extractFileName, pnsFile.getAbsolutePath()));
				writer.close();
				
				ExtractRequestRunnable runnable = new ExtractRequestRunnable(context2, overrideFile);
				// run blocks until the launch ends and throws InvocationTargetException when the
				// launch, and its possible single retry, fail; that exception is handled by the
				// catch blocks below.
				runnable.run(monitor);
				// An error severity left in the process status ends the operation without a dialog
				// and without changing status.
				if(runnable.getProcessStatus().getSeverity() == IStatus.ERROR) {
					monitor.worked(1);
					monitor.done();
					return;
				}
				// A missing or zero-length .xf file means the extract produced nothing to bundle,
				// so the user is told and no jar is written.
				if(!extractFile.exists() || extractFile.length() < 1) {
					status = Status.CANCEL_STATUS;
					monitor.worked(1);
					monitor.done();
					MessageDialog.openError(OptimExportWizard.this.getShell(), Messages.OptimExportWizard_errorTitle, "Extract file for the folder has not content");
					return;
				}
			} catch (IOException e) {
				//return an error
				status = Status.CANCEL_STATUS;
				monitor.worked(1);
				monitor.done();
				DesignDirectoryUI.getDefault().logException(e);
				MessageDialog.openError(OptimExportWizard.this.getShell(), Messages.OptimExportWizard_errorTitle, Messages.OptimExportWizard_errorMessage);
				return;
			} catch (InvocationTargetException e) {
				//return an error
				status = Status.CANCEL_STATUS;
				monitor.worked(1);
				monitor.done();
				DesignDirectoryUI.getDefault().logException(e);
				MessageDialog.openError(OptimExportWizard.this.getShell(), Messages.OptimExportWizard_errorTitle, Messages.OptimExportWizard_errorMessage);
				return;
			} catch (InterruptedException e) {
				//return an error
				status = Status.CANCEL_STATUS;
				monitor.worked(1);
				monitor.done();
				DesignDirectoryUI.getDefault().logException(e);
				MessageDialog.openError(OptimExportWizard.this.getShell(), Messages.OptimExportWizard_errorTitle, Messages.OptimExportWizard_errorMessage);
				return;
			}
			monitor.worked(1);
			monitor.subTask("Creating export jar file.");
			//Bundle the folders, services, access definitions, table maps,
			//column maps, primary keys, relationships, file datastores and
			//relational datastores with their policy bindings, and the XF file
			//into the jar file
			PersistenceManager persistenceManager = DesignDirectoryUI.getDefault().getModelPeristenceManager().getPersistenceManager();
			try {
				// Manifest-Version is the required header of a jar manifest; the JarOutputStream
				// writes the manifest as the jar's first entry.
				Manifest manifest = new Manifest();
				Attributes attributes = manifest.getMainAttributes();
				attributes.putValue("Manifest-Version", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$

				JarOutputStream jarOutputStream = new JarOutputStream(new FileOutputStream(targetFile), manifest);
				// The list holds the selected folder first, then all its descendants in
				// depth-first order; it drives the services, access definition, table map and
				// column map lookups.
				List<Folder> folders = getIncludedFolders(persistenceManager, folderId);
				writeEntities(jarOutputStream, "FOLDERS", folders);
				// Ancestors are written both as a group and as one XML document per folder, and
				// only when the selected folder has at least one reachable parent.
				List<Folder> parentFolders = getIncludedParentFolders(persistenceManager, folderId);
				if(!parentFolders.isEmpty()) {
					writeEntities(jarOutputStream, "PARENT_FOLDERS", parentFolders);
					writeFolderEntities(jarOutputStream, persistenceManager, parentFolders);
				}
				// Only services stored directly in the included folders are taken; services supply
				// extra access definitions, table maps and file datastores.
				List<Service> services = getIncludedServices(persistenceManager, folders);
				writeEntities(jarOutputStream, "SERVICES", services);
				// Shared accumulator: the next three calls append the entity ids their objects
				// reference, without removing duplicates. The later primary key, relationship and
				// relational datastore lookups read it.
				List<String> referencedEntities = new ArrayList<String>();
				Collection<DataAccessPlan> accessDefinitions = getIncludedAccessDefinitionsAndEntities(persistenceManager, folders, services, referencedEntities);
				writeEntities(jarOutputStream, "ACCESS_DEFINITIONS", accessDefinitions);
				Collection<TableMap> tableMaps = getIncludedTableMapsAndEntities(persistenceManager, folders, services, referencedEntities);
				writeEntities(jarOutputStream, "TABLE_MAPS", tableMaps);
				// Column maps depend on tableMaps from the previous step, because column maps
				// assigned inside those table maps are added even when they sit in other folders.
				Collection<ColumnMap> columnMaps = getIncludedColumnMapsAndEntities(persistenceManager, folders, tableMaps, referencedEntities);
				writeEntities(jarOutputStream, "COLUMN_MAPS", columnMaps);
				Collection<OptimPrimaryKey> pks = getIncludedPrimaryKeys(persistenceManager, referencedEntities);
				writeEntities(jarOutputStream, "PRIMARY_KEYS", pks);
				Collection<Relationship> rels = getIncludedRelationships(persistenceManager, referencedEntities);
				writeEntities(jarOutputStream, "RELATIONSHIPS", rels);
				// Keys are model entities unique by file datastore id; values are the policy
				// bindings found through the services, later used for compression settings and
				// overrides.
				Map<FileDatastoreModelEntity, PolicyBinding> fileDataStoreMap = getIncludedFileDataStores(persistenceManager, services);
				Collection<FileDatastore> fileDataStores = new ArrayList<FileDatastore>(fileDataStoreMap.size());
				Set<FileDatastoreModelEntity> modelEntities = fileDataStoreMap.keySet();
				// Iteration follows HashMap order, so the order of file datastores in the group is
				// not stable across runs.
				for(DatastoreModelEntity modelEntity : modelEntities) {
					fileDataStores.add((FileDatastore)modelEntity.getDesignDirectoryEntity());
				}
				writeEntities(jarOutputStream, "FILE_DATASTORES", fileDataStores);
				writeFileDataStoreContent(jarOutputStream, persistenceManager, fileDataStoreMap);
				// Only RDB_JDBC datastores that hold at least one referenced entity are exported
				// here, each once, with its own persistence content as policy binding.
				Map<DatastoreModelEntity, PolicyBinding> dataStoreMap = getIncludedDatastoresByType(persistenceManager, DataStoreType.RDB_JDBC, referencedEntities);
				Collection<Datastore> dataStores = new ArrayList<Datastore>(dataStoreMap.size());
				Set<DatastoreModelEntity> dataStoreModelEntities = dataStoreMap.keySet();
				for(DatastoreModelEntity modelEntity : dataStoreModelEntities) {
					dataStores.add((Datastore)modelEntity.getDesignDirectoryEntity());
				}
				writeEntities(jarOutputStream, "RELATIONAL_DATASTORES", dataStores);
				writeDataStoreContent(jarOutputStream, persistenceManager, dataStoreMap);
				// The extract output is the last entry, under the fixed name application.xf.
				writeFileEntry(jarOutputStream, "application.xf", extractFile);
				
				// The stream is flushed and closed before the success dialog, so the jar is
				// complete when the user is told of its path; the temp point-and-shoot and extract
				// files are then deleted at once rather than at exit.
				jarOutputStream.flush();
				jarOutputStream.close();
				String message = MessageFormat.format(Messages.OptimExportWizard_successMessage, new Object[]{targetFile.getAbsolutePath()});
				MessageDialog.openInformation(OptimExportWizard.this.getShell(), Messages.OptimExportWizard_windowTitle, message);
				if(pnsFile.exists())
					pnsFile.delete();
				if(extractFile.exists())
					extractFile.delete();
				monitor.worked(1);
				return;
			} catch (SQLException e) {
				monitor.worked(1);
				monitor.done();
				throw new IllegalStateException(e);
			} catch (FileNotFoundException e) {
				monitor.worked(1);
				monitor.done();
				throw new IllegalStateException(e);
			} catch (IOException e) {
				monitor.worked(1);
				monitor.done();
				throw new IllegalStateException(e);
			} catch (MissingDependentObjectException e) {
				monitor.worked(1);
				monitor.done();
				throw new IllegalStateException(e);
			} catch (MissingFileDataStoreException e) {
				monitor.worked(1);
				monitor.done();
				throw new IllegalStateException(e);
			} catch (DatatypeConfigurationException e) {
				monitor.worked(1);
				monitor.done();
				throw new IllegalStateException(e);
			} catch (IncompleteObjectStateException e) {
				monitor.worked(1);
				monitor.done();
				throw new IllegalStateException(e);
			}
		}

		/**
		 * Each folder model is saved to a temp file named after the folder id and then added to
		 * the jar as <id>.xml, for example folder F7 becomes F7.xml.
		 */
		private void writeFolderEntities(JarOutputStream jarOutputStream,
				PersistenceManager persistenceManager, List<Folder> folders) throws SQLException, CoreException, DatatypeConfigurationException, IOException {
			
			for(Folder folder : folders) {
				DocumentRoot folderModel = createFolderModel(persistenceManager, folder);
				File file = File.createTempFile(folder.getId(), ".xml");
				file.deleteOnExit();
				EcoreUtils.saveModel(folderModel, new FileOutputStream(file));
				writeFileEntry(jarOutputStream, folder.getId() + ".xml", file);
			}		
		}

		/**
		 * Builds a document holding a single FolderEntity: base attributes, object state and
		 * parent id are copied, and folder type 0 maps to ARTIFACT while any other value maps to
		 * PRIVACY.
		 */
		private DocumentRoot createFolderModel(
				PersistenceManager persistenceManager, Folder folder) throws SQLException, CoreException, DatatypeConfigurationException {
			
			DocumentRoot documentRoot = ExportimportFactory.eINSTANCE.createDocumentRoot();
			FolderEntity folderEntity = ExportimportFactory.eINSTANCE.createFolderEntity();
			copyBaseAttributes(folderEntity, folder);
			folderEntity.setObjectState(ObjectStateType.get(folder.getObjectState()));
			folderEntity.setFolderType(folder.getFolderType().intValue() == 0 ? FolderType.ARTIFACT : FolderType.PRIVACY);
			folderEntity.setParentId(folder.getParentId());
			documentRoot.setFolder(folderEntity);
			
			return documentRoot;
		}

		/**
		 * Writes two entries per relational datastore: <id>.xml with the DataStoreEntity and
		 * <name>.xml with its policy binding. Before the binding is saved, its URL, user name and
		 * password inputs are rebound to empty literals and its user map input is removed. These
		 * changes are made on the binding object held in dataStoreMap itself.
		 */
		private void writeDataStoreContent(JarOutputStream jarOutputStream,
				PersistenceManager persistenceManager,
				Map<DatastoreModelEntity, PolicyBinding> dataStoreMap) throws IOException, CoreException, DatatypeConfigurationException {
			Set<Entry<DatastoreModelEntity, PolicyBinding>> datastores = dataStoreMap.entrySet();
			for(Entry<DatastoreModelEntity, PolicyBinding> dataStoreEntry : datastores) {
				DatastoreModelEntity datastoreModelEntity = dataStoreEntry.getKey();
				Datastore datastore = (Datastore)datastoreModelEntity.getDesignDirectoryEntity();
				DataStoreEntity dataStoreEntity = ExportimportFactory.eINSTANCE.createDataStoreEntity();
				copyBaseAttributes(dataStoreEntity, datastore);
				dataStoreEntity.setFileDataStoreId(datastore.getFileDataStoreId());
				dataStoreEntity.setType(com.ibm.nex.model.exportimport.DataStoreType.get(datastore.getType()));
				DocumentRoot documentRoot = ExportimportFactory.eINSTANCE.createDocumentRoot();
				documentRoot.setDataStore(dataStoreEntity);
				File file = File.createTempFile(datastore.getId(), ".xml");
				file.deleteOnExit();
				EcoreUtils.saveModel(documentRoot, new FileOutputStream(file));
				writeFileEntry(jarOutputStream, datastore.getId() + ".xml", file);
				//save policy
				PolicyBinding datastorePolicyBinding = dataStoreEntry.getValue();
				Policy policy = datastorePolicyBinding.getPolicy();
				// Each connection input is replaced by a literal binding with an empty value, so
				// the saved binding keeps the property but carries no connection URL, user name or
				// password.
				PolicyProperty storeUrlProp = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreURL");
				storeUrlProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "com.ibm.nex.core.models.policy.dataStoreURL", ""));
				PolicyProperty storeUserName = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreUserName");
				storeUserName.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "com.ibm.nex.core.models.policy.dataStoreUserName", ""));
				PolicyProperty storePasswordProp = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePassword");
				storePasswordProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "com.ibm.nex.core.models.policy.dataStorePassword", ""));
				//remove the default user map property
				PolicyProperty userMapProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.datatools.models.ui.dataSourceUserMap");
				// The default user map input is dropped from the policy's input list entirely
				// rather than emptied.
				policy.getInputProperties().remove(userMapProperty);
				// createTempFile requires a prefix of at least three characters, so the datastore
				// name is given a fixed lead-in.
				File bindingFile = File.createTempFile("ds_" + datastore.getName(), ".xml");
				bindingFile.deleteOnExit();
				EcoreUtils.saveModel(datastorePolicyBinding, new FileOutputStream(bindingFile));
				// The binding entry is keyed by datastore name while the entity entry above is
				// keyed by id, which is why each datastore yields two differently named entries.
				writeFileEntry(jarOutputStream, datastore.getName() + ".xml", bindingFile);
			}
			
		}

		/**
		 * Writes one <id>.xml entry per file datastore; the document built for it nests the file
		 * datastore's relational datastores, schemas, entities and attributes.
		 */
		private void writeFileDataStoreContent(JarOutputStream jarOutputStream, PersistenceManager persistenceManager,
				Map<FileDatastoreModelEntity, PolicyBinding> fileDataStoreMap) throws IOException, DatatypeConfigurationException, SQLException, CoreException {
			Set<Entry<FileDatastoreModelEntity, PolicyBinding>> fileDataStores = fileDataStoreMap.entrySet();
			for(Entry<FileDatastoreModelEntity, PolicyBinding> fileDataStoreEntry : fileDataStores) {
				FileDatastoreModelEntity fileDatastoreModelEntity = fileDataStoreEntry.getKey();
				FileDatastore fileDatastore = (FileDatastore)fileDatastoreModelEntity.getDesignDirectoryEntity();
				PolicyBinding fileDatastorePolicyBinding = fileDataStoreEntry.getValue();
				File file = File.createTempFile(fileDatastore.getId(), ".xml");
				file.deleteOnExit();
				DocumentRoot documentRoot = createFileDataStoreModel(persistenceManager, fileDatastoreModelEntity, fileDatastore, fileDatastorePolicyBinding);
				EcoreUtils.saveModel(documentRoot, new FileOutputStream(file));
				writeFileEntry(jarOutputStream, fileDatastore.getId() + ".xml", file);
			}
		}

		/**
		 * Builds the file datastore document in layers: base fields and path, server and type
		 * first, then compression settings and threshold from the policy binding, then entity
		 * compression map and override groups. Last comes every relational datastore stored in the
		 * file, with its schemas, entities and attributes. Values shown in the wizard context take
		 * precedence over those stored in the policy.
		 */
		private DocumentRoot createFileDataStoreModel(
				PersistenceManager persistenceManager,
				FileDatastoreModelEntity datastoreModelEntity,
				FileDatastore fileDatastore,
				PolicyBinding fileDatastorePolicyBinding) throws DatatypeConfigurationException, SQLException, CoreException {
			
			DocumentRoot documentRoot = ExportimportFactory.eINSTANCE.createDocumentRoot();
			FileDataStoreEntity fileDataStoreEntity = ExportimportFactory.eINSTANCE.createFileDataStoreEntity();
			copyBaseAttributes(fileDataStoreEntity, fileDatastore);
			fileDataStoreEntity.setObjectState(ObjectStateType.get(fileDatastore.getObjectState()));
			fileDataStoreEntity.setPath(fileDatastore.getPath());
			fileDataStoreEntity.setServer(fileDatastore.getServer());
			fileDataStoreEntity.setType(com.ibm.nex.model.exportimport.DataStoreType.get(fileDatastore.getType()));
			Policy policy = fileDatastorePolicyBinding.getPolicy();

			// Only YES gives true; NO, or a null result when the enumerator cannot be resolved,
			// gives false.
			YesNoChoice enableCompression = (com.ibm.nex.model.oim.YesNoChoice) getCurrentEnumPropertyValue(fileDatastorePolicyBinding, "com.ibm.nex.core.models.policy.compressFileProperty");
			fileDataStoreEntity.setCompressFile(enableCompression == YesNoChoice.YES ? true : false);
			CompressionModel currentValue = (CompressionModel)getCurrentEnumPropertyValue(fileDatastorePolicyBinding , "com.ibm.nex.core.models.policy.compressionTypeProperty");
			// The compression model is carried over to the export enumeration by matching its
			// literal, so both enumerations must share literals.
			fileDataStoreEntity.setCompressionType(com.ibm.nex.model.exportimport.CompressionTypeType.get(currentValue.getLiteral()));

			com.ibm.nex.model.oim.YesNoChoice enableActiveCompression = (com.ibm.nex.model.oim.YesNoChoice) getCurrentEnumPropertyValue(fileDatastorePolicyBinding, "com.ibm.nex.core.models.policy.enableActiveCompression");
			fileDataStoreEntity.setEnableActiveCompression(enableActiveCompression == com.ibm.nex.model.oim.YesNoChoice.YES ? true : false);

			// The threshold becomes 0 when no value is found and is otherwise parsed as an
			// integer; the initial 100 is always overwritten by one of the two branches.
			String defaultThresholdStringValue = getCurrentPropertyValue(fileDatastorePolicyBinding, 
					"com.ibm.nex.core.models.defaultThresholdValueProperty");
			int defaultThresholdValue = 100;
			if (defaultThresholdStringValue == null) {
				defaultThresholdValue = 0;
			} else {
				defaultThresholdValue = (Integer
						.parseInt(defaultThresholdStringValue));
			}
			
			// Any threshold that TableFileCompressionType classifies as DEFAULT is written as 100,
			// so a missing value first becomes 0 and then becomes 100 only if 0 is classified as
			// DEFAULT.
			if (TableFileCompressionType
					.getTypeFromThresholdValue(defaultThresholdValue) == TableFileCompressionType.DEFAULT) {
				defaultThresholdValue = 100;
			}
			fileDataStoreEntity.setDefaultThresholdValue(defaultThresholdValue);
			
			
			// Each per-entity minimum compression entry from the policy map is copied as a
			// key/value MapType into the export entity, in the map's iteration order.
			EMap<String, String> minimumEntityCompressions = PolicyModelHelper
					.getMapPropertyValues(
							policy,
							"com.ibm.nex.core.models.policy.entityCompressionMapProperty");
			Set<Entry<String, String>> entries = minimumEntityCompressions.entrySet();
			for(Entry<String, String> entry : entries) {
				MapType mapEntry = ExportimportFactory.eINSTANCE.createMapType();
				mapEntry.setKey(entry.getKey());
				mapEntry.setValue(entry.getValue());
				fileDataStoreEntity.getEntityCompression().add(mapEntry);
			}
			
			// Override group descriptors are stored as extensions attached to the policy binding;
			// each one is copied recursively into the file datastore's extension list.
			List<com.ibm.nex.model.svc.OverrideGroupDescriptor> descriptors = AnnotationHelper
					.getObjectExtensionsByType(fileDatastorePolicyBinding,
							com.ibm.nex.model.svc.OverrideGroupDescriptor.class);
			for(com.ibm.nex.model.svc.OverrideGroupDescriptor groupDescriptor : descriptors) {
				copyOverrideGroupDescriptors(fileDataStoreEntity, groupDescriptor);
			}
			documentRoot.setFileDataStore(fileDataStoreEntity);
			// Relational datastores are found by the file datastore id, so only those stored in
			// this file are nested under it.
			List<Datastore> datastores = DatastoreModelEntity.getDataStoresForFile(persistenceManager, fileDatastore.getId());
			for(Datastore datastore : datastores) {
				DataStoreEntity dataStoreEntity = ExportimportFactory.eINSTANCE.createDataStoreEntity();
				fileDataStoreEntity.getDataStores().add(dataStoreEntity);
				copyBaseAttributes(dataStoreEntity, datastore);
				dataStoreEntity.setFileDataStoreId(datastore.getFileDataStoreId());
				dataStoreEntity.setType(com.ibm.nex.model.exportimport.DataStoreType.get(datastore.getType()));
				// Policy properties are copied only when the datastore has persistence content;
				// otherwise the export entity carries base attributes, file id and type only.
				PolicyBinding policyBinding = datastore.getPersistenceContent();
				if(policyBinding != null)
					copyDataStorePolicyProperties(dataStoreEntity, datastore.getPersistenceContent());
				// The model entity for the datastore name within this file supplies the schemas
				// and, per schema id, the Optim entities nested below.
				DatastoreModelEntity datastoreModelEntityForFile = DatastoreModelEntity.getDataStoreModelEntityForFile(persistenceManager, datastore.getName(), fileDatastore.getId());
				List<Schema> schemas = datastoreModelEntityForFile.getSchemas();
				for(Schema schema : schemas) {
					SchemaEntity schemaEntity = ExportimportFactory.eINSTANCE.createSchemaEntity();
					dataStoreEntity.getSchemas().add(schemaEntity);
					copyBaseAttributes(schemaEntity, schema);
					schemaEntity.setDataStoreId(schema.getDatastoreId());
					List<OptimEntity> entities = datastoreModelEntityForFile.getOptimEntities(schema.getId());
					for(OptimEntity entity : entities) {
						Entity exportEntity = ExportimportFactory.eINSTANCE.createEntity();
						exportEntity.setSchemaId(schema.getId());
						schemaEntity.getEntities().add(exportEntity);
						copyBaseAttributes(exportEntity, entity);
						// Entities without persistence content keep only their base attributes and
						// schema id; with content, the logical entity's annotations and each
						// attribute's fields and annotations are copied.
						SQLObjectContent<com.ibm.db.models.logical.Entity> content = (SQLObjectContent<com.ibm.db.models.logical.Entity>)entity.getPersistenceContent();
						if(content != null) {
							com.ibm.db.models.logical.Entity modelEntity = content.getContent();
							copyEAnnotations(exportEntity, modelEntity);
							List<Attribute> modelAttributes = modelEntity.getAttributes();
							for(Attribute modelAttribute : modelAttributes) {
								com.ibm.nex.model.exportimport.Attribute exportAttribute = ExportimportFactory.eINSTANCE.createAttribute();
								exportEntity.getAttributes().add(exportAttribute);
								exportAttribute.setName(modelAttribute.getName());
								exportAttribute.setAbbreviation(modelAttribute.getAbbreviation());
								exportAttribute.setDataType(modelAttribute.getDataType());
								exportAttribute.setDescription(modelAttribute.getDescription());
								exportAttribute.setRequired(modelAttribute.isRequired());
								exportAttribute.setDefaultValue(modelAttribute.getDefaultValue());
								copyEAnnotations(exportAttribute.getEAnnotations(), modelAttribute);
							}
						}
					}
				}
			}
			return documentRoot;
		}

		/**
		 * Convenience overload that appends the model object's annotations to the export entity's
		 * own annotation list.
		 */
		private void copyEAnnotations(AbstractEntity exportEntity,
				SQLObject modelEntity) {
			copyEAnnotations(exportEntity.getEAnnotations(), modelEntity);
		}
		
		/**
		 * Each EMF annotation becomes one export annotation with the same source, and each detail
		 * entry becomes a key/value MapType, in source order. Results are appended to the target
		 * list without clearing it first.
		 */
		@SuppressWarnings("unchecked")
		private void copyEAnnotations(List<EAnnotation> targetAnnotations, SQLObject modelEntity) {
			EList<org.eclipse.emf.ecore.EAnnotation> eAnnotations = modelEntity.getEAnnotations();
			for(org.eclipse.emf.ecore.EAnnotation eAnnotation : eAnnotations) {
				EAnnotation exportAnnotation = ExportimportFactory.eINSTANCE.createEAnnotation();
				exportAnnotation.setSource(eAnnotation.getSource());
				EMap<String, String> details = eAnnotation.getDetails();
				Set<Entry<String, String>> entries = details.entrySet();
				for(Entry<String, String> entry : entries) {
					MapType mapType = ExportimportFactory.eINSTANCE.createMapType();
					mapType.setKey(entry.getKey());
					mapType.setValue(entry.getValue());
					exportAnnotation.getDetails().add(mapType);
				}
				targetAnnotations.add(exportAnnotation);
			}
		}

		/**
		 * Each group is appended to the file datastore's extension list, and its attribute
		 * descriptors go inside it. A nested group appears twice: as a child entry of its parent
		 * with only its own properties, and, through the recursive call, as a further top-level
		 * extension carrying its children. Descriptors of other kinds are ignored.
		 */
		private void copyOverrideGroupDescriptors(
				FileDataStoreEntity fileDataStoreEntity,
				com.ibm.nex.model.svc.OverrideGroupDescriptor groupDescriptor) {
			
			OverrideGroupType overrideGroupType = createOverrideGroupType(groupDescriptor);
			fileDataStoreEntity.getExtension().add(overrideGroupType);
			EList<com.ibm.nex.model.svc.OverrideDescriptor> descriptors = groupDescriptor.getOverrideDescriptors();
			for(com.ibm.nex.model.svc.OverrideDescriptor descriptor : descriptors) {
				if(descriptor instanceof com.ibm.nex.model.svc.OverrideGroupDescriptor) {
					OverrideGroupType subGroup = createOverrideGroupType((com.ibm.nex.model.svc.OverrideGroupDescriptor)descriptor);
					overrideGroupType.getOverrideGroup().add(subGroup);
					copyOverrideGroupDescriptors(fileDataStoreEntity, (com.ibm.nex.model.svc.OverrideGroupDescriptor)descriptor);
				} else if(descriptor instanceof com.ibm.nex.model.svc.OverrideAttributeDescriptor) {
					OverrideAttributeType attribute = createOverrideAttributeType((com.ibm.nex.model.svc.OverrideAttributeDescriptor)descriptor);
					overrideGroupType.getOverrideAttribute().add(attribute);
				}
			}
		}

		/**
		 * Rendering hints are matched across the two enumerations by literal; the remaining fields
		 * are copied value for value.
		 */
		private OverrideAttributeType createOverrideAttributeType(com.ibm.nex.model.svc.OverrideAttributeDescriptor descriptor) {
			OverrideAttributeType attributeType = ExportimportFactory.eINSTANCE.createOverrideAttributeType();
			copySQLObjectProperties(attributeType, descriptor);
			copyOverrideDescriptorProperties(attributeType, descriptor);
			attributeType.setExtendedDescription(descriptor.getExtendedDescription());
			attributeType.setMaxLength(descriptor.getMaxLength());
			attributeType.setMinLength(descriptor.getMinLength());
			attributeType.setMaxValue(descriptor.getMaxValue());
			attributeType.setMinValue(descriptor.getMinValue());
			attributeType.setRegexPattern(descriptor.getRegexPattern());
			attributeType.setPath(descriptor.getPath());
			attributeType.setRenderingHint(RenderingHintType.get(descriptor.getRenderingHint().getLiteral()));
			attributeType.setReadOnly(descriptor.isReadOnly());
			attributeType.setType(descriptor.getType());
			return attributeType;
		}

		/**
		 * Groups carry only the SQL object fields and the common descriptor fields; their children
		 * are added by copyOverrideGroupDescriptors.
		 */
		private OverrideGroupType createOverrideGroupType(com.ibm.nex.model.svc.OverrideGroupDescriptor overrideGroupDescriptor) {
			OverrideGroupType overrideGroupType = ExportimportFactory.eINSTANCE.createOverrideGroupType();
			copySQLObjectProperties(overrideGroupType, overrideGroupDescriptor);
			copyOverrideDescriptorProperties(overrideGroupType, overrideGroupDescriptor);
			return overrideGroupType;
		}

		/**
		 * Shared by groups and attributes: identity, enabled and visible flags, and the delegate
		 * class with its validation flag.
		 */
		private void copyOverrideDescriptorProperties(
				OverrideDescriptorType overrideDescriptorType,
				com.ibm.nex.model.svc.OverrideDescriptor descriptor) {
			overrideDescriptorType.setId(descriptor.getId());
			overrideDescriptorType.setUuid(descriptor.getUuid());
			overrideDescriptorType.setEnabled(descriptor.isEnabled());
			overrideDescriptorType.setDelegateClassName(descriptor.getDelegateClassName());
			overrideDescriptorType.setUseDelegateValidaton(descriptor.isUseDelegateValidation());
			overrideDescriptorType.setVisible(descriptor.isVisible());
		}

		/**
		 * Only name, label and description are taken from the SQL object; other SQL object data is
		 * not exported.
		 */
		private void copySQLObjectProperties(SQLObjectType sqlObjectType, SQLObject sqlObject) {
			sqlObjectType.setName(sqlObject.getName());
			sqlObjectType.setLabel(sqlObject.getLabel());
			sqlObjectType.setDescription(sqlObject.getDescription());
		}

		/**
		 * The policy must hold the datastore property map, otherwise IllegalStateException is
		 * thrown. Native connection string, charset, database name and version come from
		 * DatastorePolicyBindingFactory. Driver and connection fields come from the map's
		 * connectivity keys, and a key absent from the map yields null for that field.
		 */
		@SuppressWarnings("unchecked")
		private void copyDataStorePolicyProperties(
				DataStoreEntity dataStoreEntity, PolicyBinding policyBinding) throws CoreException {
			
			Policy policy = policyBinding.getPolicy();
			EMap<String, String> propertyMap = PolicyModelHelper.getMapPropertyValues(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap");
			if(propertyMap == null) {
				throw new IllegalStateException();
			}
			
			dataStoreEntity.setConnectionString(DatastorePolicyBindingFactory.getNativeConnectionString(policy));
			dataStoreEntity.setDatabaseCharset(DatastorePolicyBindingFactory.getNativeCharset(policy));
			dataStoreEntity.setDatabaseName(DatastorePolicyBindingFactory.getDatabaseName(policy));
			dataStoreEntity.setDatabaseVersion(DatastorePolicyBindingFactory.getVersion(policy));
			dataStoreEntity.setDriverClass(propertyMap.get("org.eclipse.datatools.connectivity.db.driverClass"));
			dataStoreEntity.setDriverDefinitionId(propertyMap.get("org.eclipse.datatools.connectivity.driverDefinitionID"));
			dataStoreEntity.setDriverDefinitionName(propertyMap.get("org.eclipse.datatools.connectivity.db.driverDefinitionName"));
			dataStoreEntity.setDriverDefinitionServerName(propertyMap.get("org.eclipse.datatools.connectivity.db.driverDefinitionServerName"));
			dataStoreEntity.setDriverDefinitionType(propertyMap.get("org.eclipse.datatools.connectivity.drivers.defnType"));
			dataStoreEntity.setDriverDefinitionVersion(propertyMap.get("org.eclipse.datatools.connectivity.db.version"));
			dataStoreEntity.setDriverJars(propertyMap.get("org.eclipse.datatools.connectivity.db.driverJars"));
			dataStoreEntity.setDriverJarUuids(propertyMap.get("driver.jar.uuids"));
			dataStoreEntity.setProfileProviderId(propertyMap.get("org.eclipse.datatools.connectivity.providerId"));
			dataStoreEntity.setUrl(propertyMap.get("org.eclipse.datatools.connectivity.db.URL"));
			dataStoreEntity.setUserName(propertyMap.get("org.eclipse.datatools.connectivity.db.username"));
			dataStoreEntity.setVendor(propertyMap.get("org.eclipse.datatools.connectivity.db.vendor"));
		}
		
		/**
		 * Resolves the current string value, then the descriptor registered for the binding's
		 * policy id and this property, and converts the value to its enumerator. A CoreException
		 * is logged and gives null. The result is cast to whatever T the caller expects, so a
		 * wrong type surfaces as ClassCastException at the call site.
		 */
		@SuppressWarnings("unchecked")
		protected <T extends Enumerator> T getCurrentEnumPropertyValue(PolicyBinding binding, String propertyName) {
			
			String propertyValue = getCurrentPropertyValue(binding , propertyName);
			PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
			try {
				PolicyPropertyDescriptor descriptor = policyInfo.getPolicyPropertyDescriptor(binding.getPolicy().getId(), propertyName);
				return (T)PolicyModelHelper.getEnumerator(descriptor, propertyValue);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}
			return null;
		}
		
		/**
		 * A value stored under the property name in the wizard's own context wins. Only when that
		 * is null is the policy's stored value read. Null comes back when neither has a value or
		 * when the policy lookup fails and is logged.
		 */
		protected String getCurrentPropertyValue(PolicyBinding binding, String propertyName) {
			
			String propertyValue = ((PropertyContext) OptimExportWizard.this.getContext())
					.getStringProperty(propertyName);

			if (propertyValue == null) {
				try {
					propertyValue = PolicyModelHelper.getPropertyValue(
							binding.getPolicy(), propertyName);
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}
			return propertyValue;
		}
		
		/**
		 * Only the attribute names the entity reports are copied, so an entity lacking, say,
		 * updateUser leaves that export field unset. Times are converted through a
		 * GregorianCalendar in the default time zone into XML calendar values. A null update time
		 * is skipped, and names that are not listed here are ignored.
		 */
		@SuppressWarnings("unchecked")
		private void copyBaseAttributes(AbstractEntity exportEntity, AbstractDesignDirectoryEntity designDirectoryEntity) throws DatatypeConfigurationException {
			DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
			Set<String> attributeNames = designDirectoryEntity.getAttributeNames();
			for(String attributeName : attributeNames) {
				if(attributeName.equals("id")) {
					exportEntity.setId(designDirectoryEntity.getId());
				} else if(attributeName.equals("version")) {
					exportEntity.setVersion(designDirectoryEntity.getVersion());
				} else if(attributeName.equals("createTime")) {
					GregorianCalendar createTime = new GregorianCalendar();
					createTime.setTimeInMillis(designDirectoryEntity.getCreateTime().getTime());
					exportEntity.setCreateTime(datatypeFactory.newXMLGregorianCalendar(createTime));
				} else if(attributeName.equals("updateTime")) {
					
					GregorianCalendar updateTime = new GregorianCalendar();
					Date entityUpdateTime = designDirectoryEntity.getUpdateTime();
					if(entityUpdateTime != null) {
						updateTime.setTimeInMillis(entityUpdateTime.getTime());
						exportEntity.setUpdateTime(datatypeFactory.newXMLGregorianCalendar(updateTime));
					}
				} else if(attributeName.equals("createUser")) {
					exportEntity.setCreateUser(designDirectoryEntity.getCreateUser());
				} else if(attributeName.equals("updateUser")) {
					exportEntity.setUpdateUser(designDirectoryEntity.getUpdateUser());
				} else if(attributeName.equals("name")) {
					exportEntity.setName(designDirectoryEntity.getName());
				} else if(attributeName.equals("description")) {
					exportEntity.setDescription(designDirectoryEntity.getDescription());
				}
			}		
		}

		/**
		 * For each referenced entity id, looks up the datastore of the given type that holds it;
		 * ids with no such datastore are skipped. A datastore already present, compared by id, is
		 * not added again, so five entities in one datastore give one entry. The value stored is
		 * the datastore's own persistence content.
		 */
		private Map<DatastoreModelEntity, PolicyBinding> getIncludedDatastoresByType(
				PersistenceManager persistenceManager, DataStoreType dataStoreType, List<String> referencedEntities) throws SQLException {

			Map<DatastoreModelEntity, PolicyBinding> dataStores = new HashMap<DatastoreModelEntity, PolicyBinding>();

			for (String entityId : referencedEntities) {
				Datastore datastore = DatastoreModelEntity
						.getDataStoreByTypeAndOptimEntityId(persistenceManager, dataStoreType, entityId);
				if (datastore == null) {
					continue;
				}

				DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity
						.getDataStoreModelEntity(persistenceManager,
								datastore.getName(), DataStoreType.get(datastore.getType()));

				if (!findModelEntity(datastore.getId(), dataStores.keySet())) {
					dataStores.put(datastoreModelEntity, datastore.getPersistenceContent());
				}
			}

			return dataStores;
		}
		
		/**
		 * For each service, finds the file datastore policy binding it references and reads its
		 * PERSISTENCE_ID annotation. A missing id is logged but the lookup still runs, and a
		 * service whose file datastore cannot be loaded is skipped. When several services share
		 * one file datastore, the first service's binding is kept.
		 */
		private Map<FileDatastoreModelEntity, PolicyBinding> getIncludedFileDataStores(PersistenceManager persistenceManager, 
					List<Service> services) throws SQLException, MissingDependentObjectException, MissingFileDataStoreException, CoreException {

			Map<FileDatastoreModelEntity, PolicyBinding> fileDataStoreMap = new HashMap<FileDatastoreModelEntity, PolicyBinding>();
			for(Service service : services) {
				PolicyBinding fileDataStorePolicyBinding = persistenceManager.getFileDataStoreByReference(service);
				String persistenceId = AnnotationHelper.getAnnotation(
						fileDataStorePolicyBinding, "PERSISTENCE_ID");
				if (persistenceId == null || persistenceId.isEmpty()) {
					DesignDirectoryUI
							.getDefault()
							.logErrorMessage(
									"No file data store persistence id found for the service: "
											+ service.getName());
				}

				FileDatastore fileDatastore = (FileDatastore) persistenceManager
						.getEntityWithId(FileDatastore.class, persistenceId);
				if (fileDatastore == null) {
					continue;
				}

				FileDatastoreModelEntity fdsModelEntity = FileDatastoreModelEntity
						.getFileDatastoreModelEntity(persistenceManager,
								fileDatastore.getId());

				if (fdsModelEntity != null) {
					if (!findModelEntity(fileDatastore.getId(), fileDataStoreMap.keySet())) {
						fileDataStoreMap.put(fdsModelEntity, fileDataStorePolicyBinding);
					}
				}
			}
			return fileDataStoreMap;
		}
		
		/**
		 * Collects relationships in which a referenced entity is the parent or the child, each
		 * queried with type argument 1. Results are merged by relationship id, so a relationship
		 * between two referenced entities is kept once.
		 */
		private Collection<Relationship> getIncludedRelationships(PersistenceManager persistenceManager, List<String> referencedEntities) throws SQLException {
			
			List<Relationship> relationships = new ArrayList<Relationship>();
			for(String entityId : referencedEntities) {
				List<Relationship> asParent = persistenceManager.queryEntities(Relationship.class, "getRelationshipsByParentTableIdAndType", new Object[] { entityId, 1 });
				addUniqueRelationships(relationships, asParent);
				List<Relationship> asChild = persistenceManager.queryEntities(Relationship.class, "getRelationshipsByChildTableIdAndType", new Object[] { entityId, 1 });
				addUniqueRelationships(relationships, asChild);
			}
			return relationships;
		}

		/**
		 * Appends only relationships whose id is not yet in the list; the check is a linear scan
		 * per relationship.
		 */
		private void addUniqueRelationships(List<Relationship> relationships, List<Relationship> asParentOrAsChild) {
			for(Relationship rel : asParentOrAsChild) {
				if(!findEntity(rel.getId(), relationships)) {
					relationships.add(rel);
				}
			}
		}

		/**
		 * Keys are appended without de-duplication, so an entity id listed twice in
		 * referencedEntities contributes its keys twice.
		 */
		private Collection<OptimPrimaryKey> getIncludedPrimaryKeys(PersistenceManager persistenceManager,
				List<String> referencedEntities) throws SQLException {
			List<OptimPrimaryKey> keys = new ArrayList<OptimPrimaryKey>();
			for(String entityId : referencedEntities) {
				keys.addAll(persistenceManager.queryEntities(OptimPrimaryKey.class, "getPrimaryKeyWithEntityId", new Object[] { entityId }));
			}
			return keys;
		}
		
		/**
		 * Appends every included access definition's entity ids to the shared list, duplicates
		 * included, and returns the map's key set as the collection to write.
		 */
		private Collection<DataAccessPlan> getIncludedAccessDefinitionsAndEntities(PersistenceManager persistenceManager, Collection<Folder> folders, Collection<Service> services, List<String> referencedEntities) throws SQLException {

			Map<DataAccessPlan, List<String>> accessDefinitionEntityMap = getIncludedAccessDefinitionsAndEntities(persistenceManager, folders, services);
			for(DataAccessPlan ad : accessDefinitionEntityMap.keySet()) {
				referencedEntities.addAll(accessDefinitionEntityMap.get(ad));
			}
			return accessDefinitionEntityMap.keySet();
			
		}

		/**
		 * Takes every access definition stored in the included folders, then adds each service's
		 * access definition by id when it exists and is not already present. Service ids that are
		 * null or not found are skipped. Entity ids for each definition come from the entity_id
		 * column of its DAP policy entities.
		 */
		private Map<DataAccessPlan, List<String>> getIncludedAccessDefinitionsAndEntities(PersistenceManager persistenceManager, Collection<Folder> folders, Collection<Service> services) throws SQLException {
			
			Map<DataAccessPlan, List<String>> accessDefinitionEntityMap = new HashMap<DataAccessPlan, List<String>>();
			List<DataAccessPlan> dataAccessPlans = new ArrayList<DataAccessPlan>();
			for(Folder folder : folders) {
				dataAccessPlans.addAll(persistenceManager.getDataAccessPlans(folder.getId()));
			}
			for(Service service : services) {
				String dataAccessPlanId = service.getDapId();
				if(dataAccessPlanId == null) {
					continue;
				}
				DataAccessPlan ad = persistenceManager.getDataAccessPlanWithId(dataAccessPlanId);
				if(ad == null)
					continue;
				if(!findEntity(dataAccessPlanId, dataAccessPlans)) {
					dataAccessPlans.add(ad);
				}
			}

			for(DataAccessPlan ad : dataAccessPlans) {
				List<String> entityIds = persistenceManager.queryStringColumnValues(DAPPolicyEntity.class, "getDAPPolicyEntityIdsWithDAPId", "entity_id", new Object[] { ad.getId() });
				accessDefinitionEntityMap.put(ad, entityIds);
			}
			return accessDefinitionEntityMap;
		}
		
		/**
		 * Appends every included table map's entity ids, left and right sides together, to the
		 * shared list and returns the key set.
		 */
		private Collection<TableMap> getIncludedTableMapsAndEntities(PersistenceManager persistenceManager, Collection<Folder> folders, Collection<Service> services, List<String> referencedEntities) throws SQLException {

			Map<TableMap, List<String>> accessDefinitionEntityMap = getIncludedTableMapsAndEntities(persistenceManager, folders, services);
			for(TableMap ad : accessDefinitionEntityMap.keySet()) {
				referencedEntities.addAll(accessDefinitionEntityMap.get(ad));
			}
			return accessDefinitionEntityMap.keySet();
			
		}

		/**
		 * Takes the table maps of the included folders plus each service's table map when it
		 * exists and is not present yet. Each map's entity ids are its assignments' left entity
		 * ids followed by its right entity ids.
		 */
		private Map<TableMap, List<String>> getIncludedTableMapsAndEntities(PersistenceManager persistenceManager, Collection<Folder> folders, Collection<Service> services) throws SQLException {
			
			Map<TableMap, List<String>> tableMapEntityMap = new HashMap<TableMap, List<String>>();
			List<TableMap> tableMaps = new ArrayList<TableMap>();
			for(Folder folder : folders) {
				tableMaps.addAll(persistenceManager.getTableMaps(folder.getId()));
			}
			for(Service service : services) {
				String tableMapId = service.getTableMapId();
				if(tableMapId == null) {
					continue;
				}
				TableMap tableMap = (TableMap)persistenceManager.queryEntity(TableMap.class, "getById", new Object[] { tableMapId });
				if(tableMap == null)
					continue;
				if(!findEntity(tableMap.getId(), tableMaps)) {
					tableMaps.add(tableMap);
				}
			}

			for(TableMap tableMap : tableMaps) {
				String tableMapId = tableMap.getId();
				List<String> entityIds = new ArrayList<String>();
				entityIds.addAll(persistenceManager.queryStringColumnValues(TableMapAssignment.class, "getLeftEntityIdsForTableMap", "left_entity_id", new Object[] { tableMapId }));
				entityIds.addAll(persistenceManager.queryStringColumnValues(TableMapAssignment.class, "getRightEntityIdsForTableMap", "right_entity_id", new Object[] { tableMapId }));
				tableMapEntityMap.put(tableMap, entityIds);
			}
			return tableMapEntityMap;
		}
		
		/**
		 * Linear search by id; every entity in the collection must have a non-null id.
		 */
		private <T extends AbstractDesignDirectoryEntity> boolean findEntity(String id, Collection<T> entities) {
			for(T entity : entities) {
				if(entity.getId().equals(id)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Same search for model entities, comparing the id of each wrapped design-directory
		 * entity.
		 */
		private <T extends AbstractModelEntity> boolean findModelEntity(String id, Collection<T> entities) {
			for(T entity : entities) {
				if(entity.getDesignDirectoryEntity().getId().equals(id)) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Appends every included column map's entity ids to the shared list and returns the key
		 * set.
		 */
		private Collection<ColumnMap> getIncludedColumnMapsAndEntities(PersistenceManager persistenceManager, Collection<Folder> folders, Collection<TableMap> tableMaps, List<String> referencedEntities) throws SQLException {

			Map<ColumnMap, List<String>> columnMapsEntityMap = getIncludedColumnMapsAndEntities(persistenceManager, folders, tableMaps);
			for(ColumnMap ad : columnMapsEntityMap.keySet()) {
				referencedEntities.addAll(columnMapsEntityMap.get(ad));
			}
			return columnMapsEntityMap.keySet();
			
		}

		/**
		 * Starts from the column maps stored in the included folders and adds those assigned in
		 * the included table maps when not already present and still found by id. Each map's
		 * entity ids are its left entity ids followed by its right ones.
		 */
		private Map<ColumnMap, List<String>> getIncludedColumnMapsAndEntities(PersistenceManager persistenceManager, Collection<Folder> folders, Collection<TableMap> tableMaps) throws SQLException {
			
			Map<ColumnMap, List<String>> columnMapsEntityMap = new HashMap<ColumnMap, List<String>>();
			List<ColumnMap> columnMaps = new ArrayList<ColumnMap>();
			for(Folder folder : folders) {
				columnMaps.addAll(persistenceManager.queryEntities(ColumnMap.class, "getColumnMapsByFoderId", new Object[] { folder.getId() }));
			}
			for(TableMap tableMap : tableMaps) {
				String tableMapId = tableMap.getId();
				if(tableMapId == null) {
					continue;
				}
				List<String> columnMapIds = persistenceManager.queryStringColumnValues(TableMapAssignment.class, "getColumnMapIdsForTableMap", "column_map_id", new Object[] { tableMapId });
				for(String columnMapId : columnMapIds) {
					if(findEntity(columnMapId, columnMaps)) {
						continue;
					}
					ColumnMap columnMap = (ColumnMap)persistenceManager.getEntityWithId(ColumnMap.class, columnMapId);
					if(columnMap == null)
						continue;
					columnMaps.add(columnMap);
				}
			}

			for(ColumnMap columnMap : columnMaps) {
				String columnMapId = columnMap.getId();
				List<String> entityIds = new ArrayList<String>();
				entityIds.addAll(persistenceManager.queryStringColumnValues(ColumnMap.class, "getLeftEntityIdsForColumnMap", "left_entity_id", new Object[] { columnMapId }));
				entityIds.addAll(persistenceManager.queryStringColumnValues(ColumnMap.class, "getRightEntityIdsForColumnMap", "right_entity_id", new Object[] { columnMapId }));
				columnMapsEntityMap.put(columnMap, entityIds);
			}
			return columnMapsEntityMap;
		}
		
		/**
		 * Services are gathered folder by folder in the order of the folder list; no
		 * de-duplication is done.
		 */
		private List<Service> getIncludedServices(PersistenceManager persistenceManager, List<Folder> folders) throws SQLException {
			List<Service> services = new ArrayList<Service>();
			for(Folder folder : folders) {
				services.addAll(persistenceManager.getServices(folder.getId()));
			}
			return services;
		}

		/**
		 * A missing folder aborts the export with IllegalStateException; otherwise the recursive
		 * walk fills the list with the folder and every descendant.
		 */
		private List<Folder> getIncludedFolders(PersistenceManager persistenceManager, String folderId) throws SQLException {
			List<Folder> folders = new ArrayList<Folder>();
			Folder parentFolder = (Folder)persistenceManager.getEntityWithId(Folder.class, folderId);
			if(parentFolder == null) {
				throw new IllegalStateException("Folder with id " + folderId + " does not exist");
			}
			getIncludedFolders(persistenceManager, parentFolder, folders);
			return folders;
		}
		
		/**
		 * Pre-order walk: each folder is added before its children, so the selected folder comes
		 * first.
		 */
		private void getIncludedFolders(PersistenceManager persistenceManager, Folder parentFolder, List<Folder> folders) throws SQLException {
			folders.add(parentFolder);
			List<Folder> subFolders = persistenceManager.queryEntities(Folder.class, "getChildren", new Object[] { parentFolder.getId() });
			for(Folder subFolder : subFolders) {
				getIncludedFolders(persistenceManager, subFolder, folders);
			}
		}
		
		/**
		 * Walks up parent ids and stops when a parent is missing, the parent id is null, or a
		 * folder names itself as parent, compared case-insensitively. Results are in push order,
		 * nearest parent first. Example: A with parent B, B with parent C, and C with no parent
		 * gives [B, C]; a root folder gives an empty list.
		 */
		private List<Folder> getIncludedParentFolders(PersistenceManager persistenceManager, String folderId) throws SQLException {
			List<Folder> folders = new ArrayList<Folder>();
			Folder folder = (Folder)persistenceManager.getEntityWithId(Folder.class, folderId);
			if(folder == null) {
				throw new IllegalStateException("Folder with id " + folderId + " does not exist");
			}
			Stack<Folder> folderStack = new Stack<Folder>();
			String parentId = null;
			String currentFolderId = folderId;
			while((folder != null) && (parentId = folder.getParentId()) != null && !currentFolderId.equalsIgnoreCase(parentId) ) {
				folder = (Folder)persistenceManager.getEntityWithId(Folder.class, parentId);
				if(folder != null)
					folderStack.push(folder);
				currentFolderId = parentId;
			}
			folders.addAll(folderStack);
			return folders;
		}
		
		/**
		 * Produces two CRLF-terminated lines naming both files in double quotes, for example
		 * PNSFILE "/tmp/x.txt" followed by XFFILE "/tmp/y.xf".
		 */
		private String buildOverrideFileContents(String extractFileName, String pnsFileName) {
			StringBuilder builder = new StringBuilder();
			builder.append(String.format("PNSFILE \"%s\"\r\n", pnsFileName));
			builder.append(String.format("XFFILE \"%s\"\r\n", extractFileName));
			return builder.toString();
		}
	}
	
	/**
	 * Launches the pr0cmnd command for the extract request. A failed launch may be retried once
	 * after a database alias has been created.
	 */
	private class ExtractRequestRunnable extends AbstractPODCommandLineRunnable implements Runnable {

		/**
		 * Supplies the base command line and the report file name for both the launch arguments
		 * and handleLaunch.
		 */
		private RequestProcessingContext executionContext;
		/**
		 * Its absolute path is passed to the command as the OV= argument.
		 */
		private File overrideFile;
		
		/**
		 * The launch configuration type and executable come from the execution context; "pr0cmnd"
		 * is given to the base class alongside them.
		 */
		public ExtractRequestRunnable(RequestProcessingContext requestExecutionContext, File overrideFile) {
			super(requestExecutionContext.getLaunchConfigurationTypeId(), "pr0cmnd", requestExecutionContext.getExecutable());
			this.executionContext = requestExecutionContext;
			this.overrideFile = overrideFile;
		}

		/**
		 * The arguments are the run command line built from the execution context, followed by
		 * OUTPUT= with the report file name and OV= with the override file path.
		 */
		@Override
		@SuppressWarnings("unchecked")
		protected void populateLaunchConfiguration(
				ILaunchConfigurationWorkingCopy launchConfiguration)
				throws CoreException {
			
			launchConfiguration.setAttribute("executable", getExecutable());
			List<String> arguments = CommandLineHelper.createRunCommandLine(executionContext);
			arguments.add(String.format("OUTPUT=%s", executionContext.getImportExportReportFileName()));
			arguments.add(String.format("OV=%s", overrideFile.getAbsolutePath()));
			launchConfiguration.setAttribute("arguments", arguments);
		}

		/**
		 * run with progress monitor
		 * @param monitor
		 * @throws InvocationTargetException
		 * @throws InterruptedException
		 */
		public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			// A non-error first launch returns at once. An error launch is retried once only when
			// the exit value is 12 and createOptimPODDbAlias returns true; otherwise it fails.
			// Failures become CoreException wrapped in InvocationTargetException, and the monitor
			// is marked done on every path.
			try {
				processStatus = handleLaunch(monitor, null, executionContext.getImportExportReportFileName());
				if (processStatus.getSeverity() != IStatus.ERROR) {
					return;
				} else if (!(getExitValue() == 12 && OptimExportWizard.this.createOptimPODDbAlias())) {
					throw new CoreException(processStatus);
				}
				processStatus = handleLaunch(monitor, null, executionContext.getImportExportReportFileName());
				if (processStatus.getSeverity() == IStatus.ERROR) {
					throw new CoreException(processStatus);
				}
			} catch (CoreException e) {
				throw new InvocationTargetException(e);
			} finally {
				monitor.done();
			}
		}
		
		/**
		 * run without a progress monitor
		 */
		public void run() {
			// Entry point for plain Runnable use: runs without progress reporting and turns any
			// failure into a log entry and an error dialog instead of an exception.
			try {
				this.run(new NullProgressMonitor());
			} catch (InvocationTargetException e) {
				DesignDirectoryUI.getDefault().logException(e);
				MessageDialog.openError(OptimExportWizard.this.getShell(), Messages.OptimExportWizard_errorTitle, Messages.OptimExportWizard_errorMessage);
			} catch (InterruptedException e) {
				DesignDirectoryUI.getDefault().logException(e);
				MessageDialog.openError(OptimExportWizard.this.getShell(), Messages.OptimExportWizard_errorTitle, Messages.OptimExportWizard_errorMessage);
			}
		}
	}

	/**
	 * Constructor for OptimExportWizard.
	 */
	public OptimExportWizard() {
		// A progress monitor is needed because performFinish runs the export through the wizard
		// container.
		super();
		setNeedsProgressMonitor(true);
	}

	/**
	 * Returns false without exporting when the directory connection check fails; otherwise returns
	 * true unless the run threw or the operation's status code equals IStatus.ERROR, each of which
	 * is logged and shown to the user.
	 */
	public boolean performFinish() {
		//verify connection is available
		if(!super.checkDirectoryConnection()) {
			return false;
		}
		ExportOperation operation = new ExportOperation(getContainer(), this.directorySelectionPage);
		
		try {
			// Not forked and not cancelable, so execute runs on the UI thread, which lets it open
			// message dialogs directly.
			getContainer().run(false, false, operation);
			if(operation.getStatus().getCode() == IStatus.ERROR) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", Messages.OptimExportWizard_errorMessage);
				MessageDialog.openError(getShell(), Messages.OptimExportWizard_errorTitle, Messages.OptimExportWizard_errorMessage);
				return false;
			}
		} catch (InvocationTargetException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", Messages.OptimExportWizard_errorMessage, e);
			MessageDialog.openError(getShell(), Messages.OptimExportWizard_errorTitle, Messages.OptimExportWizard_errorMessage);
			return false;
		} catch (InterruptedException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", Messages.OptimExportWizard_errorMessage, e);
			MessageDialog.openError(getShell(), Messages.OptimExportWizard_errorTitle, Messages.OptimExportWizard_errorMessage);
			return false;
		}
		return true;
	}

	/**
	 * Creates the folder and destination directory selection pages.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Both pages are created here, so addPages must run after init; page names and messages
		// come from Messages.
		setWindowTitle(Messages.OptimExportWizard_windowTitle);
		setNeedsProgressMonitor(true);
	    folderSelectionPage =
	        new ExportFolderSelectionPage(
	          "Folder Selection Page",
	          Messages.OptimExportWizard_ExportFolderSelectionPageTitle,
	          Messages.OptimExportWizard_ExportFolderSelectionPageMessage
	        ); 
	    directorySelectionPage =
	        new DestinationDirectoryPage(
	          "Directory Selection Page",
	          Messages.OptimExportWizard_DirectorySelectionPageTitle,
	          Messages.OptimExportWizard_DirectorySelectionPageMessage,
	          null
	        ); 
	}
	
	    /**
	     * Returns null when no directory is chosen or when the folder name is missing; otherwise
	     * returns the jar file inside the chosen directory.
	     */
	    public File getTargetFile() {
	        URI directoryURI = directorySelectionPage.getFileURI();
	        if(directoryURI == null) {
	             return null;
	        }
	        return getTargetFile(directoryURI.toFileString());
	     }
	    
	    /**
	     * Appends .jar to the selected folder name, so folder Sales gives Sales.jar; a null or
	     * empty name gives null.
	     */
	    public String getFolderExportFileName() {
	    	String folderName = ((PropertyContext)folderSelectionPage.getContext()).
	    							getStringProperty("SELECTED_FOLDER_NAME");
	    	
	    	if (folderName != null && !folderName.isEmpty()) {
	    		return folderName += ".jar";
	    	}
	    	return null;
	    }
	    
	    public File getTargetFile(String directoryPath) {
	    	return getTargetFile(directoryPath, getFolderExportFileName());
	    }
	    
	    /**
	     * Joins directory and file name; a null or empty file name yields null, which makes
	     * execute stop before exporting.
	     */
	    public File getTargetFile(String directoryPath, String folderExportFileName) {
	    	if (folderExportFileName != null && !folderExportFileName.isEmpty()) {
	    		File directory = new File(directoryPath);
		    	return new File(directory, folderExportFileName);
	    	}
	    	return null;
	    }
	    
	    /**
	     * The folder selection page is added before the destination page, which fixes the order in
	     * which the wizard shows them.
	     */
	    @Override
	    public void addPages() {
	    	super.addPages();
	    	addPage(folderSelectionPage);
	    	addPage(directorySelectionPage);
	 }
}
