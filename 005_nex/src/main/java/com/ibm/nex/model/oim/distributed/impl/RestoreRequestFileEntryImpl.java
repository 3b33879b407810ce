package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaType;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Restore Request File Entry</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getFileName <em>File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getFileID <em>File ID</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getServer <em>Server</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getSubsetFileName <em>Subset File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getRestoreRowLimit <em>Restore Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getOverriddenAccessDefinitionImage <em>Overridden Access Definition Image</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getOverriddenAccessDefinition <em>Overridden Access Definition</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getRunSubsetOnly <em>Run Subset Only</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getPointAndShootState <em>Point And Shoot State</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getSelectionCriteriaType <em>Selection Criteria Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getLocalSelectionCriteria <em>Local Selection Criteria</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl#getDeltaFileName <em>Delta File Name</em>}</li>
 * </ul>
 */
public class RestoreRequestFileEntryImpl extends OIMObjectImpl implements
		RestoreRequestFileEntry {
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
	 * The cached value of the '{@link #getOverriddenAccessDefinition() <em>Overridden Access Definition</em>}' containment reference.
	 * @see #getOverriddenAccessDefinition()
	 */
	protected AccessDefinition overriddenAccessDefinition;

	/**
	 * The default value of the '{@link #getRunSubsetOnly() <em>Run Subset Only</em>}' attribute.
	 * @see #getRunSubsetOnly()
	 */
	protected static final TrueFalseChoice RUN_SUBSET_ONLY_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getRunSubsetOnly() <em>Run Subset Only</em>}' attribute.
	 * @see #getRunSubsetOnly()
	 */
	protected TrueFalseChoice runSubsetOnly = RUN_SUBSET_ONLY_EDEFAULT;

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
	 * The cached value of the '{@link #getLocalSelectionCriteria() <em>Local Selection Criteria</em>}' containment reference.
	 * @see #getLocalSelectionCriteria()
	 */
	protected SelectionCriteria localSelectionCriteria;

	/**
	 * The default value of the '{@link #getDeltaFileName() <em>Delta File Name</em>}' attribute.
	 * @see #getDeltaFileName()
	 */
	protected static final String DELTA_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeltaFileName() <em>Delta File Name</em>}' attribute.
	 * @see #getDeltaFileName()
	 */
	protected String deltaFileName = DELTA_FILE_NAME_EDEFAULT;

	protected RestoreRequestFileEntryImpl() {
		super();
	}

	/**
	 * Feature ids in this class start at 9, which suggests the inherited features from
	 * OIMObjectImpl take the lower numbers. The superclass calls in the switch defaults rely on
	 * this.
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getRestoreRequestFileEntry();
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		// Notifications are built only when a listener needs them. The feature ids 9 to 20 used
		// here must match those in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldFileName, fileName));
	}

	@Override
	public int getFileID() {
		return fileID;
	}

	@Override
	public void setFileID(int newFileID) {
		int oldFileID = fileID;
		fileID = newFileID;
		// The int values are boxed into the notification as old and new values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldFileID, fileID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldServer, server));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSubsetFileName, subsetFileName));
	}

	@Override
	public int getRestoreRowLimit() {
		return restoreRowLimit;
	}

	@Override
	public void setRestoreRowLimit(int newRestoreRowLimit) {
		int oldRestoreRowLimit = restoreRowLimit;
		restoreRowLimit = newRestoreRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldRestoreRowLimit, restoreRowLimit));
	}

	@Override
	public String getOverriddenAccessDefinitionImage() {
		return overriddenAccessDefinitionImage;
	}

	@Override
	public void setOverriddenAccessDefinitionImage(
			String newOverriddenAccessDefinitionImage) {
		String oldOverriddenAccessDefinitionImage = overriddenAccessDefinitionImage;
		overriddenAccessDefinitionImage = newOverriddenAccessDefinitionImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldOverriddenAccessDefinitionImage, overriddenAccessDefinitionImage));
	}

	@Override
	public AccessDefinition getOverriddenAccessDefinition() {
		return overriddenAccessDefinition;
	}

	/**
	 * This sets the field without touching the child's container link. Callers handle that link,
	 * as the setter and eInverseRemove do. The notification is appended to msgs, or becomes the
	 * chain when msgs is null, and the caller must dispatch it.
	 */
	public NotificationChain basicSetOverriddenAccessDefinition(
			AccessDefinition newOverriddenAccessDefinition,
			NotificationChain msgs) {
		AccessDefinition oldOverriddenAccessDefinition = overriddenAccessDefinition;
		overriddenAccessDefinition = newOverriddenAccessDefinition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldOverriddenAccessDefinition, newOverriddenAccessDefinition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOverriddenAccessDefinition(
			AccessDefinition newOverriddenAccessDefinition) {
		// Replacing a contained child must detach the old one and attach the new one before this
		// object's own field changes, so each child always has exactly one container. -16 is the
		// opposite-end id of feature 15, as the existing comment notes; changing feature numbers
		// without changing it breaks the inverse bookkeeping.
		if (newOverriddenAccessDefinition != overriddenAccessDefinition) {
			NotificationChain msgs = null;
			// -16 is the opposite-end id of containment feature 15
			if (overriddenAccessDefinition != null)
				msgs = ((InternalEObject)overriddenAccessDefinition).eInverseRemove(this, -16, null, msgs);
			if (newOverriddenAccessDefinition != null)
				msgs = ((InternalEObject)newOverriddenAccessDefinition).eInverseAdd(this, -16, null, msgs);
			// The remove, add and set notifications are gathered in one chain and dispatched
			// together, so listeners see a consistent state only after all three steps are done.
			msgs = basicSetOverriddenAccessDefinition(newOverriddenAccessDefinition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newOverriddenAccessDefinition, newOverriddenAccessDefinition));
	}

	@Override
	public TrueFalseChoice getRunSubsetOnly() {
		return runSubsetOnly;
	}

	@Override
	public void setRunSubsetOnly(TrueFalseChoice newRunSubsetOnly) {
		TrueFalseChoice oldRunSubsetOnly = runSubsetOnly;
		// A null argument becomes TrueFalseChoice.NULL, so this field is never null and eIsSet can
		// compare it by identity.
		runSubsetOnly = newRunSubsetOnly == null ? RUN_SUBSET_ONLY_EDEFAULT : newRunSubsetOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldRunSubsetOnly, runSubsetOnly));
	}

	@Override
	public PointAndShootState getPointAndShootState() {
		return pointAndShootState;
	}

	/**
	 * This sets the field without updating the child's container link and returns the pending
	 * notification chain for the caller to dispatch.
	 */
	public NotificationChain basicSetPointAndShootState(
			PointAndShootState newPointAndShootState, NotificationChain msgs) {
		PointAndShootState oldPointAndShootState = pointAndShootState;
		pointAndShootState = newPointAndShootState;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 17, oldPointAndShootState, newPointAndShootState);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPointAndShootState(PointAndShootState newPointAndShootState) {
		// This follows the same detach, attach, set and dispatch order as the overridden access
		// definition, using -18 for feature 17.
		if (newPointAndShootState != pointAndShootState) {
			NotificationChain msgs = null;
			// -18 is the opposite-end id of containment feature 17
			if (pointAndShootState != null)
				msgs = ((InternalEObject)pointAndShootState).eInverseRemove(this, -18, null, msgs);
			if (newPointAndShootState != null)
				msgs = ((InternalEObject)newPointAndShootState).eInverseAdd(this, -18, null, msgs);
			msgs = basicSetPointAndShootState(newPointAndShootState, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, newPointAndShootState, newPointAndShootState));
	}

	@Override
	public SelectionCriteriaType getSelectionCriteriaType() {
		return selectionCriteriaType;
	}

	@Override
	public void setSelectionCriteriaType(
			SelectionCriteriaType newSelectionCriteriaType) {
		SelectionCriteriaType oldSelectionCriteriaType = selectionCriteriaType;
		// A null argument becomes SelectionCriteriaType.NULL, so this field is never null.
		selectionCriteriaType = newSelectionCriteriaType == null ? SELECTION_CRITERIA_TYPE_EDEFAULT : newSelectionCriteriaType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSelectionCriteriaType, selectionCriteriaType));
	}

	@Override
	public SelectionCriteria getLocalSelectionCriteria() {
		return localSelectionCriteria;
	}

	/**
	 * This sets the field without updating the child's container link and returns the pending
	 * notification chain for the caller to dispatch.
	 */
	public NotificationChain basicSetLocalSelectionCriteria(
			SelectionCriteria newLocalSelectionCriteria, NotificationChain msgs) {
		SelectionCriteria oldLocalSelectionCriteria = localSelectionCriteria;
		localSelectionCriteria = newLocalSelectionCriteria;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldLocalSelectionCriteria, newLocalSelectionCriteria);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLocalSelectionCriteria(
			SelectionCriteria newLocalSelectionCriteria) {
		// This follows the same detach, attach, set and dispatch order, using -20 for feature 19.
		if (newLocalSelectionCriteria != localSelectionCriteria) {
			NotificationChain msgs = null;
			// -20 is the opposite-end id of containment feature 19
			if (localSelectionCriteria != null)
				msgs = ((InternalEObject)localSelectionCriteria).eInverseRemove(this, -20, null, msgs);
			if (newLocalSelectionCriteria != null)
				msgs = ((InternalEObject)newLocalSelectionCriteria).eInverseAdd(this, -20, null, msgs);
			msgs = basicSetLocalSelectionCriteria(newLocalSelectionCriteria, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newLocalSelectionCriteria, newLocalSelectionCriteria));
	}

	@Override
	public String getDeltaFileName() {
		return deltaFileName;
	}

	@Override
	public void setDeltaFileName(String newDeltaFileName) {
		String oldDeltaFileName = deltaFileName;
		deltaFileName = newDeltaFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldDeltaFileName, deltaFileName));
	}

	/**
	 * This is called when a contained child is moved elsewhere. Only the field is cleared here,
	 * because the child already handles its own side. Feature ids outside 15, 17 and 19 go to the
	 * superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 15:
				return basicSetOverriddenAccessDefinition(null, msgs);
			case 17:
				return basicSetPointAndShootState(null, msgs);
			case 19:
				return basicSetLocalSelectionCriteria(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * This maps the feature ids 9 to 20 to the getters, and any other id goes to the superclass.
	 * The resolve and coreType flags are not used for these features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getFileName();
			case 10:
				return getFileID();
			case 11:
				return getServer();
			case 12:
				return getSubsetFileName();
			case 13:
				return getRestoreRowLimit();
			case 14:
				return getOverriddenAccessDefinitionImage();
			case 15:
				return getOverriddenAccessDefinition();
			case 16:
				return getRunSubsetOnly();
			case 17:
				return getPointAndShootState();
			case 18:
				return getSelectionCriteriaType();
			case 19:
				return getLocalSelectionCriteria();
			case 20:
				return getDeltaFileName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * These casts assume the caller passes the declared type. An Integer is required for ids 10
	 * and 13, and unboxing a null there throws a NullPointerException.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setFileName((String)newValue);
				return;
			case 10:
				setFileID((Integer)newValue);
				return;
			case 11:
				setServer((String)newValue);
				return;
			case 12:
				setSubsetFileName((String)newValue);
				return;
			case 13:
				setRestoreRowLimit((Integer)newValue);
				return;
			case 14:
				setOverriddenAccessDefinitionImage((String)newValue);
				return;
			case 15:
				setOverriddenAccessDefinition((AccessDefinition)newValue);
				return;
			case 16:
				setRunSubsetOnly((TrueFalseChoice)newValue);
				return;
			case 17:
				setPointAndShootState((PointAndShootState)newValue);
				return;
			case 18:
				setSelectionCriteriaType((SelectionCriteriaType)newValue);
				return;
			case 19:
				setLocalSelectionCriteria((SelectionCriteria)newValue);
				return;
			case 20:
				setDeltaFileName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting restores each default: null for strings and children, 0 for the ints, and NULL for
	 * the enums. Unsetting a child goes through the setter, so the child is detached and
	 * notifications are sent.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case 10:
				setFileID(FILE_ID_EDEFAULT);
				return;
			case 11:
				setServer(SERVER_EDEFAULT);
				return;
			case 12:
				setSubsetFileName(SUBSET_FILE_NAME_EDEFAULT);
				return;
			case 13:
				setRestoreRowLimit(RESTORE_ROW_LIMIT_EDEFAULT);
				return;
			case 14:
				setOverriddenAccessDefinitionImage(OVERRIDDEN_ACCESS_DEFINITION_IMAGE_EDEFAULT);
				return;
			case 15:
				setOverriddenAccessDefinition((AccessDefinition)null);
				return;
			case 16:
				setRunSubsetOnly(RUN_SUBSET_ONLY_EDEFAULT);
				return;
			case 17:
				setPointAndShootState((PointAndShootState)null);
				return;
			case 18:
				setSelectionCriteriaType(SELECTION_CRITERIA_TYPE_EDEFAULT);
				return;
			case 19:
				setLocalSelectionCriteria((SelectionCriteria)null);
				return;
			case 20:
				setDeltaFileName(DELTA_FILE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default, so a value explicitly set to
	 * 0 or null reads as unset. For example, after setRestoreRowLimit(0), eIsSet(13) returns
	 * false.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// The default here is null, so only the null branch ever runs.
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case 10:
				return fileID != FILE_ID_EDEFAULT;
			case 11:
				return SERVER_EDEFAULT == null ? server != null : !SERVER_EDEFAULT.equals(server);
			case 12:
				return SUBSET_FILE_NAME_EDEFAULT == null ? subsetFileName != null : !SUBSET_FILE_NAME_EDEFAULT.equals(subsetFileName);
			case 13:
				return restoreRowLimit != RESTORE_ROW_LIMIT_EDEFAULT;
			case 14:
				return OVERRIDDEN_ACCESS_DEFINITION_IMAGE_EDEFAULT == null ? overriddenAccessDefinitionImage != null : !OVERRIDDEN_ACCESS_DEFINITION_IMAGE_EDEFAULT.equals(overriddenAccessDefinitionImage);
			case 15:
				return overriddenAccessDefinition != null;
			case 16:
				// Identity comparison is enough because enum literals are singletons and the
				// setter never stores null.
				return runSubsetOnly != RUN_SUBSET_ONLY_EDEFAULT;
			case 17:
				return pointAndShootState != null;
			case 18:
				return selectionCriteriaType != SELECTION_CRITERIA_TYPE_EDEFAULT;
			case 19:
				return localSelectionCriteria != null;
			case 20:
				return DELTA_FILE_NAME_EDEFAULT == null ? deltaFileName != null : !DELTA_FILE_NAME_EDEFAULT.equals(deltaFileName);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only attribute values are printed, not the contained children. Proxies print just the
	 * superclass form.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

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
		result.append(", runSubsetOnly: ");
		result.append(runSubsetOnly);
		result.append(", selectionCriteriaType: ");
		result.append(selectionCriteriaType);
		result.append(", deltaFileName: ");
		result.append(deltaFileName);
		result.append(')');
		return result.toString();
	}

} //RestoreRequestFileEntryImpl
