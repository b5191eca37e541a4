/*
 * Manages one SQLite database file whose path is define.DATABASE_LOCATION followed by the given
 * filename. The constructor only builds that path. initDatabase or openORCreateDatabase must run
 * first, because every query method uses mSQLiteDatabase, which stays null until then. Each method
 * catches all exceptions, logs them through LogUtil, and returns false, -1 or null instead of
 * throwing, so a call made before opening fails quietly. createTable builds a table of text
 * columns plus ID and TIMESTAMP, addHistory inserts a row into such a table, and the file helpers
 * check for or delete the database file directly.
 */
package kr.co.evnoto.wallpadconfig.declare;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.artncore.commons.define;
import com.util.LogUtil;

import java.io.File;

public class DBManager {
	
	private static final String TAG = "DBManager";	
	SQLiteDatabase	mSQLiteDatabase;
	/**
	 * No separator is added between location and filename, so whether the full path has one
	 * depends on the value of define.DATABASE_LOCATION.
	 */
	String DATABASE_LOCATION = define.DATABASE_LOCATION;
	String DATABASE_FILENAME = "";
	String DATABASE_FULLPATH = "";
	SQLiteDatabase.CursorFactory mCursorFactory = null;
	/**
	 * Written to the database by setVersion on every successful open.
	 */
	int nVersion  = 1;
	Context mContext;
	File mDatabaseFile;
	
	public DBManager(Context context,  String filename) {
		super();
		this.mContext = context;
		this.DATABASE_FILENAME = filename;
		DATABASE_FULLPATH = DATABASE_LOCATION + DATABASE_FILENAME;
		// Only records the path; existence is checked later by isDBFileExist and deleteDBFile.
		mDatabaseFile = new File(DATABASE_FULLPATH);
	}

	
	
	/**
	 * @brief  데이터 베이스 초기화 
	 * @return 데이터 베이스 오픈 여부 
	 */
	public boolean initDatabase() 
	{
		boolean bRet = false;
		
		try{
			// The result is whatever openORCreateDatabase reports; a failed open leaves the
			// database unusable for the other methods.
			bRet = openORCreateDatabase();
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}catch(Exception e){
			Log.e(TAG, "[Exception] initDatabase()");
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}

		return bRet;	}
	
	/**
	 * @brief  데이터 베이스 close 
	 * @return 데이터 베이스 close 가능 여부 
	 */
	public boolean closeDatabase() 
	{
		boolean bRet = false;
		try
		{
			// On a manager that was never opened, this throws NullPointerException; it is caught,
			// so the method returns false.
			mSQLiteDatabase.close();
			bRet = true;
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}catch(Exception e){
			Log.e(TAG, "[Exception] closeDatabase()");
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}
		return bRet;
	}
	
	/**
	 * @brief open or create database 
	 * @return 데이터 베이스 오픈 여부 
	 */
	public boolean openORCreateDatabase() 
	{
		boolean bRet = false;
		
		try{
			Log.d(TAG, "[openORCreateDatabase] DATABASE_FULLPATH [" + DATABASE_FULLPATH + "]");

			File tempDir = new File(DATABASE_LOCATION);
			
			//해당 위치에 Directory가 없으면 만들고, 만든 후 성공인지 실패인지만 찍어 준다.
			if(tempDir.isDirectory() == false){
				Log.e(TAG, "[openORCreateDatabase] Directory NOT EXIST!! [" + DATABASE_LOCATION + "]");
				tempDir.mkdirs();	
				
				if(tempDir.isDirectory() == false){
					Log.e(TAG, "[openORCreateDatabase] Make Directory FAIL!! [" + DATABASE_LOCATION + "]");
				}
				else{
					Log.e(TAG, "[openORCreateDatabase] Make Directory SUCCESS!! [" + DATABASE_LOCATION + "]");
				}				
			}
				
			// Called with an absolute path and Context.MODE_PRIVATE, so the file lives at
			// DATABASE_FULLPATH and not in the app's default database folder.
			mSQLiteDatabase = mContext.openOrCreateDatabase(DATABASE_FULLPATH, Context.MODE_PRIVATE, null);

			if(mSQLiteDatabase != null)
			{
				bRet = true;
				// Runs on every open, so the stored user version is always reset to nVersion.
				mSQLiteDatabase.setVersion(nVersion);
			}
			else
			{
				bRet = false;
			}
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}catch(Exception e){
			Log.e(TAG, "[Exception] openORCreateDatabase()");
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}

		return bRet;
	}	
	
