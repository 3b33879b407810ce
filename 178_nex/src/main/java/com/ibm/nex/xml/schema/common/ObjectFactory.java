package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * XmlRegistry marks this as the JAXB factory for the package; a JAXB context built from the
 * package uses it to find the bound classes.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ibm.nex.xml.schema.common
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OptimControlFile }
     * 
     */
    public OptimControlFile createOptimControlFile() {
        // Every factory method returns a fresh instance with all fields at their defaults: null
        // for objects, false or zero for primitives.
        return new OptimControlFile();
    }

    /**
     * Create an instance of {@link ColumnMap }
     * 
     */
    public ColumnMap createColumnMap() {
        return new ColumnMap();
    }

    /**
     * Create an instance of {@link Classification }
     * 
     */
    public Classification createClassification() {
        return new Classification();
    }

    /**
     * Create an instance of {@link KeyBaseType }
     * 
     */
    public KeyBaseType createKeyBaseType() {
        // KeyBaseType has a factory method because it is concrete; the abstract bases BaseColumn,
        // BaseRetentionPolicy and FileBaseType have none.
        return new KeyBaseType();
    }

    /**
     * Create an instance of {@link ConvertOutputFile }
     * 
     */
    public ConvertOutputFile createConvertOutputFile() {
        return new ConvertOutputFile();
    }

    /**
     * Create an instance of {@link RelativeToCurrentDatePolicy }
     * 
     */
    public RelativeToCurrentDatePolicy createRelativeToCurrentDatePolicy() {
        return new RelativeToCurrentDatePolicy();
    }

    /**
     * Create an instance of {@link RelativeToArchiveDatePolicy }
     * 
     */
    public RelativeToArchiveDatePolicy createRelativeToArchiveDatePolicy() {
        return new RelativeToArchiveDatePolicy();
    }

    /**
     * Create an instance of {@link PrimaryKey }
     * 
     */
    public PrimaryKey createPrimaryKey() {
        return new PrimaryKey();
    }

    /**
     * Create an instance of {@link ArchiveRequestOptionsNameValueEntry }
     * 
     */
    public ArchiveRequestOptionsNameValueEntry createArchiveRequestOptionsNameValueEntry() {
        return new ArchiveRequestOptionsNameValueEntry();
    }

    /**
     * Create an instance of {@link PropertyMapCollection }
     * 
     */
    public PropertyMapCollection createPropertyMapCollection() {
        return new PropertyMapCollection();
    }

    /**
     * Create an instance of {@link StorageProfileType }
     * 
     */
    public StorageProfileType createStorageProfileType() {
        return new StorageProfileType();
    }

    /**
     * Create an instance of {@link ColumnList }
     * 
     */
    public ColumnList createColumnList() {
        return new ColumnList();
    }

    /**
     * Create an instance of {@link OptimIndexFile }
     * 
     */
    public OptimIndexFile createOptimIndexFile() {
        return new OptimIndexFile();
    }

    /**
     * Create an instance of {@link MessageTypeCollection }
     * 
     */
    public MessageTypeCollection createMessageTypeCollection() {
        return new MessageTypeCollection();
    }

    /**
     * Create an instance of {@link ExtendedObjectNameAndStatus }
     * 
     */
    public ExtendedObjectNameAndStatus createExtendedObjectNameAndStatus() {
        return new ExtendedObjectNameAndStatus();
    }

    /**
     * Create an instance of {@link InputFile }
     * 
     */
    public InputFile createInputFile() {
        return new InputFile();
    }

    /**
     * Create an instance of {@link Directory }
     * 
     */
    public Directory createDirectory() {
        return new Directory();
    }

    /**
     * Create an instance of {@link OptimDDLType }
     * 
     */
    public OptimDDLType createOptimDDLType() {
        return new OptimDDLType();
    }

    /**
     * Create an instance of {@link EntityMetadata }
     * 
     */
    public EntityMetadata createEntityMetadata() {
        return new EntityMetadata();
    }

    /**
     * Create an instance of {@link DataStoreAlias }
     * 
     */
    public DataStoreAlias createDataStoreAlias() {
        return new DataStoreAlias();
    }

    /**
     * Create an instance of {@link ExtractRequestOptionsNameValueEntry }
     * 
     */
    public ExtractRequestOptionsNameValueEntry createExtractRequestOptionsNameValueEntry() {
        return new ExtractRequestOptionsNameValueEntry();
    }

    /**
     * Create an instance of {@link ExtractOutputFile }
     * 
     */
    public ExtractOutputFile createExtractOutputFile() {
        return new ExtractOutputFile();
    }

    /**
     * Create an instance of {@link ArchiveOutputFile }
     * 
     */
    public ArchiveOutputFile createArchiveOutputFile() {
        return new ArchiveOutputFile();
    }

    /**
     * Create an instance of {@link MessageCatalogEntry }
     * 
     */
    public MessageCatalogEntry createMessageCatalogEntry() {
        return new MessageCatalogEntry();
    }

    /**
     * Create an instance of {@link Column }
     * 
     */
    public Column createColumn() {
        return new Column();
    }

    /**
     * Create an instance of {@link LabelCatalogType }
     * 
     */
    public LabelCatalogType createLabelCatalogType() {
        return new LabelCatalogType();
    }

    /**
     * Create an instance of {@link RequestOptionCollection }
     * 
     */
    public RequestOptionCollection createRequestOptionCollection() {
        return new RequestOptionCollection();
    }

    /**
     * Create an instance of {@link ExtendedObjectNameAndStatusCollection }
     * 
     */
    public ExtendedObjectNameAndStatusCollection createExtendedObjectNameAndStatusCollection() {
        return new ExtendedObjectNameAndStatusCollection();
    }

    /**
     * Create an instance of {@link OptimCompareFile }
     * 
     */
    public OptimCompareFile createOptimCompareFile() {
        return new OptimCompareFile();
    }

    /**
     * Create an instance of {@link MessageCatalogType }
     * 
     */
    public MessageCatalogType createMessageCatalogType() {
        return new MessageCatalogType();
    }

    /**
     * Create an instance of {@link NameValueEntry }
     * 
     */
    public NameValueEntry createNameValueEntry() {
        return new NameValueEntry();
    }

    /**
     * Create an instance of {@link RequestObject }
     * 
     */
    public RequestObject createRequestObject() {
        return new RequestObject();
    }

    /**
     * Create an instance of {@link PolicyEnforcementLevel }
     * 
     */
    public PolicyEnforcementLevel createPolicyEnforcementLevel() {
        return new PolicyEnforcementLevel();
    }

    /**
     * Create an instance of {@link Solution }
     * 
     */
    public Solution createSolution() {
        return new Solution();
    }

    /**
     * Create an instance of {@link CompressionType }
     * 
     */
    public CompressionType createCompressionType() {
        return new CompressionType();
    }

    /**
     * Create an instance of {@link RelativeToHighestDateInDataModelPolicy }
     * 
     */
    public RelativeToHighestDateInDataModelPolicy createRelativeToHighestDateInDataModelPolicy() {
        return new RelativeToHighestDateInDataModelPolicy();
    }

    /**
     * Create an instance of {@link ExtendedObjectTypeStatusCollection }
     * 
     */
    public ExtendedObjectTypeStatusCollection createExtendedObjectTypeStatusCollection() {
        return new ExtendedObjectTypeStatusCollection();
    }

    /**
     * Create an instance of {@link PrivacyInformation }
     * 
     */
    public PrivacyInformation createPrivacyInformation() {
        return new PrivacyInformation();
    }

    /**
     * Create an instance of {@link RelationshipColumnMap }
     * 
     */
    public RelationshipColumnMap createRelationshipColumnMap() {
        return new RelationshipColumnMap();
    }

    /**
     * Create an instance of {@link Index }
     * 
     */
    public Index createIndex() {
        return new Index();
    }

    /**
     * Create an instance of {@link ExtendedObjectCollection }
     * 
     */
    public ExtendedObjectCollection createExtendedObjectCollection() {
        return new ExtendedObjectCollection();
    }

    /**
     * Create an instance of {@link PrivacyPolicy }
     * 
     */
    public PrivacyPolicy createPrivacyPolicy() {
        return new PrivacyPolicy();
    }

    /**
     * Create an instance of {@link MessageType }
     * 
     */
    public MessageType createMessageType() {
        return new MessageType();
    }

    /**
     * Create an instance of {@link RelationshipMetaData }
     * 
     */
    public RelationshipMetaData createRelationshipMetaData() {
        return new RelationshipMetaData();
    }

    /**
     * Create an instance of {@link RelativeToLiteralDatePolicy }
     * 
     */
    public RelativeToLiteralDatePolicy createRelativeToLiteralDatePolicy() {
        return new RelativeToLiteralDatePolicy();
    }

    /**
     * Create an instance of {@link ClassificationStatistics }
     * 
     */
    public ClassificationStatistics createClassificationStatistics() {
        return new ClassificationStatistics();
    }

    /**
     * Create an instance of {@link LabelCatalogEntry }
     * 
     */
    public LabelCatalogEntry createLabelCatalogEntry() {
        return new LabelCatalogEntry();
    }

    /**
     * Create an instance of {@link TableMap }
     * 
     */
    public TableMap createTableMap() {
        return new TableMap();
    }

    /**
     * Create an instance of {@link AccessDefinitionType }
     * 
     */
    public AccessDefinitionType createAccessDefinitionType() {
        return new AccessDefinitionType();
    }

    /**
     * Create an instance of {@link Entities }
     * 
     */
    public Entities createEntities() {
        return new Entities();
    }

    /**
     * Create an instance of {@link OptimRuntime }
     * 
     */
    public OptimRuntime createOptimRuntime() {
        return new OptimRuntime();
    }

    /**
     * Create an instance of {@link ExtendedObjectTypeStatus }
     * 
     */
    public ExtendedObjectTypeStatus createExtendedObjectTypeStatus() {
        return new ExtendedObjectTypeStatus();
    }

    /**
     * Create an instance of {@link OptimDDLCollection }
     * 
     */
    public OptimDDLCollection createOptimDDLCollection() {
        return new OptimDDLCollection();
    }

    /**
     * Create an instance of {@link ExtendedObject }
     * 
     */
    public ExtendedObject createExtendedObject() {
        return new ExtendedObject();
    }

    /**
     * Create an instance of {@link ColumnMapColumn }
     * 
     */
    public ColumnMapColumn createColumnMapColumn() {
        return new ColumnMapColumn();
    }

}
