/*
 * Holds a custom parameter with two flags, enableSLAll then enableABFlip, followed by a reserved
 * trailer after the vendor and subtype header. decodeBinarySpecific reads the flags at a running
 * bit offset and skips the reserved bits. encodeBinarySpecific appends the flags and then the
 * reserved BitList, so the encoded form keeps the same layout the decoder expects.
 * MotoAntennaConfig decodes this type in its third nested slot.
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

public class MotoAntennaQueryConfig extends  Custom {
  
  /* enableSLAll */
  public Bit                        enableSLAll;
  /* enableABFlip */
  public Bit                        enableABFlip;
  /* reserved will be ignored */
  public final BitList                reserved = new BitList(14);
  
  /**
   * Written into parameterSubtype by the no-argument constructor; decoding takes the subtype from
   * the bits instead.
   */
  public static final int PARAMETER_SUBTYPE = 710;
  public final static Logger logger                 = Logger.getLogger(MotoAntennaQueryConfig.class);

  /**
   * Leaves both flags null; they must be set before encoding.
   */
  public MotoAntennaQueryConfig() {
    vendorIdentifier = new  UnsignedInteger(161);
    parameterSubtype = new  UnsignedInteger(PARAMETER_SUBTYPE);
  }

  /**
   * Re-encodes the given Custom and decodes those bits with this layout.
   */
  public MotoAntennaQueryConfig(Custom custom_p) {
    LLRPBitList oldBitList = custom_p.encodeBinary();
    decodeBinary(oldBitList);
  }

  public MotoAntennaQueryConfig(LLRPBitList bitList_p) {
    decodeBinary(bitList_p);
  }
  
  public static Integer length() {
    int l = 0;
    return l;
  }
  
  /**
   * The reserved bits are stepped over by the reserved list's own length and never read, so their
   * incoming values are not kept.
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
    /* decode enableSLAll*/
    enableSLAll = new Bit(BitListFieldReader.bitAt(bitList_p, offset));
    offset += Bit.length();
    /* decode enableABFlip*/
    enableABFlip = new Bit(BitListFieldReader.bitAt(bitList_p, offset));
    offset += Bit.length();
    /* decode reserved will be ignored */
    offset += reserved.length();
  }

  /**
   * The flags must be set before this is called, because each null check only logs a warning. The
   * final reserved BitList supplies the trailing bits that decodeBinarySpecific skips.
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
    /* encode enableSLAll*/
    if (enableSLAll == null) {
      logger.warn(" enableSLAll not set");
    }
    b.append(enableSLAll.encodeBinary());
    /* encode enableABFlip*/
    if (enableABFlip == null) {
      logger.warn(" enableABFlip not set");
    }
    b.append(enableABFlip.encodeBinary());
    /* encode reserved will be ignored */
    b.append(reserved.encodeBinary());
    return b;
  }

   //-- getter
	public Bit getEnableABFlip() {
		// Returns the stored flag object itself, or null if it was never set or decoded.
		return enableABFlip;
	}
	
	public Bit getEnableSLAll() {
		return enableSLAll;
	}
	
	@Override
	public String getName() {
		return "MotoAntennaQueryConfig";
    }
    
	//-- setter
	public void setEnableABFlip(Bit enableABFlip) {
		// Stores the given flag as is; null is only reported when encoding.
		this.enableABFlip = enableABFlip;
	}
	
	public void setEnableSLAll(Bit enableSLAll) {
		this.enableSLAll = enableSLAll;
	}
}
