/*
 * Describes which tag event features can be selected, as a version number and three one-bit flags
 * followed by reserved bits, inside a custom parameter. decodeBinarySpecific reads the header, the
 * version and the flags in order, then steps past the reserved bits without storing them.
 * encodeBinarySpecific writes the same fields and then the reserved bits, so both directions share
 * one layout.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoTagEventsGenerationCapabilities extends org.weldalia.ltk.generated.parameters.Custom {

  public static final Logger logger = Logger.getLogger(MotoTagEventsGenerationCapabilities.class);

  public static final int PARAMETER_SUBTYPE = 120;

  /**
   * Unsigned integer read right after the subtype; its value is stored as read and not interpreted
   * here.
   */
  public UnsignedInteger version;
  public Bit canSelectTagEvents;
  public Bit canSelectTagReportingFormat;
  public Bit canSelectMovingEvent;
  /**
   * Five bits with no stored meaning; the field is final, so the same object is written on every
   * encode and decoding never replaces it.
   */
  public final BitList reserved = new BitList(5);

  /**
   * Sets the vendor identifier and subtype only; version and the three flags must be set before
   * encoding.
   */
  public MotoTagEventsGenerationCapabilities () {
    vendorIdentifier = (new UnsignedInteger(161));
    parameterSubtype = (new UnsignedInteger(120));
  }

  public MotoTagEventsGenerationCapabilities (LLRPBitList bitList) {
    decodeBinary(bitList);
  }

  public MotoTagEventsGenerationCapabilities (org.weldalia.ltk.generated.parameters.Custom parameter) {
    decodeBinary(parameter.encodeBinary());
  }

  public static Integer length () {
    return 0;
  }

  @Override
  public final void decodeBinarySpecific (LLRPBitList bitList) {
    int index = 0;
    vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    version = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    // Each flag is a Bit read at the current offset, so the three flags sit in consecutive
    // positions in this order.
    canSelectTagEvents = new Bit(BitListFieldReader.readBit(bitList, index));
    index += Bit.length();
    canSelectTagReportingFormat = new Bit(BitListFieldReader.readBit(bitList, index));
    index += Bit.length();
    canSelectMovingEvent = new Bit(BitListFieldReader.readBit(bitList, index));
    index += Bit.length();
    // The reserved bits are skipped, not read: any values that arrive there are dropped, and on
    // encode the reserved field's own bits are written instead.
    index += reserved.length();

  }

  public LLRPBitList encodeBinarySpecific () {
    LLRPBitList bitList = new LLRPBitList();

    if (vendorIdentifier == null) {
      logger.warn(" vendorIdentifier not set");
    }
    bitList.append(vendorIdentifier.encodeBinary());
    if (parameterSubtype == null) {
      logger.warn(" parameterSubtype not set");
    }
    bitList.append(parameterSubtype.encodeBinary());
    if (version == null) {
      logger.warn(" version not set");
    }
    bitList.append(version.encodeBinary());
    if (canSelectTagEvents == null) {
      logger.warn(" canSelectTagEvents not set");
    }
    bitList.append(canSelectTagEvents.encodeBinary());
    if (canSelectTagReportingFormat == null) {
      logger.warn(" canSelectTagReportingFormat not set");
    }
    bitList.append(canSelectTagReportingFormat.encodeBinary());
    if (canSelectMovingEvent == null) {
      logger.warn(" canSelectMovingEvent not set");
    }
    bitList.append(canSelectMovingEvent.encodeBinary());
    // No null check is needed here because reserved is a final field set when the object is
    // created.
    bitList.append(reserved.encodeBinary());

    return bitList;
  }

  public Bit getCanSelectMovingEvent() {
    return canSelectMovingEvent;
  }

  public Bit getCanSelectTagEvents() {
    return canSelectTagEvents;
  }

  public Bit getCanSelectTagReportingFormat() {
    return canSelectTagReportingFormat;
  }

  public String getName() {
    return "MotoTagEventsGenerationCapabilities";
  }

  public UnsignedInteger getVersion() {
    return version;
  }

  public void setCanSelectMovingEvent(Bit canSelectMovingEvent) {
    this.canSelectMovingEvent = canSelectMovingEvent;
  }

  public void setCanSelectTagEvents(Bit canSelectTagEvents) {
    this.canSelectTagEvents = canSelectTagEvents;
  }

  public void setCanSelectTagReportingFormat(Bit canSelectTagReportingFormat) {
    this.canSelectTagReportingFormat = canSelectTagReportingFormat;
  }

  public void setVersion(UnsignedInteger version) {
    this.version = version;
  }

}
