package app.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrivex.ff.tools.single.data.AppDao;
import com.lanrivex.ff.tools.single.data.LocalData;

import java.util.ArrayList;
import java.util.List;

/**
 * The AppDao implementation that AppDatabase_Impl creates, in the shape Room's processor emits.
 */
public final class LocalDataDaoImpl implements AppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalData> __insertionAdapterOfLocalData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocalDataDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalData = new EntityInsertionAdapter<LocalData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `local_data` (`id`,`package_name`,`weapon_name`,`type`,`original_skin`,`destination_skin`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalData entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPackageName());
        statement.bindString(3, entity.getWeaponName());
        statement.bindString(4, entity.getType());
        statement.bindString(5, entity.getOriginalSkin());
        statement.bindString(6, entity.getDestinationSkin());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM local_data";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final LocalData... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LocalData> getAll() {
    final String _sql = "SELECT * FROM local_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfWeaponName = CursorUtil.getColumnIndexOrThrow(_cursor, "weapon_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOriginalSkin = CursorUtil.getColumnIndexOrThrow(_cursor, "original_skin");
      final int _cursorIndexOfDestinationSkin = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_skin");
      final List<LocalData> _result = new ArrayList<LocalData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalData _item;
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpWeaponName = _cursor.getString(_cursorIndexOfWeaponName);
        final String _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpOriginalSkin = _cursor.getString(_cursorIndexOfOriginalSkin);
        final String _tmpDestinationSkin = _cursor.getString(_cursorIndexOfDestinationSkin);
        _item = new LocalData(_tmpId, _tmpPackageName, _tmpWeaponName, _tmpType, _tmpOriginalSkin, _tmpDestinationSkin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
