/*
 * Tracks a set of tag IDs with per-tag search values and turns matching reads into a queue of
 * pending tags. perform() saves antenna 1's session, stored tag fields and transmit power. It then
 * switches to session S0, adds PEAK_RSSI to the stored fields when absent, raises power, starts a
 * LocateThread once, and starts the operation; stop() puts the saved settings back. pollTags runs
 * under the semaphore, records when each tracked tag was last seen in tagEntries, and queues
 * entries again once they age out. The constructor creates none of pendingTags, tagEntries, lock,
 * semaphore or actions, so they must be assigned first, and the item methods need importItemList
 * to create items.
 */
package com.zebra.rfid.api3;

import android.os.SystemClock;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.TreeMap;
import java.util.concurrent.Semaphore;
import java.util.logging.Level;

import unnamed.AsciiResponseHelper;
import unnamed.LocateThread;
import unnamed.ResultErrorHandler;
import unnamed.TagEntry;

public class MultiTagLocate {
	public static final RFIDLogger LOGGER = RFIDReader.LOGGER;
    public SESSION savedSession;
 	/**
	 * @return the performing
	 */
	public boolean isMultiTagLocatePerforming() {
		return performing;
	}

	public int savedTxPower;
	public TreeMap<String, String> items;
	public TreeMap<String, String> deletedItems;
	public LocateThread locateThread;
	public TagStorageSettings tagStorageSettings;
	public TAG_FIELD[] tagFields;
    public TAG_FIELD[] savedTagFields;
	public Actions actions;
	public ArrayList<TagEntry> tagEntries;
	public LinkedList<TagData> pendingTags;
	public Object lock;
	public Semaphore semaphore;
	public Events events;
	public boolean performing=false;
	public boolean threadStarted=false;

	public MultiTagLocate(){

	}


	/**
	 * Returns whether anything was queued in this pass; with thread_again true the read is skipped
	 * and only the aging pass runs. An exception ends the pass silently, and the semaphore is
	 * still released by finally.
	 */
	public final boolean pollTags(boolean thread_again){
		LinkedList<TagData> pendingList = pendingTags;
		boolean update=false;
		Semaphore sem=semaphore;
		ArrayList<TagEntry> savedList =tagEntries;
		try{
			semaphore.acquire();
			// Returning here still releases the semaphore through finally, and callers get true
			// even though nothing was queued.
			if (performing==false) return true;
			TagData[] tagData;
			if (!thread_again) {
				actions.a(100);

				tagData = o.a.X0(actions.a,actions.c,100,actions.b);
				if (tagData != null) {
					for (int i = 0; i < tagData.length; i++) {
						// Reads whose ID is not in items are ignored entirely.
						if (items.containsKey(tagData[i].getTagID())) {
							boolean found=false;
							int len =savedList.size();
							// The scan does not stop at the first hit, so every entry with this ID
							// gets the new timestamp.
							for (int j = 0; j < len; j++) {
								TagEntry entry = savedList.get(j);
								if (entry.tag.getTagID().equals(tagData[i].getTagID())) {
									entry.ts = SystemClock.uptimeMillis();
									found=true;
								}
							}
							if (found==false) {
								TagData tag = tagData[i];
								long ts = SystemClock.uptimeMillis();
								TagEntry entry = new TagEntry();
								entry.tag = tag;
								entry.ts=ts;
								savedList.add(entry);
							}
							tagData[i].u=true;
							// The search value stored for this ID in items is handed over as the
							// RSSI limit.
							tagData[i].MultiTagLocateInfo.setRssiValueLimit(items.get(tagData[i].getTagID()));
							pendingList.add(tagData[i]);
							update=true;
						}
					}
				}
			}
			// Aging pass. An entry whose timestamp is more than 10000 ms of uptime old is queued
			// again and dropped. For example, an entry stamped at 5000 is kept at uptime 15000 and
			// aged at 15001.
			ArrayList<TagEntry> agedTagTsList = new ArrayList<TagEntry>();

			int len =savedList.size();
			for (int j = 0; j < len; j++) {
				TagEntry entry = savedList.get(j);
				if (SystemClock.uptimeMillis() > (entry.ts + 10000)) {
					TagData tag = entry.tag;
					tag.e=0;
					pendingList.add(tag);
					agedTagTsList.add(entry);
					update=true;

				}
			}
			// Removal happens after the scan so the indexed loop above does not skip entries.
			if (agedTagTsList.size() > 0) {
				int len2 =agedTagTsList.size();
				for (int j = 0; j < len2; j++) {
					TagEntry entry = agedTagTsList.get(j);
					tagEntries.remove(entry);
				}
			}
		}catch(Exception ex){

		}
		finally {
			sem.release();
		}
		return update;
	}

