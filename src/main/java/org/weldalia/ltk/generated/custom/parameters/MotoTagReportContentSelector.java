/*
 * Encodes and decodes a custom parameter made of six on/off flags followed by a reserved block.
 * Decoding moves a bit offset through the inherited vendorIdentifier and parameterSubtype, then
 * through each flag in declaration order, then past the reserved span. Encoding appends the same
 * fields in the same order, so the two methods must be changed together. The no-argument
 * constructor supplies the header (vendor identifier 161 and PARAMETER_SUBTYPE). The other two
 * constructors take every value, header included, from the bits they are given.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoTagReportContentSelector extends Custom {

	/**
	 * The no-argument constructor writes this into parameterSubtype; a decoded object keeps
	 * whatever subtype its input carried.
	 */
	public static final int PARAMETER_SUBTYPE = 0x02C4;
	public static final Logger logger = Logger
			.getLogger(MotoTagReportContentSelector.class);

	/**
	 * Always returns 0, whatever the fields hold.
	 */
	public static Integer length() {
		int length = 0;
		return length;
	}



	public Bit enableZoneID;

	public Bit enableZoneName;

	public Bit enableAntennaPhysicalPortConfig;

	public Bit enablePhase;

	public Bit enableBrandIDCheckStatus;

	public Bit enableGPS;

	/**
	 * Never reassigned, and built with 26 entries; decoding skips the reserved span without
	 * copying it, so encoding always writes this list's own contents.
	 */
	public final BitList reserved = new BitList(26);

	/** Decode the binary representation of this object. */
	@Override
	public final void decodeBinarySpecific(LLRPBitList binary) {
		
		// Running bit position in binary: each read starts at offset and then advances it by that
		// field's length. After the header it equals two UnsignedInteger.length(), and after the
		// six flags it is six Bit.length() further.
		int offset = 0;

		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
		offset += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
		offset += UnsignedInteger.length();

		// Flags are read in the order encodeBinarySpecific appends them; reordering the lines here
		// without matching lines there would swap flag meanings on a round trip.
		enableZoneID = new Bit(BitListFieldReader.readBit(binary, offset));
		offset += Bit.length();

		enableZoneName = new Bit(BitListFieldReader.readBit(binary, offset));
		offset += Bit.length();

		enableAntennaPhysicalPortConfig = new Bit(BitListFieldReader.readBit(binary, offset));
		offset += Bit.length();

		enablePhase = new Bit(BitListFieldReader.readBit(binary, offset));
		offset += Bit.length();

		enableBrandIDCheckStatus = new Bit(BitListFieldReader.readBit(binary, offset));
		offset += Bit.length();

		enableGPS = new Bit(BitListFieldReader.readBit(binary, offset));
		offset += Bit.length();

		// Reserved bits in the input are stepped over, not stored, so the reserved field is
		// unchanged by decoding.
		offset += reserved.length();
	}

	/** @return Binary representation of this object. */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		// Appends the header first, then the six flags, then reserved. Every field must be set
		// before calling, including the inherited header; an unset one is logged by name as a
		// warning.
		LLRPBitList result = new LLRPBitList();

		if (vendorIdentifier == null) {
			logger.warn(" vendorIdentifier not set");
		}
		result.append(vendorIdentifier.encodeBinary());

		if (parameterSubtype == null) {
			logger.warn(" parameterSubtype not set");
		}
		result.append(parameterSubtype.encodeBinary());

		if (enableZoneID == null) {
			logger.warn(" enableZoneID not set");
		}
		result.append(enableZoneID.encodeBinary());

		if (enableZoneName == null) {
			logger.warn(" enableZoneName not set");
		}
		result.append(enableZoneName.encodeBinary());

		if (enableAntennaPhysicalPortConfig == null) {
			logger.warn(" enableAntennaPhysicalPortConfig not set");
		}
		result.append(enableAntennaPhysicalPortConfig.encodeBinary());

		if (enablePhase == null) {
			logger.warn(" enablePhase not set");
		}
		result.append(enablePhase.encodeBinary());

		if (enableBrandIDCheckStatus == null) {
			logger.warn(" enableBrandIDCheckStatus not set");
		}
		result.append(enableBrandIDCheckStatus.encodeBinary());

		if (enableGPS == null) {
			logger.warn(" enableGPS not set");
		}
		result.append(enableGPS.encodeBinary());


		// Appended with no null check, since the field is final and set at construction.
		result.append(reserved.encodeBinary());

		return result;
	}

	

	public Bit getEnableAntennaPhysicalPortConfig() {
		return enableAntennaPhysicalPortConfig;
	}

	/**
	 * @return the enableBrandIDCheckStatus
	 */
	public Bit getEnableBrandIDCheckStatus() {
		return enableBrandIDCheckStatus;
	}

	public Bit getEnableGPS() {
		return enableGPS;
	}

	/**
	 * @return the enablePhase
	 */
	public Bit getEnablePhase() {
		return enablePhase;
	}

	/**
	 * @return the enableZoneID
	 */
	public Bit getEnableZoneID() {
		return enableZoneID;
	}

	/**
	 * @return the enableZoneName
	 */
	public Bit getEnableZoneName() {
		return enableZoneName;
	}

	@Override
	public String getName() {
		return "MotoTagReportContentSelector";
	}

	public void setEnableAntennaPhysicalPortConfig(
			Bit enableAntennaPhysicalPortConfig) {
		this.enableAntennaPhysicalPortConfig = enableAntennaPhysicalPortConfig;
	}

	/**
	 * @param enableBrandIDCheckStatus
	 *            the enableBrandIDCheckStatus to set
	 */
	public void setEnableBrandIDCheckStatus(Bit enableBrandIDCheckStatus) {
		this.enableBrandIDCheckStatus = enableBrandIDCheckStatus;
	}

	public void setEnableGPS(Bit enableGPS) {
		this.enableGPS = enableGPS;
	}

	/**
	 * @param enablePhase
	 *            the enablePhase to set
	 */
	public void setEnablePhase(Bit enablePhase) {
		this.enablePhase = enablePhase;
	}

	/**
	 * @param enableZoneID
	 *            the enableZoneID to set
	 */
	public void setEnableZoneID(Bit enableZoneID) {
		this.enableZoneID = enableZoneID;
	}

	/**
	 * @param enableZoneName
	 *            the enableZoneName to set
	 */
	public void setEnableZoneName(Bit enableZoneName) {
		this.enableZoneName = enableZoneName;
	}

	/**
	 * Only this constructor fills in the header; the six flags stay null until their setters run,
	 * and encoding needs all of them.
	 */
	public MotoTagReportContentSelector() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * Copies another Custom by encoding it and decoding the resulting bits, so the header comes
	 * from that object rather than from the defaults.
	 */
	public MotoTagReportContentSelector(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}
	/**
	 * Every value, header included, is taken from binary.
	 */
	public MotoTagReportContentSelector(LLRPBitList binary) {
		decodeBinary(binary);
	}
}
