/*
 * Writes the option values of distributed requests (archive, convert, delete, extract, insert,
 * load) as string annotations under short ids, and reads them back into maps sorted by id. It also
 * attaches override group descriptors to model objects, for file names, for variables and for
 * service types. addRequestAnnotations and getRequestAnnotationValueMap both pick a private add or
 * get method from the concrete request class, and each get method reads back exactly the ids its
 * add method writes. The override part goes through the OverrideService from ServicePlugin, which
 * creates group descriptors by id and finds attribute descriptors inside them. getFileDecorator
 * later finds a group on an object by the id that getGroupId maps from a request class name; all
 * members are static and the only fields are constant strings.
 */
package com.ibm.nex.core.models.svc.decorator;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.core.models.svc.override.OverrideService;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.Variable;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.Service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class provides helper methods for setting annotations on model objects.
 */
public class DistributedRequestAnnotationHelper {

	public final static String COPYRIGHT = "\ufffd Copyright Example Co. 2010"; //$NON-NLS-1$

	// Override descriptor IDs
	private static final String EXTRACT_FILE_NAME_OVERRIDE_ID = "com.ibm.nex.core.models.svc.extractFileName"; //$NON-NLS-1$
	/**
	 * These ids, with the extract one above, name attribute descriptors that addFileDecorators
	 * looks up inside override groups; they are not annotation keys stored on requests.
	 */
	private static final String ARCHIVE_FILE_NAME_OVERRIDE_ID = "com.ibm.nex.core.models.svc.archiveFileName"; //$NON-NLS-1$
	private static final String ARCHIVE_INDEX_FILE_NAME_OVERRIDE_ID = "com.ibm.nex.core.models.svc.archiveIndexFileName"; //$NON-NLS-1$
	private static final String CONTROL_FILE_NAME_OVERRIDE_ID = "com.ibm.nex.core.models.svc.controlFileName"; //$NON-NLS-1$
	private static final String SOURCE_FILE_NAME_OVERRIDE_ID = "com.ibm.nex.core.models.svc.sourceFileName"; //$NON-NLS-1$
	private static final String DESTINATION_FILE_NAME_OVERRIDE_ID = "com.ibm.nex.core.models.svc.destinationFileName"; //$NON-NLS-1$

	// Annotation IDs
	private final static String DEFAULT_QUALIFIER_ID = "DEFQUAL"; //$NON-NLS-1$
	/**
	 * Annotation keys are written by the add methods and read back by the value-map methods.
	 * DEFQUAL (above) holds an access definition's default qualifier and DESTQUAL a table map's
	 * qualifier; addDefaultQualifierAnnotation's destination flag picks between them.
	 */
	private final static String DESTINATION_QUALIFIER_ID = "DESTQUAL"; //$NON-NLS-1$
	private final static String ARCHIVE_FILE_NAME_ID = "AFFILE"; //$NON-NLS-1$
	private final static String ARCHIVE_INDEX_FILE_ID = "AFXFILE"; //$NON-NLS-1$
	/**
	 * Some keys are shared across request types: XFFILE holds the extract file name for extract
	 * requests and the source file name for insert and load requests. AFFILE holds the archive
	 * file name and also the delete request's extract file name, and CFFILE holds the control file
	 * name for convert, delete, insert and load.
	 */
	private final static String EXTRACT_FILE_NAME_ID = "XFFILE"; //$NON-NLS-1$
	private final static String CONTROL_FILE_ID = "CFFILE"; //$NON-NLS-1$
	private final static String SOURCE_FILE_ID = "SRCXFFILE"; //$NON-NLS-1$
	private final static String DESTINATION_FILE_ID = "DSTXFFILE"; //$NON-NLS-1$
	/**
	 * ROWLIMIT and COMMFREQ are stored as an empty string when the number is 0, while DISROWLIM is
	 * always stored as its digits, so 0 is kept as "0".
	 */
	private final static String ROW_LIMIT_ID = "ROWLIMIT"; //$NON-NLS-1$
	private final static String DISCARD_ROW_LIMIT_ID = "DISROWLIM"; //$NON-NLS-1$
	private final static String LOCK_TABLES_ID = "LOCKTABS"; //$NON-NLS-1$
	private final static String COMMIT_FREQUENCY_ID = "COMMFREQ"; //$NON-NLS-1$
	private final static String PROCESS_TYPE_ID = "PROCTYPE"; //$NON-NLS-1$

