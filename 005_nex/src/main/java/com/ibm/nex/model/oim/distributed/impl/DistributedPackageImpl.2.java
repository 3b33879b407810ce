package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DistributedPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class DistributedPackageImpl extends EPackageImpl implements DistributedPackage {

	private EClass calendarRuleEClass = null;
	private EClass columnEClass = null;
	private EClass columnMapEClass = null;
	private EClass columnMapEntryAssignmentEClass = null;
	private EClass columnMapProcedureEClass = null;
	private EClass convertRequestEClass = null;
	private EClass csvSettingsEClass = null;
	private EClass csvTableEClass = null;
	private EClass csvColumnEClass = null;
	private EClass currencyEClass = null;
	private EClass currencyDateRangeEClass = null;
	private EClass currencyOptionsEClass = null;
	private EClass currencyRateEClass = null;
	private EClass currencyTypeEClass = null;
	private EClass databaseObjectEClass = null;
	private EClass dbAliasEClass = null;
	private EClass deleteRequestEClass = null;

	
	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCalendarRule_SearchDates()
	 */
	public EAttribute getCalendarRule_SearchDates() {
		return (EAttribute)calendarRuleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCalendarRule_Adjustment()
	 */
	public EAttribute getCalendarRule_Adjustment() {
		return (EAttribute)calendarRuleEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn()
	 */
	public EClass getColumn() {
		return columnEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_Displayed()
	 */
	public EAttribute getColumn_Displayed() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_HeadingDisplay()
	 */
	public EAttribute getColumn_HeadingDisplay() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_HeadingPosition()
	 */
	public EAttribute getColumn_HeadingPosition() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_NativeLOB()
	 */
	public EAttribute getColumn_NativeLOB() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_Extract()
	 */
	public EAttribute getColumn_Extract() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_Association()
	 */
	public EAttribute getColumn_Association() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_Predicate()
	 */
	public EAttribute getColumn_Predicate() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap()
	 */
	public EClass getColumnMap() {
		return columnMapEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_ValidationRule()
	 */
	public EAttribute getColumnMap_ValidationRule() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_Server()
	 */
	public EAttribute getColumnMap_Server() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_NonExistantDestinationUsesSource()
	 */
	public EAttribute getColumnMap_NonExistantDestinationUsesSource() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_SourceExtractFileName()
	 */
	public EAttribute getColumnMap_SourceExtractFileName() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_DestinationExtractFileName()
	 */
	public EAttribute getColumnMap_DestinationExtractFileName() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_SourceTableName()
	 */
	public EAttribute getColumnMap_SourceTableName() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_DestinationTableName()
	 */
	public EAttribute getColumnMap_DestinationTableName() {
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_ColumnAssignments()
	 */
	public EReference getColumnMap_ColumnAssignments() {
		return (EReference)columnMapEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMapEntryAssignment()
	 */
	public EClass getColumnMapEntryAssignment() {
		return columnMapEntryAssignmentEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMapEntryAssignment_ColumnMapProcedureName()
	 */
	public EAttribute getColumnMapEntryAssignment_ColumnMapProcedureName() {
		return (EAttribute)columnMapEntryAssignmentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMapEntryAssignment_LocalColumnMapProcedure()
	 */
	public EReference getColumnMapEntryAssignment_LocalColumnMapProcedure() {
		return (EReference)columnMapEntryAssignmentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMapProcedure()
	 */
	public EClass getColumnMapProcedure() {
		return columnMapProcedureEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMapProcedure_ProcedureText()
	 */
	public EAttribute getColumnMapProcedure_ProcedureText() {
		return (EAttribute)columnMapProcedureEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest()
	 */
	public EClass getConvertRequest() {
		return convertRequestEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_SourceFileType()
	 */
	public EAttribute getConvertRequest_SourceFileType() {
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_OverwriteSourceFile()
	 */
	public EAttribute getConvertRequest_OverwriteSourceFile() {
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_DestinationFileType()
	 */
	public EAttribute getConvertRequest_DestinationFileType() {
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_DestinationFileName()
	 */
	public EAttribute getConvertRequest_DestinationFileName() {
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_ShowCurrencyPage()
	 */
	public EAttribute getConvertRequest_ShowCurrencyPage() {
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_ShowAgingPages()
	 */
	public EAttribute getConvertRequest_ShowAgingPages() {
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_FunctionAging()
	 */
	public EReference getConvertRequest_FunctionAging() {
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_GlobalAging()
	 */
	public EReference getConvertRequest_GlobalAging() {
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_ReportOptions()
	 */
	public EReference getConvertRequest_ReportOptions() {
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_CurrencyOptions()
	 */
	public EReference getConvertRequest_CurrencyOptions() {
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_CompressDestinationFile()
	 */
	public EAttribute getConvertRequest_CompressDestinationFile() {
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_DiscardRowLimit()
	 */
	public EAttribute getConvertRequest_DiscardRowLimit() {
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_IncludeFileAttachments()
	 */
	public EAttribute getConvertRequest_IncludeFileAttachments() {
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_CsvSettings()
	 */
	public EReference getConvertRequest_CsvSettings() {
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_ExtendedConvertFileInfo()
	 */
	public EReference getConvertRequest_ExtendedConvertFileInfo() {
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_UseActions()
	 */
	public EAttribute getConvertRequest_UseActions() {
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_Actions()
	 */
	public EReference getConvertRequest_Actions() {
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVSettings()
	 */
	public EClass getCSVSettings() {
		return csvSettingsEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVSettings_StartTableName()
	 */
	public EAttribute getCSVSettings_StartTableName() {
		return (EAttribute)csvSettingsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVSettings_Tables()
	 */
	public EReference getCSVSettings_Tables() {
		return (EReference)csvSettingsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVTable()
	 */
	public EClass getCSVTable() {
		return csvTableEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVTable_ConstraintName()
	 */
	public EAttribute getCSVTable_ConstraintName() {
		return (EAttribute)csvTableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVTable_ParentName()
	 */
	public EAttribute getCSVTable_ParentName() {
		return (EAttribute)csvTableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVTable_Columns()
	 */
	public EReference getCSVTable_Columns() {
		return (EReference)csvTableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVColumn()
	 */
	public EClass getCSVColumn() {
		return csvColumnEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVColumn_Position()
	 */
	public EAttribute getCSVColumn_Position() {
		return (EAttribute)csvColumnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency()
	 */
	public EClass getCurrency() {
		return currencyEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_CenturyPivot()
	 */
	public EAttribute getCurrency_CenturyPivot() {
		return (EAttribute)currencyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_DecimalPlaces()
	 */
	public EAttribute getCurrency_DecimalPlaces() {
		return (EAttribute)currencyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_AllowEditingCurrencyDescriptions()
	 */
	public EAttribute getCurrency_AllowEditingCurrencyDescriptions() {
		return (EAttribute)currencyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_ShowCurrencyType()
	 */
	public EAttribute getCurrency_ShowCurrencyType() {
		return (EAttribute)currencyEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_DateRanges()
	 */
	public EReference getCurrency_DateRanges() {
		return (EReference)currencyEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_TypeTable1()
	 */
	public EReference getCurrency_TypeTable1() {
		return (EReference)currencyEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_TypeTable2()
	 */
	public EReference getCurrency_TypeTable2() {
		return (EReference)currencyEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_TypeTable3()
	 */
	public EReference getCurrency_TypeTable3() {
		return (EReference)currencyEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_TypeTable4()
	 */
	public EReference getCurrency_TypeTable4() {
		return (EReference)currencyEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyDateRange()
	 */
	public EClass getCurrencyDateRange() {
		return currencyDateRangeEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyDateRange_FromDate()
	 */
	public EAttribute getCurrencyDateRange_FromDate() {
		return (EAttribute)currencyDateRangeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyDateRange_ToDate()
	 */
	public EAttribute getCurrencyDateRange_ToDate() {
		return (EAttribute)currencyDateRangeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyDateRange_Rates()
	 */
	public EReference getCurrencyDateRange_Rates() {
		return (EReference)currencyDateRangeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions()
	 */
	public EClass getCurrencyOptions() {
		return currencyOptionsEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions_DefaultTableName()
	 */
	public EAttribute getCurrencyOptions_DefaultTableName() {
		return (EAttribute)currencyOptionsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions_GlobalTableName()
	 */
	public EAttribute getCurrencyOptions_GlobalTableName() {
		return (EAttribute)currencyOptionsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions_FromType()
	 */
	public EAttribute getCurrencyOptions_FromType() {
		return (EAttribute)currencyOptionsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions_ToType()
	 */
	public EAttribute getCurrencyOptions_ToType() {
		return (EAttribute)currencyOptionsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions_Triang()
	 */
	public EAttribute getCurrencyOptions_Triang() {
		return (EAttribute)currencyOptionsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate()
	 */
	public EClass getCurrencyRate() {
		return currencyRateEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate_FromCurrencyCode()
	 */
	public EAttribute getCurrencyRate_FromCurrencyCode() {
		return (EAttribute)currencyRateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate_FromDescription()
	 */
	public EAttribute getCurrencyRate_FromDescription() {
		return (EAttribute)currencyRateEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate_ToCurrencyCode()
	 */
	public EAttribute getCurrencyRate_ToCurrencyCode() {
		return (EAttribute)currencyRateEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate_ToDescription()
	 */
	public EAttribute getCurrencyRate_ToDescription() {
		return (EAttribute)currencyRateEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate_Rate()
	 */
	public EAttribute getCurrencyRate_Rate() {
		return (EAttribute)currencyRateEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyType()
	 */
	public EClass getCurrencyType() {
		return currencyTypeEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyType_DatabaseCode()
	 */
	public EAttribute getCurrencyType_DatabaseCode() {
		return (EAttribute)currencyTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyType_CurrencyCode()
	 */
	public EAttribute getCurrencyType_CurrencyCode() {
		return (EAttribute)currencyTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDatabaseObject()
	 */
	public EClass getDatabaseObject() {
		return databaseObjectEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDatabaseObject_Type()
	 */
	public EAttribute getDatabaseObject_Type() {
		return (EAttribute)databaseObjectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias()
	 */
	public EClass getDBAlias() {
		return dbAliasEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DatabaseType()
	 */
	public EAttribute getDBAlias_DatabaseType() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DatabaseVersion()
	 */
	public EAttribute getDBAlias_DatabaseVersion() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IdentifierCase()
	 */
	public EAttribute getDBAlias_IdentifierCase() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_CodePage()
	 */
	public EAttribute getDBAlias_CodePage() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DelimiterCharacter()
	 */
	public EAttribute getDBAlias_DelimiterCharacter() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DecimalSeparator()
	 */
	public EAttribute getDBAlias_DecimalSeparator() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_ConnectionString()
	 */
	public EAttribute getDBAlias_ConnectionString() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DatabaseQualifier()
	 */
	public EAttribute getDBAlias_DatabaseQualifier() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_AliasCreatorIDType()
	 */
	public EAttribute getDBAlias_AliasCreatorIDType() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_AliasCreatorID()
	 */
	public EAttribute getDBAlias_AliasCreatorID() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_SynonymCreatorIDType()
	 */
	public EAttribute getDBAlias_SynonymCreatorIDType() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_SynonymCreatorID()
	 */
	public EAttribute getDBAlias_SynonymCreatorID() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_TriggerCreatorIDType()
	 */
	public EAttribute getDBAlias_TriggerCreatorIDType() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_TriggerCreatorID()
	 */
	public EAttribute getDBAlias_TriggerCreatorID() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_StoredProcedureQualifier()
	 */
	public EAttribute getDBAlias_StoredProcedureQualifier() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_NetworkServerName()
	 */
	public EAttribute getDBAlias_NetworkServerName() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DatabaseName()
	 */
	public EAttribute getDBAlias_DatabaseName() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_UseDefaultDatabase()
	 */
	public EAttribute getDBAlias_UseDefaultDatabase() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DefaultTablespace()
	 */
	public EAttribute getDBAlias_DefaultTablespace() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_UseDefaultTablespace()
	 */
	public EAttribute getDBAlias_UseDefaultTablespace() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_TableAllocationPercentage()
	 */
	public EAttribute getDBAlias_TableAllocationPercentage() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IndexAllocationPercentage()
	 */
	public EAttribute getDBAlias_IndexAllocationPercentage() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IndexCreatorIDType()
	 */
	public EAttribute getDBAlias_IndexCreatorIDType() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IndexCreatorID()
	 */
	public EAttribute getDBAlias_IndexCreatorID() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IndexTablespaceType()
	 */
	public EAttribute getDBAlias_IndexTablespaceType() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IndexTablespace()
	 */
	public EAttribute getDBAlias_IndexTablespace() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IsPasswordRequired()
	 */
	public EAttribute getDBAlias_IsPasswordRequired() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(26);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IsUnicodeDatabase()
	 */
	public EAttribute getDBAlias_IsUnicodeDatabase() {
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(27);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest()
	 */
	public EClass getDeleteRequest() {
		return deleteRequestEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_ExtractFileName()
	 */
	public EAttribute getDeleteRequest_ExtractFileName() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_ControlFileName()
	 */
	public EAttribute getDeleteRequest_ControlFileName() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_DiscardRowLimit()
	 */
	public EAttribute getDeleteRequest_DiscardRowLimit() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_CommitFrequency()
	 */
	public EAttribute getDeleteRequest_CommitFrequency() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_DatabaseConnectionCount()
	 */
	public EAttribute getDeleteRequest_DatabaseConnectionCount() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_LockTables()
	 */
	public EAttribute getDeleteRequest_LockTables() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_ReviewArchiveDeleteList()
	 */
	public EAttribute getDeleteRequest_ReviewArchiveDeleteList() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(6);
	}

}
