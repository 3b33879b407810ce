package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.LoadTypeForMainframe;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2MF DB Alias</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getLoadType <em>Load Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getWorkstationPathForTemporaryFiles <em>Workstation Path For Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getPerformLoggingDuringLoad <em>Perform Logging During Load</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getResetPendingFlag <em>Reset Pending Flag</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getEnforceReferentialIntegrityDuringLoad <em>Enforce Referential Integrity During Load</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getUseSingleLoadDataFile <em>Use Single Load Data File</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getRunInlineRunstats <em>Run Inline Runstats</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getProduceStatisticsReport <em>Produce Statistics Report</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getLoadWhenSourceIsEmpty <em>Load When Source Is Empty</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getCodePage <em>Code Page</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getTransferFileToZOS <em>Transfer File To ZOS</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getSubmitJobOnZOS <em>Submit Job On ZOS</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getReviewGeneratedJCLOnZOS <em>Review Generated JCL On ZOS</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getSaveGeneratedJCLOnZOS <em>Save Generated JCL On ZOS</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getUseFTPLoginFromPersonalOptions <em>Use FTP Login From Personal Options</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getFtpServer <em>Ftp Server</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getFtpPort <em>Ftp Port</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getFtpUserId <em>Ftp User Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getFtpEncodedPassword <em>Ftp Encoded Password</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getFtpDatasetQualifier <em>Ftp Dataset Qualifier</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl#getJclTemplate <em>Jcl Template</em>}</li>
 * </ul>
 */