	// Override groups
	private final static String ARCHIVE_OPTIONS_GROUP_ID = "com.ibm.nex.core.models.svc.archiveOptionsGroup"; //$NON-NLS-1$
	/**
	 * Group ids are passed to createGroupDescriptor and matched against getId() in
	 * getFileDecorator; restore requests map to none of them.
	 */
	private final static String CONVERT_OPTIONS_GROUP_ID = "com.ibm.nex.core.models.svc.convertOptionsGroup"; //$NON-NLS-1$
	private final static String DELETE_OPTIONS_GROUP_ID = "com.ibm.nex.core.models.svc.deleteOptionsGroup"; //$NON-NLS-1$
	private final static String EXTRACT_OPTIONS_GROUP_ID = "com.ibm.nex.core.models.svc.extractOptionsGroup"; //$NON-NLS-1$
	private final static String INSERT_OPTIONS_GROUP_ID = "com.ibm.nex.core.models.svc.insertOptionsGroup"; //$NON-NLS-1$
	private final static String LOAD_OPTIONS_GROUP_ID = "com.ibm.nex.core.models.svc.loadOptionsGroup"; //$NON-NLS-1$

	/**
	 * Gets a map of variables indexed by their position within the
	 * extract/delete request
	 * 
	 * @param extractRequest
	 *            the extract request
	 * @return a sorted map of variables indexed by their positions within the
	 *         request
	 */
	public static Map<Integer, Variable> getVariableIndexMap(
			AbstractExtractRequest extractRequest) {

		// A TreeMap makes iteration ascend by position, so callers see variables in request order.
		Map<Integer, Variable> variables = new TreeMap<Integer, Variable>();

		// Keys are positions in the whole extensions list, not among variables alone: for
		// extensions [X, varA, Y, varB] the map is {1=varA, 3=varB}.
		List<ObjectExtension> extensions = extractRequest.getExtensions();
		for (ObjectExtension extension : extensions) {

			// Extensions that are not a Variable are skipped but still count toward the positions
			// of later ones.
			if (extension instanceof Variable == false) {
				continue;
			}

			// indexOf scans the list again for each kept extension and returns the first equal
			// entry's position.
			variables.put(new Integer(extensions.indexOf(extension)),
					(Variable) extension);
		}

		return variables;
	}

	/**
	 * Populates a map of value annotation ids of request and their
	 * corresponding values.
	 * 
	 * @param request
	 *            distributed request containing the annotations
	 * @return a map of all annotation ids of distributed request and their
	 *         values
	 */
	public static Map<String, String> getRequestAnnotationValueMap(
			AbstractDistributedRequest request) {

		// Each typed branch returns a TreeMap sorted by annotation id, holding only the ids that
		// have a stored value.
		if (request instanceof ArchiveRequest) {
			return getArchiveAnnotationValueMap((ArchiveRequest) request);
		} else if (request instanceof ConvertRequest) {
			return getConvertAnnotationValueMap((ConvertRequest) request);
		} else if (request instanceof DeleteRequest) {
			return getDeleteAnnotationValueMap((DeleteRequest) request);
		} else if (request instanceof ExtractRequest) {
			return getExtractAnnotationValueMap((ExtractRequest) request);
		} else if (request instanceof InsertRequest) {
			return getInsertAnnotationValueMap((InsertRequest) request);
		} else if (request instanceof LoadRequest) {
			return getLoadAnnotationValueMap((LoadRequest) request);
		} else if (request instanceof RestoreRequest) {
			return getRestoreAnnotationValueMap((RestoreRequest) request);
		}

		// A null request or an unmatched type falls through every instanceof test and gets an
		// empty map rather than null.
		return new HashMap<String, String>();
	}

	/**
	 * Adds annotations to various types of distributed requests
	 * 
	 * @param objectDefinition
	 *            the distributed request
	 */
	public static void addRequestAnnotations(
			AbstractDistributedRequest objectDefinition) {

		// A null or unmatched request falls through every branch, so nothing is written; the
		// restore branch also writes nothing.
		if (objectDefinition instanceof ArchiveRequest) {
			addArchiveAnnotations((ArchiveRequest) objectDefinition);
		} else if (objectDefinition instanceof ConvertRequest) {
			addConvertAnnotations((ConvertRequest) objectDefinition);
		} else if (objectDefinition instanceof DeleteRequest) {
			addDeleteAnnotations((DeleteRequest) objectDefinition);
		} else if (objectDefinition instanceof ExtractRequest) {
			addExtractAnnotations((ExtractRequest) objectDefinition);
		} else if (objectDefinition instanceof InsertRequest) {
			addInsertAnnotations((InsertRequest) objectDefinition);
		} else if (objectDefinition instanceof LoadRequest) {
			addLoadAnnotations((LoadRequest) objectDefinition);
		} else if (objectDefinition instanceof RestoreRequest) {
			addRestoreAnnotations((RestoreRequest) objectDefinition);
		}
	}

	//
	// Archive
	//

