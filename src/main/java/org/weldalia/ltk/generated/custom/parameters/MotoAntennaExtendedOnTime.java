/*
 * Holds a custom parameter whose only payload is one unsigned short, extendedOnTime, placed after
 * the inherited vendor and subtype header. decodeBinarySpecific reads the three fields at a
 * running bit offset, and encodeBinarySpecific appends them in the same order. MotoAntennaConfig
 * decodes this type in its last nested slot.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoAntennaExtendedOnTime extends  Custom {
  
  /* extendedOnTime */
  public UnsignedShort    extendedOnTime;
  
  public static final int    PARAMETER_SUBTYPE = 715;
  public final static Logger logger                    = Logger.getLogger(MotoAntennaExtendedOnTime.class);

  /**
   * Leaves extendedOnTime null; it must be set before encoding.
   */
  public MotoAntennaExtendedOnTime() {
    vendorIdentifier = new  UnsignedInteger(161);
    parameterSubtype = new  UnsignedInteger(PARAMETER_SUBTYPE);
  }

  /**
   * Re-encodes the given Custom and decodes those bits with this layout.
   */
  public MotoAntennaExtendedOnTime(Custom custom_p) {
    LLRPBitList oldBitList = custom_p.encodeBinary();
    decodeBinary(oldBitList);
  }

  public MotoAntennaExtendedOnTime(LLRPBitList bitList_p) {
    decodeBinary(bitList_p);
  }
  
  public static Integer length() {
    int l = 0;
    return l;
  }
  
  /**
   * Each read advances the offset by its type's length. Nothing after extendedOnTime is read, so
   * any trailing bits in the list are ignored.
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
    /* decode extendedOnTime*/
    extendedOnTime = new UnsignedShort(BitListFieldReader.unsignedShortAt(bitList_p, offset));
    offset += UnsignedShort.length();
  }

  /**
   * The header fields and extendedOnTime must all be set before this is called, because each null
   * check only logs a warning and does not skip the field.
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
    
    //encode extendedOnTime
    if (extendedOnTime == null) {
      logger.warn(" extendedOnTime not set");
    }
    b.append(extendedOnTime.encodeBinary());
    return b;
  }

   //-- getter
	public UnsignedShort getExtendedOnTime() {
		return extendedOnTime;
	}

	@Override
	public String getName() {
		return "MotoAntennaExtendedOnTime";
    }
	
	//-- setter
	public void setExtendedOnTime(UnsignedShort extendedOnTime) {
		// Accepts null; the gap is only reported when encoding.
		this.extendedOnTime = extendedOnTime;
	}
}