public class DB2MFDBAliasImpl extends AbstractLoadDBAliasImpl implements
		DB2MFDBAlias {
	/**
	 * The default value of the '{@link #getLoadType() <em>Load Type</em>}' attribute.
	 * @see #getLoadType()
	 */
	protected static final LoadTypeForMainframe LOAD_TYPE_EDEFAULT = LoadTypeForMainframe.NULL;

	/**
	 * The cached value of the '{@link #getLoadType() <em>Load Type</em>}' attribute.
	 * @see #getLoadType()
	 */
	protected LoadTypeForMainframe loadType = LOAD_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getWorkstationPathForTemporaryFiles() <em>Workstation Path For Temporary Files</em>}' attribute.
	 * @see #getWorkstationPathForTemporaryFiles()
	 */
	protected static final String WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWorkstationPathForTemporaryFiles() <em>Workstation Path For Temporary Files</em>}' attribute.
	 * @see #getWorkstationPathForTemporaryFiles()
	 */
	protected String workstationPathForTemporaryFiles = WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT;

	/**
	 * The default value of the '{@link #getPerformLoggingDuringLoad() <em>Perform Logging During Load</em>}' attribute.
	 * @see #getPerformLoggingDuringLoad()
	 */
	protected static final YesNoChoice PERFORM_LOGGING_DURING_LOAD_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getPerformLoggingDuringLoad() <em>Perform Logging During Load</em>}' attribute.
	 * @see #getPerformLoggingDuringLoad()
	 */
	protected YesNoChoice performLoggingDuringLoad = PERFORM_LOGGING_DURING_LOAD_EDEFAULT;

	/**
	 * The default value of the '{@link #getResetPendingFlag() <em>Reset Pending Flag</em>}' attribute.
	 * @see #getResetPendingFlag()
	 */
	protected static final YesNoChoice RESET_PENDING_FLAG_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getResetPendingFlag() <em>Reset Pending Flag</em>}' attribute.
	 * @see #getResetPendingFlag()
	 */
	protected YesNoChoice resetPendingFlag = RESET_PENDING_FLAG_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnforceReferentialIntegrityDuringLoad() <em>Enforce Referential Integrity During Load</em>}' attribute.
	 * @see #getEnforceReferentialIntegrityDuringLoad()
	 */
	protected static final YesNoChoice ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getEnforceReferentialIntegrityDuringLoad() <em>Enforce Referential Integrity During Load</em>}' attribute.
	 * @see #getEnforceReferentialIntegrityDuringLoad()
	 */
	protected YesNoChoice enforceReferentialIntegrityDuringLoad = ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseSingleLoadDataFile() <em>Use Single Load Data File</em>}' attribute.
	 * @see #getUseSingleLoadDataFile()
	 */
	protected static final YesNoChoice USE_SINGLE_LOAD_DATA_FILE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseSingleLoadDataFile() <em>Use Single Load Data File</em>}' attribute.
	 * @see #getUseSingleLoadDataFile()
	 */
	protected YesNoChoice useSingleLoadDataFile = USE_SINGLE_LOAD_DATA_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRunInlineRunstats() <em>Run Inline Runstats</em>}' attribute.
	 * @see #getRunInlineRunstats()
	 */
	protected static final YesNoChoice RUN_INLINE_RUNSTATS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getRunInlineRunstats() <em>Run Inline Runstats</em>}' attribute.
	 * @see #getRunInlineRunstats()
	 */
	protected YesNoChoice runInlineRunstats = RUN_INLINE_RUNSTATS_EDEFAULT;

	/**
	 * The default value of the '{@link #getProduceStatisticsReport() <em>Produce Statistics Report</em>}' attribute.
	 * @see #getProduceStatisticsReport()
	 */
	protected static final YesNoChoice PRODUCE_STATISTICS_REPORT_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getProduceStatisticsReport() <em>Produce Statistics Report</em>}' attribute.
	 * @see #getProduceStatisticsReport()
	 */
	protected YesNoChoice produceStatisticsReport = PRODUCE_STATISTICS_REPORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getLoadWhenSourceIsEmpty() <em>Load When Source Is Empty</em>}' attribute.
	 * @see #getLoadWhenSourceIsEmpty()
	 */
	protected static final YesNoChoice LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getLoadWhenSourceIsEmpty() <em>Load When Source Is Empty</em>}' attribute.
	 * @see #getLoadWhenSourceIsEmpty()
	 */
	protected YesNoChoice loadWhenSourceIsEmpty = LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * @see #getDiscardRowLimit()
	 */
	protected static final int DISCARD_ROW_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * @see #getDiscardRowLimit()
	 */
	protected int discardRowLimit = DISCARD_ROW_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCodePage() <em>Code Page</em>}' attribute.
	 * @see #getCodePage()
	 */
	protected static final int CODE_PAGE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCodePage() <em>Code Page</em>}' attribute.
	 * @see #getCodePage()
	 */
	protected int codePage = CODE_PAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTransferFileToZOS() <em>Transfer File To ZOS</em>}' attribute.
	 * @see #getTransferFileToZOS()
	 */
	protected static final YesNoChoice TRANSFER_FILE_TO_ZOS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getTransferFileToZOS() <em>Transfer File To ZOS</em>}' attribute.
	 * @see #getTransferFileToZOS()
	 */
	protected YesNoChoice transferFileToZOS = TRANSFER_FILE_TO_ZOS_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubmitJobOnZOS() <em>Submit Job On ZOS</em>}' attribute.
	 * @see #getSubmitJobOnZOS()
	 */
	protected static final YesNoChoice SUBMIT_JOB_ON_ZOS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getSubmitJobOnZOS() <em>Submit Job On ZOS</em>}' attribute.
	 * @see #getSubmitJobOnZOS()
	 */
	protected YesNoChoice submitJobOnZOS = SUBMIT_JOB_ON_ZOS_EDEFAULT;

	/**
	 * The default value of the '{@link #getReviewGeneratedJCLOnZOS() <em>Review Generated JCL On ZOS</em>}' attribute.
	 * @see #getReviewGeneratedJCLOnZOS()
	 */
	protected static final YesNoChoice REVIEW_GENERATED_JCL_ON_ZOS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getReviewGeneratedJCLOnZOS() <em>Review Generated JCL On ZOS</em>}' attribute.
	 * @see #getReviewGeneratedJCLOnZOS()
	 */
	protected YesNoChoice reviewGeneratedJCLOnZOS = REVIEW_GENERATED_JCL_ON_ZOS_EDEFAULT;

	/**
	 * The default value of the '{@link #getSaveGeneratedJCLOnZOS() <em>Save Generated JCL On ZOS</em>}' attribute.
	 * @see #getSaveGeneratedJCLOnZOS()
	 */
	protected static final YesNoChoice SAVE_GENERATED_JCL_ON_ZOS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getSaveGeneratedJCLOnZOS() <em>Save Generated JCL On ZOS</em>}' attribute.
	 * @see #getSaveGeneratedJCLOnZOS()
	 */
	protected YesNoChoice saveGeneratedJCLOnZOS = SAVE_GENERATED_JCL_ON_ZOS_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseFTPLoginFromPersonalOptions() <em>Use FTP Login From Personal Options</em>}' attribute.
	 * @see #getUseFTPLoginFromPersonalOptions()
	 */
	protected static final YesNoChoice USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseFTPLoginFromPersonalOptions() <em>Use FTP Login From Personal Options</em>}' attribute.
	 * @see #getUseFTPLoginFromPersonalOptions()
	 */
	protected YesNoChoice useFTPLoginFromPersonalOptions = USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getFtpServer() <em>Ftp Server</em>}' attribute.
	 * @see #getFtpServer()
	 */
	protected static final String FTP_SERVER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFtpServer() <em>Ftp Server</em>}' attribute.
	 * @see #getFtpServer()
	 */
	protected String ftpServer = FTP_SERVER_EDEFAULT;

	/**
	 * The default value of the '{@link #getFtpPort() <em>Ftp Port</em>}' attribute.
	 * @see #getFtpPort()
	 */
	protected static final int FTP_PORT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFtpPort() <em>Ftp Port</em>}' attribute.
	 * @see #getFtpPort()
	 */
	protected int ftpPort = FTP_PORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getFtpUserId() <em>Ftp User Id</em>}' attribute.
	 * @see #getFtpUserId()
	 */
	protected static final String FTP_USER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFtpUserId() <em>Ftp User Id</em>}' attribute.
	 * @see #getFtpUserId()
	 */
	protected String ftpUserId = FTP_USER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getFtpEncodedPassword() <em>Ftp Encoded Password</em>}' attribute.
	 * @see #getFtpEncodedPassword()
	 */
	protected static final String FTP_ENCODED_PASSWORD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFtpEncodedPassword() <em>Ftp Encoded Password</em>}' attribute.
	 * @see #getFtpEncodedPassword()
	 */
	protected String ftpEncodedPassword = FTP_ENCODED_PASSWORD_EDEFAULT;

	/**
	 * The default value of the '{@link #getFtpDatasetQualifier() <em>Ftp Dataset Qualifier</em>}' attribute.
	 * @see #getFtpDatasetQualifier()
	 */
	protected static final String FTP_DATASET_QUALIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFtpDatasetQualifier() <em>Ftp Dataset Qualifier</em>}' attribute.
	 * @see #getFtpDatasetQualifier()
	 */
	protected String ftpDatasetQualifier = FTP_DATASET_QUALIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getJclTemplate() <em>Jcl Template</em>}' attribute.
	 * @see #getJclTemplate()
	 */
	protected static final String JCL_TEMPLATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getJclTemplate() <em>Jcl Template</em>}' attribute.
	 * @see #getJclTemplate()
	 */
	protected String jclTemplate = JCL_TEMPLATE_EDEFAULT;

	/**
	 * Instances are expected to be made through the package factory, which is why the constructor
	 * is protected; all fields start at their declared defaults.
	 */
	protected DB2MFDBAliasImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The class metadata comes from the package literals, which is what ties the numeric
		// feature IDs used below to this model class.
		return LoadPackage.Literals.DB2MFDB_ALIAS;
	}

	@Override
	public LoadTypeForMainframe getLoadType() {
		return loadType;
	}

	@Override
	public void setLoadType(LoadTypeForMainframe newLoadType) {
		LoadTypeForMainframe oldLoadType = loadType;
		// A null argument is replaced by the NULL literal so the field is never null; the
		// notification then carries NULL as the new value, not the null that was passed.
		loadType = newLoadType == null ? LOAD_TYPE_EDEFAULT : newLoadType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__LOAD_TYPE, oldLoadType, loadType));
	}

	@Override
	public String getWorkstationPathForTemporaryFiles() {
		return workstationPathForTemporaryFiles;
	}

	@Override
	public void setWorkstationPathForTemporaryFiles(String newWorkstationPathForTemporaryFiles) {
		String oldWorkstationPathForTemporaryFiles = workstationPathForTemporaryFiles;
		// String setters store null as is; null is also the default, so setting null makes eIsSet
		// report the feature as unset.
		workstationPathForTemporaryFiles = newWorkstationPathForTemporaryFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES, oldWorkstationPathForTemporaryFiles, workstationPathForTemporaryFiles));
	}

	@Override
	public YesNoChoice getPerformLoggingDuringLoad() {
		return performLoggingDuringLoad;
	}

	@Override
	public void setPerformLoggingDuringLoad(YesNoChoice newPerformLoggingDuringLoad) {
		YesNoChoice oldPerformLoggingDuringLoad = performLoggingDuringLoad;
		// Like every enum setter in this class, null is mapped to the NULL default so eIsSet and
		// the getter never see a null enum.
		performLoggingDuringLoad = newPerformLoggingDuringLoad == null ? PERFORM_LOGGING_DURING_LOAD_EDEFAULT : newPerformLoggingDuringLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__PERFORM_LOGGING_DURING_LOAD, oldPerformLoggingDuringLoad, performLoggingDuringLoad));
	}

	@Override
	public YesNoChoice getResetPendingFlag() {
		return resetPendingFlag;
	}

	@Override
	public void setResetPendingFlag(YesNoChoice newResetPendingFlag) {
		YesNoChoice oldResetPendingFlag = resetPendingFlag;
		resetPendingFlag = newResetPendingFlag == null ? RESET_PENDING_FLAG_EDEFAULT : newResetPendingFlag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__RESET_PENDING_FLAG, oldResetPendingFlag, resetPendingFlag));
	}

	@Override
	public YesNoChoice getEnforceReferentialIntegrityDuringLoad() {
		return enforceReferentialIntegrityDuringLoad;
	}

	@Override
	public void setEnforceReferentialIntegrityDuringLoad(YesNoChoice newEnforceReferentialIntegrityDuringLoad) {
		YesNoChoice oldEnforceReferentialIntegrityDuringLoad = enforceReferentialIntegrityDuringLoad;
		enforceReferentialIntegrityDuringLoad = newEnforceReferentialIntegrityDuringLoad == null ? ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD_EDEFAULT : newEnforceReferentialIntegrityDuringLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD, oldEnforceReferentialIntegrityDuringLoad, enforceReferentialIntegrityDuringLoad));
	}

	@Override
	public YesNoChoice getUseSingleLoadDataFile() {
		return useSingleLoadDataFile;
	}

	@Override
	public void setUseSingleLoadDataFile(YesNoChoice newUseSingleLoadDataFile) {
		YesNoChoice oldUseSingleLoadDataFile = useSingleLoadDataFile;
		useSingleLoadDataFile = newUseSingleLoadDataFile == null ? USE_SINGLE_LOAD_DATA_FILE_EDEFAULT : newUseSingleLoadDataFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__USE_SINGLE_LOAD_DATA_FILE, oldUseSingleLoadDataFile, useSingleLoadDataFile));
	}

	@Override
	public YesNoChoice getRunInlineRunstats() {
		return runInlineRunstats;
	}

	@Override
	public void setRunInlineRunstats(YesNoChoice newRunInlineRunstats) {
		YesNoChoice oldRunInlineRunstats = runInlineRunstats;
		runInlineRunstats = newRunInlineRunstats == null ? RUN_INLINE_RUNSTATS_EDEFAULT : newRunInlineRunstats;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__RUN_INLINE_RUNSTATS, oldRunInlineRunstats, runInlineRunstats));
	}

	@Override
	public YesNoChoice getProduceStatisticsReport() {
		return produceStatisticsReport;
	}

	@Override
	public void setProduceStatisticsReport(YesNoChoice newProduceStatisticsReport) {
		YesNoChoice oldProduceStatisticsReport = produceStatisticsReport;
		produceStatisticsReport = newProduceStatisticsReport == null ? PRODUCE_STATISTICS_REPORT_EDEFAULT : newProduceStatisticsReport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__PRODUCE_STATISTICS_REPORT, oldProduceStatisticsReport, produceStatisticsReport));
	}

	@Override
	public YesNoChoice getLoadWhenSourceIsEmpty() {
		return loadWhenSourceIsEmpty;
	}

	@Override
	public void setLoadWhenSourceIsEmpty(YesNoChoice newLoadWhenSourceIsEmpty) {
		YesNoChoice oldLoadWhenSourceIsEmpty = loadWhenSourceIsEmpty;
		loadWhenSourceIsEmpty = newLoadWhenSourceIsEmpty == null ? LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT : newLoadWhenSourceIsEmpty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY, oldLoadWhenSourceIsEmpty, loadWhenSourceIsEmpty));
	}

	@Override
	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	@Override
	public void setDiscardRowLimit(int newDiscardRowLimit) {
		int oldDiscardRowLimit = discardRowLimit;
		// The limit is stored without range checks; negative and zero values are both accepted.
		discardRowLimit = newDiscardRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__DISCARD_ROW_LIMIT, oldDiscardRowLimit, discardRowLimit));
	}

	@Override
	public int getCodePage() {
		return codePage;
	}

	@Override
	public void setCodePage(int newCodePage) {
		int oldCodePage = codePage;
		// Any int is accepted as a code page; no check that it names a real code page is done
		// here.
		codePage = newCodePage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__CODE_PAGE, oldCodePage, codePage));
	}

	@Override
	public YesNoChoice getTransferFileToZOS() {
		return transferFileToZOS;
	}

	@Override
	public void setTransferFileToZOS(YesNoChoice newTransferFileToZOS) {
		YesNoChoice oldTransferFileToZOS = transferFileToZOS;
		transferFileToZOS = newTransferFileToZOS == null ? TRANSFER_FILE_TO_ZOS_EDEFAULT : newTransferFileToZOS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__TRANSFER_FILE_TO_ZOS, oldTransferFileToZOS, transferFileToZOS));
	}

	@Override
	public YesNoChoice getSubmitJobOnZOS() {
		return submitJobOnZOS;
	}

	@Override
	public void setSubmitJobOnZOS(YesNoChoice newSubmitJobOnZOS) {
		YesNoChoice oldSubmitJobOnZOS = submitJobOnZOS;
		submitJobOnZOS = newSubmitJobOnZOS == null ? SUBMIT_JOB_ON_ZOS_EDEFAULT : newSubmitJobOnZOS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__SUBMIT_JOB_ON_ZOS, oldSubmitJobOnZOS, submitJobOnZOS));
	}

	@Override
	public YesNoChoice getReviewGeneratedJCLOnZOS() {
		return reviewGeneratedJCLOnZOS;
	}

	@Override
	public void setReviewGeneratedJCLOnZOS(YesNoChoice newReviewGeneratedJCLOnZOS) {
		YesNoChoice oldReviewGeneratedJCLOnZOS = reviewGeneratedJCLOnZOS;
		reviewGeneratedJCLOnZOS = newReviewGeneratedJCLOnZOS == null ? REVIEW_GENERATED_JCL_ON_ZOS_EDEFAULT : newReviewGeneratedJCLOnZOS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__REVIEW_GENERATED_JCL_ON_ZOS, oldReviewGeneratedJCLOnZOS, reviewGeneratedJCLOnZOS));
	}

	@Override
	public YesNoChoice getSaveGeneratedJCLOnZOS() {
		return saveGeneratedJCLOnZOS;
	}

	@Override
	public void setSaveGeneratedJCLOnZOS(YesNoChoice newSaveGeneratedJCLOnZOS) {
		YesNoChoice oldSaveGeneratedJCLOnZOS = saveGeneratedJCLOnZOS;
		saveGeneratedJCLOnZOS = newSaveGeneratedJCLOnZOS == null ? SAVE_GENERATED_JCL_ON_ZOS_EDEFAULT : newSaveGeneratedJCLOnZOS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__SAVE_GENERATED_JCL_ON_ZOS, oldSaveGeneratedJCLOnZOS, saveGeneratedJCLOnZOS));
	}

	@Override
	public YesNoChoice getUseFTPLoginFromPersonalOptions() {
		return useFTPLoginFromPersonalOptions;
	}

	@Override
	public void setUseFTPLoginFromPersonalOptions(YesNoChoice newUseFTPLoginFromPersonalOptions) {
		YesNoChoice oldUseFTPLoginFromPersonalOptions = useFTPLoginFromPersonalOptions;
		useFTPLoginFromPersonalOptions = newUseFTPLoginFromPersonalOptions == null ? USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS_EDEFAULT : newUseFTPLoginFromPersonalOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS, oldUseFTPLoginFromPersonalOptions, useFTPLoginFromPersonalOptions));
	}

	@Override
	public String getFtpServer() {
		return ftpServer;
	}

	@Override
	public void setFtpServer(String newFtpServer) {
		String oldFtpServer = ftpServer;
		ftpServer = newFtpServer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__FTP_SERVER, oldFtpServer, ftpServer));
	}

	@Override
	public int getFtpPort() {
		return ftpPort;
	}

	@Override
	public void setFtpPort(int newFtpPort) {
		int oldFtpPort = ftpPort;
		// The port is stored without a range check, so values outside 1 to 65535 are kept
		// unchanged.
		ftpPort = newFtpPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__FTP_PORT, oldFtpPort, ftpPort));
	}

	@Override
	public String getFtpUserId() {
		return ftpUserId;
	}

	@Override
	public void setFtpUserId(String newFtpUserId) {
		String oldFtpUserId = ftpUserId;
		ftpUserId = newFtpUserId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__FTP_USER_ID, oldFtpUserId, ftpUserId));
	}

	@Override
	public String getFtpEncodedPassword() {
		return ftpEncodedPassword;
	}

	@Override
	public void setFtpEncodedPassword(String newFtpEncodedPassword) {
		String oldFtpEncodedPassword = ftpEncodedPassword;
		// The setter stores the string unchanged; no encoding or decoding happens in this class.
		ftpEncodedPassword = newFtpEncodedPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__FTP_ENCODED_PASSWORD, oldFtpEncodedPassword, ftpEncodedPassword));
	}

	@Override
	public String getFtpDatasetQualifier() {
		return ftpDatasetQualifier;
	}

	@Override
	public void setFtpDatasetQualifier(String newFtpDatasetQualifier) {
		String oldFtpDatasetQualifier = ftpDatasetQualifier;
		ftpDatasetQualifier = newFtpDatasetQualifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__FTP_DATASET_QUALIFIER, oldFtpDatasetQualifier, ftpDatasetQualifier));
	}

	@Override
	public String getJclTemplate() {
		return jclTemplate;
	}

	@Override
	public void setJclTemplate(String newJclTemplate) {
		String oldJclTemplate = jclTemplate;
		jclTemplate = newJclTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2MFDB_ALIAS__JCL_TEMPLATE, oldJclTemplate, jclTemplate));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 9 to 30 belong to this class; any other ID is passed to the superclass,
		// which owns the lower inherited features.
		switch (featureID) {
			case LoadPackage.DB2MFDB_ALIAS__LOAD_TYPE:
				return getLoadType();
			case LoadPackage.DB2MFDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				return getWorkstationPathForTemporaryFiles();
			case LoadPackage.DB2MFDB_ALIAS__PERFORM_LOGGING_DURING_LOAD:
				return getPerformLoggingDuringLoad();
			case LoadPackage.DB2MFDB_ALIAS__RESET_PENDING_FLAG:
				return getResetPendingFlag();
			case LoadPackage.DB2MFDB_ALIAS__ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD:
				return getEnforceReferentialIntegrityDuringLoad();
			case LoadPackage.DB2MFDB_ALIAS__USE_SINGLE_LOAD_DATA_FILE:
				return getUseSingleLoadDataFile();
			case LoadPackage.DB2MFDB_ALIAS__RUN_INLINE_RUNSTATS:
				return getRunInlineRunstats();
			case LoadPackage.DB2MFDB_ALIAS__PRODUCE_STATISTICS_REPORT:
				return getProduceStatisticsReport();
			case LoadPackage.DB2MFDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return getLoadWhenSourceIsEmpty();
			case LoadPackage.DB2MFDB_ALIAS__DISCARD_ROW_LIMIT:
				return getDiscardRowLimit();
			case LoadPackage.DB2MFDB_ALIAS__CODE_PAGE:
				return getCodePage();
			case LoadPackage.DB2MFDB_ALIAS__TRANSFER_FILE_TO_ZOS:
				return getTransferFileToZOS();
			case LoadPackage.DB2MFDB_ALIAS__SUBMIT_JOB_ON_ZOS:
				return getSubmitJobOnZOS();
			case LoadPackage.DB2MFDB_ALIAS__REVIEW_GENERATED_JCL_ON_ZOS:
				return getReviewGeneratedJCLOnZOS();
			case LoadPackage.DB2MFDB_ALIAS__SAVE_GENERATED_JCL_ON_ZOS:
				return getSaveGeneratedJCLOnZOS();
			case LoadPackage.DB2MFDB_ALIAS__USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS:
				return getUseFTPLoginFromPersonalOptions();
			case LoadPackage.DB2MFDB_ALIAS__FTP_SERVER:
				return getFtpServer();
			case LoadPackage.DB2MFDB_ALIAS__FTP_PORT:
				return getFtpPort();
			case LoadPackage.DB2MFDB_ALIAS__FTP_USER_ID:
				return getFtpUserId();
			case LoadPackage.DB2MFDB_ALIAS__FTP_ENCODED_PASSWORD:
				return getFtpEncodedPassword();
			case LoadPackage.DB2MFDB_ALIAS__FTP_DATASET_QUALIFIER:
				return getFtpDatasetQualifier();
			case LoadPackage.DB2MFDB_ALIAS__JCL_TEMPLATE:
				return getJclTemplate();
		}
		// Returning from inside each case avoids the fall-through to the superclass; an ID outside
		// 9 to 30 that the superclass does not know is handled by its own rules.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LoadPackage.DB2MFDB_ALIAS__LOAD_TYPE:
				// A value of the wrong type fails here with a ClassCastException before any field
				// changes or any notification is sent.
				setLoadType((LoadTypeForMainframe)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles((String)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__PERFORM_LOGGING_DURING_LOAD:
				setPerformLoggingDuringLoad((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__RESET_PENDING_FLAG:
				setResetPendingFlag((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD:
				setEnforceReferentialIntegrityDuringLoad((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__USE_SINGLE_LOAD_DATA_FILE:
				setUseSingleLoadDataFile((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__RUN_INLINE_RUNSTATS:
				setRunInlineRunstats((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__PRODUCE_STATISTICS_REPORT:
				setProduceStatisticsReport((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__DISCARD_ROW_LIMIT:
				// The Integer cast auto-unboxes, so passing null for an int feature throws a
				// NullPointerException instead of resetting the value; eUnset is the way to
				// restore the default.
				setDiscardRowLimit((Integer)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__CODE_PAGE:
				setCodePage((Integer)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__TRANSFER_FILE_TO_ZOS:
				setTransferFileToZOS((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__SUBMIT_JOB_ON_ZOS:
				setSubmitJobOnZOS((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__REVIEW_GENERATED_JCL_ON_ZOS:
				setReviewGeneratedJCLOnZOS((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__SAVE_GENERATED_JCL_ON_ZOS:
				setSaveGeneratedJCLOnZOS((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS:
				setUseFTPLoginFromPersonalOptions((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__FTP_SERVER:
				setFtpServer((String)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__FTP_PORT:
				// Same unboxing rule as the row limit: a null port value throws rather than
				// clearing the port.
				setFtpPort((Integer)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__FTP_USER_ID:
				setFtpUserId((String)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__FTP_ENCODED_PASSWORD:
				setFtpEncodedPassword((String)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__FTP_DATASET_QUALIFIER:
				setFtpDatasetQualifier((String)newValue);
				return;
			case LoadPackage.DB2MFDB_ALIAS__JCL_TEMPLATE:
				setJclTemplate((String)newValue);
				return;
		}
		// Only IDs not matched above reach the superclass; each case must end in return or the
		// superclass would also try to set the same ID.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LoadPackage.DB2MFDB_ALIAS__LOAD_TYPE:
				// Unsetting goes through the normal setter, so listeners receive an ordinary SET
				// notification with the default as the new value, not an UNSET event.
				setLoadType(LOAD_TYPE_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles(WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__PERFORM_LOGGING_DURING_LOAD:
				setPerformLoggingDuringLoad(PERFORM_LOGGING_DURING_LOAD_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__RESET_PENDING_FLAG:
				setResetPendingFlag(RESET_PENDING_FLAG_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD:
				setEnforceReferentialIntegrityDuringLoad(ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__USE_SINGLE_LOAD_DATA_FILE:
				setUseSingleLoadDataFile(USE_SINGLE_LOAD_DATA_FILE_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__RUN_INLINE_RUNSTATS:
				setRunInlineRunstats(RUN_INLINE_RUNSTATS_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__PRODUCE_STATISTICS_REPORT:
				setProduceStatisticsReport(PRODUCE_STATISTICS_REPORT_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty(LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__DISCARD_ROW_LIMIT:
				// Resetting to the default of 0 makes eIsSet return false afterwards, since it
				// cannot distinguish an explicit 0.
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__CODE_PAGE:
				setCodePage(CODE_PAGE_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__TRANSFER_FILE_TO_ZOS:
				setTransferFileToZOS(TRANSFER_FILE_TO_ZOS_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__SUBMIT_JOB_ON_ZOS:
				setSubmitJobOnZOS(SUBMIT_JOB_ON_ZOS_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__REVIEW_GENERATED_JCL_ON_ZOS:
				setReviewGeneratedJCLOnZOS(REVIEW_GENERATED_JCL_ON_ZOS_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__SAVE_GENERATED_JCL_ON_ZOS:
				setSaveGeneratedJCLOnZOS(SAVE_GENERATED_JCL_ON_ZOS_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS:
				setUseFTPLoginFromPersonalOptions(USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__FTP_SERVER:
				setFtpServer(FTP_SERVER_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__FTP_PORT:
				setFtpPort(FTP_PORT_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__FTP_USER_ID:
				setFtpUserId(FTP_USER_ID_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__FTP_ENCODED_PASSWORD:
				setFtpEncodedPassword(FTP_ENCODED_PASSWORD_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__FTP_DATASET_QUALIFIER:
				setFtpDatasetQualifier(FTP_DATASET_QUALIFIER_EDEFAULT);
				return;
			case LoadPackage.DB2MFDB_ALIAS__JCL_TEMPLATE:
				setJclTemplate(JCL_TEMPLATE_EDEFAULT);
				return;
		}
		// Inherited features are reset by the superclass with its own defaults.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LoadPackage.DB2MFDB_ALIAS__LOAD_TYPE:
				// Enum attributes compare by identity against the NULL literal, and the setter
				// never stores null, so an enum feature counts as set exactly when it holds a
				// literal other than NULL, even if that literal was assigned explicitly.
				return loadType != LOAD_TYPE_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				// The default here is null, so the check reduces to a null test: an empty string
				// counts as set, and only a null path counts as unset.
				return WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? workstationPathForTemporaryFiles != null : !WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(workstationPathForTemporaryFiles);
			case LoadPackage.DB2MFDB_ALIAS__PERFORM_LOGGING_DURING_LOAD:
				return performLoggingDuringLoad != PERFORM_LOGGING_DURING_LOAD_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__RESET_PENDING_FLAG:
				return resetPendingFlag != RESET_PENDING_FLAG_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD:
				return enforceReferentialIntegrityDuringLoad != ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__USE_SINGLE_LOAD_DATA_FILE:
				return useSingleLoadDataFile != USE_SINGLE_LOAD_DATA_FILE_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__RUN_INLINE_RUNSTATS:
				return runInlineRunstats != RUN_INLINE_RUNSTATS_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__PRODUCE_STATISTICS_REPORT:
				return produceStatisticsReport != PRODUCE_STATISTICS_REPORT_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return loadWhenSourceIsEmpty != LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__DISCARD_ROW_LIMIT:
				// An int feature cannot be told apart from its default, so an explicit limit of 0
				// reads as unset and is treated the same as never having been assigned.
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__CODE_PAGE:
				// As with the row limit, a code page of 0 is indistinguishable from the default
				// and reports as unset.
				return codePage != CODE_PAGE_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__TRANSFER_FILE_TO_ZOS:
				return transferFileToZOS != TRANSFER_FILE_TO_ZOS_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__SUBMIT_JOB_ON_ZOS:
				return submitJobOnZOS != SUBMIT_JOB_ON_ZOS_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__REVIEW_GENERATED_JCL_ON_ZOS:
				return reviewGeneratedJCLOnZOS != REVIEW_GENERATED_JCL_ON_ZOS_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__SAVE_GENERATED_JCL_ON_ZOS:
				return saveGeneratedJCLOnZOS != SAVE_GENERATED_JCL_ON_ZOS_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS:
				return useFTPLoginFromPersonalOptions != USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__FTP_SERVER:
				return FTP_SERVER_EDEFAULT == null ? ftpServer != null : !FTP_SERVER_EDEFAULT.equals(ftpServer);
			case LoadPackage.DB2MFDB_ALIAS__FTP_PORT:
				// A port of 0 reports as unset; any other value, including negative ones, which
				// the setter accepts without checks, reports as set.
				return ftpPort != FTP_PORT_EDEFAULT;
			case LoadPackage.DB2MFDB_ALIAS__FTP_USER_ID:
				return FTP_USER_ID_EDEFAULT == null ? ftpUserId != null : !FTP_USER_ID_EDEFAULT.equals(ftpUserId);
			case LoadPackage.DB2MFDB_ALIAS__FTP_ENCODED_PASSWORD:
				// Only a null stored password counts as unset; the value is kept and compared as
				// given, without any decoding here.
				return FTP_ENCODED_PASSWORD_EDEFAULT == null ? ftpEncodedPassword != null : !FTP_ENCODED_PASSWORD_EDEFAULT.equals(ftpEncodedPassword);
			case LoadPackage.DB2MFDB_ALIAS__FTP_DATASET_QUALIFIER:
				return FTP_DATASET_QUALIFIER_EDEFAULT == null ? ftpDatasetQualifier != null : !FTP_DATASET_QUALIFIER_EDEFAULT.equals(ftpDatasetQualifier);
			case LoadPackage.DB2MFDB_ALIAS__JCL_TEMPLATE:
				return JCL_TEMPLATE_EDEFAULT == null ? jclTemplate != null : !JCL_TEMPLATE_EDEFAULT.equals(jclTemplate);
		}
		// The superclass answers for inherited features, so this class only reports on the
		// attributes it declares.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has not been resolved yet, so its attribute fields hold only defaults; only the
		// inherited form, which carries the proxy URI, is printed for it.
		if (eIsProxy()) return super.toString();

		// The inherited text comes first, then this class's attributes are appended in feature
		// order inside one parenthesised list.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (loadType: ");
		result.append(loadType);
		result.append(", workstationPathForTemporaryFiles: ");
		result.append(workstationPathForTemporaryFiles);
		result.append(", performLoggingDuringLoad: ");
		result.append(performLoggingDuringLoad);
		result.append(", resetPendingFlag: ");
		result.append(resetPendingFlag);
		result.append(", enforceReferentialIntegrityDuringLoad: ");
		result.append(enforceReferentialIntegrityDuringLoad);
		result.append(", useSingleLoadDataFile: ");
		result.append(useSingleLoadDataFile);
		result.append(", runInlineRunstats: ");
		result.append(runInlineRunstats);
		result.append(", produceStatisticsReport: ");
		result.append(produceStatisticsReport);
		result.append(", loadWhenSourceIsEmpty: ");
		result.append(loadWhenSourceIsEmpty);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", codePage: ");
		result.append(codePage);
		result.append(", transferFileToZOS: ");
		result.append(transferFileToZOS);
		result.append(", submitJobOnZOS: ");
		result.append(submitJobOnZOS);
		result.append(", reviewGeneratedJCLOnZOS: ");
		result.append(reviewGeneratedJCLOnZOS);
		result.append(", saveGeneratedJCLOnZOS: ");
		result.append(saveGeneratedJCLOnZOS);
		result.append(", useFTPLoginFromPersonalOptions: ");
		result.append(useFTPLoginFromPersonalOptions);
		result.append(", ftpServer: ");
		result.append(ftpServer);
		result.append(", ftpPort: ");
		result.append(ftpPort);
		result.append(", ftpUserId: ");
		result.append(ftpUserId);
		result.append(", ftpEncodedPassword: ");
		// The stored password string is printed as held, so any log that includes this text also
		// includes that value.
		result.append(ftpEncodedPassword);
		result.append(", ftpDatasetQualifier: ");
		result.append(ftpDatasetQualifier);
		result.append(", jclTemplate: ");
		result.append(jclTemplate);
		result.append(')');
		return result.toString();
	}

} //DB2MFDBAliasImpl