	private static void addArchiveAnnotations(ArchiveRequest archiveRequest) {

		// The default qualifier is written only when a local access definition exists; otherwise
		// DEFQUAL is absent and the value map omits it.
		if (archiveRequest.getLocalAccessDefinition() != null) {
			String defaultQualifier = archiveRequest
					.getLocalAccessDefinition().getDefaultQualifier();
			addDefaultQualifierAnnotation(archiveRequest, defaultQualifier,
					false);
		}

		addArchiveFileAnnotations(archiveRequest,
				archiveRequest.getArchiveFileName(),
				archiveRequest.getArchiveIndexFileName());

		// A row limit of 0 is stored as an empty string; for example, 500 becomes "500" and 0
		// becomes "".
		String rowLimit = Long.toString(archiveRequest.getRowLimit());
		if (rowLimit.equals("0")) { //$NON-NLS-1$
			rowLimit = ""; //$NON-NLS-1$
		}
		// ROWLIMIT is written on every call, with the empty string standing for 0.
		AnnotationHelper.addAnnotation(archiveRequest, ROW_LIMIT_ID, rowLimit);
	}

	private static void addArchiveFileAnnotations(SQLObject archiveObject,
			String archiveFileName, String archiveIndexFileName) {

		// The archive file name and the index file name always go under AFFILE and AFXFILE, which
		// getArchiveAnnotationValueMap reads back.
		AnnotationHelper.addAnnotation(archiveObject, ARCHIVE_FILE_NAME_ID,
				archiveFileName);
		AnnotationHelper.addAnnotation(archiveObject, ARCHIVE_INDEX_FILE_ID,
				archiveIndexFileName);
	}

	private static Map<String, String> getArchiveAnnotationValueMap(
			ArchiveRequest archiveRequest) {

		// TreeMap orders the keys by id, so a full archive map iterates AFFILE, AFXFILE, DEFQUAL,
		// ROWLIMIT.
		Map<String, String> valueMap = new TreeMap<String, String>();

		// File properties
		addAnnotationValue(archiveRequest, ARCHIVE_FILE_NAME_ID, valueMap);
		addAnnotationValue(archiveRequest, ARCHIVE_INDEX_FILE_ID, valueMap);
		addAnnotationValue(archiveRequest, ROW_LIMIT_ID, valueMap);
		addAnnotationValue(archiveRequest, DEFAULT_QUALIFIER_ID, valueMap);

		return valueMap;
	}

	//
	// Convert
	//

	private static void addConvertAnnotations(ConvertRequest convertRequest) {

		// The table map's getSourceQualifier2 value is stored with destination=true, so it lands
		// under DESTQUAL, not DEFQUAL; without a local table map no qualifier is written.
		if (convertRequest.getLocalTableMap() != null) {

			String destinationQualifier = convertRequest
					.getLocalTableMap().getSourceQualifier2();
			addDefaultQualifierAnnotation(convertRequest, destinationQualifier,
					true);
		}

		addConvertFileAnnotations(convertRequest,
				convertRequest.getSourceFileName(),
				convertRequest.getDestinationFileName(),
				convertRequest.getControlFileName());

		// The discard row limit is stored verbatim, so 0 stays "0", unlike the row limit of
		// archive and extract.
		AnnotationHelper.addAnnotation(convertRequest, DISCARD_ROW_LIMIT_ID,
				Integer.toString(convertRequest.getDiscardRowLimit()));
	}

	private static void addConvertFileAnnotations(SQLObject convertObject,
			String sourceFileName, String destinationFileName,
			String controlFileName) {

		AnnotationHelper.addAnnotation(convertObject, SOURCE_FILE_ID,
				sourceFileName);
		AnnotationHelper.addAnnotation(convertObject, DESTINATION_FILE_ID,
				destinationFileName);
		AnnotationHelper.addAnnotation(convertObject, CONTROL_FILE_ID,
				controlFileName);
	}

	private static Map<String, String> getConvertAnnotationValueMap(
			ConvertRequest convertRequest) {

		Map<String, String> valueMap = new TreeMap<String, String>();

		// File properties
		addAnnotationValue(convertRequest, SOURCE_FILE_ID, valueMap);
		addAnnotationValue(convertRequest, DESTINATION_FILE_ID, valueMap);
		addAnnotationValue(convertRequest, CONTROL_FILE_ID, valueMap);
		addAnnotationValue(convertRequest, DISCARD_ROW_LIMIT_ID, valueMap);
		addAnnotationValue(convertRequest, DESTINATION_QUALIFIER_ID, valueMap);

		return valueMap;
	}

	//
	// Delete
	//

