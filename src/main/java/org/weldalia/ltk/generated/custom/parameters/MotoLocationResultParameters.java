/*
 * Holds three unsigned-integer coordinate estimates as a Custom parameter and converts them to and
 * from an LLRPBitList. The no-argument constructor presets d and e, and the setters fill the
 * estimates. encodeBinarySpecific writes d, e, x, y and z, and a reads them back from bit 0 in
 * that same order, so the two methods must change together. MotoMLTAlgorithmReport builds this
 * type when the unsigned integer 64 bits into a candidate parameter equals PARAMETER_SUBTYPE.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

/**
 * 
 * Moto custom defined parameter
 * 
 *
 */
public class MotoLocationResultParameters extends Custom{
	public final static Logger motoLocationResultLogger = Logger.getLogger(MotoLocationResultParameters.class);
	public static final int PARAMETER_SUBTYPE = 913;
	public UnsignedInteger xCoordEstimate;
	public UnsignedInteger yCoordEstimate;
	public UnsignedInteger zCoordEstimate;
	public MotoLocationResultParameters() {
		super();
		// e gets the same number as PARAMETER_SUBTYPE, which is the value MotoMLTAlgorithmReport
		// compares against when it picks this type, so keep the two equal.
		this.d = new UnsignedInteger(161);
		this.e = new UnsignedInteger(913);
	};

	public UnsignedInteger getXCoordEstimate() {
		return xCoordEstimate;
	}
	public void setXCoordEstimate(UnsignedInteger xCoordEstimate) {
		this.xCoordEstimate = xCoordEstimate;
	}
	public UnsignedInteger getYCoordEstimate() {
		return yCoordEstimate;
	}
	public void setYCoordEstimate(UnsignedInteger yCoordEstimate) {
		this.yCoordEstimate = yCoordEstimate;
	}
	public UnsignedInteger getZCoordEstimate() {
		return zCoordEstimate;
	}
	public void setZCoordEstimate(UnsignedInteger zCoordEstimate) {
		this.zCoordEstimate = zCoordEstimate;
	}




	@Override
	public final void a(LLRPBitList list) {
		// k is the running bit offset. Each read starts where the previous field ended and k
		// advances by UnsignedInteger.length() per field, so z starts at 4 × that length.
		int k = 0;
		d = new UnsignedInteger(UnsignedIntReader.read(list, k));
				k += UnsignedInteger.length();
		e = new UnsignedInteger(UnsignedIntReader.read(list, k));
				k += UnsignedInteger.length();
		xCoordEstimate = new UnsignedInteger(UnsignedIntReader.read(list, k));
				k += UnsignedInteger.length();
		yCoordEstimate = new UnsignedInteger(UnsignedIntReader.read(list, k));
				k += UnsignedInteger.length();
		zCoordEstimate = new UnsignedInteger(UnsignedIntReader.read(list, k));
				k += UnsignedInteger.length();
	}
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList list = new LLRPBitList();
		if (this.d == null) {
			motoLocationResultLogger.warn(" vendorIdentifier not set");
		}
		// The append order d, e, x, y, z must mirror the read order in a, or decoded values land
		// in the wrong fields.
		list.append(this.d.encodeBinary());
		if (this.e == null) {
			motoLocationResultLogger.warn(" parameterSubtype not set");
		}
		list.append(this.e.encodeBinary());
		if (this.xCoordEstimate == null) {
			motoLocationResultLogger.warn(" xCoordEstimate not set");
		}
		list.append(this.xCoordEstimate.encodeBinary());
		if (this.yCoordEstimate == null) {
			motoLocationResultLogger.warn(" yCoordEstimate not set");
		}
		list.append(this.yCoordEstimate.encodeBinary());
		if (this.zCoordEstimate == null) {
			motoLocationResultLogger.warn(" zCoordEstimate not set");
		}
		list.append(this.zCoordEstimate.encodeBinary());
		return list;
	}

	public MotoLocationResultParameters(LLRPBitList list) {
		decodeBinary(list);
	}

	public MotoLocationResultParameters(Custom custom) {
		// Turns a generic Custom into this typed form by encoding it and decoding the resulting
		// bits.
		decodeBinary(custom.encodeBinary());
	}

	public static Integer length() {

		// MotoMLTAlgorithmReport uses this value as the parameter length only when the first bit
		// at the parameter's start is set.
		return 0;
	}

	@Override
	public String getName() {
		return "MotoLocationResultParameters";
	}

}
