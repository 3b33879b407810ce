package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.models.oim.util.RequestUtils;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.design.dir.optim.entity.ArchiveFile2;
import com.ibm.nex.design.dir.optim.entity.ArchiveFile3;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.util.OptimFileMetaDataHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * ArchiveFile represents a row that is stored in the design directory
 * for a stored archive file.  In Data Growth, you may save an archive
 * to the file system instead of an archive directory.  An archive file
 * is an archive stored in an archive file.
 */
public class ArchiveFile {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014";

	// The id of the archive
	private String archiveId;

	// The name of the archive file
    private String fileName;

    // The path to the archive file
    private String filePath;
    
    // The status of the archive file
    private String fileStatus;
    
    // The server associated with the archive
    private String server;
    
    // The group associated with the archive
    private String group;
    
    // The creator of the archive file
    private String createdBy;
    
    // The date the archive file was created
    private String createdDate;
    
    // The description of the archive file
    private String description;
    
    // A global archive file identifier used for the archive directory
    private String fileGuid;
    
    /**
     * Constructor for an archive file node containing the archive id
     * This node is used to return an archive id for an archive file.
     * 
     * @param id - the archive id
     */
    public ArchiveFile(String id) {
        // Only the id is set. Every other field stays null, so getFullPathFileName returns null
        // for such a node.
        this.archiveId = id;
    }

	/**
	 * Constructor for an archive file node built from an ArchiveFile2.
	 * 
	 * @param archiveFile - an ArchiveFile2
	 */
	public ArchiveFile(
			ArchiveFile2 archiveFile) {
		if (archiveFile != null) {
			// The numeric id is kept as a decimal string, e.g. 42 becomes "42".
			this.archiveId = Integer.toString(archiveFile.getId());
			// The stored name holds the directory and the file name together, and it is split into
			// those two fields.
			this.fileName = RequestUtils.getFileNameWithOutPath(archiveFile.getName());
			this.filePath = RequestUtils.getFileNameDirectoryPath(archiveFile.getName());
			
			// TODO indicate if file is found
			this.fileStatus = "";

			// Only the server name is trimmed. The other text fields are kept exactly as stored.
			this.server = archiveFile.getServerName().trim();
			this.group = archiveFile.getGroupName();
			this.createdBy = archiveFile.getUserId();
			this.createdDate = archiveFile.getArchiveDateTime();
			this.description = archiveFile.getDescription();
			this.fileGuid  = archiveFile.getGuid();
		
		}
	}

	/**
	 * 
	 * Constructor for an archive file node built from an ArchiveFile3
	 * 
	 * @param archiveFile - an ArchiveFile3
	 */
	public ArchiveFile(
			ArchiveFile3 archiveFile) {
		// Same field mapping as the ArchiveFile2 constructor, and the two must stay in step. A
		// null argument leaves every field null.
		if (archiveFile != null) {
			this.archiveId = Integer.toString(archiveFile.getId());
			this.fileName = RequestUtils.getFileNameWithOutPath(archiveFile.getName());
			this.filePath = RequestUtils.getFileNameDirectoryPath(archiveFile.getName());
			
			// TODO indicate if file is found
			this.fileStatus = "";

			this.server = archiveFile.getServerName().trim();
			this.group = archiveFile.getGroupName();
			this.createdBy = archiveFile.getUserId();
			this.createdDate = archiveFile.getArchiveDateTime();
			this.description = archiveFile.getDescription();
			this.fileGuid  = archiveFile.getGuid();
		
		}
	}

	/**
	 * Copy the archive file information
	 * 
	 * @param archiveFile - the source archiveFile to be copied
	 */
	public void copyArchiveFile(ArchiveFile archiveFile) {
		// Copies every field, the id included. A null source leaves this object unchanged. The
		// list must cover every field declared above.
		if (archiveFile != null) {
			this.archiveId = archiveFile.getArchiveId();
			this.fileName = archiveFile.getFileName();
			this.filePath = archiveFile.getFilePath();
			this.fileStatus = archiveFile.getFileStatus();
			this.server = archiveFile.getServer();
			this.group = archiveFile.getGroup();
			this.createdBy = archiveFile.getCreatedBy();
			this.createdDate = archiveFile.getCreatedDate();
			this.description = archiveFile.getDescription();
			this.fileGuid  = archiveFile.getFileGuid();
		}
	}

	/**
	 * @return the archive id
	 */
	public String getArchiveId() {
		return archiveId;
	}

	/**
	 * @param fileName: the file name to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return the file name
	 */
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * @param filePath: the file path to set
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * @return the file path
	 */
	public String getFilePath() {
		return filePath;
	}
	
	/**
	 * @param fileStatus - file status to set
	 */
	public void setFileStatus(String fileStatus) {
		this.fileStatus = fileStatus;
	}