	private static void addDeleteAnnotations(DeleteRequest deleteRequest) {

		addDeleteFileAnnotations(deleteRequest,
				deleteRequest.getExtractFileName(),
				deleteRequest.getControlFileName());

		// Only YES yields "Yes"; every other choice is stored as "No".
		if (deleteRequest.getLockTables().equals(YesNoChoice.YES)) {
			AnnotationHelper.addAnnotation(deleteRequest, LOCK_TABLES_ID, "Yes"); //$NON-NLS-1$
		} else {
			AnnotationHelper.addAnnotation(deleteRequest, LOCK_TABLES_ID, "No"); //$NON-NLS-1$
		}

		// Comparing the string form with "0" is the same as testing the value for zero: 0 is
		// stored as "" and 1000 as "1000".
		if (Integer.toString(deleteRequest.getCommitFrequency()).equals("0")) { //$NON-NLS-1$
			AnnotationHelper
					.addAnnotation(deleteRequest, COMMIT_FREQUENCY_ID, ""); //$NON-NLS-1$
		} else {
			AnnotationHelper.addAnnotation(deleteRequest, COMMIT_FREQUENCY_ID,
					Integer.toString(deleteRequest.getCommitFrequency()));
		}

		// The discard row limit is written as its digits, including "0".
		AnnotationHelper.addAnnotation(deleteRequest, DISCARD_ROW_LIMIT_ID,
				Integer.toString(deleteRequest.getDiscardRowLimit()));
	}

	private static void addDeleteFileAnnotations(SQLObject deleteObject,
			String extractFileName, String controlFileName) {

		// The extract file name goes under AFFILE, the key archive requests use for their archive
		// file, and getDeleteAnnotationValueMap reads it back from that key.
		AnnotationHelper.addAnnotation(deleteObject, ARCHIVE_FILE_NAME_ID,
				extractFileName);
		AnnotationHelper.addAnnotation(deleteObject, CONTROL_FILE_ID,
				controlFileName);
	}

	private static Map<String, String> getDeleteAnnotationValueMap(
			DeleteRequest deleteRequest) {

		Map<String, String> valueMap = new TreeMap<String, String>();

		// File properties
		addAnnotationValue(deleteRequest, ARCHIVE_FILE_NAME_ID, valueMap);
		addAnnotationValue(deleteRequest, CONTROL_FILE_ID, valueMap);
		addAnnotationValue(deleteRequest, LOCK_TABLES_ID, valueMap);
		addAnnotationValue(deleteRequest, COMMIT_FREQUENCY_ID, valueMap);
		addAnnotationValue(deleteRequest, DISCARD_ROW_LIMIT_ID, valueMap);

		return valueMap;
	}

	//
	// Extract
	//

	private static void addExtractAnnotations(ExtractRequest extractRequest) {

		// As for archive, the default qualifier is written only when a local access definition is
		// present.
		if (extractRequest.getLocalAccessDefinition() != null) {
			String defaultQualifier = extractRequest
					.getLocalAccessDefinition().getDefaultQualifier();
			addDefaultQualifierAnnotation(extractRequest, defaultQualifier,
					false);
		}

		addExtractFileAnnotations(extractRequest,
				extractRequest.getExtractFileName());

		// A row limit of 0 becomes an empty string, the same rule archive requests follow.
		String rowLimit = Long.toString(extractRequest.getRowLimit());
		if (rowLimit.equals("0")) { //$NON-NLS-1$
			rowLimit = ""; //$NON-NLS-1$
		}
		AnnotationHelper.addAnnotation(extractRequest, ROW_LIMIT_ID, rowLimit);
	}

	private static void addExtractFileAnnotations(SQLObject extractObject,
			String extractFileName) {

		AnnotationHelper
				.addAnnotation(extractObject, EXTRACT_FILE_NAME_ID,
						extractFileName);
	}

	private static Map<String, String> getExtractAnnotationValueMap(
			ExtractRequest extractRequest) {

		Map<String, String> valueMap = new TreeMap<String, String>();

		// File properties
		addAnnotationValue(extractRequest, EXTRACT_FILE_NAME_ID, valueMap);
		addAnnotationValue(extractRequest, ROW_LIMIT_ID, valueMap);
		addAnnotationValue(extractRequest, DEFAULT_QUALIFIER_ID, valueMap);

		return valueMap;
	}

	//
	// Insert
	//

