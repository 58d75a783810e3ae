/*
 * Holds a custom parameter that carries up to four nested custom parameters after its own vendor
 * and subtype header: a stop condition, a physical port config, a query config and an extended
 * on-time. Decoding reads the header and then tries four slots in that fixed order, each starting
 * at the offset where the previous decoded parameter ended. Encoding appends only the nested
 * parameters that are set, in the same order. A slot is filled by position: the decoder checks
 * only that the next parameter's type equals Custom.TYPENUM, not its subtype, so encoded
 * parameters must keep the slot order for a round trip to restore each field.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

/**
 * Each nested field may be null. Null means the parameter is absent: it is left out of the
 * encoding and is not an error.
 */
public class MotoAntennaConfig extends  Custom {
  
  /* motoAntennaStopCondition*/
  public MotoAntennaStopCondition    stopCondition;
  /* motoAntennaPhysicalPortConfig*/
  public MotoAntennaPhysicalPortConfig physicalPortConfig;
  /* motoAntennaQueryConfig*/
  public MotoAntennaQueryConfig		queryConfig;
  /* motoAntennaExtendedOnTime*/
  public MotoAntennaExtendedOnTime		extendedOnTime;
  
  /**
   * Written into parameterSubtype by the no-argument constructor; decoding takes the subtype from
   * the bit list instead.
   */
  public static final int    PARAMETER_SUBTYPE = 703;
  public final static Logger logger                    = Logger.getLogger(MotoAntennaConfig.class);

  /**
   * Sets only the header, so a fresh instance with no nested parameters encodes as the bare vendor
   * and subtype fields.
   */
  public MotoAntennaConfig() {
    vendorIdentifier = new  UnsignedInteger(161);
    parameterSubtype = new  UnsignedInteger(PARAMETER_SUBTYPE);
  }

  /**
   * Converts a generic Custom by encoding it and decoding those bits with this class's layout of
   * header plus nested parameters.
   */
  public MotoAntennaConfig(Custom custom_p) {
    LLRPBitList oldBitList = custom_p.encodeBinary();
    decodeBinary(oldBitList);
  }

  public MotoAntennaConfig(LLRPBitList bitList_p) {
    decodeBinary(bitList_p);
  }
  
  public static Integer length() {
    int l = 0;
    return l;
  }
  
  /**
   * Uses one paramLength for all four slots. A TLV header overwrites it, and the TV branch sets it
   * again before it is used, so no value carries over between slots.
   */
  @Override
  public final void decodeBinarySpecific(LLRPBitList bitList_p)  {
    int offset = 0;
    int paramLength = 0;
    /* decode vendorIdentifier */
    vendorIdentifier = new  UnsignedInteger(UnsignedIntReader.bitsAt(bitList_p, offset));
    offset += UnsignedInteger.length();
    /* decode parameterSubtype */
    parameterSubtype = new  UnsignedInteger(UnsignedIntReader.bitsAt(bitList_p, offset));
    offset += UnsignedInteger.length();
    
    //decoding motoAntennaStopCondition
    if (offset < bitList_p.length()) {
      
      // A slot is tried only while bits remain past the offset. A list that ends right after the
      // header therefore leaves all four fields null.
      LLRPNumberType type = null;
      // A set first bit selects the TV reading of the type header. Otherwise the header is read as
      // TLV, and the parameter's length comes from the field 16 bits after offset.
      if(bitList_p.get(offset)) {
        //decode tv
        type = new SignedShort(BitListFieldReader.typeBitsAt(offset, 1, bitList_p, 7));
      } else {
        //decode tlv
        type = new SignedShort(BitListFieldReader.typeBitsAt(offset, 6, bitList_p, 10));
        // The TLV length field counts bytes while offsets count bits, so it is multiplied by 8.
        // For example, a length field of 12 gives paramLength 96, which is also how far offset
        // moves after this parameter.
        paramLength = new UnsignedShort(BitListFieldReader.unsignedShortAt(bitList_p, offset + 16)).toShort()*8;
      }
      // Only a parameter whose type equals Custom.TYPENUM is decoded into this slot. Any other
      // type is logged and offset stays where it is, so the next slot examines the same header
      // again.
      if (type.equals(Custom.TYPENUM)) {
        if (bitList_p.get(offset)) {
            // A TV-form parameter carries no length field, so its size comes from the nested
            // class's static length() instead.
            paramLength = MotoAntennaStopCondition.length();
        }
        stopCondition = new MotoAntennaStopCondition(bitList_p.subList(offset, paramLength));
        // Advancing past this parameter is what lets the next slot start at the following
        // parameter's header.
        offset = offset + paramLength;
      } else {
        logger.info("parameter " +  stopCondition + " not set");
      }
    }
    
    //decoding physicalPortConfig
    if (offset < bitList_p.length()) {
      
      // Same steps as the stop-condition slot. It starts either after the stop condition or, if
      // that slot did not match, on the same header.
      LLRPNumberType type = null;
      if(bitList_p.get(offset)) {
        //decode tv
        type = new SignedShort(BitListFieldReader.typeBitsAt(offset, 1, bitList_p, 7));
      } else {
        //decode tlv
        type = new SignedShort(BitListFieldReader.typeBitsAt(offset, 6, bitList_p, 10));
        paramLength = new UnsignedShort(BitListFieldReader.unsignedShortAt(bitList_p, offset + 16)).toShort()*8;
      }

      if (type.equals(Custom.TYPENUM)) {
        if (bitList_p.get(offset)) {
            paramLength = MotoAntennaPhysicalPortConfig.length();
        }
        physicalPortConfig = new MotoAntennaPhysicalPortConfig(bitList_p.subList(offset, paramLength));
        offset = offset + paramLength;
      } else {
        logger.info("parameter " +  physicalPortConfig + " not set");
      }
    }
    
  //decoding queryConfig
    if (offset < bitList_p.length()) {
      
      // Same steps as the earlier slots, applied to whatever follows the physical port config.
      LLRPNumberType type = null;
      if(bitList_p.get(offset)) {
        //decode tv
        type = new SignedShort(BitListFieldReader.typeBitsAt(offset, 1, bitList_p, 7));
      } else {
        //decode tlv
        type = new SignedShort(BitListFieldReader.typeBitsAt(offset, 6, bitList_p, 10));
        paramLength = new UnsignedShort(BitListFieldReader.unsignedShortAt(bitList_p, offset + 16)).toShort()*8;
      }
      if (type.equals(Custom.TYPENUM)) {
        if (bitList_p.get(offset)) {
           paramLength = MotoAntennaQueryConfig.length();
        }
        queryConfig = new MotoAntennaQueryConfig(bitList_p.subList(offset, paramLength));
        offset = offset + paramLength;
      } else {
        logger.info("parameter " +  queryConfig + " not set");
      }
    }
    
    //decoding extendedOnTime
    if (offset < bitList_p.length()) {
      
      // Last slot. Any bits left after it are not read.
      LLRPNumberType type = null;
      if(bitList_p.get(offset)) {
        //decode tv
        type = new SignedShort(BitListFieldReader.typeBitsAt(offset, 1, bitList_p, 7));
      } else {
        //decode tlv
        type = new SignedShort(BitListFieldReader.typeBitsAt(offset, 6, bitList_p, 10));
        paramLength = new UnsignedShort(BitListFieldReader.unsignedShortAt(bitList_p, offset + 16)).toShort()*8;
      }

      if (type.equals(Custom.TYPENUM)) {
        if (bitList_p.get(offset)) {
          paramLength = MotoAntennaExtendedOnTime.length();
        }
        extendedOnTime = new MotoAntennaExtendedOnTime(bitList_p.subList(offset, 
                                                                        paramLength));
        offset = offset + paramLength;
      } else {
        logger.info("parameter " +  extendedOnTime + " not set");
      }
    }
  }

