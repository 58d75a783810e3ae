/*
 * Holds a fixed-layout custom parameter and converts it to and from a bit list. After the
 * inherited vendor and subtype header it carries a version number, seven capability flags and a
 * reserved trailer. decodeBinarySpecific walks a bit offset through the fields in this order:
 * vendorIdentifier, parameterSubtype, version, canReportPhase, canSupportZone,
 * canSupportAntennaRFConfig, canSupportPeriodicTagReports, canSupportSledBatteryStatus,
 * canSupportLogicalAntenna, canReportGPS, then reserved. encodeBinarySpecific appends the same
 * fields in the same order, so the two methods must always change together. Instances come from
 * the no-argument constructor, which presets only the header, from a bit list, or from a generic
 * Custom that is re-encoded and decoded with this layout.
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

/**
 * Extends Custom, so vendorIdentifier and parameterSubtype are inherited fields and lead the
 * encoded form. The remaining public fields may be set directly or through the setters below.
 */
public class MotoAdvancedCapabilities extends  Custom {
  
  /* version */
  public UnsignedInteger             version;
  /* canReportPhase */
  public Bit                canReportPhase;
  /* canSupportZone */
  public Bit                canSupportZone;
  /* canSupportAntennaRFConfig */
  public Bit                canSupportAntennaRFConfig;
  /* canSupportPeriodicTagReports */
  public Bit                canSupportPeriodicTagReports;
  /* canSupportSledBatteryStatus */
  public Bit                canSupportSledBatteryStatus;
  /* canSupportLogicalAntenna */
  public Bit                canSupportLogicalAntenna;
  /* canReportGPS */
  public Bit                canReportGPS;
  /* reserved will be ignored */
  public final BitList                reserved                   = new BitList(
                                                                        1);
  /**
   * Written into parameterSubtype by the no-argument constructor. Decoding replaces
   * parameterSubtype with whatever the bit list holds and does not compare it with this value.
   */
  public static final int    PARAMETER_SUBTYPE = 110;
  public final static Logger logger                    = Logger.getLogger(MotoAdvancedCapabilities.class);

  /**
   * Only the two header fields are filled in here. The version and all seven flags stay null and
   * must be set before encoding.
   */
  public MotoAdvancedCapabilities() {
    vendorIdentifier = new  UnsignedInteger(161);
    parameterSubtype = new  UnsignedInteger(PARAMETER_SUBTYPE);
  }

  /**
   * Converts a generic Custom by encoding it and decoding those bits with this class's layout, so
   * the Custom's payload must already follow that layout.
   */
  public MotoAdvancedCapabilities(Custom custom_p) {
    LLRPBitList oldBitList = custom_p.encodeBinary();
    decodeBinary(oldBitList);
  }
  
  /**
   * The list must begin at the vendor identifier, because decoding starts reading at bit offset
   * zero.
   */
  public MotoAdvancedCapabilities(LLRPBitList bitList_p) {
    decodeBinary(bitList_p);
  }
  
  public static Integer length() {
    int l = 0;
    return l;
  }
  
  /**
   * Reads each field at a running bit offset and advances the offset by that field type's length,
   * so every field's position depends on all fields before it. Inserting, removing or reordering a
   * field shifts everything after it, and the encoder must be changed to match. The reserved bits
   * are skipped by moving the offset past them, and no value is read from them.
   */
  @Override
  public final void decodeBinarySpecific(LLRPBitList bitList_p)  {
    int offset = 0;
    /* decode vendorIdentifier */
    vendorIdentifier = new  UnsignedInteger(UnsignedIntReader.bitsAt(bitList_p, offset));
    offset += UnsignedInteger.length();
    /* decode parameterSubtype */
    parameterSubtype = new  UnsignedInteger(UnsignedIntReader.bitsAt(bitList_p, offset));
    offset += UnsignedInteger.length();
    /* decode version */
    version = new  UnsignedInteger(UnsignedIntReader.bitsAt(bitList_p, offset));
    offset += UnsignedInteger.length();
    /* decode canReportPhase*/
    canReportPhase = new Bit(BitListFieldReader.bitAt(bitList_p, offset));
    offset += Bit.length();
    /* decode canSupportZone*/
    canSupportZone = new Bit(BitListFieldReader.bitAt(bitList_p, offset));
    offset += Bit.length();
    /* decode canSupportAntennaRFConfig*/
    canSupportAntennaRFConfig = new Bit(BitListFieldReader.bitAt(bitList_p, offset));
    offset += Bit.length();
    /* decode canSupportPeriodicTagReports*/
    canSupportPeriodicTagReports = new Bit(BitListFieldReader.bitAt(bitList_p, offset));
    offset += Bit.length();
    /* decode canSupportSledBatteryStatus*/
    canSupportSledBatteryStatus = new Bit(BitListFieldReader.bitAt(bitList_p, offset));
    offset += Bit.length();
    /* decode canSupportLogicalAntenna*/
    canSupportLogicalAntenna = new Bit(BitListFieldReader.bitAt(bitList_p, offset));
    offset += Bit.length();
    /* decode canReportGPS*/
    canReportGPS = new Bit(BitListFieldReader.bitAt(bitList_p, offset));
    offset += Bit.length();
    /* decode reserved will be ignored */
    offset += reserved.length();
  }

