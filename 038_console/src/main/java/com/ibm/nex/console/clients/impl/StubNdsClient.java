/*
 * Mimics the native data source client with fixed answers: it builds and splits nds: connection
 * URLs and lists three database types in two shapes. The connection tests return without doing
 * anything, and getSoaNdsConnections returns null rather than a list.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.console.services.managers.beans.DatabaseType;
import com.ibm.nex.console.services.managers.beans.NDSConnectionInfo;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.nds.HttpNdsClient;
import com.ibm.nex.rest.client.nds.SoaNdsConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StubNdsClient implements HttpNdsClient {

	public String createNdsUrl(String connectionString, String characterSet, String databaseType) {
		// The result is "nds:" + connectionString + ";" + characterSet, so ("SRC", "UTF-8", any
		// type) gives "nds:SRC;UTF-8", which parseNdsUrl splits back.
		StringBuilder connectionUrl = new StringBuilder();
		connectionUrl.append("nds:");
		connectionUrl.append(connectionString);
		connectionUrl.append(";");
		connectionUrl.append(characterSet);
		return connectionUrl.toString();
	}


	public List<DatabaseType> getDataBaseTypes() {
		List<DatabaseType> databaseTypes = new ArrayList<DatabaseType>();
		// Each DatabaseType pairs a display name with the short code that getValidNdsTypes uses as
		// element 0.
		DatabaseType dbType = new DatabaseType("DB2 for Linux, UNIX and Windows","udb");
		databaseTypes.add(dbType);
		dbType = new DatabaseType("DB2 for z/OS","db2zos");
		databaseTypes.add(dbType);
		dbType = new DatabaseType("Oracle","oracle");
		databaseTypes.add(dbType);
		return databaseTypes;
	}

	public NDSConnectionInfo parseNdsUrl(String ndsUrl) {
		NDSConnectionInfo ndsInfo = new NDSConnectionInfo();
		// expected form: nds:<connection string>;<character set>
		int startPos = ndsUrl.indexOf(":");
		// Both positions are first occurrences, so "nds:SRC;UTF-8" yields "SRC" and "UTF-8". A
		// semicolon inside the connection string cuts it short, and with no semicolon endPos is
		// -1, so substring throws StringIndexOutOfBoundsException.
		int endPos = ndsUrl.indexOf(";");

		ndsInfo.setConnectionString(ndsUrl.substring(startPos+1, endPos));
		ndsInfo.setCharacterSet(ndsUrl.substring(endPos+1));

		return ndsInfo;
	}


	public void testNdsConnection(String databaseType, String connectionString,
			String characterSet, String username, String password) throws Exception {
	}


	public void testNdsConnection(SoaNdsConnection connection)
			throws HttpClientException, IOException {

	}


	public List<SoaNdsConnection> getSoaNdsConnections() {
		return null;
	}

    public List<String[]> getValidNdsTypes() {
        List<String[]> dbTypes = new ArrayList<String[]>();

        // Array layout is short code, alternative type name, then display name; a new list is
        // built on each call.
        String[] dbTypeStrings = new String[3];
        dbTypeStrings[0] = "udb";
        dbTypeStrings[1] = "DB2 UDB";
        dbTypeStrings[2] = "DB2 for Linux, UNIX and Windows";
        dbTypes.add(dbTypeStrings);

        dbTypeStrings = new String[3];
        dbTypeStrings[0] = "db2zos";
        dbTypeStrings[1] = "DB2 UDB zSeries";
        dbTypeStrings[2] = "DB2 for z/OS";
        dbTypes.add(dbTypeStrings);

        dbTypeStrings = new String[3];
        dbTypeStrings[0] = "oracle";
        dbTypeStrings[1] = "Oracle";
        dbTypeStrings[2] = "Oracle";
        dbTypes.add(dbTypeStrings);

        return dbTypes;
    }
}
