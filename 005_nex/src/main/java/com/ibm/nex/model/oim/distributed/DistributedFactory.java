/*
 * Declares the factory for the distributed model's objects. Each create method takes no arguments
 * and returns an object of the named interface, which callers then fill through its setters and
 * EList getters. getDistributedPackage gives the package that matches this factory. Callers reach
 * the shared factory through eINSTANCE, for example
 * DistributedFactory.eINSTANCE.createInsertRequest().
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.distributed.impl.DistributedFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the distributed model: one create method per concrete class.
 */
public interface DistributedFactory extends EFactory {

	/**
	 * Implicitly public static final. It is set once, when the interface is first initialised, by
	 * calling DistributedFactoryImpl.init(), and then shared by every caller. Any setup inside
	 * init() therefore runs before the first create call through eINSTANCE.
	 */
	DistributedFactory eINSTANCE = DistributedFactoryImpl.init();

	AccessDefinition createAccessDefinition();

	AccessDefinitionRelationship createAccessDefinitionRelationship();

	AccessDefinitionRelationshipColumn createAccessDefinitionRelationshipColumn();

	AccessStrategy createAccessStrategy();

	Aging createAging();

	ArchiveAction createArchiveAction();

	ArchiveIndex createArchiveIndex();

	ArchiveRequest createArchiveRequest();

	Calendar createCalendar();

	CalendarDate createCalendarDate();

	CalendarMonthNameData createCalendarMonthNameData();

	CalendarRule createCalendarRule();

	Column createColumn();

	ColumnMap createColumnMap();

	ColumnMapEntryAssignment createColumnMapEntryAssignment();

	ColumnMapProcedure createColumnMapProcedure();

	ConvertRequest createConvertRequest();

	CSVSettings createCSVSettings();

	CSVTable createCSVTable();

	CSVColumn createCSVColumn();

	Currency createCurrency();

	CurrencyDateRange createCurrencyDateRange();

	CurrencyOptions createCurrencyOptions();

	CurrencyRate createCurrencyRate();

	CurrencyType createCurrencyType();

	DatabaseObject createDatabaseObject();

	DBAlias createDBAlias();

	DeleteRequest createDeleteRequest();

	/**
	 * Returns a DirectoryMap, whose entries list holds DirectoryMapAssignment objects such as
	 * those made by createDirectoryMapAssignment.
	 */
	DirectoryMap createDirectoryMap();

	DirectoryMapAssignment createDirectoryMapAssignment();

	EmailNotifyEntry createEmailNotifyEntry();

	EmailNotifySettings createEmailNotifySettings();

	ExtractRequest createExtractRequest();

	FileAttachment createFileAttachment();

	InsertRequest createInsertRequest();

	InsertTableSettings createInsertTableSettings();

	LoadRequest createLoadRequest();

	ObjectAssignment createObjectAssignment();

	PointAndShootState createPointAndShootState();

	PrimaryKey createPrimaryKey();

	Relationship createRelationship();

	ReportOptions createReportOptions();

	RestoreRequest createRestoreRequest();

	RestoreRequestFileEntry createRestoreRequestFileEntry();

	RestoreRequestProcessorEntry createRestoreRequestProcessorEntry();

	SelectionCriteria createSelectionCriteria();

	SelectionCriteriaColumn createSelectionCriteriaColumn();

	SelectionCriteriaTable createSelectionCriteriaTable();

	SortColumn createSortColumn();

	Table createTable();

	TableAssignment createTableAssignment();

	TableEncryptionEntry createTableEncryptionEntry();

	TableEncryptionSettings createTableEncryptionSettings();

	TableMap createTableMap();

	TableThreshold createTableThreshold();

	Variable createVariable();

	/**
	 * Returns the DistributedPackage paired with this factory.
	 */
	DistributedPackage getDistributedPackage();

}
