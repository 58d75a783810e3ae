/*
 * Encodes and decodes a custom parameter whose payload, after the vendor identifier and subtype,
 * is one length-prefixed array of unsigned 16-bit values held as UnsignedShortArray_HEX. Decoding
 * reads the element count first to size the slice handed to the array type. Encoding appends the
 * array's own encodeBinary output right after the two header fields, keeping the order the decoder
 * expects.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;
import org.weldalia.ltk.types.UnsignedShortArray_HEX;

import unnamed.UnsignedIntReader;

public class QTData extends Custom {
  public static final int PARAMETER_SUBTYPE = 488;
  public static final Logger logger = Logger.getLogger(QTData.class);

  /**
   * The array field; its bit form begins with a 16-bit element count followed by that many 16-bit
   * values.
   */
  public UnsignedShortArray_HEX qT_Control;

  public static Integer length() {
    return 0;
  }

  @Override
  public final void decodeBinarySpecific(final LLRPBitList bitList) {
    int offset = 0;
    /* vendorIdentifier */
    vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(bitList,offset));
    offset += UnsignedInteger.length();
    /* parameterSubtype */
    parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(bitList,offset));
    offset += UnsignedInteger.length();

    /* qT_Control */
    // array. first 16 bits indicate length of array
    int fieldCount = new UnsignedShort(bitList.subList(offset,
        UnsignedShort.length())).toInteger();
    // The slice covers the count prefix plus every element: with UnsignedShort.length() at 16, a
    // count of 3 gives 16 * 3 + 16 = 64 bits.
    int tempLength = (UnsignedShort.length() * fieldCount) + UnsignedShort.length();
    // The slice starts at the count prefix, not after it, so UnsignedShortArray_HEX receives the
    // count together with the elements.
    this.qT_Control = new UnsignedShortArray_HEX(bitList.subList(offset,
        tempLength));
    // The array slice and the offset step both use tempLength, so both move by
    // the same amount.
    offset += tempLength;
  }

  @Override
  public LLRPBitList encodeBinarySpecific() {
    LLRPBitList result = new LLRPBitList();
    if( null == (vendorIdentifier)){
      logger.warn(" vendorIdentifier not set");
    }
    result.append(vendorIdentifier.encodeBinary());
    if( null == (parameterSubtype)){
      logger.warn(" parameterSubtype not set");
    }
    result.append(parameterSubtype.encodeBinary());
    if (null == (this.qT_Control)) {
      logger.warn(" qT_Control not set");
    }
    result.append(this.qT_Control.encodeBinary());

    return result;
  }

  /**
   * Presets the vendor identifier and subtype; qT_Control must be set before encoding, since
   * encodeBinarySpecific appends its encoded bits.
   */
  public QTData() {
    vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  public QTData(LLRPBitList bitString) {
    decodeBinary(bitString);
  }

  /**
   * Re-encodes any Custom and decodes the bits with this layout, reading the count prefix right
   * after the subtype.
   */
  public QTData(Custom custom) { // convert constructor
    LLRPBitList bitString = custom.encodeBinary();
    decodeBinary(bitString);
  }

  public UnsignedShortArray_HEX getQT_Control() {
    return this.qT_Control;
  }

  public void setQT_Control(UnsignedShortArray_HEX qT_Control) {
    this.qT_Control = qT_Control;
  }

  @Override
  public String getName() {
    return "QTData";
  }

}
