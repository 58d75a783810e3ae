/*
 * Encodes and decodes a custom parameter with two unsigned short fields, mode and modeParam,
 * followed by a count-prefixed array of antenna IDs. Decoding reads the header and the two shorts
 * at a running bit offset. It then reads the array's element count without moving past it, to work
 * out how many bits the array occupies. Encoding appends the same fields in the same order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoFindItem extends Custom {

	public static final Logger LOG = Logger.getLogger(MotoFindItem.class);
	public static final int PARAMETER_SUBTYPE = 270;

	public UnsignedShort mode;
	public UnsignedShort modeParam;
	public UnsignedShortArray antennaIDs;

	/**
	 * Presets the header so a new instance encodes with subtype 270; mode, modeParam and
	 * antennaIDs must be set before encoding.
	 */
	public MotoFindItem() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(270);
	}

	/**
	 * Rebuilds every field by encoding the generic Custom and decoding those bits as this type.
	 */
	public MotoFindItem(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList binaryMsgAsList) {
		// Bit offset moved past each fixed-width field right after it is read; the read order
		// mirrors encodeBinarySpecific.
		int lastReadBitIndex = 0;

		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedInteger.length();

		parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedInteger.length();

		// mode comes before modeParam in the bit stream, so these reads must stay in this order.
		mode = new UnsignedShort(BitListFieldReader.readUnsignedShort(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedShort.length();

		modeParam = new UnsignedShort(BitListFieldReader.readUnsignedShort(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedShort.length();

		// the array is prefixed by its element count
		UnsignedShort antennaIDsCount = new UnsignedShort(
			BitListFieldReader.readUnsignedShort(binaryMsgAsList, lastReadBitIndex));
		// The span is one count field plus count element widths, so a count of 3 covers the count
		// field and three elements; a count of 0 covers only the count field.
		int arrayLength = UnsignedShort.length() + antennaIDsCount.toShort() * UnsignedShortArray.length();

		// The offset was not moved past the count, so the slice starts at the count itself and the
		// array is built from the count and its elements together.
		antennaIDs = new UnsignedShortArray(binaryMsgAsList.subList(lastReadBitIndex, arrayLength));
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

		if (mode == null) {
			LOG.warn(" mode not set");
		}
		resultList.append(mode.encodeBinary());

		if (modeParam == null) {
			LOG.warn(" modeParam not set");
		}
		resultList.append(modeParam.encodeBinary());

		if (antennaIDs == null) {
			LOG.warn(" antennaIDs not set");
		}
		// antennaIDs is the last field, matching its position at the end of the decoded layout.
		resultList.append(antennaIDs.encodeBinary());

		return resultList;
	}

	public static Integer length() {
		return 0;
	}

	@Override
	public String getName() {
		return "MotoFindItem";
	}

	public UnsignedShort getMode() {
		return mode;
	}

	public void setMode(UnsignedShort mode) {
		this.mode = mode;
	}

	public UnsignedShort getModeParam() {
		return modeParam;
	}

	public void setModeParam(UnsignedShort modeParam) {
		this.modeParam = modeParam;
	}

	public UnsignedShortArray getAntennaIDs() {
		return antennaIDs;
	}

	public void setAntennaIDs(UnsignedShortArray antennaIDs) {
		this.antennaIDs = antennaIDs;
	}

	public MotoFindItem(LLRPBitList binaryMsgAsList) {
		decodeBinary(binaryMsgAsList);
	}
}
