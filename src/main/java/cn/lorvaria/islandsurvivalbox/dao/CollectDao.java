/*
 * Saves, lists, looks up and deletes rows of the collect table as CollectData, using the same
 * acquire, transaction and release steps on the shared DBHelper as AdvertDao. One CollectDao is
 * cached in a static field and handed out by getInstance. Its private constructor is the only
 * place that fills the static helper, so getInstance must have run before the static queryAll,
 * deleteById and queryById are used.
 */
package cn.lorvaria.islandsurvivalbox.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.lorvaria.islandsurvivalbox.data.CollectData;
import cn.lorvaria.islandsurvivalbox.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏数据库操作类
 */
public final class CollectDao {
	private static DBHelper dbHelper;
	private final Context context;
	private static CollectDao collectDao = null;

	private CollectDao(Context context) {
		this.context = context;
		if (dbHelper == null){
			DBHelper.init(context);
			dbHelper = DBHelper.getInstance();
		}

	}

	/**
	 * Only the first call's Context is used; later calls return the cached instance whatever they
	 * pass.
	 */
	public static CollectDao getInstance(Context context) {
		if (collectDao == null) {
			collectDao = new CollectDao(context);
		}
		return collectDao;
	}

	/**
	 * Reads all rows in no set order; an empty table gives an empty list. Any exception is
	 * swallowed and the rows read before it are returned.
	 */
	@SuppressLint("NewApi")
	public static List<CollectData> queryAll() {
		List<CollectData> resultList = new ArrayList<CollectData>();
		try {
			SQLiteDatabase db = dbHelper.getDataBase(DBHelper.ReadDB);
			db.beginTransaction();

			Cursor cursor = db
					.rawQuery(
							"select aid, title, shorttitle, desc, pubdate, litpic, arcurl from collect ",
							new String[] { });
			while (cursor.moveToNext()) {
				CollectData data = new CollectData();
				int aid = cursor.getInt(cursor.getColumnIndex("aid"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String shorttitle = cursor.getString(cursor
						.getColumnIndex("shorttitle"));
				String desc = cursor.getString(cursor.getColumnIndex("desc"));
				String pubdate = cursor.getString(cursor
						.getColumnIndex("pubdate"));
				String litpic = cursor.getString(cursor.getColumnIndex("litpic"));
				String arcurl = cursor.getString(cursor.getColumnIndex("arcurl"));
				data.setAid(aid);
				data.setTitle(title);
				data.setShortTitle(shorttitle);
				data.setDesc(desc);
				data.setPubdate(pubdate);
				data.setLitpic(litpic);
				data.setArcurl(arcurl);
				resultList.add(data);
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

	/** 根据某字段删除 */
	public static void deleteById(int aid) {
		try {
			SQLiteDatabase db = dbHelper.getDataBase(DBHelper.WriteDB);
			db.beginTransaction();

			// The finally always ends the transaction. If execSQL throws, setTransactionSuccessful
			// was skipped, so the delete is rolled back before the error reaches the outer catch.
			try {
				// An aid with no saved row deletes nothing and raises no error.
				db.execSQL("delete from collect where aid = "
                        + aid);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		
			dbHelper.closeDataBase(DBHelper.WriteDB, db);

		} catch (SQLException e) {
			DebugLog.logException(e);
		}
	}

	/**
	 * Since aid is the table's primary key, the list holds zero or one element, so isEmpty tells
	 * whether that aid is saved. Exceptions are swallowed as in queryAll.
	 */
	public static List<CollectData> queryById(int aid) {
		List<CollectData> resultList = new ArrayList<CollectData>();
		try {
			SQLiteDatabase db = dbHelper.getDataBase(DBHelper.ReadDB);
			db.beginTransaction();

			Cursor cursor = db
					.rawQuery(
							"select aid, title, shorttitle, desc, pubdate, litpic, arcurl from collect where aid="+aid,
							new String[] { });
			while (cursor.moveToNext()) {
				CollectData data = new CollectData();
				int rowAid = cursor.getInt(cursor.getColumnIndex("aid"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String shorttitle = cursor.getString(cursor
						.getColumnIndex("shorttitle"));
				String desc = cursor.getString(cursor.getColumnIndex("desc"));
				String pubdate = cursor.getString(cursor
						.getColumnIndex("pubdate"));
				String litpic = cursor.getString(cursor.getColumnIndex("litpic"));
				String arcurl = cursor.getString(cursor.getColumnIndex("arcurl"));
				data.setAid(rowAid);
				data.setTitle(title);
				data.setShortTitle(shorttitle);
				data.setDesc(desc);
				data.setPubdate(pubdate);
				data.setLitpic(litpic);
				data.setArcurl(arcurl);
				resultList.add(data);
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
	 * Every column comes from data, aid included. Inserting an aid that is already saved breaks
	 * the primary key; the SQLException is caught below and the table is left unchanged.
	 */
	@SuppressLint("NewApi")
	public synchronized void insert(CollectData data) {
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getDataBase(DBHelper.WriteDB);
			db.beginTransaction();

			db.execSQL(
					"insert into collect(aid, title, shorttitle, desc, pubdate, litpic, arcurl) values(?,?,?,?,?,?,?) ",
					new Object[] { data.getAid(), data.getTitle(),
							data.getShortTitle(), data.getDesc(), data.getPubdate(), data.getLitpic(), data.getArcurl()});

			db.setTransactionSuccessful();
			db.endTransaction();
			dbHelper.closeDataBase(DBHelper.WriteDB, db);
		} catch (SQLException e) {
			e.toString();
			// As in AdvertDao.insert: end the transaction and give the write lock back.
			if (db != null && db.inTransaction())
				db.endTransaction();
			dbHelper.closeDataBase(DBHelper.WriteDB, db);
		}
	}
}