	private static void addInsertAnnotations(InsertRequest insertRequest) {

		// The table map's qualifier goes under DESTQUAL via destination=true, and only when a
		// local table map exists.
		if (insertRequest.getLocalTableMap() != null) {
			String destinationQualifier = insertRequest
					.getLocalTableMap().getSourceQualifier2();
			addDefaultQualifierAnnotation(insertRequest, destinationQualifier,
					true);
		}

		addInsertFileAnnotations(insertRequest,
				insertRequest.getSourceFileName(),
				insertRequest.getControlFileName());

		// "Insert" is the fallback for any method other than BOTH, UPDATE or MIXED; for example,
		// BOTH is stored as "Update/Insert".
		String insertProcessMethod = "Insert"; //$NON-NLS-1$
		if (insertRequest.getInsertMethod().equals(InsertProcessMethod.BOTH)) {
			insertProcessMethod = "Update/Insert"; //$NON-NLS-1$
		} else if (insertRequest.getInsertMethod().equals(
				InsertProcessMethod.UPDATE)) {
			insertProcessMethod = "Update Only"; //$NON-NLS-1$
		} else if (insertRequest.getInsertMethod().equals(
				InsertProcessMethod.MIXED)) {
			insertProcessMethod = "Mixed"; //$NON-NLS-1$
		}
		AnnotationHelper
				.addAnnotation(insertRequest, PROCESS_TYPE_ID,
						insertProcessMethod);

		// Anything other than YES is stored as "No", the same mapping delete requests use.
		if (insertRequest.getLockTables().equals(YesNoChoice.YES)) {
			AnnotationHelper.addAnnotation(insertRequest, LOCK_TABLES_ID, "Yes"); //$NON-NLS-1$
		} else {
			AnnotationHelper.addAnnotation(insertRequest, LOCK_TABLES_ID, "No"); //$NON-NLS-1$
		}

		// A commit frequency of 0 is stored as an empty string; any other value is stored as its
		// digits.
		if (Integer.toString(insertRequest.getCommitFrequency()).equals("0")) { //$NON-NLS-1$
			AnnotationHelper
					.addAnnotation(insertRequest, COMMIT_FREQUENCY_ID, ""); //$NON-NLS-1$
		} else {
			AnnotationHelper.addAnnotation(insertRequest, COMMIT_FREQUENCY_ID,
					Integer.toString(insertRequest.getCommitFrequency()));
		}

		AnnotationHelper.addAnnotation(insertRequest, DISCARD_ROW_LIMIT_ID,
				Integer.toString(insertRequest.getDiscardRowLimit()));
	}

	/**
	 * All qualifier annotations are written here: destination=true writes DESTQUAL (convert,
	 * insert, load) and false writes DEFQUAL (archive, extract).
	 */
	public static void addDefaultQualifierAnnotation(SQLObject request,
			String defaultQualifier, boolean destination) {

		if (destination) {
			AnnotationHelper.addAnnotation(request, DESTINATION_QUALIFIER_ID,
					defaultQualifier);
		} else {
			AnnotationHelper.addAnnotation(request, DEFAULT_QUALIFIER_ID,
					defaultQualifier);
		}
	}

	private static void addInsertFileAnnotations(SQLObject insertObject,
			String sourceFileName, String controlFileName) {

		// The insert source file name is stored under XFFILE, the key extract requests use for
		// their extract file name.
		AnnotationHelper.addAnnotation(insertObject, EXTRACT_FILE_NAME_ID,
				sourceFileName);
		AnnotationHelper
				.addAnnotation(insertObject, CONTROL_FILE_ID, controlFileName);
	}

	private static Map<String, String> getInsertAnnotationValueMap(
			InsertRequest insertRequest) {

		Map<String, String> valueMap = new TreeMap<String, String>();

		// File properties
		addAnnotationValue(insertRequest, EXTRACT_FILE_NAME_ID, valueMap);
		addAnnotationValue(insertRequest, CONTROL_FILE_ID, valueMap);
		addAnnotationValue(insertRequest, PROCESS_TYPE_ID, valueMap);
		addAnnotationValue(insertRequest, LOCK_TABLES_ID, valueMap);
		addAnnotationValue(insertRequest, COMMIT_FREQUENCY_ID, valueMap);
		addAnnotationValue(insertRequest, DISCARD_ROW_LIMIT_ID, valueMap);
		addAnnotationValue(insertRequest, DESTINATION_QUALIFIER_ID, valueMap);

		return valueMap;
	}

	//
	// Load
	//

	private static void addLoadAnnotations(LoadRequest loadRequest) {

		// Load requests get only the destination qualifier and the two file names; no row, lock or
		// commit options are written.
		if (loadRequest.getLocalTableMap() != null) {

			String destinationQualifier = loadRequest
					.getLocalTableMap().getSourceQualifier2();
			addDefaultQualifierAnnotation(loadRequest, destinationQualifier,
					true);
		}

		addLoadFileAnnotations(loadRequest, loadRequest.getSourceFileName(),
				loadRequest.getControlFileName());
	}

	private static void addLoadFileAnnotations(SQLObject loadRequest,
			String sourceFileName, String controlFileName) {

		// Like insert, the source file name goes under XFFILE and the control file name under
		// CFFILE.
		AnnotationHelper.addAnnotation(loadRequest, EXTRACT_FILE_NAME_ID,
				sourceFileName);
		AnnotationHelper.addAnnotation(loadRequest, CONTROL_FILE_ID,
				controlFileName);
	}

	private static Map<String, String> getLoadAnnotationValueMap(
			LoadRequest loadRequest) {

		Map<String, String> valueMap = new TreeMap<String, String>();

		// File properties
		addAnnotationValue(loadRequest, EXTRACT_FILE_NAME_ID, valueMap);
		addAnnotationValue(loadRequest, CONTROL_FILE_ID, valueMap);
		addAnnotationValue(loadRequest, DESTINATION_QUALIFIER_ID, valueMap);

		return valueMap;
	}

	//
	// Restore
	//

