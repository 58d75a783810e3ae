/*
 * Converts a custom result parameter between its fields and a bit list: the vendor identifier and
 * subtype, then a result enumeration, opSpecID and a length-prefixed data bit array.
 * decodeBinarySpecific walks these with a running bit offset, and encodeBinarySpecific appends
 * them in the same order, so a change to one needs the same change to the other. Instances come
 * from raw bits, from a generic Custom re-decoded through its own encoding, or empty from the
 * no-argument constructor for filling through setters.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoC1G2UntraceableOpSpecResultType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.BitArray_HEX;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoC1G2UntraceableOpSpecResult extends Custom
{
  public static final Logger LOG = Logger.getLogger(MotoC1G2UntraceableOpSpecResult.class);
  /**
   * Must equal the literal subtype in the no-argument constructor.
   */
  public static final int PARAMETER_SUBTYPE = 495;
  public MotoC1G2UntraceableOpSpecResultType result;
  public UnsignedShort opSpecID;
  /**
   * Holds the 16-bit count together with the data, because decode passes the sub-list starting at
   * the count.
   */
  public BitArray_HEX dataBits;
  
  /**
   * Fills the fields by passing the bits to the inherited decodeBinary.
   */
  public MotoC1G2UntraceableOpSpecResult(LLRPBitList paramLLRPBitList)
  {
    decodeBinary(paramLLRPBitList);
  }
  
  public MotoC1G2UntraceableOpSpecResult(Custom custom)
  {
    decodeBinary(custom.encodeBinary());
  }
  
  /**
   * Sets only the vendor identifier and subtype; result, opSpecID and dataBits must be set before
   * encoding.
   */
  public MotoC1G2UntraceableOpSpecResult()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(495);
  }
  
  /**
   * Always returns 0; the size depends on the data count.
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
    // result takes as many bits as its enumeration type declares, and i moves by that same width
    // so that opSpecID lines up.
    this.result = new MotoC1G2UntraceableOpSpecResultType(paramLLRPBitList.subList(Integer.valueOf(i),
        Integer.valueOf(MotoC1G2UntraceableOpSpecResultType.length())));
    i += MotoC1G2UntraceableOpSpecResultType.length();
    this.opSpecID = new UnsignedShort(BitListFieldReader.readUnsignedShort(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedShort.length();
    // the data bits are prefixed by a 16-bit element count
    UnsignedShort localTmp = new UnsignedShort(BitListFieldReader.readUnsignedShort(paramLLRPBitList,Integer.valueOf(i)));
    short bytecount = localTmp.toShort();
    // arrayLength is 16 count bits plus BitArray_HEX.length() bits for each element; a count of 0
    // leaves just the 16-bit count.
    int arrayLength = UnsignedShort.length() + BitArray_HEX.length() * bytecount;
    // dataBits is the last field, so the offset is not moved after it.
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
    return "MotoC1G2UntraceableOpSpecResult";
  }
  
  public UnsignedShort getOpSpecID()
  {
    return this.opSpecID;
  }
  
  public MotoC1G2UntraceableOpSpecResultType getResult()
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
  
  public void setResult(MotoC1G2UntraceableOpSpecResultType paramMotoC1G2UntraceableOpSpecResultType)
  {
    this.result = paramMotoC1G2UntraceableOpSpecResultType;
  }
}
