/*
 * Stores the ACL configuration as a database row plus two byte content records: one holds the
 * default ACL text and one holds the editable copy. getAcls runs the getAcls query. It then loads
 * the modified text from the row's own content and the default text from the config content record
 * whose id is the row's defaultAclId, decoding both as UTF-8. insertAcls writes the default
 * record, then the modified record under the row's id, then the row itself. After a successful
 * connection outside the designer, connectSuccessful seeds a missing row from the bundled
 * ACL_Configuration.xml. The three interface methods turn SQL, I/O and encoding failures into
 * ErrorCodeException IOQMA 5016.
 */
package com.ibm.nex.acl.manager.internal;

import com.ibm.nex.acl.manager.AclDBManager;
import com.ibm.nex.acl.manager.entity.Acls;
import com.ibm.nex.core.entity.directory.ByteArrayDirectoryContent;
import com.ibm.nex.core.entity.directory.internal.ConfigurationContentEntity;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.manager.common.ManagerUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.sql.SQLException;
import java.util.UUID;

import org.eclipse.core.runtime.Platform;

public class DefaultAclDBManager extends DefaultDirectoryEntityService implements AclDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	protected static final String ACL_XML =  "platform:/plugin/com.ibm.nex.acl.manager/"+"ddl/ACL_Configuration.xml";
	public static final String DEFAULT_ENCODING = "UTF-8";

	public DefaultAclDBManager() {
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.acl.manager.AclDBManager#getAcls()
	 */
	@Override
	public Acls getAcls() throws ErrorCodeException {
		try {

			Acls acls = queryEntity(Acls.class, "getAcls");

			// A null result means no ACL row exists yet; connectSuccessful relies on this to
			// decide whether to seed one.
			if (acls==null) {
				return null;
			}

			String modifiedAcls = new String(queryDirectoryContent(acls).getRawContent(),"UTF-8").toString();

			// The default text lives in a separate record whose id is the trimmed defaultAclId
			// from the row.
			ConfigurationContentEntity defaultContentEntity = queryEntity(ConfigurationContentEntity.class, "getById", acls.getDefaultAclId().trim());
			String defaultAcls = new String(defaultContentEntity.getData(),"UTF-8").toString();

			acls.setDefaultAcls(defaultAcls);
			acls.setModifiedAcls(modifiedAcls);


			return acls;

		} catch (UnsupportedEncodingException e) {
			throw new ErrorCodeException("IOQMA", 5016, "optim_acl");
		} catch (SQLException e) {
			throw new ErrorCodeException("IOQMA", 5016, "optim_acl");
		} catch (IOException e) {
			throw new ErrorCodeException("IOQMA", 5016, "optim_acl");
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.acl.manager.AclDBManager#saveModifiedAcls(com.ibm.nex.acl.manager.entity.Acls)
	 */
	@Override
	public void saveModifiedAcls(Acls acls) throws ErrorCodeException {

		try {
			// Convert acl data from string to byte array
			byte[] modifiedAcls = new byte[0];

			// Requires non-null modified text. The UTF-8 bytes replace the entity's content so
			// that updateDirectoryEntity writes the new text.
			modifiedAcls = acls.getModifiedAcls().getBytes(DEFAULT_ENCODING);

			acls.setDirectoryContent(new ByteArrayDirectoryContent(modifiedAcls));
			updateDirectoryEntity(acls);

		} catch (UnsupportedEncodingException e) {
			throw new ErrorCodeException("IOQMA", 5016, "optim_acl");
		} catch (SQLException e) {
			throw new ErrorCodeException("IOQMA", 5016, "optim_acl");
		} catch (IOException e) {
			throw new ErrorCodeException("IOQMA", 5016, "optim_acl");
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.acl.manager.AclDBManager#insertAcls(com.ibm.nex.acl.manager.entity.Acls, byte[])
	 */
	@Override
	public void insertAcls(Acls acls, byte[] defaultAcls) throws ErrorCodeException {

		try {

			// Insert default acls first
			
			ConfigurationContentEntity configContents = new ConfigurationContentEntity();
			
			// Keys the default record by defaultAclId, the same id getAcls later looks up.
			configContents.setId(acls.getDefaultAclId());
			configContents.setContentType("BYTE_ARRAY");
			configContents.setData(defaultAcls);

			insertAbstractEntity(configContents);
			
			// Convert acl data from string to byte array
			byte[] modifiedAcls = new byte[0];
			modifiedAcls = acls.getModifiedAcls().getBytes(DEFAULT_ENCODING);
			
			// Insert modifiable acls second
			configContents.setId(acls.getId());
			// Reuses the same entity object, so the first insert must complete before its id, type
			// and data are overwritten for the second record.
			configContents.setContentType("BYTE_ARRAY");
			configContents.setData(modifiedAcls);

			insertAbstractEntity(configContents);
			// Inserts the row last, after both content records it refers to exist.
			insertAbstractEntity(acls);

		} catch (SQLException e) {
			throw new ErrorCodeException("IOQMA", 5016, "optim_acl");
		} catch (IOException e) {
			throw new ErrorCodeException("IOQMA", 5016, "optim_acl");
		}

	}

	@Override
	protected void registerEntities() throws SQLException {
		super.registerEntities();
		// Acls is registered only when ManagerUtils reports a non-embedded runtime.
		if (!ManagerUtils.isEmbedded()) {
			registerEntity(Acls.class);
		}
	}

	public static boolean isEmbedded() {
		// Returns true only when the com.ibm.nex.designer.ui bundle is installed.
		Object file = Platform.getBundle("com.ibm.nex.designer.ui");

		if (file != null) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	public void connectSuccessful(DatabaseConnectionEvent event) {
		if (!isEmbedded()) {
			super.connectSuccessful(event);
			try {

				Acls acls = getAcls();

				if (acls==null) {

					// Both UUIDs are fresh for each seeding, so the default record and the row get
					// distinct ids. The same XML text serves as both default and modified ACL.
					String defaultAcl = loadResource(ACL_XML);

					String aclId = UUID
							.randomUUID().toString();
					String aclDefaultId= UUID
							.randomUUID().toString();

					Acls newAcls = new Acls();
					newAcls.setId(aclId);
					newAcls.setDefaultAclId(aclDefaultId);
					newAcls.setDefaultAcls(defaultAcl);
					// New rows start with a copy of the defaults as the modified ACL.
					newAcls.setModifiedAcls(defaultAcl);

					insertAcls(newAcls, defaultAcl.getBytes("UTF-8"));

				}

			} catch (ErrorCodeException e) {
				// Failures are rethrown unchecked, because connectSuccessful declares no checked
				// exceptions.
				throw new IllegalStateException(e);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private String loadResource(String resourcePath) throws IOException {

		URL url = new URL(resourcePath);

		InputStream inputStream = url.openStream();

		StringBuilder builder = new StringBuilder();

		char[] buffer = new char[256];

		// Decodes with the platform default charset, while the seeded text is later encoded as
		// UTF-8.
		InputStreamReader reader = new InputStreamReader(inputStream);

		int length;

		// read returns -1 at end of stream, which ends the loop. Each positive count appends only
		// the chars actually read, so a short final read adds no stale buffer contents.
		do {
			length = reader.read(buffer);

			if (length > 0) {
				builder.append(buffer, 0, length);
			}

		} while (length > 0);

		reader.close();
		inputStream.close();

		return builder.toString();

	}

}
