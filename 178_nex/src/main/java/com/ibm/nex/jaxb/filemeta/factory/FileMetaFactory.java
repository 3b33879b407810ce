package com.ibm.nex.jaxb.filemeta.factory;

import com.ibm.nex.jaxb.factory.AbstractJAXBFactoryWrapper;
import com.ibm.nex.jaxb.filemeta.ColumnDigestNameValueEntry;
import com.ibm.nex.jaxb.filemeta.DataModelDigest;
import com.ibm.nex.jaxb.filemeta.FileMetadataType;
import com.ibm.nex.jaxb.filemeta.ObjectFactory;
import com.ibm.nex.xml.schema.common.Column;
import com.ibm.nex.xml.schema.common.ColumnList;
import com.ibm.nex.xml.schema.common.Entities;
import com.ibm.nex.xml.schema.common.EntityMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * This concrete JAXB factory is used to create the root element for
 * instances of <CODE>FileMetadataType</CODE>, which are marshalled to XML.
 */
public final class FileMetaFactory extends AbstractJAXBFactoryWrapper<FileMetadataType> {
	
    /**
     * The copyright
     */
    public static final String COPYRIGHT =
           "\u00A9 Copyright IBM Corp. 2010";
    
    /** The field containing the name of the schema file against which the file meta 
     * XML is validated.
    */
    public static final String FILEMETA_XML_SCHEMA = "optim-file-metadata.xsd";

   /**
    * The static {@code ObjectFactory} instance
    */
    public static ObjectFactory instance = new ObjectFactory();
   

    /* (non-Javadoc)
     * @see com.ibm.nex.jaxb.factory.JAXBFactoryWrapper#getRootElement(java.lang.Object)
     */
    @Override
    public JAXBElement<FileMetadataType> getRootElement(FileMetadataType value) {
    	// Collects the name of every entity, including entities that have no column list, for the
    	// table digest.
    	List<String>      entityNames = new ArrayList<String>();
    	List<String>      columnNames = null;
    	List<String>      columnWithDataTypeNames = null;
    	// When the value has no entities, the data model digest is not set and any digest already
    	// on the value is left as it is.
    	Entities          entities    = value.getEntities();
    	
    	// Create the digest information
    	if (entities != null) {
    		List<EntityMetadata> entityList = entities.getEntity();

    		DataModelDigest   dataModelDigest = new DataModelDigest();
    		for(EntityMetadata  entity : entityList){
    			String entityName   = entity.getName();
    			
       			entityNames.add(entityName);
       			
    			ColumnList    columnList    = entity.getColumnList();
    			if (columnList != null) {
    				List<Column>  columns       = columnList.getColumn();
    				// New lists are created for each entity, because computeDigest sorts them in
    				// place and each entity gets its own digest.
    				columnNames = new ArrayList<String>();
    				columnWithDataTypeNames = new ArrayList<String>();
    	 
    				for (Column column : columns) {
    					String columnName = column.getName();
    					columnNames.add(columnName);
    					// Each entry is written as name{dataType} followed by a trailing space.
    					// For example, ID with type INT becomes "ID{INT} ", so the joined digest
    					// contains two spaces between entries.
    					columnWithDataTypeNames.add(String.format("%s{%s} ", columnName, column.getDataType()));
    				}
    				
    				// Create the column name digest
    				ColumnDigestNameValueEntry columnNameValueEntry = new ColumnDigestNameValueEntry();
    			    // Each entity adds two entries, one to the column digest and one to the
    			    // datatype digest, both keyed by the entity name.
    			    columnNameValueEntry.setName(entityName);
    			    columnNameValueEntry.setValue(computeDigest(columnNames));
    			    dataModelDigest.getColumnDigest().add(columnNameValueEntry);
    				
    				// Create the column datatype digest
    				ColumnDigestNameValueEntry dataTypeNameValueEntry = new ColumnDigestNameValueEntry();
    				dataTypeNameValueEntry.setName(entityName);
    				dataTypeNameValueEntry.setValue(computeDigest(columnWithDataTypeNames));
    				dataModelDigest.getColumnDatatypeDigest().add(dataTypeNameValueEntry);
    			}
    		}
    		
    		// Add the table digest
    		dataModelDigest.setTableDigest(computeDigest(entityNames));
		    // Sets the digest on the caller's value, so this method changes its argument as well
		    // as wrapping it.
		    value.setDataModelDigest(dataModelDigest);
    	}
    	return instance.createFileMeta(value);
    }
    
    /**
     * Calculates a digest string based on the specified digest value list. The digest string
     * is created by sorting the list and concatenating the values, using a blank
     * space as a separator.
     * @param digestList the list to use for calculating the digest value
     * @return the digest value as a concatenated string, separated by a blank space
     */
    public static String computeDigest (List<String> digestList) {
    	
    	// Get the digest and order the values
    	Collections.sort(digestList);
    	// For example, the list [b, a] is sorted to [a, b] and joined as "a b". An empty list
    	// gives an empty string.
    	StringBuffer entityDigest = new StringBuffer();
    	for (String name : digestList) {
        	entityDigest.append(name);
        	entityDigest.append(" ");
    	}
    	// Removes the trailing separator. The size check stops deleteCharAt(-1) from failing on an
    	// empty list.
    	if (digestList.size() > 0) {
    	    entityDigest.deleteCharAt(entityDigest.length() - 1);
    	}
    	return entityDigest.toString();
    }
    
    /**
     * Compares two digests and returns <CODE>true</CODE> if they are equal or <CODE>false</CODE> if they
     * are not equal.
     * @param sourceDigest the source digest to compare, which cannot be <CODE>null</CODE> or empty
     * @param targetDigest the target digest to compare, which cannot be <CODE>null</CODE> or empty
     * @return true the digests are equal, false if they are not equal
     */
    public static boolean areDigestsEqual (String sourceDigest, String targetDigest) {
    	
    	// Validate the parameters
    	if (sourceDigest == null || sourceDigest.isEmpty()) {
    		// Rejected here because the digest of an empty list is the empty string and cannot be
    		// compared.
    		throw new IllegalArgumentException("areDigestsEqual: sourceDigest cannot be null or empty.");
    	} 
    	if (targetDigest == null || targetDigest.isEmpty()) {
    		throw new IllegalArgumentException("areDigestsEqual: targetDigest cannot be null or empty.");
    	}
    	
    	// All spaces are removed before comparing, so digests that differ only in spacing count as
    	// equal. For example, "a b" equals "ab".
    	return (sourceDigest.replaceAll(" ","").equals(targetDigest.replaceAll(" ","")));

    }
	 
    /**
     * {@inheritDoc}
     */
    @Override
    public String getSchemaFileName() {
        return FILEMETA_XML_SCHEMA;
    }

}