	public void setBeeperVolume(short volume){

	}

	/**
	 * Only restores an ID that deleteItem moved to deletedItems, storing the new searchVal rather
	 * than the old value; any other ID returns -1.
	 */
	public int addItem(String tagID, String searchVal)throws InvalidUsageException,OperationFailureException {
		if (items!=null && deletedItems.containsKey(tagID)){
			deletedItems.remove(tagID);
			items.put(tagID,searchVal);
			return 0;
		}
		return -1;

	}

	/**
	 * deletedItems is left alone, so IDs cleared here cannot be brought back with addItem.
	 */
	public int clearItems() throws InvalidUsageException,OperationFailureException {
		if (items!=null){
			items.clear();

			return 0;
		}
		return -1;

	}

	/**
	 * Moves the entry, with its value, into deletedItems; returns -1 when there is no list or the
	 * ID is absent.
	 */
	public int deleteItem(String tagID) throws InvalidUsageException,OperationFailureException {
		if (items!=null){
			boolean itemDeleted=false;
			String valRemoved=null;
			if (items.containsKey(tagID)){
				valRemoved = items.get(tagID);
				items.remove(tagID);
				itemDeleted=true;
			}
			if (itemDeleted==true){
				deletedItems.put(tagID,valRemoved);
				return 0;
			}
		}
		return -1;
	}

	/**
	 * Hands out the live map, so changes made by the caller affect which tags pollTags tracks.
	 */
	public TreeMap<String,String> getItemList() throws InvalidUsageException,OperationFailureException {
		if (items!=null)
			return items;
		else
			return null;
	}

	/**
	 * Works only while items is null, for example after purgeItemList, and accepts at most 200
	 * entries. A fresh import resets deletedItems and the timestamp list, and returns the entry
	 * count; 150 IDs return 150.
	 */
	public int importItemList(ArrayMap<String, String> TagsMap) throws InvalidUsageException,OperationFailureException {
		if (items==null) {
			items = new TreeMap<String, String>(TagsMap);
			if (items.size() <= 200) {
				deletedItems = new TreeMap<String, String>();
				TreeMap<String, String> copy = new TreeMap<String, String>(items);
				items.clear();
				for (String item : copy.keySet()) {
					String searchVal = copy.get(item);
					items.put(item, searchVal);

				}
				int size = items.size();
				tagEntries.clear();
				return size;
			}
		}
		return -1;
	}

