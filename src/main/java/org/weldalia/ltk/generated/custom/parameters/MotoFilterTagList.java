/*
 * Encodes and decodes a custom parameter made of a match enumeration followed by any number of
 * nested EPCData parameters. decodeBinarySpecific reads the vendor identifier, the subtype and the
 * match in that order. It then walks the remaining bits one nested parameter at a time, using each
 * one's own length field. encodeBinarySpecific appends the same fields in the same order, so its
 * output is what the decoder expects.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoFilterTagListMatch;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.generated.parameters.EPCData;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.UnsignedIntReader;

public class MotoFilterTagList extends Custom {

	public static final Logger LOG = Logger.getLogger(MotoFilterTagList.class);
	/**
	 * Equals the subtype written by the no-argument constructor and is the value a reader would
	 * test to pick this class.
	 */
	public static final int PARAMETER_SUBTYPE = 258;

	public MotoFilterTagListMatch match;
	public List<EPCData> epcDataList = new LinkedList<EPCData>();

	/**
	 * Presets the header values so a fresh instance encodes the same header the decoder reads
	 * back; match must still be set before encoding.
	 */
	public MotoFilterTagList() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(258);
	}

	/**
	 * Converts a generic Custom by encoding it and decoding the resulting bits as this type, so
	 * every field is rebuilt from the bit stream.
	 */
	public MotoFilterTagList(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList binaryMsgAsList) {
		// Bit offset into the parameter body, advanced past each field right after it is read; the
		// read order has to mirror the append order in encodeBinarySpecific.
		int lastReadBitIndex = 0;

		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedInteger.length();

		parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedInteger.length();

		match = new MotoFilterTagListMatch(binaryMsgAsList.subList(lastReadBitIndex, MotoFilterTagListMatch.length()));
		lastReadBitIndex += MotoFilterTagListMatch.length();

		// Replaces the list, so any EPCData added before decoding is dropped rather than merged.
		epcDataList = new LinkedList<EPCData>();
		// Runs until every bit is consumed; when no bits follow the match, the list stays empty.
		while (lastReadBitIndex < binaryMsgAsList.length()) {
			SignedShort tmpTV = new SignedShort(	binaryMsgAsList.subList(lastReadBitIndex + 6, 10));
			UnsignedShort tmpPLength = new UnsignedShort(	binaryMsgAsList.subList(lastReadBitIndex + 16, 16));
			// The length field counts bytes, so a value of 12 gives a 96-bit nested parameter.
			int paramLength = tmpPLength.toShort() * 8;
			// a parameter holds at least its 16 bit type and 16 bit length fields
			if (paramLength < 32 || paramLength > binaryMsgAsList.length() - lastReadBitIndex) {
				throw new IllegalArgumentException("invalid EPCData parameter length " + paramLength);
			}

			// The slice starts at the nested parameter's own header and spans its whole declared
			// length.
			Object tmp = new EPCData( binaryMsgAsList.subList(lastReadBitIndex, paramLength));
			epcDataList.add((EPCData) tmp);

			// The bounds check above keeps this jump from passing the end, so the loop condition
			// always sees a valid offset.
			lastReadBitIndex += paramLength;
		}
	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList resultList = new LLRPBitList();

		if (vendorIdentifier == null) {
			LOG.warn(" vendorIdentifier not set");
		}
		resultList.append(vendorIdentifier.encodeBinary());

		if (parameterSubtype == null) {
			LOG.warn(" parameterSubtype not set");
		}
		resultList.append(parameterSubtype.encodeBinary());

		if (match == null) {
			LOG.warn(" match not set");
		}
		resultList.append(match.encodeBinary());

		if (epcDataList == null) {
			LOG.info(" ePCDataList not set");
		}

		// Each EPCData is appended with its own header, which is what the decode loop steps over
		// by length.
		for (EPCData value : epcDataList) {
			resultList.append(value.encodeBinary());
		}

		return resultList;
	}

	public static Integer length() {
		return 0;
	}

	@Override
	public String getName() {
		return "MotoFilterTagList";
	}

	public MotoFilterTagListMatch getMatch() {
		return match;
	}

	public void setMatch(MotoFilterTagListMatch match) {
		this.match = match;
	}

	public List<EPCData> getEPCDataList() {
		return epcDataList;
	}

	public void setEPCDataList(List<EPCData> ePCDataList) {
		// Keeps the caller's list itself, so later changes the caller makes to that list show up
		// in the next encoding.
		epcDataList = ePCDataList;
	}

	public void addToEPCDataList(EPCData value) {
		// Recreates the list when it was set to null, so adding still works after
		// setEPCDataList(null).
		if (epcDataList == null) {
			epcDataList = new LinkedList<EPCData>();
		}
		epcDataList.add(value);
	}

	public MotoFilterTagList(LLRPBitList binaryMsgAsList) {
		decodeBinary(binaryMsgAsList);
	}
}
