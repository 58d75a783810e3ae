/*
 * Encodes and decodes a custom parameter that carries one 16-bit brand ID after the vendor
 * identifier and parameter subtype inherited from Custom. decodeBinarySpecific and
 * encodeBinarySpecific walk the same field order (vendor identifier, subtype, brand ID), so the
 * bits this class writes decode back into the same fields.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class NXPBrandIDCheckConfig extends Custom {
  /**
   * Subtype written by the no-argument constructor; decoding instead keeps whatever subtype the
   * bits hold.
   */
  public static final int PARAMETER_SUBTYPE = 711;
  public static final Logger logger = Logger.getLogger(NXPBrandIDCheckConfig.class);

  public UnsignedShort brandID;

  public static Integer length() {
    return 0;
  }

  @Override
  public final void decodeBinarySpecific(final LLRPBitList bitList) {
    // Offsets are bit positions in the list passed in, starting at 0 with the vendor identifier;
    // each field moves the offset by its type's length().
    int offset = 0;
    /* vendorIdentifier */
    vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(bitList,offset));
    offset += UnsignedInteger.length();
    /* parameterSubtype */
    parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(bitList,offset));
    offset += UnsignedInteger.length();

    /* brandID */
    this.brandID = new UnsignedShort(BitListFieldReader.readUnsignedShort(bitList, offset));
    offset += UnsignedShort.length();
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

    if ((this.brandID == null)) {
      logger.warn(" brandID not set");
    }
    result.append(this.brandID.encodeBinary());
    return result;
  }

  /**
   * Presets the vendor identifier and subtype, so only brandID has to be set before encoding.
   */
  public NXPBrandIDCheckConfig() {
    vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  public NXPBrandIDCheckConfig(LLRPBitList bitString) {
    decodeBinary(bitString);
  }

  /**
   * Re-encodes a generic Custom to bits and decodes them with this class's layout, so the source's
   * payload after its subtype is read as a 16-bit brand ID.
   */
  public NXPBrandIDCheckConfig(Custom custom) { // convert constructor
    LLRPBitList bitString = custom.encodeBinary();
    decodeBinary(bitString);
  }

    public UnsignedShort getBrandID() {
        return brandID;
    }

    @Override
    public String getName() {
        return "NXPBrandIDCheckConfig";
    }

    public void setBrandID(UnsignedShort brand) {
        brandID = brand;
    }
}
