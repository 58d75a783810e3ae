/*
 * Encodes and decodes a custom parameter that also serves as a SpecParameter and holds up to two
 * nested custom children, a start trigger followed by a stop trigger. Decoding reads the vendor
 * identifier and subtype, then for each child slot checks for remaining bits and reads the header
 * type. It also reads the child's subtype 64 bits into the child, and builds the child only when
 * both match. Encoding appends the vendor identifier, the subtype and the non-null children in
 * that same order, so the output decodes back into the same slots.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.interfaces.SpecParameter;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class ZebraROTriggerSpec extends Custom implements SpecParameter {
  public static final int PARAMETER_SUBTYPE = 801;
  public static final Logger logger = Logger.getLogger(ZebraROTriggerSpec.class);

  /**
   * Optional first child; stays null unless the first header after the subtype carries TYPENUM and
   * the start-trigger subtype.
   */
  public ZebraROSpecStartTrigger zebraROSpecStartTrigger;
  public ZebraROSpecStopTrigger zebraROSpecStopTrigger;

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
    // Nothing past the subtype means there are no children, which leaves both fields null.
    if (offset < bitList.length()) {
      SignedShort signedShort;

      // leading bit set: fixed-length parameter; otherwise a 16-bit length field follows the type
      if (bitList.get(offset)) {
        signedShort = new SignedShort(BitListFieldReader.readTypeBits(offset, 1, bitList, 7));
      } else {
        signedShort = new SignedShort(BitListFieldReader.readTypeBits(offset,6, bitList, 10));
        length = new UnsignedShort(BitListFieldReader.readUnsignedShort(bitList, (offset + 16)))
            .toShort();
        // The header length is in bytes and subList takes bits, so a length of 24 becomes 192
        // bits.
        length *= 8;
      }

      // A type or subtype mismatch skips decoding without advancing, so the second block reads at
      // the same position.
      if (signedShort.equals(TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(bitList, offset + 64))
          .equals(new UnsignedInteger(ZebraROSpecStartTrigger.PARAMETER_SUBTYPE))) {
        // A set leading bit means no length field was read, so the length falls back to the
        // child's static length(), which returns 0.
        if (bitList.get(offset)) {
          length = ZebraROSpecStartTrigger.length();
        }
        this.zebraROSpecStartTrigger = new ZebraROSpecStartTrigger(
            bitList.subList(offset, length));
        // Moves past the whole start-trigger child so that the second slot reads the next header.
        offset += length;

      } else {
        logger.info("parameter " + this.zebraROSpecStartTrigger + " not set");
      }
    }

    if (offset < bitList.length()) {
      SignedShort signedShort;

      if (bitList.get(offset)) {
        signedShort = new SignedShort(BitListFieldReader.readTypeBits(offset, 1, bitList, 7));
      } else {
        signedShort = new SignedShort(BitListFieldReader.readTypeBits(offset, 6, bitList, 10));
        length = new UnsignedShort(BitListFieldReader.readUnsignedShort(bitList, (offset + 16)))
            .toShort();
        length *= 8;
      }

      // offset + 64 skips the child's 16-bit type field, its 16-bit length and its 32-bit vendor
      // identifier, landing on its subtype; the stop trigger is accepted only when that value
      // equals its PARAMETER_SUBTYPE.
      if (signedShort.equals(TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(bitList, offset + 64))
          .equals(new UnsignedInteger(ZebraROSpecStopTrigger.PARAMETER_SUBTYPE))) {
        if (bitList.get(offset)) {
          length = ZebraROSpecStopTrigger.length();
        }
        // This is the last child, so the offset is not advanced further.
        this.zebraROSpecStopTrigger = new ZebraROSpecStopTrigger(bitList.subList(offset, length));
      } else {
        logger.info("parameter " + this.zebraROSpecStopTrigger + " not set");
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

    // Null children add no bits, so a spec with neither trigger encodes as only the vendor
    // identifier and subtype.
    if (null != (this.zebraROSpecStartTrigger)) {
      logger.info(" zebraROSpecStartTrigger not set");
      result.append(this.zebraROSpecStartTrigger.encodeBinary());
    }

    if (null != (this.zebraROSpecStopTrigger)) {
      logger.info(" zebraROSpecStopTrigger not set");
      result.append(this.zebraROSpecStopTrigger.encodeBinary());
    }

    return result;
  }

  /**
   * Presets the vendor identifier and subtype; both children start as null and are optional for
   * encoding.
   */
  public ZebraROTriggerSpec() {
    vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  public ZebraROTriggerSpec(LLRPBitList bitString) {
    decodeBinary(bitString);
  }

  public ZebraROTriggerSpec(Custom custom) { // convert constructor
    LLRPBitList bitString = custom.encodeBinary();
    decodeBinary(bitString);
  }

  public ZebraROSpecStartTrigger getZebraROSpecStartTrigger() {
    return this.zebraROSpecStartTrigger;
  }

  public void setZebraROSpecStartTrigger(ZebraROSpecStartTrigger zebraROSpecStartTrigger) {
    this.zebraROSpecStartTrigger = zebraROSpecStartTrigger;
  }

  public ZebraROSpecStopTrigger getZebraROSpecStopTrigger() {
    return this.zebraROSpecStopTrigger;
  }

  public void setZebraROSpecStopTrigger(ZebraROSpecStopTrigger zebraROSpecStopTrigger) {
    this.zebraROSpecStopTrigger = zebraROSpecStopTrigger;
  }

  @Override
  public String getName() {
    return "ZebraROTriggerSpec";
  }

}
