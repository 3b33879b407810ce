package com.ibm.nex.core.models.oim.util;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AccessStrategy;
import com.ibm.nex.model.oim.distributed.AccessStrategyType;
import com.ibm.nex.model.oim.distributed.AlwaysNeverDefaultChoice;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaType;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.ois.pr0cmnd.util.OptimRegistryQueryManager;

import java.io.File;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;

/**
 * Reads file names from requests and writes request options into policy properties keyed by the
 * constants below.
 */
public class RequestUtils {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private static final String DELETE_CONTROL_FILE_IF_SUCCESSFUL = "com.ibm.nex.core.models.policy.deleteControlFileIfSuccessful";

	private static final String DATABASE_CONNECTIONS = "com.ibm.nex.core.models.policy.dbConnections";

	private static final String GENERATE_STATISTICS = "com.ibm.nex.core.models.policy.generateStatistics";

	private static final String PROCESS_FILE_ATTACHEMENTS = "com.ibm.nex.core.models.policy.processFile";

	private static final String ACCESS_STRATEGY_TABLE_NAME = "com.ibm.nex.core.models.policy.accessStrategyTableName";

	private static final String FILE_ENTRIES_POLICY = "com.ibm.nex.ois.runtime.policy.fileEntriesPolicy";

	public RequestUtils() {
	}

	/**
	 * Returns null for a request type not listed; the first matching type wins, so a subtype of
	 * two listed types gets the earlier label.
	 */
	public static String getRequestLabel(Request theRequest) {
		String requestLabel = null;

		if (ExtractRequest.class.isAssignableFrom(theRequest.getClass())) {
			requestLabel = "Extract";
		} else if (ArchiveRequest.class.isAssignableFrom(theRequest.getClass())) {
			requestLabel = "Archive";
		} else if (InsertRequest.class.isAssignableFrom(theRequest.getClass())) {
			requestLabel = "Insert";
		} else if (RestoreRequest.class.isAssignableFrom(theRequest.getClass())) {
			requestLabel = "Restore";
		} else if (ConvertRequest.class.isAssignableFrom(theRequest.getClass())) {
			requestLabel = "Convert";
		} else if (DeleteRequest.class.isAssignableFrom(theRequest.getClass())) {
			requestLabel = "Delete";
		} else if (LoadRequest.class.isAssignableFrom(theRequest.getClass())) {
			requestLabel = "Load";
		}

		return requestLabel;
	}

	public static String getFileName(Request theRequest) {
		return getFileName(theRequest, FileType.SOURCE);
	}

	/**
	 * Get the file name.  Strip away any path information.
	 * 
	 * @param theRequest the command to get the file name.
	 * @param fileType the type of file for the convert command
	 * @return the file name without the path.
	 */
	public static String getFileName(Request theRequest, FileType fileType) {

		// Unsupported request types give "" here, which passes through unchanged.
		String fileName = getFileNameWithPathFromRequest(theRequest, fileType);

		fileName = getFileNameWithOutPath(fileName);

		return fileName;
	}

	public static String getFileNameWithOutPath(String fileName) {

		// A name with no slash and no platform separator is returned as is, including null.
		if (null != fileName
				&& !fileName.isEmpty()
				&& (fileName.contains("/") || fileName.contains(File.separator))) {
			URI uri = URI.createURI(fileName);
			// The platform separator takes precedence over the URI path; on Windows
			// "C:\\dir\\a.dat" gives "a.dat".
			if (fileName.contains(File.separator)) {
				fileName = fileName.substring(
						fileName.lastIndexOf(File.separator) + 1,
						fileName.length());
			} else if (uri.isHierarchical()) {
				fileName = uri.path().substring(
						uri.path().lastIndexOf("/") + 1, uri.path().length());
			}

		}
		return fileName;
	}

	public static String getFileNameDirectoryPath(Request theRequest) {
		return getFileNameDirectoryPath(theRequest, FileType.SOURCE);
	}

