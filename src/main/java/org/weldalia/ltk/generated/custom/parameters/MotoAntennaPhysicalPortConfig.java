/*
 * Holds a custom parameter made of two unsigned shorts, physicalTransmitPort followed by
 * physicalReceivePort, after the vendor and subtype header. It converts this to and from a bit
 * list with the same field order in both directions. MotoAntennaConfig decodes this type in its
 * second nested slot.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoAntennaPhysicalPortConfig extends  Custom {
  
  /* physicalTransmitPort*/
  public UnsignedShort physicalTransmitPort;
  /* physicalReceivePort */
  public UnsignedShort physicalReceivePort;
  
  /**
   * Written into parameterSubtype by the no-argument constructor; decoding does not check the
   * subtype it reads against this value.
   */
  public static final int    PARAMETER_SUBTYPE = 705;
  public final static Logger logger                    = Logger.getLogger(MotoAntennaPhysicalPortConfig.class);

  /**
   * Leaves both ports null; they must be set before encoding.
   */
  public MotoAntennaPhysicalPortConfig() {
    vendorIdentifier = new  UnsignedInteger(161);
    parameterSubtype = new  UnsignedInteger(PARAMETER_SUBTYPE);
  }

  /**
   * Re-encodes the given Custom and decodes those bits with this layout.
   */
  public MotoAntennaPhysicalPortConfig(Custom custom_p) {
    LLRPBitList oldBitList = custom_p.encodeBinary();
    decodeBinary(oldBitList);
  }

  public MotoAntennaPhysicalPortConfig(LLRPBitList bitList_p) {
    decodeBinary(bitList_p);
  }
  
  public static Integer length() {
    int l = 0;
    return l;
  }
  
  /**
   * The transmit port is read before the receive port, and the encoder must keep that order. Each
   * read advances the offset by UnsignedShort.length().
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
    /* decode physicalTransmitPort*/
    physicalTransmitPort = new UnsignedShort(BitListFieldReader.unsignedShortAt(bitList_p, offset));
    offset += UnsignedShort.length();
    /* decode physicalReceivePort*/
    physicalReceivePort = new UnsignedShort(BitListFieldReader.unsignedShortAt(bitList_p, offset));
    offset += UnsignedShort.length();
  }

  /**
   * All four fields must be set before this is called, because each null check only logs a warning
   * and does not skip the field.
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
    /* encode physicalTransmitPort*/
    if (physicalTransmitPort == null) {
      logger.warn(" physicalTransmitPort not set");
    }
    b.append(physicalTransmitPort.encodeBinary());
    /* encode physicalReceivePort*/
    if (physicalReceivePort == null) {
      logger.warn(" physicalReceivePort not set");
    }
    b.append(physicalReceivePort.encodeBinary());
     return b;
  }

   //-- getter
   
	@Override
	public String getName() {
		return "MotoAntennaPhysicalPortConfig";
    }
    
	/**
	 * Returns the stored object or null. The getters and setters below are listed receive-first,
	 * unlike the encoded order.
	 */
	public UnsignedShort getPhysicalReceivePort() {
		return physicalReceivePort;
	}
	
	public UnsignedShort getPhysicalTransmitPort() {
		return physicalTransmitPort;
	}
	
	//--setter
	
	public void setPhysicalReceivePort(UnsignedShort physicalReceivePort) {
		// Setters store the value as given; null is only reported when encoding.
		this.physicalReceivePort = physicalReceivePort;
	}
	
	public void setPhysicalTransmitPort(UnsignedShort physicalTransmitPort) {
		this.physicalTransmitPort = physicalTransmitPort;
	}
}
