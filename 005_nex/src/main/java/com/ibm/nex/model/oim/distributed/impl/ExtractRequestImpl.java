/*
 * Holds the settings of an extract request as an EMF model object: an output file name, a source
 * type, a start table, a convert request given either by name or as a locally held object, and two
 * yes/no convert options, on top of the extract-request fields inherited from the superclass. Each
 * typed setter stores its value and, when listeners are attached, sends a SET notification tagged
 * with the field's feature ID. The reflective eGet, eSet, eUnset and eIsSet methods route the same
 * IDs, 47 to 53, to those accessors and pass any other ID to the superclass. The local convert
 * request is the only field whose changes also update the linked object's side.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.ExtractRequest;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ExtractRequestImpl extends AbstractExtractRequestImpl
		implements ExtractRequest {

	protected static final String EXTRACT_FILE_NAME_EDEFAULT = null;

	/**
	 * Starts null and stays null if the setter is given null, unlike the enum-typed fields below.
	 */
	protected String extractFileName = EXTRACT_FILE_NAME_EDEFAULT;

	protected static final DataObjectsBothChoice EXTRACT_SOURCE_TYPE_EDEFAULT = DataObjectsBothChoice.NULL;

	/**
	 * Never null: the setter maps null to DataObjectsBothChoice.NULL, and eIsSet treats that
	 * literal as unset.
	 */
	protected DataObjectsBothChoice extractSourceType = EXTRACT_SOURCE_TYPE_EDEFAULT;

	protected static final String POINT_AND_SHOOT_START_TABLE_EDEFAULT = null;

	protected String pointAndShootStartTable = POINT_AND_SHOOT_START_TABLE_EDEFAULT;

	protected static final String CONVERT_REQUEST_NAME_EDEFAULT = null;

	protected String convertRequestName = CONVERT_REQUEST_NAME_EDEFAULT;

	/**
	 * Held as an object rather than a name; it is the only field here kept in step with the other
	 * object through eInverseAdd and eInverseRemove, and toString leaves it out.
	 */
	protected ConvertRequest localConvertRequest;

	protected static final YesNoChoice RUN_CONVERT_AFTER_EXTRACT_EDEFAULT = YesNoChoice.NULL;

	protected YesNoChoice runConvertAfterExtract = RUN_CONVERT_AFTER_EXTRACT_EDEFAULT;

	protected static final YesNoChoice DELETE_EXTRACT_FILE_IF_CONVERT_FAILS_EDEFAULT = YesNoChoice.NULL;

	protected YesNoChoice deleteExtractFileIfConvertFails = DELETE_EXTRACT_FILE_IF_CONVERT_FAILS_EDEFAULT;

	protected ExtractRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Gives EMF reflection the metadata object for this class, against which the numeric
		// feature IDs used in this class are interpreted.
		return DistributedPackage.eINSTANCE.getExtractRequest();
	}

	public String getExtractFileName() {
		return extractFileName;
	}

	public void setExtractFileName(String newExtractFileName) {
		String oldExtractFileName = extractFileName;
		extractFileName = newExtractFileName;
		// The old value is captured before assignment so the event carries both before and after
		// values, for example null to "out.xf"; the event is only built when someone is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					47,
					oldExtractFileName, extractFileName));
	}

	public DataObjectsBothChoice getExtractSourceType() {
		return extractSourceType;
	}

	public void setExtractSourceType(
			DataObjectsBothChoice newExtractSourceType) {
		DataObjectsBothChoice oldExtractSourceType = extractSourceType;
		// A null argument falls back to the NULL literal, so setExtractSourceType(null) behaves
		// like eUnset(48) and fires a SET from the old value to NULL.
		extractSourceType = newExtractSourceType == null ? EXTRACT_SOURCE_TYPE_EDEFAULT
				: newExtractSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					48,
					oldExtractSourceType, extractSourceType));
	}

	public String getPointAndShootStartTable() {
		return pointAndShootStartTable;
	}

	public void setPointAndShootStartTable(String newPointAndShootStartTable) {
		String oldPointAndShootStartTable = pointAndShootStartTable;
		pointAndShootStartTable = newPointAndShootStartTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					49,
					oldPointAndShootStartTable, pointAndShootStartTable));
	}

	public String getConvertRequestName() {
		return convertRequestName;
	}

	public void setConvertRequestName(String newConvertRequestName) {
		String oldConvertRequestName = convertRequestName;
		convertRequestName = newConvertRequestName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					50,
					oldConvertRequestName, convertRequestName));
	}

	public ConvertRequest getLocalConvertRequest() {
		return localConvertRequest;
	}

	/**
	 * Only swaps the field and queues the SET event onto msgs, starting a new chain when msgs is
	 * null; it does not touch the other object's link, so the caller must handle that side, as
	 * setLocalConvertRequest does before calling it.
	 */
	public NotificationChain basicSetLocalConvertRequest(
			ConvertRequest newLocalConvertRequest, NotificationChain msgs) {
		ConvertRequest oldLocalConvertRequest = localConvertRequest;
		localConvertRequest = newLocalConvertRequest;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					51,
					oldLocalConvertRequest, newLocalConvertRequest);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setLocalConvertRequest(ConvertRequest newLocalConvertRequest) {
		// Reference comparison: passing the object already held skips all link changes and only
		// sends a SET event whose old and new values are the same object.
		if (newLocalConvertRequest != localConvertRequest) {
			NotificationChain msgs = null;
			// The old object is detached first so it drops its link to this one; its events join
			// msgs instead of firing at once.
			if (localConvertRequest != null)
				msgs = ((InternalEObject) localConvertRequest).eInverseRemove(
						this, EOPPOSITE_FEATURE_BASE - 51,
						null, msgs);
			// The new object is then attached to this one with the same EOPPOSITE_FEATURE_BASE -
			// 51 code, which lets a later eInverseRemove call on this object arrive as case 51.
			if (newLocalConvertRequest != null)
				msgs = ((InternalEObject) newLocalConvertRequest)
						.eInverseAdd(
								this,
								EOPPOSITE_FEATURE_BASE - 51,
								null, msgs);
			msgs = basicSetLocalConvertRequest(newLocalConvertRequest, msgs);
			// All queued events from the detach, the attach and the field change fire together
			// here, once both sides are consistent.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					51,
					newLocalConvertRequest, newLocalConvertRequest));
	}

	public YesNoChoice getRunConvertAfterExtract() {
		return runConvertAfterExtract;
	}

	public void setRunConvertAfterExtract(
			YesNoChoice newRunConvertAfterExtract) {
		YesNoChoice oldRunConvertAfterExtract = runConvertAfterExtract;
		// Null is turned into the NULL literal so the field is never null and eIsSet can compare
		// by identity.
		runConvertAfterExtract = newRunConvertAfterExtract == null ? RUN_CONVERT_AFTER_EXTRACT_EDEFAULT
				: newRunConvertAfterExtract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					52,
					oldRunConvertAfterExtract, runConvertAfterExtract));
	}

	public YesNoChoice getDeleteExtractFileIfConvertFails() {
		return deleteExtractFileIfConvertFails;
	}

	public void setDeleteExtractFileIfConvertFails(
			YesNoChoice newDeleteExtractFileIfConvertFails) {
		YesNoChoice oldDeleteExtractFileIfConvertFails = deleteExtractFileIfConvertFails;
		deleteExtractFileIfConvertFails = newDeleteExtractFileIfConvertFails == null ? DELETE_EXTRACT_FILE_IF_CONVERT_FAILS_EDEFAULT
				: newDeleteExtractFileIfConvertFails;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					53,
					oldDeleteExtractFileIfConvertFails,
					deleteExtractFileIfConvertFails));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		// Reached when the held convert request is detached from its own side; only this field is
		// cleared, because that side is already being updated.
		case 51:
			return basicSetLocalConvertRequest(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs outside 47 to 53 go to the superclass, which serves the inherited fields; resolve
		// and coreType play no part for the fields handled here.
		switch (featureID) {
		case 47:
			return getExtractFileName();
		case 48:
			return getExtractSourceType();
		case 49:
			return getPointAndShootStartTable();
		case 50:
			return getConvertRequestName();
		case 51:
			return getLocalConvertRequest();
		case 52:
			return getRunConvertAfterExtract();
		case 53:
			return getDeleteExtractFileIfConvertFails();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each value is cast straight to the field's type, so a value of the wrong type for an ID
		// throws ClassCastException; ID 51 goes through the full linking setter.
		switch (featureID) {
		case 47:
			setExtractFileName((String) newValue);
			return;
		case 48:
			setExtractSourceType((DataObjectsBothChoice) newValue);
			return;
		case 49:
			setPointAndShootStartTable((String) newValue);
			return;
		case 50:
			setConvertRequestName((String) newValue);
			return;
		case 51:
			setLocalConvertRequest((ConvertRequest) newValue);
			return;
		case 52:
			setRunConvertAfterExtract((YesNoChoice) newValue);
			return;
		case 53:
			setDeleteExtractFileIfConvertFails((YesNoChoice) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Defaults are restored through the normal setters, so listeners still get SET events, and
		// for 51 the held object is also detached.
		switch (featureID) {
		case 47:
			setExtractFileName(EXTRACT_FILE_NAME_EDEFAULT);
			return;
		case 48:
			setExtractSourceType(EXTRACT_SOURCE_TYPE_EDEFAULT);
			return;
		case 49:
			setPointAndShootStartTable(POINT_AND_SHOOT_START_TABLE_EDEFAULT);
			return;
		case 50:
			setConvertRequestName(CONVERT_REQUEST_NAME_EDEFAULT);
			return;
		case 51:
			setLocalConvertRequest((ConvertRequest) null);
			return;
		case 52:
			setRunConvertAfterExtract(RUN_CONVERT_AFTER_EXTRACT_EDEFAULT);
			return;
		case 53:
			setDeleteExtractFileIfConvertFails(DELETE_EXTRACT_FILE_IF_CONVERT_FAILS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 47:
			// The default is null, so a string counts as set whenever it is non-null, even when it
			// is empty.
			return EXTRACT_FILE_NAME_EDEFAULT == null ? extractFileName != null
					: !EXTRACT_FILE_NAME_EDEFAULT.equals(extractFileName);
		case 48:
			// Enum literals are compared by identity; only the NULL literal means unset, and
			// because the setters turn null into NULL the field is never null here.
			return extractSourceType != EXTRACT_SOURCE_TYPE_EDEFAULT;
		case 49:
			return POINT_AND_SHOOT_START_TABLE_EDEFAULT == null ? pointAndShootStartTable != null
					: !POINT_AND_SHOOT_START_TABLE_EDEFAULT
							.equals(pointAndShootStartTable);
		case 50:
			return CONVERT_REQUEST_NAME_EDEFAULT == null ? convertRequestName != null
					: !CONVERT_REQUEST_NAME_EDEFAULT
							.equals(convertRequestName);
		case 51:
			return localConvertRequest != null;
		case 52:
			return runConvertAfterExtract != RUN_CONVERT_AFTER_EXTRACT_EDEFAULT;
		case 53:
			return deleteExtractFileIfConvertFails != DELETE_EXTRACT_FILE_IF_CONVERT_FAILS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the superclass text, without these field values.
		if (eIsProxy())
			return super.toString();

		// The local convert request itself is not appended; only its name field,
		// convertRequestName, appears in the text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (extractFileName: ");
		result.append(extractFileName);
		result.append(", extractSourceType: ");
		result.append(extractSourceType);
		result.append(", pointAndShootStartTable: ");
		result.append(pointAndShootStartTable);
		result.append(", convertRequestName: ");
		result.append(convertRequestName);
		result.append(", runConvertAfterExtract: ");
		result.append(runConvertAfterExtract);
		result.append(", deleteExtractFileIfConvertFails: ");
		result.append(deleteExtractFileIfConvertFails);
		result.append(')');
		return result.toString();
	}

}
