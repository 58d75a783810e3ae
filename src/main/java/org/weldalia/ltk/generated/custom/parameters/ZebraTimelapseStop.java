/*
 * Encodes and decodes a custom parameter whose payload is two 32-bit unsigned values, a total
 * duration followed by a periodic duration, after the vendor identifier and subtype. Decoding
 * reads four consecutive 32-bit fields from bit 0, and encoding appends them in the same order.
 * Reordering either side alone would swap the two durations.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class ZebraTimelapseStop extends Custom {
  public static final int PARAMETER_SUBTYPE = 806;
  public static final Logger logger = Logger.getLogger(ZebraTimelapseStop.class);

  public UnsignedInteger totalDuration;
  public UnsignedInteger periodicDuration;

  /**
   * Returns 0 for this class; the stop-trigger parent uses it as the slice length when the child's
   * leading header bit is set.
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

    // totalDuration sits at bit 64 and periodicDuration at bit 96, each 32 bits wide.
    this.totalDuration = new UnsignedInteger(UnsignedIntReader.read(bitList, offset));
    offset += UnsignedInteger.length();
    this.periodicDuration = new UnsignedInteger(UnsignedIntReader.read(bitList, offset));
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

    if (null == (this.totalDuration)) {
      logger.warn(" totalDuration not set");
    }
    result.append(this.totalDuration.encodeBinary());

    if (null == (this.periodicDuration)) {
      logger.warn(" periodicDuration not set");
    }
    result.append(this.periodicDuration.encodeBinary());
    return result;
  }

  /**
   * Presets the vendor identifier and subtype; both durations must be set before encoding, since
   * encodeBinarySpecific appends each one.
   */
  public ZebraTimelapseStop() {
    vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  public ZebraTimelapseStop(LLRPBitList bitString) {
    decodeBinary(bitString);
  }

  /**
   * Re-encodes any Custom and reads its payload as two 32-bit durations.
   */
  public ZebraTimelapseStop(Custom custom) {
    LLRPBitList bitString = custom.encodeBinary();
    decodeBinary(bitString);
  }

  public UnsignedInteger getTotalDuration() {
    return this.totalDuration;
  }

  public void setTotalDuration(UnsignedInteger totalDuration) {
    this.totalDuration = totalDuration;
  }

  public UnsignedInteger getPeriodicDuration() {
    return this.periodicDuration;
  }

  public void setPeriodicDuration(UnsignedInteger periodicDuration) {
    this.periodicDuration = periodicDuration;
  }

  @Override
  public String getName() {
    return "ZebraTimelapseStop";
  }

}