	/**
	 * Get the file directory path.  
	 * 
	 * @param theRequest the command to get the file name.
	 * @param fileType the type of file for the convert command
	 * @return the directory path of the file.
	 */
	public static String getFileNameDirectoryPath(Request theRequest,
			FileType fileType) {
		String fileName = getFileNameWithPathFromRequest(theRequest, fileType);

		return getFileNameDirectoryPath(fileName);
	}

	/**
	 * Get the directory path for a file.
	 * 
	 * @param fileName the file name.
	 * @return the directory path for fileName.
	 */
	public static String getFileNameDirectoryPath(String fileName) {
		String directoryPath = "";

		// Returns "" rather than null when there is no directory part, so callers need no null
		// check.
		if (null != fileName
				&& !fileName.isEmpty()
				&& (fileName.contains("/") || fileName.contains(File.separator))) {
			URI uri = URI.createURI(fileName);
			if (fileName.contains(File.separator)) {
				// The trailing separator is dropped: "/data/in/a.dat" on Unix gives "/data/in".
				directoryPath = fileName.substring(0,
						fileName.lastIndexOf(File.separator));
			} else if (uri.isHierarchical()) {
				directoryPath = uri.path().substring(0,
						uri.path().lastIndexOf("/"));
			}

		}
		return directoryPath;
	}

	/**
	 * Get the file name including any full path information.
	 * 
	 * @param theObject the command to get the file name.
	 * @param fileType the file type
	 * @return the file name with the path.  
	 */
	private static String getFileNameWithPathFromRequest(Request theObject,
			FileType fileType) {

		String fileName = "";

		// Anything other than a distributed request yields "" and is never treated as an error.
		if (theObject instanceof AbstractDistributedRequest) {

			if (theObject instanceof ExtractRequest) {
				fileName = ((ExtractRequest) theObject).getExtractFileName();
			} else if (theObject instanceof ArchiveRequest) {
				fileName = ((ArchiveRequest) theObject).getArchiveFileName();
			} else if (theObject instanceof DeleteRequest) {
				// A delete request reads the extract file it deletes from, not a file of its own.
				fileName = ((DeleteRequest) theObject).getExtractFileName();
			} else if (theObject instanceof InsertRequest) {
				fileName = ((InsertRequest) theObject).getSourceFileName();
			} else if (theObject instanceof ConvertRequest) {
				// fileType is only consulted for convert requests; every other type ignores it,
				// and a null fileType here throws NullPointerException from the switch.
				switch (fileType) {
				case SOURCE:
					fileName = ((ConvertRequest) theObject).getSourceFileName();
					break;
				case TARGET:
					fileName = ((ConvertRequest) theObject)
							.getDestinationFileName();
					break;
				default:
					throw new IllegalArgumentException(String.format(
							"fileType '%s' is invalid.", fileType));
				}

			} else if (theObject instanceof LoadRequest) {
				fileName = ((LoadRequest) theObject).getSourceFileName();
			}
		}
		return fileName;
	}

	/**
	 * Change the policy model object.
	 */
	public static void populateControlFileDeleteOnSuccess(Policy policy,
			YesNoChoice yesNoChoice) throws CoreException {

		PolicyModelHelper.setPropertyValue(policy, DELETE_CONTROL_FILE_IF_SUCCESSFUL,
				yesNoChoice);
	}

	/**
	 * Change the policy model object.
	 */
	public static void populateDatabaseConnectionsOption(Policy policy, int connCount)
			throws CoreException {

		// The count is stored as its decimal string, e.g. 4 becomes "4".
		PolicyModelHelper.setPropertyValue(policy, DATABASE_CONNECTIONS,
				Integer.toString(connCount));
	}

	/**
	 * Change the policy model object.
	 */
	public static void populateGenerateStatistics(Policy policy,
			YesNoChoice yesNoChoice) throws CoreException {

		PolicyModelHelper.setPropertyValue(policy, GENERATE_STATISTICS,
				yesNoChoice);
	}

	/**
	 * Change the policy model object.
	 */
	public static void populateProcessFileAttachements(Policy policy,
			YesNoChoice yesNoChoice) throws CoreException {

		PolicyModelHelper.setPropertyValue(policy, PROCESS_FILE_ATTACHEMENTS,
				yesNoChoice);
	}