	public void perform()throws InvalidUsageException,OperationFailureException {
		synchronized(lock)
		{
			Antennas antenna = new Antennas(0,1);
			Antennas.SingulationControl sc_ctrl = antenna.getSingulationControl(1);
			savedSession = sc_ctrl.getSession();
			// The session read above is saved first so that stop can restore it.
			sc_ctrl.setSession(SESSION.SESSION_S0);
			antenna.setSingulationControl(1,sc_ctrl);
			tagStorageSettings = new TagStorageSettings();
			o.a.S(0,tagStorageSettings);
			tagFields=tagStorageSettings.getTagFields();
			ArrayList <TAG_FIELD> tagFieldList = new ArrayList<TAG_FIELD>();
			// match stays true only when no stored field is PEAK_RSSI; in that case the field is
			// appended and the settings are written back. savedTagFields keeps the original array
			// for stop.
			boolean match=true;
			for (int i=0;i<tagFields.length;i++){
				tagFieldList.add(tagFields[i]);
				if (tagFields[i].toString().equals("PEAK_RSSI")){
					match=false;
				}
			}
			// The array is sized before any append; toArray allocates a larger one when needed.
			// For example, with 3 fields the list grows to 4 and a new 4-slot array is returned.
			TAG_FIELD[] newTagField=new TAG_FIELD[tagFieldList.size()];
			savedTagFields=tagFields;
			if (match==true){
				tagFieldList.add(TAG_FIELD.PEAK_RSSI);
				tagStorageSettings.setTagFields(tagFieldList.toArray(newTagField));
				m.b.J0(tagStorageSettings);
				
			}

			Antennas.AntennaRfConfig rfConfig = antenna.getAntennaRfConfig(1);
			savedTxPower = rfConfig.getTransmitPowerIndex();
			HashMap<String, String> capabilities = AsciiResponseHelper.capabilities;

			// The capability string is parsed as an int, so a non-numeric value throws
			// NumberFormatException; without the key, index 270 is used.
			if (capabilities.containsKey("MAX_POWER")) {
				rfConfig.setTransmitPowerIndex(Integer.parseInt(capabilities.get("MAX_POWER")));
			}else {
				rfConfig.setTransmitPowerIndex(270);
			}
			antenna.setAntennaRfConfig(1,rfConfig);
			pendingTags.clear();

			// performing is set before the thread starts, so its first poll does not return early.
			performing=true;
			if (threadStarted==false) {
				locateThread = new LocateThread(this, 0);
				locateThread.start();
				threadStarted=true;
			}

			o.a.Y1(0);
			RFIDResults result =o.a.s(0,null,null);
			// On failure, polling is switched off and the thread is interrupted before the result
			// is passed to ResultErrorHandler.
			if (RFIDResults.RFID_API_SUCCESS!=result){
				performing=false;
				if (threadStarted){
					locateThread.interrupt();
					threadStarted=false;
				}
				ResultErrorHandler.handleError(0,"PerformMultiTagLocate",result,true);
			}

		}
	}

	/**
	 * Setting items to null is what lets importItemList accept a new list.
	 */
	public int purgeItemList() throws InvalidUsageException,OperationFailureException {
		if (items!=null) {
			items.clear();
			items=null;
			return 0;
		}
		return -1;
	}
	
	/**
	 * The stop result is captured first but only reported after all settings are restored;
	 * RFID_NO_INVENTORY_IN_PROGRESS is accepted like success.
	 */
	public void stop() throws InvalidUsageException,OperationFailureException {
		RFIDResults antResults = RFIDResults.RFID_API_SUCCESS;
		antResults=o.a.f2(0);
		synchronized (lock) {
			performing=false;
			if (locateThread!=null)
				locateThread.interrupt();
			try{
				// Pauses 500 ms after the interrupt before antenna settings change; if this thread
				// is interrupted, that is only logged.
				Thread.sleep(500);
			}catch(InterruptedException ex){
				LOGGER.log(Level.INFO,ex.getMessage());
			}
			
			Antennas ant = new Antennas(0,1);
			Antennas.AntennaRfConfig ant_config = ant.getAntennaRfConfig(1);
			ant_config.setTransmitPowerIndex(savedTxPower);
			ant.setAntennaRfConfig(1,ant_config);
			// Restore the saved tag storage fields.
            if (savedTagFields != null) {
            	tagStorageSettings = new TagStorageSettings();
            	o.a.S(0,tagStorageSettings);
                tagStorageSettings.setTagFields(savedTagFields);
                m.b.J0(tagStorageSettings);
            }
			Antennas.SingulationControl sc_ctrl = ant.getSingulationControl(1);

			sc_ctrl.setSession(savedSession);
			ant.setSingulationControl(1,sc_ctrl);
			if (RFIDResults.RFID_API_SUCCESS!=antResults && RFIDResults.RFID_NO_INVENTORY_IN_PROGRESS!=antResults){
				ResultErrorHandler.handleError(0,"StopMultiTagLocate",antResults,true);
			}
		}
	}
}
