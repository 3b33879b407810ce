/*
 * Registers the report schema's classes with JAXB and hands out new instances of them. Because of
 * @XmlRegistry, a JAXBContext built on this package or on this class finds it, and the two
 * @XmlElementDecl methods at the end declare the global element names of the report namespace.
 * Every create method just calls a no-argument constructor. Each call therefore returns a new,
 * unshared object with its fields at their defaults and any lazily built lists not yet created.
 * The class keeps no instance state: only the two static QName constants are shared, and they are
 * set when the class loads, before any method can run.
 */
package com.ibm.nex.xml.schema.report;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _OptimExceptionReport_QNAME = new QName("http://www.ibm.com/optim/report/v11.3.0.0", "OptimExceptionReport");
    /**
     * The same pairing rule as the field above applies, here for the createOptimReport
     * declaration. QName is immutable, so this one static instance can be shared by every
     * JAXBElement the method creates.
     */
    private final static QName _OptimReport_QNAME = new QName("http://www.ibm.com/optim/report/v11.3.0.0", "OptimReport");

    /**
     * There is no state, so a single factory can serve any number of create calls, or a new one
     * can be made each time, with the same results.
     */
    public ObjectFactory() {
    }

    /**
     * Like every create method here, this does no setup and gives the same object as calling the
     * constructor directly, so the caller must fill it in. createOptimReport, further down, wraps
     * such an object as a top-level element.
     */
    public OptimReportType createOptimReportType() {
        return new OptimReportType();
    }

    /**
     * Pairs with createOptimExceptionReport, which wraps the returned object under the
     * exception-report element name.
     */
    public OptimExceptionReportType createOptimExceptionReportType() {
        return new OptimExceptionReportType();
    }

    /**
     * OptionsPrivileges starts with a null privilege list, and its getPrivilege builds an empty
     * list on first use. UtilityDefinitionPrivileges, SecurityDefinitionPrivileges,
     * SecurityTaskPrivileges and UtilityPrivileges work the same way: with no setter, entries go
     * in through the live list that getPrivilege returns.
     */
    public OptionsPrivileges createOptionsPrivileges() {
        return new OptionsPrivileges();
    }

    public UtilityDefinitionPrivileges createUtilityDefinitionPrivileges() {
        return new UtilityDefinitionPrivileges();
    }

    public RestoreReportSummary createRestoreReportSummary() {
        return new RestoreReportSummary();
    }

    public LoadEntityCollection createLoadEntityCollection() {
        return new LoadEntityCollection();
    }

    public CompareEntity createCompareEntity() {
        return new CompareEntity();
    }

    public CompareReportSummary createCompareReportSummary() {
        return new CompareReportSummary();
    }

    public ArchiveFileReport createArchiveFileReport() {
        return new ArchiveFileReport();
    }

    public EditorOptionsPrivileges createEditorOptionsPrivileges() {
        return new EditorOptionsPrivileges();
    }

    public PolicyStatistics createPolicyStatistics() {
        return new PolicyStatistics();
    }

    public SecurityDefinitionPrivileges createSecurityDefinitionPrivileges() {
        return new SecurityDefinitionPrivileges();
    }

    public RelationshipCollection createRelationshipCollection() {
        return new RelationshipCollection();
    }

    public FunctionPrivilegeCriteria createFunctionPrivilegeCriteria() {
        return new FunctionPrivilegeCriteria();
    }

    public FileMaintenancePrivileges createFileMaintenancePrivileges() {
        return new FileMaintenancePrivileges();
    }

    public InsertEntity createInsertEntity() {
        return new InsertEntity();
    }

    public TableAccessStrategyType createTableAccessStrategyType() {
        return new TableAccessStrategyType();
    }

    public ArchiveCriteria createArchiveCriteria() {
        return new ArchiveCriteria();
    }

    public ObjectSecurityDetailItem createObjectSecurityDetailItem() {
        return new ObjectSecurityDetailItem();
    }

    public DBMSAccess createDBMSAccess() {
        return new DBMSAccess();
    }

    public FunctionSecurityProcessDetail createFunctionSecurityProcessDetail() {
        return new FunctionSecurityProcessDetail();
    }

    /**
     * The returned PrivilegeRoleState has privilege, role, state and privilegeClass all null. The
     * binding marks all four as required, and nothing here fills them in.
     */
    public PrivilegeRoleState createPrivilegeRoleState() {
        return new PrivilegeRoleState();
    }

    public SourceTableType createSourceTableType() {
        return new SourceTableType();
    }

    public CompareFileToAccessDefinition createCompareFileToAccessDefinition() {
        return new CompareFileToAccessDefinition();
    }

    public NewDefinitionPrivileges createNewDefinitionPrivileges() {
        return new NewDefinitionPrivileges();
    }

    public CompareAccessDefinitions createCompareAccessDefinitions() {
        return new CompareAccessDefinitions();
    }

    public ExtractReportEntity createExtractReportEntity() {
        return new ExtractReportEntity();
    }

    public RestoreReport createRestoreReport() {
        return new RestoreReport();
    }

    public OverrideType createOverrideType() {
        return new OverrideType();
    }

    public ClassificationStatisticsCollection createClassificationStatisticsCollection() {
        return new ClassificationStatisticsCollection();
    }

    public CommonContentType createCommonContentType() {
        return new CommonContentType();
    }

    /**
     * TableAccessControl comes back with every field null. Null attribute fields are left out when
     * marshalled, so accessStrategy, the one element marked required, is what the caller must
     * supply.
     */
    public TableAccessControl createTableAccessControl() {
        return new TableAccessControl();
    }

    /**
     * As with the other privilege-list types, the list inside is only created by the first
     * getPrivilege call.
     */
    public UtilityPrivileges createUtilityPrivileges() {
        return new UtilityPrivileges();
    }

    public ArchiveReportSummary createArchiveReportSummary() {
        return new ArchiveReportSummary();
    }

    public SourceTableCollection createSourceTableCollection() {
        return new SourceTableCollection();
    }

    public ReportEntityCollection createReportEntityCollection() {
        return new ReportEntityCollection();
    }

    public ConvertEntity createConvertEntity() {
        return new ConvertEntity();
    }

    public RestoreInputFileCollection createRestoreInputFileCollection() {
        return new RestoreInputFileCollection();
    }

    public ReportEntity createReportEntity() {
        return new ReportEntity();
    }

    public Relationship createRelationship() {
        return new Relationship();
    }

    public CompareReport createCompareReport() {
        return new CompareReport();
    }

    public LoadResourceEstimation createLoadResourceEstimation() {
        return new LoadResourceEstimation();
    }

    public UserSecurityReport createUserSecurityReport() {
        return new UserSecurityReport();
    }

    public CompareDatabase createCompareDatabase() {
        return new CompareDatabase();
    }

    public ImpactAnalysis createImpactAnalysis() {
        return new ImpactAnalysis();
    }

    public DeleteReportStatistics createDeleteReportStatistics() {
        return new DeleteReportStatistics();
    }

    public JoinedTableCollection createJoinedTableCollection() {
        return new JoinedTableCollection();
    }

    public ReportOutputOptions createReportOutputOptions() {
        return new ReportOutputOptions();
    }

    public LoadReportSummary createLoadReportSummary() {
        return new LoadReportSummary();
    }

    public InsertReport createInsertReport() {
        return new InsertReport();
    }

    public ACDNameValueEntry createACDNameValueEntry() {
        return new ACDNameValueEntry();
    }

    public RelationshipAccessStrategy createRelationshipAccessStrategy() {
        return new RelationshipAccessStrategy();
    }

    public CompareFileReport createCompareFileReport() {
        return new CompareFileReport();
    }

    public ArchiveReport createArchiveReport() {
        return new ArchiveReport();
    }

    public InsertReportSummary createInsertReportSummary() {
        return new InsertReportSummary();
    }

    public LoadRequestOptionsNameValueEntry createLoadRequestOptionsNameValueEntry() {
        return new LoadRequestOptionsNameValueEntry();
    }

    public OverrideTypeCollection createOverrideTypeCollection() {
        return new OverrideTypeCollection();
    }

    public BaseReport createBaseReport() {
        return new BaseReport();
    }

    public BaseReportStatistics createBaseReportStatistics() {
        return new BaseReportStatistics();
    }

    public ColumnMapEntity createColumnMapEntity() {
        return new ColumnMapEntity();
    }

    public LoadEntity createLoadEntity() {
        return new LoadEntity();
    }

    public RelationshipProcessing createRelationshipProcessing() {
        return new RelationshipProcessing();
    }

    public ConvertRequestOptionsNameValueEntry createConvertRequestOptionsNameValueEntry() {
        return new ConvertRequestOptionsNameValueEntry();
    }

    public DeleteEntity createDeleteEntity() {
        return new DeleteEntity();
    }

    public DirectoryReportDetail createDirectoryReportDetail() {
        return new DirectoryReportDetail();
    }

    public PolicyStatisticsCollection createPolicyStatisticsCollection() {
        return new PolicyStatisticsCollection();
    }

    public CompareTableMap createCompareTableMap() {
        return new CompareTableMap();
    }

    public ConvertEntityCollection createConvertEntityCollection() {
        return new ConvertEntityCollection();
    }

    public CompareDatabaseToDatabase createCompareDatabaseToDatabase() {
        return new CompareDatabaseToDatabase();
    }

    public CommandLineActionPrivileges createCommandLineActionPrivileges() {
        return new CommandLineActionPrivileges();
    }

    public CompareExtractFile createCompareExtractFile() {
        return new CompareExtractFile();
    }

    public RestoreInputFile createRestoreInputFile() {
        return new RestoreInputFile();
    }

    public DataMaskStatistics createDataMaskStatistics() {
        return new DataMaskStatistics();
    }

    public ImpactAnalysisCollection createImpactAnalysisCollection() {
        return new ImpactAnalysisCollection();
    }

    public DeleteReportStatisticsCollection createDeleteReportStatisticsCollection() {
        return new DeleteReportStatisticsCollection();
    }

    public ClassificationStatisticsType createClassificationStatisticsType() {
        return new ClassificationStatisticsType();
    }

    public ActionEditorPrivileges createActionEditorPrivileges() {
        return new ActionEditorPrivileges();
    }

    public ConvertReport createConvertReport() {
        return new ConvertReport();
    }

    public ReportReport createReportReport() {
        return new ReportReport();
    }

    public FunctionSecurityReport createFunctionSecurityReport() {
        return new FunctionSecurityReport();
    }

    public ConfigurationActionPrivileges createConfigurationActionPrivileges() {
        return new ConfigurationActionPrivileges();
    }

    public SecurityReport createSecurityReport() {
        return new SecurityReport();
    }

    public ExtractReportStatisticsCollection createExtractReportStatisticsCollection() {
        return new ExtractReportStatisticsCollection();
    }

    public CompareAccessDefinition createCompareAccessDefinition() {
        return new CompareAccessDefinition();
    }

    public JoinedTableType createJoinedTableType() {
        return new JoinedTableType();
    }

    public DeleteRequestOptionsNameValueEntry createDeleteRequestOptionsNameValueEntry() {
        return new DeleteRequestOptionsNameValueEntry();
    }

    /**
     * The privilege list of the new object stays null until getPrivilege is first called.
     */
    public SecurityTaskPrivileges createSecurityTaskPrivileges() {
        return new SecurityTaskPrivileges();
    }

    public DeleteReportSummary createDeleteReportSummary() {
        return new DeleteReportSummary();
    }

    /**
     * The new UserGroupRoleState has state, userGroup and role null. All three are declared
     * required: state as a child element, the other two as attributes.
     */
    public UserGroupRoleState createUserGroupRoleState() {
        return new UserGroupRoleState();
    }

    public DeleteEntityCollection createDeleteEntityCollection() {
        return new DeleteEntityCollection();
    }

    public ObjectSecurityReport createObjectSecurityReport() {
        return new ObjectSecurityReport();
    }

    public InsertRequestOptionsNameValueEntry createInsertRequestOptionsNameValueEntry() {
        return new InsertRequestOptionsNameValueEntry();
    }

    public ObjectUserGroup createObjectUserGroup() {
        return new ObjectUserGroup();
    }

    public CompareFileToDatabase createCompareFileToDatabase() {
        return new CompareFileToDatabase();
    }

    public CompareFileToFile createCompareFileToFile() {
        return new CompareFileToFile();
    }

    public ActionPrivileges createActionPrivileges() {
        return new ActionPrivileges();
    }

    public InsertEntityCollection createInsertEntityCollection() {
        return new InsertEntityCollection();
    }

    public LoadReport createLoadReport() {
        return new LoadReport();
    }

    public AccessType createAccessType() {
        return new AccessType();
    }

    public DeleteReport createDeleteReport() {
        return new DeleteReport();
    }

    public EditDefinitionPrivileges createEditDefinitionPrivileges() {
        return new EditDefinitionPrivileges();
    }

    public CompareColumnMap createCompareColumnMap() {
        return new CompareColumnMap();
    }

    public DirectoryReport createDirectoryReport() {
        return new DirectoryReport();
    }

    public RestoreRequestOptionsNameValueEntry createRestoreRequestOptionsNameValueEntry() {
        return new RestoreRequestOptionsNameValueEntry();
    }

    public ReportOverview createReportOverview() {
        return new ReportOverview();
    }

    public ArchiveCriteriaNameValueEntry createArchiveCriteriaNameValueEntry() {
        return new ArchiveCriteriaNameValueEntry();
    }

    public ObjectSecurityDetail createObjectSecurityDetail() {
        return new ObjectSecurityDetail();
    }

    public ExtractReportSummary createExtractReportSummary() {
        return new ExtractReportSummary();
    }

    public CompareAccessDefinitionToDatabase createCompareAccessDefinitionToDatabase() {
        return new CompareAccessDefinitionToDatabase();
    }

    public ExtractReport createExtractReport() {
        return new ExtractReport();
    }

    public ExtractReportEntityCollection createExtractReportEntityCollection() {
        return new ExtractReportEntityCollection();
    }

    public ExtractReportStatistics createExtractReportStatistics() {
        return new ExtractReportStatistics();
    }

    public UserSecurityProcessDetails createUserSecurityProcessDetails() {
        return new UserSecurityProcessDetails();
    }

    public ConvertReportSummary createConvertReportSummary() {
        return new ConvertReportSummary();
    }

    /**
     * Declares OptimExceptionReport as a global element of the report namespace with declared type
     * OptimExceptionReportType. The returned JAXBElement lets a marshaller write the object as a
     * document root under that name.
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/optim/report/v11.3.0.0", name = "OptimExceptionReport")
    public JAXBElement<OptimExceptionReportType> createOptimExceptionReport(OptimExceptionReportType value) {
        // The null third argument is the scope, which JAXBElement treats as global. The value is
        // passed straight through with no null check here, so the wrapped object is whatever the
        // caller handed in.
        return new JAXBElement<OptimExceptionReportType>(_OptimExceptionReport_QNAME, OptimExceptionReportType.class, null, value);
    }

    /**
     * Declares OptimReport as the second global element of the same namespace, typed as
     * OptimReportType. Use this wrapper to write a whole report as a document.
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/optim/report/v11.3.0.0", name = "OptimReport")
    public JAXBElement<OptimReportType> createOptimReport(OptimReportType value) {
        // Built exactly like the exception-report wrapper, but with the _OptimReport_QNAME
        // constant, so the name written matches the declaration just above.
        return new JAXBElement<OptimReportType>(_OptimReport_QNAME, OptimReportType.class, null, value);
    }

}
