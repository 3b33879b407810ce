/*
 * Reads a file-metadata XML document, held in memory as bytes, and turns selected parts of it into
 * schema and model objects on demand. The scanning getters each open their own StAX event reader
 * over the same byte array through createXMLEventReader. Each one walks forward to the elements it
 * needs, fills objects from their attributes through private builder methods, and stops at a known
 * start or end tag, so the getters do not depend on each other and may be called in any order.
 * initializeData runs whenever content is supplied and records the root namespace URI and whether
 * the file describes an archive or an extract. Several getters branch on these two fields or
 * refuse to work because of them. Nested structures are assembled by holding the currently open
 * parent in local variables and attaching each child when its end tag arrives.
 */
package com.ibm.nex.jaxb.filemeta.helper;

import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.jaxb.filemeta.ColumnDigestNameValueEntry;
import com.ibm.nex.jaxb.filemeta.DataModelDigest;
import com.ibm.nex.jaxb.filemeta.InformationLifecycleGovernance;
import com.ibm.nex.jaxb.filemeta.ProgramAgent;
import com.ibm.nex.jaxb.filemeta.Relationships;
import com.ibm.nex.jaxb.oim.AccessByRowIdOption;
import com.ibm.nex.jaxb.oim.AccessDefinition;
import com.ibm.nex.jaxb.oim.AccessDefinitionRelationship;
import com.ibm.nex.jaxb.oim.AccessDefinitionRelationshipColumn;
import com.ibm.nex.jaxb.oim.Action;
import com.ibm.nex.jaxb.oim.AndOrChoice;
import com.ibm.nex.jaxb.oim.ArchiveAction;
import com.ibm.nex.jaxb.oim.ArchiveIndex;
import com.ibm.nex.jaxb.oim.AscendingDescendingChoice;
import com.ibm.nex.jaxb.oim.Column;
import com.ibm.nex.jaxb.oim.DefaultKeyScanChoice;
import com.ibm.nex.jaxb.oim.DormantInitialSelectedChoice;
import com.ibm.nex.jaxb.oim.FileAttachment;
import com.ibm.nex.jaxb.oim.Group;
import com.ibm.nex.jaxb.oim.LeftCenterRightChoice;
import com.ibm.nex.jaxb.oim.NameLabelChoice;
import com.ibm.nex.jaxb.oim.NoneLocalNamedChoice;
import com.ibm.nex.jaxb.oim.OnError;
import com.ibm.nex.jaxb.oim.PointAndShootState;
import com.ibm.nex.jaxb.oim.SortColumn;
import com.ibm.nex.jaxb.oim.Status;
import com.ibm.nex.jaxb.oim.Table;
import com.ibm.nex.jaxb.oim.Variable;
import com.ibm.nex.jaxb.oim.YesNoChoice;
import com.ibm.nex.jaxb.oim.factory.OIMFactory;
import com.ibm.nex.xml.schema.common.ArchiveOutputFile;
import com.ibm.nex.xml.schema.common.Classification;
import com.ibm.nex.xml.schema.common.ClassificationStatistics;
import com.ibm.nex.xml.schema.common.ColumnList;
import com.ibm.nex.xml.schema.common.ColumnMapColumn;
import com.ibm.nex.xml.schema.common.DataStoreAlias;
import com.ibm.nex.xml.schema.common.Directory;
import com.ibm.nex.xml.schema.common.Entities;
import com.ibm.nex.xml.schema.common.EntityMetadata;
import com.ibm.nex.xml.schema.common.EntityType;
import com.ibm.nex.xml.schema.common.ExtendedObject;
import com.ibm.nex.xml.schema.common.ExtendedObjectCollection;
import com.ibm.nex.xml.schema.common.ExtendedObjectEnum;
import com.ibm.nex.xml.schema.common.ExtractOutputFile;
import com.ibm.nex.xml.schema.common.Index;
import com.ibm.nex.xml.schema.common.IndexType;
import com.ibm.nex.xml.schema.common.OptimDatabaseType;
import com.ibm.nex.xml.schema.common.OptimIndexFile;
import com.ibm.nex.xml.schema.common.OptimRuntime;
import com.ibm.nex.xml.schema.common.PolicyEnforcementLevel;
import com.ibm.nex.xml.schema.common.PrimaryKey;
import com.ibm.nex.xml.schema.common.PrivacyInformation;
import com.ibm.nex.xml.schema.common.PrivacyPolicy;
import com.ibm.nex.xml.schema.common.RelationshipColumnMap;
import com.ibm.nex.xml.schema.common.RelationshipMetaData;
import com.ibm.nex.xml.schema.common.RequestOptionCollection;
import com.ibm.nex.xml.schema.common.RuntimeType;
import com.ibm.nex.xml.schema.common.Solution;

import java.io.ByteArrayInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
 * The Class FileMetaParserImpl.
 */
public class FileMetaParserImpl implements FileMetaParser {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";
	
	/**
	 * Whole document, kept so it can be parsed again and again. While it is null,
	 * createXMLEventReader returns null and the scanning getters return null, an empty list or an
	 * empty map without reading anything.
	 */
	private byte[] contents = null;
	
	/**
	 * Archive-versus-extract flag filled in by initializeData. getArchiveOutputFile and
	 * getExtractOutputFile each refuse to run for the other kind, and getFileGUID uses the flag to
	 * pick between them. initializeData assigns it only when it meets a recognised file marker, so
	 * content without one keeps the value left by earlier content.
	 */
	private boolean isArchive = false;
	
	private String nameSpaceURI = null;
	
	/**
	 * Instantiates a new file meta parser impl.
	 */
	public FileMetaParserImpl() {
	}
	