	/**
	 * @brief access DB directly
	 * @param strDBQuery Query String
	 * @return Cursor obj
	 */
	public Cursor accessDBDirectly(String strDBQuery)
	{
		Cursor cursor = null;
		
		try{
			Log.d(TAG, "[accessDBDirectly] strDBQuery : " + strDBQuery);
			// The caller owns the returned cursor and must close it; on any error, null is
			// returned.
			cursor = mSQLiteDatabase.rawQuery(strDBQuery, null);
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("","DBManager", e);
			cursor = null;
		}catch(Exception e){
			Log.e(TAG, "[Exception] accessDBDirectly(strDBQuery)");
			LogUtil.errorLogInfo("","DBManager", e);
			cursor = null;
		}

		return cursor;
	}
	
	/**
	 * @brief excute query
	 * @param strSQL Query String
	 * @return void 
	 */
	public void execSQL(String strSQL)
	{
		try{
			// Errors are only logged, so the caller cannot tell whether the statement ran.
			mSQLiteDatabase.execSQL(strSQL);
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("","DBManager", e);
		}catch(Exception e){
			Log.e(TAG, "[Exception] execSQL(strSQL)");
			LogUtil.errorLogInfo("","DBManager", e);
		}
	}	
	
	/**
	 * @brief database file 존재 여부 
	 * @return Boolean type
	 */
	public boolean isDBFileExist()
	{
		boolean bRet = false;
		
		try{
			Log.d(TAG, "[isDBFileExist]");
			
			if( mDatabaseFile.exists() == true )
			{
				bRet = true;
			}
			else
			{
				bRet = false;
			}
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}catch(Exception e){
			Log.e(TAG, "[Exception] isDBFileExist()");
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}

		return bRet;
	}
	
	/**
	 * @brief database file 삭제
	 * @return Boolean type
	 */
	public boolean deleteDBFile()
	{
		boolean bRet = false;
		
		try{
			// A missing file counts as success. If the first delete fails, one more attempt is
			// made before returning false.
			if(mDatabaseFile.exists() == true)
			{
				if( FileDelete(mDatabaseFile) == true )
				{
					Log.d(TAG, "[deleteDBFile] Succeeded deleting a database file!! [1]");

					bRet = true;
				}
				else
				{
					Log.d(TAG, "[deleteDBFile] Failed to delete a database file!! [1]");
					
					if( FileDelete(mDatabaseFile) == true )
					{
						Log.d(TAG, "[deleteDBFile] Succeeded deleting a database file!! [2]");

						bRet = true;
					}
					else
					{
						Log.d(TAG, "[deleteDBFile] Failed to delete a database file!! [2]");

						bRet = false;
					}
				}
			}
			else{
				Log.d(TAG, "[deleteDBFile] There is no file to delete [" + mDatabaseFile.getPath() + "]");

				bRet = true;
			}
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}catch(Exception e){
			Log.e(TAG, "[Exception] deleteDBFile()");
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}

		return bRet;
	}
	
	/**
	 * @brief  테이블 생성
	 * @param  table : 테이블 이름
	 * @param  values : 테이블별 필드리스트
	 * @return 테이블 생성여부
	 */
	public boolean createTable(String table, String[] values)  
	{
		boolean bRet = false;
		
		try{
			Log.d(TAG, "[createTable] table = " + table);
			
			boolean bExist = isTableExist(table);
			if(bExist == true){
				Log.d(TAG, "[createTable] Already exist [" + table + "]");
				// Returns false both for an existing table and for a failure, so callers cannot
				// tell the two apart.
				return false;
			}
			
			String strTemp = "";
			if(values != null)
			{
				// Every column gets " text, ", the last one included, because the TIMESTAMP column
				// always follows. Names are inserted into the SQL unquoted. Example: table "log"
				// with {"A","B"} becomes "create table log(ID integer PRIMARY KEY autoincrement, A
				// text, B text, TIMESTAMP DATE DEFAULT (datetime('now','localtime')));".
				for( int i=0; i<values.length; i++ )
				{
					Log.d(TAG, "[createTable] values[" + i + "] = " + values[i]);
					
					if( i==values.length-1 ){
						strTemp += values[i] + " text, ";
					}
					else{
						strTemp += values[i] + " text, ";
					}
				}
			}
			
			String strDBQuery = "create table " + table + "(ID integer PRIMARY KEY autoincrement, " 
					+ strTemp
					+ "TIMESTAMP DATE DEFAULT (datetime('now','localtime')));";
			
			Log.d(TAG, "[createTable] DBQuery : " + strDBQuery);
			
			mSQLiteDatabase.execSQL(strDBQuery);
			bRet = true;
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}catch(Exception e){
			Log.e(TAG, "[Exception] createTable(String table, String[] values)");
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}

		return bRet;
	}
	
