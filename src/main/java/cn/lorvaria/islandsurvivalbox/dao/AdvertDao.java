/*
 * Reads and writes rows of the adverdata table through the shared DBHelper, mapping each row to a
 * GGData. Each operation takes a connection from getDataBase with the ReadDB or WriteDB tag and
 * works inside a transaction. It then passes the same tag to closeDataBase, which gives back the
 * helper's reader count or write flag. Only the constructor fills the static helper, so an
 * AdvertDao must be built before the static findByLitpic is called.
 */
package cn.lorvaria.islandsurvivalbox.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.lorvaria.islandsurvivalbox.data.GGData;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告数据库操作类
 */
public final class AdvertDao {
	private static DBHelper dbHelper;
	private final Context context;

	public AdvertDao(Context context) {
		this.context = context;
		// Only the first construction creates the helper; later instances reuse it and ignore
		// their Context.
		if (dbHelper == null){
			DBHelper.init(context);
			dbHelper = DBHelper.getInstance();
		}

	}

	/**
	 * Returns every row whose litpic equals the argument. If the helper is not yet set, or any
	 * step throws, the exception is swallowed and the rows collected so far are returned, possibly
	 * none.
	 */
	@SuppressLint("NewApi")
	public static List<GGData> findByLitpic(String litpic) {
		List<GGData> resultList = new ArrayList<GGData>();
		try {
			SQLiteDatabase db = dbHelper.getDataBase(DBHelper.ReadDB);
			db.beginTransaction();

			Cursor cursor = db
					.rawQuery(
							"select aid, url, litpic, name, token,status from adverdata where litpic=?",
							new String[] { litpic });
			while (cursor.moveToNext()) {
				GGData ggData = new GGData();
				int aid = cursor.getInt(cursor.getColumnIndex("aid"));
				String url = cursor.getString(cursor.getColumnIndex("url"));
				String rowLitpic = cursor.getString(cursor
						.getColumnIndex("litpic"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String token = cursor.getString(cursor.getColumnIndex("token"));
				int status = cursor.getInt(cursor.getColumnIndex("status"));
				ggData.setAid(aid);
				ggData.setUrl(url);
				ggData.setLitpic(rowLitpic);
				ggData.setName(name);
				ggData.setToken(token);
				ggData.setStatus(status);
				resultList.add(ggData);
			}
			cursor.close();
			db.setTransactionSuccessful();
			db.endTransaction();
			dbHelper.closeDataBase(DBHelper.ReadDB, db);
		} catch (Exception e) {
			e.toString();
		}
		return resultList;
	}

	/**
	 * The status argument is stored, not ggData.getStatus(). aid is the primary key, so a second
	 * insert of the same aid throws SQLiteConstraintException; the catch handles it and no row is
	 * added.
	 */
	@SuppressLint("NewApi")
	public synchronized void insert(GGData ggData, int status) {
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getDataBase(DBHelper.WriteDB);
			db.beginTransaction();

			db.execSQL(
					"insert into adverdata(aid, url, litpic, name, token,status) values(?,?,?,?,?,?) ",
					new Object[] { ggData.getAid(), ggData.getUrl(),
							ggData.getLitpic(), ggData.getName(),
							ggData.getToken(), status });

			db.setTransactionSuccessful();
			db.endTransaction();
			dbHelper.closeDataBase(DBHelper.WriteDB, db);
		} catch (SQLException e) {
			e.toString();
			// A failed insert must still end its transaction and give the write lock back, or every
			// later read waits forever.
			if (db != null && db.inTransaction())
				db.endTransaction();
			dbHelper.closeDataBase(DBHelper.WriteDB, db);
		}
	}

}
