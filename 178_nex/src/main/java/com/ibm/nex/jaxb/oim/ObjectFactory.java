package com.ibm.nex.jaxb.oim;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private final static QName _AbstractExtendedConvertFileOptions_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", "AbstractExtendedConvertFileOptions");
    private final static QName _XMLFileOptions_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", "XMLFileOptions");
    private final static QName _ECMFileOptions_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", "ECMFileOptions");
    /**
     * The names are spread over four namespaces: the base oim namespace and its distributed,
     * distributed/convert and distributed/load children. The same local name in a different
     * namespace is a different element, so the namespace on each type has to stay as it is.
     */
    private final static QName _Relationship_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "Relationship");
    private final static QName _SelectionCriteria_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "SelectionCriteria");
    /**
     * Abstract types also get element names in the base namespace, so they can stand as heads or
     * placeholders for their concrete subtypes. Only the wrapper method exists for them; the
     * no-argument create methods below never construct them.
     */
    private final static QName _AbstractAssignment_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim", "AbstractAssignment");
    private final static QName _DeleteRequest_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "DeleteRequest");
    private final static QName _DBAlias_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "DBAlias");
    private final static QName _SelectionCriteriaTable_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "SelectionCriteriaTable");
    private final static QName _ConvertRequest_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "ConvertRequest");
    private final static QName _ExtendedConvertFileInfo_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", "ExtendedConvertFileInfo");
    /**
     * The DB alias variants for each database sit in the distributed/load namespace. The plain
     * DBAlias sits in distributed, so two aliases with similar names still belong to different
     * element sets.
     */
    private final static QName _OracleDBAlias_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", "OracleDBAlias");
    private final static QName _Table_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "Table");
    private final static QName _ArchiveIndex_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "ArchiveIndex");
    private final static QName _Calendar_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "Calendar");
    private final static QName _SybaseDBAlias_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", "SybaseDBAlias");
    private final static QName _TableThreshold_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "TableThreshold");
    private final static QName _NetezzaDBAlias_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", "NetezzaDBAlias");
    private final static QName _ConvertActionKeyValueData_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", "ConvertActionKeyValueData");
    private final static QName _RestoreRequestFileEntry_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "RestoreRequestFileEntry");
    private final static QName _DB2CSDBAlias_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", "DB2CSDBAlias");
    private final static QName _AbstractAccessDefinition_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim", "AbstractAccessDefinition");
    private final static QName _Column_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "Column");
    /**
     * OIMRootObject and OIMObject share the base namespace with the other abstract and base types.
     * These constants are final and static, so every JAXBElement built here shares one QName
     * instance.
     */
    private final static QName _OIMRootObject_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim", "OIMRootObject");
    private final static QName _ObjectAssignment_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "ObjectAssignment");
    private final static QName _EmailNotifySettings_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "EmailNotifySettings");
    private final static QName _SelectionCriteriaColumn_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "SelectionCriteriaColumn");
    private final static QName _CurrencyDateRange_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "CurrencyDateRange");
    private final static QName _SybaseDBAliasPartitionMapping_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", "SybaseDBAliasPartitionMapping");
    private final static QName _CSVExtendedFileOptions_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", "CSVExtendedFileOptions");
    private final static QName _DB2MFDBAlias_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", "DB2MFDBAlias");
    private final static QName _TableAssignment_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "TableAssignment");
    private final static QName _ArchiveRequest_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "ArchiveRequest");
    private final static QName _Variable_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "Variable");
    private final static QName _OIMObject_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim", "OIMObject");
    private final static QName _AbstractExtractRequest_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "AbstractExtractRequest");
    private final static QName _AccessDefinition_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "AccessDefinition");
    private final static QName _PrimaryKey_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "PrimaryKey");
    private final static QName _AbstractRelationship_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim", "AbstractRelationship");
    private final static QName _ConvertAction_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", "ConvertAction");
    private final static QName _AbstractTableMap_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim", "AbstractTableMap");
    private final static QName _PointAndShootState_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "PointAndShootState");
    private final static QName _SQLServerDBAlias_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", "SQLServerDBAlias");
    private final static QName _CalendarMonthNameData_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "CalendarMonthNameData");
    private final static QName _DirectoryMap_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "DirectoryMap");
    private final static QName _InformixDBAlias_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", "InformixDBAlias");
    private final static QName _TableMap_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "TableMap");
    private final static QName _CSVColumn_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "CSVColumn");
    private final static QName _CurrencyType_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "CurrencyType");
    private final static QName _CalendarRule_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "CalendarRule");
    private final static QName _InsertTableSettings_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "InsertTableSettings");
    private final static QName _RestoreRequestProcessorEntry_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "RestoreRequestProcessorEntry");
    private final static QName _ColumnAssignment_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim", "ColumnAssignment");
    private final static QName _AbstractPrimaryKey_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim", "AbstractPrimaryKey");
    private final static QName _ColumnMapProcedure_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "ColumnMapProcedure");
    private final static QName _AbstractTableMapBasedRequest_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "AbstractTableMapBasedRequest");
    private final static QName _CSVTable_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "CSVTable");
    private final static QName _Group_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim", "Group");
    private final static QName _CSVSettings_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "CSVSettings");
    private final static QName _AbstractExtendedConvertCommonLayoutOptions_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", "AbstractExtendedConvertCommonLayoutOptions");
    private final static QName _ColumnMapEntryAssignment_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "ColumnMapEntryAssignment");
    private final static QName _ExtendedConvertObjectData_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", "ExtendedConvertObjectData");
    private final static QName _CalendarDate_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "CalendarDate");
    private final static QName _ArchiveAction_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "ArchiveAction");
    private final static QName _HadoopFileOptions_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", "HadoopFileOptions");
    private final static QName _TeradataDBAlias_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", "TeradataDBAlias");
    private final static QName _Currency_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "Currency");
    private final static QName _AccessDefinitionRelationship_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "AccessDefinitionRelationship");
    private final static QName _AccessStrategy_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "AccessStrategy");
    private final static QName _DatabaseObject_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "DatabaseObject");
    private final static QName _AbstractColumnMap_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim", "AbstractColumnMap");
    private final static QName _Aging_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "Aging");
    private final static QName _AbstractLoadDBAlias_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", "AbstractLoadDBAlias");
    private final static QName _RestoreRequest_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "RestoreRequest");
    private final static QName _EmailNotifyEntry_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "EmailNotifyEntry");
    private final static QName _ReportOptions_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "ReportOptions");
    private final static QName _AbstractDistributedRequest_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "AbstractDistributedRequest");
    private final static QName _LoadRequest_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "LoadRequest");
    private final static QName _ColumnMap_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "ColumnMap");
    private final static QName _DirectoryMapAssignment_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "DirectoryMapAssignment");
    private final static QName _Request_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim", "Request");
    private final static QName _CurrencyRate_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "CurrencyRate");
    private final static QName _FileAttachment_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "FileAttachment");
    private final static QName _InsertRequest_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "InsertRequest");
    private final static QName _CurrencyOptions_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "CurrencyOptions");
    private final static QName _AccessDefinitionRelationshipColumn_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "AccessDefinitionRelationshipColumn");
    private final static QName _ExtractRequest_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "ExtractRequest");
    private final static QName _SortColumn_QNAME = new QName("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", "SortColumn");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ibm.nex.jaxb.oim
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ConvertAction }
     * 
     */
    public ConvertAction createConvertAction() {
        // Every no-argument create method only calls the class's public no-argument constructor,
        // which JAXB also needs when it unmarshals. A change to how these classes are built has to
        // keep that constructor.
        return new ConvertAction();
    }

    /**
     * Create an instance of {@link ConvertActionKeyValueData }
     * 
     */
    public ConvertActionKeyValueData createConvertActionKeyValueData() {
        return new ConvertActionKeyValueData();
    }

    /**
     * Create an instance of {@link CSVExtendedFileOptions }
     * 
     */
    public CSVExtendedFileOptions createCSVExtendedFileOptions() {
        return new CSVExtendedFileOptions();
    }

    /**
     * Create an instance of {@link ExtendedConvertFileInfo }
     * 
     */
    public ExtendedConvertFileInfo createExtendedConvertFileInfo() {
        return new ExtendedConvertFileInfo();
    }

    /**
     * Create an instance of {@link ExtendedConvertObjectData }
     * 
     */
    public ExtendedConvertObjectData createExtendedConvertObjectData() {
        return new ExtendedConvertObjectData();
    }

    /**
     * Create an instance of {@link XMLFileOptions }
     * 
     */
    public XMLFileOptions createXMLFileOptions() {
        return new XMLFileOptions();
    }

    /**
     * Create an instance of {@link HadoopFileOptions }
     * 
     */
    public HadoopFileOptions createHadoopFileOptions() {
        return new HadoopFileOptions();
    }

    /**
     * Create an instance of {@link ECMFileOptions }
     * 
     */
    public ECMFileOptions createECMFileOptions() {
        return new ECMFileOptions();
    }

    /**
     * Create an instance of {@link Group }
     * 
     */
    public Group createGroup() {
        // Group and the other types in the base namespace get plain constructors too. The abstract
        // bases have none, because an abstract class cannot be instantiated.
        return new Group();
    }

    /**
     * Create an instance of {@link OIMRootObject }
     * 
     */
    public OIMRootObject createOIMRootObject() {
        return new OIMRootObject();
    }

    /**
     * Create an instance of {@link OIMObject }
     * 
     */
    public OIMObject createOIMObject() {
        return new OIMObject();
    }

    /**
     * Create an instance of {@link ColumnAssignment }
     * 
     */
    public ColumnAssignment createColumnAssignment() {
        return new ColumnAssignment();
    }

    /**
     * Create an instance of {@link ColumnMap }
     * 
     */
    public ColumnMap createColumnMap() {
        return new ColumnMap();
    }

    /**
     * Create an instance of {@link DirectoryMapAssignment }
     * 
     */
    public DirectoryMapAssignment createDirectoryMapAssignment() {
        return new DirectoryMapAssignment();
    }

    /**
     * Create an instance of {@link LoadRequest }
     * 
     */
    public LoadRequest createLoadRequest() {
        // The request types (Load, Insert, Extract, Restore, Archive, Convert, Delete) each get a
        // plain constructor here and a wrapping overload further down. Both are needed: one builds
        // the content, the other gives it an element name.
        return new LoadRequest();
    }

    /**
     * Create an instance of {@link CurrencyRate }
     * 
     */
    public CurrencyRate createCurrencyRate() {
        return new CurrencyRate();
    }

    /**
     * Create an instance of {@link CurrencyOptions }
     * 
     */
    public CurrencyOptions createCurrencyOptions() {
        return new CurrencyOptions();
    }

    /**
     * Create an instance of {@link FileAttachment }
     * 
     */
    public FileAttachment createFileAttachment() {
        return new FileAttachment();
    }

    /**
     * Create an instance of {@link InsertRequest }
     * 
     */
    public InsertRequest createInsertRequest() {
        return new InsertRequest();
    }

    /**
     * Create an instance of {@link AccessDefinitionRelationshipColumn }
     * 
     */
    public AccessDefinitionRelationshipColumn createAccessDefinitionRelationshipColumn() {
        return new AccessDefinitionRelationshipColumn();
    }

    /**
     * Create an instance of {@link SortColumn }
     * 
     */
    public SortColumn createSortColumn() {
        return new SortColumn();
    }

    /**
     * Create an instance of {@link ExtractRequest }
     * 
     */
    public ExtractRequest createExtractRequest() {
        return new ExtractRequest();
    }

    /**
     * Create an instance of {@link CalendarDate }
     * 
     */
    public CalendarDate createCalendarDate() {
        return new CalendarDate();
    }

    /**
     * Create an instance of {@link ColumnMapEntryAssignment }
     * 
     */
    public ColumnMapEntryAssignment createColumnMapEntryAssignment() {
        return new ColumnMapEntryAssignment();
    }

    /**
     * Create an instance of {@link ArchiveAction }
     * 
     */
    public ArchiveAction createArchiveAction() {
        return new ArchiveAction();
    }

    /**
     * Create an instance of {@link Currency }
     * 
     */
    public Currency createCurrency() {
        return new Currency();
    }

    /**
     * Create an instance of {@link Aging }
     * 
     */
    public Aging createAging() {
        return new Aging();
    }

    /**
     * Create an instance of {@link AccessDefinitionRelationship }
     * 
     */
    public AccessDefinitionRelationship createAccessDefinitionRelationship() {
        return new AccessDefinitionRelationship();
    }

    /**
     * Create an instance of {@link AccessStrategy }
     * 
     */
    public AccessStrategy createAccessStrategy() {
        return new AccessStrategy();
    }

    /**
     * Create an instance of {@link DatabaseObject }
     * 
     */
    public DatabaseObject createDatabaseObject() {
        return new DatabaseObject();
    }

    /**
     * Create an instance of {@link RestoreRequest }
     * 
     */
    public RestoreRequest createRestoreRequest() {
        return new RestoreRequest();
    }

    /**
     * Create an instance of {@link EmailNotifyEntry }
     * 
     */
    public EmailNotifyEntry createEmailNotifyEntry() {
        return new EmailNotifyEntry();
    }

    /**
     * Create an instance of {@link ReportOptions }
     * 
     */
    public ReportOptions createReportOptions() {
        return new ReportOptions();
    }

    /**
     * Create an instance of {@link RestoreRequestProcessorEntry }
     * 
     */
    public RestoreRequestProcessorEntry createRestoreRequestProcessorEntry() {
        return new RestoreRequestProcessorEntry();
    }

    /**
     * Create an instance of {@link ColumnMapProcedure }
     * 
     */
    public ColumnMapProcedure createColumnMapProcedure() {
        return new ColumnMapProcedure();
    }

    /**
     * Create an instance of {@link CSVTable }
     * 
     */
    public CSVTable createCSVTable() {
        return new CSVTable();
    }

    /**
     * Create an instance of {@link CSVSettings }
     * 
     */
    public CSVSettings createCSVSettings() {
        return new CSVSettings();
    }

    /**
     * Create an instance of {@link TableMap }
     * 
     */
    public TableMap createTableMap() {
        return new TableMap();
    }

    /**
     * Create an instance of {@link CSVColumn }
     * 
     */
    public CSVColumn createCSVColumn() {
        return new CSVColumn();
    }

    /**
     * Create an instance of {@link CurrencyType }
     * 
     */
    public CurrencyType createCurrencyType() {
        return new CurrencyType();
    }

    /**
     * Create an instance of {@link CalendarRule }
     * 
     */
    public CalendarRule createCalendarRule() {
        return new CalendarRule();
    }

    /**
     * Create an instance of {@link InsertTableSettings }
     * 
     */
    public InsertTableSettings createInsertTableSettings() {
        return new InsertTableSettings();
    }

    /**
     * Create an instance of {@link ArchiveRequest }
     * 
     */
    public ArchiveRequest createArchiveRequest() {
        return new ArchiveRequest();
    }

    /**
     * Create an instance of {@link TableAssignment }
     * 
     */
    public TableAssignment createTableAssignment() {
        return new TableAssignment();
    }

    /**
     * Create an instance of {@link Variable }
     * 
     */
    public Variable createVariable() {
        return new Variable();
    }

    /**
     * Create an instance of {@link AccessDefinition }
     * 
     */
    public AccessDefinition createAccessDefinition() {
        return new AccessDefinition();
    }

    /**
     * Create an instance of {@link PrimaryKey }
     * 
     */
    public PrimaryKey createPrimaryKey() {
        return new PrimaryKey();
    }

    /**
     * Create an instance of {@link PointAndShootState }
     * 
     */
    public PointAndShootState createPointAndShootState() {
        return new PointAndShootState();
    }

    /**
     * Create an instance of {@link CalendarMonthNameData }
     * 
     */
    public CalendarMonthNameData createCalendarMonthNameData() {
        return new CalendarMonthNameData();
    }

    /**
     * Create an instance of {@link DirectoryMap }
     * 
     */
    public DirectoryMap createDirectoryMap() {
        return new DirectoryMap();
    }

    /**
     * Create an instance of {@link RestoreRequestFileEntry }
     * 
     */
    public RestoreRequestFileEntry createRestoreRequestFileEntry() {
        return new RestoreRequestFileEntry();
    }

    /**
     * Create an instance of {@link Column }
     * 
     */
    public Column createColumn() {
        return new Column();
    }

    /**
     * Create an instance of {@link ObjectAssignment }
     * 
     */
    public ObjectAssignment createObjectAssignment() {
        return new ObjectAssignment();
    }

    /**
     * Create an instance of {@link EmailNotifySettings }
     * 
     */
    public EmailNotifySettings createEmailNotifySettings() {
        return new EmailNotifySettings();
    }

    /**
     * Create an instance of {@link SelectionCriteriaColumn }
     * 
     */
    public SelectionCriteriaColumn createSelectionCriteriaColumn() {
        return new SelectionCriteriaColumn();
    }

    /**
     * Create an instance of {@link CurrencyDateRange }
     * 
     */
    public CurrencyDateRange createCurrencyDateRange() {
        return new CurrencyDateRange();
    }

    /**
     * Create an instance of {@link ConvertRequest }
     * 
     */
    public ConvertRequest createConvertRequest() {
        return new ConvertRequest();
    }

    /**
     * Create an instance of {@link ArchiveIndex }
     * 
     */
    public ArchiveIndex createArchiveIndex() {
        return new ArchiveIndex();
    }

    /**
     * Create an instance of {@link Table }
     * 
     */
    public Table createTable() {
        return new Table();
    }

    /**
     * Create an instance of {@link Calendar }
     * 
     */
    public Calendar createCalendar() {
        return new Calendar();
    }

    /**
     * Create an instance of {@link TableThreshold }
     * 
     */
    public TableThreshold createTableThreshold() {
        return new TableThreshold();
    }

    /**
     * Create an instance of {@link Relationship }
     * 
     */
    public Relationship createRelationship() {
        return new Relationship();
    }

    /**
     * Create an instance of {@link SelectionCriteria }
     * 
     */
    public SelectionCriteria createSelectionCriteria() {
        return new SelectionCriteria();
    }

    /**
     * Create an instance of {@link DBAlias }
     * 
     */
    public DBAlias createDBAlias() {
        // DBAlias and its database-specific subtypes each have their own constructor. The subtype
        // chosen decides which xsi type or element name is written.
        return new DBAlias();
    }

    /**
     * Create an instance of {@link DeleteRequest }
     * 
     */
    public DeleteRequest createDeleteRequest() {
        return new DeleteRequest();
    }

    /**
     * Create an instance of {@link SelectionCriteriaTable }
     * 
     */
    public SelectionCriteriaTable createSelectionCriteriaTable() {
        return new SelectionCriteriaTable();
    }

    /**
     * Create an instance of {@link NetezzaDBAlias }
     * 
     */
    public NetezzaDBAlias createNetezzaDBAlias() {
        return new NetezzaDBAlias();
    }

    /**
     * Create an instance of {@link SybaseDBAliasPartitionMapping }
     * 
     */
    public SybaseDBAliasPartitionMapping createSybaseDBAliasPartitionMapping() {
        return new SybaseDBAliasPartitionMapping();
    }

    /**
     * Create an instance of {@link DB2MFDBAlias }
     * 
     */
    public DB2MFDBAlias createDB2MFDBAlias() {
        return new DB2MFDBAlias();
    }

    /**
     * Create an instance of {@link SQLServerDBAlias }
     * 
     */
    public SQLServerDBAlias createSQLServerDBAlias() {
        return new SQLServerDBAlias();
    }

    /**
     * Create an instance of {@link DB2CSDBAlias }
     * 
     */
    public DB2CSDBAlias createDB2CSDBAlias() {
        return new DB2CSDBAlias();
    }

    /**
     * Create an instance of {@link InformixDBAlias }
     * 
     */
    public InformixDBAlias createInformixDBAlias() {
        return new InformixDBAlias();
    }

    /**
     * Create an instance of {@link OracleDBAlias }
     * 
     */
    public OracleDBAlias createOracleDBAlias() {
        return new OracleDBAlias();
    }

    /**
     * Create an instance of {@link TeradataDBAlias }
     * 
     */
    public TeradataDBAlias createTeradataDBAlias() {
        return new TeradataDBAlias();
    }

    /**
     * Create an instance of {@link SybaseDBAlias }
     * 
     */
    public SybaseDBAlias createSybaseDBAlias() {
        return new SybaseDBAlias();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractExtendedConvertFileOptions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", name = "AbstractExtendedConvertFileOptions")
    public JAXBElement<AbstractExtendedConvertFileOptions> createAbstractExtendedConvertFileOptions(AbstractExtendedConvertFileOptions value) {
        // Scope is null, which makes this a global element declaration rather than one local to an
        // enclosing class. The value is wrapped as given, with no null check, so a null value
        // gives an element that carries no content.
        return new JAXBElement<AbstractExtendedConvertFileOptions>(_AbstractExtendedConvertFileOptions_QNAME, AbstractExtendedConvertFileOptions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLFileOptions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", name = "XMLFileOptions")
    public JAXBElement<XMLFileOptions> createXMLFileOptions(XMLFileOptions value) {
        // This overload and createXMLFileOptions() share a name and differ only in their
        // parameter. Passing an XMLFileOptions picks this element-wrapping version, and no
        // argument picks the plain constructor.
        return new JAXBElement<XMLFileOptions>(_XMLFileOptions_QNAME, XMLFileOptions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ECMFileOptions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", name = "ECMFileOptions")
    public JAXBElement<ECMFileOptions> createECMFileOptions(ECMFileOptions value) {
        return new JAXBElement<ECMFileOptions>(_ECMFileOptions_QNAME, ECMFileOptions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Relationship }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "Relationship")
    public JAXBElement<Relationship> createRelationship(Relationship value) {
        // The declared type passed here is the exact class, Relationship.class. A subclass
        // instance can still be wrapped, and JAXB then writes an xsi:type to tell it apart.
        return new JAXBElement<Relationship>(_Relationship_QNAME, Relationship.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SelectionCriteria }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "SelectionCriteria")
    public JAXBElement<SelectionCriteria> createSelectionCriteria(SelectionCriteria value) {
        return new JAXBElement<SelectionCriteria>(_SelectionCriteria_QNAME, SelectionCriteria.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractAssignment }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim", name = "AbstractAssignment")
    public JAXBElement<AbstractAssignment> createAbstractAssignment(AbstractAssignment value) {
        // AbstractAssignment is declared with its own QName, so a subtype such as ColumnAssignment
        // or TableAssignment can be written under either the abstract element or its own. Which
        // one appears depends on the overload called.
        return new JAXBElement<AbstractAssignment>(_AbstractAssignment_QNAME, AbstractAssignment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "DeleteRequest")
    public JAXBElement<DeleteRequest> createDeleteRequest(DeleteRequest value) {
        return new JAXBElement<DeleteRequest>(_DeleteRequest_QNAME, DeleteRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DBAlias }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "DBAlias")
    public JAXBElement<DBAlias> createDBAlias(DBAlias value) {
        return new JAXBElement<DBAlias>(_DBAlias_QNAME, DBAlias.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SelectionCriteriaTable }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "SelectionCriteriaTable")
    public JAXBElement<SelectionCriteriaTable> createSelectionCriteriaTable(SelectionCriteriaTable value) {
        return new JAXBElement<SelectionCriteriaTable>(_SelectionCriteriaTable_QNAME, SelectionCriteriaTable.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConvertRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "ConvertRequest")
    public JAXBElement<ConvertRequest> createConvertRequest(ConvertRequest value) {
        return new JAXBElement<ConvertRequest>(_ConvertRequest_QNAME, ConvertRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtendedConvertFileInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", name = "ExtendedConvertFileInfo")
    public JAXBElement<ExtendedConvertFileInfo> createExtendedConvertFileInfo(ExtendedConvertFileInfo value) {
        return new JAXBElement<ExtendedConvertFileInfo>(_ExtendedConvertFileInfo_QNAME, ExtendedConvertFileInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OracleDBAlias }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", name = "OracleDBAlias")
    public JAXBElement<OracleDBAlias> createOracleDBAlias(OracleDBAlias value) {
        // The element is in the load namespace. Wrapping an OracleDBAlias with the DBAlias
        // overload instead would give the distributed-namespace name and an xsi:type.
        return new JAXBElement<OracleDBAlias>(_OracleDBAlias_QNAME, OracleDBAlias.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Table }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "Table")
    public JAXBElement<Table> createTable(Table value) {
        return new JAXBElement<Table>(_Table_QNAME, Table.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArchiveIndex }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "ArchiveIndex")
    public JAXBElement<ArchiveIndex> createArchiveIndex(ArchiveIndex value) {
        return new JAXBElement<ArchiveIndex>(_ArchiveIndex_QNAME, ArchiveIndex.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Calendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "Calendar")
    public JAXBElement<Calendar> createCalendar(Calendar value) {
        return new JAXBElement<Calendar>(_Calendar_QNAME, Calendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SybaseDBAlias }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", name = "SybaseDBAlias")
    public JAXBElement<SybaseDBAlias> createSybaseDBAlias(SybaseDBAlias value) {
        return new JAXBElement<SybaseDBAlias>(_SybaseDBAlias_QNAME, SybaseDBAlias.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TableThreshold }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "TableThreshold")
    public JAXBElement<TableThreshold> createTableThreshold(TableThreshold value) {
        return new JAXBElement<TableThreshold>(_TableThreshold_QNAME, TableThreshold.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NetezzaDBAlias }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", name = "NetezzaDBAlias")
    public JAXBElement<NetezzaDBAlias> createNetezzaDBAlias(NetezzaDBAlias value) {
        return new JAXBElement<NetezzaDBAlias>(_NetezzaDBAlias_QNAME, NetezzaDBAlias.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConvertActionKeyValueData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", name = "ConvertActionKeyValueData")
    public JAXBElement<ConvertActionKeyValueData> createConvertActionKeyValueData(ConvertActionKeyValueData value) {
        return new JAXBElement<ConvertActionKeyValueData>(_ConvertActionKeyValueData_QNAME, ConvertActionKeyValueData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RestoreRequestFileEntry }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "RestoreRequestFileEntry")
    public JAXBElement<RestoreRequestFileEntry> createRestoreRequestFileEntry(RestoreRequestFileEntry value) {
        return new JAXBElement<RestoreRequestFileEntry>(_RestoreRequestFileEntry_QNAME, RestoreRequestFileEntry.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DB2CSDBAlias }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", name = "DB2CSDBAlias")
    public JAXBElement<DB2CSDBAlias> createDB2CSDBAlias(DB2CSDBAlias value) {
        return new JAXBElement<DB2CSDBAlias>(_DB2CSDBAlias_QNAME, DB2CSDBAlias.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractAccessDefinition }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim", name = "AbstractAccessDefinition")
    public JAXBElement<AbstractAccessDefinition> createAbstractAccessDefinition(AbstractAccessDefinition value) {
        // AbstractAccessDefinition is in the base namespace, while the concrete AccessDefinition
        // is in distributed. The two wrappers therefore give elements in different namespaces for
        // the same object.
        return new JAXBElement<AbstractAccessDefinition>(_AbstractAccessDefinition_QNAME, AbstractAccessDefinition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Column }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "Column")
    public JAXBElement<Column> createColumn(Column value) {
        return new JAXBElement<Column>(_Column_QNAME, Column.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OIMRootObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim", name = "OIMRootObject")
    public JAXBElement<OIMRootObject> createOIMRootObject(OIMRootObject value) {
        // OIMRootObject is the element most likely to be used as a document root. Marshalling a
        // bare object without an @XmlRootElement needs this wrapper to supply the element name.
        return new JAXBElement<OIMRootObject>(_OIMRootObject_QNAME, OIMRootObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectAssignment }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "ObjectAssignment")
    public JAXBElement<ObjectAssignment> createObjectAssignment(ObjectAssignment value) {
        return new JAXBElement<ObjectAssignment>(_ObjectAssignment_QNAME, ObjectAssignment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmailNotifySettings }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "EmailNotifySettings")
    public JAXBElement<EmailNotifySettings> createEmailNotifySettings(EmailNotifySettings value) {
        return new JAXBElement<EmailNotifySettings>(_EmailNotifySettings_QNAME, EmailNotifySettings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SelectionCriteriaColumn }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "SelectionCriteriaColumn")
    public JAXBElement<SelectionCriteriaColumn> createSelectionCriteriaColumn(SelectionCriteriaColumn value) {
        return new JAXBElement<SelectionCriteriaColumn>(_SelectionCriteriaColumn_QNAME, SelectionCriteriaColumn.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CurrencyDateRange }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "CurrencyDateRange")
    public JAXBElement<CurrencyDateRange> createCurrencyDateRange(CurrencyDateRange value) {
        return new JAXBElement<CurrencyDateRange>(_CurrencyDateRange_QNAME, CurrencyDateRange.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SybaseDBAliasPartitionMapping }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", name = "SybaseDBAliasPartitionMapping")
    public JAXBElement<SybaseDBAliasPartitionMapping> createSybaseDBAliasPartitionMapping(SybaseDBAliasPartitionMapping value) {
        return new JAXBElement<SybaseDBAliasPartitionMapping>(_SybaseDBAliasPartitionMapping_QNAME, SybaseDBAliasPartitionMapping.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CSVExtendedFileOptions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", name = "CSVExtendedFileOptions")
    public JAXBElement<CSVExtendedFileOptions> createCSVExtendedFileOptions(CSVExtendedFileOptions value) {
        return new JAXBElement<CSVExtendedFileOptions>(_CSVExtendedFileOptions_QNAME, CSVExtendedFileOptions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DB2MFDBAlias }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", name = "DB2MFDBAlias")
    public JAXBElement<DB2MFDBAlias> createDB2MFDBAlias(DB2MFDBAlias value) {
        return new JAXBElement<DB2MFDBAlias>(_DB2MFDBAlias_QNAME, DB2MFDBAlias.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TableAssignment }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "TableAssignment")
    public JAXBElement<TableAssignment> createTableAssignment(TableAssignment value) {
        return new JAXBElement<TableAssignment>(_TableAssignment_QNAME, TableAssignment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArchiveRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "ArchiveRequest")
    public JAXBElement<ArchiveRequest> createArchiveRequest(ArchiveRequest value) {
        return new JAXBElement<ArchiveRequest>(_ArchiveRequest_QNAME, ArchiveRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Variable }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "Variable")
    public JAXBElement<Variable> createVariable(Variable value) {
        return new JAXBElement<Variable>(_Variable_QNAME, Variable.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OIMObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim", name = "OIMObject")
    public JAXBElement<OIMObject> createOIMObject(OIMObject value) {
        // OIMObject's element is in the base namespace. Changing that namespace would stop
        // existing documents from unmarshalling to this type.
        return new JAXBElement<OIMObject>(_OIMObject_QNAME, OIMObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractExtractRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "AbstractExtractRequest")
    public JAXBElement<AbstractExtractRequest> createAbstractExtractRequest(AbstractExtractRequest value) {
        // AbstractExtractRequest is declared in distributed, unlike the other abstract request
        // bases in the base namespace. Keep the namespace as declared when adding new subtypes.
        return new JAXBElement<AbstractExtractRequest>(_AbstractExtractRequest_QNAME, AbstractExtractRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AccessDefinition }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "AccessDefinition")
    public JAXBElement<AccessDefinition> createAccessDefinition(AccessDefinition value) {
        return new JAXBElement<AccessDefinition>(_AccessDefinition_QNAME, AccessDefinition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrimaryKey }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "PrimaryKey")
    public JAXBElement<PrimaryKey> createPrimaryKey(PrimaryKey value) {
        return new JAXBElement<PrimaryKey>(_PrimaryKey_QNAME, PrimaryKey.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractRelationship }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim", name = "AbstractRelationship")
    public JAXBElement<AbstractRelationship> createAbstractRelationship(AbstractRelationship value) {
        // AbstractRelationship sits in the base namespace, while the concrete Relationship and
        // AccessDefinitionRelationship sit in distributed.
        return new JAXBElement<AbstractRelationship>(_AbstractRelationship_QNAME, AbstractRelationship.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConvertAction }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", name = "ConvertAction")
    public JAXBElement<ConvertAction> createConvertAction(ConvertAction value) {
        return new JAXBElement<ConvertAction>(_ConvertAction_QNAME, ConvertAction.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractTableMap }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim", name = "AbstractTableMap")
    public JAXBElement<AbstractTableMap> createAbstractTableMap(AbstractTableMap value) {
        return new JAXBElement<AbstractTableMap>(_AbstractTableMap_QNAME, AbstractTableMap.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PointAndShootState }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "PointAndShootState")
    public JAXBElement<PointAndShootState> createPointAndShootState(PointAndShootState value) {
        return new JAXBElement<PointAndShootState>(_PointAndShootState_QNAME, PointAndShootState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SQLServerDBAlias }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", name = "SQLServerDBAlias")
    public JAXBElement<SQLServerDBAlias> createSQLServerDBAlias(SQLServerDBAlias value) {
        return new JAXBElement<SQLServerDBAlias>(_SQLServerDBAlias_QNAME, SQLServerDBAlias.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CalendarMonthNameData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "CalendarMonthNameData")
    public JAXBElement<CalendarMonthNameData> createCalendarMonthNameData(CalendarMonthNameData value) {
        return new JAXBElement<CalendarMonthNameData>(_CalendarMonthNameData_QNAME, CalendarMonthNameData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DirectoryMap }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "DirectoryMap")
    public JAXBElement<DirectoryMap> createDirectoryMap(DirectoryMap value) {
        return new JAXBElement<DirectoryMap>(_DirectoryMap_QNAME, DirectoryMap.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InformixDBAlias }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", name = "InformixDBAlias")
    public JAXBElement<InformixDBAlias> createInformixDBAlias(InformixDBAlias value) {
        return new JAXBElement<InformixDBAlias>(_InformixDBAlias_QNAME, InformixDBAlias.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TableMap }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "TableMap")
    public JAXBElement<TableMap> createTableMap(TableMap value) {
        return new JAXBElement<TableMap>(_TableMap_QNAME, TableMap.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CSVColumn }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "CSVColumn")
    public JAXBElement<CSVColumn> createCSVColumn(CSVColumn value) {
        return new JAXBElement<CSVColumn>(_CSVColumn_QNAME, CSVColumn.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CurrencyType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "CurrencyType")
    public JAXBElement<CurrencyType> createCurrencyType(CurrencyType value) {
        return new JAXBElement<CurrencyType>(_CurrencyType_QNAME, CurrencyType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CalendarRule }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "CalendarRule")
    public JAXBElement<CalendarRule> createCalendarRule(CalendarRule value) {
        return new JAXBElement<CalendarRule>(_CalendarRule_QNAME, CalendarRule.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertTableSettings }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "InsertTableSettings")
    public JAXBElement<InsertTableSettings> createInsertTableSettings(InsertTableSettings value) {
        return new JAXBElement<InsertTableSettings>(_InsertTableSettings_QNAME, InsertTableSettings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RestoreRequestProcessorEntry }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "RestoreRequestProcessorEntry")
    public JAXBElement<RestoreRequestProcessorEntry> createRestoreRequestProcessorEntry(RestoreRequestProcessorEntry value) {
        return new JAXBElement<RestoreRequestProcessorEntry>(_RestoreRequestProcessorEntry_QNAME, RestoreRequestProcessorEntry.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ColumnAssignment }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim", name = "ColumnAssignment")
    public JAXBElement<ColumnAssignment> createColumnAssignment(ColumnAssignment value) {
        return new JAXBElement<ColumnAssignment>(_ColumnAssignment_QNAME, ColumnAssignment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractPrimaryKey }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim", name = "AbstractPrimaryKey")
    public JAXBElement<AbstractPrimaryKey> createAbstractPrimaryKey(AbstractPrimaryKey value) {
        return new JAXBElement<AbstractPrimaryKey>(_AbstractPrimaryKey_QNAME, AbstractPrimaryKey.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ColumnMapProcedure }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "ColumnMapProcedure")
    public JAXBElement<ColumnMapProcedure> createColumnMapProcedure(ColumnMapProcedure value) {
        return new JAXBElement<ColumnMapProcedure>(_ColumnMapProcedure_QNAME, ColumnMapProcedure.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractTableMapBasedRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "AbstractTableMapBasedRequest")
    public JAXBElement<AbstractTableMapBasedRequest> createAbstractTableMapBasedRequest(AbstractTableMapBasedRequest value) {
        // AbstractTableMapBasedRequest is an intermediate abstract base in the distributed
        // namespace. Wrapping a concrete request with it writes the abstract element name plus an
        // xsi:type.
        return new JAXBElement<AbstractTableMapBasedRequest>(_AbstractTableMapBasedRequest_QNAME, AbstractTableMapBasedRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CSVTable }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "CSVTable")
    public JAXBElement<CSVTable> createCSVTable(CSVTable value) {
        return new JAXBElement<CSVTable>(_CSVTable_QNAME, CSVTable.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Group }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim", name = "Group")
    public JAXBElement<Group> createGroup(Group value) {
        return new JAXBElement<Group>(_Group_QNAME, Group.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CSVSettings }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "CSVSettings")
    public JAXBElement<CSVSettings> createCSVSettings(CSVSettings value) {
        return new JAXBElement<CSVSettings>(_CSVSettings_QNAME, CSVSettings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractExtendedConvertCommonLayoutOptions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", name = "AbstractExtendedConvertCommonLayoutOptions")
    public JAXBElement<AbstractExtendedConvertCommonLayoutOptions> createAbstractExtendedConvertCommonLayoutOptions(AbstractExtendedConvertCommonLayoutOptions value) {
        // AbstractExtendedConvertCommonLayoutOptions is an abstract base in the convert namespace.
        // It gets an element name, but no no-argument create method.
        return new JAXBElement<AbstractExtendedConvertCommonLayoutOptions>(_AbstractExtendedConvertCommonLayoutOptions_QNAME, AbstractExtendedConvertCommonLayoutOptions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ColumnMapEntryAssignment }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "ColumnMapEntryAssignment")
    public JAXBElement<ColumnMapEntryAssignment> createColumnMapEntryAssignment(ColumnMapEntryAssignment value) {
        return new JAXBElement<ColumnMapEntryAssignment>(_ColumnMapEntryAssignment_QNAME, ColumnMapEntryAssignment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtendedConvertObjectData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", name = "ExtendedConvertObjectData")
    public JAXBElement<ExtendedConvertObjectData> createExtendedConvertObjectData(ExtendedConvertObjectData value) {
        return new JAXBElement<ExtendedConvertObjectData>(_ExtendedConvertObjectData_QNAME, ExtendedConvertObjectData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CalendarDate }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "CalendarDate")
    public JAXBElement<CalendarDate> createCalendarDate(CalendarDate value) {
        return new JAXBElement<CalendarDate>(_CalendarDate_QNAME, CalendarDate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArchiveAction }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "ArchiveAction")
    public JAXBElement<ArchiveAction> createArchiveAction(ArchiveAction value) {
        return new JAXBElement<ArchiveAction>(_ArchiveAction_QNAME, ArchiveAction.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HadoopFileOptions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", name = "HadoopFileOptions")
    public JAXBElement<HadoopFileOptions> createHadoopFileOptions(HadoopFileOptions value) {
        return new JAXBElement<HadoopFileOptions>(_HadoopFileOptions_QNAME, HadoopFileOptions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TeradataDBAlias }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", name = "TeradataDBAlias")
    public JAXBElement<TeradataDBAlias> createTeradataDBAlias(TeradataDBAlias value) {
        return new JAXBElement<TeradataDBAlias>(_TeradataDBAlias_QNAME, TeradataDBAlias.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Currency }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "Currency")
    public JAXBElement<Currency> createCurrency(Currency value) {
        return new JAXBElement<Currency>(_Currency_QNAME, Currency.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AccessDefinitionRelationship }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "AccessDefinitionRelationship")
    public JAXBElement<AccessDefinitionRelationship> createAccessDefinitionRelationship(AccessDefinitionRelationship value) {
        return new JAXBElement<AccessDefinitionRelationship>(_AccessDefinitionRelationship_QNAME, AccessDefinitionRelationship.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AccessStrategy }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "AccessStrategy")
    public JAXBElement<AccessStrategy> createAccessStrategy(AccessStrategy value) {
        return new JAXBElement<AccessStrategy>(_AccessStrategy_QNAME, AccessStrategy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DatabaseObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "DatabaseObject")
    public JAXBElement<DatabaseObject> createDatabaseObject(DatabaseObject value) {
        return new JAXBElement<DatabaseObject>(_DatabaseObject_QNAME, DatabaseObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractColumnMap }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim", name = "AbstractColumnMap")
    public JAXBElement<AbstractColumnMap> createAbstractColumnMap(AbstractColumnMap value) {
        return new JAXBElement<AbstractColumnMap>(_AbstractColumnMap_QNAME, AbstractColumnMap.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Aging }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "Aging")
    public JAXBElement<Aging> createAging(Aging value) {
        return new JAXBElement<Aging>(_Aging_QNAME, Aging.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractLoadDBAlias }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", name = "AbstractLoadDBAlias")
    public JAXBElement<AbstractLoadDBAlias> createAbstractLoadDBAlias(AbstractLoadDBAlias value) {
        // AbstractLoadDBAlias is the abstract element for the load-namespace alias family. The
        // concrete load aliases above can be wrapped here and are told apart by xsi:type.
        return new JAXBElement<AbstractLoadDBAlias>(_AbstractLoadDBAlias_QNAME, AbstractLoadDBAlias.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RestoreRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "RestoreRequest")
    public JAXBElement<RestoreRequest> createRestoreRequest(RestoreRequest value) {
        return new JAXBElement<RestoreRequest>(_RestoreRequest_QNAME, RestoreRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmailNotifyEntry }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "EmailNotifyEntry")
    public JAXBElement<EmailNotifyEntry> createEmailNotifyEntry(EmailNotifyEntry value) {
        return new JAXBElement<EmailNotifyEntry>(_EmailNotifyEntry_QNAME, EmailNotifyEntry.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReportOptions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "ReportOptions")
    public JAXBElement<ReportOptions> createReportOptions(ReportOptions value) {
        return new JAXBElement<ReportOptions>(_ReportOptions_QNAME, ReportOptions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbstractDistributedRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "AbstractDistributedRequest")
    public JAXBElement<AbstractDistributedRequest> createAbstractDistributedRequest(AbstractDistributedRequest value) {
        // AbstractDistributedRequest wraps any distributed request under one generic element name,
        // with the concrete type given by xsi:type.
        return new JAXBElement<AbstractDistributedRequest>(_AbstractDistributedRequest_QNAME, AbstractDistributedRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LoadRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "LoadRequest")
    public JAXBElement<LoadRequest> createLoadRequest(LoadRequest value) {
        return new JAXBElement<LoadRequest>(_LoadRequest_QNAME, LoadRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ColumnMap }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "ColumnMap")
    public JAXBElement<ColumnMap> createColumnMap(ColumnMap value) {
        return new JAXBElement<ColumnMap>(_ColumnMap_QNAME, ColumnMap.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DirectoryMapAssignment }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "DirectoryMapAssignment")
    public JAXBElement<DirectoryMapAssignment> createDirectoryMapAssignment(DirectoryMapAssignment value) {
        return new JAXBElement<DirectoryMapAssignment>(_DirectoryMapAssignment_QNAME, DirectoryMapAssignment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Request }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim", name = "Request")
    public JAXBElement<Request> createRequest(Request value) {
        // Request is the most general request element, in the base namespace. No no-argument
        // create method exists for it here, so it is built only through its subtypes.
        return new JAXBElement<Request>(_Request_QNAME, Request.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CurrencyRate }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "CurrencyRate")
    public JAXBElement<CurrencyRate> createCurrencyRate(CurrencyRate value) {
        return new JAXBElement<CurrencyRate>(_CurrencyRate_QNAME, CurrencyRate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FileAttachment }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "FileAttachment")
    public JAXBElement<FileAttachment> createFileAttachment(FileAttachment value) {
        return new JAXBElement<FileAttachment>(_FileAttachment_QNAME, FileAttachment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "InsertRequest")
    public JAXBElement<InsertRequest> createInsertRequest(InsertRequest value) {
        return new JAXBElement<InsertRequest>(_InsertRequest_QNAME, InsertRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CurrencyOptions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "CurrencyOptions")
    public JAXBElement<CurrencyOptions> createCurrencyOptions(CurrencyOptions value) {
        return new JAXBElement<CurrencyOptions>(_CurrencyOptions_QNAME, CurrencyOptions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AccessDefinitionRelationshipColumn }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "AccessDefinitionRelationshipColumn")
    public JAXBElement<AccessDefinitionRelationshipColumn> createAccessDefinitionRelationshipColumn(AccessDefinitionRelationshipColumn value) {
        return new JAXBElement<AccessDefinitionRelationshipColumn>(_AccessDefinitionRelationshipColumn_QNAME, AccessDefinitionRelationshipColumn.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtractRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "ExtractRequest")
    public JAXBElement<ExtractRequest> createExtractRequest(ExtractRequest value) {
        return new JAXBElement<ExtractRequest>(_ExtractRequest_QNAME, ExtractRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SortColumn }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", name = "SortColumn")
    public JAXBElement<SortColumn> createSortColumn(SortColumn value) {
        // New element types need three matching edits: a QName constant, a no-argument create
        // method if the type is concrete, and an annotated wrapper whose annotation matches that
        // constant.
        return new JAXBElement<SortColumn>(_SortColumn_QNAME, SortColumn.class, null, value);
    }

}