	/**
	 * @brief  테이블 존재 확인
	 * @param  table : 테이블 이름
	 * @return 테이블 존재여부
	 */
	public boolean isTableExist(String table)  
	{
		boolean bRet = false;
		int nIsExist = 0;
		
		try{ 
			Log.d(TAG, "[isTableExist] table = " + table);

			// The table name is bound as a parameter, so it is not pasted into the SQL; the count
			// is read from the first row only.
			String strDBQuery = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?";
			Log.d(TAG, "[isTableExist] DBQuery : " + strDBQuery);

			Cursor cursor = mSQLiteDatabase.rawQuery(strDBQuery, new String[]{ table });

			try{
				while(cursor.moveToNext())
				{
					nIsExist = cursor.getInt(0);
					break;		// make sure
				}
			}finally{
				cursor.close();
			}

			// Only a count of exactly 1 means the table exists.
			if(nIsExist == 1){
				bRet = true;
			}
			
		} catch(RuntimeException e){
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}catch(Exception e){
			Log.e(TAG, "[Exception] isTableExist(String table)");
			LogUtil.errorLogInfo("","DBManager", e);
			bRet = false;
		}
	
		return bRet;
	}
	
	/**
	 * @brief  데이터 추가
	 * @param  table : 테이블 이름
	 * @param  strKey : Key 리스트
	 * @param  strValue : Value 리스트
	 * @return long type
	 */
	public long addHistory(String table, String[] strKey, String[] strValue)  
	{
		// Returns the new row ID; an insert error, a result of 0, mismatched arrays, or a null
		// array (whose NullPointerException is caught) all give -1. ID and TIMESTAMP are filled in
		// by the column defaults built in createTable.
		long result = -1;
		
		try{
			Log.d(TAG, "[addHistory] table [" + table + "], strKey.length [" + strKey.length + "], strValue.length [" + strValue.length + "]");
	
			// Keys and values are paired by index, so unequal lengths are rejected before anything
			// is inserted.
			if(strKey.length != strValue.length){
				Log.d(TAG, "[addHistory] The lengths of values are different!!");
				return -1;
			}
	
			for(int i=0; i<strKey.length; i++)
			{
				Log.d(TAG, "[addHistory] strKey [" + i + "] = " + strKey[i]);
			}
			for(int i=0; i<strValue.length; i++)
			{
				Log.d(TAG, "[addHistory] strValue [" + i + "] = " + strValue[i]);
			}
			
			ContentValues initVal = new ContentValues();
			for(int i=0; i<strKey.length; i++)
			{
				initVal.put(strKey[i], strValue[i]);
			}
			
			
			result = mSQLiteDatabase.insert(table, null, initVal);
			Log.d(TAG, "[addHistory] nResultCnt = " + result);

			if(result > 0){
				Log.d(TAG, "[addHistory] Update OK!!");
			}
			else{
				result = -1;
			}

		}catch(RuntimeException e){
			LogUtil.errorLogInfo("","DBManager", e);
			result = -1;
		}catch(Exception e){
			Log.e(TAG, "[Exception] setData(table, key, strKey, strValue)");
			LogUtil.errorLogInfo("","DBManager", e);
			result = -1;
		}

		return result;
	}
	
	/**
	 * @brief  file 삭제
	 * @param  source : 삭제하고자 하는 파일
	 * @return Boolean type
	 */
	synchronized private boolean FileDelete(File source)
	{
		boolean result = false;
		
		if( source != null && source.exists() )
		{
			result = source.delete();
		}
		else{
			result = false;
		}

		return result;
	}
}
