/*
 * Holds a vendor custom parameter with subtype 19 that reports a list of AntennaVSWRTableEntry
 * sub-parameters followed by an LLRPStatus. Decoding walks the TLVs after the header and turns
 * each into an AntennaVSWRTableEntry until it meets one whose type is LLRPStatus, which it then
 * decodes as the status. Encoding writes the header, then the entries in list order, then the
 * status. Each AntennaVSWRTableEntry in turn splits its slice into ChannelVSWRTableEntry objects,
 * so one decode call builds the whole nested table.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.generated.parameters.LLRPStatus;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT extends Custom
{
	public static final Logger LOGGER = Logger.getLogger(MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT.class);
	public static final int PARAMETER_SUBTYPE= 19 ;
	/* variable fields */
	public List antennaVSWRTableEntryList = new LinkedList();
	public LLRPStatus lLRPStatus;


	public static Integer length() {
		 return 0;
	}

	/* constructors */

			public MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT(Custom custom) {
		decodeBinary(custom.encodeBinary());
		}

	public MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT(LLRPBitList list) {
		decodeBinary(list);
	}

	public MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(19);
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList list) {
		// offset_ is the start of the current TLV and field_end_ its end, both in bits; entry_size
		// is its size in bits.
		int offset_ = 0, field_end_ = 0, entry_size;
		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,0));
		offset_ += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,offset_));
		offset_ += UnsignedInteger.length();
		field_end_ = offset_;
		antennaVSWRTableEntryList = new LinkedList();
		// Every TLV before the status is decoded as an antenna entry; the loop stops at the
		// status TLV.
		while ( field_end_ <  list.length() ) {
			// The type is checked before the length, so the status TLV is never decoded as a table
			// entry.
			if ( new SignedShort(BitListFieldReader.readTypeField(field_end_, 6, list,10)).equals(LLRPStatus.TYPENUM) ) {
				break;
			}
			// The 16-bit length field counts bytes: 40 bytes gives entry_size 320 bits.
			int count_position = field_end_ + 16;
			UnsignedShort count = new UnsignedShort(list.subList(count_position ,
					16));
			entry_size = count.toShort() * 8;
			// Rejects lengths under the 32-bit header or past the end of list, which also keeps
			// field_end_ advancing on every pass.
			if ( entry_size < 32 || entry_size > list.length() - field_end_ ) {
				throw new IllegalArgumentException("invalid parameter length " + entry_size);
			}
			field_end_ += entry_size;
			// Each entry gets only its own slice, starting at offset_, so its decoder reads
			// positions counted from zero.
			AntennaVSWRTableEntry entry_ = new
					AntennaVSWRTableEntry(list.subList(offset_, entry_size));
			this.antennaVSWRTableEntryList.add(entry_);
			offset_ = field_end_;
		}

		// field_end_ now points at the status TLV.
		LLRPNumberType typeNum;
		// a set first bit marks a TV-encoded parameter, otherwise a TLV header follows
		if ( (boolean) list.get(field_end_) ) {
			typeNum = new SignedShort(list.subList(field_end_ + 1,
					7));
			// TV form takes LLRPStatus's fixed length; TLV form below takes the byte count times
			// 8.
			entry_size = LLRPStatus.length();
		} else {
			typeNum = new SignedShort(BitListFieldReader.readTypeField(field_end_, 6, list,10));
			int count_position = field_end_ + 16;
			UnsignedShort count = new UnsignedShort(BitListFieldReader.readCount(list, count_position));
			entry_size = count.toShort() * 8;
		}
		// If the trailing parameter is not a status, lLRPStatus keeps its previous value and only
		// a warning is logged.
		if ( typeNum.equals(LLRPStatus.TYPENUM ) ) {
			this.lLRPStatus = new LLRPStatus(list.subList(offset_,
					entry_size));
		} else {
			String msg = "parameter " + this.lLRPStatus + " not set but it is not optional";
			LOGGER.warn(msg);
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
		if(this.antennaVSWRTableEntryList==null){
			LOGGER.info(" antennaVSWRTableEntryList not set");
		}
		// Entries are written before the status, the order decode expects when it stops at the
		// status type.
		for(Iterator i = this.antennaVSWRTableEntryList.iterator(); i.hasNext(); ) {
			AntennaVSWRTableEntry value = (AntennaVSWRTableEntry) i.next();					strBitList.append(value.encodeBinary());
		}
		// Precondition: lLRPStatus must be set before encoding. This check only logs, and the next
		// line calls encodeBinary on it.
		if(lLRPStatus==null){
			LOGGER.warn(" lLRPStatus not set");
		}
		 strBitList.append(lLRPStatus.encodeBinary());
		return strBitList;
	}

	@Override
	public 	String getName() {
		return "MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT";
	};

	/* methods for LLRP parameter fields */
	public  List<AntennaVSWRTableEntry> getAntennaVSWRTableEntryList() {
		return this.antennaVSWRTableEntryList;
	}


	public  LLRPStatus getLLRPStatus() {
		return this.lLRPStatus;
	}


	public void addToAntennaVSWRTableEntryList(AntennaVSWRTableEntry antennaVSWRTableEntryList_lcl){
		if ( this.antennaVSWRTableEntryList == null )
			this.antennaVSWRTableEntryList  = new LinkedList();
		antennaVSWRTableEntryList.add(antennaVSWRTableEntryList_lcl);
	}



	/**
	 * Stores the caller's list object itself, so later changes to that list show up in the
	 * encoding.
	 */
	public  void setAntennaVSWRTableEntryList(List<AntennaVSWRTableEntry> antennaVSWRTableEntryList) {
		this.antennaVSWRTableEntryList = antennaVSWRTableEntryList;
	}


	public  void setLLRPStatus(LLRPStatus lLRPStatus) {
		this.lLRPStatus = lLRPStatus;
	}


}
