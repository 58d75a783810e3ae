/*
 * Carries one unsigned-short count as a Custom parameter and converts it to and from an
 * LLRPBitList. The no-argument constructor presets d and e, with e equal to PARAMETER_SUBTYPE. a
 * reads d, e and the count from bit 0 in that order, and encodeBinarySpecific appends them in the
 * same order, so the two layouts must change together.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoLogicalAntenna extends Custom{
	public final static Logger motoLogicalAntennaLogger = Logger.getLogger(MotoLogicalAntenna.class);
	public static final int PARAMETER_SUBTYPE = 510;
	public UnsignedShort maxNumberOfLogicalAntennaSupported;
	public MotoLogicalAntenna() {
		super();
		this.d = new UnsignedInteger(161);
		this.e = new UnsignedInteger(510);
	};

	public UnsignedShort getMaxNumberOfLogicalAntennaSupported() {
		return maxNumberOfLogicalAntennaSupported;
	}
	public void setMaxNumberOfLogicalAntennaSupported(
			UnsignedShort maxNumberOfLogicalAntennaSupported) {
		this.maxNumberOfLogicalAntennaSupported = maxNumberOfLogicalAntennaSupported;
	}






	@Override
	public final void a(LLRPBitList list) {
		int k = 0;
		d = new UnsignedInteger(UnsignedIntReader.read(list, k));
				k += UnsignedInteger.length();
		e = new UnsignedInteger(UnsignedIntReader.read(list, k));
				k += UnsignedInteger.length();
		// The count follows the two unsigned integers, so it starts at bit 2 ×
		// UnsignedInteger.length() and is read with the short-width reader.
		maxNumberOfLogicalAntennaSupported = new UnsignedShort(BitListFieldReader.readUnsignedShort(list, k));
				k += UnsignedShort.length();
	}
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList list = new LLRPBitList();
		if (this.d == null) {
			motoLogicalAntennaLogger.warn(" vendorIdentifier not set");
		}
		list.append(this.d.encodeBinary());
		if (this.e == null) {
			motoLogicalAntennaLogger.warn(" parameterSubtype not set");
		}
		list.append(this.e.encodeBinary());
		if (this.maxNumberOfLogicalAntennaSupported == null) {
			motoLogicalAntennaLogger.warn(" maxNumberOfLogicalAntennaSupported not set");
		}
		list.append(this.maxNumberOfLogicalAntennaSupported.encodeBinary());
		return list;
	}

	public MotoLogicalAntenna(LLRPBitList list) {
		decodeBinary(list);
	}

	public MotoLogicalAntenna(Custom custom) {
		// Turns a generic Custom into this type by encoding it and decoding the resulting bits.
		decodeBinary(custom.encodeBinary());
	}

	public static Integer length() {

		return 0;
	}

	@Override
	public String getName() {
		return "MotoLogicalAntenna";
	}

}
