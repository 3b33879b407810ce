-- Stand-in of the login of the instance ol_standin (not rebuilt; see the README's Stand-ins): its
-- users with their passwords, as the database properties of an embedded Derby database with Derby's
-- built-in authentication. A JDBC login to that database succeeds exactly for these users with
-- these passwords; the repository manager reaches it through com.ibm.nex.informix.jdbc.url.
CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY('derby.user.informix', 'secret');
CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY('derby.authentication.provider', 'BUILTIN');
CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY('derby.connection.requireAuthentication', 'true');
