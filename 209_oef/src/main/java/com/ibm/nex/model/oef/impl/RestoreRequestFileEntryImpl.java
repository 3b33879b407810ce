/*
 * EMF model object that holds one file entry of a restore request: file name, file ID, server,
 * subset file name, row limit, overridden access definition image, a selection criteria type, an
 * owned point-and-shoot state and a non-owned reference to selection criteria. Each typed setter
 * stores the new value and, when listeners are attached, sends a SET notification carrying the old
 * and new values. The reflective eGet, eSet, eUnset and eIsSet methods map feature IDs from
 * OEFPackage onto those same accessors, so generic code that works by feature ID goes through the
 * same notification path. The containment setter works with the child's eInverseAdd and
 * eInverseRemove and gathers every resulting notification into one chain that is dispatched once.
 */
package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.PointAndShootState;
import com.ibm.nex.model.oef.RestoreRequestFileEntry;
import com.ibm.nex.model.oef.SelectionCriteria;
import com.ibm.nex.model.oef.SelectionCriteriaType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Restore Request File Entry</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestFileEntryImpl#getFileName <em>File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestFileEntryImpl#getFileID <em>File ID</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestFileEntryImpl#getServer <em>Server</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestFileEntryImpl#getSubsetFileName <em>Subset File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestFileEntryImpl#getRestoreRowLimit <em>Restore Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestFileEntryImpl#getOverriddenAccessDefinitionImage <em>Overridden Access Definition Image</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestFileEntryImpl#getPointAndShootState <em>Point And Shoot State</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestFileEntryImpl#getSelectionCriteriaType <em>Selection Criteria Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.RestoreRequestFileEntryImpl#getLocalSelectionCriteria <em>Local Selection Criteria</em>}</li>
 * </ul>
 */
