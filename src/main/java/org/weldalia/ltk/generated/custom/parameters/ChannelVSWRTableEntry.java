/*
 * Holds a vendor custom parameter with subtype 5001 that describes one channel: frequency, forward
 * power, reverse power, a VSWR value and an optional UTCTimestamp sub-parameter. Decoding reads
 * the fixed fields in order, then inspects any bits that follow to decide whether they hold the
 * timestamp. Encoding writes the fixed fields and appends the timestamp only when one is set.
 * AntennaVSWRTableEntry builds instances of this class from slices of its own bit list.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.generated.parameters.UTCTimestamp;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class ChannelVSWRTableEntry extends Custom
{
	public static final Logger LOGGER = Logger.getLogger(ChannelVSWRTableEntry.class);
	public static final int PARAMETER_SUBTYPE= 5001 ;
	/* variable fields */
	public UnsignedInteger channelFrequency;
	public UnsignedShort forwardPower;
	/**
	 * Unlike forward power, reverse power is signed, so it is decoded from its bit slice as a
	 * SignedShort.
	 */
	public SignedShort reversePower;
	public UnsignedInteger vSWR;
	public UTCTimestamp uTCTimestamp;


	/**
	 * Returns 0 whatever the content; the trailing timestamp makes the size vary.
	 */
	public static Integer length() {
		 return 0;
	}

	/* constructors */

			public ChannelVSWRTableEntry(Custom custom) {
		decodeBinary(custom.encodeBinary());
		}

	public ChannelVSWRTableEntry(LLRPBitList list) {
		decodeBinary(list);
	}

	public ChannelVSWRTableEntry() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(5001);
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList list) {
		// entry_size holds the optional sub-parameter's size in bits, taken from either its fixed
		// length or its length field.
		int offset_ = 0, field_end_ = 0, entry_size;
		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,0));
		offset_ += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,offset_));
		offset_ += UnsignedInteger.length();
		channelFrequency = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,offset_));
		offset_ += UnsignedInteger.length();
		forwardPower = new UnsignedShort(BitListFieldReader.readCount(list, offset_));
		offset_ += UnsignedShort.length();
		reversePower = new SignedShort(list.subList(offset_ ,
				SignedShort.length()));
		offset_ += SignedShort.length();
		vSWR = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,offset_));
		offset_ += UnsignedInteger.length();
		// field_end_ marks the end of the fixed fields; any bits after it belong to the optional
		// timestamp.
		field_end_ = offset_;
		LLRPNumberType typeNum;
		// When no bits follow the fixed fields, uTCTimestamp is left unchanged.
		if ( field_end_ <  list.length() ){
			// a set first bit marks a TV-encoded parameter, otherwise a TLV header follows
			if ( (boolean) list.get(field_end_) ) {
				// In TV form the type is the 7 bits after the marker bit, and the size is the
				// fixed length that UTCTimestamp reports.
				typeNum = new SignedShort(list.subList(field_end_ + 1,
						7));
				entry_size = UTCTimestamp.length();
			} else {
				// In TLV form the type is the 10 bits after 6 header bits, and the length at bit
				// 16 counts bytes: a byte count of 12 gives entry_size 96 bits.
				int id_position = field_end_ + 6;
				typeNum = new SignedShort(list.subList(id_position ,
						10));
				int count_position = field_end_ + 16;
				UnsignedShort count = new UnsignedShort(BitListFieldReader.readCount(list, count_position));
				entry_size = count.toShort() * 8;
			}
			// Only a timestamp type is decoded; any other trailing parameter is logged at info
			// level and ignored.
			if ( typeNum.equals(UTCTimestamp.TYPENUM ) ) {
				this.uTCTimestamp = new UTCTimestamp(list.subList(offset_,
						entry_size));
			} else {
				String msg = "parameter " + this.uTCTimestamp + " not set";
				LOGGER.info(msg);
			}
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
		if(channelFrequency==null){
			LOGGER.warn(" channelFrequency not set");
		}
		 strBitList.append(channelFrequency.encodeBinary());
		if(forwardPower==null){
			LOGGER.warn(" forwardPower not set");
		}
		 strBitList.append(forwardPower.encodeBinary());
		if(reversePower==null){
			LOGGER.warn(" reversePower not set");
		}
		 strBitList.append(reversePower.encodeBinary());
		if(vSWR==null){
			LOGGER.warn(" vSWR not set");
		}
		 strBitList.append(vSWR.encodeBinary());
		// The timestamp is optional, so when it is missing this logs at info level and skips it
		// instead of encoding it.
		if(this.uTCTimestamp==null){
			LOGGER.info(" uTCTimestamp not set");
		} else {
			strBitList.append(uTCTimestamp.encodeBinary());
		}
		return strBitList;
	}

	@Override
	public 	String getName() {
		return "ChannelVSWRTableEntry";
	};

	/* methods for LLRP parameter fields */
	public  UnsignedInteger getChannelFrequency() {
		return this.channelFrequency;
	}


	public  UnsignedShort getForwardPower() {
		return this.forwardPower;
	}


	public  SignedShort getReversePower() {
		return this.reversePower;
	}


	public  UnsignedInteger getVSWR() {
		return this.vSWR;
	}


	public  UTCTimestamp getUTCTimestamp() {
		return this.uTCTimestamp;
	}


	public  void setChannelFrequency(UnsignedInteger channelFrequency) {
		this.channelFrequency = channelFrequency;
	}


	public  void setForwardPower(UnsignedShort forwardPower) {
		this.forwardPower = forwardPower;
	}


	public  void setReversePower(SignedShort reversePower) {
		this.reversePower = reversePower;
	}


	public  void setVSWR(UnsignedInteger vSWR) {
		this.vSWR = vSWR;
	}


	public  void setUTCTimestamp(UTCTimestamp uTCTimestamp) {
		this.uTCTimestamp = uTCTimestamp;
	}


}
