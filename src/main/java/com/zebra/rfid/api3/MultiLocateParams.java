package com.zebra.rfid.api3;

public class MultiLocateParams
{
	public class Profile
	{
		/**
		 * @return the time
		 */
		public int getTime() {
			return time;
		}

		/**
		 * @param time the time to set
		 */
		public void setTime(int time) {
			this.time = time;
		    // Index 1 holds time; each setter keeps the field and its attribute string in step.
		    attributes[1].setAttvalue(new Integer(time).toString());
		}

		/**
		 * @return the volume
		 */
		public int getVolume() {
			return volume;
		}

		/**
		 * @param volume the volume to set
		 */
		public void setVolume(int volume) {
			this.volume = volume;
			attributes[2].setAttvalue(new Integer(volume).toString());
		}

		/**
		 * @return the level
		 */
		public int getLevel() {
			return level;
		}

		/**
		 * @param level the level to set
		 */
		public void setLevel(int level) {
			this.level = level;
			attributes[0].setAttvalue(new Integer(level).toString());
		}
		
		public int volume;
		public int level;
		public int time;
		/**
		 * Fixed order: 0 is level ("B"), 1 is time ("W"), 2 is volume ("B").
		 */
		public final SetAttribute[] attributes = new SetAttribute[3];
		
		/**
		 * Each attnum names the attribute slot its value is written to; the three values are
		 * stored as decimal strings.
		 */
		public Profile(int seek_level, int seek_time, int seek_volume, int seek_level_attnum, int seek_time_attnum, int seek_volume_attnum){
		    level = seek_level;
		    time = seek_time;
		    volume = seek_volume;
		    attributes[0]=new SetAttribute();
		    attributes[0].setAtttype("B");
		    attributes[0].setAttnum(seek_level_attnum);
		    attributes[0].setAttvalue(new Integer(level).toString());
		    attributes[1]=new SetAttribute();
		    attributes[1].setAtttype("W");
		    attributes[1].setAttnum(seek_time_attnum);
		    attributes[1].setAttvalue(new Integer(time).toString());
		    attributes[2]=new SetAttribute();
		    attributes[2].setAtttype("B");
		    attributes[2].setAttnum(seek_volume_attnum);
		    attributes[2].setAttvalue(new Integer(volume).toString());
		}
	}
	
	/**
	 * These lock thresholds are only overwritten by the three-int constructor.
	 */
	public int lock_on=15;
	public int lock_off=10;
	public int lock_off_time=2;
	
	/**
	 * Defaults step up from detection to max: level 1 to 80, time 600 down to 50, volume 1 to 3.
	 */
	public Profile detectionProfile = new Profile(1, 600, 1, 1955, 1956, 2035);
	public Profile lowProfile = new Profile(20, 400, 1, 1957, 1958, 2036);
	public Profile mediumProfile = new Profile(40, 200, 2, 1959, 1960, 2037);
	public Profile highProfile = new Profile(60, 100, 2, 1961, 1962, 2038);
	public Profile maxProfile = new Profile(80, 50, 3, 1963, 1964, 2039);
	
	/**
	 * Arguments are stored as given; passing null replaces the default profile with null.
	 */
	public MultiLocateParams(Profile detection, Profile low, Profile medium, Profile high, Profile max){
		detectionProfile = detection;
		lowProfile = low;
		mediumProfile = medium;
		highProfile = high;
		maxProfile = max;
	}
	
	/**
	 * @return the detectionProfile
	 */
	public Profile getDetectionProfile() {
		return detectionProfile;
	}

	/**
	 * @param detectionProfile the detectionProfile to set
	 */
	public void setDetectionProfile(Profile detectionProfile) {
		this.detectionProfile = detectionProfile;
	}

	/**
	 * @return the lowProfile
	 */
	public Profile getLowProfile() {
		return lowProfile;
	}

	/**
	 * @param lowProfile the lowProfile to set
	 */
	public void setLowProfile(Profile lowProfile) {
		this.lowProfile = lowProfile;
	}

	/**
	 * @return the mediumProfile
	 */
	public Profile getMediumProfile() {
		return mediumProfile;
	}

	/**
	 * @param mediumProfile the mediumProfile to set
	 */
	public void setMediumProfile(Profile mediumProfile) {
		this.mediumProfile = mediumProfile;
	}

	/**
	 * @return the highProfile
	 */
	public Profile getHighProfile() {
		return highProfile;
	}

	/**
	 * @param highProfile the highProfile to set
	 */
	public void setHighProfile(Profile highProfile) {
		this.highProfile = highProfile;
	}

	/**
	 * @return the maxProfile
	 */
	public Profile getMaxProfile() {
		return maxProfile;
	}

	/**
	 * @param maxProfile the maxProfile to set
	 */
	public void setMaxProfile(Profile maxProfile) {
		this.maxProfile = maxProfile;
	}

	/**
	 * Profiles keep their field defaults; only the lock settings change.
	 */
	public MultiLocateParams(int on_rssi, int off_rssi, int off_time){
		lock_on=on_rssi;
		lock_off=off_rssi;
		lock_off_time=off_time;
	}
	
	public MultiLocateParams() {
		
	}

}