  /**
   * The header fields must be set, because their null checks only log a warning before the field
   * is used. Each nested parameter is appended only when non-null, in the same order the decoder
   * assigns slots.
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
    
    //encode motoAntennaStopCondition
    if (stopCondition!= null) {
      logger.info(" motoAntennaStopCondition not set");
      b.append(stopCondition.encodeBinary());
    }
    
    //encode motoAntennaPhysicalPortConfig
    if (physicalPortConfig!= null) {
      logger.info(" motoAntennaPhysicalPortConfig not set");
      b.append(physicalPortConfig.encodeBinary());
    }
    
    //encode motoAntennaQueryConfig
    if (queryConfig!= null) {
      logger.info(" motoAntennaQueryConfig not set");
      b.append(queryConfig.encodeBinary());
    }
    
    //encode motoAntennaExtendedOnTime
    if (extendedOnTime!= null) {
      logger.info(" motoAntennaExtendedOnTime not set");
      b.append(extendedOnTime.encodeBinary());
    }
    
    return b;
  }

   //-- getter
	public MotoAntennaExtendedOnTime getMotoAntennaExtendedOnTime() {
		// These getters use longer names than the fields they return. Each returns null when that
		// nested parameter was absent from the decoded bits or never set.
		return extendedOnTime;
	}

	public MotoAntennaPhysicalPortConfig getMotoAntennaPhysicalPortConfig() {
		return physicalPortConfig;
	}
	
	public MotoAntennaQueryConfig getMotoAntennaQueryConfig() {
		return queryConfig;
	}

	public MotoAntennaStopCondition getMotoAntennaStopCondition() {
		return stopCondition;
	}
	
	@Override
	public String getName() {
		return "MotoAntennaConfig";
	  }
	
	//-- setter
	public void setMotoAntennaExtendedOnTime(MotoAntennaExtendedOnTime motoAntennaExtendedOnTime) {
		// Setting a nested parameter to null drops it from the next encoding.
		this.extendedOnTime = motoAntennaExtendedOnTime;
	}

	public void setMotoAntennaPhysicalPortConfig(MotoAntennaPhysicalPortConfig motoAntennaPhysicalPortConfig) {
		this.physicalPortConfig = motoAntennaPhysicalPortConfig;
    }
	
	public void setMotoAntennaQueryConfig(MotoAntennaQueryConfig queryConfig) {
		this.queryConfig = queryConfig;
    }
	
	public void setMotoAntennaStopCondition(MotoAntennaStopCondition motoAntennaStopCondition) {
		this.stopCondition = motoAntennaStopCondition;
    }
}
