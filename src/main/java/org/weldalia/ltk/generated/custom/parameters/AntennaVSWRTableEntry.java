/*
 * Holds a vendor custom parameter with subtype 5000: an antenna ID followed by a list of
 * ChannelVSWRTableEntry sub-parameters. Decoding reads the vendor identifier, subtype and antenna
 * ID in order, then splits the rest of the bit list into sub-parameters using their length fields.
 * Encoding writes the same fields back in the same order. The no-argument constructor presets the
 * vendor identifier and subtype, so a new instance only needs its antenna ID and entries.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class AntennaVSWRTableEntry extends Custom
{
	public static final Logger LOGGER = Logger.getLogger(AntennaVSWRTableEntry.class);
	public static final int PARAMETER_SUBTYPE= 5000 ;
	/* variable fields */
	public UnsignedShort antennaID;
	/**
	 * Holds ChannelVSWRTableEntry objects in wire order. Decoding replaces it with a fresh list,
	 * and the add method recreates it if it has been set to null.
	 */
	public List channelVSWRTableEntryList = new LinkedList();


	/**
	 * Returns 0 whatever the content; the decoded size comes instead from each sub-parameter's own
	 * length field.
	 */
	public static Integer length() {
		 return 0;
	}

	/* constructors */

			public AntennaVSWRTableEntry(Custom custom) {
		decodeBinary(custom.encodeBinary());
		}

	public AntennaVSWRTableEntry(LLRPBitList list) {
		decodeBinary(list);
	}

	public AntennaVSWRTableEntry() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(5000);
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList list) {
		// offset_ marks where the current field starts and field_end_ where it ends, both as bit
		// positions into list; entry_size is one sub-parameter's size in bits.
		int offset_ = 0, field_end_ = 0, entry_size;
		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,0));
		offset_ += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,offset_));
		offset_ += UnsignedInteger.length();
		antennaID = new UnsignedShort(BitListFieldReader.readCount(list, offset_));
		offset_ += UnsignedShort.length();
		field_end_ = offset_;
		channelVSWRTableEntryList = new LinkedList();
		// Each pass reads one sub-parameter header, whose 16-bit length at bit 16 counts bytes.
		// Multiplying by 8 gives bits: a length of 22 bytes gives entry_size 176, so the next
		// entry starts 176 bits later.
		while ( field_end_ <  list.length() ) {
			int id_position = field_end_ + 6;
			new SignedShort(list.subList(id_position , 10));
			int count_position = field_end_ + 16;
			UnsignedShort count = new UnsignedShort(list.subList(count_position ,
					16));
			entry_size = count.toShort() * 8;
			// Rejects a length below the 32-bit TLV header or one that would run past the end of
			// list. This keeps the loop inside the data and guarantees field_end_ grows on every
			// pass.
			if ( entry_size < 32 || entry_size > list.length() - field_end_ ) {
				throw new IllegalArgumentException("invalid parameter length " + entry_size);
			}
			field_end_ += entry_size;
			ChannelVSWRTableEntry entry_ = new
					ChannelVSWRTableEntry(list.subList(offset_, entry_size));
			this.channelVSWRTableEntryList.add(entry_);
			offset_ = field_end_;
		}

	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList strBitList = new LLRPBitList();
		if(vendorIdentifier==null){
			LOGGER.warn(" vendorIdentifier not set");
		}
		 strBitList.append(vendorIdentifier.encodeBinary());
		if(parameterSubtype==null){
			LOGGER.warn(" parameterSubtype not set");
		}
		 strBitList.append(parameterSubtype.encodeBinary());
		if(antennaID==null){
			LOGGER.warn(" antennaID not set");
		}
		 strBitList.append(antennaID.encodeBinary());
		if(this.channelVSWRTableEntryList==null){
			LOGGER.info(" channelVSWRTableEntryList not set");
		}
		// Entries are appended in list order, which is the order decode reads them back.
		for(Iterator i = this.channelVSWRTableEntryList.iterator(); i.hasNext(); ) {
			ChannelVSWRTableEntry value = (ChannelVSWRTableEntry) i.next();					strBitList.append(value.encodeBinary());
		}
		return strBitList;
	}

	@Override
	public 	String getName() {
		return "AntennaVSWRTableEntry";
	};

	/* methods for LLRP parameter fields */
	public  UnsignedShort getAntennaID() {
		return this.antennaID;
	}



	public  List<ChannelVSWRTableEntry> getChannelVSWRTableEntryList() {
		return this.channelVSWRTableEntryList;
	}


	public void addToChannelVSWRTableEntryList(ChannelVSWRTableEntry channelVSWRTableEntryList_lcl){
		if ( this.channelVSWRTableEntryList == null )
			this.channelVSWRTableEntryList  = new LinkedList();
		channelVSWRTableEntryList.add(channelVSWRTableEntryList_lcl);
	}



	public  void setAntennaID(UnsignedShort antennaID) {
		this.antennaID = antennaID;
	}



	/**
	 * Stores the caller's list object itself, so later changes to that list show up in this
	 * parameter's encoding.
	 */
	public  void setChannelVSWRTableEntryList(List<ChannelVSWRTableEntry> channelVSWRTableEntryList) {
		this.channelVSWRTableEntryList = channelVSWRTableEntryList;
	}



}
