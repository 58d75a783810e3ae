/*
 * Converts a custom result parameter between its fields and a bit list: the vendor identifier, the
 * subtype, a result enumeration and opSpecID. decodeBinarySpecific reads them with a running bit
 * offset, and encodeBinarySpecific writes them in the same order. Here result comes before
 * opSpecID, the reverse of the request parameter, and both methods must keep that order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoC1G2RecommissionOpSpecResultType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoC1G2RecommissionOpSpecResult extends Custom
{
  public static final Logger LOG = Logger.getLogger(MotoC1G2RecommissionOpSpecResult.class);
  /**
   * Must equal the literal subtype in the no-argument constructor.
   */
  public static final int PARAMETER_SUBTYPE = 452;
  public MotoC1G2RecommissionOpSpecResultType result;
  public UnsignedShort opSpecID;
  
  /**
   * Fills the fields by passing the bits to the inherited decodeBinary.
   */
  public MotoC1G2RecommissionOpSpecResult(LLRPBitList paramLLRPBitList)
  {
    decodeBinary(paramLLRPBitList);
  }
  
  /**
   * Re-reads a generic Custom's encoded bits with this class's layout.
   */
  public MotoC1G2RecommissionOpSpecResult(Custom custom)
  {
    decodeBinary(custom.encodeBinary());
  }
  
  /**
   * Only the vendor identifier and subtype are set; result and opSpecID must be set before
   * encoding.
   */
  public MotoC1G2RecommissionOpSpecResult()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(452);
  }

  /**
   * Always returns 0; the decode offsets do not use it.
   */
  public static Integer length()
  {
    return Integer.valueOf(0);
  }
  
  @Override
  public final void decodeBinarySpecific(LLRPBitList paramLLRPBitList)
  {
    this.vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(paramLLRPBitList,Integer.valueOf(0)));
    int i = UnsignedInteger.length();
    this.parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedInteger.length();
    // The result comes straight after the subtype and takes as many bits as its enumeration type
    // declares.
    this.result = new MotoC1G2RecommissionOpSpecResultType(paramLLRPBitList.subList(Integer.valueOf(i),
        Integer.valueOf(MotoC1G2RecommissionOpSpecResultType.length())));
    i += MotoC1G2RecommissionOpSpecResultType.length();
    // opSpecID is the last field, at 2 * UnsignedInteger.length() +
    // MotoC1G2RecommissionOpSpecResultType.length().
    this.opSpecID = new UnsignedShort(BitListFieldReader.readUnsignedShort(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedShort.length();
  }
  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    // Appends result before opSpecID to match the decode order.
    LLRPBitList localLLRPBitList = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOG.warn(" vendorIdentifier not set");
    }
    localLLRPBitList.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOG.warn(" parameterSubtype not set");
    }
    localLLRPBitList.append(this.parameterSubtype.encodeBinary());
    if (this.result == null) {
      LOG.warn(" result not set");
    }
    localLLRPBitList.append(this.result.encodeBinary());
    if (this.opSpecID == null) {
      LOG.warn(" opSpecID not set");
    }
    localLLRPBitList.append(this.opSpecID.encodeBinary());
    return localLLRPBitList;
  }
  
  @Override
  public String getName()
  {
    return "MotoC1G2RecommissionOpSpecResult";
  }
  
  public UnsignedShort getOpSpecID()
  {
    return this.opSpecID;
  }
  
  public MotoC1G2RecommissionOpSpecResultType getResult()
  {
    return this.result;
  }
  
  public void setOpSpecID(UnsignedShort paramUnsignedShort)
  {
    this.opSpecID = paramUnsignedShort;
  }
  
  public void setResult(MotoC1G2RecommissionOpSpecResultType paramMotoC1G2RecommissionOpSpecResultType)
  {
    this.result = paramMotoC1G2RecommissionOpSpecResultType;
  }
}
