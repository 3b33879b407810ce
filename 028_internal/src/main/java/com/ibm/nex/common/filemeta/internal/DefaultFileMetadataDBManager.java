/*
 * Searches and maintains file catalog records, each of which stores a file's XML metadata, through
 * the query, insert, update and delete helpers inherited from DefaultDirectoryEntityService. The
 * search builds a filtered SQL join of the catalog with the services table and maps each row to an
 * OptimRegisteredFile. The add, update and delete methods look up or build a FileCatalogEntity
 * keyed by the file GUID, and turn SQL or IO failures into ErrorCodeException 5019. Metadata reads
 * return the raw XML bytes, either parsed into a FileMeta or cut down to one table. File types are
 * stored as short literals and returned as long literals.
 */
package com.ibm.nex.common.filemeta.internal;

import com.ibm.nex.common.filemeta.FileMetadataDBManager;
import com.ibm.nex.core.entity.directory.XMLDirectoryContent;
import com.ibm.nex.core.entity.directory.internal.FileCatalogEntity;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.filemeta.jaxb.Entities;
import com.ibm.nex.core.rest.filemeta.jaxb.Entity;
import com.ibm.nex.core.rest.filemeta.jaxb.FileMeta;
import com.ibm.nex.core.rest.filemeta.json.FileParameters;
import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;
import com.ibm.nex.core.rest.jaxb.helper.FileMetaHelper;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DefaultFileMetadataDBManager extends DefaultDirectoryEntityService implements FileMetadataDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.common.filemeta.FileMetadataDBManager#getOptimRegisteredFiles(com.ibm.nex.core.rest.filemeta.json.FileParameters)
	 */
	@Override
	public List<OptimRegisteredFile> getOptimRegisteredFiles(FileParameters fileParameters) throws SQLException {
		String columns = "x.FILE_GUID,x.FILE_TYPE,x.FILE_NAME,x.FILE_PATH,x.SERVER,x.FILE_TIME,y.NAME,y.DESCRIPTION," +
				"x.FILE_METADATATIME";
		String from = "${schema}.OPTIM_FILE_CATALOG x LEFT OUTER JOIN ${schema}.OPTIM_SERVICES y";
		String query = "";
		
		// Maps each ${...} placeholder to its bound value in insertion order; the map of the next
		// line maps the same placeholder to a column reference, and both go to executeQuery
		// together.
		LinkedHashMap<String, Object> parameterValueMap = new LinkedHashMap<String, Object>();
		HashMap<String, String> parameterColumnMap = new HashMap<String, String>();

		List<String> orQueryList = new ArrayList<String>();
		List<String> andQueryList = new ArrayList<String>();
		
		// Text filters are skipped when null or empty, so an empty FileParameters produces no
		// where clause at all.
		if (fileParameters != null && !fileParameters.isEmpty()) {
			// Server, service name, description, file name and path are loose "like" matches that
			// are ORed together, while dates and file type below are strict conditions that are
			// ANDed.
			if (fileParameters.getServer() != null && !fileParameters.getServer().isEmpty()) {
				orQueryList.add("UPPER(x.SERVER) like UPPER(${SERVER})");
				parameterValueMap.put("${SERVER}", fileParameters.getServer());
				parameterColumnMap.put("${SERVER}", "${OPTIM_FILE_CATALOG.SERVER}");
			}
			if (fileParameters.getServiceName() != null && !fileParameters.getServiceName().isEmpty()) {
				orQueryList.add("y.NAME like ${NAME}");
				parameterValueMap.put("${NAME}", fileParameters.getServiceName());
				parameterColumnMap.put("${NAME}", "${OPTIM_SERVICES.NAME}");
			}
			if (fileParameters.getDescription() != null && !fileParameters.getDescription().isEmpty()) {
				orQueryList.add("y.DESCRIPTION like ${DESCRIPTION}");
				parameterValueMap.put("${DESCRIPTION}", fileParameters.getDescription());
				parameterColumnMap.put("${DESCRIPTION}", "${OPTIM_SERVICES.DESCRIPTION}");
			}
			if (fileParameters.getFileName() != null && !fileParameters.getFileName().isEmpty()) {
				orQueryList.add("x.FILE_NAME like ${FILE_NAME}");
				parameterValueMap.put("${FILE_NAME}", fileParameters.getFileName());
				parameterColumnMap.put("${FILE_NAME}", "${OPTIM_FILE_CATALOG.FILE_NAME}");
			}
			if (fileParameters.getFilePath() != null && ! fileParameters.getFilePath().isEmpty()) {
				orQueryList.add("x.FILE_PATH like ${FILE_PATH}");
				parameterValueMap.put("${FILE_PATH}", fileParameters.getFilePath());
				parameterColumnMap.put("${FILE_PATH}", "${OPTIM_FILE_CATALOG.FILE_PATH}");
			}
			// A date of zero or less counts as unset; a positive value is epoch milliseconds
			// turned into a Timestamp for comparison against FILE_TIME.
			if (fileParameters.getFromDate() != null && fileParameters.getFromDate() > 0) {
				andQueryList.add("x.FILE_TIME >= ${FILE_TIME1}");
				parameterValueMap.put("${FILE_TIME1}", new Timestamp(fileParameters.getFromDate().longValue()));
				parameterColumnMap.put("${FILE_TIME1}", "${OPTIM_FILE_CATALOG.FILE_TIME}");
			}
			if (fileParameters.getToDate() != null && fileParameters.getToDate() > 0) {
				andQueryList.add("x.FILE_TIME <= ${FILE_TIME2}");
				parameterValueMap.put("${FILE_TIME2}", new Timestamp(fileParameters.getToDate().longValue()));
				parameterColumnMap.put("${FILE_TIME2}", "${OPTIM_FILE_CATALOG.FILE_TIME}");
			}
			if (fileParameters.getFileType() != null && !fileParameters.getFileType().isEmpty()) {
				andQueryList.add("x.FILE_TYPE = ${FILE_TYPE}");
				parameterValueMap.put("${FILE_TYPE}", fileParameters.getFileType());
				parameterColumnMap.put("${FILE_TYPE}", "${OPTIM_FILE_CATALOG.FILE_TYPE}");
			}
		}

		// Build where clause string		
		String where = "";
		// Example: with a server, a file name and a from date, this yields " where
		// (UPPER(x.SERVER) like UPPER(${SERVER}) or x.FILE_NAME like ${FILE_NAME}) and
		// (x.FILE_TIME >= ${FILE_TIME1})".
		if (!orQueryList.isEmpty() || !andQueryList.isEmpty()) {
			where = " where ";
			where += buildWhereClause(orQueryList, "or");
			// The joining " and " is added only when both groups have conditions, because
			// buildWhereClause returns an empty string for an empty list.
			if (!orQueryList.isEmpty() && !andQueryList.isEmpty()) {
				where += " and ";
			}
			where += buildWhereClause(andQueryList, "and");
		}
			
		// Sort most recent found files from x first
		String orderBy = " ORDER BY x.FILE_TIME DESC";
		// Keeps only rows whose FILE_TIME equals a maximum FILE_TIME taken over rows grouped by
		// name, path and server, so older registrations of the same file drop out.
		String subQuery2 = "(select MAX(DISTINCT FILE_TIME) from ${schema}.OPTIM_FILE_CATALOG group by FILE_NAME, FILE_PATH, SERVER) ";
		
        // Build query string.
		
		if (!where.isEmpty()) {
			String subQuery1 = String.format("select %s from %s on x.SERVICE_ID=y.ID %s ", columns, from, where);
			
			query = subQuery1 + " and x.FILE_TIME IN " + subQuery2 + orderBy;
		} else {
			String subQuery1 = String.format("select %s from %s on x.SERVICE_ID=y.ID ", columns, from);

			query = subQuery1 + " where x.FILE_TIME IN " + subQuery2 + orderBy;
		}
		
		// The select list order fixes the column positions that populateOptimRegisteredFiles reads
		// by index.
		ResultSet rs = executeQuery(FileCatalogEntity.class, query, parameterValueMap, parameterColumnMap);

		List<OptimRegisteredFile> fileList = populateOptimRegisteredFiles(rs);
		
		return fileList;
	}
	
	/**
	 * Joins the conditions with the given operator inside parentheses.
	 *
	 * @param queryList - the conditions to join.
	 * @param operator - the operator placed between conditions.
	 * @return the joined conditions, or an empty string if there are none.
	 */
	private String buildWhereClause(List<String> queryList, String operator) {
		// Example: ["a", "b"] with "or" gives "(a or b)"; a single condition gives "(a)"; an empty
		// list gives "".
		StringBuilder builder = new StringBuilder();

		if (queryList.size() > 0)  {
			int count = 0;
			builder.append("(");
			for (String query : queryList) {
				if (count > 0) {
					builder.append(" " + operator + " ");
				}
				builder.append(query);
				count++;
			}
			if (count > 0) {
				builder.append(")");
			}
		}

		return builder.toString();
	}


    /**
     * Turns each row of the search query into an OptimRegisteredFile, reading columns 1 to 9 in
     * the order of the search select list, and closes the result set in all cases; a null result
     * set yields an empty list.
     */
    private List<OptimRegisteredFile> populateOptimRegisteredFiles(ResultSet rs) throws SQLException {
		List<OptimRegisteredFile> itemList = new ArrayList<OptimRegisteredFile>();
		if (rs != null) {
			try {
				while(rs.next()) {
					OptimRegisteredFile registeredFile = new OptimRegisteredFile();

					registeredFile.setFileGuid(rs.getString(1));
					// Stored short type codes map back to the long literals; any other value,
					// including null, becomes the UNKNOWN literal.
					if (FileType.EXTRACT.getShortLiteral().equals(rs.getString(2))) {
						registeredFile.setFileType(FileType.EXTRACT.getLiteral());
					} else if (FileType.ARCHIVE.getShortLiteral().equals(rs.getString(2))) {
						registeredFile.setFileType(FileType.ARCHIVE.getLiteral());
					} else {
						registeredFile.setFileType(FileType.UNKNOWN.getLiteral());
					}
					registeredFile.setFileName(rs.getString(3));
					registeredFile.setFilePath(rs.getString(4));
					registeredFile.setServer(rs.getString(5));
					// Both timestamps are handed to the caller as epoch milliseconds.
					registeredFile.setCreationDate(rs.getTimestamp(6).getTime());
					registeredFile.setServiceName(rs.getString(7));
					registeredFile.setDescription(rs.getString(8));
					registeredFile.setFileMetaDate(rs.getTimestamp(9).getTime());

					itemList.add(registeredFile);
				}
			} finally {
				// Closing in finally releases the result set even when a column read throws.
				rs.close();
			}
		}
		return itemList;
	}

	/*
	 * Add/Update Meta-data
	 */

	@Override
	public void addFileMetadata(FileParameters fileParameters, byte[] metadataBytes) throws ErrorCodeException {
		try {
			FileCatalogEntity fileCatalogEntity = new FileCatalogEntity();
			fileCatalogEntity.setId(fileParameters.getFileGuid());
            // Marks the entity as carrying content so that the metadata bytes set below are
            // written along with the catalog columns.
            fileCatalogEntity.setContentRequired(true);
            fileCatalogEntity.setFile_metadatatime(fileParameters.getFileMetadataTime());
            fileCatalogEntity.setFileTime(fileParameters.getFileTime());
            fileCatalogEntity.setFileName(fileParameters.getFileName());
            fileCatalogEntity.setFilePath(fileParameters.getFilePath());
            String fileType = fileParameters.getFileType();
            // The long type name is matched without regard to case and stored as its short
            // literal; any other type leaves the entity's file type unset.
            if (FileType.EXTRACT.getLiteral().equalsIgnoreCase(fileType)) {
            	fileCatalogEntity.setFileType(FileType.EXTRACT.getShortLiteral());
            } else if (FileType.ARCHIVE.getLiteral().equalsIgnoreCase(fileType)) {
                fileCatalogEntity.setFileType(FileType.ARCHIVE.getShortLiteral());
            }
            fileCatalogEntity.setServer(fileParameters.getServer());
            fileCatalogEntity.setServiceId(fileParameters.getServiceId());
            // The metadata bytes become the entity's directory content, which
            // getFileMetadatabyFileGuid later reads back as raw bytes.
            fileCatalogEntity.setDirectoryContent(new XMLDirectoryContent(metadataBytes));
            insertDirectoryEntity(fileCatalogEntity);
        } catch (SQLException e) {
            // Both failure kinds are logged and rethrown as the same ErrorCodeException (IOQMA
            // 5019) carrying only the original message.
            error("Unable to insert entity: " + e.getMessage());  //$NON-NLS-1$
            throw new ErrorCodeException("IOQMA", 5019, e.getMessage());

        } catch (IOException e) {
            error("Unable insert entity: " + e.getMessage());  //$NON-NLS-1$
            throw new ErrorCodeException("IOQMA", 5019, e.getMessage());
        }
	}

	@Override
	public void updateFileMetadata(FileParameters fileParameters, byte[] metadataBytes) throws ErrorCodeException {
		try {
			// Looks the record up by GUID with the named query "getRegisteredFilesById"; when no
			// record matches, the method returns without error or change.
			FileCatalogEntity fileCatalogEntity = queryEntity(FileCatalogEntity.class, "getRegisteredFilesById",
                    new Object[] { fileParameters.getFileGuid() });
			if (fileCatalogEntity != null) {
				// Only the file time, the metadata time and the content are replaced; name, path,
				// server, type and service keep their stored values.
				fileCatalogEntity.setFileTime(fileParameters.getFileTime());
				fileCatalogEntity.setFile_metadatatime(fileParameters.getFileMetadataTime());
				fileCatalogEntity.setDirectoryContent(new XMLDirectoryContent(metadataBytes));
				updateDirectoryEntity(fileCatalogEntity);
			}
        } catch (SQLException e) {
            error("Unable to update entity: " + e.getMessage());  //$NON-NLS-1$
            throw new ErrorCodeException("IOQMA", 5019, e.getMessage());

        } catch (IOException e) {
            error("Unable to update entity: " + e.getMessage());  //$NON-NLS-1$
            throw new ErrorCodeException("IOQMA", 5019, e.getMessage());
		}
	}

	@Override
	public void deleteFileMetadata(String file_guid) throws ErrorCodeException {
		try {
			// Deleting a GUID with no matching record is a silent no-op.
			FileCatalogEntity fileCatalogEntity = queryEntity(FileCatalogEntity.class, "getRegisteredFilesById",
                    new Object[] { file_guid });
			if (fileCatalogEntity != null) {
                deleteDirectoryEntity(fileCatalogEntity);
			}
        } catch (SQLException e) {
            error("Unable to delete entity: " + e.getMessage());  //$NON-NLS-1$
            throw new ErrorCodeException("IOQMA", 5019, e.getMessage());

        } catch (IOException e) {
            error("Unable to delete entity: " + e.getMessage());  //$NON-NLS-1$
            throw new ErrorCodeException("IOQMA", 5019, e.getMessage());
		}
	}
	
	/**
	 * Gets the file metadata of a file from the repository.
	 *
	 * @param file_guid - if non-null, a specific file  to filter on.
	 * @return - the file metadata content as bytes, <code>null</code> otherwise.
	 * @throws SQLException - if internal database exception.
	 */
	@Override
	public byte[] getFileMetadatabyFileGuid(String file_guid) throws SQLException, IOException {

		// This initial empty array never reaches the caller: it is replaced by the stored content
		// or the method returns null.
		byte[] transactionContent = new byte[0];

		// Unlike queryEntity in the other lookups, this call also loads the entity's directory
		// content, which is what holds the metadata bytes.
		FileCatalogEntity contentEntity = queryDirectoryEntityWithContent(FileCatalogEntity.class, "getRegisteredFilesById",
                 new Object[] { file_guid });

		// A missing record and a record without content both give null, so callers cannot tell the
		// two apart.
		if (contentEntity != null && contentEntity.getDirectoryContent() != null) {
			transactionContent = contentEntity.getDirectoryContent().getRawContent();
		} else {
			return null;
		}
        return transactionContent;
    }
	
	/**
	 * Gets the file metadata with a given file guid for one file and one
	 * table only.
	 *
	 * @param file_guid - a specific file to filter on.
	 * @param tableName - a table name to filter on.
	 * @return - the filtered file metadata content as bytes, <code>null</code> if the file has no metadata.
	 * @throws SQLException - if internal database exception.
	 * @throws IOException 
	 * @throws ErrorCodeException 
	 */
	@Override
	public byte[] getFileMetadatabyFileGuidAndTableName(String file_guid, String tableName) throws SQLException, IOException, ErrorCodeException {
		
		// When the file has no metadata, null flows through the filter, which returns null in
		// turn.
		byte[] metadata_content = getFileMetadatabyFileGuid(file_guid);
		byte[] filtered_metadata = filterFileMetadataByTableName(metadata_content, tableName);
		
		return filtered_metadata;
    }
    
    /**
	 * Gets the file by the file GUID. If the file is not found null will be
	 * returned.
	 *
	 * @param fileGUID  - the file GUID of the file to search for.
	 * @return the catalog entity when found, <code>null</code> otherwise.
     * @throws SQLException 
     * @throws IOException 
	 */
	@Override
	public FileCatalogEntity getFileCatalogEntityByID(String fileGUID) throws SQLException, IOException {
		FileCatalogEntity fileCatalogEntity = null;

		// A null or empty GUID skips the database call and returns null.
		if (fileGUID != null && ! fileGUID.isEmpty()) {
			fileCatalogEntity = queryEntity(FileCatalogEntity.class,
                    "getRegisteredFilesById", new Object[] { fileGUID });
		}

		return fileCatalogEntity;
    }
    
    /* 
     * returns the file meta data object with a given file id.
     */
    @Override
    public FileMeta getFileMetaByFileGuid(String fileId) throws SQLException, IOException, ErrorCodeException {
		
		byte[] fileMetaData = getFileMetadatabyFileGuid(fileId);
		
		if (fileMetaData != null) {
			// Parses the stored XML into a FileMeta; null bytes skip parsing and give null.
			return FileMetaHelper.convertXMLToFileMeta(fileMetaData);
		} 
		
		return null;
	}

	/**
	 * Filters the meta data content to return only a specified table.
	 *
	 * @param content - the metadata XML content obtained from the repository.
	 * @param tableName - the table to keep.
	 * @return - the filtered metadata in XML format, <code>null</code> if the content is null.
	 * @throws SQLException - internal database exception.
	 * @throws IOException - File metadata object could not get an inputstream to convert to a document.
	 */
	private byte[] filterFileMetadataByTableName(byte[] content, String tableName) throws SQLException, IOException, ErrorCodeException {
		
		if (content != null) {
			
			// The result is a new FileMeta holding only the entities list, so other parts of the
			// stored FileMeta are not copied into it.
			FileMeta fileMetaWithSingleTableOnly = new FileMeta();
			Entities new_entities = new Entities();

            FileMeta meta = FileMetaHelper.convertXMLToFileMeta(content);
            
            Entities entities = meta.getEntities();
            
            List<Entity> entityList = entities.getEntity();
            for (Entity entity : entityList) {
            	// Names are compared exactly, case included, and only the first matching entity is
            	// kept; with no match the returned XML has an empty entities list.
            	if (entity.getName().equals(tableName)) {
            		new_entities.getEntity().add(entity);
            		break;
            	}
            }
            
            fileMetaWithSingleTableOnly.setEntities(new_entities);
            
            return FileMetaHelper.convertFileMetaToXML(fileMetaWithSingleTableOnly);
		}

		return null;
	}

	@Override
    protected void registerEntities() throws SQLException {
        // The base class entities are registered first, and then the catalog entity whose named
        // queries this class uses.
        super.registerEntities();
        registerEntity(FileCatalogEntity.class);

    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.common.filemeta.FileMetadataDBManager#getOptimRegisteredFileByFileNamePathAndServer(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public OptimRegisteredFile getOptimRegisteredFileByFileNamePathAndServer(String fileName, String filePath,
            String server) throws SQLException {
        // Parameters are passed in the order server, file name, path, which is the order the named
        // query expects.
        ResultSet rs = executeQuery(FileCatalogEntity.class, "getRegisteredFileByServerPatternFileNameAndPath",
                new Object[] { server, fileName, filePath });
        return populateOptimRegisteredFile(rs);
    }
    
    /**
     * Reads the rows of the named lookup query, whose column layout differs from the search select
     * list: creation time is in column 3, metadata time in column 6, server in 12 and service name
     * in 13, and no description is read.
     */
    private OptimRegisteredFile populateOptimRegisteredFile(ResultSet rs) throws SQLException {
    	OptimRegisteredFile file = null;
        if (rs != null) {
            try {
                // Every row is mapped, but each one overwrites the previous, so the last row wins;
                // with no rows the result stays null.
                while(rs.next()) {
                    OptimRegisteredFile registeredFile = new OptimRegisteredFile();

                    registeredFile.setFileGuid(rs.getString(1));
                    if (FileType.EXTRACT.getShortLiteral().equals(rs.getString(2))) {
                        registeredFile.setFileType(FileType.EXTRACT.getLiteral());
                    } else if (FileType.ARCHIVE.getShortLiteral().equals(rs.getString(2))) {
                        registeredFile.setFileType(FileType.ARCHIVE.getLiteral());
                    } else {
                        registeredFile.setFileType(FileType.UNKNOWN.getLiteral());
                    }
                    registeredFile.setFileName(rs.getString(4));
                    registeredFile.setFilePath(rs.getString(5));
                    registeredFile.setServer(rs.getString(12));
                    registeredFile.setCreationDate(rs.getTimestamp(3).getTime());
                    registeredFile.setServiceName(rs.getString(13));
                    registeredFile.setFileMetaDate(rs.getTimestamp(6).getTime());

                    file = registeredFile;
                }
            } finally {
                // The result set is closed in finally, whether the rows were read in full or a
                // read threw.
                rs.close();
            }
        }
		return file;
    }

}