	/**
	 * @return the file status
	 */
	public String getFileStatus() {
		return fileStatus;
	}

	/**
	 * @param server: the server to set
	 */
	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * @return the server
	 */
	public String getServer() {
		return server;
	}
	
	/**
	 * @param group: the group to set
	 */
	public void setGroup(String group) {
		this.group = group;
	}

	/**
	 * @return the group
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * @param createdBy: the creator to set
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * @return the creator
	 */
	public String getCreatedBy() {
		return createdBy;
	}
	
	/**
	 * @param createdDate: the created date to set
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * @return the created date
	 */
	public String getCreatedDate() {
		return createdDate;
	}
	
	/**
	 * @param description: the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param fileGuid: the file guid to set
	 */
	public void setFileGuid(String fileGuid) {
		this.fileGuid = fileGuid;
	}

	/**
	 * @return the file global id
	 */
	public String getFileGuid() {
		return fileGuid;
	}	
	
	/**
	 * Generate the full path + file name of a give archive file
	 * @return the full path + file name
	 */
	public String getFullPathFileName(){
		String fullFileName = null;
		// A backslash is added only when the path does not already end in one. For example,
		// "C:\arch" and "a.af" give "C:\arch\a.af", and "C:\arch\" gives the same. A null path
		// gives null.
		if (this.filePath != null) {
			if (!this.filePath.endsWith("\\")) {
				fullFileName = filePath + "\\" + fileName;		
			} else {
				fullFileName = filePath + fileName;
			}
		}
		return fullFileName;
	}

	/**
	 * Get list of archive files for matching group name (maybe wild-carded),
     * and the file description pattern (maybe also wildcarded) from the design directory. 
     * 
	 * @param entityService
	 * @param group
	 * @param description
	 * @return the list of matching archive files
	 */
   public static List<ArchiveFile> getArchiveFilesByGroupDescriptionPattern(
		   DesignDirectoryEntityService entityService,
		   String group,
		   String description) {
		// The result is never null. A null service, no matching rows or a SQLException all give an
		// empty list.
		List<ArchiveFile> archiveFiles = new ArrayList<ArchiveFile>();
		if (entityService != null) {
			
			// get the matched group
			group = OptimFileMetaDataHelper.addWildCard(group);
			
			// get the matching description pattern
			description = OptimFileMetaDataHelper.addWildCard(description);

	        // Both patterns pass through addWildCard first. They are then bound as the two query
	        // parameters, group first.
	        try {
	        	// run the query using proper names query based on vendor name
				String vendorName = entityService.getDatabaseConnection().getConnectionInformation().getVendor();
				// SQL Server directories are read through ArchiveFile3 and its named queries, and
				// every other vendor through ArchiveFile2. All four lookups in this class follow
				// the same split.
				if (vendorName.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					List<ArchiveFile3> archiveFiles3 = entityService.queryEntities(
							ArchiveFile3.class, "getArchiveFiles3ByGroupDescriptionPattern", new Object[]{group, description});		
		        	if (archiveFiles3 != null && !archiveFiles3.isEmpty()) {
		        		for (ArchiveFile3 archiveFile3 : archiveFiles3) {
		        			ArchiveFile archiveFile = new ArchiveFile(archiveFile3);
		        			archiveFiles.add(archiveFile);
		        		}	        		
		        	}
				} else {
					List<ArchiveFile2> archiveFiles2 = entityService.queryEntities(
							ArchiveFile2.class, "getArchiveFiles2ByGroupDescriptionPattern", new Object[]{group, description});
					if (archiveFiles2 != null && !archiveFiles2.isEmpty()) {
			        	for (ArchiveFile2 archiveFile2 : archiveFiles2) {
			        		ArchiveFile archiveFile = new ArchiveFile(archiveFile2);
			        		archiveFiles.add(archiveFile);
			        	}	        		
		       		}
				}
			} catch (SQLException e) {
				// log the query failure
	            OptimUIPlugin.getDefault().log("com.ibm.nex.core.ui",  e.getMessage(), e);   
			}
		}
		return archiveFiles;
	}
   
