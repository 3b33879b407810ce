/*
 * Declares the reads that a parser offers over one file metadata document handed to it as bytes.
 * Only setContent takes the document, so it is to be called before the other methods, which read
 * from that content: the solution, runtime, directory and data store aliases, the access
 * definition and entities, the output file, relationships, digests and the file GUID. Most of
 * these methods declare XMLStreamException, so a caller must handle a parse failure on any read.
 * Only isArchive, getRequestOptions and getSchemaVersion declare none.
 */
package com.ibm.nex.jaxb.filemeta.helper;

import com.ibm.nex.jaxb.filemeta.DataModelDigest;
import com.ibm.nex.jaxb.filemeta.InformationLifecycleGovernance;
import com.ibm.nex.jaxb.filemeta.ProgramAgent;
import com.ibm.nex.jaxb.filemeta.Relationships;
import com.ibm.nex.jaxb.oim.AccessDefinition;
import com.ibm.nex.xml.schema.common.ArchiveOutputFile;
import com.ibm.nex.xml.schema.common.DataStoreAlias;
import com.ibm.nex.xml.schema.common.Directory;
import com.ibm.nex.xml.schema.common.Entities;
import com.ibm.nex.xml.schema.common.EntityMetadata;
import com.ibm.nex.xml.schema.common.EntityType;
import com.ibm.nex.xml.schema.common.ExtendedObjectCollection;
import com.ibm.nex.xml.schema.common.ExtractOutputFile;
import com.ibm.nex.xml.schema.common.OptimIndexFile;
import com.ibm.nex.xml.schema.common.OptimRuntime;
import com.ibm.nex.xml.schema.common.RequestOptionCollection;
import com.ibm.nex.xml.schema.common.Solution;

import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

/**
 * Reads the parts of a file metadata document (the XML that describes an extract or archive
 * file) without binding the whole document.
 */
public interface FileMetaParser {

	/**
	 * Takes the raw document bytes; a malformed document may be reported here as
	 * XMLStreamException.
	 */
	public void setContent(byte[] fileMetaBytes) throws XMLStreamException;

	public Solution getFileMetaSolution() throws XMLStreamException;

	public OptimRuntime getOptimRuntime() throws XMLStreamException;

	public Directory getDirectory() throws XMLStreamException;

	public List<DataStoreAlias> getDataStoreAlias() throws XMLStreamException;

	public InformationLifecycleGovernance getInformationLifecycleGovernance() throws XMLStreamException;

	public AccessDefinition getAccessDefinition() throws XMLStreamException;

	public Entities getEntities() throws XMLStreamException;

	public OptimIndexFile getOptimIndexFile() throws XMLStreamException;

	public Relationships getRelationships() throws XMLStreamException;

	public ExtendedObjectCollection getExtendedObjectCollection() throws XMLStreamException;

	public ProgramAgent getProgramAgent() throws XMLStreamException;

	/**
	 * Looks up the metadata of a single entity by the name it has in the document, as
	 * getEntityNames would list it.
	 */
	public EntityMetadata getEntityMetaDataByEntityName(String entityName) throws XMLStreamException;

	/**
	 * Tells whether the document describes an archive rather than an extract; like
	 * getRequestOptions and getSchemaVersion, it declares no XMLStreamException.
	 */
	public boolean isArchive();

	public ExtractOutputFile getExtractOutputFile() throws XMLStreamException;

	public ArchiveOutputFile getArchiveOutputFile() throws XMLStreamException;

	public List<String> getEntityNames() throws XMLStreamException;

	public RequestOptionCollection getRequestOptions();

	public DataStoreAlias getDefaultDataStoreAlias() throws XMLStreamException;

	public List<String> getEntityColumnNames(String entityName) throws XMLStreamException;

	public String getFileGUID() throws XMLStreamException;

	/**
	 * Returns each entity name keyed to its entity type, so a caller can sort entities by type
	 * without a lookup per name.
	 */
	public Map<String, EntityType> getEntityNameAndTypeMap() throws XMLStreamException;

	public DataModelDigest getDataModelDigest() throws XMLStreamException;

	public String getSchemaVersion();

	/**
	 * Takes the name of one entity, whereas getTableDigestValue takes no argument and reads one
	 * value for the whole document.
	 */
	public String getColumnDigestValue(String entityName) throws XMLStreamException;

	public String getTableDigestValue() throws XMLStreamException;

}
