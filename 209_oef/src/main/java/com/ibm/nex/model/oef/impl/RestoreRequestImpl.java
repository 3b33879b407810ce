package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.RestoreProcessSelectionMode;
import com.ibm.nex.model.oef.RestoreProcessType;
import com.ibm.nex.model.oef.RestoreRequest;
import com.ibm.nex.model.oef.RestoreRequestFileEntry;
import com.ibm.nex.model.oef.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oef.SelectionCriteria;
import com.ibm.nex.model.oef.YesNoChoice;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Restore Request</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestImpl#getFileEntries <em>File
 * Entries</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestImpl#getProcessType <em>Process Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestImpl#getProcessorEntries <em>Processor
 * Entries</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestImpl#getRequestSelectionMode <em>Request
 * Selection Mode</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestImpl#getAutomaticallyGenerateSubsetFiles <em>Automatically
 * Generate Subset Files</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestImpl#getCompressSubsetFiles <em>Compress
 * Subset Files</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestImpl#getContinueProcessingIfErrors <em>Continue
 * Processing If Errors</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestImpl#getDeleteSubsetFilesAfterSuccessfulRun
 * <em>Delete Subset Files After Successful Run</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestImpl#getGlobalSelectionCriteria <em>Global
 * Selection Criteria</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class RestoreRequestImpl extends AbstractRequestImpl implements
		RestoreRequest {
	/**
	 * The cached value of the '{@link #getFileEntries() <em>File Entries</em>}' reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getFileEntries()
	 * @generated
	 * @ordered
	 */
	protected EList<RestoreRequestFileEntry> fileEntries;

	/**
	 * The default value of the '{@link #getProcessType() <em>Process Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProcessType()
	 * @generated
	 * @ordered
	 */
	protected static final RestoreProcessType PROCESS_TYPE_EDEFAULT = RestoreProcessType.NULL;

	/**
	 * The cached value of the '{@link #getProcessType() <em>Process Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProcessType()
	 * @generated
	 * @ordered
	 */
	protected RestoreProcessType processType = PROCESS_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getProcessorEntries() <em>Processor Entries</em>}' reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProcessorEntries()
	 * @generated
	 * @ordered
	 */
	protected EList<RestoreRequestProcessorEntry> processorEntries;

	/**
	 * The default value of the '{@link #getRequestSelectionMode() <em>Request Selection Mode</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRequestSelectionMode()
	 * @generated
	 * @ordered
	 */
	protected static final RestoreProcessSelectionMode REQUEST_SELECTION_MODE_EDEFAULT = RestoreProcessSelectionMode.NULL;

	/**
	 * The cached value of the '{@link #getRequestSelectionMode() <em>Request Selection Mode</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRequestSelectionMode()
	 * @generated
	 * @ordered
	 */
	protected RestoreProcessSelectionMode requestSelectionMode = REQUEST_SELECTION_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAutomaticallyGenerateSubsetFiles()
	 * <em>Automatically Generate Subset Files</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAutomaticallyGenerateSubsetFiles()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAutomaticallyGenerateSubsetFiles()
	 * <em>Automatically Generate Subset Files</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAutomaticallyGenerateSubsetFiles()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice automaticallyGenerateSubsetFiles = AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT;

	/**
	 * The default value of the '{@link #getCompressSubsetFiles() <em>Compress Subset Files</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCompressSubsetFiles()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice COMPRESS_SUBSET_FILES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getCompressSubsetFiles() <em>Compress Subset Files</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCompressSubsetFiles()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice compressSubsetFiles = COMPRESS_SUBSET_FILES_EDEFAULT;

	/**
	 * The default value of the '{@link #getContinueProcessingIfErrors() <em>Continue Processing If
	 * Errors</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getContinueProcessingIfErrors()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getContinueProcessingIfErrors() <em>Continue Processing If
	 * Errors</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getContinueProcessingIfErrors()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice continueProcessingIfErrors = CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteSubsetFilesAfterSuccessfulRun()
	 * <em>Delete Subset Files After Successful Run</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getDeleteSubsetFilesAfterSuccessfulRun()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteSubsetFilesAfterSuccessfulRun()
	 * <em>Delete Subset Files After Successful Run</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getDeleteSubsetFilesAfterSuccessfulRun()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice deleteSubsetFilesAfterSuccessfulRun = DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGlobalSelectionCriteria() <em>Global Selection Criteria</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getGlobalSelectionCriteria()
	 * @generated
	 * @ordered
	 */
	protected SelectionCriteria globalSelectionCriteria;

	protected RestoreRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.RESTORE_REQUEST;
	}

	public EList<RestoreRequestFileEntry> getFileEntries() {
		if (fileEntries == null) {
			fileEntries = new EObjectResolvingEList<RestoreRequestFileEntry>(RestoreRequestFileEntry.class, this,
					OEFPackage.RESTORE_REQUEST__FILE_ENTRIES);
		}
		return fileEntries;
	}

	public RestoreProcessType getProcessType() {
		return processType;
	}

	public void setProcessType(RestoreProcessType newProcessType) {
		RestoreProcessType oldProcessType = processType;
		processType = newProcessType == null ? PROCESS_TYPE_EDEFAULT : newProcessType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST__PROCESS_TYPE, oldProcessType, processType));
	}

	public EList<RestoreRequestProcessorEntry> getProcessorEntries() {
		if (processorEntries == null) {
			processorEntries = new EObjectResolvingEList<RestoreRequestProcessorEntry>(RestoreRequestProcessorEntry.class, this,
					OEFPackage.RESTORE_REQUEST__PROCESSOR_ENTRIES);
		}
		return processorEntries;
	}

	public RestoreProcessSelectionMode getRequestSelectionMode() {
		return requestSelectionMode;
	}

	public void setRequestSelectionMode(RestoreProcessSelectionMode newRequestSelectionMode) {
		RestoreProcessSelectionMode oldRequestSelectionMode = requestSelectionMode;
		requestSelectionMode = newRequestSelectionMode == null ? REQUEST_SELECTION_MODE_EDEFAULT : newRequestSelectionMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST__REQUEST_SELECTION_MODE, oldRequestSelectionMode,
					requestSelectionMode));
	}

	public YesNoChoice getAutomaticallyGenerateSubsetFiles() {
		return automaticallyGenerateSubsetFiles;
	}

	public void setAutomaticallyGenerateSubsetFiles(YesNoChoice newAutomaticallyGenerateSubsetFiles) {
		YesNoChoice oldAutomaticallyGenerateSubsetFiles = automaticallyGenerateSubsetFiles;
		automaticallyGenerateSubsetFiles = newAutomaticallyGenerateSubsetFiles == null ? AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT
				: newAutomaticallyGenerateSubsetFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST__AUTOMATICALLY_GENERATE_SUBSET_FILES,
					oldAutomaticallyGenerateSubsetFiles, automaticallyGenerateSubsetFiles));
	}

	public YesNoChoice getCompressSubsetFiles() {
		return compressSubsetFiles;
	}

	public void setCompressSubsetFiles(YesNoChoice newCompressSubsetFiles) {
		YesNoChoice oldCompressSubsetFiles = compressSubsetFiles;
		compressSubsetFiles = newCompressSubsetFiles == null ? COMPRESS_SUBSET_FILES_EDEFAULT : newCompressSubsetFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST__COMPRESS_SUBSET_FILES, oldCompressSubsetFiles,
					compressSubsetFiles));
	}

	public YesNoChoice getContinueProcessingIfErrors() {
		return continueProcessingIfErrors;
	}

	public void setContinueProcessingIfErrors(YesNoChoice newContinueProcessingIfErrors) {
		YesNoChoice oldContinueProcessingIfErrors = continueProcessingIfErrors;
		continueProcessingIfErrors = newContinueProcessingIfErrors == null ? CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT
				: newContinueProcessingIfErrors;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST__CONTINUE_PROCESSING_IF_ERRORS,
					oldContinueProcessingIfErrors, continueProcessingIfErrors));
	}

	public YesNoChoice getDeleteSubsetFilesAfterSuccessfulRun() {
		return deleteSubsetFilesAfterSuccessfulRun;
	}

	public void setDeleteSubsetFilesAfterSuccessfulRun(
			YesNoChoice newDeleteSubsetFilesAfterSuccessfulRun) {
		YesNoChoice oldDeleteSubsetFilesAfterSuccessfulRun = deleteSubsetFilesAfterSuccessfulRun;
		deleteSubsetFilesAfterSuccessfulRun = newDeleteSubsetFilesAfterSuccessfulRun == null ? DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT
				: newDeleteSubsetFilesAfterSuccessfulRun;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST__DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN,
					oldDeleteSubsetFilesAfterSuccessfulRun, deleteSubsetFilesAfterSuccessfulRun));
	}

	public SelectionCriteria getGlobalSelectionCriteria() {
		if (globalSelectionCriteria != null && globalSelectionCriteria.eIsProxy()) {
			InternalEObject oldGlobalSelectionCriteria = (InternalEObject)globalSelectionCriteria;
			globalSelectionCriteria = (SelectionCriteria)eResolveProxy(oldGlobalSelectionCriteria);
			if (globalSelectionCriteria != oldGlobalSelectionCriteria) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OEFPackage.RESTORE_REQUEST__GLOBAL_SELECTION_CRITERIA, oldGlobalSelectionCriteria, globalSelectionCriteria));
			}
		}
		return globalSelectionCriteria;
	}

	public SelectionCriteria basicGetGlobalSelectionCriteria() {
		return globalSelectionCriteria;
	}

	public void setGlobalSelectionCriteria(SelectionCriteria newGlobalSelectionCriteria) {
		SelectionCriteria oldGlobalSelectionCriteria = globalSelectionCriteria;
		globalSelectionCriteria = newGlobalSelectionCriteria;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST__GLOBAL_SELECTION_CRITERIA, oldGlobalSelectionCriteria, globalSelectionCriteria));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST__FILE_ENTRIES:
				return getFileEntries();
			case OEFPackage.RESTORE_REQUEST__PROCESS_TYPE:
				return getProcessType();
			case OEFPackage.RESTORE_REQUEST__PROCESSOR_ENTRIES:
				return getProcessorEntries();
			case OEFPackage.RESTORE_REQUEST__REQUEST_SELECTION_MODE:
				return getRequestSelectionMode();
			case OEFPackage.RESTORE_REQUEST__AUTOMATICALLY_GENERATE_SUBSET_FILES:
				return getAutomaticallyGenerateSubsetFiles();
			case OEFPackage.RESTORE_REQUEST__COMPRESS_SUBSET_FILES:
				return getCompressSubsetFiles();
			case OEFPackage.RESTORE_REQUEST__CONTINUE_PROCESSING_IF_ERRORS:
				return getContinueProcessingIfErrors();
			case OEFPackage.RESTORE_REQUEST__DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN:
				return getDeleteSubsetFilesAfterSuccessfulRun();
			case OEFPackage.RESTORE_REQUEST__GLOBAL_SELECTION_CRITERIA:
				if (resolve) return getGlobalSelectionCriteria();
				return basicGetGlobalSelectionCriteria();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST__FILE_ENTRIES:
				getFileEntries().clear();
				getFileEntries().addAll((Collection<? extends RestoreRequestFileEntry>)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST__PROCESS_TYPE:
				setProcessType((RestoreProcessType)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST__PROCESSOR_ENTRIES:
				getProcessorEntries().clear();
				getProcessorEntries().addAll((Collection<? extends RestoreRequestProcessorEntry>)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST__REQUEST_SELECTION_MODE:
				setRequestSelectionMode((RestoreProcessSelectionMode)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST__AUTOMATICALLY_GENERATE_SUBSET_FILES:
				setAutomaticallyGenerateSubsetFiles((YesNoChoice)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST__COMPRESS_SUBSET_FILES:
				setCompressSubsetFiles((YesNoChoice)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST__CONTINUE_PROCESSING_IF_ERRORS:
				setContinueProcessingIfErrors((YesNoChoice)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST__DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN:
				setDeleteSubsetFilesAfterSuccessfulRun((YesNoChoice)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST__GLOBAL_SELECTION_CRITERIA:
				setGlobalSelectionCriteria((SelectionCriteria)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST__FILE_ENTRIES:
				getFileEntries().clear();
				return;
			case OEFPackage.RESTORE_REQUEST__PROCESS_TYPE:
				setProcessType(PROCESS_TYPE_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST__PROCESSOR_ENTRIES:
				getProcessorEntries().clear();
				return;
			case OEFPackage.RESTORE_REQUEST__REQUEST_SELECTION_MODE:
				setRequestSelectionMode(REQUEST_SELECTION_MODE_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST__AUTOMATICALLY_GENERATE_SUBSET_FILES:
				setAutomaticallyGenerateSubsetFiles(AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST__COMPRESS_SUBSET_FILES:
				setCompressSubsetFiles(COMPRESS_SUBSET_FILES_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST__CONTINUE_PROCESSING_IF_ERRORS:
				setContinueProcessingIfErrors(CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST__DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN:
				setDeleteSubsetFilesAfterSuccessfulRun(DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST__GLOBAL_SELECTION_CRITERIA:
				setGlobalSelectionCriteria((SelectionCriteria)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST__FILE_ENTRIES:
				return fileEntries != null && !fileEntries.isEmpty();
			case OEFPackage.RESTORE_REQUEST__PROCESS_TYPE:
				return processType != PROCESS_TYPE_EDEFAULT;
			case OEFPackage.RESTORE_REQUEST__PROCESSOR_ENTRIES:
				return processorEntries != null && !processorEntries.isEmpty();
			case OEFPackage.RESTORE_REQUEST__REQUEST_SELECTION_MODE:
				return requestSelectionMode != REQUEST_SELECTION_MODE_EDEFAULT;
			case OEFPackage.RESTORE_REQUEST__AUTOMATICALLY_GENERATE_SUBSET_FILES:
				return automaticallyGenerateSubsetFiles != AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT;
			case OEFPackage.RESTORE_REQUEST__COMPRESS_SUBSET_FILES:
				return compressSubsetFiles != COMPRESS_SUBSET_FILES_EDEFAULT;
			case OEFPackage.RESTORE_REQUEST__CONTINUE_PROCESSING_IF_ERRORS:
				return continueProcessingIfErrors != CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT;
			case OEFPackage.RESTORE_REQUEST__DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN:
				return deleteSubsetFilesAfterSuccessfulRun != DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT;
			case OEFPackage.RESTORE_REQUEST__GLOBAL_SELECTION_CRITERIA:
				return globalSelectionCriteria != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (processType: ");
		result.append(processType);
		result.append(", requestSelectionMode: ");
		result.append(requestSelectionMode);
		result.append(", automaticallyGenerateSubsetFiles: ");
		result.append(automaticallyGenerateSubsetFiles);
		result.append(", compressSubsetFiles: ");
		result.append(compressSubsetFiles);
		result.append(", continueProcessingIfErrors: ");
		result.append(continueProcessingIfErrors);
		result.append(", deleteSubsetFilesAfterSuccessfulRun: ");
		result.append(deleteSubsetFilesAfterSuccessfulRun);
		result.append(')');
		return result.toString();
	}

} //RestoreRequestImpl