	/**
	 * Instantiates a new file meta parser impl.
	 *
	 * @param fileMetaBytes the file meta bytes
	 */
	public FileMetaParserImpl(byte[] fileMetaBytes) throws XMLStreamException {
		// Stores the bytes and scans them at once, so the namespace and the archive flag are known
		// before any getter runs. A document the StAX reader cannot parse makes this constructor
		// throw XMLStreamException.
		contents = fileMetaBytes;
		initializeData();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#setContent(byte[])
	 */
	@Override
	public void setContent(byte[] fileMetaBytes) throws XMLStreamException {
		// To switch documents a caller only needs to replace the bytes and rescan. Each getter
		// builds a fresh reader from contents rather than keeping one between calls.
		contents = fileMetaBytes;
		initializeData();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getFileMetaSolution()
	 */
	@Override
	public Solution getFileMetaSolution() throws XMLStreamException {
		Solution solution = null;
		// Parses from the first byte on each call. The first start element whose local name is
		// solution, in any namespace, supplies the result, and the rest of the document is not
		// read. Without such an element the result is null.
		XMLEventReader xmlEventReader = createXMLEventReader();
		
		if (xmlEventReader != null) {
	        while(xmlEventReader.hasNext()) {
	        	XMLEvent event = xmlEventReader.nextEvent();
	        	if(event.isStartElement()) {
	        		StartElement startElement = event.asStartElement();
	        		if (startElement != null) {
	     	           if( startElement.getName().getLocalPart().equals("solution")) { 
	     	        	   solution = createSolution(startElement);
	     	        	   break;
	     	        	}
	        		}
	        	}
	        } 
		}
        return solution;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getOptimRuntime()
	 */
	@Override
	public OptimRuntime getOptimRuntime() throws XMLStreamException {
		OptimRuntime optimRuntime = null;
		// Same scan as getFileMetaSolution, but for the first runtime element; that element's
		// attributes alone make up the result.
		XMLEventReader xmlEventReader = createXMLEventReader();
		
		if (xmlEventReader != null) {
	        while(xmlEventReader.hasNext()) {
	        	XMLEvent event = xmlEventReader.nextEvent();
	        	if(event.isStartElement()) {
	        		StartElement startElement = event.asStartElement();
	        		if (startElement != null) {
	     	           if( startElement.getName().getLocalPart().equals("runtime")) { 
	     	        	   optimRuntime = createOptimRuntime(startElement);
	     	        	   break;
	     	        	}
	        		}
	        	}
	        } 
		}
        return optimRuntime;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getDirectory()
	 */
	@Override
	public Directory getDirectory() throws XMLStreamException {
		Directory directory = null;
		
		XMLEventReader xmlEventReader = createXMLEventReader();
		
		if (xmlEventReader != null) {
	        while(xmlEventReader.hasNext()) {
	        	XMLEvent event = xmlEventReader.nextEvent();
	        	if(event.isStartElement()) {
	        		StartElement startElement = event.asStartElement();
	        		if (startElement != null ) {
		     	       if(startElement.getName().getLocalPart().equals("directory")) { 
		     	    	  directory = createDirectory(startElement);
		     	    	  // The break sits inside the namespace test, so for older layouts the
		     	    	  // loop falls through and keeps looking for database instead of stopping
		     	    	  // here.
		     	    	  if ("http://www.ibm.com/optim/fileMeta/v11.3.0.0".equals(nameSpaceURI) ||
		     	    			  "http://www.ibm.com/optim/fileMeta/v11.7.0.0".equals(nameSpaceURI)) {
		     	    		  break;
		     	    	   }
		     	       }
		     	      // This check runs for every start element, including under the newer
		     	      // namespaces when no directory has been seen yet. The helper writes into the
		     	      // directory passed in, so this path depends on directory coming before
		     	      // database in the document.
		     	      if(startElement.getName().getLocalPart().equals("database")) { 
		     	    	  // Example for a v1.0.0 document: a directory element with name D,
		     	    	  // followed by a database element with vendor V and version 9, gives a
		     	    	  // result with name D, databaseVendor V and databaseVersion 9.
		     	    	  directory = updateDirectoryForV1_0_0(startElement, directory);
		     	    	  break;
		     	    	}
	        		}
	        	}
	        } 
		}
        return directory;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getDataStoreAlias()
	 */
	@Override
	public List<DataStoreAlias> getDataStoreAlias() throws XMLStreamException {
		// Collects every dataStoreAlias element in document order. The list is empty rather than
		// null when there are none or when no content is set.
		List<DataStoreAlias> dataStoreAliasList = new ArrayList<DataStoreAlias>();
		XMLEventReader xmlEventReader = createXMLEventReader();
		
		if (xmlEventReader != null) {
	        while(xmlEventReader.hasNext()) {
	        	XMLEvent event = xmlEventReader.nextEvent();
	        	if(event.isStartElement()) {
	        		StartElement startElement = event.asStartElement();
	        		if (startElement != null) {
		        		String startElementName = startElement.getName().getLocalPart();
		        		// Aliases are only gathered from the part of the document before the file
		        		// element. A dataStoreAlias placed after it is never reached, because the
		        		// check below ends the loop first.
		        		if (startElementName.equals("dataStoreAlias")) {
		        			DataStoreAlias dataStoreAlias = createDataStoreAlias(startElement);
		        			if (dataStoreAlias != null) {
		        				dataStoreAliasList.add(dataStoreAlias);
		        			}
		        		}
		        		// stop scanning once the file element is reached
		        		if (startElementName.equals("file") || startElementName.equals("extractFile")
		        				  || startElementName.equals("archiveFile")) {
		        			break;
		        		}
	        		}
	        	}
	        } 
		}
        return dataStoreAliasList;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getInformationLifecycleGovernance()
	 */
	@Override
	public InformationLifecycleGovernance getInformationLifecycleGovernance() throws XMLStreamException {
		InformationLifecycleGovernance informationLifecycleGovernance = null;
		// Returns the first ilg element's attributes as an InformationLifecycleGovernance, or null
		// when the document has none.
		XMLEventReader xmlEventReader = createXMLEventReader();
		
		if (xmlEventReader != null) {
	        while(xmlEventReader.hasNext()) {
	        	XMLEvent event = xmlEventReader.nextEvent();
	        	if(event.isStartElement()) {
	        		StartElement startElement = event.asStartElement();
	        		if (startElement != null) {
		     	       if( startElement.getName().getLocalPart().equals("ilg")) { 
		     	    	  informationLifecycleGovernance = createInformationLifecycleGovernance(startElement);
		     	    	  break;
		     	       }
	        		}
	        	}
	        } 
		}
        return informationLifecycleGovernance;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getAccessDefinition()
	 */
	@Override
	public AccessDefinition getAccessDefinition() throws XMLStreamException {
		AccessDefinition accessDefinition = null;
		// table and adRelationship record which parent element is open at the moment; their end
		// tags clear them. fileAttachment and archiveIndex hold the child created most recently,
		// so that text-only elements that follow can be appended to it.
		AccessDefinitionRelationship adRelationship = null;
		Table table = null;
		FileAttachment fileAttachment = null;
		ArchiveIndex archiveIndex = null;
		// The v1.0.0 layout is rejected with UnsupportedOperationException before any parsing
		// takes place.
		if ("http://www.ibm.com/optim/fileMeta/v1.0.0".equals(nameSpaceURI)) {
			throw new UnsupportedOperationException();
 		}
		
		XMLEventReader xmlEventReader = createXMLEventReader();
		if (xmlEventReader != null) {
	        while(xmlEventReader.hasNext()) {
	        	XMLEvent event = xmlEventReader.nextEvent();
	        	if (event.isStartElement()) {
	        		StartElement startElement = event.asStartElement();
	        		if (startElement != null) {
	     	           String startElementLocalPart = startElement.getName().getLocalPart();
	     	           if (startElementLocalPart.equals("accessDefinition")
	     	        		   && ("http://www.ibm.com/optim/fileMeta/v11.3.0.0".equals(nameSpaceURI) || 
	     	        				   "http://www.ibm.com/optim/fileMeta/v11.7.0.0".equals(nameSpaceURI))) { 
	     	        	   accessDefinition = createAccessDefinitionWithAttributes(startElement);
	     	           }
	     	           // Children are only handled after the accessDefinition start tag has been
	     	           // met, so elements with the same names earlier in the document are skipped.
	     	           if (accessDefinition != null) {
		     	           if (startElementLocalPart.equals("pointAndShootState") ) {
		     	        	   accessDefinition.setPointAndShootState(createPointAndShootState(startElement));
		     	           }
		     	           if (startElementLocalPart.equals("variables") ) {
		     	        	   accessDefinition.getVariables().add(createVariable(startElement));
		     	           }
		     	           // The new table becomes the open parent for columns, sortColumns,
		     	           // fileAttachments, archiveIndexes and archiveActions until its end tag
		     	           // clears it.
		     	           if (startElementLocalPart.equals("tables") ) {
		     	        	   table = createAccessDefinitionTableWithAttributes(startElement);
		     	        	   accessDefinition.getTables().add(table);		     	        	   
		     	           }
		     	          // Column routing depends on which parent is open. Inside tables with no
		     	          // open relationship, the column goes to the table. Inside relationships
		     	          // with no open table, it goes to the relationship. If both or neither
		     	          // are open, the element is dropped. Example: a tables element T
		     	          // containing columns A, followed by a relationships element R containing
		     	          // columns B, gives table T the column A and relationship R the column B.
		     	          if (startElementLocalPart.equals("columns") ) {
		     	        	 if (table != null && adRelationship == null) { // add column to table
		     	        		 table.getColumns().add(createAccessDefinitionTableColumn(startElement));
		     	        	 }
		     	        	 if(table == null && adRelationship != null) { // add column to relationship
		     	        		 adRelationship.getColumns().add(createAccessDefinitionRelationshipColumn(startElement));
		     	        	 }
		     	           }
		     	         
		     	          if (startElementLocalPart.equals("sortColumns") && table != null) {
		     	        	  table.getSortColumns().add(createTableSortColumn(startElement));
		     	          }
		     	          
		     	          // fileAttachment is not cleared when the table ends. The nameParts and
		     	          // searchPaths checks therefore also require an open table, so that text
		     	          // after the table does not land on the previous attachment.
		     	          if (startElementLocalPart.equals("fileAttachments") && table != null )  {
		     	        	 fileAttachment = createTableFileAttachment(startElement);
		     	        	 table.getFileAttachments().add(fileAttachment);
		     	          } 
		     		    
		     	          if (startElementLocalPart.equals("nameParts") && table != null && fileAttachment != null )  {
		     	        	  // Reads the element text up to its end tag; an empty element gives an
		     	        	  // empty string.
		     	        	  fileAttachment.getNameParts().add(xmlEventReader.getElementText());
		     	          } 
		     		      
		     	          // Search paths are read the same way as name parts and go to the most
		     	          // recent attachment of the open table.
		     	          if (startElementLocalPart.equals("searchPaths") && table != null && fileAttachment != null )  {
		     	        	  fileAttachment.getSearchPaths().add(xmlEventReader.getElementText());
		     	          } 
		     		    
		     	          // The index created here receives the columnNames text that follows
		     	          // while the same table stays open.
		     	          if (startElementLocalPart.equals("archiveIndexes") && table != null )  {
		     	        	 archiveIndex = createTableArchiveIndexes(startElement);	 
		     	        	 table.getArchiveIndexes().add(archiveIndex);
		     	          } 
		     		     
		     		      // getElementText consumes the matching end tag, so the loop never sees
		     		      // an end event for columnNames, nameParts, searchPaths or defaultPaths.
		     		      // None of those names is tested in the end-element step.
		     		      if (startElementLocalPart.equals("columnNames") && table != null && archiveIndex != null )  {
		     	        	  archiveIndex.getColumnNames().add(xmlEventReader.getElementText());
		     		      } 
		     		      
		     		      // An archive action belongs to the open table if there is one, and
		     		      // otherwise to the access definition itself.
		     		      if (startElementLocalPart.equals("archiveActions") ) {
		     		    	  if (table != null) {
		     		    		  table.getArchiveActions().add(createArchiveAction(startElement));
		     		    	  }
		     		    	  if (accessDefinition != null && table == null ) {
		     		    		  accessDefinition.getArchiveActions().add(createArchiveAction(startElement));
		     		    	  }
		     		      }
		     		      
		     		      // The relationship stays open for its columns until the relationships
		     		      // end tag resets adRelationship.
		     		      if (startElementLocalPart.equals("relationships") ) {
		     		    	  adRelationship = createAccessDefinitionRelationship(startElement);
		     		    	  accessDefinition.getRelationships().add(adRelationship);
		     		      }
		     		      
		     		      if (startElementLocalPart.equals("defaultPaths") ) {
		     		    	  // Same element text read as nameParts.
		     		    	  accessDefinition.getDefaultPaths().add(xmlEventReader.getElementText());
		     		      }
		     		      
		     		      // A later group element replaces an earlier one, because the access
		     		      // definition holds a single group.
		     		      if (startElementLocalPart.equals("group")) {
		     		    	  Group group = createGroup(startElement);
		     		    	  accessDefinition.setGroup(group);
		     		      }
	     	           }
	        		}
	        		
	        	}
	        	// End tags are checked for every event, whether or not accessDefinition exists
	        	// yet. Resetting table and adRelationship here is what lets the columns routing
	        	// above tell table columns from relationship columns.
	        	if (event.isEndElement()) {
	        		EndElement endElement = event.asEndElement();
	        		String endElementName = endElement.getName().getLocalPart();
	        		if (endElementName.equals("tables")) {
	        			table = null;
	        		}
	        		if (endElementName.equals("relationships")) {
	        			adRelationship = null;
	        		}
	        		// Reading stops at the first accessDefinition end tag, so anything after it,
	        		// including a second access definition, is ignored.
	        		if (endElementName.equals("accessDefinition")) {
	       			   break;
	       		   }
	        	}
	        }
		}
		return accessDefinition;
	}
	
	/**
	 * Builds an access definition column from the attributes of a columns element; child content
	 * is not read. Attribute names are compared through QName.toString(), which puts a namespace
	 * URI in braces in front of the name, so only unqualified attributes match. An enumerated
	 * value that matches no constant becomes the enum's NULL constant.
	 */
	private Column createAccessDefinitionTableColumn(StartElement startElement) {
		Column column = OIMFactory.instance.createColumn();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	column.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	column.setDescription(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("label")) {
		    	column.setLabel(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("displayed")) {
		    	column.setDisplayed(getYesNoChoiceValue(attribute.getValue()));
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("headingDisplay")) {
		    	  // headingDisplay is compared with the string form of N and then of L. An
		    	  // unmatched value stores NULL rather than leaving the field unset.
		    	  NameLabelChoice nameLabelChoice = NameLabelChoice.NULL;
		    	  String value = attribute.getValue();     			  
		    	  if (NameLabelChoice.N.toString().equals(value)) {
		    		  nameLabelChoice = NameLabelChoice.N;
		    	  } else if (NameLabelChoice.L.toString().equals(value)) {
		    		  nameLabelChoice = NameLabelChoice.L;
		    	  }		    	  
		    	  column.setHeadingDisplay(nameLabelChoice);
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("headingPosition")) {
		    	  // headingPosition follows the same pattern over C, L and R and falls back to
		    	  // NULL.
		    	  LeftCenterRightChoice leftCenterRightChoice = LeftCenterRightChoice.NULL;
		    	  String value = attribute.getValue();     			  
		    	  if (LeftCenterRightChoice.C.toString().equals(value)) {
		    		  leftCenterRightChoice = LeftCenterRightChoice.C;
		    	  } else if (LeftCenterRightChoice.L.toString().equals(value)) {
		    		  leftCenterRightChoice = LeftCenterRightChoice.L;
		    	  } else if (LeftCenterRightChoice.R.toString().equals(value)) {
		    		  leftCenterRightChoice = LeftCenterRightChoice.R;
		    	  }		    	  
		    	  column.setHeadingPosition(leftCenterRightChoice);
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("nativeLOB")) {
		    	column.setNativeLOB(getYesNoChoiceValue(attribute.getValue()));
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("extract")) {
		    	column.setExtract(getYesNoChoiceValue(attribute.getValue()));
		    	  continue;
	        }
		    
		    // association and predicate are kept as raw strings, without any validation.
		    if (attribute.getName().toString().equals("association")) {
		    	column.setAssociation(attribute.getValue());
		    	continue;
		    }
		    if (attribute.getName().toString().equals("predicate")) {
		    	column.setPredicate(attribute.getValue());
		    }
		    
		}
		return column;
	}
	
	/**
	 * Builds an archive action from attributes only. The action code goes through getAction and
	 * onError through the match below; each defaults to its NULL constant when nothing matches.
	 */
	private ArchiveAction createArchiveAction(StartElement startElement) {
		ArchiveAction archiveAction = OIMFactory.instance.createArchiveAction();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	archiveAction.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	archiveAction.setDescription(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("label")) {
		    	archiveAction.setLabel(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("action")) {
		    	archiveAction.setAction(getAction(attribute.getValue()));
		    	continue;
	        }
		    if (attribute.getName().toString().equals("delimiter")) {
		    	archiveAction.setDelimiter(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("whereClause")) {
		    	archiveAction.setWhereClause(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("accessDefinitionDelimiter")) {
		    	archiveAction.setAccessDefinitionDelimiter(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("sameAs")) {
		    	archiveAction.setSameAs(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("dbAlias")) {
		    	archiveAction.setDbAlias(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("onError")) {
		    	// onError accepts the string forms of PROCESS, SKIP and STOP; any other text
		    	// stores NULL.
		    	OnError onError = OnError.NULL;
		    	String value = attribute.getValue();
		    	if (OnError.PROCESS.toString().equals(value)) {
		    		onError = OnError.PROCESS;
		    	} else if (OnError.SKIP.toString().equals(value)) {
		    		onError = OnError.SKIP;
		    	} else if (OnError.STOP.toString().equals(value)) {
		    		onError = OnError.STOP;
		    	}
		    	archiveAction.setOnError(onError);
		    }
		}
		return archiveAction;
	}
	
	/**
	 * Compares the input with each constant's string form in turn, and the first equal one wins. A
	 * null or unknown value returns Action.NULL, because equals on a constant's string never
	 * matches null.
	 */
	private Action getAction( String value) {
		Action action = Action.NULL;
		if (Action.SEP.toString().equals(value)) {
			action = Action.SEP;
		} else if (Action.BEFRT.toString().equals(value)) {
			action = Action.BEFRT;
		} else if (Action.BER.toString().equals(value)) {
			action = Action.BER;
		} else if (Action.AELRT.toString().equals(value)) {
			action = Action.AELRT;
		} else if (Action.EEP.toString().equals(value)) {
			action = Action.EEP;
		} else if (Action.SDP.toString().equals(value)) {
			action = Action.SDP;
		} else if (Action.BDFRT.toString().equals(value)) {
			action = Action.BDFRT;
		} else if (Action.BDR.toString().equals(value)) {
			action = Action.BDR;
		} else if (Action.ADR.toString().equals(value)) {
			action = Action.ADR;
		} else if (Action.ADLRT.toString().equals(value)) {
			action = Action.ADLRT;
		} else if (Action.EDP.toString().equals(value)) {
			action = Action.EDP;
		} else if (Action.SRP.toString().equals(value)) {
			action = Action.SRP;
		} else if (Action.BRFRT.toString().equals(value)) {
			action = Action.BRFRT;
		} else if (Action.BRR.toString().equals(value)) {
			action = Action.BRR;
		} else if (Action.ARR.toString().equals(value)) {
			action = Action.ARR;
		} else if (Action.ARLRT.toString().equals(value)) {
			action = Action.ARLRT;
		} else if (Action.ERP.toString().equals(value)) {
			action = Action.ERP;
		} else if (Action.AELT.toString().equals(value)) {
			action = Action.AELT;
		}
		return action;
	}
	
	/**
	 * Reads only name, description and label. getAccessDefinition appends the index's column names
	 * later, from columnNames elements, while this index is the most recent one.
	 */
	private ArchiveIndex createTableArchiveIndexes(StartElement startElement) {
		ArchiveIndex archiveIndex = OIMFactory.instance.createArchiveIndex();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	archiveIndex.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	archiveIndex.setDescription(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("label")) {
		    	archiveIndex.setLabel(attribute.getValue());
		    }
		}
		return archiveIndex;
	}
	
	
	/**
	 * Fills the scalar settings of a file attachment. Its nameParts and searchPaths lists are
	 * filled afterwards by getAccessDefinition from the text of child elements.
	 */
	private FileAttachment createTableFileAttachment(StartElement startElement) {
		FileAttachment fileAttachment = OIMFactory.instance.createFileAttachment();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	fileAttachment.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	fileAttachment.setDescription(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("label")) {
		    	fileAttachment.setLabel(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("prefix")) {
		    	fileAttachment.setPrefix(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("trigger")) {
		    	fileAttachment.setTrigger(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("stop")) {
		    	fileAttachment.setStop(getYesNoChoiceValue(attribute.getValue()));
		    	continue;
	        }
		    if (attribute.getName().toString().equals("deleteFile")) {
		    	fileAttachment.setDeleteFile(getYesNoChoiceValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("includeDefaultPaths")) {
		    	fileAttachment.setIncludeDefaultPaths(getYesNoChoiceValue(attribute.getValue()));
		    }
		}
		return fileAttachment;
	}
	
	/**
	 * Builds a sort column. order maps to A or D by string form, and anything else maps to NULL.
	 */
	private SortColumn createTableSortColumn(StartElement startElement) {
		SortColumn sortColumn = OIMFactory.instance.createSortColumn();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	sortColumn.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	sortColumn.setDescription(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("label")) {
		    	sortColumn.setLabel(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("order")) {
		    	  AscendingDescendingChoice ascendingDescendingChoice = AscendingDescendingChoice.NULL;
		    	  String value = attribute.getValue();
		    	  
		    	  if (AscendingDescendingChoice.A.toString().equals(value)) {
		    		  ascendingDescendingChoice = AscendingDescendingChoice.A;		    		  
		    	  } else if (AscendingDescendingChoice.D.toString().equals(value)) {
		    		  ascendingDescendingChoice = AscendingDescendingChoice.D;
		    	  }
		    	  sortColumn.setOrder(ascendingDescendingChoice);
		    }
		}
		return sortColumn;
	}
	
	/**
	 * Builds a table from the attributes of the tables element. getAccessDefinition adds the
	 * columns, sort columns, file attachments, archive indexes and archive actions as the children
	 * arrive.
	 */
	private Table createAccessDefinitionTableWithAttributes(StartElement startElement) {
		Table table = OIMFactory.instance.createTable();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		        table.setName(attribute.getValue());    
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	table.setDescription(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("label")) {
		    	table.setLabel(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("reference")) {
		    	table.setReference(getYesNoChoiceValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("extractFrequency")) {
		        table.setExtractFrequency(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("extractLimit")) {
		        // extractLimit goes through the Long constructor, so an empty value or one that is
		        // not a whole number throws NumberFormatException. That exception is unchecked and
		        // propagates out of getAccessDefinition.
		        table.setExtractLimit(new Long(attribute.getValue()));
		    	continue;
		    }
		    if (attribute.getName().toString().equals("deleteAfterArchive")) {
		    	table.setDeleteAfterArchive(getYesNoChoiceValue(attribute.getValue()));
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("extractUncommittedRows")) {
		        table.setExtractUncommittedRows(getYesNoChoiceValue(attribute.getValue()));
		    	continue;
		    }
		    if (attribute.getName().toString().equals("predicateOperator")) {
		        // predicateOperator uses getAndOrChoice, which yields NULL unless the text is the
		        // string form of A or of O.
		        table.setPredicateOperator(getAndOrChoice(attribute.getValue()));
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("variableDelimiter")) {
		        table.setVariableDelimiter(attribute.getValue());
		    	continue;
		    }
		    if (attribute.getName().toString().equals("columnsModified")) {
		    	table.setColumnsModified(getYesNoChoiceValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("correlationName")) {
		    	table.setCorrelationName(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("accessByRowIdOption")) {
		    	  // accessByRowIdOption accepts A, D or N by string form; other values store NULL.
		    	  AccessByRowIdOption accessByRowIdOption = AccessByRowIdOption.NULL;
		    	  String value = attribute.getValue();
		    	  if (AccessByRowIdOption.A.toString().equals(value)) {
		    		  accessByRowIdOption = AccessByRowIdOption.A;
		    	  } else if (AccessByRowIdOption.D.toString().equals(value)) {
		    		  accessByRowIdOption = AccessByRowIdOption.D;
		    	  } else if (AccessByRowIdOption.N.toString().equals(value)) {
		    		  accessByRowIdOption = AccessByRowIdOption.N;
		    	  }
		    	  table.setAccessByRowIdOption(accessByRowIdOption);
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("whereClause")) {
		    	table.setWhereClause(attribute.getValue());	    	  
	        }
		}
		return table;
	}

	/**
	 * Builds a relationship column. The ignore flags go through getYesNoChoiceValue, while
	 * numberToIgnore stays the string as given.
	 */
	private AccessDefinitionRelationshipColumn createAccessDefinitionRelationshipColumn(StartElement startElement) {
		AccessDefinitionRelationshipColumn accessDefinitionRelationshipColumn = OIMFactory.instance.createAccessDefinitionRelationshipColumn();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	accessDefinitionRelationshipColumn.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	accessDefinitionRelationshipColumn.setDescription(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("label")) {
		    	accessDefinitionRelationshipColumn.setLabel(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("ignoreNullValue")) {
		    	accessDefinitionRelationshipColumn.setIgnoreNullValue(getYesNoChoiceValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("ignoreBlankValue")) {
		    	accessDefinitionRelationshipColumn.setIgnoreBlankValue(getYesNoChoiceValue(attribute.getValue()));
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("ignoreSpecifiedNumber")) {
		    	accessDefinitionRelationshipColumn.setIgnoreSpecifiedNumber(getYesNoChoiceValue(attribute.getValue()));
		    	continue;
		    }
		    if (attribute.getName().toString().equals("ignoreZeroLengthValue")) {
		    	accessDefinitionRelationshipColumn.setIgnoreZeroLengthValue(getYesNoChoiceValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("numberToIgnore")) {
		    	accessDefinitionRelationshipColumn.setNumberToIgnore(attribute.getValue());
		    }
		    
		}
		return accessDefinitionRelationshipColumn;
	}
	
	/**
	 * Builds an access definition relationship from its attributes. The small matcher methods
	 * below turn status, usage, parent and child access and the ignore criteria operator into
	 * enums, each falling back to NULL. Limits and table names stay strings.
	 */
	private AccessDefinitionRelationship createAccessDefinitionRelationship(StartElement startElement) {
		AccessDefinitionRelationship accessDefinitionRelationship = OIMFactory.instance.createAccessDefinitionRelationship();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	accessDefinitionRelationship.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	accessDefinitionRelationship.setDescription(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("label")) {
		    	accessDefinitionRelationship.setLabel(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("type")) {
		    	accessDefinitionRelationship.setType(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("status")) {
		    	  accessDefinitionRelationship.setStatus(getStatus(attribute.getValue()));
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("usage")) {
		    	accessDefinitionRelationship.setUsage(getDormantInitialSelectedChoice(attribute.getValue()));
		    	continue;
		    }
		    if (attribute.getName().toString().equals("question1")) {
		    	accessDefinitionRelationship.setQuestion1(getYesNoChoiceValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("question2")) {
		    	accessDefinitionRelationship.setQuestion2(getYesNoChoiceValue(attribute.getValue()));
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("limit")) {
		    	accessDefinitionRelationship.setLimit(attribute.getValue());
		    	continue;
		    }
		    if (attribute.getName().toString().equals("parentTableName")) {
		    	accessDefinitionRelationship.setParentTableName(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("parentTableAccess")) {
		    	accessDefinitionRelationship.setParentTableAccess(getDefaultKeyScanChoice(attribute.getValue()));
		    	continue;
	        }
		    if (attribute.getName().toString().equals("parentKeyLimit")) {
		    	accessDefinitionRelationship.setParentKeyLimit(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("childTableName")) {
		    	accessDefinitionRelationship.setChildTableName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("childTableAccess")) {
		    	accessDefinitionRelationship.setChildTableAccess(getDefaultKeyScanChoice(attribute.getValue()));
		    	continue;
	        }
		    if (attribute.getName().toString().equals("childKeyLimit")) {
		    	accessDefinitionRelationship.setChildKeyLimit(attribute.getValue());
	        }
		    if (attribute.getName().toString().equals("ignoreCriteriaOperator")) {
		    	accessDefinitionRelationship.setIgnoreCriteriaOperator(getAndOrChoice(attribute.getValue()));
		    }
		}
		return accessDefinitionRelationship;
	}
	
	/**
	 * Maps the string forms of D, K and S to their constants; anything else, including null, gives
	 * NULL.
	 */
	private DefaultKeyScanChoice getDefaultKeyScanChoice(String value) {
		DefaultKeyScanChoice defaultKeyScanChoice = DefaultKeyScanChoice.NULL; 
		if (DefaultKeyScanChoice.D.toString().equals(value)) {
			defaultKeyScanChoice = DefaultKeyScanChoice.D;
		} else if (DefaultKeyScanChoice.K.toString().equals(value)) {
			defaultKeyScanChoice = DefaultKeyScanChoice.K;
		} else if (DefaultKeyScanChoice.S.toString().equals(value)) {
			defaultKeyScanChoice = DefaultKeyScanChoice.S;
		}
		return defaultKeyScanChoice;
	}
	
	/**
	 * Maps A or O to their constants, and anything else to NULL.
	 */
	private AndOrChoice getAndOrChoice(String value) {
		AndOrChoice andOrChoice = AndOrChoice.NULL; 
		if (AndOrChoice.A.toString().equals(value)) {
			andOrChoice = AndOrChoice.A;
		} else if (AndOrChoice.O.toString().equals(value)) {
			andOrChoice = AndOrChoice.O;
		}
		return andOrChoice;
	}
	
	private DormantInitialSelectedChoice getDormantInitialSelectedChoice(String value) {
		DormantInitialSelectedChoice dormantInitialSelectedChoice = DormantInitialSelectedChoice.NULL;
		if (DormantInitialSelectedChoice.D.toString().equals(value)) {
			dormantInitialSelectedChoice = DormantInitialSelectedChoice.D;
		} else if (DormantInitialSelectedChoice.I.toString().equals(value)) {
			dormantInitialSelectedChoice = DormantInitialSelectedChoice.I;
		} else if (DormantInitialSelectedChoice.S.toString().equals(value)) {
			dormantInitialSelectedChoice = DormantInitialSelectedChoice.S;
		}
		return dormantInitialSelectedChoice; 
	}
	
    /**
     * Maps K, NEWK, NEWUNK and UNK. Each comparison is exact, so a difference in letter case gives
     * NULL.
     */
    private Status getStatus(String value) {
    	Status status = Status.NULL;
		if (Status.K.toString().equals(value)) {
			status = Status.K;
		} else if (Status.NEWK.toString().equals(value)) {
		    status = Status.NEWK;
		} else if (Status.NEWUNK.toString().equals(value)) {
			status = Status.NEWUNK;
		} else if (Status.UNK.toString().equals(value)) {
			status = Status.UNK;
		}
	    return status;
    }
    
	/**
	 * Builds a variable from the name, description, label, prompt and defaultValue attributes, all
	 * copied as strings.
	 */
	private Variable createVariable(StartElement startElement) {
		Variable variable = OIMFactory.instance.createVariable();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	variable.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	variable.setDescription(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("label")) {
		    	variable.setLabel(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("prompt")) {
		    	variable.setPrompt(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("defaultValue")) {
		    	variable.setDefaultValue(attribute.getValue());
		    }
		    
		}
		return variable;
	}
	
	
	
	/**
	 * Builds the point-and-shoot state from attributes. type is the only attribute that is
	 * translated; the rest are copied as strings.
	 */
	private PointAndShootState createPointAndShootState(StartElement startElement) {
		PointAndShootState pnsState = OIMFactory.instance.createPointAndShootState();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	pnsState.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	pnsState.setDescription(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("label")) {
		    	pnsState.setLabel(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("type")) {
		    	NoneLocalNamedChoice noneLocalNamedChoice = NoneLocalNamedChoice.NULL;
		    	String value = attribute.getValue();
		    	// An empty type skips the comparisons and stores NULL. F, L and N are matched by
		    	// string form.
		    	if (value !=  null && !value.isEmpty()) {
		    	if (value.equals(NoneLocalNamedChoice.F.toString())) {
		    		noneLocalNamedChoice = NoneLocalNamedChoice.F;
		    	} else if (value.equals(NoneLocalNamedChoice.L.toString())) {
		    		noneLocalNamedChoice = NoneLocalNamedChoice.L;
		    	} else if (value.equals(NoneLocalNamedChoice.N.toString())) {
		    		noneLocalNamedChoice = NoneLocalNamedChoice.N;
		    	}
		    	}
		        pnsState.setType(noneLocalNamedChoice);
		        continue;
		    }
		    if (attribute.getName().toString().equals("localRowListDefinition")) {
		    	pnsState.setLocalRowListDefinition(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("fileName")) {
		    	pnsState.setFileName(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("server")) {
		    	pnsState.setServer(attribute.getValue());		    	  
	        }
		}
		return pnsState;
	}
	
	/**
	 * Builds the group. rowCount and valueCount are stored as the attribute strings, not as
	 * numbers.
	 */
	private Group createGroup(StartElement startElement) {
		Group group = OIMFactory.instance.createGroup();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	group.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	group.setDescription(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("label")) {
		    	group.setLabel(attribute.getValue());
		    	continue;
	        }
		    if (attribute.getName().toString().equals("columnName")) {
		    	group.setColumnName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("rowCount")) {
		        group.setRowCount(attribute.getValue());
		    	  continue;
	        }
		    if (attribute.getName().toString().equals("valueCount")) {
		    	group.setValueCount(attribute.getValue());
		        
		    }
		}
		return group;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getEntities()
	 */
	@Override
	public Entities getEntities() throws XMLStreamException {
		// Builds the full entities tree. The open entity, column list, column, privacy
		// information, primary key and index are tracked in locals, and each is attached at its
		// end tag. Entities are only collected after an entities start tag, and the scan stops at
		// the entities end tag.
		Entities entities = null;
		ColumnList columnList = null;
		com.ibm.nex.xml.schema.common.Column column = null;
		PrivacyInformation privacyInformation = null;
		PrimaryKey primaryKey = null;
		Index index = null;
		XMLEventReader xmlEventReader = createXMLEventReader();
		if (xmlEventReader != null) {
			EntityMetadata entityMetadata = null;
			while(xmlEventReader.hasNext()) {
				XMLEvent event = xmlEventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					if (startElement != null) {
						String startElementLocalPart = startElement.getName().getLocalPart();
						if (startElementLocalPart.equals("entities")) {
							// Entity elements seen before this point are still built, but they are
							// never added, because the entity end handler needs a non-null
							// container.
							entities = new Entities();
							continue;
						}
						
						if (startElementLocalPart.equals("entity")) {
							// Per-entity state is reset so that a primary key, index or column
							// from the previous entity cannot leak into this one.
							entityMetadata = createEntityMetaDataWithOnlyAttributes(startElement);
							columnList = null;
							column = null;
							privacyInformation = null;
							primaryKey = null;
							index = null;
							continue;
						}
						
						if (startElementLocalPart.equals("columnList")) {
							columnList = new ColumnList();
							continue;
						}
						
						if (startElementLocalPart.equals("column")) {
							// Columns outside an open columnList are not built. A column is added
							// to the list only when its end tag arrives.
							if (columnList != null) {
								column = createColumn(startElement);
							}
							continue;
						}
						 
						// Privacy information attaches to the most recent column. Classification,
						// policy level, policy and statistics that follow attach to it in turn;
						// the last three are skipped when their builder returns null.
						if (startElementLocalPart.equals("privacyInformation")) {
							privacyInformation = createPrivacyInformation(startElement);
							if (column != null) {
								column.setPrivacyInformation(privacyInformation);
							}
							continue;
						}
						
						if (startElementLocalPart.equals("classification")) {
							Classification classification = createClassification(startElement);
							if (privacyInformation != null) {
								privacyInformation.getClassification().add(classification);
							}
							continue;
						}
						
						if (startElementLocalPart.equals("policyEnforcementLevel")) {
							PolicyEnforcementLevel policyEnforcementLevel = createPolicyEnforcementLevel(startElement);
							if (privacyInformation != null && policyEnforcementLevel != null) {
								privacyInformation.setPolicyEnforcementLevel(policyEnforcementLevel);
							}
							continue;
						}
						
						if (startElementLocalPart.equals("policy")) {
							PrivacyPolicy privacyPolicy = createPrivacyPolicy(startElement);
							if (privacyInformation != null && privacyPolicy != null) {
								privacyInformation.setPolicy(privacyPolicy);
							}
							continue;
						}
						
						if (startElementLocalPart.equals("statistics")) {
							ClassificationStatistics classificationStatistics = createClassificationStatistics(startElement);
							if (privacyInformation != null && classificationStatistics != null) {
								privacyInformation.setStatistics(classificationStatistics);
							}
							continue;
						}
						
						if (startElementLocalPart.equals("primaryKey")) {
							// After a primaryKey start, the columnList that follows belongs to the
							// key, and the end handlers route it there instead of to the entity.
							primaryKey = createPrimaryKeyWithAttributes(startElement);
							continue;
						}
						
						if (startElementLocalPart.equals("index")) {
							// Clearing columnList makes sure the index gets only the columns from
							// its own nested columnList, not the entity's list.
							index = createIndexWithAttributes(startElement);
							columnList = null;
							continue;
						}
					}
				}
				
				if (event.isEndElement()) {
					EndElement endElement = event.asEndElement();
					// Adds the current column to the open list; a column end outside any list is
					// ignored.
					if (endElement.getName().getLocalPart().equals("column")) {
						// add to columnList
						if (columnList != null) {
							columnList.getColumn().add(column);
						}
						continue;
					}
					
					if (endElement.getName().getLocalPart().equals("columnList")) {
						// add to entity metadata
						if (entityMetadata != null) {
							// The entity's own column list is taken only while neither a primary
							// key nor an index has started. The layout therefore has to put the
							// entity's columnList before primaryKey and index. Example: an entity
							// with columnList(A,B), then primaryKey containing columnList(A),
							// gives the entity the columns A and B and the key the column A.
							if (primaryKey == null && index == null) {
								entityMetadata.setColumnList(columnList);
							}
						}
						continue;
					}
					
					if (endElement.getName().getLocalPart().equals("primaryKey")) {
						if (entityMetadata != null) {
							if (primaryKey != null) {
								// The key receives whichever list was opened last, which is its
								// own nested columnList when it has one.
								primaryKey.setColumnList(columnList);
							}
							entityMetadata.setPrimaryKey(primaryKey);
						}
						continue;
					}
					
					if (endElement.getName().getLocalPart().equals("index")) {
						if (entityMetadata != null) {
							if (index != null) {
								index.setColumnList(columnList);
							}
							// Each index end appends one entry. A second index start replaces both
							// index and columnList, so each index of an entity keeps its own
							// columns.
							entityMetadata.getIndex().add(index);
						}
						continue;
					}
					
					if (endElement.getName().getLocalPart().equals("entity")) {
						// add to entities
						if (entities != null) {
							// The entity is added only at its end tag, after all of its nested
							// parts have been attached.
							entities.getEntity().add(entityMetadata);
						}
						continue;
					}
					
					if (endElement.getName().getLocalPart().equals("entities")) {
						break;
					}
				}
			}
		}
		
		// Entity names are rewritten to their quoted form before the result is returned; a null
		// result passes through unchanged.
		return manipulateEntitiesToIncludeQuotes(entities);
	}
	
	/**
	 * Rewrites each name in the list in place with manipulateEntityToIncludeQuotes, so the list
	 * must be modifiable.
	 */
	private void manipulateEntitiesToIncludeQuotes(List<String> entityNames) {
		String entityName = null;
		for(int i = 0; i < entityNames.size(); i++) {
			entityName = manipulateEntityToIncludeQuotes(entityNames.get(i));
			entityNames.set(i, entityName);
		}
	}
	
	/**
	 * Applies the quoting rewrite to every entity. The name is replaced only when the rewrite
	 * differs ignoring case, so a change that affects only letter case is not written back.
	 */
	private Entities manipulateEntitiesToIncludeQuotes(Entities entities) {
		if (entities != null) {
			List<EntityMetadata> entityList = entities.getEntity();
			if (entityList != null && entityList.size() > 0) {
				String updatedName = null;
				for (EntityMetadata entity : entityList) {
					updatedName = manipulateEntityToIncludeQuotes(entity.getName());
					if (!updatedName.equalsIgnoreCase(entity.getName())) {
						entity.setName(updatedName);
					}
				}
			}
		}
		return entities;
	}
	
	/**
	 * Splits the name with DatabaseObjectNameUtility.split. With exactly three parts, the third
	 * goes through addQuote. With four or more, the third and fourth are joined with a dot and
	 * quoted together, and any parts after the fourth are left out. The first two parts are kept
	 * unchanged, and fewer than three parts return the input as it was. Example: a split into DB,
	 * S, T and P yields DB.S. followed by addQuote of T.P.
	 */
	public String manipulateEntityToIncludeQuotes(String entityName) {
		String[] parts = DatabaseObjectNameUtility.split(entityName);
		if (parts.length >= 3) {
			String tableName = "";
			if (parts.length == 3) {
				tableName = DatabaseObjectNameUtility.addQuote(parts[2]);
			} else {
				tableName = DatabaseObjectNameUtility.addQuote(parts[2] + "." + parts[3]);
			}
			
			return String.format("%s.%s.%s", parts[0],  parts[1], tableName);
		}
		
		return entityName;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getOptimIndexFile()
	 */
	@Override
	public OptimIndexFile getOptimIndexFile() throws XMLStreamException {
		// Returns the first indexFile element as an index-file object built from its attributes,
		// or null when there is none.
		OptimIndexFile optimIndexFile = null;
		XMLEventReader xmlEventReader = createXMLEventReader();
		if (xmlEventReader != null) {
			while(xmlEventReader.hasNext()) {
				XMLEvent event = xmlEventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					if (startElement != null) {
						if (startElement.getName().getLocalPart().equals("indexFile")) {
							optimIndexFile = createOptimIndexFile(startElement);
							break;
						}
					}
				}
			}
		}
		return optimIndexFile;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getRelationships()
	 */
	@Override
	public Relationships getRelationships() throws XMLStreamException {
		// Rebuilds relationship metadata. Each relationship start creates a new object, its
		// columnMap collects column pairs, and the relationship is appended at its end tag.
		// Scanning stops at the relationships end tag.
		Relationships relationships = null;
		RelationshipMetaData relationshipMetadata = null;
		RelationshipColumnMap columnMap = null;
		XMLEventReader xmlEventReader = createXMLEventReader();
		if (xmlEventReader != null) {
			while(xmlEventReader.hasNext()) {
				XMLEvent event = xmlEventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					if (startElement != null) {
						String startElementLocalPart = startElement.getName().getLocalPart();
						if (startElementLocalPart.equals("relationships")) {
							// Relationship elements met before this container exists are built but
							// not collected, because the end handler needs relationships to be
							// non-null.
							relationships = new Relationships();
							continue;
						}
						if (startElementLocalPart.equals("relationship")) {
							relationshipMetadata = createRelationshipMetaDataWithAttributes(startElement);
							continue;
						}
						if (startElementLocalPart.equals("columnMap")) {
							// A column map is only started once some relationship has been read.
							if (relationshipMetadata != null) {
								columnMap = new RelationshipColumnMap();
							}
							continue;
						}
						
						// column elements count only while a column map exists; anywhere else they
						// are skipped.
						if (startElementLocalPart.equals("column")) {
							if (columnMap != null) {
								ColumnMapColumn columnMapColumn = createColumnMapColumn(startElement);
								if (columnMapColumn != null) {
									columnMap.getColumn().add(columnMapColumn);
								}
							}
							
							continue;
						}
					}
				}
				
				if (event.isEndElement()) {
					EndElement endElement = event.asEndElement();
					if (endElement != null) {
						String endElementLocalPart = endElement.getName().getLocalPart();
						if (endElementLocalPart.equals("columnMap")) {
							// The map is attached at its own end tag. Because each relationship
							// starts as a fresh object, a relationship without a columnMap has no
							// map.
							if (relationshipMetadata != null && columnMap != null) {
								relationshipMetadata.setColumnMap(columnMap);
							}
							continue;
						}
						
						if (endElementLocalPart.equals("relationship")) {
							if (relationships != null) {
								relationships.getRelationship().add(relationshipMetadata);
							}
							continue;
						}
						
						if (endElementLocalPart.equals("relationships")) {
							break;
						}
					}
				}
			}
			
		}
		return relationships;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getExtendedObjectCollection()
	 */
	@Override
	public ExtendedObjectCollection getExtendedObjectCollection() throws XMLStreamException {
		// Collects extendedObject elements under the first extendedObjects container. Objects that
		// come before the container are built but dropped, and the scan ends at the container's
		// end tag.
		ExtendedObjectCollection extendedObjectCollection = null;
		XMLEventReader xmlEventReader = createXMLEventReader();
		if (xmlEventReader != null) {
			while(xmlEventReader.hasNext()) {
				XMLEvent event = xmlEventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					if (startElement != null) {
						if (startElement.getName().getLocalPart().equals("extendedObjects")) {
							extendedObjectCollection = new ExtendedObjectCollection();
							continue;
						} else if (startElement.getName().getLocalPart().equals("extendedObject")) {
							ExtendedObject extendedObject = createExtendedObject(startElement);
							if (extendedObjectCollection != null) {
								extendedObjectCollection.getExtendedObject().add(extendedObject);
							}
							continue;
						}
					}
				}
				if (event.isEndElement()) {
					EndElement endElement = event.asEndElement();
					if (endElement != null) {
						if (endElement.getName().getLocalPart().equals("extendedObjects")) {
							break;
						}
					}
				}
			}
			
		}
		return extendedObjectCollection;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getProgramAgent()
	 */
	@Override
	public ProgramAgent getProgramAgent() throws XMLStreamException {
		createXMLEventReader();
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getEntityMetaDataByEntityName(java.lang.String)
	 */
	@Override
	public EntityMetadata getEntityMetaDataByEntityName(String entityName) throws XMLStreamException {
		// Looks up one entity by name and rebuilds it with the same attach-at-end-tag steps as
		// getEntities, stopping at the matching entity's end tag. Both the caller's spelling and a
		// form with the quotes removed from the third name part are accepted.
		EntityMetadata entityMetadata = null;
		ColumnList columnList = null;
		com.ibm.nex.xml.schema.common.Column column = null;
		PrivacyInformation privacyInformation = null;
		PrimaryKey primaryKey = null;
		Index index = null;
		XMLEventReader xmlEventReader = createXMLEventReader();
		String originalEntityName = entityName;
		
		// Only three-part names whose third part comes back from split wrapped in double quotes
		// are rewritten. For example, a split into DB, S and "T" gives entityName DB.S.T, while
		// originalEntityName keeps the quoted form.
		String[] parts = DatabaseObjectNameUtility.split(entityName);
		
		if (parts.length == 3) {
			if (parts[2].startsWith("\"") && parts[2].endsWith("\"")) {
				parts[2] = removeQuotes(parts[2]);
				
				entityName = parts[0] + "." + parts[1] + "." + parts[2];
			}
		}
		
		if (xmlEventReader != null) {
			
			while(xmlEventReader.hasNext()) {
				XMLEvent event = xmlEventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					if (startElement != null) {
						String startElementLocalPart = startElement.getName().getLocalPart();
						
						// Every entity start builds a candidate. It is kept only if its name
						// equals one of the two spellings; otherwise it is set back to null so
						// that its children are ignored.
						if (startElementLocalPart.equals("entity")) {
							entityMetadata = createEntityMetaDataWithOnlyAttributes(startElement);
							if (!entityMetadata.getName().equals(entityName) && !entityMetadata.getName().equals(originalEntityName)) {
								entityMetadata = null;
							}
						}
						
						// Child elements are only processed while a matching entity is held. The
						// end-tag handlers below run for every entity, but outside the match they
						// find no open list and no entity.
						if (entityMetadata != null) {

							if (startElementLocalPart.equals("columnList")) {
								columnList = new ColumnList();
								continue;
							}
							
							if (startElementLocalPart.equals("column")) {
								column = createColumn(startElement);
								continue;
							}
							
							if (startElementLocalPart.equals("privacyInformation")) {
								privacyInformation = createPrivacyInformation(startElement);
								if (column != null) {
									column.setPrivacyInformation(privacyInformation);
								}
								continue;
							}
							
							if (startElementLocalPart.equals("classification")) {
								Classification classification = createClassification(startElement);
								if (privacyInformation != null) {
									privacyInformation.getClassification().add(classification);
								}
								continue;
							}
							
							if (startElementLocalPart.equals("policyEnforcementLevel")) {
								PolicyEnforcementLevel policyEnforcementLevel = createPolicyEnforcementLevel(startElement);
								if (privacyInformation != null && policyEnforcementLevel != null) {
									privacyInformation.setPolicyEnforcementLevel(policyEnforcementLevel);
								}
								continue;
							}
							
							if (startElementLocalPart.equals("policy")) {
								PrivacyPolicy privacyPolicy = createPrivacyPolicy(startElement);
								if (privacyInformation != null && privacyPolicy != null) {
									privacyInformation.setPolicy(privacyPolicy);
								}
								continue;
							}
							
							if (startElementLocalPart.equals("statistics")) {
								ClassificationStatistics classificationStatistics = createClassificationStatistics(startElement);
								if (privacyInformation != null && classificationStatistics != null) {
									privacyInformation.setStatistics(classificationStatistics);
								}
								continue;
							}
							
							if (startElementLocalPart.equals("primaryKey")) {
								primaryKey = createPrimaryKeyWithAttributes(startElement);
								continue;
							}
							
							if (startElementLocalPart.equals("index")) {
								index = createIndexWithAttributes(startElement);
								columnList = null;
								continue;
							}
						}
					}
				}
				
				if (event.isEndElement()) {
					EndElement endElement = event.asEndElement();
					if (endElement.getName().getLocalPart().equals("column")) {
						// add to columnList
						if (columnList != null) {
							columnList.getColumn().add(column);
						}
						continue;
					}
					
					if (endElement.getName().getLocalPart().equals("columnList")) {
						// add to entity metadata
						if (entityMetadata != null) {
							// Same ordering rule as in getEntities: the entity's own column list
							// is taken only before any primary key or index.
							if (primaryKey == null && index == null) {
								entityMetadata.setColumnList(columnList);
							}
						}
						continue;
					}
					
					if (endElement.getName().getLocalPart().equals("primaryKey")) {
						if (entityMetadata != null) {
							if (primaryKey != null) {
								primaryKey.setColumnList(columnList);
							}
							entityMetadata.setPrimaryKey(primaryKey);
						}
						continue;
					}
					
					if (endElement.getName().getLocalPart().equals("index")) {
						if (entityMetadata != null) {
							if (index != null) {
								index.setColumnList(columnList);
							}
							entityMetadata.getIndex().add(index);
						}
						continue;
					}
					
					// Stops at the end of the matching entity. End tags of entities that did not
					// match fall through, and the scan continues.
					if (endElement.getName().getLocalPart().equals("entity")) {
						
						if (entityMetadata != null) {
							break;
						}
					}
				}
			}
		
		}
		
		// The result carries the caller's original spelling. A lookup with DB.S."T" that matched
		// an entity stored as DB.S.T returns it named DB.S."T".
		if (entityMetadata != null && !originalEntityName.equals(entityName)) {
			entityMetadata.setName(originalEntityName);
		}
		
		return entityMetadata;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#isArchive()
	 */
	@Override
	public boolean isArchive() {
		return isArchive;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getExtractOutputFile()
	 */
	@Override
	public ExtractOutputFile getExtractOutputFile() throws XMLStreamException {
		// Extract metadata is refused for archive files with UnsupportedOperationException.
		// getFileGUID avoids this by checking isArchive first.
		if (isArchive) {
			throw new UnsupportedOperationException();
		}
		ExtractOutputFile extractOutputFile = null;
		XMLEventReader xmlEventReader = createXMLEventReader();
		if (xmlEventReader != null) {
			while(xmlEventReader.hasNext()) {
				XMLEvent event = xmlEventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					if (startElement != null) {
						String startElementLocalPart = startElement.getName().getLocalPart();
						// file is the v1.0.0 element name and extractFile the newer one; the first
						// match is used.
						if (startElementLocalPart.equals("file") || startElementLocalPart.equals("extractFile")) {
							extractOutputFile = createExtractFileMetaData(startElement);
							break;
						}
					}
				}
			}
			
		}
		return extractOutputFile;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getArchiveOutputFile()
	 */
	@Override
	public ArchiveOutputFile getArchiveOutputFile() throws XMLStreamException {
		// Archive counterpart of getExtractOutputFile: it is refused for extract files and matches
		// file or archiveFile.
		if (!isArchive) {
			throw new UnsupportedOperationException();
		}
		ArchiveOutputFile archiveOutputFile = null;
		XMLEventReader xmlEventReader = createXMLEventReader();
		if (xmlEventReader != null) {
			while(xmlEventReader.hasNext()) {
				XMLEvent event = xmlEventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					if (startElement != null) {
						String startElementLocalPart = startElement.getName().getLocalPart();
						if (startElementLocalPart.equals("file") || startElementLocalPart.equals("archiveFile")) {
							archiveOutputFile = createArchiveFileMetaData(startElement);
							break;
						}
					}
				}
			}
			
		}
		return archiveOutputFile;
	}

	/**
	 * Returns entity names in their quoted form; the raw names from getEntityNamesFromXML are
	 * rewritten in place.
	 */
	@Override
	public List<String> getEntityNames() throws XMLStreamException {
		List<String> entityNames = getEntityNamesFromXML();
		manipulateEntitiesToIncludeQuotes(entityNames);
		
		return entityNames;
	}
	
	/**
	 * Collects the name attribute of each entity element in order until the entities end tag.
	 * Entities without a name add nothing, and duplicate names are kept.
	 */
	public List<String> getEntityNamesFromXML() throws XMLStreamException {
		
		List<String> entityNames = new ArrayList<String>();
		XMLEventReader xmlEventReader = createXMLEventReader();
		if (xmlEventReader != null) {
			while(xmlEventReader.hasNext()) {
				XMLEvent event = xmlEventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					if (startElement != null) {
						String startElementLocalPart = startElement.getName().getLocalPart();
						if (startElementLocalPart.equals("entity")) {
							Iterator<Attribute> attributes = startElement.getAttributes();
							while (attributes.hasNext()) {
							    Attribute attribute = attributes.next();
							    if (attribute.getName().toString().equals("name")) {
							        if (entityNames != null) {
							        	entityNames.add(attribute.getValue());
							        }
							    }
							    
							}
							continue;
						}
					}
				}
				
				if (event.isEndElement()) {
					EndElement endElement = event.asEndElement();
					if (endElement.getName().getLocalPart().equals("entities")) {
						break;
					}
				}
			}
		}
		
		return entityNames;
	}
	
	/**
	 * Collects the name attribute of every tables element in order. The scan ends at the first end
	 * tag named entities or at the end of the document.
	 */
	public List<String> getTableNames() throws XMLStreamException {
		List<String> tableNames = new ArrayList<String>();
		XMLEventReader xmlEventReader = createXMLEventReader();
		if (xmlEventReader != null) {
			while(xmlEventReader.hasNext()) {
				XMLEvent event = xmlEventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					if (startElement != null) {
						String startElementLocalPart = startElement.getName().getLocalPart();
						if (startElementLocalPart.equals("tables")) {
							Iterator<Attribute> attributes = startElement.getAttributes();
							while (attributes.hasNext()) {
							    Attribute attribute = attributes.next();
							    if (attribute.getName().toString().equals("name")) {
							        if (tableNames != null) {
							        	tableNames.add(attribute.getValue());
							        }
							    }
							    
							}
							continue;
						}
					}
				}
				
				if (event.isEndElement()) {
					EndElement endElement = event.asEndElement();
					if (endElement.getName().getLocalPart().equals("entities")) {
						break;
					}
				}
			}
		}
		
		return tableNames;
	}
	
	
	/**
	 * Strips one leading and one trailing double quote when both are present. For example, "T"
	 * becomes T, while T" or null come back unchanged.
	 */
	private String removeQuotes(String name) {
		String unquotedName = name;
		if (unquotedName != null) {
			if (unquotedName.startsWith("\"") && unquotedName.endsWith("\"")) {
				unquotedName = unquotedName.substring(1, unquotedName.length() - 1);
			}
		}
		
		return unquotedName;
		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getRequestOptions()
	 */
	@Override
	public RequestOptionCollection getRequestOptions() {
		return null;
	}
	
	
	/**
	 * Builds an extended object. type goes through getExtendedObjectEnum and ends up null for an
	 * unknown type.
	 */
	private ExtendedObject createExtendedObject(StartElement startElement) {
		ExtendedObject extendedObject = new ExtendedObject();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("type")) {
		    	extendedObject.setType(getExtendedObjectEnum(attribute.getValue()));
		    }
		    else if (attribute.getName().toString().equals("name")) {
		    	extendedObject.setName(attribute.getValue());
		    }
		}
		return extendedObject;
	}
	
	/**
	 * Compares the type text, ignoring case, with each constant's value() and, for most constants,
	 * also with the constant's name. The first match in the order below is returned, and null or
	 * unmatched text returns null. INDEXE, PRIMARY_KEY, RELATIONSHIP and TABLE are matched only
	 * through value().
	 */
	private ExtendedObjectEnum getExtendedObjectEnum(String extendedObjectType) {
		
		if (ExtendedObjectEnum.ALIAS.value().equalsIgnoreCase(extendedObjectType) || "ALIAS".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.ALIAS;
		}
		
		if (ExtendedObjectEnum.SYNONYM.value().equalsIgnoreCase(extendedObjectType) || "SYNONYM".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.SYNONYM;
		}
		
		if (ExtendedObjectEnum.ASSEMBLY.value().equalsIgnoreCase(extendedObjectType) || "ASSEMBLY".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.ASSEMBLY;
		}
		
		if (ExtendedObjectEnum.DEFAULT.value().equalsIgnoreCase(extendedObjectType) || "DEFAULT".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.DEFAULT;
		}
		
		if (ExtendedObjectEnum.FUNCTION.value().equalsIgnoreCase(extendedObjectType) || "FUNCTION".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.FUNCTION;
		}
		
		if (ExtendedObjectEnum.INDEXE.value().equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.INDEXE;
		}
		
		if (ExtendedObjectEnum.METHOD.value().equalsIgnoreCase(extendedObjectType) || "METHOD".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.METHOD;
		}
		
		if (ExtendedObjectEnum.PACKAGE.value().equalsIgnoreCase(extendedObjectType) || "PACKAGE".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.PACKAGE;
		}
		
		if (ExtendedObjectEnum.PARTITION_FUNCTION.value().equalsIgnoreCase(extendedObjectType) 
				|| "PARTITION_FUNCTION".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.PARTITION_FUNCTION;
		}
		
		if (ExtendedObjectEnum.PARTITION_SCHEME.value().equalsIgnoreCase(extendedObjectType) ||
				"PARTITION_SCHEME".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.PARTITION_SCHEME;
		}
		
		if (ExtendedObjectEnum.PRIMARY_KEY.value().equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.PRIMARY_KEY;
		}
		
		if (ExtendedObjectEnum.PROCEDURE.value().equalsIgnoreCase(extendedObjectType) || "PROCEDURE".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.PROCEDURE;
		}
		
		if (ExtendedObjectEnum.RELATIONSHIP.value().equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.RELATIONSHIP;
		}
		
		if (ExtendedObjectEnum.RULE.value().equalsIgnoreCase(extendedObjectType) || "RULE".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.RULE;
		}
		
		if (ExtendedObjectEnum.SEQUENCE.value().equalsIgnoreCase(extendedObjectType) || "SEQUENCE".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.SEQUENCE;
		}
		
		if (ExtendedObjectEnum.TABLE.value().equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.TABLE;
		}
		
		if (ExtendedObjectEnum.TRIGGER.value().equalsIgnoreCase(extendedObjectType) || "TRIGGER".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.TRIGGER;
		}
		
		if (ExtendedObjectEnum.UDT.value().equalsIgnoreCase(extendedObjectType) || "UDT".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.UDT;
		}
		
		if (ExtendedObjectEnum.VIEW.value().equalsIgnoreCase(extendedObjectType) || "VIEW".equalsIgnoreCase(extendedObjectType)) {
			return ExtendedObjectEnum.VIEW;
		}
		
		
		return null;
	}
   
	private void initializeData() throws XMLStreamException {
		XMLEventReader xmlEventReader = createXMLEventReader();
		if (xmlEventReader != null) {
	        while(xmlEventReader.hasNext()) {
	        	XMLEvent event = xmlEventReader.nextEvent();
	        	if(event.isStartElement()) {
	        		StartElement startElement = event.asStartElement();
	        		if (startElement != null) {
	        			String startElementLocalPart = startElement.getName().getLocalPart();
	        			if (startElementLocalPart.equals("fileMeta")) {
	        				// The fileMeta root is the first start element, so the namespace is
	        				// known before any file element is tested.
	        				nameSpaceURI = startElement.getName().getNamespaceURI();
	        			}
	        			// In the v1.0.0 layout, EXTRACT and ARCHIVE are compared ignoring case,
	        			// and any other type leaves isArchive unchanged. No break follows, so the
	        			// rest of the document is still read.
	        			if (startElementLocalPart.equals("file") && "http://www.ibm.com/optim/fileMeta/v1.0.0".equals(nameSpaceURI)) {
	        				Iterator<Attribute> attributes = startElement.getAttributes();
	        				while (attributes.hasNext()) {
							    Attribute attribute = attributes.next();
							    if (attribute.getName().toString().equals("type")) {
							        String fileType = attribute.getValue();
							        if ("EXTRACT".equalsIgnoreCase(fileType)) {
							        	isArchive = false;
							        } else if ("ARCHIVE".equalsIgnoreCase(fileType)) {
							        	isArchive = true;
							        }
							        break;
							    }
							    
								}
	        			}
	        			
	        			// In the newer layouts the element name alone decides, and the scan stops
	        			// at the first such element.
	        			if (startElementLocalPart.equals("extractFile")
	        					&& ("http://www.ibm.com/optim/fileMeta/v11.3.0.0".equals(nameSpaceURI) ||
	        							"http://www.ibm.com/optim/fileMeta/v11.7.0.0".equals(nameSpaceURI))) {
	        				isArchive = false;
	        				break;
	        			}
	        			if (startElementLocalPart.equals("archiveFile") && 
	        					("http://www.ibm.com/optim/fileMeta/v11.3.0.0".equals(nameSpaceURI) ||
	        							"http://www.ibm.com/optim/fileMeta/v11.7.0.0".equals(nameSpaceURI))) {
	        				isArchive = true;
	        				break;
	        			} 
	        		}
	        	}
	        } 
		}
        
	}
	
	/**
	 * Returns null when contents is null; every caller checks for that and returns its empty
	 * default.
	 */
	private XMLEventReader createXMLEventReader() throws XMLStreamException {
		XMLEventReader xmlEventReader = null;
		if (contents != null) {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// DTDs and external entities are not processed
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			// A new stream over the whole array on each call is what lets every getter start from
			// the top of the document, whatever earlier calls read.
			ByteArrayInputStream inputStream = new ByteArrayInputStream(contents);
			xmlEventReader = inputFactory.createXMLEventReader(inputStream);
		}
		
		return xmlEventReader;
	}
	
	/**
	 * Copies parentExpression and childExpression as strings; other attributes are ignored.
	 */
	private ColumnMapColumn createColumnMapColumn(StartElement startElement) {
		ColumnMapColumn columnMapColumn = new ColumnMapColumn();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("parentExpression")) {
		        columnMapColumn.setParentExpression(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("childExpression")) {
		        columnMapColumn.setChildExpression(attribute.getValue());
		        
		    }
		}
		return columnMapColumn;
	}
	
	/**
	 * Builds relationship metadata from name, type, parentEntity and childEntity. type is matched
	 * against DATABASE and OPTIM by value(), and any other text stores null.
	 */
	private RelationshipMetaData createRelationshipMetaDataWithAttributes(StartElement startElement) {
		RelationshipMetaData relationshipMetaData = new RelationshipMetaData();
		Iterator<Attribute> attributes = startElement.getAttributes();
		while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		        relationshipMetaData.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("type")) {
		    	String value = attribute.getValue();
		    	OptimDatabaseType optimDatabaseType = null;
		    	if (OptimDatabaseType.DATABASE.value().equals(value)) {
		    		optimDatabaseType = OptimDatabaseType.DATABASE;
		    	} else if (OptimDatabaseType.OPTIM.value().equals(value)) {
		    		optimDatabaseType = OptimDatabaseType.OPTIM;
		    	}
		    	relationshipMetaData.setType(optimDatabaseType);
		        continue;
		    }
		    if (attribute.getName().toString().equals("parentEntity")) {
		    	relationshipMetaData.setParentEntity(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("childEntity")) {
		    	relationshipMetaData.setChildEntity(attribute.getValue());
		    	continue;
		    }
		}
		return relationshipMetaData;
	}
	
  /**
   * Copies the name and version attributes into a Solution; other attributes are ignored.
   */
  private Solution createSolution(StartElement startElement) {
	  Solution solution = new Solution();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  if (attributes != null) {
		  while (attributes.hasNext()) {
			    Attribute attribute = attributes.next();
			    if (attribute.getName().toString().equals("name")) {
			        solution.setName(attribute.getValue());
			        continue;
			    }
			    if (attribute.getName().toString().equals("version")) {
			        solution.setVersion(attribute.getValue());
			        continue;
			    }
		  }
	  }
	  return solution;
  }
  
  /**
   * The name attribute is turned into a RuntimeType by value(). A name that matches neither
   * DISTRIBUTED nor Z_OS stores null, while version is kept as text.
   */
  private OptimRuntime createOptimRuntime(StartElement startElement) {
	  OptimRuntime optimRuntime = new OptimRuntime();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  if (attributes != null) {
		  while (attributes.hasNext()) {
			    Attribute attribute = attributes.next();
			    if (attribute.getName().toString().equals("name")) {
			    	String value = attribute.getValue();
			    	if (value != null) {
			    		RuntimeType runtimeType = null;
			    		if (value.equals(RuntimeType.DISTRIBUTED.value())) {
			    			runtimeType = RuntimeType.DISTRIBUTED;
			    		} else if (value.equals(RuntimeType.Z_OS.value())) {
			    			runtimeType = RuntimeType.Z_OS;
			    		}
			    		optimRuntime.setName(runtimeType);
			    	}
			        continue;
			    }
			    if (attribute.getName().toString().equals("version")) {
			    	optimRuntime.setVersion(attribute.getValue());
			        continue;
			    }
		  }
	  }
	  return optimRuntime;
	  
  }
  
  /**
   * Converts a Date through a GregorianCalendar in the default time zone and locale. A null input
   * gives null, and a DatatypeFactory configuration failure is printed and also returns null.
   */
  private XMLGregorianCalendar createXMLGregorianCalendar(Date date) {
	  try {
		  if (date == null) {
			  return null;
		  }
		  GregorianCalendar gregorianCalendar = (GregorianCalendar)GregorianCalendar.getInstance();
		  gregorianCalendar.setTime(date);
		  return DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendar);
	  } catch (DatatypeConfigurationException e) {
		e.printStackTrace();
	  }
	  return null;
  }
  
  /**
   * Reads storageProfile, expirationDate and holdingDelete from the ilg element.
   */
  private InformationLifecycleGovernance createInformationLifecycleGovernance(StartElement startElement) {
	  InformationLifecycleGovernance informationLifecycleGovernance = new InformationLifecycleGovernance();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  if (attributes != null)  {
		  while (attributes.hasNext()) {
			    Attribute attribute = attributes.next();
			    if (attribute.getName().toString().equals("storageProfile")) {
			    	informationLifecycleGovernance.setStorageProfile(attribute.getValue());
			        continue;
			    }
			    if (attribute.getName().toString().equals("expirationDate")) {
			    	XMLGregorianCalendar xmlGregorianCalendar = null;
			    	String value = attribute.getValue();
			    	// The literal (none) means there is no expiration and stores null. Other text
			    	// is parsed by getSimpleDateFormat, and a value that neither parser accepts
			    	// also ends up as null.
			    	if (!"(none)".equals(value)) {
			    		Date date = getSimpleDateFormat(value);
			    		xmlGregorianCalendar = createXMLGregorianCalendar(date);

			    	}
			        informationLifecycleGovernance.setExpirationDate(xmlGregorianCalendar);
			        continue;
			    }
			    if (attribute.getName().toString().equals("holdingDelete")) {
			    	String value = attribute.getValue();
			    	Boolean holdingDelete = null;
			    	// Only the exact text 0 means false. Any other value, including 1, no or an
			    	// empty string, stores true.
			    	if (value.equals("0")) {
			    		holdingDelete = new Boolean(false);
			    	} else {
			    		holdingDelete = new Boolean(true);
			    	}
			        informationLifecycleGovernance.setHoldingDelete(holdingDelete);
			    }
		  }
	  }
	  return informationLifecycleGovernance;
	  
  }
  
  /**
   * First tries the XML Schema dateTime lexical form through DatatypeConverter.parseDateTime. If
   * that throws, it falls back to the pattern yyyy-MM-dd-HH:mm:ss in the default time zone. Null,
   * empty text, or text that neither accepts returns null.
   */
  private Date getSimpleDateFormat(String value) {
	  Date date = null;
     if (value != null && !value.isEmpty()) {
        try 
        {
	    	Calendar calendar =  DatatypeConverter.parseDateTime(value);
	    	date = calendar.getTime();
	    	
        } catch (Throwable e) {
        	// parseDateTime reports bad text with an unchecked exception, so the broad catch above
        	// is what triggers this fallback pattern.
        	try {
	    		if (value != null && !value.isEmpty()) {
	    			SimpleDateFormat ft = 
	    			new SimpleDateFormat ("yyyy-MM-dd-HH:mm:ss");
	    			date =  ft.parse(value);
	    		}
        } catch (ParseException pe) {
        	pe.printStackTrace();
        }
	    	
       }
       
     }
     return date;
  }
  
  /**
   * Parses a decimal int. Text that is non-numeric, empty, null or out of range prints the
   * exception and returns 0.
   */
  private int getIntValue(String value) {
	  int intValue = 0;
	  try {
	    intValue = new Integer(value);
	  } catch (NumberFormatException e) {
	    e.printStackTrace();
	  }
	  return intValue;
  }
  
  /**
   * Same as getIntValue, but for long. A failure gives 0, so a broken count cannot be told apart
   * from a real zero.
   */
  private long getLongValue(String value) {
	  long longValue = 0;
	  try {
	  	longValue = new Long(value);
	  } catch (NumberFormatException e) {
	    e.printStackTrace();
	  }
	  
	  return longValue;
  
  }
  
  /**
   * Used only for v1.0.0 documents. Copies vendor and version from the database element into the
   * given directory and returns that same object.
   */
  private Directory updateDirectoryForV1_0_0(StartElement startElement, Directory directory) {
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  if (attributes != null)  {
		  while (attributes.hasNext()) {
			    Attribute attribute = attributes.next();
			    if (attribute.getName().toString().equals("vendor")) {
			        directory.setDatabaseVendor(attribute.getValue());
			        continue;
			    }
			    if (attribute.getName().toString().equals("version")) {
			        directory.setDatabaseVersion(attribute.getValue());
			        continue;
			    }
		  }
	  }
	  return directory;
  }
  
  /**
   * Copies type, name, version, description, databaseVendor and databaseVersion as plain strings.
   */
  private Directory createDirectory(StartElement startElement) {
	  Directory directory = new Directory();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  if (attributes != null)  {
		  while (attributes.hasNext()) {
			    Attribute attribute = attributes.next();
			    if (attribute.getName().toString().equals("type")) {
			        directory.setType(attribute.getValue());
			        continue;
			    }
			    if (attribute.getName().toString().equals("name")) {
			        directory.setName(attribute.getValue());
			        continue;
			    }
			    if (attribute.getName().toString().equals("version")) {
			        directory.setVersion(attribute.getValue());
			        continue;
			    }
			    if (attribute.getName().toString().equals("description")) {
			        directory.setDescription(attribute.getValue());
			        continue;
			    }
			    if (attribute.getName().toString().equals("databaseVendor")) {
			        directory.setDatabaseVendor(attribute.getValue());
			        continue;
			    }
			    if (attribute.getName().toString().equals("databaseVersion")) {
			        directory.setDatabaseVersion(attribute.getValue());
			    }
		  }
	  }
	  return directory;
  }
  
  /**
   * default is true only for the exact lower-case text true; anything else, including True, stores
   * false.
   */
  private DataStoreAlias createDataStoreAlias(StartElement startElement) {
	  DataStoreAlias dataStoreAlias = new DataStoreAlias();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  if (attributes != null)  {
		  while (attributes.hasNext()) {
			    Attribute attribute = attributes.next();
			    if (attribute.getName().toString().equals("name")) {
			        dataStoreAlias.setName(attribute.getValue());
			        continue;
			    }
			    if (attribute.getName().toString().equals("default")) {
			        String defaultValue = attribute.getValue();
			        boolean defaultbooleanValue = false;
			        if("true".equals(defaultValue)) {
			        	defaultbooleanValue = true;
			        }
			    
			        dataStoreAlias.setDefault(defaultbooleanValue);
			        continue;
			    }
			    if (attribute.getName().toString().equals("codepage")) {
			        dataStoreAlias.setCodepage(attribute.getValue());
			        continue;
			    }
			    if (attribute.getName().toString().equals("collation")) {
			        dataStoreAlias.setCollation(attribute.getValue());
			    }
		  }
	  }
	  return dataStoreAlias;
  }
  
  /**
   * Builds archive file metadata from the attributes of the file or archiveFile element.
   */
  private ArchiveOutputFile createArchiveFileMetaData(StartElement startElement) {
	  ArchiveOutputFile archiveOutputFile = new ArchiveOutputFile();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("createdBy")) {
		        archiveOutputFile.setCreatedBy(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("creationDate")) {
		    	Date date = getSimpleDateFormat(attribute.getValue());
		    	archiveOutputFile.setCreationDate(createXMLGregorianCalendar(date));
		        continue;
		    }
		    if (attribute.getName().toString().equals("hostname")) {
		    	archiveOutputFile.setHostname(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("serverName")) {
		    	archiveOutputFile.setServerName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("name")) {
		    	archiveOutputFile.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("fileSize")) {
		    	// fileSize and totalSizeInBytes both write totalSizeInBytes. When both are
		    	// present, the one met later in attribute iteration wins.
		    	long totalSizeInBytes = getTotalSizeInBytes(attribute.getValue());
		    	archiveOutputFile.setTotalSizeInBytes(totalSizeInBytes);
		        continue;
		    }
		    if (attribute.getName().toString().equals("totalSizeInBytes")) {
		    	archiveOutputFile.setTotalSizeInBytes(getLongValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	archiveOutputFile.setDescription(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("totalRecords")) {
		    	// totalRecords, entityCount, uncompressedFileSize and compressionRatio use the
		    	// wrapper constructors directly, so bad numeric text throws NumberFormatException
		    	// out of getArchiveOutputFile. totalSizeInBytes and dataByteCount instead fall
		    	// back to 0 through getLongValue.
		    	archiveOutputFile.setTotalRecords(new Long(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("entityCount")) {
		    	archiveOutputFile.setEntityCount(new Integer(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("primaryWORMDevice")) {
		    	archiveOutputFile.setPrimaryWORMDevice(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("backupDevice")) {
		    	archiveOutputFile.setBackupDevice(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("requestName")) {
		    	archiveOutputFile.setRequestName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("token")) {
		    	archiveOutputFile.setToken(attribute.getValue());
		        continue;
		    }
		    // The older guid and the newer fileGUID attribute names both fill the same field.
		    if (attribute.getName().toString().equals("guid") || attribute.getName().toString().equals("fileGUID")) {
		    	archiveOutputFile.setFileGUID(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("group")) {
		    	archiveOutputFile.setGroup(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("secured")) {
		    	// new Boolean(String) is true only for true in any letter case and false for
		    	// anything else. The same rule applies to autoDelete, encrypted and compressed.
		    	boolean secured = new Boolean(attribute.getValue());
		    	archiveOutputFile.setSecured(secured);
		        continue;
		    }
		    if (attribute.getName().toString().equals("dataByteCount")) {
		    	long dataByteCount = getLongValue(attribute.getValue());
		    	archiveOutputFile.setDataByteCount(dataByteCount);
		        continue;
		    }
		    if (attribute.getName().toString().equals("uncompressedFileSize")) {
		    	archiveOutputFile.setUncompressedFileSize(new Long(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("compressionRatio")) {
		    	archiveOutputFile.setCompressionRatio(new Long(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("autoDelete")) {
		    	archiveOutputFile.setAutoDelete(new Boolean(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("encrypted")) {
		    	boolean encrypted = new Boolean(attribute.getValue());
		    	archiveOutputFile.setEncrypted(encrypted);
		        continue;
		    }
		    if (attribute.getName().toString().equals("compressed")) {
		    	boolean compressed = new Boolean(attribute.getValue());
		    	archiveOutputFile.setCompressed(compressed);
		        continue;
		    }
	  }
	  return archiveOutputFile;
  }
  
  /**
   * Reads only the index name and type. type is compared with the string forms of DATABASE and
   * ARCHIVE and stays null otherwise.
   */
  private Index createIndexWithAttributes(StartElement startElement)  {
	  Index index = new Index();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		        index.setName(attribute.getValue());
		      }
		    if (attribute.getName().toString().equals("type")) {
		    	String typeStr = attribute.getValue();
		    	IndexType indexType = null;
		    	if (IndexType.DATABASE.toString().equals(typeStr)) {
		    		indexType = IndexType.DATABASE;
		    	} else if (IndexType.ARCHIVE.toString().equals(typeStr)) {
		    		indexType = IndexType.ARCHIVE;
		    	}
		    	index.setType(indexType);
		    	
		    }
	  }
	  return index;
  }
  
  /**
   * Reads the primary key's name, type and columnCount. columnCount goes through getIntValue, so
   * bad text becomes 0.
   */
  private PrimaryKey createPrimaryKeyWithAttributes(StartElement startElement) {
	  PrimaryKey primaryKey = new PrimaryKey();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		        primaryKey.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("type")) {
		    	String typeStr = attribute.getValue();
		    	OptimDatabaseType optimDatabaseType = null;
		    	if (OptimDatabaseType.DATABASE.toString().equals(typeStr)) {
		    		optimDatabaseType = OptimDatabaseType.DATABASE;
		    	} else if (OptimDatabaseType.OPTIM.toString().equals(typeStr)) {
		    		optimDatabaseType = OptimDatabaseType.OPTIM;
		    	}
		    	primaryKey.setType(optimDatabaseType);
		    	continue;
		    }
		    if (attribute.getName().toString().equals("columnCount")) {
		        primaryKey.setColumnCount(getIntValue(attribute.getValue()));
		    }
	  }
	  return primaryKey;
  }
  
  /**
   * A percentDataMasked that is not a number is printed and stored as 0.0; expression is copied as
   * it is.
   */
  private PrivacyInformation createPrivacyInformation(StartElement startElement)  {
	  PrivacyInformation privacyInformation = new PrivacyInformation();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("percentDataMasked")) {
		    	double percentDataMasked = 0.0d;
		    	try {
		    		percentDataMasked = new Double(attribute.getValue());
		    	} catch (NumberFormatException e) {
		    		e.printStackTrace();
		    	}
		        privacyInformation.setPercentDataMasked(percentDataMasked);
		        continue;
		    }
		    if (attribute.getName().toString().equals("expression")) {
		    	privacyInformation.setExpression(attribute.getValue());
		    }
	  }
	  return privacyInformation;
  }
  
  /**
   * Builds a schema column. The name passes through DatabaseObjectNameUtility.addQuote, so callers
   * get the quoted form. Numeric attributes use the Integer constructor and throw
   * NumberFormatException on non-numeric text, and nullable follows Boolean's rule of true in any
   * letter case.
   */
  private com.ibm.nex.xml.schema.common.Column createColumn(StartElement startElement) {
	  com.ibm.nex.xml.schema.common.Column column = new com.ibm.nex.xml.schema.common.Column();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	String columnName = DatabaseObjectNameUtility.addQuote(attribute.getValue());
		        column.setName(columnName);
		        continue;
		      }
		    
		    if (attribute.getName().toString().equals("dataType")) {
		    	column.setDataType(attribute.getValue());
		        continue;
		      }
		    
		    if (attribute.getName().toString().equals("length")) {
		        column.setLength(new Integer(attribute.getValue()));
		        continue;
		      }
		    
		    if (attribute.getName().toString().equals("precision")) {
		        column.setPrecision(new Integer(attribute.getValue()));
		        continue;
		      }
		    
		    if (attribute.getName().toString().equals("scale")) {
		    	column.setScale(new Integer(attribute.getValue()));
		        continue;
		      }
		    
		    if (attribute.getName().toString().equals("nullable")) {
		    	column.setNullable(new Boolean(attribute.getValue()));
		        continue;
		      }
		    if (attribute.getName().toString().equals("ordinal")) {
		    	 column.setOrdinal(new Integer(attribute.getValue()));
			        continue;
			      }
		    if (attribute.getName().toString().equals("keySequence")) {
		    	column.setKeySequence(new Integer(attribute.getValue()));
		      }
	  }
	  return column;
  }
  
  /**
   * Reads only the entity's own attributes; the scanning getters attach columns, keys and indexes.
   * recordCount uses getLongValue, so bad text becomes 0.
   */
  private EntityMetadata createEntityMetaDataWithOnlyAttributes(StartElement startElement) {
	  EntityMetadata entityMetadata = new EntityMetadata();
	  
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		        entityMetadata.setName(attribute.getValue());
		        continue;
		      }
		    
		    if (attribute.getName().toString().equals("recordCount")) {
		    	 entityMetadata.setRecordCount(getLongValue(attribute.getValue()));
		        continue;
		      }
		    
		    if (attribute.getName().toString().equals("type")) {
		        entityMetadata.setType(getEntityType(attribute.getValue()));
		      }
		    
	  }
	  return entityMetadata;
  }
  
  /**
   * Upper-cases the text before comparing it with each constant's string form, so lower-case input
   * matches constants whose string form is upper case. Null, empty or unmatched text returns null.
   */
  private EntityType getEntityType(String value) {
	  if (value != null && !value.isEmpty()) {
		  value = value.toUpperCase();
		  if (EntityType.ALIAS.toString().equals(value)) {
			  return EntityType.ALIAS;
		  }
		  if (EntityType.SYNONYM.toString().equals(value)) {
			  return EntityType.SYNONYM;
		  }
		  if (EntityType.TABLE.toString().equals(value)) {
			  return EntityType.TABLE;
		  }
		  if (EntityType.VIEW.toString().equals(value)) {
			  return EntityType.VIEW;
		  }
	  }
	  return null;
  }
  
  /**
   * Extract counterpart of createArchiveFileMetaData, without the archive-only attributes.
   */
  private ExtractOutputFile createExtractFileMetaData(StartElement startElement) {
	  ExtractOutputFile extractOutputFile = new ExtractOutputFile();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("createdBy")) {
		        extractOutputFile.setCreatedBy(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("creationDate")) {
		    	Date date = getSimpleDateFormat(attribute.getValue());
		        extractOutputFile.setCreationDate(createXMLGregorianCalendar(date));
		        continue;
		    }
		    if (attribute.getName().toString().equals("hostname")) {
		        extractOutputFile.setHostname(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("serverName")) {
		        extractOutputFile.setServerName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("name")) {
		        extractOutputFile.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("fileSize")) {
		    	long totalSizeInBytes = getTotalSizeInBytes(attribute.getValue());
		        extractOutputFile.setTotalSizeInBytes(totalSizeInBytes);
		        continue;
		    }
		    if (attribute.getName().toString().equals("totalSizeInBytes")) {
		    	long value = getLongValue(attribute.getValue());
		        extractOutputFile.setTotalSizeInBytes(value);
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		        extractOutputFile.setDescription(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("totalRecords")) {
		        extractOutputFile.setTotalRecords(new Long(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("entityCount")) {
		        extractOutputFile.setEntityCount(new Integer(attribute.getValue()));
		        continue;
		    }
		    
		    if (attribute.getName().toString().equals("guid") || attribute.getName().toString().equals("fileGUID")) {
		        extractOutputFile.setFileGUID(attribute.getValue());
		        continue;
		    }
		    
		    if (attribute.getName().toString().equals("dataByteCount")) {
		    	// Here dataByteCount uses the Long constructor, so non-numeric text throws
		    	// NumberFormatException, whereas the archive builder yields 0.
		    	long dataByteCount = new Long(attribute.getValue());
		        extractOutputFile.setDataByteCount(dataByteCount);
		        continue;
		    }
		    if (attribute.getName().toString().equals("uncompressedFileSize")) {
		        extractOutputFile.setUncompressedFileSize(new Long(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("compressionRatio")) {
		        extractOutputFile.setCompressionRatio(new Long(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("encrypted")) {
		    	boolean encrypted = new Boolean(attribute.getValue());
		        extractOutputFile.setEncrypted(encrypted);
		        continue;
		    }
		    if (attribute.getName().toString().equals("compressed")) {
		    	boolean compressed = new Boolean(attribute.getValue());
		        extractOutputFile.setCompressed(compressed);
		        continue;
		    }
	  }
	  return extractOutputFile;
  }
  
  /**
   * Takes the text before the first space as a number of megabytes and multiplies it by 1,048,576.
   * For 12.5 MB the result is 13,107,200. An empty leading part gives 0, and a non-numeric one
   * prints the exception and returns 0.
   */
  private long getTotalSizeInBytes(String fileSize) {
	  long totalSizeInBytes = 0L;
	  try {
		  String[] parts = fileSize.split(" "); 
		  String fileSizeValue = parts[0];
		  double doubleValue = 0d;
		  if (fileSizeValue != null && !fileSizeValue.isEmpty()) {
			  doubleValue = Double.valueOf(parts[0]);
		  }
		  // the leading number is taken as megabytes
		  totalSizeInBytes = (long)(1.048576E06 * doubleValue);
	  } catch (NumberFormatException e) {
		e.printStackTrace();
	  }
	  
	  return totalSizeInBytes;
  }
  
  /**
   * Builds index-file metadata. fileSize and totalSizeInBytes write the same field, as in the file
   * builders, and percentageOfData uses the Double constructor, which throws on non-numeric text.
   */
  private OptimIndexFile createOptimIndexFile(StartElement startElement) {
	  OptimIndexFile optimIndexFile = new OptimIndexFile();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("createdBy")) {
		        optimIndexFile.setCreatedBy(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("creationDate")) {
		    	Date date = getSimpleDateFormat(attribute.getValue());
		        optimIndexFile.setCreationDate(createXMLGregorianCalendar(date));
		        continue;
		    }
		    if (attribute.getName().toString().equals("hostname")) {
		        optimIndexFile.setHostname(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("serverName")) {
		        optimIndexFile.setServerName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("name")) {
		        optimIndexFile.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("fileSize")) {
		    	long totalSizeInBytes = getTotalSizeInBytes(attribute.getValue());
		        optimIndexFile.setTotalSizeInBytes(totalSizeInBytes);
		        continue;
		    }
		    if (attribute.getName().toString().equals("totalSizeInBytes")) {
		        optimIndexFile.setTotalSizeInBytes(getLongValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("encrypted")) {
		        optimIndexFile.setEncrypted(new Boolean(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("compressed")) {
		        optimIndexFile.setCompressed(new Boolean(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("percentageOfData")) {
		        optimIndexFile.setPercentageOfData(new Double(attribute.getValue()));
		        continue;
		    }
	  }
	  return optimIndexFile;
  }
  
  /**
   * Reads the access definition's own attributes. startTableName is stored in its addQuote form,
   * and the yes/no settings go through getYesNoChoiceValue.
   */
  private  AccessDefinition createAccessDefinitionWithAttributes(StartElement startElement) {
	  AccessDefinition accessDefinition = OIMFactory.instance.createAccessDefinition();
	  Iterator<Attribute> attributes = startElement.getAttributes();
	  while (attributes.hasNext()) {
		    Attribute attribute = attributes.next();
		    if (attribute.getName().toString().equals("name")) {
		    	accessDefinition.setName(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("description")) {
		    	accessDefinition.setDescription(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("defaultQualifier")) {
		        accessDefinition.setDefaultQualifier(attribute.getValue());
		        continue;
		    }
		    if (attribute.getName().toString().equals("startTableName")) {
		    	String startTblName = DatabaseObjectNameUtility.addQuote(attribute.getValue());
		        accessDefinition.setStartTableName(startTblName);
		        continue;
		    }
		    if (attribute.getName().toString().equals("dynamicallyAddTables")) {
		        accessDefinition.setDynamicallyAddTables(getYesNoChoiceValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("modifySelectionCriteria")) {
		        accessDefinition.setModifySelectionCriteria(getYesNoChoiceValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("saveDefinitionChanges")) {
		        accessDefinition.setSaveDefinitionChanges(getYesNoChoiceValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("useNew")) {
		        accessDefinition.setUseNew(getYesNoChoiceValue(attribute.getValue()));
		        continue;
		    }
		    if (attribute.getName().toString().equals("useFastMigration")) {
		        accessDefinition.setUseFastMigration(getYesNoChoiceValue(attribute.getValue()));
		    }
		    
	    }
	  return accessDefinition;
	  
  }
  
  /**
   * Exact, case-sensitive match against the string forms of Y and N; null or any other text gives
   * NULL.
   */
  private YesNoChoice getYesNoChoiceValue(String value) {
	  YesNoChoice yesNoChoice = YesNoChoice.NULL;
	  if (value != null) {
		  if (value.equals(YesNoChoice.Y.toString())) {
			  yesNoChoice = YesNoChoice.Y;
		  } else if ((value.equals(YesNoChoice.N.toString()))) {
			  yesNoChoice = YesNoChoice.N;
		  }
	  }
	  return yesNoChoice;
  }
  
  private ClassificationStatistics createClassificationStatistics(StartElement startElement) {
	  return null;
  }
  
  private PrivacyPolicy createPrivacyPolicy(StartElement startElement) {
	  return null;
  }
  
  private PolicyEnforcementLevel createPolicyEnforcementLevel(StartElement startElement) {
	  return null;
  }
  
  private Classification createClassification(StartElement startElement) {
	  return null;
  }

  /* (non-Javadoc)
   * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getDefaultDataStoreAlias()
   */
  @Override
  public DataStoreAlias getDefaultDataStoreAlias() throws XMLStreamException {
	  // A single alias is returned even if its default flag is false; otherwise the first alias
	  // flagged as default is returned. With no aliases, or none flagged, the result is null.
	  // Example: A(false) on its own gives A, while A(false), B(true), C(true) gives B.
	  List<DataStoreAlias> datastoreAliasList = getDataStoreAlias();
	  if(datastoreAliasList.size() == 1) {
		  return datastoreAliasList.get(0);
	  }
	  
	  for(DataStoreAlias datastoreAlias : datastoreAliasList) {
		  if(datastoreAlias.isDefault()) {
			  return datastoreAlias;
		  }
	  }
	  
	  return null;
  }
  
  /* (non-Javadoc)
   * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getEntityColumnNames(java.lang.String)
   */
  @Override
  public List<String> getEntityColumnNames(String entityName) throws XMLStreamException {
	  // Returns the column names of one entity's column list, quoted by createColumn; an unknown
	  // entity gives an empty list. entityName must be non-null.
	  List<String> columnNames = new ArrayList<String>();
	  EntityMetadata entityMetadata = null;
	  ColumnList columnList = null;
	  com.ibm.nex.xml.schema.common.Column column = null;
	  
	  // All double quotes are removed from the request, which is then compared exactly with the
	  // entity's raw name attribute. For example, DB.S."T" is looked up as DB.S.T.
	  entityName = entityName.replaceAll("\"", "");
	  
	  XMLEventReader xmlEventReader = createXMLEventReader();
	  if (xmlEventReader != null) {
		  while(xmlEventReader.hasNext()) {
			  XMLEvent event = xmlEventReader.nextEvent();
			  if (event.isStartElement()) {
				  StartElement startElement = event.asStartElement();
				  if (startElement != null) {
					  String startElementLocalPart = startElement.getName().getLocalPart();
					  if (startElementLocalPart.equals("entity")) {
						  entityMetadata = createEntityMetaDataWithOnlyAttributes(startElement);
						  // An entity that does not match is dropped so that its children are
						  // ignored; only the matched entity's children are read.
						  if (!entityMetadata.getName().equals(entityName)) {
							  entityMetadata = null; // not the requested entity
						  }
					  }
					  
					  // found entity
					  if (entityMetadata != null) {
						  if (startElementLocalPart.equals("columnList")) {
							  // creating list of columns in the entity 
							  columnList = new ColumnList();
							  continue;
						  }
						  
						  if (startElementLocalPart.equals("column")) {
							  column = createColumn(startElement);
							  continue;
						  }
						  
						  // A primaryKey start inside the matched entity ends the scan. Names are
						  // copied only at a columnList end, so a list not yet closed at that
						  // point contributes nothing.
						  if (startElementLocalPart.equals("primaryKey")) {
							  break; // we are done at this point
						  }
					  }
				  }
				  
			  }
			  
			  if (event.isEndElement()) {
					EndElement endElement = event.asEndElement();
					if (endElement.getName().getLocalPart().equals("column")) {
						// add to columnList
						if (columnList != null) {
							columnList.getColumn().add(column);
						}
						continue;
					}
					if (endElement.getName().getLocalPart().equals("columnList")) {
						// add to entity metadata
						if (entityMetadata != null) {
							// The first column list closed inside the matched entity is copied
							// into the result, skipping null entries, and the loop ends. An empty
							// list gives an empty result.
							if (columnList != null) {
								// add to list
								for(int i = 0; i < columnList.getColumn().size(); i++) {
									com.ibm.nex.xml.schema.common.Column entityColumn = columnList.getColumn().get(i);
									if (entityColumn != null) {
										columnNames.add(entityColumn.getName());
									}
								}
								break;
							}
						}
						continue;
					}
					
			  }		  
		  }
			  
	  }
	  
	  return columnNames;
  }
  
  /* (non-Javadoc)
   * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getFileGUID()
   */
  @Override
  public String getFileGUID() throws XMLStreamException {
	  // Reads the GUID from the file element that matches the archive flag, so the
	  // UnsupportedOperationException guards in the two getters are never hit from here. Returns
	  // null when there is no file element or no GUID attribute.
	  String fileGUID = null;
	  if (isArchive()) {
		  ArchiveOutputFile archiveOutputFile = getArchiveOutputFile();
		  if (archiveOutputFile != null) {
			  fileGUID = archiveOutputFile.getFileGUID();
		  }
	  } else {
		  ExtractOutputFile extractOutputFile = getExtractOutputFile();
		  if (extractOutputFile != null) {
			  fileGUID = extractOutputFile.getFileGUID();
		  }
	  }
	  return fileGUID;
  }
  
  /* (non-Javadoc)
   * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getEntityNameAndTypeMap()
   */
  @Override
  public Map<String, EntityType> getEntityNameAndTypeMap() throws XMLStreamException {
	  
	  // Maps each entity's quoted name to its type. Entities that lack a name, or whose type
	  // getEntityType does not recognise, are left out, and a repeated name keeps the type seen
	  // last. The scan ends at the entities end tag.
	  Map<String, EntityType> entityNamesAndTypeMap = new HashMap<String, EntityType>();
	  XMLEventReader xmlEventReader = createXMLEventReader();
	  if (xmlEventReader != null) {
		  while(xmlEventReader.hasNext()) {
			  XMLEvent event = xmlEventReader.nextEvent();
			  if (event.isStartElement()) {
				  StartElement startElement = event.asStartElement();
				  if (startElement != null) {
					  String startElementLocalPart = startElement.getName().getLocalPart();
					  if (startElementLocalPart.equals("entity")) {
						    String entityName = null;
						    EntityType entityType = null;
						    
						    Iterator<Attribute> attributes = startElement.getAttributes();
							while (attributes.hasNext()) {
							    Attribute attribute = attributes.next();
							    if (attribute.getName().toString().equals("name")) {
							        entityName = attribute.getValue();
							        continue;
							    }
							    
							    if (attribute.getName().toString().equals("type")) {
							    	entityType = getEntityType(attribute.getValue());
							    }
							    
							}
							
							if (entityName != null && (entityType != null)) {
								 String updatedEntityName = manipulateEntityToIncludeQuotes(entityName);
								 entityNamesAndTypeMap.put(updatedEntityName, entityType);
							}
							
							continue;
					  }
				  }
			  }
			  
			  if (event.isEndElement()) {
					EndElement endElement = event.asEndElement();
					if (endElement.getName().getLocalPart().equals("entities")) {
						break;
					}
			  }
			  
		  }
	  }
	  return entityNamesAndTypeMap;
	  
  }
  
  /* (non-Javadoc)
   * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getDataModelDigest()
   */
  @Override
  public DataModelDigest getDataModelDigest() throws XMLStreamException {
	  // Builds the data model digest: the TableDigest text plus every ColumnDigest name/value pair
	  // under the first dataModelDigest element, stopping at its end tag. Not available for v1.0.0
	  // documents.
	  DataModelDigest dataModelDigest = null;
	  if ("http://www.ibm.com/optim/fileMeta/v1.0.0".equals(nameSpaceURI)) {
			throw new UnsupportedOperationException();
	  }
	  
	  XMLEventReader xmlEventReader = createXMLEventReader();
	  if (xmlEventReader != null) {
		  while(xmlEventReader.hasNext()) {
			  XMLEvent event = xmlEventReader.nextEvent();
			  if (event.isStartElement()) {
				  StartElement startElement = event.asStartElement();
				  if (startElement != null) {
					  String startElementLocalPart = startElement.getName().getLocalPart();
					  if (startElementLocalPart.equals("dataModelDigest")) {
						  dataModelDigest = new DataModelDigest();
						  continue;
					  }
					  
					  // Digest children that come before the container's start tag are ignored.
					  if (dataModelDigest != null) {
						  if (startElementLocalPart.equals("TableDigest")) {
							 // Reads the next event as the text; an empty TableDigest
							 // throws.
							 event = xmlEventReader.nextEvent();
							 dataModelDigest.setTableDigest(event.asCharacters().getData());
							 continue;
						  }
						  
						  if (startElementLocalPart.equals("ColumnDigest")) {
							  dataModelDigest.getColumnDigest().add(createColumnDigest(startElement));
							  continue;
						  }
					  }
				  }
			  }
			  
			  if (event.isEndElement()) {
					EndElement endElement = event.asEndElement();
					if (endElement.getName().getLocalPart().equals("dataModelDigest")) {
						break;
					}
			  }
		  }
	  }
	  
	  return dataModelDigest;
  }
  
  /**
   * Builds a name/value pair from a ColumnDigest element's name and value attributes; a missing
   * attribute leaves its field unset.
   */
  private ColumnDigestNameValueEntry createColumnDigest(StartElement startElement) {
      ColumnDigestNameValueEntry nameValueEntry = new ColumnDigestNameValueEntry();
      Iterator<Attribute> attributes = startElement.getAttributes();
	  while (attributes.hasNext()) {
	      Attribute attribute = attributes.next();
	      if (attribute.getName().toString().equals("name")) {
	    	  nameValueEntry.setName(attribute.getValue());
	    	  
	          continue;
	      }
	      if (attribute.getName().toString().equals("value")) {
	    	  nameValueEntry.setValue(attribute.getValue());
	      }
	      
	  }
	  
	  return nameValueEntry;
  }

  /* (non-Javadoc)
   * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getSchemaVersion()
   */
  @Override
  public String getSchemaVersion() {
	  // Returns the root namespace URI rather than a parsed version number; it is null until
	  // content with a fileMeta root has been set.
	  return nameSpaceURI;
  }
  
  /* (non-Javadoc)
   * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getColumnDigestValue(java.lang.String)
   */
  @Override
  public String getColumnDigestValue(String entityName) throws XMLStreamException {
	  
	  // The argument check comes first, so a null or empty name throws IllegalArgumentException
	  // even for a v1.0.0 document.
	  if (entityName == null || entityName.isEmpty()) {
		throw new IllegalArgumentException();	  
	  }
	  
	  // Quotes are removed from the request only; ColumnDigest names are compared exactly as they
	  // are stored.
	  entityName = entityName.replaceAll("\"", "");
	  
	  if ("http://www.ibm.com/optim/fileMeta/v1.0.0".equals(nameSpaceURI)) {
			throw new UnsupportedOperationException();
	  }
	  
	  XMLEventReader xmlEventReader = createXMLEventReader();
	  if (xmlEventReader != null) {
		  while(xmlEventReader.hasNext()) {
			  XMLEvent event = xmlEventReader.nextEvent();
			  if (event.isStartElement()) {
				  StartElement startElement = event.asStartElement();
				  if (startElement != null) {
					  String startElementLocalPart = startElement.getName().getLocalPart();
					 // The first ColumnDigest anywhere in the document whose name equals the
					 // request supplies the value; with no match the result is null.
					 if (startElementLocalPart.equals("ColumnDigest")) {
						 ColumnDigestNameValueEntry columnDigestNameValueEntry = createColumnDigest(startElement);
						 if (entityName.equals(columnDigestNameValueEntry.getName())) {
							 return columnDigestNameValueEntry.getValue();
						 }
					 }
				  }
			  }
		  }
	  }
	  return null;
  }
  
  /* (non-Javadoc)
   * @see com.ibm.nex.jaxb.filemeta.helper.FileMetaParser#getTableDigestValue()
   */
  @Override
  public String getTableDigestValue() throws XMLStreamException {
	  // Returns the text right after the first TableDigest start tag. An empty TableDigest makes
	  // asCharacters throw, and a document without a TableDigest gives null. Not available for
	  // v1.0.0 documents.
	  if ("http://www.ibm.com/optim/fileMeta/v1.0.0".equals(nameSpaceURI)) {
			throw new UnsupportedOperationException();
	  }
	  
	  XMLEventReader xmlEventReader = createXMLEventReader();
	  if (xmlEventReader != null) {
		  while(xmlEventReader.hasNext()) {
			  XMLEvent event = xmlEventReader.nextEvent();
			  if (event.isStartElement()) {
				  StartElement startElement = event.asStartElement();
				  if (startElement != null) {
					  String startElementLocalPart = startElement.getName().getLocalPart();
					 if (startElementLocalPart.equals("TableDigest")) {
						 event = xmlEventReader.nextEvent();
						 return event.asCharacters().getData();
					 }
				  }
			  }
		  }
	  }
	  
	  return null;
  }
}
