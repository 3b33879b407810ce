/*
 * Holds one extended convert file's settings as an EMF model object: a yes/no choice, a string,
 * three long defaults, a contained list of object data and a plain reference to an options object.
 * Typed setters store a value and, when anyone is listening, send a SET notification tagged with
 * the feature id 9 to 15. The reflective eGet, eSet, eUnset and eIsSet switch on those same ids
 * and route to the typed accessors. Any other id falls through to OIMObjectImpl. The list is
 * created on first access, and the options reference resolves proxies lazily when read.
 */
package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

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
 * Feature ids 9 to 15 are hard-coded in every switch and notification below, so adding or
 * reordering features means updating each of them consistently.
 */
public class ExtendedConvertFileInfoImpl extends OIMObjectImpl implements
		ExtendedConvertFileInfo {

	/**
	 * The default value of the '{@link #getUseFileMacro() <em>Use File Macro</em>}' attribute.
	 * @see #getUseFileMacro()
	 */
	protected static final YesNoChoice USE_FILE_MACRO_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseFileMacro() <em>Use File Macro</em>}' attribute.
	 * @see #getUseFileMacro()
	 */
	protected YesNoChoice useFileMacro = USE_FILE_MACRO_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileMacro() <em>File Macro</em>}' attribute.
	 * @see #getFileMacro()
	 */
	protected static final String FILE_MACRO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFileMacro() <em>File Macro</em>}' attribute.
	 * @see #getFileMacro()
	 */
	protected String fileMacro = FILE_MACRO_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultRowCount() <em>Default Row Count</em>}' attribute.
	 * @see #getDefaultRowCount()
	 */
	protected static final long DEFAULT_ROW_COUNT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDefaultRowCount() <em>Default Row Count</em>}' attribute.
	 * @see #getDefaultRowCount()
	 */
	protected long defaultRowCount = DEFAULT_ROW_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultMaximumFileSize() <em>Default Maximum File Size</em>}' attribute.
	 * @see #getDefaultMaximumFileSize()
	 */
	protected static final long DEFAULT_MAXIMUM_FILE_SIZE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDefaultMaximumFileSize() <em>Default Maximum File Size</em>}' attribute.
	 * @see #getDefaultMaximumFileSize()
	 */
	protected long defaultMaximumFileSize = DEFAULT_MAXIMUM_FILE_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultMaximumNumberOfFiles() <em>Default Maximum Number Of Files</em>}' attribute.
	 * @see #getDefaultMaximumNumberOfFiles()
	 */
	protected static final long DEFAULT_MAXIMUM_NUMBER_OF_FILES_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDefaultMaximumNumberOfFiles() <em>Default Maximum Number Of Files</em>}' attribute.
	 * @see #getDefaultMaximumNumberOfFiles()
	 */
	protected long defaultMaximumNumberOfFiles = DEFAULT_MAXIMUM_NUMBER_OF_FILES_EDEFAULT;

	/**
	 * The cached value of the '{@link #getObjectDatas() <em>Object Datas</em>}' containment reference list.
	 * @see #getObjectDatas()
	 */
	protected EList<ExtendedConvertObjectData> objectDatas;

	/**
	 * The cached value of the '{@link #getOptions() <em>Options</em>}' reference.
	 * @see #getOptions()
	 */
	protected AbstractExtendedConvertFileOptions options;

	/**
	 * Protected, so only subclasses and code in this package can construct it directly; all fields
	 * start at their EDEFAULT values.
	 */
	protected ExtendedConvertFileInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF uses this EClass to map feature ids to features for reflective access and
		// notifications.
		return ConvertPackage.Literals.EXTENDED_CONVERT_FILE_INFO;
	}

	@Override
	public YesNoChoice getUseFileMacro() {
		return useFileMacro;
	}

	@Override
	public void setUseFileMacro(YesNoChoice newUseFileMacro) {
		YesNoChoice oldUseFileMacro = useFileMacro;
		// A null argument is replaced by YesNoChoice.NULL, so the field is never null;
		// setUseFileMacro(null) then makes eIsSet(9) return false.
		useFileMacro = newUseFileMacro == null ? USE_FILE_MACRO_EDEFAULT : newUseFileMacro;
		// eNotificationRequired avoids building the notification object when no adapter would
		// receive it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldUseFileMacro, useFileMacro));
	}

	@Override
	public String getFileMacro() {
		return fileMacro;
	}

	@Override
	public void setFileMacro(String newFileMacro) {
		String oldFileMacro = fileMacro;
		// Unlike the choice setter, null is stored as given; because the default is null, storing
		// null makes eIsSet(10) false.
		fileMacro = newFileMacro;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldFileMacro, fileMacro));
	}

	@Override
	public long getDefaultRowCount() {
		return defaultRowCount;
	}

	@Override
	public void setDefaultRowCount(long newDefaultRowCount) {
		long oldDefaultRowCount = defaultRowCount;
		// Any long is accepted without range checks; storing 0 matches the default, so eIsSet(11)
		// reports the attribute as unset.
		defaultRowCount = newDefaultRowCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDefaultRowCount, defaultRowCount));
	}

	@Override
	public long getDefaultMaximumFileSize() {
		return defaultMaximumFileSize;
	}

	@Override
	public void setDefaultMaximumFileSize(long newDefaultMaximumFileSize) {
		long oldDefaultMaximumFileSize = defaultMaximumFileSize;
		defaultMaximumFileSize = newDefaultMaximumFileSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDefaultMaximumFileSize, defaultMaximumFileSize));
	}

	@Override
	public long getDefaultMaximumNumberOfFiles() {
		return defaultMaximumNumberOfFiles;
	}

	@Override
	public void setDefaultMaximumNumberOfFiles(long newDefaultMaximumNumberOfFiles) {
		long oldDefaultMaximumNumberOfFiles = defaultMaximumNumberOfFiles;
		defaultMaximumNumberOfFiles = newDefaultMaximumNumberOfFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldDefaultMaximumNumberOfFiles, defaultMaximumNumberOfFiles));
	}

	@Override
	public EList<ExtendedConvertObjectData> getObjectDatas() {
		if (objectDatas == null) {
			// The owner and id 14 tell the containment list which feature it fills, so elements
			// added to it get this object as their container.
			objectDatas = new EObjectContainmentEList<ExtendedConvertObjectData>(ExtendedConvertObjectData.class, this, 14);
		}
		return objectDatas;
	}

	@Override
	public AbstractExtendedConvertFileOptions getOptions() {
		// A proxy stands for an object not yet loaded; it is replaced here by the resolved object
		// the first time it is read.
		if (options != null && options.eIsProxy()) {
			InternalEObject oldOptions = (InternalEObject)options;
			options = (AbstractExtendedConvertFileOptions)eResolveProxy(oldOptions);
			// RESOLVE is sent only when resolution returned a different object; if the proxy
			// cannot be resolved, eResolveProxy hands back the proxy itself and nothing is sent.
			if (options != oldOptions) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 15, oldOptions, options));
			}
		}
		return options;
	}

	/**
	 * Returns the stored reference as is, possibly still a proxy, without resolving it or sending
	 * any notification; eGet uses it when resolve is false.
	 */
	public AbstractExtendedConvertFileOptions basicGetOptions() {
		return options;
	}

	@Override
	public void setOptions(AbstractExtendedConvertFileOptions newOptions) {
		AbstractExtendedConvertFileOptions oldOptions = options;
		// Options is a non-containment reference, so setting it changes neither the options
		// object's container nor any inverse reference.
		options = newOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldOptions, options));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14:
				// Called by EMF when a contained object leaves this list, for example when it is
				// moved to another container; basicRemove drops it without sending the inverse
				// call back.
				return ((InternalEList<?>)getObjectDatas()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getUseFileMacro();
			case 10:
				return getFileMacro();
			case 11:
				return getDefaultRowCount();
			case 12:
				return getDefaultMaximumFileSize();
			case 13:
				return getDefaultMaximumNumberOfFiles();
			case 14:
				return getObjectDatas();
			case 15:
				// Reflective callers pick between a resolving read through getOptions and a raw
				// read through basicGetOptions.
				if (resolve) return getOptions();
				return basicGetOptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setUseFileMacro((YesNoChoice)newValue);
				return;
			case 10:
				setFileMacro((String)newValue);
				return;
			case 11:
				// Reflective callers pass primitives boxed, so the Long is unboxed here before
				// reaching the long setter.
				setDefaultRowCount((Long)newValue);
				return;
			case 12:
				setDefaultMaximumFileSize((Long)newValue);
				return;
			case 13:
				setDefaultMaximumNumberOfFiles((Long)newValue);
				return;
			case 14:
				// Clearing first makes eSet replace the whole list rather than append; the new
				// elements keep the order of the given collection.
				getObjectDatas().clear();
				getObjectDatas().addAll((Collection<? extends ExtendedConvertObjectData>)newValue);
				return;
			case 15:
				setOptions((AbstractExtendedConvertFileOptions)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				// Unsetting writes the default through the setter, so listeners still receive a
				// SET notification carrying the old value.
				setUseFileMacro(USE_FILE_MACRO_EDEFAULT);
				return;
			case 10:
				setFileMacro(FILE_MACRO_EDEFAULT);
				return;
			case 11:
				setDefaultRowCount(DEFAULT_ROW_COUNT_EDEFAULT);
				return;
			case 12:
				setDefaultMaximumFileSize(DEFAULT_MAXIMUM_FILE_SIZE_EDEFAULT);
				return;
			case 13:
				setDefaultMaximumNumberOfFiles(DEFAULT_MAXIMUM_NUMBER_OF_FILES_EDEFAULT);
				return;
			case 14:
				getObjectDatas().clear();
				return;
			case 15:
				// The cast picks the setOptions overload; after this, eIsSet(15) is false.
				setOptions((AbstractExtendedConvertFileOptions)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Identity comparison is enough because YesNoChoice values are compared as shared
				// enum literals.
				return useFileMacro != USE_FILE_MACRO_EDEFAULT;
			case 10:
				// Since the default is null, this reduces to fileMacro != null; an empty string
				// still counts as set.
				return FILE_MACRO_EDEFAULT == null ? fileMacro != null : !FILE_MACRO_EDEFAULT.equals(fileMacro);
			case 11:
				return defaultRowCount != DEFAULT_ROW_COUNT_EDEFAULT;
			case 12:
				return defaultMaximumFileSize != DEFAULT_MAXIMUM_FILE_SIZE_EDEFAULT;
			case 13:
				return defaultMaximumNumberOfFiles != DEFAULT_MAXIMUM_NUMBER_OF_FILES_EDEFAULT;
			case 14:
				// A list never created and a created but empty list both report unset, so reading
				// getObjectDatas alone does not mark the feature as set.
				return objectDatas != null && !objectDatas.isEmpty();
			case 15:
				return options != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, because its attribute fields hold no loaded
		// data.
		if (eIsProxy()) return super.toString();

		// Only the five attributes are appended; the object-data list and the options reference
		// are left out of the text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (useFileMacro: ");
		result.append(useFileMacro);
		result.append(", fileMacro: ");
		result.append(fileMacro);
		result.append(", defaultRowCount: ");
		result.append(defaultRowCount);
		result.append(", defaultMaximumFileSize: ");
		result.append(defaultMaximumFileSize);
		result.append(", defaultMaximumNumberOfFiles: ");
		result.append(defaultMaximumNumberOfFiles);
		result.append(')');
		return result.toString();
	}

} //ExtendedConvertFileInfoImpl
