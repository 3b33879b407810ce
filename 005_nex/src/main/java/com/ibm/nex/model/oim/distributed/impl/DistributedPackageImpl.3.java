package com.ibm.nex.model.oim.distributed.impl;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class DistributedPackageImpl extends EPackageImpl implements DistributedPackage {
	private EClass abstractExtractRequestEClass = null;
	private EClass abstractDistributedRequestEClass = null;
	private EClass abstractTableMapBasedRequestEClass = null;
	private EClass accessDefinitionEClass = null;
	private EClass accessDefinitionRelationshipEClass = null;
	private EClass accessDefinitionRelationshipColumnEClass = null;
	private EClass accessStrategyEClass = null;
	private EClass agingEClass = null;
	private EClass archiveActionEClass = null;
	private EClass archiveIndexEClass = null;
	private EClass archiveRequestEClass = null;
	private EClass calendarEClass = null;
	private EClass calendarDateEClass = null;
	private EClass calendarMonthNameDataEClass = null;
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
	private EClass directoryMapEClass = null;
	private EClass directoryMapAssignmentEClass = null;
	private EClass emailNotifyEntryEClass = null;
	private EClass emailNotifySettingsEClass = null;
	private EClass extractRequestEClass = null;
	private EClass fileAttachmentEClass = null;
	private EClass insertRequestEClass = null;
	private EClass insertTableSettingsEClass = null;
	private EClass loadRequestEClass = null;
	private EClass objectAssignmentEClass = null;
	private EClass pointAndShootStateEClass = null;
	private EClass primaryKeyEClass = null;
	private EClass relationshipEClass = null;
	private EClass reportOptionsEClass = null;
	private EClass restoreRequestEClass = null;
	private EClass restoreRequestFileEntryEClass = null;
	private EClass restoreRequestProcessorEntryEClass = null;
	private EClass selectionCriteriaEClass = null;
	private EClass selectionCriteriaColumnEClass = null;
	private EClass selectionCriteriaTableEClass = null;
	private EClass sortColumnEClass = null;
	private EClass tableEClass = null;
	private EClass tableAssignmentEClass = null;
	private EClass tableEncryptionEntryEClass = null;
	private EClass tableEncryptionSettingsEClass = null;
	private EClass tableMapEClass = null;
	private EClass tableThresholdEClass = null;
	private EClass variableEClass = null;
	private EEnum accessByRowIdOptionEEnum = null;
	private EEnum accessStrategyTypeEEnum = null;
	private EEnum actionEEnum = null;
	private EEnum ageTypeEEnum = null;
	private EEnum alwaysNeverDefaultChoiceEEnum = null;
	private EEnum alwaysNeverPromptChoiceEEnum = null;
	private EEnum caseTypeEEnum = null;
	private EEnum commitDeleteMethodEEnum = null;
	private EEnum calendarAdjustmentDirectionEEnum = null;
	private EEnum calendarDayTypeEEnum = null;
	private EEnum calendarAdjustmentTypeEEnum = null;
	private EEnum calendarReoccurTypeEEnum = null;
	private EEnum calendarWhichTypeEEnum = null;
	private EEnum compressionModelEEnum = null;
	private EEnum convertSourceFileTypeEEnum = null;
	private EEnum convertDestinationFileTypeEEnum = null;
	private EEnum databaseObjectTypeEEnum = null;
	private EEnum databaseTypeEEnum = null;
	private EEnum dbAliasIndexTablespaceTypeEEnum = null;
	private EEnum dbAliasObjectCreatorIDTypeEEnum = null;
	private EEnum dbAliasTableCreatorIDTypeEEnum = null;
	private EEnum defaultKeyScanChoiceEEnum = null;
	private EEnum deleteBeforeInsertProcessMethodEEnum = null;
	private EEnum deleteByRowIdInvalidThresholdActionEEnum = null;
	private EEnum dormantInitialSelectedChoiceEEnum = null;
	private EEnum emailSendTypeEEnum = null;
	private EEnum insertTableMethodEEnum = null;
	private EEnum mapSourceTypeEEnum = null;
	private EEnum noneLocalNamedChoiceEEnum = null;
	private EEnum onErrorEEnum = null;
	private EEnum restoreProcessSelectionModeEEnum = null;
	private EEnum restoreProcessTypeEEnum = null;
	private EEnum selectionCriteriaTypeEEnum = null;
	private EEnum showCurrencyTypeEEnum = null;
	private EEnum statusEEnum = null;
	private EEnum solutionEEnum = null;

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		abstractExtractRequestEClass = createEClass(0);
		createEAttribute(abstractExtractRequestEClass, 11);
		createEReference(abstractExtractRequestEClass, 12);
		createEAttribute(abstractExtractRequestEClass, 13);
		createEReference(abstractExtractRequestEClass, 14);
		createEAttribute(abstractExtractRequestEClass, 15);
		createEAttribute(abstractExtractRequestEClass, 16);
		createEAttribute(abstractExtractRequestEClass, 17);
		createEAttribute(abstractExtractRequestEClass, 18);
		createEAttribute(abstractExtractRequestEClass, 19);
		createEAttribute(abstractExtractRequestEClass, 20);
		createEAttribute(abstractExtractRequestEClass, 21);
		createEAttribute(abstractExtractRequestEClass, 22);
		createEAttribute(abstractExtractRequestEClass, 23);
		createEReference(abstractExtractRequestEClass, 24);
		createEAttribute(abstractExtractRequestEClass, 25);
		createEAttribute(abstractExtractRequestEClass, 26);
		createEAttribute(abstractExtractRequestEClass, 27);
		createEAttribute(abstractExtractRequestEClass, 28);
		createEAttribute(abstractExtractRequestEClass, 29);
		createEAttribute(abstractExtractRequestEClass, 30);
		createEAttribute(abstractExtractRequestEClass, 31);
		createEAttribute(abstractExtractRequestEClass, 32);
		createEAttribute(abstractExtractRequestEClass, 33);
		createEAttribute(abstractExtractRequestEClass, 34);
		createEAttribute(abstractExtractRequestEClass, 35);
		createEAttribute(abstractExtractRequestEClass, 36);
		createEAttribute(abstractExtractRequestEClass, 37);
		createEAttribute(abstractExtractRequestEClass, 38);
		createEAttribute(abstractExtractRequestEClass, 39);
		createEAttribute(abstractExtractRequestEClass, 40);
		createEAttribute(abstractExtractRequestEClass, 41);
		createEAttribute(abstractExtractRequestEClass, 42);
		createEAttribute(abstractExtractRequestEClass, 43);
		createEAttribute(abstractExtractRequestEClass, 44);
		createEReference(abstractExtractRequestEClass, 45);
		createEReference(abstractExtractRequestEClass, 46);

		abstractDistributedRequestEClass = createEClass(1);
		createEAttribute(abstractDistributedRequestEClass, 9);
		createEReference(abstractDistributedRequestEClass, 10);

		abstractTableMapBasedRequestEClass = createEClass(2);
		createEAttribute(abstractTableMapBasedRequestEClass, 11);
		createEAttribute(abstractTableMapBasedRequestEClass, 12);
		createEReference(abstractTableMapBasedRequestEClass, 13);
		createEAttribute(abstractTableMapBasedRequestEClass, 14);
		createEAttribute(abstractTableMapBasedRequestEClass, 15);
		createEAttribute(abstractTableMapBasedRequestEClass, 16);

		accessDefinitionEClass = createEClass(3);
		createEAttribute(accessDefinitionEClass, 10);
		createEAttribute(accessDefinitionEClass, 11);
		createEAttribute(accessDefinitionEClass, 12);
		createEAttribute(accessDefinitionEClass, 13);
		createEAttribute(accessDefinitionEClass, 14);
		createEAttribute(accessDefinitionEClass, 15);
		createEAttribute(accessDefinitionEClass, 16);
		createEReference(accessDefinitionEClass, 17);
		createEAttribute(accessDefinitionEClass, 18);
		createEReference(accessDefinitionEClass, 19);
		createEReference(accessDefinitionEClass, 20);
		createEReference(accessDefinitionEClass, 21);
		createEReference(accessDefinitionEClass, 22);
		createEAttribute(accessDefinitionEClass, 23);

		accessDefinitionRelationshipEClass = createEClass(4);
		createEAttribute(accessDefinitionRelationshipEClass, 9);
		createEAttribute(accessDefinitionRelationshipEClass, 10);
		createEAttribute(accessDefinitionRelationshipEClass, 11);
		createEAttribute(accessDefinitionRelationshipEClass, 12);
		createEAttribute(accessDefinitionRelationshipEClass, 13);
		createEAttribute(accessDefinitionRelationshipEClass, 14);
		createEAttribute(accessDefinitionRelationshipEClass, 15);
		createEAttribute(accessDefinitionRelationshipEClass, 16);
		createEAttribute(accessDefinitionRelationshipEClass, 17);
		createEAttribute(accessDefinitionRelationshipEClass, 18);
		createEAttribute(accessDefinitionRelationshipEClass, 19);
		createEAttribute(accessDefinitionRelationshipEClass, 20);
		createEReference(accessDefinitionRelationshipEClass, 21);
		createEAttribute(accessDefinitionRelationshipEClass, 22);

		accessDefinitionRelationshipColumnEClass = createEClass(5);
		createEAttribute(accessDefinitionRelationshipColumnEClass, 9);
		createEAttribute(accessDefinitionRelationshipColumnEClass, 10);
		createEAttribute(accessDefinitionRelationshipColumnEClass, 11);
		createEAttribute(accessDefinitionRelationshipColumnEClass, 12);
		createEAttribute(accessDefinitionRelationshipColumnEClass, 13);

		accessStrategyEClass = createEClass(6);
		createEAttribute(accessStrategyEClass, 9);
		createEAttribute(accessStrategyEClass, 10);
		createEAttribute(accessStrategyEClass, 11);
		createEAttribute(accessStrategyEClass, 12);
		createEAttribute(accessStrategyEClass, 13);

		agingEClass = createEClass(7);
		createEAttribute(agingEClass, 9);
		createEAttribute(agingEClass, 10);
		createEAttribute(agingEClass, 11);
		createEAttribute(agingEClass, 12);
		createEAttribute(agingEClass, 13);
		createEAttribute(agingEClass, 14);
		createEAttribute(agingEClass, 15);
		createEAttribute(agingEClass, 16);
		createEAttribute(agingEClass, 17);
		createEAttribute(agingEClass, 18);
		createEAttribute(agingEClass, 19);
		createEAttribute(agingEClass, 20);
		createEAttribute(agingEClass, 21);
		createEAttribute(agingEClass, 22);
		createEAttribute(agingEClass, 23);

		archiveActionEClass = createEClass(8);
		createEAttribute(archiveActionEClass, 9);
		createEAttribute(archiveActionEClass, 10);
		createEAttribute(archiveActionEClass, 11);
		createEAttribute(archiveActionEClass, 12);
		createEAttribute(archiveActionEClass, 13);
		createEAttribute(archiveActionEClass, 14);
		createEAttribute(archiveActionEClass, 15);

		archiveIndexEClass = createEClass(9);
		createEAttribute(archiveIndexEClass, 9);

		archiveRequestEClass = createEClass(10);
		createEAttribute(archiveRequestEClass, 47);
		createEAttribute(archiveRequestEClass, 48);
		createEAttribute(archiveRequestEClass, 49);
		createEAttribute(archiveRequestEClass, 50);
		createEAttribute(archiveRequestEClass, 51);
		createEAttribute(archiveRequestEClass, 52);
		createEAttribute(archiveRequestEClass, 53);
		createEAttribute(archiveRequestEClass, 54);
		createEAttribute(archiveRequestEClass, 55);
		createEAttribute(archiveRequestEClass, 56);
		createEReference(archiveRequestEClass, 57);
		createEAttribute(archiveRequestEClass, 58);
		createEAttribute(archiveRequestEClass, 59);

		calendarEClass = createEClass(11);
		createEAttribute(calendarEClass, 9);
		createEAttribute(calendarEClass, 10);
		createEAttribute(calendarEClass, 11);
		createEAttribute(calendarEClass, 12);
		createEAttribute(calendarEClass, 13);
		createEAttribute(calendarEClass, 14);
		createEAttribute(calendarEClass, 15);
		createEReference(calendarEClass, 16);
		createEReference(calendarEClass, 17);
		createEReference(calendarEClass, 18);

		calendarDateEClass = createEClass(12);
		createEAttribute(calendarDateEClass, 9);
		createEAttribute(calendarDateEClass, 10);
		createEAttribute(calendarDateEClass, 11);
		createEAttribute(calendarDateEClass, 12);
		createEAttribute(calendarDateEClass, 13);
		createEAttribute(calendarDateEClass, 14);
		createEAttribute(calendarDateEClass, 15);
		createEAttribute(calendarDateEClass, 16);
		createEAttribute(calendarDateEClass, 17);
		createEAttribute(calendarDateEClass, 18);
		createEAttribute(calendarDateEClass, 19);
		createEAttribute(calendarDateEClass, 20);
		createEAttribute(calendarDateEClass, 21);
		createEAttribute(calendarDateEClass, 22);

		calendarMonthNameDataEClass = createEClass(13);
		createEAttribute(calendarMonthNameDataEClass, 9);

		calendarRuleEClass = createEClass(14);
		createEAttribute(calendarRuleEClass, 9);
		createEAttribute(calendarRuleEClass, 10);
		createEAttribute(calendarRuleEClass, 11);

		columnEClass = createEClass(15);
		createEAttribute(columnEClass, 9);
		createEAttribute(columnEClass, 10);
		createEAttribute(columnEClass, 11);
		createEAttribute(columnEClass, 12);
		createEAttribute(columnEClass, 13);
		createEAttribute(columnEClass, 14);
		createEAttribute(columnEClass, 15);

		columnMapEClass = createEClass(16);
		createEAttribute(columnMapEClass, 9);
		createEAttribute(columnMapEClass, 10);
		createEAttribute(columnMapEClass, 11);
		createEAttribute(columnMapEClass, 12);
		createEAttribute(columnMapEClass, 13);
		createEAttribute(columnMapEClass, 14);
		createEAttribute(columnMapEClass, 15);
		createEReference(columnMapEClass, 16);

		columnMapEntryAssignmentEClass = createEClass(17);
		createEAttribute(columnMapEntryAssignmentEClass, 11);
		createEReference(columnMapEntryAssignmentEClass, 12);

		columnMapProcedureEClass = createEClass(18);
		createEAttribute(columnMapProcedureEClass, 9);

		convertRequestEClass = createEClass(19);
		createEAttribute(convertRequestEClass, 17);
		createEAttribute(convertRequestEClass, 18);
		createEAttribute(convertRequestEClass, 19);
		createEAttribute(convertRequestEClass, 20);
		createEAttribute(convertRequestEClass, 21);
		createEAttribute(convertRequestEClass, 22);
		createEReference(convertRequestEClass, 23);
		createEReference(convertRequestEClass, 24);
		createEReference(convertRequestEClass, 25);
		createEReference(convertRequestEClass, 26);
		createEAttribute(convertRequestEClass, 27);
		createEAttribute(convertRequestEClass, 28);
		createEAttribute(convertRequestEClass, 29);
		createEReference(convertRequestEClass, 30);
		createEReference(convertRequestEClass, 31);
		createEAttribute(convertRequestEClass, 32);
		createEReference(convertRequestEClass, 33);

		csvSettingsEClass = createEClass(20);
		createEAttribute(csvSettingsEClass, 9);
		createEReference(csvSettingsEClass, 10);

		csvTableEClass = createEClass(21);
		createEAttribute(csvTableEClass, 9);
		createEAttribute(csvTableEClass, 10);
		createEReference(csvTableEClass, 11);

		csvColumnEClass = createEClass(22);
		createEAttribute(csvColumnEClass, 9);

		currencyEClass = createEClass(23);
		createEAttribute(currencyEClass, 9);
		createEAttribute(currencyEClass, 10);
		createEAttribute(currencyEClass, 11);
		createEAttribute(currencyEClass, 12);
		createEReference(currencyEClass, 13);
		createEReference(currencyEClass, 14);
		createEReference(currencyEClass, 15);
		createEReference(currencyEClass, 16);
		createEReference(currencyEClass, 17);

		currencyDateRangeEClass = createEClass(24);
		createEAttribute(currencyDateRangeEClass, 9);
		createEAttribute(currencyDateRangeEClass, 10);
		createEReference(currencyDateRangeEClass, 11);

		currencyOptionsEClass = createEClass(25);
		createEAttribute(currencyOptionsEClass, 9);
		createEAttribute(currencyOptionsEClass, 10);
		createEAttribute(currencyOptionsEClass, 11);
		createEAttribute(currencyOptionsEClass, 12);
		createEAttribute(currencyOptionsEClass, 13);

		currencyRateEClass = createEClass(26);
		createEAttribute(currencyRateEClass, 9);
		createEAttribute(currencyRateEClass, 10);
		createEAttribute(currencyRateEClass, 11);
		createEAttribute(currencyRateEClass, 12);
		createEAttribute(currencyRateEClass, 13);

		currencyTypeEClass = createEClass(27);
		createEAttribute(currencyTypeEClass, 9);
		createEAttribute(currencyTypeEClass, 10);

		databaseObjectEClass = createEClass(28);
		createEAttribute(databaseObjectEClass, 9);

		dbAliasEClass = createEClass(29);
		createEAttribute(dbAliasEClass, 9);
		createEAttribute(dbAliasEClass, 10);
		createEAttribute(dbAliasEClass, 11);
		createEAttribute(dbAliasEClass, 12);
		createEAttribute(dbAliasEClass, 13);
		createEAttribute(dbAliasEClass, 14);
		createEAttribute(dbAliasEClass, 15);
		createEAttribute(dbAliasEClass, 16);
		createEAttribute(dbAliasEClass, 17);
		createEAttribute(dbAliasEClass, 18);
		createEAttribute(dbAliasEClass, 19);
		createEAttribute(dbAliasEClass, 20);
		createEAttribute(dbAliasEClass, 21);
		createEAttribute(dbAliasEClass, 22);
		createEAttribute(dbAliasEClass, 23);
		createEAttribute(dbAliasEClass, 24);
		createEAttribute(dbAliasEClass, 25);
		createEAttribute(dbAliasEClass, 26);
		createEAttribute(dbAliasEClass, 27);
		createEAttribute(dbAliasEClass, 28);
		createEAttribute(dbAliasEClass, 29);
		createEAttribute(dbAliasEClass, 30);
		createEAttribute(dbAliasEClass, 31);
		createEAttribute(dbAliasEClass, 32);
		createEAttribute(dbAliasEClass, 33);
		createEAttribute(dbAliasEClass, 34);
		createEAttribute(dbAliasEClass, 35);
		createEAttribute(dbAliasEClass, 36);

		deleteRequestEClass = createEClass(30);
		createEAttribute(deleteRequestEClass, 11);
		createEAttribute(deleteRequestEClass, 12);
		createEAttribute(deleteRequestEClass, 13);
		createEAttribute(deleteRequestEClass, 14);
		createEAttribute(deleteRequestEClass, 15);
		createEAttribute(deleteRequestEClass, 16);
		createEAttribute(deleteRequestEClass, 17);
		createEAttribute(deleteRequestEClass, 18);
		createEAttribute(deleteRequestEClass, 19);
		createEAttribute(deleteRequestEClass, 20);
		createEAttribute(deleteRequestEClass, 21);
		createEAttribute(deleteRequestEClass, 22);
		createEAttribute(deleteRequestEClass, 23);
		createEReference(deleteRequestEClass, 24);
		createEAttribute(deleteRequestEClass, 25);
		createEAttribute(deleteRequestEClass, 26);
		createEAttribute(deleteRequestEClass, 27);

		directoryMapEClass = createEClass(31);
		createEAttribute(directoryMapEClass, 9);
		createEReference(directoryMapEClass, 10);

		directoryMapAssignmentEClass = createEClass(32);

		emailNotifyEntryEClass = createEClass(33);
		createEAttribute(emailNotifyEntryEClass, 9);
		createEAttribute(emailNotifyEntryEClass, 10);

		emailNotifySettingsEClass = createEClass(34);
		createEAttribute(emailNotifySettingsEClass, 9);
		createEReference(emailNotifySettingsEClass, 10);

		extractRequestEClass = createEClass(35);
		createEAttribute(extractRequestEClass, 47);
		createEAttribute(extractRequestEClass, 48);
		createEAttribute(extractRequestEClass, 49);
		createEAttribute(extractRequestEClass, 50);
		createEReference(extractRequestEClass, 51);
		createEAttribute(extractRequestEClass, 52);
		createEAttribute(extractRequestEClass, 53);

		fileAttachmentEClass = createEClass(36);
		createEAttribute(fileAttachmentEClass, 9);
		createEAttribute(fileAttachmentEClass, 10);
		createEAttribute(fileAttachmentEClass, 11);
		createEAttribute(fileAttachmentEClass, 12);
		createEAttribute(fileAttachmentEClass, 13);
		createEAttribute(fileAttachmentEClass, 14);
		createEAttribute(fileAttachmentEClass, 15);

		insertRequestEClass = createEClass(37);
		createEAttribute(insertRequestEClass, 17);
		createEAttribute(insertRequestEClass, 18);
		createEAttribute(insertRequestEClass, 19);
		createEAttribute(insertRequestEClass, 20);
		createEAttribute(insertRequestEClass, 21);
		createEAttribute(insertRequestEClass, 22);
		createEAttribute(insertRequestEClass, 23);
		createEAttribute(insertRequestEClass, 24);
		createEAttribute(insertRequestEClass, 25);
		createEAttribute(insertRequestEClass, 26);
		createEAttribute(insertRequestEClass, 27);
		createEAttribute(insertRequestEClass, 28);
		createEReference(insertRequestEClass, 29);
		createEReference(insertRequestEClass, 30);
		createEReference(insertRequestEClass, 31);
		createEReference(insertRequestEClass, 32);
		createEReference(insertRequestEClass, 33);
		createEReference(insertRequestEClass, 34);

		insertTableSettingsEClass = createEClass(38);
		createEAttribute(insertTableSettingsEClass, 9);
		createEAttribute(insertTableSettingsEClass, 10);

		loadRequestEClass = createEClass(39);
		createEAttribute(loadRequestEClass, 17);
		createEAttribute(loadRequestEClass, 18);
		createEAttribute(loadRequestEClass, 19);
		createEAttribute(loadRequestEClass, 20);
		createEAttribute(loadRequestEClass, 21);
		createEAttribute(loadRequestEClass, 22);
		createEAttribute(loadRequestEClass, 23);
		createEAttribute(loadRequestEClass, 24);
		createEReference(loadRequestEClass, 25);
		createEReference(loadRequestEClass, 26);
		createEReference(loadRequestEClass, 27);
		createEReference(loadRequestEClass, 28);
		createEReference(loadRequestEClass, 29);

		objectAssignmentEClass = createEClass(40);

		pointAndShootStateEClass = createEClass(41);
		createEAttribute(pointAndShootStateEClass, 9);
		createEAttribute(pointAndShootStateEClass, 10);
		createEAttribute(pointAndShootStateEClass, 11);
		createEAttribute(pointAndShootStateEClass, 12);

		primaryKeyEClass = createEClass(42);
		createEAttribute(primaryKeyEClass, 9);
		createEAttribute(primaryKeyEClass, 10);

		relationshipEClass = createEClass(43);
		createEAttribute(relationshipEClass, 9);
		createEAttribute(relationshipEClass, 10);
		createEAttribute(relationshipEClass, 11);
		createEReference(relationshipEClass, 12);

		reportOptionsEClass = createEClass(44);
		createEAttribute(reportOptionsEClass, 9);
		createEAttribute(reportOptionsEClass, 10);
		createEAttribute(reportOptionsEClass, 11);
		createEAttribute(reportOptionsEClass, 12);
		createEAttribute(reportOptionsEClass, 13);
		createEAttribute(reportOptionsEClass, 14);

		restoreRequestEClass = createEClass(45);
		createEReference(restoreRequestEClass, 11);
		createEAttribute(restoreRequestEClass, 12);
		createEReference(restoreRequestEClass, 13);
		createEAttribute(restoreRequestEClass, 14);
		createEAttribute(restoreRequestEClass, 15);
		createEAttribute(restoreRequestEClass, 16);
		createEAttribute(restoreRequestEClass, 17);
		createEAttribute(restoreRequestEClass, 18);
		createEReference(restoreRequestEClass, 19);

		restoreRequestFileEntryEClass = createEClass(46);
		createEAttribute(restoreRequestFileEntryEClass, 9);
		createEAttribute(restoreRequestFileEntryEClass, 10);
		createEAttribute(restoreRequestFileEntryEClass, 11);
		createEAttribute(restoreRequestFileEntryEClass, 12);
		createEAttribute(restoreRequestFileEntryEClass, 13);
		createEAttribute(restoreRequestFileEntryEClass, 14);
		createEReference(restoreRequestFileEntryEClass, 15);
		createEAttribute(restoreRequestFileEntryEClass, 16);
		createEReference(restoreRequestFileEntryEClass, 17);
		createEAttribute(restoreRequestFileEntryEClass, 18);
		createEReference(restoreRequestFileEntryEClass, 19);
		createEAttribute(restoreRequestFileEntryEClass, 20);

		restoreRequestProcessorEntryEClass = createEClass(47);
		createEAttribute(restoreRequestProcessorEntryEClass, 9);
		createEReference(restoreRequestProcessorEntryEClass, 10);
		createEAttribute(restoreRequestProcessorEntryEClass, 11);
		createEAttribute(restoreRequestProcessorEntryEClass, 12);

		selectionCriteriaEClass = createEClass(48);
		createEAttribute(selectionCriteriaEClass, 9);
		createEReference(selectionCriteriaEClass, 10);

		selectionCriteriaColumnEClass = createEClass(49);
		createEAttribute(selectionCriteriaColumnEClass, 9);
		createEAttribute(selectionCriteriaColumnEClass, 10);

		selectionCriteriaTableEClass = createEClass(50);
		createEAttribute(selectionCriteriaTableEClass, 9);
		createEAttribute(selectionCriteriaTableEClass, 10);
		createEReference(selectionCriteriaTableEClass, 11);

		sortColumnEClass = createEClass(51);
		createEAttribute(sortColumnEClass, 9);

		tableEClass = createEClass(52);
		createEAttribute(tableEClass, 9);
		createEAttribute(tableEClass, 10);
		createEAttribute(tableEClass, 11);
		createEAttribute(tableEClass, 12);
		createEAttribute(tableEClass, 13);
		createEAttribute(tableEClass, 14);
		createEAttribute(tableEClass, 15);
		createEAttribute(tableEClass, 16);
		createEAttribute(tableEClass, 17);
		createEAttribute(tableEClass, 18);
		createEAttribute(tableEClass, 19);
		createEReference(tableEClass, 20);
		createEReference(tableEClass, 21);
		createEReference(tableEClass, 22);
		createEReference(tableEClass, 23);
		createEReference(tableEClass, 24);

		tableAssignmentEClass = createEClass(53);
		createEAttribute(tableAssignmentEClass, 11);
		createEReference(tableAssignmentEClass, 12);
		createEReference(tableAssignmentEClass, 13);

		tableEncryptionEntryEClass = createEClass(54);
		createEAttribute(tableEncryptionEntryEClass, 9);
		createEAttribute(tableEncryptionEntryEClass, 10);

		tableEncryptionSettingsEClass = createEClass(55);
		createEAttribute(tableEncryptionSettingsEClass, 9);
		createEAttribute(tableEncryptionSettingsEClass, 10);
		createEAttribute(tableEncryptionSettingsEClass, 11);
		createEReference(tableEncryptionSettingsEClass, 12);

		tableMapEClass = createEClass(56);
		createEAttribute(tableMapEClass, 9);
		createEAttribute(tableMapEClass, 10);
		createEAttribute(tableMapEClass, 11);
		createEAttribute(tableMapEClass, 12);
		createEAttribute(tableMapEClass, 13);
		createEAttribute(tableMapEClass, 14);
		createEAttribute(tableMapEClass, 15);
		createEAttribute(tableMapEClass, 16);
		createEAttribute(tableMapEClass, 17);
		createEAttribute(tableMapEClass, 18);
		createEAttribute(tableMapEClass, 19);
		createEReference(tableMapEClass, 20);
		createEReference(tableMapEClass, 21);
		createEReference(tableMapEClass, 22);
		createEReference(tableMapEClass, 23);
		createEReference(tableMapEClass, 24);
		createEReference(tableMapEClass, 25);
		createEReference(tableMapEClass, 26);
		createEReference(tableMapEClass, 27);
		createEReference(tableMapEClass, 28);
		createEReference(tableMapEClass, 29);
		createEReference(tableMapEClass, 30);
		createEReference(tableMapEClass, 31);
		createEReference(tableMapEClass, 32);

		tableThresholdEClass = createEClass(57);
		createEAttribute(tableThresholdEClass, 9);

		variableEClass = createEClass(58);
		createEAttribute(variableEClass, 9);
		createEAttribute(variableEClass, 10);

		// Create enums
		accessByRowIdOptionEEnum = createEEnum(59);
		accessStrategyTypeEEnum = createEEnum(60);
		actionEEnum = createEEnum(61);
		ageTypeEEnum = createEEnum(62);
		alwaysNeverDefaultChoiceEEnum = createEEnum(63);
		alwaysNeverPromptChoiceEEnum = createEEnum(64);
		caseTypeEEnum = createEEnum(65);
		commitDeleteMethodEEnum = createEEnum(66);
		calendarAdjustmentDirectionEEnum = createEEnum(67);
		calendarDayTypeEEnum = createEEnum(68);
		calendarAdjustmentTypeEEnum = createEEnum(69);
		calendarReoccurTypeEEnum = createEEnum(70);
		calendarWhichTypeEEnum = createEEnum(71);
		compressionModelEEnum = createEEnum(72);
		convertSourceFileTypeEEnum = createEEnum(73);
		convertDestinationFileTypeEEnum = createEEnum(74);
		databaseObjectTypeEEnum = createEEnum(75);
		databaseTypeEEnum = createEEnum(76);
		dbAliasIndexTablespaceTypeEEnum = createEEnum(77);
		dbAliasObjectCreatorIDTypeEEnum = createEEnum(78);
		dbAliasTableCreatorIDTypeEEnum = createEEnum(79);
		defaultKeyScanChoiceEEnum = createEEnum(80);
		deleteBeforeInsertProcessMethodEEnum = createEEnum(81);
		deleteByRowIdInvalidThresholdActionEEnum = createEEnum(82);
		dormantInitialSelectedChoiceEEnum = createEEnum(83);
		emailSendTypeEEnum = createEEnum(84);
		insertTableMethodEEnum = createEEnum(85);
		mapSourceTypeEEnum = createEEnum(86);
		noneLocalNamedChoiceEEnum = createEEnum(87);
		onErrorEEnum = createEEnum(88);
		restoreProcessSelectionModeEEnum = createEEnum(89);
		restoreProcessTypeEEnum = createEEnum(90);
		selectionCriteriaTypeEEnum = createEEnum(91);
		showCurrencyTypeEEnum = createEEnum(92);
		statusEEnum = createEEnum(93);
		solutionEEnum = createEEnum(94);
	}

	private boolean isInitialized = false;

}
