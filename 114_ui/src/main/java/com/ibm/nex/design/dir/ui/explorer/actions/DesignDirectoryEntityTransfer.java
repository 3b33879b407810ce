/*
 * Implements a drag-and-drop/clipboard transfer type for design directory entities, shared through
 * a single instance. On the sending side, javaToNative accepts only an array of
 * DesignDirectoryEntityTransferData and writes each item's type code and id into a byte array. On
 * the receiving side, nativeToJava reads those codes and ids back and resolves each one to a live
 * entity through the UI plug-in's entity service. The receiver therefore gets an array of
 * AbstractDesignDirectoryContentEntity, not the transfer-data objects that were sent. The
 * registered type name combines the current time with the instance's hash, so each run registers
 * its own format name.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

public class DesignDirectoryEntityTransfer extends ByteArrayTransfer implements DesignDirectoryEntityTypeConstant {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$l

	/**
	 * This field must stay above TYPE_NAME. Static fields initialize in declaration order, and
	 * TYPE_NAME calls instance.hashCode(), so moving this line below it would make that call run
	 * on a still-null instance.
	 */
	private static final DesignDirectoryEntityTransfer instance = new DesignDirectoryEntityTransfer();

	/**
	 * Type name 
	 */
	private static final String TYPE_NAME = "design-directory-entity-transfer-format:" + System.currentTimeMillis() + ":" + instance.hashCode(); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Type id 
	 */
	private static final int TYPEID = registerType(TYPE_NAME);

	public static DesignDirectoryEntityTransfer getInstance() {
		return instance;
	}

	/**
	 * @see org.eclipse.swt.dnd.Transfer#getTypeIds()
	 */
	protected int[] getTypeIds() {
		return new int[] { TYPEID };
	}

	/**
	 * @see org.eclipse.swt.dnd.Transfer#getTypeNames()
	 */
	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}

	/**
	 * @see org.eclipse.swt.dnd.ByteArrayTransfer#javaToNative(java.lang.Object,
	 *      org.eclipse.swt.dnd.TransferData)
	 */
	@Override
	protected void javaToNative(Object object, TransferData transferData) {
		// Any other object is ignored, leaving transferData without content.
		if (!(object instanceof DesignDirectoryEntityTransferData[]))
			return;

		// toByteArray returns null when writing fails, and in that case nothing is handed to the
		// native layer.
		byte[] bytes = toByteArray((DesignDirectoryEntityTransferData[]) object);
		if (bytes != null)
			super.javaToNative(bytes, transferData);
	}

	/**
	 * @see org.eclipse.swt.dnd.ByteArrayTransfer#nativeToJava(org.eclipse.swt.dnd.TransferData)
	 */
	@Override
	protected Object nativeToJava(TransferData transferData) {
		byte[] bytes = (byte[]) super.nativeToJava(transferData);
		if (bytes == null)
			return null;

		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
		try {
			// The layout mirrors toByteArray: an int count, then for each entry an int type code
			// followed by a writeUTF id. For example, one entry with type 2 and id "ab" takes 4 +
			// 4 + 2 + 2 = 12 bytes.
			int size = in.readInt();

			// Each slot holds the entity looked up for that entry, not the type/id pair that was
			// written.
			AbstractDesignDirectoryContentEntity[] results = new AbstractDesignDirectoryContentEntity[size];
			for (int i = 0; i < size; i++) {
				results[i] = readTransferData(in);
			}

			return results;
		} catch (Exception e) {
			// Any failure (a truncated stream, an SQLException from a lookup, or an unknown type
			// code) is logged, and the whole transfer yields null rather than a partly filled
			// array.
			DesignDirectoryUI.getDefault().logException(e);
			return null;
		}
	}

	/**
	 * The DataOutputStream writes into memory. An IOException is swallowed and leaves bytes null,
	 * which javaToNative treats as "send nothing".
	 */
	private byte[] toByteArray(DesignDirectoryEntityTransferData[] datas) {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(byteOut);
		byte[] bytes = null;
		try {
			out.writeInt(datas.length);
			for (DesignDirectoryEntityTransferData data : datas) {
				out.writeInt(data.getEntityType());
				out.writeUTF(data.getEntityId());
			}
			// Closing flushes the data stream so the buffer copied on the next line is complete.
			out.close();
			bytes = byteOut.toByteArray();
		} catch (IOException e) {
			// when in doubt send nothing
		}

		return bytes;
	}

	/**
	 * Reads one type/id entry from the stream and loads the matching entity. The numeric codes
	 * here must match what the sender's getEntityType values produce.
	 */
	protected AbstractDesignDirectoryContentEntity readTransferData(DataInputStream dataIn) throws SQLException,
			IOException {
		DesignDirectoryEntityService persistenceManger = DesignDirectoryUI.getDefault()
				.getModelEntityServiceManager().getEntityService();

		// Without an entity service, the entry's type and id are not read and null is returned.
		if (persistenceManger != null) {
			int type = dataIn.readInt();
			String entityId = dataIn.readUTF();

			switch (type) {
			case 0:
				return persistenceManger.getDesignDirectoryEntityWithId(OptimAccessDefinition.class, entityId);
			case 1:
				// Service is the only type looked up through the named query "getById" instead of
				// an id lookup by class.
				return persistenceManger.queryEntity(Service.class, "getById", new Object[] { entityId }); //$NON-NLS-1$
			case 2:
				return persistenceManger.getDesignDirectoryEntityWithId(TableMap.class, entityId);
			case 3:
				return persistenceManger.getDesignDirectoryEntityWithId(ColumnMap.class, entityId);
			case 4:
				return persistenceManger.getDesignDirectoryEntityWithId(GlobalPolicy.class, entityId);
			case 5:
				return persistenceManger.getDesignDirectoryEntityWithId(Relationship.class, entityId);
			case 6:
				return persistenceManger.getDesignDirectoryEntityWithId(EntityPolicy.class, entityId);
			default:
				// Thrown for any code outside 0-6; nativeToJava catches it, logs it and returns
				// null.
				throw new IllegalArgumentException(
						"Unknown design driectory entity type in DesignDriectoryEntityTransfer.readTransferData"); //$NON-NLS-1$
			}
		}
		return null;
	}

}