	/**
	 * Create a default AccessStrategy object.
	 */
	public static AccessStrategy createNewAccessStrategy(Policy policy,
			YesNoChoice defaultIncludeLOB, java.lang.String entityName) {

		// The table name property is looked up before the strategy is built so the new strategy
		// can be attached to it as an extension.
		PolicyProperty tableNameProperty = PolicyModelHelper.getInputProperty(policy,
				ACCESS_STRATEGY_TABLE_NAME);

		AccessStrategy newAccessStrategy = DistributedFactory.eINSTANCE
				.createAccessStrategy();
		newAccessStrategy.setTableName(entityName);
		newAccessStrategy.setAccessStrategyType(AccessStrategyType.DEFAULT);
		newAccessStrategy
				.setCompareRowContents(AlwaysNeverDefaultChoice.DEFAULT);
		newAccessStrategy.setIncludeLOBsInCompare(defaultIncludeLOB);
		// A new strategy starts with a key lookup limit of 1 and every other choice at its DEFAULT
		// value.
		newAccessStrategy.setKeyLookupLimit(1);

		// The strategy is returned and also attached to the policy property; callers get the same
		// object that is stored.
		AnnotationHelper.addObjectExtension(tableNameProperty,
				newAccessStrategy);

		return newAccessStrategy;
	}

	/**
	 * Create a default PolicyBinding for a restore request file entry.
	 * 
	 * @return a policy binding containing the restore request file entry.
	 * @throws CoreException
	 */
	public static PolicyBinding createNewRestoreRequestFileEntryPolicyBinding(
			String filename, String server) throws CoreException {

		// The returned binding carries the new file entry as an extension; the entry itself is not
		// returned.
		PolicyBinding restoreFileEntriesPolicyBinding = PolicyModelHelper
				.createDefaultPolicyBinding(FILE_ENTRIES_POLICY);

		RestoreRequestFileEntry newEntry = DistributedFactory.eINSTANCE
				.createRestoreRequestFileEntry();
		newEntry.setFileName(filename);
		newEntry.setSelectionCriteriaType(SelectionCriteriaType.NONE);

		// a null, empty or (Local) server is left unset
		if (server != null && !server.isEmpty() && !server.equals("(Local)")) { //$NON-NLS-1$
			newEntry.setServer(server);
		}

		newEntry.setRunSubsetOnly(TrueFalseChoice.FALSE);
		PointAndShootState pns = DistributedFactory.eINSTANCE
				.createPointAndShootState();
		// Point-and-shoot starts as NONE, matching the NONE selection criteria and FALSE
		// run-subset settings.
		pns.setType(NoneLocalNamedChoice.NONE);
		newEntry.setPointAndShootState(pns);

		AnnotationHelper.addObjectExtension(restoreFileEntriesPolicyBinding,
				newEntry);

		return restoreFileEntriesPolicyBinding;
	}

	/**
	 * Get an absolute file name path for a local file.  
	 * 
	 * @param fileName the name of the file.
	 * @return the absolute path for fileName.  Return null if fileName is null or an 
	 * empty string.
	 */
	public static String getLocalAbsoluteFilePath(String fileName) {

		String absoluteFileName = null;

		if (null != fileName && !fileName.isEmpty()) {
			File file = new File(fileName);
			// Absolute names are returned unchanged, without normalising.
			if (file.isAbsolute()) {
				absoluteFileName = fileName;
			} else {
				String dataFolder;

				dataFolder = OptimRegistryQueryManager.getInstance()
						.getOptionFolderName("DataDir");
				// When DataDir is not found the result is null, the same as for an empty name.
				if (dataFolder != null) {
					// Plain concatenation, so the DataDir value must already end with a separator:
					// "C:\\data\\" plus "a.dat" gives "C:\\data\\a.dat".
					absoluteFileName = dataFolder + fileName;
				}
			}
		}

		return absoluteFileName;
	}
}
