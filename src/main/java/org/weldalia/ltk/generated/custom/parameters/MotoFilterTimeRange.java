/*
 * Encodes and decodes a custom parameter with a time-format enumeration, a match enumeration and a
 * list of time-format choices. Decoding reads the header, then timeFormat and match, then at most
 * one trailing nested parameter. That parameter is first parsed as a generic Custom and becomes a
 * MotoFilterTimeOfDay only when its subtype is 251. Encoding appends timeFormat, match and then
 * every choice in list order, each choice supplying its own bits.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoFilterTimeRangeMatch;
import org.weldalia.ltk.generated.custom.enumerations.MotoFilterTimeRangeTimeFormat;
import org.weldalia.ltk.generated.custom.interfaces.MotoFilterTimeFormatChoice;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.UnsignedIntReader;

public class MotoFilterTimeRange extends Custom {

	public static final Logger LOG = Logger.getLogger(MotoFilterTimeRange.class);
	public static final int PARAMETER_SUBTYPE = 252;

	public MotoFilterTimeRangeTimeFormat timeFormat;
	public MotoFilterTimeRangeMatch match;
	/**
	 * Typed by the choice interface, so any implementer can be added for encoding, even though
	 * decoding only ever produces MotoFilterTimeOfDay.
	 */
	public List<MotoFilterTimeFormatChoice> motoFilterTimeFormatChoiceList = new LinkedList<MotoFilterTimeFormatChoice>();

	/**
	 * Presets the header so a new instance encodes with subtype 252; timeFormat, match and the
	 * choices are set by the caller.
	 */
	public MotoFilterTimeRange() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(252);
	}

	public MotoFilterTimeRange(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList binaryMsgAsList) {
		// Bit offset advanced past each fixed-width field in the same order that
		// encodeBinarySpecific appends them.
		int lastReadBitIndex = 0;

		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedInteger.length();

		parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedInteger.length();

		// timeFormat comes before match in the bit stream, so these two reads cannot be swapped.
		timeFormat = new MotoFilterTimeRangeTimeFormat(binaryMsgAsList.subList(lastReadBitIndex, MotoFilterTimeRangeTimeFormat.length()));
		lastReadBitIndex += MotoFilterTimeRangeTimeFormat.length();

		match = new MotoFilterTimeRangeMatch(binaryMsgAsList.subList(lastReadBitIndex, MotoFilterTimeRangeMatch.length()));
		lastReadBitIndex += MotoFilterTimeRangeMatch.length();

		// A new list on every decode, so choices added earlier do not survive decoding.
		motoFilterTimeFormatChoiceList = new LinkedList<MotoFilterTimeFormatChoice>();
		// An if rather than a loop: only the first trailing parameter is read, and any bits after
		// it are not examined.
		if (lastReadBitIndex < binaryMsgAsList.length()) {
			SignedShort tmpTV = new SignedShort(	binaryMsgAsList.subList(lastReadBitIndex + 6, 10));
			UnsignedShort tmpPLength = new UnsignedShort(	binaryMsgAsList.subList(lastReadBitIndex + 16, 16));
			// Converts the byte count in the length field to bits; a value of 20 gives a 160-bit
			// slice.
			int paramLength = tmpPLength.toShort() * 8;

			// the decoded choice is kept in the list
			Custom custom = new Custom(binaryMsgAsList.subList(lastReadBitIndex, paramLength));
			// 251 is MotoFilterTimeOfDay.PARAMETER_SUBTYPE; a nested parameter with any other
			// subtype is not added to the list.
			if (custom.getParameterSubtype().intValue() == 251) {
				motoFilterTimeFormatChoiceList.add(new MotoFilterTimeOfDay(custom));
			}
			custom = new Custom( binaryMsgAsList.subList(lastReadBitIndex, paramLength));
			if (custom.getParameterSubtype().intValue() == 251) {
				new MotoFilterTimeOfDay(custom);
			}
			// Reached when the trailing parameter has an unrecognized subtype; decoding only logs
			// and returns normally with an empty list.
			if (motoFilterTimeFormatChoiceList.isEmpty()) {
				LOG.warn("no parameter for motoFilterTimeFormatChoiceList but List is not optional");
			}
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

		if (timeFormat == null) {
			LOG.warn(" timeFormat not set");
		}
		resultList.append(timeFormat.encodeBinary());

		if (match == null) {
			LOG.warn(" match not set");
		}
		resultList.append(match.encodeBinary());

		if (motoFilterTimeFormatChoiceList == null) {
			LOG.info(" motoFilterTimeFormatChoiceList not set");
		}

		// Each choice encodes itself, header included, in list order.
		for (MotoFilterTimeFormatChoice value : motoFilterTimeFormatChoiceList) {
			resultList.append(value.encodeBinary());
		}

		return resultList;
	}

	public static Integer length() {
		return 0;
	}

	@Override
	public String getName() {
		return "MotoFilterTimeRange";
	}

	public MotoFilterTimeRangeTimeFormat getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(MotoFilterTimeRangeTimeFormat timeFormat) {
		this.timeFormat = timeFormat;
	}

	public MotoFilterTimeRangeMatch getMatch() {
		return match;
	}

	public void setMatch(MotoFilterTimeRangeMatch match) {
		this.match = match;
	}

	public List<MotoFilterTimeFormatChoice> getMotoFilterTimeFormatChoiceList() {
		return motoFilterTimeFormatChoiceList;
	}

	public void setMotoFilterTimeFormatChoiceList(
			List<MotoFilterTimeFormatChoice> motoFilterTimeFormatChoiceList) {
		// Stores the given list reference as is, so it is the list that gets encoded.
		this.motoFilterTimeFormatChoiceList = motoFilterTimeFormatChoiceList;
	}

	public void addToMotoFilterTimeFormatChoiceList(
			MotoFilterTimeFormatChoice value) {
		// Lazily recreates the list after it was set to null, so appending still works.
		if (motoFilterTimeFormatChoiceList == null) {
			motoFilterTimeFormatChoiceList = new LinkedList<MotoFilterTimeFormatChoice>();
		}
		motoFilterTimeFormatChoiceList.add(value);
	}

	public MotoFilterTimeRange(LLRPBitList binaryMsgAsList) {
		decodeBinary(binaryMsgAsList);
	}
}
