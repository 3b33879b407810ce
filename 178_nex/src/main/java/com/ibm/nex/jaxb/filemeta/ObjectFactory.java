package com.ibm.nex.jaxb.filemeta;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ibm.nex.jaxb.filemeta package. 
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for 
 * XML content. The Java content interface is the Java type, either derived from a schema type or directly
 * specified by you. The JAXBContext.newInstance() methods create and return an instance of ObjectFactory
 * to create instances of the Java content interface of a package of JAXB-created classes. <p>
 */
@XmlRegistry
public class ObjectFactory {

	/**The qname associated with the file meta-data root element
	 */
	private final static QName _FileMeta_QNAME = new QName("http://www.ibm.com/optim/fileMeta/v11.3.0.0", "fileMeta");

	/**
	 * Default constructor that instantiates <CODE>ObjectFactory</CODE> for the default package.
	 */
	public ObjectFactory() {   
	}

	/**
	 * Factory method to instantiate the <CODE>FileMetadataType</CODE> type for the default package.
	 * 
	 * @return an instance of <CODE>FileMetadataType</CODE>
	 */
	public FileMetadataType createFileMetadataType() {
		// Returns a new, empty instance on each call; callers fill in its fields.
		return new FileMetadataType();
	}

	/**
	 * Factory method to instantiate the <CODE>InformationLifecycleGovernance</CODE> type for the default package.
	 * 
	 * @return an instance of <CODE>InformationLifecycleGovernance</CODE>
	 */
    public InformationLifecycleGovernance createInformationLifecycleGovernance() {
        return new InformationLifecycleGovernance();
    }


    /**
	 * Factory method to instantiate the <CODE>ProgramAgent</CODE> type for the default package.
	 * 
	 * @return an instance of <CODE>ProgramAgent</CODE>
	 */
    public ProgramAgent createProgramAgent() {
        return new ProgramAgent();
    }
    
	/**
	 * Factory method to instantiate the <CODE>DataModelDigest</CODE> type for the default package.
	 * 
	 * @return an instance of <CODE>DataModelDigest</CODE>
	 */
    public DataModelDigest createDataModelDigest() {
        return new DataModelDigest();
    }
    
	/**
	 * Factory method to instantiate the <CODE>FileMetadataOverview</CODE> type for the default package.
	 * 
	 * @return an instance of <CODE>FileMetadataOverview</CODE>
	 */
    public FileMetadataOverview createFileMetadataOverview() {
        return new FileMetadataOverview();
    }
    
	/**
	 * Factory method to instantiate the <CODE>ColumnDigestNameValueEntry</CODE> type for the default package.
	 * 
	 * @return an instance of <CODE>ColumnDigestNameValueEntry</CODE>
	 */
    public ColumnDigestNameValueEntry createColumnDigestNameValueEntry() {
        return new ColumnDigestNameValueEntry();
    }
    
	/**
	 * Factory method to instantiate the <CODE>Relationships</CODE> type for the default package.
	 * 
	 * @return an instance of <CODE>Relationships</CODE>
	 */
    public Relationships createRelationships() {
        return new Relationships();
    }
    
	/**
	 * Factory method to instantiate the <CODE>StorageTypeDetails</CODE> type for the default package.
	 * 
	 * @return an instance of <CODE>StorageTypeDetails</CODE>
	 */
    public StorageTypeDetails createStorageTypeDetails() {
        return new StorageTypeDetails();
    }
    
	/**
	 * Create an instance of JAXBElement<FileMetadataType> from the XML element that has the qualified name
	 * {http://www.ibm.com/optim/fileMeta/v11.3.0.0, fileMeta}
	 * @param value the FileMetadataType to instantiate
	 * @return an JAXB element representing an instance of FileMetadataType
	 */
    @XmlElementDecl(namespace = "http://www.ibm.com/optim/fileMeta/v11.3.0.0", name = "fileMeta")
    public JAXBElement<FileMetadataType> createFileMeta(FileMetadataType value) {
        // The wrapper uses the fileMeta qualified name so the value is marshalled as that root
        // element. Its scope is null, which makes it a global element, matching the XmlElementDecl
        // above.
        return new JAXBElement<FileMetadataType>(_FileMeta_QNAME, FileMetadataType.class, null, value);
    }

}
