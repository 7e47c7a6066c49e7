package cn.lorvaria.islandsurvivalbox.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库类
 */
public class DBHelper extends SQLiteOpenHelper {
	/**
	 * ReadDB and WriteDB are the only tags getDataBase and closeDataBase act on. With any other
	 * value getDataBase returns null and closeDataBase changes no counter.
	 */
	public static final int ReadDB = 1, WriteDB = 2;
	private static DBHelper sharedInstance = null;

	/**
	 * Set by a write acquire and cleared by a write release. While it is set, read acquires wait;
	 * volatile, so a waiting reader sees the release made under the other lock.
	 */
	private volatile boolean writeLocked = false;
	private int readerCount = 0;
    /**
     * getDataBase synchronizes on getConnKey, and closeDataBase on closeConnKey.
     */
    public byte[] getConnKey = new byte[0];
    public byte[] closeConnKey = new byte[0];

	/**
	 * Version 2. Raising it makes onUpgrade run on databases that already exist.
	 */
	private DBHelper(Context context) {
		super(context, "islandsurvivalbox.db", null, 2);
	}

	/**
	 * Null until init has been called.
	 */
	public static DBHelper getInstance() {
		return sharedInstance;
	}


	/**
	 * Only the first context is kept. Later calls change nothing.
	 */
	public static void init(Context context) {
		if (sharedInstance == null) {
			sharedInstance = new DBHelper(context);
		}
	}

	@Override
	public synchronized void close() {
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS adverdata (aid integer primary key , url varchar(200), litpic varchar(200), name varchar(100), token varchar(100),status integer)");
		db.execSQL("CREATE TABLE IF NOT EXISTS collect (aid integer primary key , title varchar(100), shorttitle varchar(100), desc varchar(100), pubdate varchar(100), litpic varchar(100), arcurl varchar(100))");
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
            // Only adverdata is made here. IF NOT EXISTS leaves an existing table and its rows
            // alone.
            db.execSQL("CREATE TABLE IF NOT EXISTS adverdata (aid integer primary key , url varchar(200), litpic varchar(200), name varchar(100), token varchar(100),status integer)");
		} catch (Exception ex) {

		}
	}

	/** 释放读/写连接 */
	public void closeDataBase(int tag, SQLiteDatabase db) {
		// The tag must match the one given to getDataBase. Waiters on closeConnKey are woken
		// afterwards.
		synchronized (closeConnKey) {
			switch (tag) {
			case DBHelper.ReadDB:
				readerCount -= 1;
				break;
			case DBHelper.WriteDB:
				writeLocked = false;
				break;
			}
			closeConnKey.notifyAll();
		}
	}

	/** 获得读/写连接 */
	public SQLiteDatabase getDataBase(int tag) {
		SQLiteDatabase db = null;
		synchronized (getConnKey) {
			switch (tag) {
			case DBHelper.ReadDB:
				// 有写入时读操作等待, 每 100 毫秒检查一次
				while (writeLocked) {
					try {
						Thread.currentThread().sleep(100);
					} catch (InterruptedException e) {
					}
				}
				readerCount += 1;
				db = super.getReadableDatabase();
				break;
			case DBHelper.WriteDB:
				// 写入不等待读操作结束
				writeLocked = true;
				db = super.getWritableDatabase();
				break;
			}
			getConnKey.notifyAll();
		}
		return db;
	}
}
