/*
 * Encodes and decodes a custom parameter carrying a UTF-8 text field and then a 32-bit unsigned
 * value, after the vendor identifier and subtype. Decoding reads the text's 16-bit length prefix
 * to size the string slice, then pads the offset up to the next multiple of 8 bits before reading
 * the value. Encoding appends the fields in the same order without adding padding itself.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UTF8String_UTF_8;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class ZebraTimelapseStart extends Custom {
  public static final int PARAMETER_SUBTYPE = 803;
  public static final Logger logger = Logger.getLogger(ZebraTimelapseStart.class);

  public UTF8String_UTF_8 timeOfDay;
  public UnsignedInteger period;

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

    // The 16-bit prefix at the current offset gives the number of text elements, not a count of
    // bits.
    short textLength = new UnsignedShort(BitListFieldReader.readUnsignedShort(bitList, offset)).toShort();

    // limit spans the prefix plus the text; if UTF8String_UTF_8.length() is 8, then 5 characters
    // give 8 * 5 + 16 = 56 bits.
    int limit = (UTF8String_UTF_8.length() * textLength) + UnsignedShort.length();
    // The slice starts at the prefix, so UTF8String_UTF_8 receives the length together with the
    // characters.
    this.timeOfDay = new UTF8String_UTF_8(bitList.subList(offset, limit));
    offset += limit;

    // calculate the shift delta from byte boundary
    int delta = limit % 8;

    // Example: a limit of 44 bits leaves a delta of 4, so the offset moves 4 more bits to reach
    // the boundary; a limit of 56 leaves a delta of 0 and adds no padding.
    if (delta > 0) {
      // we have to shift to byte boundary
      offset += 8 - delta;
    }

    // Reading after the padding places this value at a bit position that is a multiple of 8 from
    // the start of the list.
    this.period = new UnsignedInteger(UnsignedIntReader.read(bitList, offset));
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

    if (null == (this.timeOfDay)) {
      logger.warn(" timeOfDay not set");
    }
    result.append(this.timeOfDay.encodeBinary());

    if (null == (this.period)) {
      logger.warn(" period not set");
    }
    result.append(this.period.encodeBinary());
    return result;
  }

  public ZebraTimelapseStart() {
    vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  public ZebraTimelapseStart(LLRPBitList bitString) {
    decodeBinary(bitString);
  }

  public ZebraTimelapseStart(Custom custom) {
    LLRPBitList bitString = custom.encodeBinary();
    decodeBinary(bitString);
  }

  public UTF8String_UTF_8 getTimeOfDay() {
    return this.timeOfDay;
  }

  public void setTimeOfDay(UTF8String_UTF_8 timeOfDay) {
    this.timeOfDay = timeOfDay;
  }

  public UnsignedInteger getPeriod() {
    return this.period;
  }

  public void setPeriod(UnsignedInteger period) {
    this.period = period;
  }

  @Override
  public String getName() {
    return "ZebraTimelapseStart";
  }

}
