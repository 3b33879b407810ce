/*
 * Listens on the loopback address, answers the driver's xmsg messages and runs their SQL in an
 * embedded H2 database. The accept thread starts a daemon Session per socket; each reads a header
 * (magic, sequence, length, message id), then the body, dispatches on the id and builds every
 * reply with begin and send. Server calls after navInit use its H2 connection and a per-session
 * map of integer handles to query specs, row cursors and metadata. Passwords are DES-decrypted
 * with a key made from the first sequence number on the link. Most SQL errors return as a reply
 * status; other failures end the session and close its connection and socket.
 */
package com.melvatra.comm;

// Stands in for the data server and its daemon that the JDBC driver talks to over the xmsg
// protocol (XmsgComm, DynFile). The real server cannot be had; this one listens on this machine's
// loopback address, answers the messages the driver sends and hands the SQL to an embedded H2
// database, which does the real work: logins are checked by H2, statements run in H2, rows and
// errors come from H2. Started on its own by main: PORT [H2_URL].

import com.melvatra.jdbc.Utils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NavServerStandIn implements AutoCloseable {

    private static final int ROWS_PER_BROWSE = 50;
    /** Offset of a message's object, after the magic and the sequence number. */
    private static final int OBJECT_START = 8;
    private static final int FLD_DATE_ONLY = 0x00040000;
    private static final int FLD_TIME_ONLY = 0x00080000;
    private static final int FLD_NULLABLE = 0x0004;

    private final String h2Url;
    private final ServerSocket listener;
    private final List<Socket> sockets = new ArrayList<Socket>();
    private volatile boolean closed = false;

    /**
     * @param h2Url the H2 database that serves every workspace
     */
    public NavServerStandIn(String h2Url) throws IOException {
        this(h2Url, 0);
    }

    /**
     * @param h2Url the H2 database that serves every workspace
     * @param port the loopback port to listen on, 0 for any free one
     */
    public NavServerStandIn(String h2Url, int port) throws IOException {
        this.h2Url = h2Url;
        listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "nav-standin-accept");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Serves until killed: PORT on the loopback address, and the H2 database (by default an
     * in-memory one, created by the first login with that login's user and password).
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: NavServerStandIn PORT [H2_URL]");
            System.exit(2);
        }
        String h2Url = args.length > 1 ? args[1] : "jdbc:h2:mem:nav;DB_CLOSE_DELAY=-1";
        NavServerStandIn server = new NavServerStandIn(h2Url, Integer.parseInt(args[0]));
        System.out.println("NavServerStandIn on " + server.getAddress() + ", SQL in " + h2Url);
        Thread.currentThread().join();
    }

    /** host:port of the daemon (and server) on the loopback address. */
    public String getAddress() {
        return listener.getInetAddress().getHostAddress() + ":" + listener.getLocalPort();
    }

    public void close() throws IOException {
        closed = true;
        listener.close();
        synchronized (sockets) {
            for (Socket s : sockets)
                s.close();
        }
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket s = listener.accept();
                synchronized (sockets) {
                    sockets.add(s);
                }
                Thread t = new Thread(new Session(s), "nav-standin-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The state of one query specification. */
    private static class QSpecState {
        String sql;
        PreparedStatement ps;
        Object[] params = new Object[0];
        int maxRows;
    }

    /** The state of one row cursor. */
    private static class RowCurState {
        ResultSet rs;
        boolean done;
    }

    /** One client link: daemon calls or server calls, as the client sends them. */
    private class Session implements Runnable {
        private final Socket socket;
        private DataInputStream in;
        private OutputStream out;
        private byte[] desKey;
        private int replySeq = 0;
        private String workspace;
        private Connection conn;
        private int nextHandle = 1;
        private final Map<Integer, Object> handles = new HashMap<Integer, Object>();

        Session(Socket socket) {
            this.socket = socket;
        }

        public void run() {
            try {
                in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                while (true) {
                    byte[] header = new byte[XmsgComm.XMSG_HEADER_SIZE];
                    in.readFully(header);
                    DynFile h = new DynFile();
                    h.dynfSetRead(header, 0, header.length, 2);
                    if (h.dynfGetInt4() != XmsgComm.NV_ISG_CS_MAGIC)
                        return;
                    int seq = h.dynfGetInt4();
                    int len = h.dynfGetInt4();
                    short id = h.dynfGetShort();
                    if (desKey == null) {
                        // the client keys its password encryption with its first sequence number
                        DynFile k = new DynFile();
                        k.setEncryptionKey(seq);
                        desKey = k.getEncryptionKey();
                    }
                    byte[] body = new byte[len];
                    in.readFully(body);
                    DynFile rd = new DynFile();
                    rd.dynfSetRead(body, 0, len, 0);
                    rd.dynfGetPacket();
                    if (!dispatch(id, rd))
                        return;
                }
            } catch (IOException | SQLException | RuntimeException e) {
                // the client went away or sent what this stand-in does not read
            } finally {
                try {
                    if (conn != null)
                        conn.close();
                    socket.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        /** Returns false when the link is to be closed. */
        private boolean dispatch(short id, DynFile rd) throws IOException, SQLException {
            switch (id) {
            // ---- daemon ----
            case 2067: return login(rd);
            case 2073: {
                rd.dynfGetLongString();
                DynFile w = begin(id);
                w.dynfPutInt4(0);
                w.dynfPutInt4(0); // connect timeout
                w.dynfPutInt4(0); // debug mode
                w.dynfPutInt4(0); // server mode
                w.dynfPutInt4(0); // call timeout: the client default
                send(w);
                return true;
            }
            case 2051: {
                String app = rd.dynfGetLongString();
                DynFile w = begin(id);
                w.dynfPutInt4(0);
                w.dynfPutLongString(getAddress() + ":" + app);
                send(w);
                return true;
            }
            case 2065:
                return true; // notify: no reply
            // ---- server ----
            case 1: {
                String location = rd.dynfGetString();
                int x = location.indexOf(':', location.indexOf(':') + 1);
                workspace = x == -1 ? "" : location.substring(x + 1);
                DynFile w = begin(id);
                status(w, 0, null);
                w.dynfPutPacket((short) -13);
                w.dynfPutInt4(0); // server mode
                w.dynfPutInt4(0); // debug mode
                w.dynfPutInt4(Server.JAVAMACHINE);
                send(w);
                return true;
            }
            case 7: {
                String cp = rd.dynfGetString();
                DynFile w = begin(id);
                if ("UTF8".equalsIgnoreCase(cp))
                    status(w, 0, null);
                else
                    status(w, -30060614, "Code page " + cp + " is not served");
                send(w);
                return true;
            }
            case 1025: return navInit(rd);
            default:
                return serve(id, rd);
            }
        }

        private boolean login(DynFile rd) throws IOException, SQLException {
            String user = rd.dynfGetString();
            String encType = rd.dynfGetString();
            rd.dynfGetString();
            String password = decrypt(rd);
            DynFile w = begin((short) 2067);
            if (encType != null) {
                w.dynfPutInt4(1);
                w.dynfPutInt4(-1);
                putLong(w, "Encryption " + encType + " is not served");
                send(w);
                return false;
            }
            try {
                DriverManager.getConnection(h2Url, user, password).close();
                w.dynfPutInt4(0);
            } catch (SQLException e) {
                w.dynfPutInt4(1);
                w.dynfPutInt4(-Math.abs(e.getErrorCode()));
                putLong(w, e.getMessage());
            }
            send(w);
            return true;
        }

        private boolean navInit(DynFile rd) throws IOException, SQLException {
            rd.dynfGetInt4();
            int blobLen = rd.dynfGetInt4(); // a null blob is sent as length -1
            if (blobLen > 0)
                rd.dynfGetBytes(blobLen);
            String user = str(rd.dynfGetString());
            String password = decrypt(rd);
            rd.dynfGetInt4();
            String connectStr = str(rd.dynfGetLongString());
            DynFile w = begin((short) 1025);
            try {
                conn = DriverManager.getConnection(h2Url, user, password);
                String tdp = keyValue(connectStr, "DATABASE");
                if (tdp == null)
                    tdp = keyValue(connectStr, "DefTdpName");
                if (tdp != null && !"SYS".equalsIgnoreCase(tdp))
                    conn.setSchema(tdp);
                status(w, 0, null);
                w.dynfPutPacket((short) -14);
                w.dynfPutInt4(newHandle(conn));
                w.dynfPutInt4(0);
            } catch (SQLException e) {
                status(w, -Math.abs(e.getErrorCode()), e.getMessage());
            }
            send(w);
            return true;
        }

        /** Calls on an open session; SQL errors go back as the call's status. */
        private boolean serve(short id, DynFile rd) throws IOException, SQLException {
            switch (id) {
            case 1031: { // create qspec
                rd.dynfGetInt4();
                DynFile w = begin(id);
                old(w, 0, null);
                w.dynfPutInt4(newHandle(new QSpecState()));
                send(w);
                return true;
            }
            case 1088: { // compile sql
                rd.dynfGetInt4();
                int isLong = rd.dynfGetInt4();
                QSpecState q = new QSpecState();
                q.sql = isLong != 0 ? rd.dynfGetVarString4(0, DynFile.DYNF_VARCHAR_STRING) : rd.dynfGetLongString();
                DynFile w = begin(id);
                try {
                    int type = compile(q);
                    old(w, 0, null);
                    w.dynfPutInt4(newHandle(q));
                    w.dynfPutInt4(type);
                } catch (SQLException e) {
                    old(w, -Math.abs(e.getErrorCode()), e.getMessage());
                }
                send(w);
                return true;
            }
            case 1032:
            case 1090: { // set query text
                QSpecState q = (QSpecState) handles.get(rd.dynfGetInt4());
                q.sql = id == 1090 ? rd.dynfGetVarString4(0, DynFile.DYNF_VARCHAR_STRING) : rd.dynfGetLongString();
                closeQuietly(q.ps);
                q.ps = null;
                DynFile w = begin(id);
                old(w, 0, null);
                send(w);
                return true;
            }
            case 1065: { // prepare
                QSpecState q = (QSpecState) handles.get(rd.dynfGetInt4());
                DynFile w = begin(id);
                try {
                    int type = compile(q);
                    old(w, 0, null);
                    w.dynfPutInt4(type);
                } catch (SQLException e) {
                    old(w, -Math.abs(e.getErrorCode()), e.getMessage());
                }
                send(w);
                return true;
            }
            case 1038: { // set params
                QSpecState q = (QSpecState) handles.get(rd.dynfGetInt4());
                q.params = readParams(rd);
                DynFile w = begin(id);
                status(w, 0, null);
                send(w);
                return true;
            }
            case 1033: { // execute
                QSpecState q = (QSpecState) handles.get(rd.dynfGetInt4());
                DynFile w = begin(id);
                try {
                    int[] r = execute(q);
                    old(w, 0, null);
                    w.dynfPutInt4(r[0]);
                    w.dynfPutInt4(r[1]);
                } catch (SQLException e) {
                    old(w, -Math.abs(e.getErrorCode()), e.getMessage());
                }
                send(w);
                return true;
            }
            case 1089: { // execute with params
                QSpecState q = (QSpecState) handles.get(rd.dynfGetInt4());
                q.params = readParams(rd);
                DynFile w = begin(id);
                try {
                    int[] r = execute(q);
                    status(w, 0, null);
                    w.dynfPutInt4(r[0]);
                    w.dynfPutInt4(r[1]);
                } catch (SQLException e) {
                    status(w, -Math.abs(e.getErrorCode()), e.getMessage());
                }
                send(w);
                return true;
            }
            case 1034: { // describe qspec
                QSpecState q = (QSpecState) handles.get(rd.dynfGetInt4());
                DynFile w = begin(id);
                try {
                    compile(q);
                    ResultSetMetaData md = q.ps.getMetaData();
                    if (md == null)
                        throw new SQLException("The query returns no rows", "", 1);
                    old(w, 0, null);
                    w.dynfPutBlob(recDef(md));
                    w.dynfPutInt4(newHandle(md));
                } catch (SQLException e) {
                    old(w, -Math.abs(e.getErrorCode()), e.getMessage());
                }
                send(w);
                return true;
            }
            case 1074: { // describe row cursor
                RowCurState c = (RowCurState) handles.get(rd.dynfGetInt4());
                ResultSetMetaData md = c.rs.getMetaData();
                DynFile w = begin(id);
                old(w, 0, null);
                w.dynfPutBlob(recDef(md));
                w.dynfPutInt4(newHandle(md));
                send(w);
                return true;
            }
            case 1030: return browse(rd);
            case 1053: { // set property
                int h = rd.dynfGetInt4();
                int prop = rd.dynfGetInt4();
                Object v = readValue(rd);
                if (prop == 5 && handles.get(h) instanceof QSpecState)
                    ((QSpecState) handles.get(h)).maxRows = ((Number) v).intValue();
                DynFile w = begin(id);
                status(w, 0, null);
                send(w);
                return true;
            }
            case 1035: { // get property
                int h = rd.dynfGetInt4();
                rd.dynfGetInt4();
                DynFile w = begin(id);
                status(w, 0, null);
                int max = handles.get(h) instanceof QSpecState ? ((QSpecState) handles.get(h)).maxRows : 0;
                w.dynfPutPacket((short) -11);
                w.dynfPutInt4(8);
                w.dynfPutInt4(0);
                w.dynfPutInt4(0);
                w.dynfPutInt4(4);
                w.dynfPutByte((byte) 0x10);
                w.dynfPutInt4BE(max);
                send(w);
                return true;
            }
            case 1026: { // release a handle
                Object o = handles.remove(rd.dynfGetInt4());
                if (o instanceof QSpecState)
                    closeQuietly(((QSpecState) o).ps);
                else if (o instanceof RowCurState)
                    closeQuietly(((RowCurState) o).rs);
                DynFile w = begin(id);
                old(w, 0, null);
                send(w);
                return true;
            }
            case 1027: { // bind a TDP
                rd.dynfGetInt4();
                String tdp = rd.dynfGetString();
                DynFile w = begin(id);
                try {
                    conn.setSchema(tdp);
                    old(w, 0, null);
                    w.dynfPutInt4(newHandle(tdp));
                } catch (SQLException e) {
                    old(w, -Math.abs(e.getErrorCode()), e.getMessage());
                }
                send(w);
                return true;
            }
            case 1041: { // begin transaction
                rd.dynfGetInt4();
                conn.setAutoCommit(false);
                DynFile w = begin(id);
                old(w, 0, null);
                w.dynfPutInt4(newHandle("transaction"));
                send(w);
                return true;
            }
            case 1042:
            case 1043: { // commit, rollback
                rd.dynfGetInt4();
                handles.remove(rd.dynfGetInt4());
                DynFile w = begin(id);
                try {
                    if (id == 1042)
                        conn.commit();
                    else
                        conn.rollback();
                    conn.setAutoCommit(true);
                    old(w, 0, null);
                } catch (SQLException e) {
                    old(w, -Math.abs(e.getErrorCode()), e.getMessage());
                }
                send(w);
                return true;
            }
            case 1055: { // disconnect
                conn.close();
                conn = null;
                DynFile w = begin(id);
                old(w, 0, null);
                send(w);
                return false;
            }
            default: {
                DynFile w = begin((short) 1023);
                w.dynfPutInt4(-1);
                putLong(w, "Message " + id + " is not served by this server");
                send(w);
                return true;
            }
            }
        }

        private int compile(QSpecState q) throws SQLException {
            if (q.ps == null)
                q.ps = conn.prepareStatement(q.sql);
            return q.ps.getMetaData() != null ? 3 : 0;
        }

        /** Returns the row cursor handle (-1 for none) and the update count (-1 for none). */
        private int[] execute(QSpecState q) throws SQLException {
            compile(q);
            for (int i = 0; i < q.params.length; i++)
                q.ps.setObject(i + 1, q.params[i]);
            q.ps.setMaxRows(q.maxRows);
            if (q.ps.execute()) {
                RowCurState c = new RowCurState();
                c.rs = q.ps.getResultSet();
                return new int[] { newHandle(c), -1 };
            }
            return new int[] { -1, q.ps.getUpdateCount() };
        }

        private boolean browse(DynFile rd) throws IOException, SQLException {
            RowCurState c = (RowCurState) handles.get(rd.dynfGetInt4());
            rd.dynfGetInt4();
            int needBufdef = rd.dynfGetInt4();
            int maxRows = rd.dynfGetInt4();
            ResultSetMetaData md = c.rs.getMetaData();
            int n = md.getColumnCount();
            DynFile w = begin((short) 0x406);
            DynFile rows = new DynFile();
            int cRows = 0;
            int limit = maxRows > 0 ? maxRows : ROWS_PER_BROWSE;
            try {
                while (!c.done && cRows < limit) {
                    if (!c.rs.next()) {
                        c.done = true;
                        break;
                    }
                    for (int i = 1; i <= n; i++)
                        putValue(rows, md, i, c.rs);
                    cRows++;
                }
            } catch (SQLException e) {
                status(w, -Math.abs(e.getErrorCode()), e.getMessage());
                send(w);
                return true;
            }
            status(w, 0, null);
            if (needBufdef == 1) {
                w.dynfPutPacket((short) -7);
                w.dynfPutInt4(n);
                for (int i = 1; i <= n; i++) {
                    w.dynfPutInt4(i - 1);
                    putDescriptor(w, md, i);
                }
            }
            w.dynfPutPacket((short) -4);
            w.dynfPutBytes(rows.writeBuffer, rows.curWriteOffset);
            status(w, 0, null);
            w.dynfPutInt4(cRows);
            send(w);
            return true;
        }

        /** The record definition of a result, as RecDef.read reads it. */
        private byte[] recDef(ResultSetMetaData md) throws SQLException {
            DynFile b = new DynFile();
            int n = md.getColumnCount();
            b.dynfPutPacket((short) -20);
            b.dynfPutInt4(0);
            b.dynfPutPacket((short) -21);
            b.dynfPutString(n > 0 ? md.getTableName(1) : null); // name
            b.dynfPutString(null); // native name
            b.dynfPutString(workspace); // TDP
            b.dynfPutInt4(0); // file type
            b.dynfPutString(null);
            b.dynfPutInt4(0); // flags
            b.dynfPutLongString(null);
            for (int i = 0; i < 4; i++)
                b.dynfPutString(null);
            for (int i = 0; i < 3; i++)
                b.dynfPutInt4(0);
            b.dynfPutInt4(-1); // no bookmark column
            b.dynfPutInt4(0);
            b.dynfPutInt4(0);
            b.dynfPutInt4(n);
            b.dynfPutInt4(0);
            b.dynfPutInt4(0); // parameters
            for (int i = 1; i <= n; i++) {
                b.dynfPutPacket((short) -22);
                b.dynfPutString(md.getColumnLabel(i));
                b.dynfPutString(null); // tag
                b.dynfPutInt4(md.isNullable(i) == ResultSetMetaData.columnNoNulls ? 0 : FLD_NULLABLE);
                b.dynfPutString(md.getSchemaName(i));
                b.dynfPutString(md.getTableName(i));
                b.dynfPutInt4(i);
                b.dynfPutInt4(0);
                b.dynfPutString(null);
                b.dynfPutString(null);
                b.dynfPutInt4(0); // no chapter
                b.dynfPutInt4(0);
                b.dynfPutString(null);
                b.dynfPutString(null);
                b.dynfPutString(md.getColumnTypeName(i));
                b.dynfPutString(null);
                b.dynfPutString(null);
                b.dynfPutPacket((short) -23);
                putDescriptor(b, md, i);
                b.dynfPutPacket((short) -24);
            }
            b.dynfPutPacket((short) -1);
            byte[] bytes = new byte[b.curWriteOffset];
            System.arraycopy(b.writeBuffer, 0, bytes, 0, bytes.length);
            return bytes;
        }

        /** A value descriptor: wire type, width, scale, size, flags and field info. */
        private void putDescriptor(DynFile w, ResultSetMetaData md, int i) throws SQLException {
            int type = md.getColumnType(i);
            int width = 0, scale = 0, size, fldInfo = 0, netId;
            switch (type) {
            case Types.INTEGER: netId = 8; size = 4; break;
            case Types.SMALLINT: netId = 7; size = 2; break;
            case Types.TINYINT: netId = 6; size = 1; break;
            case Types.BIGINT: netId = 9; size = 8; break;
            case Types.DOUBLE:
            case Types.FLOAT: netId = 121; size = 8; break;
            case Types.REAL: netId = 122; size = 4; break;
            case Types.BOOLEAN:
            case Types.BIT: netId = 58; size = 4; break;
            case Types.DECIMAL:
            case Types.NUMERIC:
                netId = 21;
                width = decimalDigits(md, i);
                scale = md.getScale(i);
                size = width / 2 + 1;
                break;
            case Types.TIMESTAMP:
            case Types.TIMESTAMP_WITH_TIMEZONE: netId = 125; size = 16; break;
            case Types.DATE: netId = 46; size = 12; fldInfo = FLD_DATE_ONLY; break;
            case Types.TIME: netId = 46; size = 12; fldInfo = FLD_TIME_ONLY; break;
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
            case Types.BLOB:
                netId = 199;
                width = Math.min(md.getPrecision(i), 65535);
                size = width + 4;
                break;
            case Types.CHAR:
                netId = 14;
                width = Math.min(md.getPrecision(i), 65535);
                size = width;
                break;
            default:
                netId = 108;
                width = Math.min(md.getPrecision(i), 65535);
                size = width;
            }
            w.dynfPutPacket((short) -9);
            w.dynfPutInt4(netId);
            w.dynfPutInt4(width);
            w.dynfPutInt4(-scale); // the wire carries the scale negated, see Variant.getScale
            w.dynfPutInt4(size);
            w.dynfPutInt4(0);
            w.dynfPutInt4(fldInfo);
        }

        private int decimalDigits(ResultSetMetaData md, int i) throws SQLException {
            int p = md.getPrecision(i);
            return (p <= 0 || p > 38) ? 38 : p;
        }

        /** One column of a row: the indicator byte, then the data in the descriptor's form. */
        private void putValue(DynFile w, ResultSetMetaData md, int i, ResultSet rs) throws SQLException {
            int type = md.getColumnType(i);
            Object v = rs.getObject(i);
            if (v == null) {
                w.dynfPutByte((byte) Variant_NULL);
                return;
            }
            w.dynfPutByte((byte) Variant_DATA);
            switch (type) {
            case Types.INTEGER: w.dynfPutInt4BE(rs.getInt(i)); break;
            case Types.SMALLINT: w.dynfPutShortBE(rs.getShort(i)); break;
            case Types.TINYINT: w.dynfPutByte(rs.getByte(i)); break;
            case Types.BIGINT: w.dynfPutInt8BE(rs.getLong(i)); break;
            case Types.DOUBLE:
            case Types.FLOAT: w.dynfPutDouble(rs.getDouble(i)); break;
            case Types.REAL: w.dynfPutFloat(rs.getFloat(i)); break;
            case Types.BOOLEAN:
            case Types.BIT: w.dynfPutInt4BE(rs.getBoolean(i) ? 1 : 0); break;
            case Types.DECIMAL:
            case Types.NUMERIC: putPacked(w, rs.getBigDecimal(i), decimalDigits(md, i), md.getScale(i)); break;
            case Types.TIMESTAMP:
            case Types.TIMESTAMP_WITH_TIMEZONE: w.dynfPutOdbcTimestamp(rs.getTimestamp(i)); break;
            case Types.DATE: w.dynfPutTimestamp(new Timestamp(rs.getDate(i).getTime()), Types.DATE); break;
            case Types.TIME: w.dynfPutTimestamp(new Timestamp(rs.getTime(i).getTime()), Types.TIME); break;
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
            case Types.BLOB: {
                byte[] b = rs.getBytes(i);
                Utils.writeIntToStream(b.length, w);
                w.dynfPutBytes(b, b.length);
                break;
            }
            default: w.dynfPutLongString(rs.getString(i));
            }
        }

        /** Packed decimal of digits digits: an optional pad nibble, the digits, the sign nibble. */
        private void putPacked(DynFile w, BigDecimal value, int digits, int scale) {
            BigInteger unscaled = value.setScale(scale, BigDecimal.ROUND_HALF_UP).unscaledValue();
            String s = unscaled.abs().toString();
            StringBuilder nibbles = new StringBuilder();
            if (digits % 2 == 0)
                nibbles.append('0');
            for (int k = s.length(); k < digits; k++)
                nibbles.append('0');
            nibbles.append(s);
            int[] n = new int[nibbles.length() + 1];
            for (int k = 0; k < nibbles.length(); k++)
                n[k] = nibbles.charAt(k) - '0';
            n[n.length - 1] = unscaled.signum() < 0 ? 0x0D : 0x0C;
            byte[] packed = new byte[n.length / 2];
            for (int k = 0; k < packed.length; k++)
                packed[k] = (byte) ((n[2 * k] << 4) | n[2 * k + 1]);
            w.dynfPutBytes(packed, packed.length);
        }

        /** The parameter buffer of BufDef.writeAll: ordinal, then one value per entry. */
        private Object[] readParams(DynFile rd) throws SQLException {
            rd.dynfGetPacket(); // -6
            int n = rd.dynfGetInt4();
            Object[] params = new Object[n];
            for (int k = 0; k < n; k++) {
                int ordinal = rd.dynfGetInt4();
                Object v = readValue(rd);
                if (ordinal >= params.length) {
                    Object[] p = new Object[ordinal + 1];
                    System.arraycopy(params, 0, p, 0, params.length);
                    params = p;
                }
                params[ordinal] = v;
            }
            return params;
        }

        /** One value written by Variant.writeAll or its subclasses. */
        private Object readValue(DynFile rd) throws SQLException {
            rd.dynfGetPacket(); // -11
            int netId = rd.dynfGetInt4();
            int width = rd.dynfGetInt4();
            int scale = rd.dynfGetInt4();
            int size = rd.dynfGetInt4();
            byte indicator = rd.dynfGetByte();
            if ((indicator & 0x01) != 0)
                return null;
            switch (netId) {
            case 8: return Integer.valueOf(rd.dynfGetInt4BE());
            case 7: return Short.valueOf(rd.dynfGetShortBE());
            case 6: return Byte.valueOf(rd.dynfGetByte());
            case 9: return Long.valueOf(rd.dynfGetInt8BE());
            case 121: return Double.valueOf(rd.dynfGetDouble());
            case 122: return Float.valueOf(rd.dynfGetFloat());
            case 58: return Boolean.valueOf(rd.dynfGetInt4BE() != 0);
            case 125: return rd.dynfGetOdbcTimestamp();
            case 46: return rd.dynfGetTimestamp();
            case 199: {
                int len = Utils.readIntFromStream(rd);
                return rd.dynfGetBytes(len);
            }
            case 0: return rd.dynfGetBytes(width);
            case 21: { // DynFile.dynfPutDecimal: digits, minus the scale, packed size, packed bytes
                byte[] packed = rd.dynfGetBytes(size);
                StringBuilder s = new StringBuilder();
                for (int k = 0; k < packed.length * 2 - 1; k++)
                    s.append((char) ('0' + ((k % 2 == 0 ? packed[k / 2] >> 4 : packed[k / 2]) & 0x0F)));
                BigDecimal bd = new BigDecimal(new BigInteger(s.toString()), -scale);
                return (packed[packed.length - 1] & 0x0F) == 0x0D ? bd.negate() : bd;
            }
            default: return rd.dynfGetLongString();
            }
        }

        private String decrypt(DynFile rd) {
            int len = rd.dynfGetShortAsInt();
            if (len == -1)
                return null;
            byte[] enc = rd.dynfGetBytes(len);
            try {
                Cipher c = Cipher.getInstance("DES/ECB/NoPadding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desKey, "DES"));
                byte[] clear = c.doFinal(enc);
                int end = 0;
                while (end < clear.length && clear[end] != 0)
                    end++;
                return new String(clear, 0, end, StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private int newHandle(Object o) {
            int h = nextHandle++;
            handles.put(h, o);
            return h;
        }

        private DynFile begin(short id) {
            DynFile w = new DynFile();
            w.dynfPutInt4(XmsgComm.NV_ISG_CS_MAGIC);
            w.dynfPutInt4(replySeq++);
            w.dynfPutObjectBegin(id);
            w.dynfPutPacket((short) (id & 0x03FF));
            return w;
        }

        private void send(DynFile w) throws IOException {
            w.dynfPutObjectEnd(OBJECT_START);
            out.write(w.writeBuffer, 0, w.curWriteOffset);
            out.flush();
        }

        /** The status fields read by Server.checkCallRetOld, inside the call's own packet. */
        private void old(DynFile w, int rc, String err) throws SQLException {
            w.dynfPutInt4(rc);
            putLong(w, err);
        }

        /** The status packet read by Server.checkCallRet. */
        private void status(DynFile w, int rc, String err) throws SQLException {
            w.dynfPutPacket((short) -5);
            w.dynfPutInt4(rc);
            putLong(w, err);
        }

        private void putLong(DynFile w, String s) {
            try {
                w.dynfPutLongString(s);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final int Variant_NULL = 0x01;
    private static final int Variant_DATA = 0x10;

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static String keyValue(String s, String key) {
        for (String part : s.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(key))
                return part.substring(eq + 1).trim();
        }
        return null;
    }

    private static void closeQuietly(AutoCloseable c) {
        try {
            if (c != null)
                c.close();
        } catch (Exception e) {
            // ignore
        }
    }
}
