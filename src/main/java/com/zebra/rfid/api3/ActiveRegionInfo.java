package com.zebra.rfid.api3;

/**
 * Every getter here returns a fixed placeholder: null for objects and arrays, false for the
 * hopping flag.
 */
public class ActiveRegionInfo
{

	/**
	 * @return the Region's name
	 */
	public String getRegionName(){return null;}

	/**
	 * @return the Region's Channel Index List
	 */
	public int[] getChannelIndexList(){return null;}

	/**
	 * 
	 * @return the Region's Frequency Hopping setting
	 */
	public boolean getIsHoppingOn(){return false;}

	/**
	 * @return the name of the Region's standard
	 */
	public String getStandardName() {return null;}
}
