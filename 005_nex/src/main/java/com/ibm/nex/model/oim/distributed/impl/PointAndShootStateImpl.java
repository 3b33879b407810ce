/*
 * Records a point-and-shoot choice as one enum, type, plus three optional strings: a local row
 * list definition, a file name and a server. Each feature has a setter that notifies listeners
 * with the old and new values. The reflective switches map feature IDs 9 to 12 onto these getters
 * and setters in that fixed order. eUnset restores each feature to its default through the same
 * setters, so unsetting also notifies, and any other ID is delegated to OIMObjectImpl.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object PointAndShootState: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class PointAndShootStateImpl extends OIMObjectImpl implements PointAndShootState {

	/**
	 * The default is the NULL enum literal; the three string defaults below are Java null.
	 */
	protected static final NoneLocalNamedChoice TYPE_EDEFAULT = NoneLocalNamedChoice.NULL;

	protected NoneLocalNamedChoice type = TYPE_EDEFAULT;

	protected static final String LOCAL_ROW_LIST_DEFINITION_EDEFAULT = null;

	protected String localRowListDefinition = LOCAL_ROW_LIST_DEFINITION_EDEFAULT;

	protected static final String FILE_NAME_EDEFAULT = null;

	protected String fileName = FILE_NAME_EDEFAULT;

	protected static final String SERVER_EDEFAULT = null;

	protected String server = SERVER_EDEFAULT;

	protected PointAndShootStateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.POINT_AND_SHOOT_STATE;
	}

	public NoneLocalNamedChoice getType() {
		return type;
	}

	public void setType(NoneLocalNamedChoice newType) {
		NoneLocalNamedChoice oldType = type;
		// A null argument becomes TYPE_EDEFAULT, so type is never null after this setter runs.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldType, type));
	}

	public String getLocalRowListDefinition() {
		return localRowListDefinition;
	}

	public void setLocalRowListDefinition(String newLocalRowListDefinition) {
		String oldLocalRowListDefinition = localRowListDefinition;
		// Strings are stored as given, null included, and with no equality check, so assigning the
		// same value still notifies.
		localRowListDefinition = newLocalRowListDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLocalRowListDefinition, localRowListDefinition));
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldFileName, fileName));
	}

	public String getServer() {
		return server;
	}

	public void setServer(String newServer) {
		String oldServer = server;
		server = newServer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldServer, server));
	}

	/**
	 * These IDs must match the ones the setters put in their notifications: 9 type, 10 local row
	 * list definition, 11 file name, 12 server.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getType();
			case 10:
				return getLocalRowListDefinition();
			case 11:
				return getFileName();
			case 12:
				return getServer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				// A value of the wrong type for the ID throws ClassCastException at the cast.
				setType((NoneLocalNamedChoice)newValue);
				return;
			case 10:
				setLocalRowListDefinition((String)newValue);
				return;
			case 11:
				setFileName((String)newValue);
				return;
			case 12:
				setServer((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setType(TYPE_EDEFAULT);
				return;
			case 10:
				setLocalRowListDefinition(LOCAL_ROW_LIST_DEFINITION_EDEFAULT);
				return;
			case 11:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case 12:
				setServer(SERVER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// type counts as set only when it differs from the NULL literal; an identity check
				// is enough for enum literals.
				return type != TYPE_EDEFAULT;
			case 10:
				// With a null default, any non-null string counts as set; the equals branch is
				// reached only if a non-null default string is ever given.
				return LOCAL_ROW_LIST_DEFINITION_EDEFAULT == null ? localRowListDefinition != null : !LOCAL_ROW_LIST_DEFINITION_EDEFAULT.equals(localRowListDefinition);
			case 11:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case 12:
				return SERVER_EDEFAULT == null ? server != null : !SERVER_EDEFAULT.equals(server);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without its feature values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", localRowListDefinition: ");
		result.append(localRowListDefinition);
		result.append(", fileName: ");
		result.append(fileName);
		result.append(", server: ");
		result.append(server);
		result.append(')');
		return result.toString();
	}

}
