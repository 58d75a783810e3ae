/*
 * Holds a vendor custom parameter with subtype 900 that carries two arrays of unsigned shorts,
 * antennaIDs and transmitPowers, followed by an UnsignedLong channel mask. Decoding reads each
 * array as a count followed by that many elements, pads to a byte boundary, and then reads the
 * next field. Encoding appends the arrays and the mask in the same order through each type's
 * encodeBinary.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedLong;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MOTO_PERFORM_VSWR_CHARACTERIZATION extends Custom
{
	public static final Logger LOGGER = Logger.getLogger(MOTO_PERFORM_VSWR_CHARACTERIZATION.class);
	public static final int PARAMETER_SUBTYPE= 900 ;
	/* variable fields */
	public UnsignedShortArray antennaIDs;
	public UnsignedShortArray transmitPowers;
	public UnsignedLong channelMask;


	public static Integer length() {
		 return 0;
	}

	/* constructors */

			public MOTO_PERFORM_VSWR_CHARACTERIZATION(Custom custom) {
		decodeBinary(custom.encodeBinary());
		}

	public MOTO_PERFORM_VSWR_CHARACTERIZATION(LLRPBitList list) {
		decodeBinary(list);
	}

	public MOTO_PERFORM_VSWR_CHARACTERIZATION() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(900);
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList list) {
		// offset_ is the bit position of the next field; field_length is the size in bits of the
		// array just read.
		int offset_ = 0, field_length;
		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,0));
		offset_ += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,offset_));
		offset_ += UnsignedInteger.length();
		// Each array begins with a count, so its size in bits is the count field plus count
		// elements of UnsignedShortArray.length() bits each.
		UnsignedShort countUS = new UnsignedShort(BitListFieldReader.readCount(list, offset_));
		int count_length = UnsignedShortArray.length() * countUS.toShort();
		field_length = UnsignedShort.length() + count_length;
		// The slice includes the count field, so UnsignedShortArray decodes both the count and the
		// elements from it.
		antennaIDs = new UnsignedShortArray(list.subList(offset_ , field_length));
		offset_ += field_length;
		// arrays are padded to a whole number of bytes
		int remainder = field_length % 8;
		// For example, a 70-bit field leaves a remainder of 6, so offset_ moves 2 more bits to
		// land on a byte boundary, while a 64-bit field moves nothing.
		if ( remainder > 0 ) {
			int add_bits = 8 - remainder;
			offset_ = offset_ + add_bits;
		}
		// transmitPowers is read the same way from the padded offset, so on the wire it must
		// follow antennaIDs directly.
		countUS = new UnsignedShort(BitListFieldReader.readCount(list, offset_));
		count_length = UnsignedShortArray.length() * countUS.toShort();
		field_length = UnsignedShort.length() + count_length;
		transmitPowers = new UnsignedShortArray(list.subList(offset_ , field_length));
		offset_ += field_length;
		remainder = field_length % 8;
		if ( remainder > 0 ) {
			int add_bits = 8 - remainder;
			offset_ = offset_ + add_bits;
		}
		// channelMask is read last, after the second array's padding.
		channelMask = new UnsignedLong(list.subList(offset_ ,
				UnsignedLong.length()));
		offset_ += UnsignedLong.length();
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
		// Precondition: every field must be set before encoding. These checks only log, and each
		// following line calls encodeBinary on the field.
		if(antennaIDs==null){
			LOGGER.warn(" antennaIDs not set");
		}
		 strBitList.append(antennaIDs.encodeBinary());
		if(transmitPowers==null){
			LOGGER.warn(" transmitPowers not set");
		}
		 strBitList.append(transmitPowers.encodeBinary());
		if(channelMask==null){
			LOGGER.warn(" channelMask not set");
		}
		 strBitList.append(channelMask.encodeBinary());
		return strBitList;
	}

	@Override
	public 	String getName() {
		return "MOTO_PERFORM_VSWR_CHARACTERIZATION";
	};

	/* methods for LLRP parameter fields */
	public  UnsignedShortArray getAntennaIDs() {
		return this.antennaIDs;
	}


	public  UnsignedShortArray getTransmitPowers() {
		return this.transmitPowers;
	}


	public  UnsignedLong getChannelMask() {
		return this.channelMask;
	}


	public  void setAntennaIDs(UnsignedShortArray antennaIDs) {
		this.antennaIDs = antennaIDs;
	}


	public  void setTransmitPowers(UnsignedShortArray transmitPowers) {
		this.transmitPowers = transmitPowers;
	}


	public  void setChannelMask(UnsignedLong channelMask) {
		this.channelMask = channelMask;
	}


}
