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
					3);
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldProcessType, processType));
	}

	public EList<RestoreRequestProcessorEntry> getProcessorEntries() {
		if (processorEntries == null) {
			processorEntries = new EObjectResolvingEList<RestoreRequestProcessorEntry>(RestoreRequestProcessorEntry.class, this,
					5);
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
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldRequestSelectionMode,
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
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldAutomaticallyGenerateSubsetFiles, automaticallyGenerateSubsetFiles));
	}

	public YesNoChoice getCompressSubsetFiles() {
		return compressSubsetFiles;
	}

	public void setCompressSubsetFiles(YesNoChoice newCompressSubsetFiles) {
		YesNoChoice oldCompressSubsetFiles = compressSubsetFiles;
		compressSubsetFiles = newCompressSubsetFiles == null ? COMPRESS_SUBSET_FILES_EDEFAULT : newCompressSubsetFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCompressSubsetFiles,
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
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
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
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
					oldDeleteSubsetFilesAfterSuccessfulRun, deleteSubsetFilesAfterSuccessfulRun));
	}

	public SelectionCriteria getGlobalSelectionCriteria() {
		if (globalSelectionCriteria != null && globalSelectionCriteria.eIsProxy()) {
			InternalEObject oldGlobalSelectionCriteria = (InternalEObject)globalSelectionCriteria;
			globalSelectionCriteria = (SelectionCriteria)eResolveProxy(oldGlobalSelectionCriteria);
			if (globalSelectionCriteria != oldGlobalSelectionCriteria) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldGlobalSelectionCriteria, globalSelectionCriteria));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldGlobalSelectionCriteria, globalSelectionCriteria));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getFileEntries();
			case 4:
				return getProcessType();
			case 5:
				return getProcessorEntries();
			case 6:
				return getRequestSelectionMode();
			case 7:
				return getAutomaticallyGenerateSubsetFiles();
			case 8:
				return getCompressSubsetFiles();
			case 9:
				return getContinueProcessingIfErrors();
			case 10:
				return getDeleteSubsetFilesAfterSuccessfulRun();
			case 11:
				if (resolve) return getGlobalSelectionCriteria();
				return basicGetGlobalSelectionCriteria();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				getFileEntries().clear();
				getFileEntries().addAll((Collection<? extends RestoreRequestFileEntry>)newValue);
				return;
			case 4:
				setProcessType((RestoreProcessType)newValue);
				return;
			case 5:
				getProcessorEntries().clear();
				getProcessorEntries().addAll((Collection<? extends RestoreRequestProcessorEntry>)newValue);
				return;
			case 6:
				setRequestSelectionMode((RestoreProcessSelectionMode)newValue);
				return;
			case 7:
				setAutomaticallyGenerateSubsetFiles((YesNoChoice)newValue);
				return;
			case 8:
				setCompressSubsetFiles((YesNoChoice)newValue);
				return;
			case 9:
				setContinueProcessingIfErrors((YesNoChoice)newValue);
				return;
			case 10:
				setDeleteSubsetFilesAfterSuccessfulRun((YesNoChoice)newValue);
				return;
			case 11:
				setGlobalSelectionCriteria((SelectionCriteria)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				getFileEntries().clear();
				return;
			case 4:
				setProcessType(PROCESS_TYPE_EDEFAULT);
				return;
			case 5:
				getProcessorEntries().clear();
				return;
			case 6:
				setRequestSelectionMode(REQUEST_SELECTION_MODE_EDEFAULT);
				return;
			case 7:
				setAutomaticallyGenerateSubsetFiles(AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT);
				return;
			case 8:
				setCompressSubsetFiles(COMPRESS_SUBSET_FILES_EDEFAULT);
				return;
			case 9:
				setContinueProcessingIfErrors(CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT);
				return;
			case 10:
				setDeleteSubsetFilesAfterSuccessfulRun(DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT);
				return;
			case 11:
				setGlobalSelectionCriteria((SelectionCriteria)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return fileEntries != null && !fileEntries.isEmpty();
			case 4:
				return processType != PROCESS_TYPE_EDEFAULT;
			case 5:
				return processorEntries != null && !processorEntries.isEmpty();
			case 6:
				return requestSelectionMode != REQUEST_SELECTION_MODE_EDEFAULT;
			case 7:
				return automaticallyGenerateSubsetFiles != AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT;
			case 8:
				return compressSubsetFiles != COMPRESS_SUBSET_FILES_EDEFAULT;
			case 9:
				return continueProcessingIfErrors != CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT;
			case 10:
				return deleteSubsetFilesAfterSuccessfulRun != DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT;
			case 11:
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
