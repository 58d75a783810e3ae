/*
 * Encodes and decodes a custom parameter that may hold two optional nested custom parameters, a
 * timelapse-start child followed by a distance child. Decoding reads the vendor identifier and
 * subtype, then for each child slot checks whether bits remain, reads the type from the child's
 * header, and hands a slice starting at that header to the child's constructor. Encoding appends
 * only the children that are non-null, in the same order, so decoding relies on the first child
 * coming before the second.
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

public class ZebraROSpecStartTrigger extends Custom {
  public static final int PARAMETER_SUBTYPE = 802;
  public static final Logger logger = Logger.getLogger(ZebraROSpecStartTrigger.class);

  /**
   * Optional first child; left null when the bits end after the subtype or the next header's type
   * does not match TYPENUM.
   */
  public ZebraTimelapseStart zebraTimelapseStart;
  public ZebraDistance zebraDistance;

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

    // Bits remaining past the subtype mean at least one child follows; otherwise both children
    // stay null.
    if (offset < bitList.length()) {
      SignedShort signedShort;
      // leading bit set: fixed-length parameter; otherwise a 16-bit length field follows the type
      if (bitList.get(offset)) {
        signedShort = new SignedShort(BitListFieldReader.readTypeBits(offset, 1, bitList, 7));
      } else {
        signedShort = new SignedShort(BitListFieldReader.readTypeBits(offset,6, bitList, 10));
        length = new UnsignedShort(BitListFieldReader.readUnsignedShort(bitList, (offset + 16)))
            .toShort();
        // The header length field counts bytes, but subList takes bits, so it is scaled: a length
        // of 20 becomes 160 bits.
        length *= 8;
      }

      // Only the header type is compared here, not the child's subtype, so any custom parameter
      // found in this slot is decoded as the first child.
      if (signedShort.equals(TYPENUM)) {
        // With the leading bit set, no length field was read, so the length comes from the child's
        // static length(), which returns 0.
        if (bitList.get(offset)) {
          length = ZebraTimelapseStart.length();
        }
        this.zebraTimelapseStart = new ZebraTimelapseStart(
            bitList.subList(offset, length));
        // Advancing by the child's length lets the second block read the next header; on a
        // mismatch the offset stays put and the second block re-reads the same bits.
        offset += length;

      } else {
        logger.info("parameter " + this.zebraTimelapseStart + " not set");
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

      if (signedShort.equals(TYPENUM)) {
        if (bitList.get(offset)) {
          length = ZebraDistance.length();
        }
        // No offset step follows, because nothing is decoded after this child.
        this.zebraDistance = new ZebraDistance(bitList.subList(offset, length));
      } else {
        logger.info("parameter " + this.zebraDistance + " not set");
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

    // Null children are left out of the output entirely, while the two header fields are always
    // appended.
    if (null != (this.zebraTimelapseStart)) {
      logger.info(" zebraTimelapseStart not set");
      result.append(this.zebraTimelapseStart.encodeBinary());
    }

    if (null != (this.zebraDistance)) {
      logger.info(" zebraDistance not set");
      result.append(this.zebraDistance.encodeBinary());
    }

    return result;
  }

  public ZebraROSpecStartTrigger() {
    vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  public ZebraROSpecStartTrigger(LLRPBitList bitString) {
    decodeBinary(bitString);
  }

  public ZebraROSpecStartTrigger(Custom custom) { // convert constructor
    LLRPBitList bitString = custom.encodeBinary();
    decodeBinary(bitString);
  }

  public ZebraTimelapseStart getZebraTimelapseStart() {
    return this.zebraTimelapseStart;
  }

  public void setZebraTimelapseStart(ZebraTimelapseStart zebraTimelapseStart) {
    this.zebraTimelapseStart = zebraTimelapseStart;
  }

  public ZebraDistance getZebraDistance() {
    return this.zebraDistance;
  }

  public void setZebraDistance(ZebraDistance zebraDistance) {
    this.zebraDistance = zebraDistance;
  }

  @Override
  public String getName() {
    return "ZebraROSpecStartTrigger";
  }

}