  /**
   * Starts from an empty list and appends the fields in decode order. Every field must be non-null
   * before this is called, because each null check only logs a warning and does not skip the
   * field. The reserved BitList goes last so the output carries the same trailing bits that
   * decodeBinarySpecific skips.
   */
  @Override
  public LLRPBitList encodeBinarySpecific()  {
    LLRPBitList b = new LLRPBitList();
    /* encode vendorIdentifier */
    if (vendorIdentifier == null) {
      logger.warn(" vendorIdentifier not set");
    }
    b.append(vendorIdentifier.encodeBinary());
    /* encode parameterSubtype */
    if (parameterSubtype == null) {
      logger.warn(" parameterSubtype not set");
    }
    b.append(parameterSubtype.encodeBinary());
    /* encode version */
    if (version == null) {
      logger.warn(" version not set");
    }
    b.append(version.encodeBinary());
    /* encode canReportPhase*/
    if (canReportPhase == null) {
      logger.warn(" canReportPhase not set");
    }
    b.append(canReportPhase.encodeBinary());
    /* encode canSupportZone*/
    if (canSupportZone == null) {
      logger.warn(" canSupportZone not set");
    }
    b.append(canSupportZone.encodeBinary());
    /* encode canSupportAntennaRFConfig*/
    if (canSupportAntennaRFConfig == null) {
      logger.warn(" canSupportAntennaRFConfig not set");
    }
    b.append(canSupportAntennaRFConfig.encodeBinary());
    /* encode canSupportPeriodicTagReports*/
    if (canSupportPeriodicTagReports == null) {
      logger.warn(" canSupportPeriodicTagReports not set");
    }
    b.append(canSupportPeriodicTagReports.encodeBinary());
    /* encode canSupportSledBatteryStatus*/
    if (canSupportSledBatteryStatus == null) {
      logger.warn(" canSupportSledBatteryStatus not set");
    }
    b.append(canSupportSledBatteryStatus.encodeBinary());
    /* encode canSupportLogicalAntenna*/
    if (canSupportLogicalAntenna == null) {
      logger.warn(" canSupportLogicalAntenna not set");
    }
    b.append(canSupportLogicalAntenna.encodeBinary());
    /* encode canReportGPS*/
    if (canReportGPS == null) {
      logger.warn(" canReportGPS not set");
    }
    b.append(canReportGPS.encodeBinary());
    /* encode reserved will be ignored */
    b.append(reserved.encodeBinary());    return b;
  }

  //-- getter
   
	public Bit getCanReportGPS() {
		return canReportGPS;
	}
	/**
	 * Each getter returns the field's own object, not a copy, and returns null if the field was
	 * never set or decoded.
	 */
	public Bit getCanReportPhase() {
		return canReportPhase;
	}
	public Bit getCanSupportAntennaRFConfig() {
		return canSupportAntennaRFConfig;
	}
	public Bit getCanSupportLogicalAntenna() {
		return canSupportLogicalAntenna;
	}
	public Bit getCanSupportPeriodicTagReports() {
		return canSupportPeriodicTagReports;
	}

	public Bit getCanSupportSledBatteryStatus() {
		return canSupportSledBatteryStatus;
	}
	public Bit getCanSupportZone() {
		return canSupportZone;
	}
	public UnsignedInteger getVersion() {
		return version;
	}

	/**
	 * Returns a fixed type name that does not depend on any field value.
	 */
	@Override
	public String getName() {
		return "MotoAdvancedCapabilities";
    }
	
	//-- setter
	
   public void setCanReportGPS(Bit canReportGPS) {
		this.canReportGPS = canReportGPS;
	}
   /**
    * Setters accept null without complaint; a missing value only surfaces when
    * encodeBinarySpecific reaches that field.
    */
   public void setCanReportPhase(Bit canReportPhase) {
	  this.canReportPhase = canReportPhase;
  }
   
   public void setCanSupportAntennaRFConfig(Bit canSupportAntennaRFConfig) {
		this.canSupportAntennaRFConfig = canSupportAntennaRFConfig;
	}
   
   public void setCanSupportLogicalAntenna(Bit canSupportLogicalAntenna) {
		this.canSupportLogicalAntenna = canSupportLogicalAntenna;
	}
   
   public void setCanSupportPeriodicTagReports(Bit canSupportPeriodicTagReports) {
		this.canSupportPeriodicTagReports = canSupportPeriodicTagReports;
	}
   
   public void setCanSupportSledBatteryStatus(Bit canSupportSledBatteryStatus) {
		this.canSupportSledBatteryStatus = canSupportSledBatteryStatus;
	}
   
   public void setCanSupportZone(Bit canSupportZone) {
		this.canSupportZone = canSupportZone;
	}

   public void setVersion(UnsignedInteger version) {
		this.version = version;
	}
}
