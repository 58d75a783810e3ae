/*
 * Converts a vendor custom filter-rule parameter to and from an LLRPBitList. decodeBinarySpecific
 * reads the vendor identifier, the subtype and the rule type in a fixed order, then up to three
 * optional sub-parameters in the order RSSI range, time range, tag list. encodeBinarySpecific
 * writes these fields back in that same order. Both methods share the public fields, which the
 * accessors and the constructors fill.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoFilterRuleRuleType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoFilterRule extends Custom {

	public static final Logger LOG = Logger.getLogger(MotoFilterRule.class);
	/**
	 * Equals the subtype that the no-argument constructor sets.
	 */
	public static final int PARAMETER_SUBTYPE = 254;

	public MotoFilterRuleRuleType ruleType;
	public MotoFilterRSSIRange motoFilterRSSIRange;
	public MotoFilterTimeRange motoFilterTimeRange;
	public MotoFilterTagList motoFilterTagList;

	/**
	 * Presets only the vendor identifier and the subtype. The rule type and the optional
	 * sub-parameters stay null until they are set.
	 */
	public MotoFilterRule() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(254);
	}

	/**
	 * Copies by encoding the given parameter to bits and decoding those bits into this instance.
	 */
	public MotoFilterRule(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList binaryMsgAsList) {
		// Bit cursor into binaryMsgAsList. Each field that is read advances it by that field's
		// width, so the reads must stay in wire order.
		int lastReadBitIndex = 0;
		// length of the sub parameter being read, shared by the optional parameters below
		int subParamLength = 0;

		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedInteger.length();

		parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex));
		lastReadBitIndex += UnsignedInteger.length();

		ruleType = new MotoFilterRuleRuleType(binaryMsgAsList.subList(lastReadBitIndex, MotoFilterRuleRuleType.length()));
		lastReadBitIndex += MotoFilterRuleRuleType.length();

		// Reached only if bits remain after the rule type. Each of the three optional blocks below
		// is skipped once the cursor reaches the end of the list.
		if (lastReadBitIndex < binaryMsgAsList.length()) {
			LLRPNumberType tmpTV;
			// A set leading bit marks a TV-encoded sub-parameter, whose type is the 7 bits after
			// that bit. Otherwise the sub-parameter is TLV-encoded: its type is the 10 bits that
			// follow 6 bits, and its byte length is the 16 bits that follow.
			if (binaryMsgAsList.get(lastReadBitIndex)) {
				tmpTV = new SignedShort(BitListFieldReader.readBits(lastReadBitIndex, 1, binaryMsgAsList, 7));
			} else {
				tmpTV = new SignedShort(BitListFieldReader.readBits(lastReadBitIndex, 6, binaryMsgAsList, 10));
				// read the parameter length
				UnsignedShort tmpPLength = new UnsignedShort(BitListFieldReader.readUnsignedShort(binaryMsgAsList, lastReadBitIndex + 16));
				// The length field counts bytes, so a length of 12 gives 96 bits.
				subParamLength = tmpPLength.toShort() * 8;
			}

			// The sub-parameter is accepted only when its type is Custom.TYPENUM and the 32 bits
			// at offset 64 match this sub-parameter's subtype.
			if (tmpTV.equals(Custom.TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex + 64))
					.equals(new UnsignedInteger(MotoFilterRSSIRange.PARAMETER_SUBTYPE))) {
				// A TV sub-parameter carries no length field, so its width comes from the class's
				// static length().
				if (binaryMsgAsList.get(lastReadBitIndex)) {
					subParamLength = MotoFilterRSSIRange.length();
				}
				motoFilterRSSIRange = new MotoFilterRSSIRange(
					binaryMsgAsList.subList(lastReadBitIndex, subParamLength));

				lastReadBitIndex += subParamLength;
			} else {
				// On a mismatch the cursor does not move. The next block then tests the same bits
				// against its own subtype, which lets an absent RSSI range be followed directly by
				// a time range.
				LOG.info("parameter " + motoFilterRSSIRange + " not set");
			}
		}

		if (lastReadBitIndex < binaryMsgAsList.length()) {
			LLRPNumberType tmpTV;
			if (binaryMsgAsList.get(lastReadBitIndex)) {
				tmpTV = new SignedShort(BitListFieldReader.readBits(lastReadBitIndex, 1, binaryMsgAsList, 7));
			} else {
				tmpTV = new SignedShort(BitListFieldReader.readBits(lastReadBitIndex, 6, binaryMsgAsList, 10));
				// read the parameter length
				UnsignedShort tmpPLength = new UnsignedShort(BitListFieldReader.readUnsignedShort(binaryMsgAsList, lastReadBitIndex + 16));
				subParamLength = tmpPLength.toShort() * 8;
			}

			if (tmpTV.equals(Custom.TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex + 64))
					.equals(new UnsignedInteger(MotoFilterTimeRange.PARAMETER_SUBTYPE))) {
				if (binaryMsgAsList.get(lastReadBitIndex)) {
					subParamLength = MotoFilterTimeRange.length();
				}
				motoFilterTimeRange = new MotoFilterTimeRange(
					binaryMsgAsList.subList(lastReadBitIndex, subParamLength));

				lastReadBitIndex += subParamLength;
			} else {
				LOG.info("parameter " + motoFilterTimeRange + " not set");
			}
		}

		if (lastReadBitIndex < binaryMsgAsList.length()) {
			LLRPNumberType tmpTV;
			if (binaryMsgAsList.get(lastReadBitIndex)) {
				tmpTV = new SignedShort(BitListFieldReader.readBits(lastReadBitIndex, 1, binaryMsgAsList, 7));
			} else {
				tmpTV = new SignedShort(BitListFieldReader.readBits(lastReadBitIndex, 6, binaryMsgAsList, 10));
				// read the parameter length
				UnsignedShort tmpPLength = new UnsignedShort(BitListFieldReader.readUnsignedShort(binaryMsgAsList, lastReadBitIndex + 16));
				subParamLength = tmpPLength.toShort() * 8;
			}

			if (tmpTV.equals(Custom.TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(binaryMsgAsList, lastReadBitIndex + 64))
					.equals(new UnsignedInteger(MotoFilterTagList.PARAMETER_SUBTYPE))) {
				// The tag list is the last field decoded, so the cursor is not advanced after it.
				int tagListLength = binaryMsgAsList.get(lastReadBitIndex) ?
					MotoFilterTagList.length().intValue() : subParamLength;
				motoFilterTagList = new MotoFilterTagList(binaryMsgAsList.subList(lastReadBitIndex, tagListLength));
			} else {
				LOG.info("parameter " + motoFilterTagList + " not set");
			}
		}
	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList resultList = new LLRPBitList();

		if (vendorIdentifier == null) {
			LOG.warn(" vendorIdentifier not set");
		}
		// The fields are appended in the same order that decodeBinarySpecific reads them, so a
		// decode can read back what was encoded.
		resultList.append(vendorIdentifier.encodeBinary());

		if (parameterSubtype == null) {
			LOG.warn(" parameterSubtype not set");
		}
		resultList.append(parameterSubtype.encodeBinary());

		if (ruleType == null) {
			LOG.warn(" ruleType not set");
		}
		resultList.append(ruleType.encodeBinary());

		// An optional sub-parameter that is null is omitted from the output, and a decode of that
		// output leaves it null.
		if (null != motoFilterRSSIRange) {
			resultList.append(motoFilterRSSIRange.encodeBinary());
		} else {
			LOG.info(" motoFilterRSSIRange not set");
		}

		if (null != motoFilterTimeRange) {
			resultList.append(motoFilterTimeRange.encodeBinary());
		} else {
			LOG.info(" motoFilterTimeRange not set");
		}

		if (null != motoFilterTagList) {
			resultList.append(motoFilterTagList.encodeBinary());
		} else {
			LOG.info(" motoFilterTagList not set");
		}

		return resultList;
	}

	public static Integer length() {
		return 0;
	}

	@Override
	public String getName() {
		return "MotoFilterRule";
	}

	public MotoFilterRuleRuleType getRuleType() {
		return ruleType;
	}

	public void setRuleType(MotoFilterRuleRuleType ruleType) {
		this.ruleType = ruleType;
	}

	public MotoFilterRSSIRange getMotoFilterRSSIRange() {
		return motoFilterRSSIRange;
	}

	public void setMotoFilterRSSIRange(
			MotoFilterRSSIRange motoFilterRSSIRange) {
		this.motoFilterRSSIRange = motoFilterRSSIRange;
	}

	public MotoFilterTimeRange getMotoFilterTimeRange() {
		return motoFilterTimeRange;
	}

	public void setMotoFilterTimeRange(MotoFilterTimeRange motoFilterTimeRange) {
		this.motoFilterTimeRange = motoFilterTimeRange;
	}

	public MotoFilterTagList getMotoFilterTagList() {
		return motoFilterTagList;
	}

	public void setMotoFilterTagList(MotoFilterTagList motoFilterTagList) {
		this.motoFilterTagList = motoFilterTagList;
	}

	/**
	 * Builds the rule directly from received bits through decodeBinary.
	 */
	public MotoFilterRule(LLRPBitList binaryMsgAsList) {
		decodeBinary(binaryMsgAsList);
	}
}
