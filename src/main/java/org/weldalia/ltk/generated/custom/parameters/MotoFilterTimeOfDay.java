/*
 * Holds one unsigned long count of microseconds inside a custom parameter header. It implements
 * MotoFilterTimeFormatChoice, which lets MotoFilterTimeRange keep it in its choice list and build
 * it from subtype 251. Decoding reads the vendor identifier, the subtype and then the
 * microseconds. Encoding appends the same three fields in the same order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.interfaces.MotoFilterTimeFormatChoice;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedLong;

import unnamed.UnsignedIntReader;

public class MotoFilterTimeOfDay extends Custom implements
		MotoFilterTimeFormatChoice {

	public static final Logger LOG = Logger.getLogger(MotoFilterTimeOfDay.class);
	public static final int PARAMETER_SUBTYPE = 251;

	public UnsignedLong microseconds;

	/**
	 * Presets the header so a new instance encodes with subtype 251, the value MotoFilterTimeRange
	 * checks before creating this class.
	 */
	public MotoFilterTimeOfDay() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(251);
	}

	/**
	 * Re-encodes the generic Custom and decodes those bits as this type; MotoFilterTimeRange uses
	 * this path for each matching choice.
	 */
	public MotoFilterTimeOfDay(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList binaryMsgAsList) {
		// Running bit offset; each field is read at the current offset and the offset is then
		// moved by that field's fixed width.
		int lastReadBitIndex = 0;

		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedInteger.length();

		parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedInteger.length();

		// The microseconds field directly follows the two header fields and is the only body
		// field.
		microseconds = new UnsignedLong(binaryMsgAsList.subList(lastReadBitIndex, UnsignedLong.length()));
		lastReadBitIndex += UnsignedLong.length();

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

		if (microseconds == null) {
			LOG.warn(" microseconds not set");
		}
		// Appended after the header so the layout matches the order decodeBinarySpecific reads.
		resultList.append(microseconds.encodeBinary());

		return resultList;
	}

	public static Integer length() {
		return 0;
	}

	@Override
	public String getName() {
		return "MotoFilterTimeOfDay";
	}

	public UnsignedLong getMicroseconds() {
		return microseconds;
	}

	public void setMicroseconds(UnsignedLong microseconds) {
		this.microseconds = microseconds;
	}

	public MotoFilterTimeOfDay(LLRPBitList binaryMsgAsList) {
		decodeBinary(binaryMsgAsList);
	}
}
