/*
 * Encodes and decodes a custom parameter whose payload is a single 32-bit unsigned value placed
 * after the vendor identifier and subtype. Decoding reads three consecutive 32-bit fields from bit
 * 0, in the same order that encoding appends them.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class ZebraDistance extends Custom {
  public static final int PARAMETER_SUBTYPE = 804;
  public static final Logger logger = Logger.getLogger(ZebraDistance.class);

  public UnsignedInteger value;

  /**
   * Returns 0 for this class; the start-trigger parent uses it as the child's slice length when
   * the child's leading header bit is set.
   */
  public static Integer length() {
    return 0;
  }

  @Override
  public final void decodeBinarySpecific(final LLRPBitList bitList) {
    int offset = 0;
    /* vendorIdentifier */
    vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(bitList, offset));
    offset += UnsignedInteger.length();
    /* parameterSubtype */
    parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(bitList, offset));
    offset += UnsignedInteger.length();

    // The value sits at bit 64, right after the two 32-bit header fields.
    this.value = new UnsignedInteger(UnsignedIntReader.read(bitList, offset));
    offset += UnsignedInteger.length();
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

    if (null == (this.value)) {
      logger.warn(" value not set");
    }
    result.append(this.value.encodeBinary());
    return result;
  }

  /**
   * Presets the vendor identifier and subtype; value must be set before encoding, since
   * encodeBinarySpecific appends its bits.
   */
  public ZebraDistance() {
    vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  public ZebraDistance(LLRPBitList bitString) {
    decodeBinary(bitString);
  }

  /**
   * Round-trips a generic Custom through its bits so that its payload is reread as one 32-bit
   * value.
   */
  public ZebraDistance(Custom custom) { // convert constructor
    LLRPBitList bitString = custom.encodeBinary();
    decodeBinary(bitString);
  }

  public UnsignedInteger getValue() {
    return this.value;
  }

  public void setValue(UnsignedInteger value) {
    this.value = value;
  }

  @Override
  public String getName() {
    return "ZebraDistance";
  }

}