	/**
	 * Get the ArchiveFile for designated global file id.
	 * 
	 * @param entityService
	 * @param fileGuidId
	 * @return the matching archive file, or null
	 */
	public static ArchiveFile getArchiveFileByGuid(
			DesignDirectoryEntityService entityService,
			String fileGuidId) {
		// Returns null when the service is null, when no row matches, or when the query throws a
		// SQLException.
		ArchiveFile archiveFile = null;
		if (entityService != null) {		
	        try {
				String vendorName = entityService.getDatabaseConnection().getConnectionInformation().getVendor();
				if (vendorName.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					ArchiveFile3 archiveFile3 = entityService.queryEntity(
							ArchiveFile3.class, "getArchiveFiles3ByGuid", new Object[]{fileGuidId});
					if (archiveFile3 != null) {
						archiveFile = new ArchiveFile(archiveFile3);
					}
				} else {
					ArchiveFile2 archiveFile2 = entityService.queryEntity(
							ArchiveFile2.class, "getArchiveFiles2ByGuid", new Object[]{fileGuidId});		
		        	if (archiveFile2 != null) {
		        		archiveFile = new ArchiveFile(archiveFile2);
		        	}
				}
			} catch (SQLException e) {
				// log the query failure
	            OptimUIPlugin.getDefault().log("com.ibm.nex.core.ui",  e.getMessage(), e);   
			}
		}
		return archiveFile;
	}
   
	/**
	 * Get all archive files in the design directory and store them as ArchiveFile nodes.
	 * The ArchiveFile2 or ArchiveFile3 information is converted to ArchiveFile objects for return.  
	 * 
	 * @param entityService
	 * @return the list of archive file nodes for existing archive files
	 */
	public static List<ArchiveFile> getAllArchiveFiles(
			DesignDirectoryEntityService entityService) {
		List<ArchiveFile> archiveFiles = new ArrayList<ArchiveFile>();
        
		if (entityService != null) {
        
	        try {
				String vendorName = entityService.getDatabaseConnection().getConnectionInformation().getVendor();
				if (vendorName.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					// This named query takes no parameters and returns every archive file row.
					List<ArchiveFile3> archiveFiles3 = entityService.queryEntities(
							ArchiveFile3.class, "getAllArchiveFiles3", new Object[]{});		
		        	if (archiveFiles3 != null && !archiveFiles3.isEmpty()) {
		        		for (ArchiveFile3 archiveFile3 : archiveFiles3) {
		        			ArchiveFile archiveFile = new ArchiveFile(archiveFile3);
		        			archiveFiles.add(archiveFile);
		        		}	        		
		        	}
				} else {
					List<ArchiveFile2> archiveFiles2 = entityService.queryEntities(
							ArchiveFile2.class, "getAllArchiveFiles2", new Object[]{});		
		        	if (archiveFiles2 != null && !archiveFiles2.isEmpty()) {
			        	for (ArchiveFile2 archiveFile2 : archiveFiles2) {
			        		ArchiveFile archiveFile = new ArchiveFile(archiveFile2);
			        		archiveFiles.add(archiveFile);
			        	}	        		
		       		}
				}
			} catch (SQLException e) {
				// log the query failure
	            OptimUIPlugin.getDefault().log("com.ibm.nex.core.ui",  e.getMessage(), e);   
			}
		}
        return archiveFiles;
	}

	/**
	 * Get archive file nodes for all matching entries for the given server.
	 * The ArchiveFile2 or ArchiveFile3 information is converted to ArchiveFile
	 * objects for return.  
	 * 
	 * @param entityService
	 * @param server
	 * @return the list of archive file nodes for the given server
	 */
	public static List<ArchiveFile> getArchiveFiles(
			DesignDirectoryEntityService entityService,
			String server) {
		List<ArchiveFile> archiveFiles = new ArrayList<ArchiveFile>();
        
		// A null server gives an empty list without running a query.
		if (entityService != null && server != null) {
        
	        try {
				String vendorName = entityService.getDatabaseConnection().getConnectionInformation().getVendor();
				if (vendorName.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					List<ArchiveFile3> archiveFiles3 = entityService.queryEntities(
							ArchiveFile3.class, "getArchiveFiles3ByServer", new Object[]{server});		
		        	if (archiveFiles3 != null && !archiveFiles3.isEmpty()) {
		        		for (ArchiveFile3 archiveFile3 : archiveFiles3) {
		        			ArchiveFile archiveFile = new ArchiveFile(archiveFile3);
		        			archiveFiles.add(archiveFile);
		        		}	        		
		        	}
				} else {
		        List<ArchiveFile2> archiveFiles2 = entityService.queryEntities(
		        		ArchiveFile2.class, "getArchiveFiles2ByServer", new Object[]{server});
		        	if (archiveFiles2 != null && !archiveFiles2.isEmpty()) {
			        	for (ArchiveFile2 archiveFile2 : archiveFiles2) {
			        		ArchiveFile archiveFile = new ArchiveFile(archiveFile2);
			        		archiveFiles.add(archiveFile);
			        	}	        		
		       		}
				}
			} catch (SQLException e) {
				// log the query failure
	            OptimUIPlugin.getDefault().log("com.ibm.nex.core.ui",  e.getMessage(), e);   
			}
		}
        return archiveFiles;
	}

}
