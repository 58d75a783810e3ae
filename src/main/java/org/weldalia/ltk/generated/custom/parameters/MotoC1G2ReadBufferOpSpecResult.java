/*
 * Converts a custom result parameter between its fields and a bit list: the vendor identifier and
 * subtype, then a result enumeration, opSpecID and a length-prefixed data bit array.
 * decodeBinarySpecific reads them in that order with a running bit offset, and
 * encodeBinarySpecific appends them in the same order, so the two must be edited together. An
 * instance is built empty for encoding, decoded from raw bits, or made from a generic Custom by
 * encoding it and decoding the result.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoC1G2ReadBufferOpSpecResultType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.BitArray_HEX;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoC1G2ReadBufferOpSpecResult extends Custom
{
  public static final Logger LOG = Logger.getLogger(MotoC1G2ReadBufferOpSpecResult.class);
  /**
   * Equals the subtype literal in the no-argument constructor; change both together.
   */
  public static final int PARAMETER_SUBTYPE = 493;
  public MotoC1G2ReadBufferOpSpecResultType result;
  public UnsignedShort opSpecID;
  /**
   * Holds the 16-bit count as well as the data, because decode passes the sub-list that starts at
   * the count.
   */
  public BitArray_HEX dataBits;

  /**
   * Only the vendor identifier and subtype are filled here; result, opSpecID and dataBits must be
   * set before encoding.
   */
  public MotoC1G2ReadBufferOpSpecResult()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(493);
  }
  
  public MotoC1G2ReadBufferOpSpecResult(LLRPBitList paramLLRPBitList)
  {
    decodeBinary(paramLLRPBitList);
  }
  
  /**
   * Re-reads a generic Custom's encoded bits with this class's field layout.
   */
  public MotoC1G2ReadBufferOpSpecResult(Custom custom)
  {
    decodeBinary(custom.encodeBinary());
  }
  
  /**
   * Always returns 0; the actual width depends on the data count.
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
    // The result takes as many bits as its enumeration type declares, and i moves by that same
    // width so that opSpecID lines up.
    this.result = new MotoC1G2ReadBufferOpSpecResultType(paramLLRPBitList.subList(Integer.valueOf(i),
        Integer.valueOf(MotoC1G2ReadBufferOpSpecResultType.length())));
    i += MotoC1G2ReadBufferOpSpecResultType.length();
    this.opSpecID = new UnsignedShort(BitListFieldReader.readUnsignedShort(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedShort.length();
    // the data bits are prefixed by a 16-bit element count
    UnsignedShort localTmp = new UnsignedShort(BitListFieldReader.readUnsignedShort(paramLLRPBitList,Integer.valueOf(i)));
    short bytecount = localTmp.toShort();
    // arrayLength is the 16-bit count plus BitArray_HEX.length() bits for each counted element;
    // with a count of 0 the sub-list holds only the count.
    int arrayLength = UnsignedShort.length() + BitArray_HEX.length() * bytecount;
    // dataBits is the last field, so i is not moved after it.
    this.dataBits = new BitArray_HEX(paramLLRPBitList.subList(Integer.valueOf(i),  
        Integer.valueOf(arrayLength)));
  }
  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    // Appends in decode order: vendor identifier, subtype, result, opSpecID, dataBits.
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
    if (this.dataBits == null) {
      LOG.warn(" dataBits not set");
    }
    localLLRPBitList.append(this.dataBits.encodeBinary());
    return localLLRPBitList;
  }
  
  public BitArray_HEX getDataBits()
  {
    return this.dataBits;
  }
  
  @Override
  public String getName()
  {
    return "MotoC1G2ReadBufferOpSpecResult";
  }
  
  public UnsignedShort getOpSpecID()
  {
    return this.opSpecID;
  }
  
  public MotoC1G2ReadBufferOpSpecResultType getResult()
  {
    return this.result;
  }
  
  public void setDataBits(BitArray_HEX paramBitArray_HEX)
  {
    this.dataBits = paramBitArray_HEX;
  }
  
  public void setOpSpecID(UnsignedShort paramUnsignedShort)
  {
    this.opSpecID = paramUnsignedShort;
  }
  
  public void setResult(MotoC1G2ReadBufferOpSpecResultType paramMotoC1G2ReadBufferOpSpecResultType)
  {
    this.result = paramMotoC1G2ReadBufferOpSpecResultType;
  }
}
