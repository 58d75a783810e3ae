/*
 * Converts one vendor-specific Custom parameter, subtype 459, to and from its bit encoding.
 * decodeBinarySpecific fills the fields from a bit list in a fixed order, and encodeBinarySpecific
 * appends them back in that same order, so the two methods must change together. A new object gets
 * only the vendor identifier and subtype, so opSpecID and accessPassword must be set before
 * encoding.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoNXPResetQuiet extends Custom
{
   public static final int PARAMETER_SUBTYPE = 459;

   public static final Logger logger = Logger.getLogger(MotoNXPResetQuiet.class);

   /**
    * Declared before opSpecID, but on the wire it comes after opSpecID; declaration order has no
    * effect on the encoding.
    */
   public UnsignedInteger accessPassword;
   public UnsignedShort opSpecID;

   /**
    * Presets the two header fields; the payload fields stay null until set.
    */
   public MotoNXPResetQuiet()
   {
      this.vendorIdentifier = new UnsignedInteger(161);
      this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
   }

   public MotoNXPResetQuiet(LLRPBitList buffer)
   {
      this.decodeBinary(buffer);
   }

   /**
    * Encodes p and decodes those bits with this class's layout, so p's bits must follow that
    * layout.
    */
   public MotoNXPResetQuiet(Custom p)
   {
      this.decodeBinary(p.encodeBinary());
   }

   @Override
   public final void decodeBinarySpecific(LLRPBitList buffer)
   {
      // The offset counts bits from the start of buffer and grows by each field's length; if
      // UnsignedInteger.length() is 32 and UnsignedShort.length() is 16, opSpecID starts at bit 64
      // and accessPassword at bit 80.
      int offset = 0;
      this.vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
      this.parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
      this.opSpecID = new UnsignedShort(BitListFieldReader.readUnsignedShort(buffer, (offset)));
      offset += UnsignedShort.length();
      this.accessPassword = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
   }

   public static Integer length()
   {
      return 0;
   }

   @Override
   public LLRPBitList encodeBinarySpecific()
   {
      LLRPBitList resultBuffer = new LLRPBitList();
      // A null field is only logged as a warning; the append that follows still calls encodeBinary
      // on it and throws a NullPointerException.
      if (this.vendorIdentifier == null)
      {
         MotoNXPResetQuiet.logger.warn(" vendorIdentifier not set");
      }
      resultBuffer.append(this.vendorIdentifier.encodeBinary());
      if (this.parameterSubtype == null)
      {
         MotoNXPResetQuiet.logger.warn(" parameterSubtype not set");
      }
      resultBuffer.append(this.parameterSubtype.encodeBinary());
      if (this.opSpecID == null)
      {
         MotoNXPResetQuiet.logger.warn(" opSpecID not set");
      }
      resultBuffer.append(this.opSpecID.encodeBinary());
      if (this.accessPassword == null)
      {
         MotoNXPResetQuiet.logger.warn(" accessPassword not set");
      }
      resultBuffer.append(this.accessPassword.encodeBinary());
      return resultBuffer;
   }

   @Override
   public String getName()
   {
      // A fixed string rather than one taken from the class, so renaming the class means updating
      // it too.
      return "MotoNXPResetQuiet";
   }

   public UnsignedInteger getAccessPassword()
   {
      return this.accessPassword;
   }

   public UnsignedShort getOpSpecID()
   {
      return this.opSpecID;
   }

   public void setAccessPassword(UnsignedInteger accessPassword)
   {
      this.accessPassword = accessPassword;
   }

   public void setOpSpecID(UnsignedShort opSpecID)
   {
      this.opSpecID = opSpecID;
   }
}
