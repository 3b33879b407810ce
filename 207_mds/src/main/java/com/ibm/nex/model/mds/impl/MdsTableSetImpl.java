package com.ibm.nex.model.mds.impl;

import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsPackage;
import com.ibm.nex.model.mds.MdsSoaService;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableSet;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Mds Table Set</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MdsTableSetImpl extends ENamedElementImpl implements MdsTableSet {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MdsTableSetImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MdsPackage.Literals.MDS_TABLE_SET;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT;
	}

	/**
	 * @generated
	 */
	public MdsContainer getMdsContainer() {
		return (MdsContainer)eDynamicGet(MdsPackage.MDS_TABLE_SET__MDS_CONTAINER - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__MDS_CONTAINER, true, true);
	}

	/**
	 * @generated
	 */
	public void setMdsContainer(MdsContainer newMdsContainer) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__MDS_CONTAINER - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__MDS_CONTAINER, newMdsContainer);
	}

	/**
	 * @generated
	 */
	public MdsTable getMdsTable() {
		return (MdsTable)eDynamicGet(MdsPackage.MDS_TABLE_SET__MDS_TABLE - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__MDS_TABLE, true, true);
	}

	/**
	 * @generated
	 */
	public void setMdsTable(MdsTable newMdsTable) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__MDS_TABLE - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__MDS_TABLE, newMdsTable);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<MdsSoaService> getReferenceServices() {
		return (EList<MdsSoaService>)eDynamicGet(MdsPackage.MDS_TABLE_SET__REFERENCE_SERVICES - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__REFERENCE_SERVICES, true, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<MdsSoaService> getUpdateServices() {
		return (EList<MdsSoaService>)eDynamicGet(MdsPackage.MDS_TABLE_SET__UPDATE_SERVICES - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__UPDATE_SERVICES, true, true);
	}

	/**
	 * @generated
	 */
	public short getCtsVer() {
		return (Short)eDynamicGet(MdsPackage.MDS_TABLE_SET__CTS_VER - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__CTS_VER, true, true);
	}

	/**
	 * @generated
	 */
	public void setCtsVer(short newCtsVer) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__CTS_VER - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__CTS_VER, newCtsVer);
	}

	/**
	 * @generated
	 */
	public boolean isCompressed() {
		return (Boolean)eDynamicGet(MdsPackage.MDS_TABLE_SET__COMPRESSED - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__COMPRESSED, true, true);
	}

	/**
	 * @generated
	 */
	public void setCompressed(boolean newCompressed) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__COMPRESSED - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__COMPRESSED, newCompressed);
	}

	/**
	 * @generated
	 */
	public boolean isEncrypted() {
		return (Boolean)eDynamicGet(MdsPackage.MDS_TABLE_SET__ENCRYPTED - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__ENCRYPTED, true, true);
	}

	/**
	 * @generated
	 */
	public void setEncrypted(boolean newEncrypted) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__ENCRYPTED - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__ENCRYPTED, newEncrypted);
	}

	/**
	 * @generated
	 */
	public String getDataDir() {
		return (String)eDynamicGet(MdsPackage.MDS_TABLE_SET__DATA_DIR - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__DATA_DIR, true, true);
	}

	/**
	 * @generated
	 */
	public void setDataDir(String newDataDir) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__DATA_DIR - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__DATA_DIR, newDataDir);
	}

	/**
	 * @generated
	 */
	public String getIndexDir() {
		return (String)eDynamicGet(MdsPackage.MDS_TABLE_SET__INDEX_DIR - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__INDEX_DIR, true, true);
	}

	/**
	 * @generated
	 */
	public void setIndexDir(String newIndexDir) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__INDEX_DIR - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__INDEX_DIR, newIndexDir);
	}

	/**
	 * @generated
	 */
	public boolean isLobCompressed() {
		return (Boolean)eDynamicGet(MdsPackage.MDS_TABLE_SET__LOB_COMPRESSED - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__LOB_COMPRESSED, true, true);
	}

	/**
	 * @generated
	 */
	public void setLobCompressed(boolean newLobCompressed) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__LOB_COMPRESSED - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__LOB_COMPRESSED, newLobCompressed);
	}

	/**
	 * @generated
	 */
	public boolean isLog() {
		return (Boolean)eDynamicGet(MdsPackage.MDS_TABLE_SET__LOG - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__LOG, true, true);
	}

	/**
	 * @generated
	 */
	public void setLog(boolean newLog) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__LOG - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__LOG, newLog);
	}

	/**
	 * @generated
	 */
	public int getOptions() {
		return (Integer)eDynamicGet(MdsPackage.MDS_TABLE_SET__OPTIONS - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__OPTIONS, true, true);
	}

	/**
	 * @generated
	 */
	public void setOptions(int newOptions) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__OPTIONS - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__OPTIONS, newOptions);
	}

	/**
	 * @generated
	 */
	public String getCharset() {
		return (String)eDynamicGet(MdsPackage.MDS_TABLE_SET__CHARSET - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__CHARSET, true, true);
	}

	/**
	 * @generated
	 */
	public void setCharset(String newCharset) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__CHARSET - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__CHARSET, newCharset);
	}

	/**
	 * @generated
	 */
	public Boolean getReuse() {
		return (Boolean)eDynamicGet(MdsPackage.MDS_TABLE_SET__REUSE - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__REUSE, true, true);
	}

	/**
	 * @generated
	 */
	public void setReuse(Boolean newReuse) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__REUSE - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__REUSE, newReuse);
	}

	/**
	 * @generated
	 */
	public long getMdsSid() {
		return (Long)eDynamicGet(MdsPackage.MDS_TABLE_SET__MDS_SID - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__MDS_SID, true, true);
	}

	/**
	 * @generated
	 */
	public void setMdsSid(long newMdsSid) {
		eDynamicSet(MdsPackage.MDS_TABLE_SET__MDS_SID - eStaticFeatureCount(), MdsPackage.Literals.MDS_TABLE_SET__MDS_SID, newMdsSid);
	}
}
