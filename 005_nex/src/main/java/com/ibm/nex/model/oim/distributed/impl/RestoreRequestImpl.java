package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.RestoreProcessSelectionMode;
import com.ibm.nex.model.oim.distributed.RestoreProcessType;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Restore Request</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestImpl#getFileEntries <em>File Entries</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestImpl#getProcessType <em>Process Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestImpl#getProcessorEntries <em>Processor Entries</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestImpl#getRequestSelectionMode <em>Request Selection Mode</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestImpl#getAutomaticallyGenerateSubsetFiles <em>Automatically Generate Subset Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestImpl#getCompressSubsetFiles <em>Compress Subset Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestImpl#getContinueProcessingIfErrors <em>Continue Processing If Errors</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestImpl#getDeleteSubsetFilesAfterSuccessfulRun <em>Delete Subset Files After Successful Run</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestImpl#getGlobalSelectionCriteria <em>Global Selection Criteria</em>}</li>
 * </ul>
 *
 * @generated
 */
public class RestoreRequestImpl extends AbstractDistributedRequestImpl implements RestoreRequest {

		/**
	 * The cached value of the '{@link #getFileEntries() <em>File Entries</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileEntries()
	 * @generated
	 * @ordered
	 */
		protected EList<RestoreRequestFileEntry> fileEntries;

		/**
	 * The default value of the '{@link #getProcessType() <em>Process Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcessType()
	 * @generated
	 * @ordered
	 */
		protected static final RestoreProcessType PROCESS_TYPE_EDEFAULT = RestoreProcessType.NULL;

		/**
	 * The cached value of the '{@link #getProcessType() <em>Process Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcessType()
	 * @generated
	 * @ordered
	 */
		protected RestoreProcessType processType = PROCESS_TYPE_EDEFAULT;

		/**
	 * The cached value of the '{@link #getProcessorEntries() <em>Processor Entries</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcessorEntries()
	 * @generated
	 * @ordered
	 */
		protected EList<RestoreRequestProcessorEntry> processorEntries;

		/**
	 * The default value of the '{@link #getRequestSelectionMode() <em>Request Selection Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequestSelectionMode()
	 * @generated
	 * @ordered
	 */
		protected static final RestoreProcessSelectionMode REQUEST_SELECTION_MODE_EDEFAULT = RestoreProcessSelectionMode.NULL;

		/**
	 * The cached value of the '{@link #getRequestSelectionMode() <em>Request Selection Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequestSelectionMode()
	 * @generated
	 * @ordered
	 */
		protected RestoreProcessSelectionMode requestSelectionMode = REQUEST_SELECTION_MODE_EDEFAULT;

		/**
	 * The default value of the '{@link #getAutomaticallyGenerateSubsetFiles() <em>Automatically Generate Subset Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAutomaticallyGenerateSubsetFiles()
	 * @generated
	 * @ordered
	 */
		protected static final YesNoChoice AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT = YesNoChoice.NULL;

		/**
	 * The cached value of the '{@link #getAutomaticallyGenerateSubsetFiles() <em>Automatically Generate Subset Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAutomaticallyGenerateSubsetFiles()
	 * @generated
	 * @ordered
	 */
		protected YesNoChoice automaticallyGenerateSubsetFiles = AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT;

		/**
	 * The default value of the '{@link #getCompressSubsetFiles() <em>Compress Subset Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompressSubsetFiles()
	 * @generated
	 * @ordered
	 */
		protected static final YesNoChoice COMPRESS_SUBSET_FILES_EDEFAULT = YesNoChoice.NULL;

		/**
	 * The cached value of the '{@link #getCompressSubsetFiles() <em>Compress Subset Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompressSubsetFiles()
	 * @generated
	 * @ordered
	 */
		protected YesNoChoice compressSubsetFiles = COMPRESS_SUBSET_FILES_EDEFAULT;

		/**
	 * The default value of the '{@link #getContinueProcessingIfErrors() <em>Continue Processing If Errors</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContinueProcessingIfErrors()
	 * @generated
	 * @ordered
	 */
		protected static final YesNoChoice CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT = YesNoChoice.NULL;

		/**
	 * The cached value of the '{@link #getContinueProcessingIfErrors() <em>Continue Processing If Errors</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContinueProcessingIfErrors()
	 * @generated
	 * @ordered
	 */
		protected YesNoChoice continueProcessingIfErrors = CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT;

		/**
	 * The default value of the '{@link #getDeleteSubsetFilesAfterSuccessfulRun() <em>Delete Subset Files After Successful Run</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteSubsetFilesAfterSuccessfulRun()
	 * @generated
	 * @ordered
	 */
		protected static final YesNoChoice DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT = YesNoChoice.NULL;

