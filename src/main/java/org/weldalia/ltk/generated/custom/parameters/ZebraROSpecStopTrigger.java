/*
 * Encodes and decodes a custom parameter holding at most one nested timelapse-stop child after its
 * vendor identifier and subtype. Decoding checks for bits past the subtype, reads the child's type
 * from its header and, when it matches TYPENUM, builds the child from a slice that starts at that
 * header. Encoding appends the child only when it is non-null.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class ZebraROSpecStopTrigger extends Custom {
  public static final int PARAMETER_SUBTYPE = 805;
  public static final Logger logger = Logger.getLogger(ZebraROSpecStopTrigger.class);

  /**
   * Optional child; null after decoding if no bits follow the subtype or the header type does not
   * match.
   */
  public ZebraTimelapseStop zebraTimelapseStop;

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

    int length = 0;

    if (offset < bitList.length()) {
      SignedShort signedShort;

      // leading bit set: fixed-length parameter; otherwise a 16-bit length field follows the type
      if (bitList.get(offset)) {
        // For a fixed-length header, the type is the 7 bits that follow the flag bit at offset.
        signedShort = new SignedShort(bitList.subList(offset + 1, 7));
      } else {
        // For a length-prefixed header, the 6 bits from the flag bit onward are skipped and the
        // next 10 bits hold the type, with the 16-bit byte length following at offset + 16.
        signedShort = new SignedShort(bitList.subList(offset + 6, 10));
        length = new UnsignedShort(BitListFieldReader.readUnsignedShort(bitList, (offset + 16)))
            .toShort();
        // Converts bytes to bits: a stop child holding its two 32-bit durations reports 20 bytes,
        // giving 160 bits.
        length *= 8;
      }

      if (signedShort.equals(TYPENUM)) {
        if (bitList.get(offset)) {
          length = ZebraTimelapseStop.length();
        }
        // The slice starts at the child's header, not at its vendor identifier, so the header bits
        // are part of what the child receives.
        this.zebraTimelapseStop = new ZebraTimelapseStop(
            bitList.subList(offset, length));
      } else {
        logger.info("parameter " + this.zebraTimelapseStop + " not set");
      }
    }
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

    if (null != (this.zebraTimelapseStop)) {
      logger.info(" zebraTimelapseStop not set");
      result.append(this.zebraTimelapseStop.encodeBinary());
    }

    return result;
  }

  public ZebraROSpecStopTrigger() {
    vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  public ZebraROSpecStopTrigger(LLRPBitList bitString) {
    decodeBinary(bitString);
  }

  public ZebraROSpecStopTrigger(Custom custom) { // convert constructor
    LLRPBitList bitString = custom.encodeBinary();
    decodeBinary(bitString);
  }

  public ZebraTimelapseStop getZebraTimelapseStop() {
    return this.zebraTimelapseStop;
  }

  public void setZebraTimelapseStop(ZebraTimelapseStop zebraTimelapseStop) {
    this.zebraTimelapseStop = zebraTimelapseStop;
  }

  @Override
  public String getName() {
    return "ZebraROSpecStopTrigger";
  }

}
