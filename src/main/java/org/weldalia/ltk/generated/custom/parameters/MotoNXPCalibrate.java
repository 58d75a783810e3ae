/*
 * Carries an unsigned-short opSpecID and an unsigned-integer accessPassword as a Custom parameter
 * and converts them to and from an LLRPBitList. The no-argument constructor presets d and e, with
 * e equal to PARAMETER_SUBTYPE. a reads d, e, opSpecID and accessPassword from bit 0, and
 * encodeBinarySpecific appends them in that same order, so the bit layout depends on both staying
 * aligned.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoNXPCalibrate extends Custom{
	public final static Logger motoNXPCalibrateLogger = Logger.getLogger(MotoNXPCalibrate.class);
	public static final int PARAMETER_SUBTYPE = 461;
	public UnsignedShort opSpecID;
	public UnsignedInteger accessPassword;
	public MotoNXPCalibrate() {
		super();
		this.d = new UnsignedInteger(161);
		this.e = new UnsignedInteger(461);
	};

	public UnsignedInteger getAccessPassword() {
		return accessPassword;
	}
	public void setAccessPassword(UnsignedInteger accessPassword) {
		this.accessPassword = accessPassword;
	}
	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}
	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}





	@Override
	public final void a(LLRPBitList list) {
		int k = 0;
		d = new UnsignedInteger(UnsignedIntReader.read(list, k));
				k += UnsignedInteger.length();
		e = new UnsignedInteger(UnsignedIntReader.read(list, k));
				k += UnsignedInteger.length();
		// opSpecID is read with the short reader and k advances by UnsignedShort.length(), so
		// accessPassword starts right after a short-width field, not an integer-width one.
		opSpecID = new UnsignedShort(BitListFieldReader.readUnsignedShort(list, k));
				k += UnsignedShort.length();
		accessPassword = new UnsignedInteger(UnsignedIntReader.read(list, k));
				k += UnsignedInteger.length();
	}
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList list = new LLRPBitList();
		if (this.d == null) {
			motoNXPCalibrateLogger.warn(" vendorIdentifier not set");
		}
		list.append(this.d.encodeBinary());
		if (this.e == null) {
			motoNXPCalibrateLogger.warn(" parameterSubtype not set");
		}
		list.append(this.e.encodeBinary());
		if (this.opSpecID == null) {
			motoNXPCalibrateLogger.warn(" opSpecID not set");
		}
		// opSpecID must be appended before accessPassword to match the read order in a, even
		// though the accessors list them the other way round.
		list.append(this.opSpecID.encodeBinary());
		if (this.accessPassword == null) {
			motoNXPCalibrateLogger.warn(" accessPassword not set");
		}
		list.append(this.accessPassword.encodeBinary());
		return list;
	}

	public MotoNXPCalibrate(LLRPBitList list) {
		decodeBinary(list);
	}

	public MotoNXPCalibrate(Custom custom) {
		// Turns a generic Custom into this type by encoding it and decoding the resulting bits.
		decodeBinary(custom.encodeBinary());
	}

	public static Integer length() {

		return 0;
	}

	@Override
	public String getName() {
		return "MotoNXPCalibrate";
	}

}