	private static void addRestoreAnnotations(RestoreRequest restoreRequest) {

	}

	/**
	 * Restore requests have no annotations written by addRestoreAnnotations, so this map is always
	 * empty.
	 */
	private static Map<String, String> getRestoreAnnotationValueMap(
			RestoreRequest restoreRequest) {

		Map<String, String> valueMap = new TreeMap<String, String>();

		return valueMap;
	}

	//
	// Miscellaneous
	//

	private static void addAnnotationValue(AbstractDistributedRequest request,
			String annotationId, Map<String, String> valueMap) {

		// A null value counts as absent, so that id is left out of the map rather than mapped to
		// null; callers must expect missing keys.
		String value = AnnotationHelper.getAnnotation(request, annotationId);
		if (value != null) {
			valueMap.put(annotationId, value);
		}
	}

	//
	// File naming
	//

	/**
	 * Dynamically adds the required annotations for file names based on the
	 * request type to the specified object
	 * 
	 * @param parent
	 *            the parent object
	 */
	public static void addFileDecorators(SQLObject parent) {

		// The override service is fetched from the plugin singleton on each call and supplies all
		// group and attribute descriptors below.
		OverrideService overrideService = ServicePlugin.getDefault()
				.getOverrideService();

		// Extract group
		OverrideGroupDescriptor groupDescriptor = overrideService
				.createGroupDescriptor(EXTRACT_OPTIONS_GROUP_ID);
		// Each createGroupDescriptor call builds a new group for the id; the attribute descriptor
		// is then found inside it by id and appended to the group's override list.
		OverrideAttributeDescriptor fileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor, EXTRACT_FILE_NAME_OVERRIDE_ID);
		groupDescriptor.getOverrideDescriptors().add(fileAttributeDescriptor);
		// The extract group, now holding its file name descriptor, is attached to the parent as an
		// object extension.
		AnnotationHelper.addObjectExtension(parent, groupDescriptor);

