package com.ibm.nex.common.filemeta;

import com.ibm.nex.core.entity.directory.internal.FileCatalogEntity;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.filemeta.jaxb.FileMeta;
import com.ibm.nex.core.rest.filemeta.json.FileParameters;
import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * The catalog of the files (extract and archive files) registered in a directory, each with the
 * XML metadata of its tables.
 */
public interface FileMetadataDBManager {

	List<OptimRegisteredFile> getOptimRegisteredFiles(FileParameters fileParameters) throws SQLException;

	void addFileMetadata(FileParameters fileParameters, byte[] metadataBytes) throws ErrorCodeException;

	void updateFileMetadata(FileParameters fileParameters, byte[] metadataBytes) throws ErrorCodeException;

	void deleteFileMetadata(String file_guid) throws ErrorCodeException;

	byte[] getFileMetadatabyFileGuid(String file_guid) throws SQLException, IOException;

	byte[] getFileMetadatabyFileGuidAndTableName(String file_guid, String tableName) throws SQLException, IOException, ErrorCodeException;

	FileCatalogEntity getFileCatalogEntityByID(String fileGUID) throws SQLException, IOException;

	FileMeta getFileMetaByFileGuid(String fileId) throws SQLException, IOException, ErrorCodeException;

	OptimRegisteredFile getOptimRegisteredFileByFileNamePathAndServer(String fileName, String filePath, String server)
			throws SQLException;
}
