/*
 * Provides one lazily created logger that writes to Android Log at debug priority under two tags.
 * It keeps a per-package ON/OFF map and forwards reader-log requests to a static RFIDReader's
 * Config. setRFIDReader must be called before getRfidReaderLogs or setRfidReaderLog, because
 * reader is static and starts unset.
 */
package com.zebra.rfid.api3;

import android.util.Log;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.MemoryHandler;

public class RFIDLogger {
	public static RFIDReader reader;
	public final HashMap logConfigs;
	public boolean debugLogsEnabled=false;
	public boolean mDebugLoggerState=false;
	public boolean mBufferedLogState=false;

	public static RFIDLogger instance;

	public RFIDLogger(){
		logConfigs = new HashMap<>();
	}

	/**
	 * loggerName is ignored; every caller receives the same instance.
	 */
	public static RFIDLogger getLogger(String loggerName)
	{

		if(instance==null){
			instance = new RFIDLogger();
		}
		return instance;
	}

	public void EnableDebugLogs(boolean flag) {
		if(flag)
		{
			debugLogsEnabled=true;
		}
		else
		{
			debugLogsEnabled=false;
		}
	}


	/**
	 * INFO is written only when debug logs are enabled, WARNING is always written, other levels
	 * are dropped, and a null message is ignored.
	 */
	public void log(Level lvl, String msg){
		if(msg!=null) {
			if (debugLogsEnabled) {
				if (lvl== Level.INFO)
					Log.d("RFIDAPI3info", msg);
			}
			if(lvl==Level.WARNING)
				Log.d("RFIDAPI3Error", msg);
		}
	}

	/**
	 * The level is ignored; e must be non-null whenever msg is, because e.toString() is called.
	 */
	public void log(Level lvl, String msg,Exception e){
		if(msg!=null)
		{
			Log.d("RFIDAPI3Error", msg);
			Log.d("RFIDAPI3Error", e.toString());
		}
	}
	public void log(Level lvl, String msg,String e){
		if(msg!=null)
		{
			Log.d("RFIDAPI3Error", msg);
			Log.d("RFIDAPI3Error", e);
		}
	}
	public void setLevel(Level level)
	{

	}

	public void addHandler(MemoryHandler mem)
	{

	}
	/**
	 * Stores the string "ON" or "OFF", replacing any earlier value for the package, and always
	 * returns true.
	 */
	public boolean setLogConfig(String pkgName,boolean value)
	{
		if(logConfigs!=null)
		{
			String tag="OFF";
			if(value)
				tag="ON";

			logConfigs.put(pkgName,tag);
		}
		return true;
	}

	/**
	 * Names that were never configured report "OFF".
	 */
	public String getLogConfig(String name)
	{
		if(logConfigs!=null) {
			if (logConfigs.containsKey(name)) {
				String tag = (String)logConfigs.get(name);
				return tag;
			}
		}
		return "OFF";
	}


	public void getRfidReaderLogs(String fileLocation,boolean delete) throws InvalidUsageException, OperationFailureException {
		reader.Config.getreaderlog(fileLocation,delete);
	}


	public void setRfidReaderLog(String pkg, boolean value)throws InvalidUsageException, OperationFailureException {
		reader.Config.setreaderlog(pkg,value);
	}
    public void setRFIDReader(RFIDReader r)
	{
		reader = r;
	}



}