public class RestoreRequestFileEntryImpl extends EObjectImpl implements RestoreRequestFileEntry {
	/**
	 * The default value of the '{@link #getFileName() <em>File Name</em>}' attribute.
	 * @see #getFileName()
	 */
	protected static final String FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFileName() <em>File Name</em>}' attribute.
	 * @see #getFileName()
	 */
	protected String fileName = FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileID() <em>File ID</em>}' attribute.
	 * @see #getFileID()
	 */
	protected static final int FILE_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFileID() <em>File ID</em>}' attribute.
	 * @see #getFileID()
	 */
	protected int fileID = FILE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getServer() <em>Server</em>}' attribute.
	 * @see #getServer()
	 */
	protected static final String SERVER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServer() <em>Server</em>}' attribute.
	 * @see #getServer()
	 */
	protected String server = SERVER_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubsetFileName() <em>Subset File Name</em>}' attribute.
	 * @see #getSubsetFileName()
	 */
	protected static final String SUBSET_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubsetFileName() <em>Subset File Name</em>}' attribute.
	 * @see #getSubsetFileName()
	 */
	protected String subsetFileName = SUBSET_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRestoreRowLimit() <em>Restore Row Limit</em>}' attribute.
	 * @see #getRestoreRowLimit()
	 */
	protected static final int RESTORE_ROW_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getRestoreRowLimit() <em>Restore Row Limit</em>}' attribute.
	 * @see #getRestoreRowLimit()
	 */
	protected int restoreRowLimit = RESTORE_ROW_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getOverriddenAccessDefinitionImage() <em>Overridden Access Definition Image</em>}' attribute.
	 * @see #getOverriddenAccessDefinitionImage()
	 */
	protected static final String OVERRIDDEN_ACCESS_DEFINITION_IMAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOverriddenAccessDefinitionImage() <em>Overridden Access Definition Image</em>}' attribute.
	 * @see #getOverriddenAccessDefinitionImage()
	 */
	protected String overriddenAccessDefinitionImage = OVERRIDDEN_ACCESS_DEFINITION_IMAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPointAndShootState() <em>Point And Shoot State</em>}' containment reference.
	 * @see #getPointAndShootState()
	 */
	protected PointAndShootState pointAndShootState;

	/**
	 * The default value of the '{@link #getSelectionCriteriaType() <em>Selection Criteria Type</em>}' attribute.
	 * @see #getSelectionCriteriaType()
	 */
	protected static final SelectionCriteriaType SELECTION_CRITERIA_TYPE_EDEFAULT = SelectionCriteriaType.NULL;

	/**
	 * The cached value of the '{@link #getSelectionCriteriaType() <em>Selection Criteria Type</em>}' attribute.
	 * @see #getSelectionCriteriaType()
	 */
	protected SelectionCriteriaType selectionCriteriaType = SELECTION_CRITERIA_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLocalSelectionCriteria() <em>Local Selection Criteria</em>}' reference.
	 * @see #getLocalSelectionCriteria()
	 */
	protected SelectionCriteria localSelectionCriteria;

	/**
	 * Protected, so only subclasses and code in this package can create instances; every attribute
	 * starts at its EDEFAULT value and both references start null.
	 */
	protected RestoreRequestFileEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EObjectImpl uses this class literal as the metaclass when no other EClass has been set
		// on the instance, so feature IDs used below must match the features of
		// RESTORE_REQUEST_FILE_ENTRY.
		return OEFPackage.Literals.RESTORE_REQUEST_FILE_ENTRY;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public void setFileName(String newFileName) {
		// The old value is captured before the overwrite so the notification can carry both
		// values; there is no equality check, so setting the same name again still notifies
		// listeners with identical old and new values.
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_FILE_ENTRY__FILE_NAME, oldFileName, fileName));
	}

	@Override
	public int getFileID() {
		return fileID;
	}

	@Override
	public void setFileID(int newFileID) {
		// Any int is stored without a range check; the ENotificationImpl int constructor keeps the
		// primitive old and new values for listeners.
		int oldFileID = fileID;
		fileID = newFileID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_FILE_ENTRY__FILE_ID, oldFileID, fileID));
	}

	@Override
	public String getServer() {
		return server;
	}

	@Override
	public void setServer(String newServer) {
		String oldServer = server;
		server = newServer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SERVER, oldServer, server));
	}

	@Override
	public String getSubsetFileName() {
		return subsetFileName;
	}

	@Override
	public void setSubsetFileName(String newSubsetFileName) {
		String oldSubsetFileName = subsetFileName;
		subsetFileName = newSubsetFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SUBSET_FILE_NAME, oldSubsetFileName, subsetFileName));
	}

	@Override
	public int getRestoreRowLimit() {
		return restoreRowLimit;
	}

	@Override
	public void setRestoreRowLimit(int newRestoreRowLimit) {
		// Any int is accepted, including negatives; because eIsSet compares with the default 0, an
		// explicit limit of 0 reports as not set, exactly like a fresh entry.
		int oldRestoreRowLimit = restoreRowLimit;
		restoreRowLimit = newRestoreRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_FILE_ENTRY__RESTORE_ROW_LIMIT, oldRestoreRowLimit, restoreRowLimit));
	}

	@Override
	public String getOverriddenAccessDefinitionImage() {
		return overriddenAccessDefinitionImage;
	}

	@Override
	public void setOverriddenAccessDefinitionImage(String newOverriddenAccessDefinitionImage) {
		String oldOverriddenAccessDefinitionImage = overriddenAccessDefinitionImage;
		overriddenAccessDefinitionImage = newOverriddenAccessDefinitionImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_FILE_ENTRY__OVERRIDDEN_ACCESS_DEFINITION_IMAGE, oldOverriddenAccessDefinitionImage, overriddenAccessDefinitionImage));
	}

	@Override
	public PointAndShootState getPointAndShootState() {
		return pointAndShootState;
	}

	/**
	 * Swaps the field without touching the child's container link and adds the SET notification to
	 * the chain, or starts the chain when msgs is null, instead of firing it. The caller
	 * dispatches afterwards, so that, for example, replacing child A with child B sends the
	 * notifications from detaching A, attaching B and this SET together.
	 */
	public NotificationChain basicSetPointAndShootState(PointAndShootState newPointAndShootState, NotificationChain msgs) {
		PointAndShootState oldPointAndShootState = pointAndShootState;
		pointAndShootState = newPointAndShootState;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_FILE_ENTRY__POINT_AND_SHOOT_STATE, oldPointAndShootState, newPointAndShootState);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPointAndShootState(PointAndShootState newPointAndShootState) {
		// Identity comparison: only a different object goes through the detach and attach steps;
		// passing the current child again falls to the else branch, which just fires a SET whose
		// old and new values are the same object.
		if (newPointAndShootState != pointAndShootState) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID tells the old child that it is leaving
			// the container feature of this object, so its container pointer is cleared.
			if (pointAndShootState != null)
				msgs = ((InternalEObject)pointAndShootState).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OEFPackage.RESTORE_REQUEST_FILE_ENTRY__POINT_AND_SHOOT_STATE, null, msgs);
			// Attaches the new child to this object as its container; in EMF this also takes the
			// child out of any container it had before, which can add that container's
			// notifications to the chain.
			if (newPointAndShootState != null)
				msgs = ((InternalEObject)newPointAndShootState).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OEFPackage.RESTORE_REQUEST_FILE_ENTRY__POINT_AND_SHOOT_STATE, null, msgs);
			msgs = basicSetPointAndShootState(newPointAndShootState, msgs);
			// All notifications gathered from the inverse calls and basicSetPointAndShootState are
			// sent here in one pass, after the model is already consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_FILE_ENTRY__POINT_AND_SHOOT_STATE, newPointAndShootState, newPointAndShootState));
	}

	@Override
	public SelectionCriteriaType getSelectionCriteriaType() {
		return selectionCriteriaType;
	}

	@Override
	public void setSelectionCriteriaType(SelectionCriteriaType newSelectionCriteriaType) {
		SelectionCriteriaType oldSelectionCriteriaType = selectionCriteriaType;
		// A null argument is replaced by the NULL literal, so the field is never null; setting
		// null and setting NULL therefore give the same state, and eIsSet reports both as not set.
		selectionCriteriaType = newSelectionCriteriaType == null ? SELECTION_CRITERIA_TYPE_EDEFAULT : newSelectionCriteriaType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SELECTION_CRITERIA_TYPE, oldSelectionCriteriaType, selectionCriteriaType));
	}

	public SelectionCriteria getLocalSelectionCriteria() {
		// Lazy proxy resolution: when the stored reference is an unresolved proxy, eResolveProxy
		// tries to find the real object. If a different object comes back, the field is replaced
		// and a RESOLVE notification is sent; if resolution fails, the proxy itself is returned,
		// so the field stays unchanged and nothing is sent.
		if (localSelectionCriteria != null && localSelectionCriteria.eIsProxy()) {
			InternalEObject oldLocalSelectionCriteria = (InternalEObject)localSelectionCriteria;
			localSelectionCriteria = (SelectionCriteria)eResolveProxy(oldLocalSelectionCriteria);
			if (localSelectionCriteria != oldLocalSelectionCriteria) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OEFPackage.RESTORE_REQUEST_FILE_ENTRY__LOCAL_SELECTION_CRITERIA, oldLocalSelectionCriteria, localSelectionCriteria));
			}
		}
		return localSelectionCriteria;
	}

	/**
	 * Returns the stored reference as is, possibly an unresolved proxy; eGet uses it when the
	 * caller asks not to resolve.
	 */
	public SelectionCriteria basicGetLocalSelectionCriteria() {
		return localSelectionCriteria;
	}

	@Override
	public void setLocalSelectionCriteria(SelectionCriteria newLocalSelectionCriteria) {
		// Non-containment reference: no inverse calls are made, so the referenced criteria keeps
		// its own container and this entry only points at it.
		SelectionCriteria oldLocalSelectionCriteria = localSelectionCriteria;
		localSelectionCriteria = newLocalSelectionCriteria;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RESTORE_REQUEST_FILE_ENTRY__LOCAL_SELECTION_CRITERIA, oldLocalSelectionCriteria, localSelectionCriteria));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called from the child's side when the point-and-shoot state is detached, for example
		// when it is moved into another container. It clears the field through
		// basicSetPointAndShootState and does not call back into the child, which avoids an
		// endless loop between the two ends. Other feature IDs are passed to the superclass.
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__POINT_AND_SHOOT_STATE:
				return basicSetPointAndShootState(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Ints are autoboxed to Integer; the resolve flag matters only for the selection criteria
		// reference, and coreType is not used by any case here.
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__FILE_NAME:
				return getFileName();
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__FILE_ID:
				return getFileID();
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SERVER:
				return getServer();
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SUBSET_FILE_NAME:
				return getSubsetFileName();
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__RESTORE_ROW_LIMIT:
				return getRestoreRowLimit();
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__OVERRIDDEN_ACCESS_DEFINITION_IMAGE:
				return getOverriddenAccessDefinitionImage();
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__POINT_AND_SHOOT_STATE:
				return getPointAndShootState();
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SELECTION_CRITERIA_TYPE:
				return getSelectionCriteriaType();
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__LOCAL_SELECTION_CRITERIA:
				// With resolve true a proxy is resolved and may be replaced in the field; with
				// resolve false the raw proxy is returned.
				if (resolve) return getLocalSelectionCriteria();
				return basicGetLocalSelectionCriteria();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each value is cast to the feature's type, so a value of the wrong type throws
		// ClassCastException, and a null for fileID or restoreRowLimit throws NullPointerException
		// when it is unboxed to int.
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__FILE_NAME:
				setFileName((String)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__FILE_ID:
				setFileID((Integer)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SERVER:
				setServer((String)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SUBSET_FILE_NAME:
				setSubsetFileName((String)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__RESTORE_ROW_LIMIT:
				setRestoreRowLimit((Integer)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__OVERRIDDEN_ACCESS_DEFINITION_IMAGE:
				setOverriddenAccessDefinitionImage((String)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__POINT_AND_SHOOT_STATE:
				setPointAndShootState((PointAndShootState)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SELECTION_CRITERIA_TYPE:
				setSelectionCriteriaType((SelectionCriteriaType)newValue);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__LOCAL_SELECTION_CRITERIA:
				setLocalSelectionCriteria((SelectionCriteria)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Resets each feature through its setter, so listeners are notified. Clearing the
		// point-and-shoot state goes through the containment path and detaches the old child;
		// clearing the selection criteria only drops the pointer.
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__FILE_NAME:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__FILE_ID:
				setFileID(FILE_ID_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SERVER:
				setServer(SERVER_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SUBSET_FILE_NAME:
				setSubsetFileName(SUBSET_FILE_NAME_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__RESTORE_ROW_LIMIT:
				setRestoreRowLimit(RESTORE_ROW_LIMIT_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__OVERRIDDEN_ACCESS_DEFINITION_IMAGE:
				setOverriddenAccessDefinitionImage(OVERRIDDEN_ACCESS_DEFINITION_IMAGE_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__POINT_AND_SHOOT_STATE:
				setPointAndShootState((PointAndShootState)null);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SELECTION_CRITERIA_TYPE:
				setSelectionCriteriaType(SELECTION_CRITERIA_TYPE_EDEFAULT);
				return;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__LOCAL_SELECTION_CRITERIA:
				setLocalSelectionCriteria((SelectionCriteria)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set only when it differs from its default. All string defaults are
		// null, so the equals branch never runs and any non-null string reports as set; a fileID
		// or row limit of 0 reports as not set.
		switch (featureID) {
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__FILE_NAME:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__FILE_ID:
				return fileID != FILE_ID_EDEFAULT;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SERVER:
				return SERVER_EDEFAULT == null ? server != null : !SERVER_EDEFAULT.equals(server);
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SUBSET_FILE_NAME:
				return SUBSET_FILE_NAME_EDEFAULT == null ? subsetFileName != null : !SUBSET_FILE_NAME_EDEFAULT.equals(subsetFileName);
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__RESTORE_ROW_LIMIT:
				return restoreRowLimit != RESTORE_ROW_LIMIT_EDEFAULT;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__OVERRIDDEN_ACCESS_DEFINITION_IMAGE:
				return OVERRIDDEN_ACCESS_DEFINITION_IMAGE_EDEFAULT == null ? overriddenAccessDefinitionImage != null : !OVERRIDDEN_ACCESS_DEFINITION_IMAGE_EDEFAULT.equals(overriddenAccessDefinitionImage);
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__POINT_AND_SHOOT_STATE:
				return pointAndShootState != null;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__SELECTION_CRITERIA_TYPE:
				// Compared by identity, which works for enum literals; since the setter maps null
				// to NULL, only a literal other than NULL reports as set.
				return selectionCriteriaType != SELECTION_CRITERIA_TYPE_EDEFAULT;
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY__LOCAL_SELECTION_CRITERIA:
				return localSelectionCriteria != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without reading attribute fields that an unresolved
		// proxy leaves at their defaults.
		if (eIsProxy()) return super.toString();

		// Lists only the attribute values; the point-and-shoot state and the selection criteria
		// reference are left out, so printing an entry never resolves a proxy or walks into
		// another object.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fileName: ");
		result.append(fileName);
		result.append(", fileID: ");
		result.append(fileID);
		result.append(", server: ");
		result.append(server);
		result.append(", subsetFileName: ");
		result.append(subsetFileName);
		result.append(", restoreRowLimit: ");
		result.append(restoreRowLimit);
		result.append(", overriddenAccessDefinitionImage: ");
		result.append(overriddenAccessDefinitionImage);
		result.append(", selectionCriteriaType: ");
		result.append(selectionCriteriaType);
		result.append(')');
		return result.toString();
	}

} //RestoreRequestFileEntryImpl