		/**
	 * The cached value of the '{@link #getDeleteSubsetFilesAfterSuccessfulRun() <em>Delete Subset Files After Successful Run</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteSubsetFilesAfterSuccessfulRun()
	 * @generated
	 * @ordered
	 */
		protected YesNoChoice deleteSubsetFilesAfterSuccessfulRun = DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT;

		/**
	 * The cached value of the '{@link #getGlobalSelectionCriteria() <em>Global Selection Criteria</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGlobalSelectionCriteria()
	 * @generated
	 * @ordered
	 */
		protected SelectionCriteria globalSelectionCriteria;

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		protected RestoreRequestImpl() {
		super();
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		@Override
		protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getRestoreRequest();
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public EList<RestoreRequestFileEntry> getFileEntries() {
		if (fileEntries == null) {
			fileEntries = new EObjectContainmentEList<RestoreRequestFileEntry>(RestoreRequestFileEntry.class, this, 11);
		}
		return fileEntries;
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public RestoreProcessType getProcessType() {
		return processType;
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public void setProcessType(RestoreProcessType newProcessType) {
		RestoreProcessType oldProcessType = processType;
		processType = newProcessType == null ? PROCESS_TYPE_EDEFAULT : newProcessType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldProcessType, processType));
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public EList<RestoreRequestProcessorEntry> getProcessorEntries() {
		if (processorEntries == null) {
			processorEntries = new EObjectContainmentEList<RestoreRequestProcessorEntry>(RestoreRequestProcessorEntry.class, this, 13);
		}
		return processorEntries;
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public RestoreProcessSelectionMode getRequestSelectionMode() {
		return requestSelectionMode;
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public void setRequestSelectionMode(RestoreProcessSelectionMode newRequestSelectionMode) {
		RestoreProcessSelectionMode oldRequestSelectionMode = requestSelectionMode;
		requestSelectionMode = newRequestSelectionMode == null ? REQUEST_SELECTION_MODE_EDEFAULT : newRequestSelectionMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldRequestSelectionMode, requestSelectionMode));
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public YesNoChoice getAutomaticallyGenerateSubsetFiles() {
		return automaticallyGenerateSubsetFiles;
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public void setAutomaticallyGenerateSubsetFiles(YesNoChoice newAutomaticallyGenerateSubsetFiles) {
		YesNoChoice oldAutomaticallyGenerateSubsetFiles = automaticallyGenerateSubsetFiles;
		automaticallyGenerateSubsetFiles = newAutomaticallyGenerateSubsetFiles == null ? AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT : newAutomaticallyGenerateSubsetFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldAutomaticallyGenerateSubsetFiles, automaticallyGenerateSubsetFiles));
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public YesNoChoice getCompressSubsetFiles() {
		return compressSubsetFiles;
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public void setCompressSubsetFiles(YesNoChoice newCompressSubsetFiles) {
		YesNoChoice oldCompressSubsetFiles = compressSubsetFiles;
		compressSubsetFiles = newCompressSubsetFiles == null ? COMPRESS_SUBSET_FILES_EDEFAULT : newCompressSubsetFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldCompressSubsetFiles, compressSubsetFiles));
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public YesNoChoice getContinueProcessingIfErrors() {
		return continueProcessingIfErrors;
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public void setContinueProcessingIfErrors(YesNoChoice newContinueProcessingIfErrors) {
		YesNoChoice oldContinueProcessingIfErrors = continueProcessingIfErrors;
		continueProcessingIfErrors = newContinueProcessingIfErrors == null ? CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT : newContinueProcessingIfErrors;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldContinueProcessingIfErrors, continueProcessingIfErrors));
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public YesNoChoice getDeleteSubsetFilesAfterSuccessfulRun() {
		return deleteSubsetFilesAfterSuccessfulRun;
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public void setDeleteSubsetFilesAfterSuccessfulRun(YesNoChoice newDeleteSubsetFilesAfterSuccessfulRun) {
		YesNoChoice oldDeleteSubsetFilesAfterSuccessfulRun = deleteSubsetFilesAfterSuccessfulRun;
		deleteSubsetFilesAfterSuccessfulRun = newDeleteSubsetFilesAfterSuccessfulRun == null ? DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT : newDeleteSubsetFilesAfterSuccessfulRun;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDeleteSubsetFilesAfterSuccessfulRun, deleteSubsetFilesAfterSuccessfulRun));
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public SelectionCriteria getGlobalSelectionCriteria() {
		return globalSelectionCriteria;
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public NotificationChain basicSetGlobalSelectionCriteria(SelectionCriteria newGlobalSelectionCriteria, NotificationChain msgs) {
		SelectionCriteria oldGlobalSelectionCriteria = globalSelectionCriteria;
		globalSelectionCriteria = newGlobalSelectionCriteria;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldGlobalSelectionCriteria, newGlobalSelectionCriteria);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public void setGlobalSelectionCriteria(SelectionCriteria newGlobalSelectionCriteria) {
		if (newGlobalSelectionCriteria != globalSelectionCriteria) {
			NotificationChain msgs = null;
			if (globalSelectionCriteria != null)
				msgs = ((InternalEObject)globalSelectionCriteria).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			if (newGlobalSelectionCriteria != null)
				msgs = ((InternalEObject)newGlobalSelectionCriteria).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			msgs = basicSetGlobalSelectionCriteria(newGlobalSelectionCriteria, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newGlobalSelectionCriteria, newGlobalSelectionCriteria));
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		@Override
		public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 11:
				return ((InternalEList<?>)getFileEntries()).basicRemove(otherEnd, msgs);
			case 13:
				return ((InternalEList<?>)getProcessorEntries()).basicRemove(otherEnd, msgs);
			case 19:
				return basicSetGlobalSelectionCriteria(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		@Override
		public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getFileEntries();
			case 12:
				return getProcessType();
			case 13:
				return getProcessorEntries();
			case 14:
				return getRequestSelectionMode();
			case 15:
				return getAutomaticallyGenerateSubsetFiles();
			case 16:
				return getCompressSubsetFiles();
			case 17:
				return getContinueProcessingIfErrors();
			case 18:
				return getDeleteSubsetFilesAfterSuccessfulRun();
			case 19:
				return getGlobalSelectionCriteria();
		}
		return super.eGet(featureID, resolve, coreType);
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		@SuppressWarnings("unchecked")
		@Override
		public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				getFileEntries().clear();
				getFileEntries().addAll((Collection<? extends RestoreRequestFileEntry>)newValue);
				return;
			case 12:
				setProcessType((RestoreProcessType)newValue);
				return;
			case 13:
				getProcessorEntries().clear();
				getProcessorEntries().addAll((Collection<? extends RestoreRequestProcessorEntry>)newValue);
				return;
			case 14:
				setRequestSelectionMode((RestoreProcessSelectionMode)newValue);
				return;
			case 15:
				setAutomaticallyGenerateSubsetFiles((YesNoChoice)newValue);
				return;
			case 16:
				setCompressSubsetFiles((YesNoChoice)newValue);
				return;
			case 17:
				setContinueProcessingIfErrors((YesNoChoice)newValue);
				return;
			case 18:
				setDeleteSubsetFilesAfterSuccessfulRun((YesNoChoice)newValue);
				return;
			case 19:
				setGlobalSelectionCriteria((SelectionCriteria)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		@Override
		public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				getFileEntries().clear();
				return;
			case 12:
				setProcessType(PROCESS_TYPE_EDEFAULT);
				return;
			case 13:
				getProcessorEntries().clear();
				return;
			case 14:
				setRequestSelectionMode(REQUEST_SELECTION_MODE_EDEFAULT);
				return;
			case 15:
				setAutomaticallyGenerateSubsetFiles(AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT);
				return;
			case 16:
				setCompressSubsetFiles(COMPRESS_SUBSET_FILES_EDEFAULT);
				return;
			case 17:
				setContinueProcessingIfErrors(CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT);
				return;
			case 18:
				setDeleteSubsetFilesAfterSuccessfulRun(DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT);
				return;
			case 19:
				setGlobalSelectionCriteria((SelectionCriteria)null);
				return;
		}
		super.eUnset(featureID);
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		@Override
		public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return fileEntries != null && !fileEntries.isEmpty();
			case 12:
				return processType != PROCESS_TYPE_EDEFAULT;
			case 13:
				return processorEntries != null && !processorEntries.isEmpty();
			case 14:
				return requestSelectionMode != REQUEST_SELECTION_MODE_EDEFAULT;
			case 15:
				return automaticallyGenerateSubsetFiles != AUTOMATICALLY_GENERATE_SUBSET_FILES_EDEFAULT;
			case 16:
				return compressSubsetFiles != COMPRESS_SUBSET_FILES_EDEFAULT;
			case 17:
				return continueProcessingIfErrors != CONTINUE_PROCESSING_IF_ERRORS_EDEFAULT;
			case 18:
				return deleteSubsetFilesAfterSuccessfulRun != DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN_EDEFAULT;
			case 19:
				return globalSelectionCriteria != null;
		}
		return super.eIsSet(featureID);
	}

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		@Override
		public String toString() {
		if (eIsProxy()) return super.toString();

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