		// Archive group
		groupDescriptor = overrideService
				.createGroupDescriptor(ARCHIVE_OPTIONS_GROUP_ID);
		// The archive group carries two descriptors in this order: the archive file name, then the
		// index file name.
		fileAttributeDescriptor = getAttributeDescriptor(overrideService,
				groupDescriptor, ARCHIVE_FILE_NAME_OVERRIDE_ID);
		groupDescriptor.getOverrideDescriptors().add(fileAttributeDescriptor);
		OverrideAttributeDescriptor indexFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				ARCHIVE_INDEX_FILE_NAME_OVERRIDE_ID);
		groupDescriptor.getOverrideDescriptors().add(
				indexFileAttributeDescriptor);
		AnnotationHelper.addObjectExtension(parent, groupDescriptor);

		// Delete group
		OverrideGroupDescriptor deleteGroupDescriptor = overrideService
				.createGroupDescriptor(DELETE_OPTIONS_GROUP_ID);
		// The delete group looks up no descriptors of its own. It takes the extract file
		// descriptor from a new extract group and the control file descriptor from a new convert
		// group.
		OverrideGroupDescriptor extractGroupDescriptor = overrideService
				.createGroupDescriptor(EXTRACT_OPTIONS_GROUP_ID);
		OverrideAttributeDescriptor extractFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, extractGroupDescriptor,
				EXTRACT_FILE_NAME_OVERRIDE_ID);
		deleteGroupDescriptor.getOverrideDescriptors().add(
				extractFileAttributeDescriptor);
		OverrideGroupDescriptor convertGroupDescriptor = overrideService
				.createGroupDescriptor(CONVERT_OPTIONS_GROUP_ID);
		OverrideAttributeDescriptor controlFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, convertGroupDescriptor,
				CONTROL_FILE_NAME_OVERRIDE_ID);
		deleteGroupDescriptor.getOverrideDescriptors().add(
				controlFileAttributeDescriptor);
		AnnotationHelper.addObjectExtension(parent, deleteGroupDescriptor);

		// Insert group
		OverrideGroupDescriptor insertGroupDescriptor = overrideService
				.createGroupDescriptor(INSERT_OPTIONS_GROUP_ID);
		// The insert group takes both its source file and control file descriptors from another
		// new convert group.
		convertGroupDescriptor = overrideService
				.createGroupDescriptor(CONVERT_OPTIONS_GROUP_ID);
		OverrideAttributeDescriptor sourceFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, convertGroupDescriptor,
				SOURCE_FILE_NAME_OVERRIDE_ID);
		insertGroupDescriptor.getOverrideDescriptors().add(
				sourceFileAttributeDescriptor);
		controlFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, convertGroupDescriptor,
				CONTROL_FILE_NAME_OVERRIDE_ID);
		insertGroupDescriptor.getOverrideDescriptors().add(
				controlFileAttributeDescriptor);
		AnnotationHelper.addObjectExtension(parent, insertGroupDescriptor);

		// Load group
		OverrideGroupDescriptor loadGroupDescriptor = overrideService
				.createGroupDescriptor(LOAD_OPTIONS_GROUP_ID);
		// The load group is built the same way as insert, from a new convert group's source and
		// control file descriptors.
		convertGroupDescriptor = overrideService
				.createGroupDescriptor(CONVERT_OPTIONS_GROUP_ID);
		sourceFileAttributeDescriptor = getAttributeDescriptor(overrideService,
				convertGroupDescriptor, SOURCE_FILE_NAME_OVERRIDE_ID);
		loadGroupDescriptor.getOverrideDescriptors().add(
				sourceFileAttributeDescriptor);
		controlFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, convertGroupDescriptor,
				CONTROL_FILE_NAME_OVERRIDE_ID);
		loadGroupDescriptor.getOverrideDescriptors().add(
				controlFileAttributeDescriptor);
		AnnotationHelper.addObjectExtension(parent, loadGroupDescriptor);

		// Convert group
		convertGroupDescriptor = overrideService
				.createGroupDescriptor(CONVERT_OPTIONS_GROUP_ID);
		// The convert group's own descriptors are appended in this order: source file, destination
		// file, control file.
		sourceFileAttributeDescriptor = getAttributeDescriptor(overrideService,
				convertGroupDescriptor, SOURCE_FILE_NAME_OVERRIDE_ID);
		convertGroupDescriptor.getOverrideDescriptors().add(
				sourceFileAttributeDescriptor);
		OverrideAttributeDescriptor destinationFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, convertGroupDescriptor,
				DESTINATION_FILE_NAME_OVERRIDE_ID);
		convertGroupDescriptor.getOverrideDescriptors().add(
				destinationFileAttributeDescriptor);
		controlFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, convertGroupDescriptor,
				CONTROL_FILE_NAME_OVERRIDE_ID);
		convertGroupDescriptor.getOverrideDescriptors().add(
				controlFileAttributeDescriptor);
		// After one call the parent holds six groups, added in this order: extract, archive,
		// delete, insert, load, convert.
		AnnotationHelper.addObjectExtension(parent, convertGroupDescriptor);
	}

	/**
	 * Gets the file decorator based on the request type.
	 * 
	 * @param parent
	 *            the parent object
	 * @param requestType
	 *            the request type
	 * @return the override group descriptor
	 */
	public static OverrideGroupDescriptor getFileDecorator(SQLObject parent,
			String requestType) {

		// Restore and unknown request types map to no group id, so they return null before any
		// extension is scanned.
		String targetGroupId = getGroupId(requestType);
		if (targetGroupId == null) {
			return null;
		}

		List<OverrideGroupDescriptor> groups = AnnotationHelper
				.getObjectExtensionsByType(parent,
						OverrideGroupDescriptor.class);

		// The first attached group whose id matches wins; if neither addFileDecorators nor
		// addServiceSpecificGroupExtension attached one, the result is null.
		for (OverrideGroupDescriptor group : groups) {
			if (group.getId().equals(targetGroupId)) {
				return group;
			}
		}

		return null;
	}

	/**
	 * The request type must be a fully qualified class name. The literal is the receiver of
	 * equals, so a null type returns null without an exception.
	 */
	private static String getGroupId(String requestType) {

		if ("com.ibm.nex.model.oim.distributed.ArchiveRequest".equals(requestType)) { //$NON-NLS-1$
			return ARCHIVE_OPTIONS_GROUP_ID;
		}

		if ("com.ibm.nex.model.oim.distributed.ConvertRequest".equals(requestType)) { //$NON-NLS-1$
			return CONVERT_OPTIONS_GROUP_ID;
		}

		if ("com.ibm.nex.model.oim.distributed.DeleteRequest".equals(requestType)) { //$NON-NLS-1$
			return DELETE_OPTIONS_GROUP_ID;
		}

		if ("com.ibm.nex.model.oim.distributed.ExtractRequest".equals(requestType)) { //$NON-NLS-1$
			return EXTRACT_OPTIONS_GROUP_ID;
		}

		if ("com.ibm.nex.model.oim.distributed.InsertRequest".equals(requestType)) { //$NON-NLS-1$
			return INSERT_OPTIONS_GROUP_ID;
		}

		if ("com.ibm.nex.model.oim.distributed.LoadRequest".equals(requestType)) { //$NON-NLS-1$
			return LOAD_OPTIONS_GROUP_ID;
		}

		// Restore requests have no options group
		if ("com.ibm.nex.model.oim.distributed.RestoreRequest".equals(requestType)) { //$NON-NLS-1$
			return null;
		}

		return null;
	}

	private static OverrideAttributeDescriptor getAttributeDescriptor(
			OverrideService overrideService,
			OverrideGroupDescriptor groupDescriptor, String descriptorId) {

		// The lookup is restricted to OverrideAttributeDescriptor instances with the given id
		// inside the group.
		return overrideService.findDescriptorById(groupDescriptor,
				descriptorId, OverrideAttributeDescriptor.class);
	}

	/**
	 * Adds the required annotations for a newly added variable
	 * 
	 * @param variableObject
	 *            the parent object
	 * @param variableName
	 *            the variable name
	 * @param variablePrompt
	 *            the variable prompt
	 * @param description
	 *            the extended description
	 * @param isRequired
	 *            whether a value is required
	 * @throws CoreException
	 */
	public static void addVariableAttributeExtension(SQLObject variableObject,
			String variableName, String variablePrompt, String description,
			boolean isRequired) throws CoreException {

		OverrideService overrideService = ServicePlugin.getDefault()
				.getOverrideService();

		OverrideGroupDescriptor variableGroup = overrideService
				.createGroupDescriptor("com.ibm.nex.ois.pr0cmnd.variableGroup"); //$NON-NLS-1$
		// This is the template attribute descriptor that every new variable is cloned from.
		OverrideAttributeDescriptor specVariable = overrideService
				.findDescriptorById(variableGroup, "com.ibm.nex.ois.pr0cmnd.variable", //$NON-NLS-1$
						OverrideAttributeDescriptor.class);

		// EcoreUtil.copy makes a deep copy, so the template in the group is left unchanged. Each
		// variable gets its own descriptor and a fresh random UUID.
		OverrideAttributeDescriptor variableAttrib = EcoreUtil
				.copy(specVariable);
		variableAttrib.setName(variableName);
		variableAttrib.setUuid(UUID.randomUUID().toString());
		// The prompt is used for both the description and the label, and the description argument
		// becomes the extended description.
		variableAttrib.setDescription(variablePrompt);
		variableAttrib.setExtendedDescription(description);
		variableAttrib.setLabel(variablePrompt);
		// A required variable gets a minimum length of 1; otherwise the template's minimum length
		// is kept.
		if (isRequired) {
			variableAttrib.setMinLength(1);
		}
		AnnotationHelper.addObjectExtension(variableObject, variableAttrib);
	}

	/**
	 * Adds service specific group extension, based on type, to the service
	 * definition.
	 * 
	 * @param service
	 *            the service database model.
	 */
	public static void addServiceSpecificGroupExtension(Service service) {
		// The service's own type string selects the group, through the two-argument overload.
		String serviceType = service.getType();
		addServiceSpecificGroupExtension(service, serviceType);
	}

	/**
	 * Adds service specific group extension, based on type, to the service
	 * definition.
	 * 
	 * @param service
	 *            the object to add the annotation to
	 * @param serviceType
	 *            the service type
	 */
	public static void addServiceSpecificGroupExtension(SQLObject service,
			String serviceType) {

		OverrideService overrideService = ServicePlugin.getDefault()
				.getOverrideService();

		OverrideGroupDescriptor groupDescriptor = null;

		// serviceType must be non-null because equals is called on it; the type is matched against
		// fully qualified request class names.
		if (serviceType.equals("com.ibm.nex.model.oim.distributed.ArchiveRequest")) { //$NON-NLS-1$
			groupDescriptor = overrideService
					.createGroupDescriptor(ARCHIVE_OPTIONS_GROUP_ID);
		} else if (serviceType
				.equals("com.ibm.nex.model.oim.distributed.ConvertRequest")) { //$NON-NLS-1$
			groupDescriptor = overrideService
					.createGroupDescriptor(CONVERT_OPTIONS_GROUP_ID);
		} else if (serviceType
				.equals("com.ibm.nex.model.oim.distributed.DeleteRequest")) { //$NON-NLS-1$
			groupDescriptor = overrideService
					.createGroupDescriptor(DELETE_OPTIONS_GROUP_ID);
		} else if (serviceType
				.equals("com.ibm.nex.model.oim.distributed.ExtractRequest")) { //$NON-NLS-1$
			groupDescriptor = overrideService
					.createGroupDescriptor(EXTRACT_OPTIONS_GROUP_ID);
		} else if (serviceType
				.equals("com.ibm.nex.model.oim.distributed.InsertRequest")) { //$NON-NLS-1$
			groupDescriptor = overrideService
					.createGroupDescriptor(INSERT_OPTIONS_GROUP_ID);
		} else if (serviceType
				.equals("com.ibm.nex.model.oim.distributed.LoadRequest")) { //$NON-NLS-1$
			groupDescriptor = overrideService
					.createGroupDescriptor(LOAD_OPTIONS_GROUP_ID);
		} else if (serviceType
				.equals("com.ibm.nex.model.oim.distributed.RestoreRequest")) { //$NON-NLS-1$
			// Restore requests have no options group
		}

		// A restore or unrecognized type leaves groupDescriptor null, so nothing is attached.
		if (groupDescriptor != null) {

			AnnotationHelper.addObjectExtension(service, groupDescriptor);
		}
	}
}
