/*
 * Converts one custom LLRP parameter between its fields and a bit list. decodeBinarySpecific
 * reads, from offset 0, the vendor identifier, the subtype, opSpecID and accessPassword, then two
 * length-prefixed word arrays, moving a running bit offset past each field. encodeBinarySpecific
 * appends the same fields in the same order, so the two methods have to change together or every
 * later field moves. The no-argument constructor fills only the vendor identifier and subtype; the
 * other fields come from the setters before encoding, or from decoding in the other two
 * constructors.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;
import org.weldalia.ltk.types.UnsignedShortArray_HEX;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoC1G2ReadBuffer extends Custom
{
  public static final Logger LOG = Logger.getLogger(MotoC1G2ReadBuffer.class);
  /**
   * Equals the subtype that the no-argument constructor writes as a literal, so the two values
   * must stay the same.
   */
  public static final int PARAMETER_SUBTYPE = 492;
  public UnsignedShort opSpecID;
  public UnsignedInteger accessPassword;
  /**
   * wordPtr and bitCount each hold their element count as part of their bits, because decode
   * passes the array type the sub-list starting at the count.
   */
  public UnsignedShortArray_HEX wordPtr;
  public UnsignedShortArray_HEX bitCount;
  
  /**
   * Builds an instance for encoding; opSpecID, accessPassword, wordPtr and bitCount stay null
   * until their setters are called.
   */
  public MotoC1G2ReadBuffer()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(492);
  }
  
  /**
   * Fills the fields by passing the given bits to the inherited decodeBinary.
   */
  public MotoC1G2ReadBuffer(LLRPBitList paramLLRPBitList)
  {
    decodeBinary(paramLLRPBitList);
  }
  
  /**
   * Converts a generic Custom by encoding it to bits and decoding those bits again, so its payload
   * has to follow the layout read in decodeBinarySpecific.
   */
  public MotoC1G2ReadBuffer(Custom paramCustom)
  {
    decodeBinary(paramCustom.encodeBinary());
  }
  
  /**
   * Always returns 0, so it gives callers no fixed width; the real size depends on the two array
   * counts.
   */
  public static Integer length()
  {
    return Integer.valueOf(0);
  }
  
  @Override
  public final void decodeBinarySpecific(LLRPBitList paramLLRPBitList)
  {
    // The vendor identifier is read at offset 0, so the bits passed in start at that field; from
    // here on, i holds the bit offset of the next field.
    this.vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(paramLLRPBitList,Integer.valueOf(0)));
    int i = UnsignedInteger.length();
    this.parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedInteger.length();
    this.opSpecID = new UnsignedShort(BitListFieldReader.readUnsignedShort(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedShort.length();
    this.accessPassword = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedInteger.length();
    // Each array is a 16-bit element count followed by that many 16-bit elements.
    int arrayLength = UnsignedShort.length() + UnsignedShortArray.length()
        * new UnsignedShort(BitListFieldReader.readUnsignedShort(paramLLRPBitList,Integer.valueOf(i))).toInteger();
    this.wordPtr = new UnsignedShortArray_HEX(paramLLRPBitList.subList(Integer.valueOf(i),
        Integer.valueOf(arrayLength)));
    i += arrayLength;
    // bitCount starts right after the last element of wordPtr, so its offset depends on the count
    // of wordPtr being read correctly.
    arrayLength = UnsignedShort.length() + UnsignedShortArray.length()
        * new UnsignedShort(BitListFieldReader.readUnsignedShort(paramLLRPBitList,Integer.valueOf(i))).toInteger();
    this.bitCount = new UnsignedShortArray_HEX(paramLLRPBitList.subList(Integer.valueOf(i),
        Integer.valueOf(arrayLength)));
    i += arrayLength;
  }
  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    // Fields are appended in the order decodeBinarySpecific reads them, and reordering these
    // blocks changes the layout on the wire.
    LLRPBitList localLLRPBitList = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOG.warn(" vendorIdentifier not set");
    }
    localLLRPBitList.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOG.warn(" parameterSubtype not set");
    }
    localLLRPBitList.append(this.parameterSubtype.encodeBinary());
    if (this.opSpecID == null) {
      LOG.warn(" opSpecID not set");
    }
    localLLRPBitList.append(this.opSpecID.encodeBinary());
    if (this.accessPassword == null) {
      LOG.warn(" accessPassword not set");
    }
    localLLRPBitList.append(this.accessPassword.encodeBinary());
    if (this.wordPtr == null) {
      LOG.warn(" wordPtr not set");
    }
    localLLRPBitList.append(this.wordPtr.encodeBinary());
    if (this.bitCount == null) {
      LOG.warn(" bitCount not set");
    }
    localLLRPBitList.append(this.bitCount.encodeBinary());
    return localLLRPBitList;
  }
  
  public UnsignedInteger getAccessPassword()
  {
    return this.accessPassword;
  }
  
  public UnsignedShortArray_HEX getBitCount()
  {
    return this.bitCount;
  }
  
  @Override
  public String getName()
  {
    return "MotoC1G2ReadBuffer";
  }
  
  public UnsignedShort getOpSpecID()
  {
    return this.opSpecID;
  }
  
  public UnsignedShortArray_HEX getWordPtr()
  {
    return this.wordPtr;
  }
  
  public void setAccessPassword(UnsignedInteger paramUnsignedInteger)
  {
    this.accessPassword = paramUnsignedInteger;
  }
  
  public void setBitCount(UnsignedShortArray_HEX paramUnsignedShortArray_HEX)
  {
    this.bitCount = paramUnsignedShortArray_HEX;
  }
  
  public void setOpSpecID(UnsignedShort paramUnsignedShort)
  {
    this.opSpecID = paramUnsignedShort;
  }
  
  public void setWordPtr(UnsignedShortArray_HEX paramUnsignedShortArray_HEX)
  {
    this.wordPtr = paramUnsignedShortArray_HEX;
  }
  
}
