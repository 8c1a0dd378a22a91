// Stand-in for LitePal's org.litepal.crud.LitePalSupport: the base of the models kept in SQLite.
// save() inserts the object (or rewrites its row once saved), saveOrUpdate(conditions) rewrites
// the rows that match or else inserts, delete() removes its row.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class LitePalSupport {
    long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    protected long getBaseObjId() {
        return baseObjId;
    }

    public void clearSavedState() {
        baseObjId = 0;
    }

    public boolean save() {
        SQLiteDatabase db = DataHandler.db(getClass());
        ContentValues values = DataHandler.values(this);
        if (isSaved() && db.update(DataHandler.table(getClass()), values, DataHandler.ID + "=?",
                new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(DataHandler.table(getClass()), null, values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<? extends LitePalSupport> rows = DataHandler.query(getClass(), conditions, null, null);
        if (rows.isEmpty()) {
            return save();
        }
        boolean ok = true;
        for (LitePalSupport row : rows) {
            baseObjId = row.baseObjId;
            ok &= save();
        }
        return ok;
    }

    public int update(long id) {
        return DataHandler.update(getClass(), DataHandler.values(this), new String[]{DataHandler.ID + "=?", String.valueOf(id)});
    }

    /**
     * Only this object's own row is deleted in this stub, while LitePal's delete() also removes
     * the rows of associated models that refer to it by foreign key.
     */
    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = DataHandler.delete(getClass(), new String[]{DataHandler.ID + "=?", String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
