/*
 * Takes one DBManager through the whole life of a database file. It creates the file, adds a
 * table, inserts two rows and refuses a short one, reads the rows back with raw SQL, then closes
 * and deletes the file. freshStore emptied the folder first, so the file cannot be left over from
 * an earlier test.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.artncore.commons.define;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import kr.co.evnoto.wallpadconfig.declare.DBManager;

/** declare/DBManager: a database file of its own in define.DATABASE_LOCATION. */
public class DBManagerTest extends AppTestBase {

    @Test
    public void createsFillsReadsAndDeletesADatabase() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication(), "history.db");
        assertFalse(db.isDBFileExist());
        assertTrue(db.initDatabase());
        assertTrue(new File(define.DATABASE_LOCATION, "history.db").exists());

        String[] columns = {"NAME", "NUMBER"};
        assertTrue(db.createTable("CALL", columns));
        assertFalse(db.createTable("CALL", columns));  // already there
        assertEquals(1, db.addHistory("CALL", columns, new String[] {"경비실", "1000"}));
        assertEquals(2, db.addHistory("CALL", columns, new String[] {"관리실", "2000"}));
        // One value for two columns is refused with -1, while the two good inserts returned 1 and
        // 2.
        assertEquals(-1, db.addHistory("CALL", columns, new String[] {"로비"}));

        // ID and TIMESTAMP were not among the columns passed to createTable, yet the query reads
        // them.
        Cursor c = db.accessDBDirectly("SELECT ID, NAME, NUMBER, TIMESTAMP FROM CALL ORDER BY ID");
        assertEquals(2, c.getCount());
        c.moveToLast();
        assertEquals("관리실", c.getString(1));
        assertEquals("2000", c.getString(2));
        assertNotNull(c.getString(3));                 // stamped when added
        c.close();

        assertTrue(db.closeDatabase());
        assertTrue(db.deleteDBFile());
        assertFalse(db.isDBFileExist());
    }
}
